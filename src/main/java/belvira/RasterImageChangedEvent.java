/*
 * An event sent to RasterImageChangedListener, carrying the image as its EventObject source and
 * one flag saying what changed.
 */
package belvira;

import java.util.EventObject;

public class RasterImageChangedEvent extends EventObject {

    private final RasterImageChangedFlags _flags;

    public RasterImageChangedEvent(RasterImage source, RasterImageChangedFlags flags) {
        super(source);
        _flags = flags;
    }

    public RasterImageChangedFlags getFlags() {
        return _flags;
    }
}
