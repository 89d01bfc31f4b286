/*
 * Moves pixels between Android bitmaps and ltkrn's handle table, reporting failures as
 * RasterExceptionCode integers rather than throwing. Either direction copies the bitmap unless
 * LINK_IMAGE is set, in which case the same Bitmap object is shared and recorded in the linked set
 * that GetLinkedImage consults. Results come back through the one-element arrays passed in, which
 * are written only on success.
 */
package belvira;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import belvira.converters.ConvertFromImageData;
import belvira.converters.ConvertFromImageOptions;
import belvira.converters.ConvertToImageData;
import belvira.converters.ConvertToImageOptions;

/**
 * The kernel's native calls for Android bitmaps, written in Java. Each returns
 * RasterExceptionCode.SUCCESS's value or an error code.
 */
public final class ltandroid {

    // Bitmaps linked to an image's pixels by LINK_IMAGE, in either direction.
    private static final Set<Bitmap> linked =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<Bitmap, Boolean>()));

    public static int ConvertFromBitmap(Bitmap bitmap, long[] handle, ConvertFromImageData data) {
        if (bitmap == null)
            return RasterExceptionCode.NULL_POINTER.getValue();

        Bitmap.Config config = bitmap.getConfig();
        // Only these three configs are accepted; RGBA_F16 and all others return UNSUPPORTED_FORMAT
        // before anything is stored.
        if (config != Bitmap.Config.ALPHA_8 && config != Bitmap.Config.RGB_565 && config != Bitmap.Config.ARGB_8888)
            return RasterExceptionCode.UNSUPPORTED_FORMAT.getValue();

        // Null data means no options, so the bitmap is copied.
        boolean link = data != null && (data.getOptions() & ConvertFromImageOptions.LINK_IMAGE.getValue()) != 0;
        if (link)
            linked.add(bitmap);

        // The copy keeps the config and is mutable, so later edits to the caller's bitmap do not
        // reach the stored pixels.
        handle[0] = ltkrn.createHandle(link ? bitmap : bitmap.copy(config, true));
        return RasterExceptionCode.SUCCESS.getValue();
    }

    public static int ConvertToBitmap(long handle, Bitmap[] bitmap, ConvertToImageData data) {
        Bitmap pixels = ltkrn.getBitmap(handle);
        if (pixels == null)
            return RasterExceptionCode.INVALID_HANDLE.getValue();
        if (data == null)
            data = new ConvertToImageData();

        // Linking returns the table's own Bitmap, unscaled and with alpha untouched, so writes to
        // it change the image.
        if ((data.getOptions() & ConvertToImageOptions.LINK_IMAGE.getValue()) != 0) {
            linked.add(pixels);
            bitmap[0] = pixels;
            return RasterExceptionCode.SUCCESS.getValue();
        }

        // Scaled down to fit the maximum width and height (0 is no limit), aspect ratio kept.
        int width = pixels.getWidth();
        int height = pixels.getHeight();
        double scale = 1;
        if (data.getMaximumWidth() > 0 && width > data.getMaximumWidth())
            scale = (double) data.getMaximumWidth() / width;
        if (data.getMaximumHeight() > 0 && height > data.getMaximumHeight())
            scale = Math.min(scale, (double) data.getMaximumHeight() / height);

        Bitmap result;
        if (scale < 1) {
            // The size is rounded, then held at 1 or more: 8 x 4 at 0.5 becomes 4 x 2, and 100 x 1
            // with maximum width 10 rounds its height to 0, which is raised to 1.
            width = Math.max(1, (int) Math.round(width * scale));
            height = Math.max(1, (int) Math.round(height * scale));
            result = Bitmap.createScaledBitmap(pixels, width, height, data.getResample());
        } else {
            // Unscaled results are still copies, so the caller can change them without touching
            // the image.
            result = pixels.copy(pixels.getConfig(), true);
        }

        // Only ARGB_8888 carries alpha to clear; without KEEP_ALPHA_VALUES every alpha byte
        // becomes 0xFF, so 0x80FF0000 comes back as 0xFFFF0000.
        if (result.getConfig() == Bitmap.Config.ARGB_8888 && (data.getOptions() & ConvertToImageOptions.KEEP_ALPHA_VALUES.getValue()) == 0) {
            // The width and height already hold the result's size in both branches, so the buffer
            // matches the result.
            int[] colors = new int[width * height];
            result.getPixels(colors, 0, width, 0, 0, width, height);
            for (int i = 0; i < colors.length; i++)
                colors[i] |= 0xFF000000;
            result.setPixels(colors, 0, width, 0, 0, width, height);
        }

        bitmap[0] = result;
        return RasterExceptionCode.SUCCESS.getValue();
    }

    // Null, and success, when no bitmap is linked to the image's pixels.
    public static int GetLinkedImage(long handle, Bitmap[] bitmap) {
        Bitmap pixels = ltkrn.getBitmap(handle);
        if (pixels == null)
            return RasterExceptionCode.INVALID_HANDLE.getValue();

        // Pixels stored by a linking ConvertFromBitmap, or handed out by a linking
        // ConvertToBitmap, count as linked; copies never do.
        bitmap[0] = linked.contains(pixels) ? pixels : null;
        return RasterExceptionCode.SUCCESS.getValue();
    }
}
