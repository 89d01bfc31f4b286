/*
 * A static handle table shared by every image and converter, with all access synchronized on the
 * class. The pre-increment makes handles positive longs counted up from 1 and never reused, which
 * leaves 0 free to mean no handle. getBitmap returns null for region handles as well as for
 * unknown keys, so a region handle fails the checks that expect pixels.
 */
package belvira;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * The kernel's native calls, written in Java: a table of handles, each a key to the object it
 * stands for (the Bitmap that holds an image's pixels, or a RasterRegion).
 */
public final class ltkrn {

    private static final Map<Long, Object> handles = new HashMap<Long, Object>();
    private static long lastHandle;

    static synchronized long createHandle(Object target) {
        handles.put(++lastHandle, target);
        return lastHandle;
    }

    // Null when the table holds no bitmap under that handle.
    static synchronized Bitmap getBitmap(long handle) {
        Object target = handles.get(handle);
        return target instanceof Bitmap ? (Bitmap) target : null;
    }

    // Removes the key only: an image made from that handle keeps using the pixels.
    public static synchronized void FreeBitmapHandle(long handle) {
        handles.remove(handle);
    }
}
