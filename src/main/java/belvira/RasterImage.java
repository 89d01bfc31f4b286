/*
 * Wraps one page of pixels stored as an Android Bitmap in ltkrn's handle table. Every read goes
 * through the current handle, so replacing it with updateBitmapHandle switches the pixels that all
 * later calls see. addColorToRegion scans the bitmap into a RasterRegion kept on the image, and
 * getAndClearRasterRegionInternal hands that region to the table and drops it. Listeners receive
 * whatever event onChanged is given, and the memory and compression queries return fixed answers.
 */
package belvira;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * An image of one page, numbered 1, whose pixels lie in an Android bitmap in memory, held through
 * a handle in ltkrn's table.
 */
public class RasterImage {

    /**
     * One slot per page at index page minus one, so only page 1 is valid; any other page makes
     * updateBitmapHandle throw ArrayIndexOutOfBoundsException.
     */
    private final long[] _bitmapHandles = new long[1];
    private final List<RasterImageChangedListener> _listeners = new ArrayList<RasterImageChangedListener>();
    /**
     * Null until addColorToRegion runs, and null again after getAndClearRasterRegionInternal.
     */
    private RasterRegion _region;

    /**
     * Takes a handle of its own to the same pixels; freeHandle says whether the passed handle is
     * freed here. A handle that the table does not hold throws RasterException.
     */
    public static RasterImage createFromBitmapHandle(long handle, boolean freeHandle) {
        // Checked before anything is created, so an invalid handle leaves the table unchanged.
        Bitmap pixels = ltkrn.getBitmap(handle);
        if (pixels == null)
            throw new RasterException(RasterExceptionCode.INVALID_HANDLE);

        RasterImage image = new RasterImage();
        image._bitmapHandles[0] = ltkrn.createHandle(pixels);
        if (freeHandle)
            ltkrn.FreeBitmapHandle(handle);
        return image;
    }

    public int getPage() {
        return 1;
    }

    public long getCurrentBitmapHandle() {
        return _bitmapHandles[getPage() - 1];
    }

    public void updateBitmapHandle(long handle, int page) {
        _bitmapHandles[page - 1] = handle;
    }

    /**
     * Looked up on every call rather than cached, so it follows updateBitmapHandle; it is null
     * when the current handle no longer maps to a bitmap.
     */
    private Bitmap getPixels() {
        return ltkrn.getBitmap(getCurrentBitmapHandle());
    }

    public int getBitsPerPixel() {
        // Every config other than ALPHA_8 and RGB_565, ARGB_8888 included, counts as 32 bits.
        switch (getPixels().getConfig()) {
            case ALPHA_8:
                return 8;
            case RGB_565:
                return 16;
            default:
                return 32;
        }
    }

    public RasterByteOrder getOrder() {
        return getBitsPerPixel() == 8 ? RasterByteOrder.GRAY : RasterByteOrder.BGR;
    }

    public boolean isConventionalMemory() {
        return true;
    }

    public boolean isDiskMemory() {
        return false;
    }

    public boolean isCompressed() {
        return false;
    }

    public boolean getSigned() {
        return false;
    }

    public boolean isSuperCompressed() {
        return false;
    }

    public boolean isTiled() {
        return false;
    }

    public void addImageChangedListener(RasterImageChangedListener listener) {
        _listeners.add(listener);
    }

    /**
     * Listeners run synchronously in the order they were added, and one that throws stops the
     * rest.
     */
    public void onChanged(RasterImageChangedEvent event) {
        for (RasterImageChangedListener listener : _listeners)
            listener.onImageChanged(event);
    }

    /**
     * With SET, the only mode, the region becomes the pixels of that color. A gray pixel has its
     * level, an 8-bit bitmap's alpha, in all three channels.
     */
    public void addColorToRegion(RasterColor color, RasterRegionCombineMode mode) {
        Bitmap pixels = getPixels();
        int width = pixels.getWidth();
        int height = pixels.getHeight();
        // An 8 x 4 bitmap gives 32 ints, read with a stride equal to the width, so pixel (x, y)
        // sits at y * width + x, the layout RasterRegion expects.
        int[] colors = new int[width * height];
        pixels.getPixels(colors, 0, width, 0, 0, width, height);

        boolean gray = getOrder() == RasterByteOrder.GRAY;
        boolean[] inside = new boolean[colors.length];
        for (int i = 0; i < colors.length; i++) {
            int c = colors[i];
            // For color pixels alpha is ignored, so a half-transparent pixel with matching red,
            // green and blue still falls in the region.
            inside[i] = gray ? color.matches(Color.alpha(c), Color.alpha(c), Color.alpha(c))
                    : color.matches(Color.red(c), Color.green(c), Color.blue(c));
        }
        // Replaces any earlier region rather than combining with it.
        _region = new RasterRegion(width, height, inside);
    }

    public RasterRegion getRegion(Object xform) {
        return _region;
    }

    /**
     * Puts the region in ltkrn's table and returns its handle (0 when there is none); the image
     * then has no region.
     */
    public long getAndClearRasterRegionInternal() {
        if (_region == null)
            return 0;

        // Each call that finds a region makes a new handle; a second call before another
        // addColorToRegion returns 0.
        long handle = ltkrn.createHandle(_region);
        _region = null;
        return handle;
    }
}
