/*
 * Converts between RasterImage objects and Android Bitmap objects through native calls in
 * ltandroid, and checks beforehand whether an image's layout fits a bitmap. Native calls return an
 * error code that RasterException.checkErrorCode turns into an exception, and they hand results
 * back through one-element arrays. Conversion to a bitmap refreshes the image's bitmap handle and,
 * when LINK_IMAGE is requested, raises a change event on the image.
 */
package belvira.converters;

import android.graphics.Bitmap;

import belvira.RasterByteOrder;
import belvira.RasterException;
import belvira.RasterImage;
import belvira.RasterImageChangedEvent;
import belvira.RasterImageChangedFlags;
import belvira.ltandroid;
import belvira.ltkrn;

public class RasterImageConverter
{
    // Checks whether the image is compatible with an Android graphics bitmap object
    public static ImageIncompatibleReason testCompatible(RasterImage image, int convertToImageOptions)
    {
        if(image == null)
            throw new IllegalArgumentException("image");

        // Memory layout checks come first, so a compressed 24-bit image reports DATA rather than
        // BITS_PER_PIXEL.
        if(!image.isConventionalMemory())
            return ImageIncompatibleReason.DATA;
        if(image.isDiskMemory() || image.isCompressed() || image.getSigned() || image.isSuperCompressed() || image.isTiled())
            return ImageIncompatibleReason.DATA;

        // Default return value
        ImageIncompatibleReason reason = ImageIncompatibleReason.COMPATIBLE;

        // Detect image's bits/pixel
        int imageBPP = image.getBitsPerPixel();

        // Only 16 and 32 bits per pixel in BGR order pass; for example, a 16-bit image in another
        // order gives ORDER and an 8-bit image gives BITS_PER_PIXEL.
        switch (imageBPP) {
            case 16:
                if(image.getOrder() != RasterByteOrder.BGR)
                    reason = ImageIncompatibleReason.ORDER;
                break;
            case 32:
                if(image.getOrder() != RasterByteOrder.BGR)
                    reason = ImageIncompatibleReason.ORDER;
                break;
            default:
                reason = ImageIncompatibleReason.BITS_PER_PIXEL;
                break;
        }

        return reason;
    }

    public static Bitmap convertToBitmap(RasterImage image, int convertToImageOptions) {

        ConvertToImageData options = new ConvertToImageData();
        options.setOptions(convertToImageOptions);

        return convertToBitmap(image, options);
    }

    public static Bitmap convertToBitmap(RasterImage image, ConvertToImageData convertToImageData) {

        if(image == null)
            throw new IllegalArgumentException("image");

        Bitmap []conv = new Bitmap[1];

        long bitmapHandle = image.getCurrentBitmapHandle();
        int ret = ltandroid.ConvertToBitmap(bitmapHandle, conv, convertToImageData);

        // The handle is refreshed before the error check, so the image is updated even when the
        // native call fails.
        image.updateBitmapHandle(bitmapHandle, image.getPage());

        RasterException.checkErrorCode(ret);

        // A null convertToImageData skips this block, so no change event is raised.
        if (convertToImageData != null) {

            if ((convertToImageData.getOptions() & ConvertToImageOptions.LINK_IMAGE.getValue()) == ConvertToImageOptions.LINK_IMAGE.getValue()) {
                image.onChanged(new RasterImageChangedEvent(image, RasterImageChangedFlags.LINK_IMAGE));
            }
        }

        return conv[0];
    }

    public static RasterImage convertFromBitmap(Bitmap bitmap, int convertFromImageOptions) {

        ConvertFromImageData options = new ConvertFromImageData();
        options.setOptions(convertFromImageOptions);

        return convertFromBitmap(bitmap, options);
    }

    public static RasterImage convertFromBitmap(Bitmap bitmap, ConvertFromImageData convertFromImageData) {

        long []conv = new long[1];

        int ret = ltandroid.ConvertFromBitmap(bitmap, conv, convertFromImageData);

        RasterException.checkErrorCode(ret);

        try
        {
            return RasterImage.createFromBitmapHandle(conv[0], false);
        }
        finally
        {
            // The native handle in conv[0] is freed whether or not building the RasterImage
            // succeeds; if the error check above throws, this block is not reached.
            ltkrn.FreeBitmapHandle(conv[0]);
        }
    }

    public static Bitmap getLinkedImage (RasterImage image) {
        if(image == null)
            throw new IllegalArgumentException("image");

        Bitmap []conv = new Bitmap[1];
        int ret = ltandroid.GetLinkedImage(image.getCurrentBitmapHandle(), conv);

        RasterException.checkErrorCode(ret);

        return conv[0];
    }
}
