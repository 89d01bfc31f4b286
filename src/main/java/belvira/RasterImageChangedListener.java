/*
 * A callback that RasterImage.onChanged invokes synchronously with each event.
 */
package belvira;

public interface RasterImageChangedListener {
    void onImageChanged(RasterImageChangedEvent event);
}
