/*
 * Robolectric tests of RasterImageConverter's round trips between Android bitmaps and RasterImage:
 * compatibility by config, alpha handling, scaling to a maximum width, LINK_IMAGE sharing with its
 * change event, and rejection of null or unsupported bitmaps. Each test builds fresh bitmaps, so
 * state is shared only through ltkrn's static table and ltandroid's linked set.
 */
package belvira.converters;

import static org.junit.Assert.*;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belvira.ArgumentOutOfRangeException;
import belvira.RasterException;
import belvira.RasterImage;
import belvira.RasterImageChangedEvent;
import belvira.RasterImageChangedFlags;
import belvira.RasterImageChangedListener;

@RunWith(RobolectricTestRunner.class)
public class RasterImageConverterTest {

    /**
     * A blank 8 x 4 bitmap in the given config, converted with no options, so the image holds a
     * copy.
     */
    private static RasterImage image(Bitmap.Config config) {
        return RasterImageConverter.convertFromBitmap(Bitmap.createBitmap(8, 4, config), 0);
    }

    @Test
    public void testCompatibleAcceptsArgbAndRejectsAlpha8() {
        assertEquals(ImageIncompatibleReason.COMPATIBLE, RasterImageConverter.testCompatible(image(Bitmap.Config.ARGB_8888), 0));
        // ALPHA_8 makes an 8-bit image, which is expected to be rejected for its bits per pixel.
        assertEquals(ImageIncompatibleReason.BITS_PER_PIXEL, RasterImageConverter.testCompatible(image(Bitmap.Config.ALPHA_8), 0));
        assertThrows(IllegalArgumentException.class, () -> RasterImageConverter.testCompatible(null, 0));
    }

    @Test
    public void bitmapComesBackWithItsPixelsAndAlphaAsAsked() {
        // The middle pixel has alpha 0x80, the only one below 0xFF, so it alone shows the
        // difference between the two conversions.
        Bitmap bitmap = Bitmap.createBitmap(new int[] { 0xFF102030, 0x80FF0000, 0xFF00FF00 }, 3, 1, Bitmap.Config.ARGB_8888);
        RasterImage image = RasterImageConverter.convertFromBitmap(bitmap, 0);

        Bitmap opaque = RasterImageConverter.convertToBitmap(image, 0);
        assertEquals(3, opaque.getWidth());
        assertEquals(1, opaque.getHeight());
        assertEquals(0xFF102030, opaque.getPixel(0, 0));
        // The default options force alpha to 0xFF and leave the color channels as they were.
        assertEquals(0xFFFF0000, opaque.getPixel(1, 0));

        Bitmap kept = RasterImageConverter.convertToBitmap(image, ConvertToImageOptions.KEEP_ALPHA_VALUES.getValue());
        assertEquals(0x80FF0000, kept.getPixel(1, 0));
        assertEquals(0xFF00FF00, kept.getPixel(2, 0));
    }

    @Test
    public void maximumWidthShrinksWithAspect() {
        ConvertToImageData data = new ConvertToImageData();
        data.setMaximumWidth(4);
        Bitmap small = RasterImageConverter.convertToBitmap(image(Bitmap.Config.RGB_565), data);
        assertEquals(4, small.getWidth());
        // Limiting an 8 x 4 image to width 4 halves both sides, giving 4 x 2, and the RGB_565
        // config survives scaling.
        assertEquals(2, small.getHeight());
        assertEquals(Bitmap.Config.RGB_565, small.getConfig());

        // A rejected setter call leaves the earlier value, 4, in place.
        assertThrows(ArgumentOutOfRangeException.class, () -> data.setMaximumWidth(-1));
        assertEquals(4, data.getMaximumWidth());
    }

    @Test
    public void linkImageRaisesEventAndLinksBitmap() {
        RasterImage image = image(Bitmap.Config.ARGB_8888);
        List<RasterImageChangedEvent> events = new ArrayList<>();
        image.addImageChangedListener(events::add);
        // No link exists yet, because convertFromBitmap copied the bitmap.
        assertNull(RasterImageConverter.getLinkedImage(image));

        Bitmap linked = RasterImageConverter.convertToBitmap(image, ConvertToImageOptions.LINK_IMAGE.getValue());
        // Linking raises exactly one event, and it is flagged LINK_IMAGE.
        assertEquals(1, events.size());
        assertEquals(RasterImageChangedFlags.LINK_IMAGE, events.get(0).getFlags());
        // The linked bitmap is the image's own pixels, so getLinkedImage returns that same object.
        assertSame(linked, RasterImageConverter.getLinkedImage(image));

        Bitmap own = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // Linking on the way in stores the caller's bitmap itself, with no copy.
        RasterImage shared = RasterImageConverter.convertFromBitmap(own, ConvertFromImageOptions.LINK_IMAGE.getValue());
        assertSame(own, RasterImageConverter.getLinkedImage(shared));
    }

    @Test
    public void nullAndUnsupportedBitmapsThrow() {
        assertThrows(RasterException.class, () -> RasterImageConverter.convertFromBitmap(null, 0));
        // RGBA_F16 is not one of the three accepted configs, so the conversion throws
        // RasterException.
        Bitmap f16 = Bitmap.createBitmap(2, 2, Bitmap.Config.RGBA_F16);
        assertThrows(RasterException.class, () -> RasterImageConverter.convertFromBitmap(f16, 0));
    }
}
