/*
 * A runnable walk-through that prints results instead of asserting them. It draws a blue circle
 * into a 64 x 32 bitmap, converts the bitmap to a RasterImage, and prints its compatibility and
 * bits per pixel. It then converts the image back under a maximum width and rounds a rectangle
 * path through a RasterRegion.
 */
package example;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belvira.RasterImage;
import belvira.RasterRegion;
import belvira.converters.ConvertToImageData;
import belvira.converters.RasterImageConverter;
import belvira.converters.RasterRegionConverter;

/** Uses the library as an app would; run it with mvn -q -B test -Dtest=ConvertExample. */
@RunWith(RobolectricTestRunner.class)
public class ConvertExample {

    @Test
    public void run() {
        Bitmap bitmap = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        new Canvas(bitmap).drawCircle(32, 16, 12, paint);

        RasterImage image = RasterImageConverter.convertFromBitmap(bitmap, 0);
        System.out.println("compatible: " + RasterImageConverter.testCompatible(image, 0));
        // An ARGB_8888 bitmap reports 32.
        System.out.println("bits per pixel: " + image.getBitsPerPixel());

        ConvertToImageData data = new ConvertToImageData();
        // A 64 x 32 image limited to 16 wide scales by 0.25 and comes back 16 x 8.
        data.setMaximumWidth(16);
        Bitmap small = RasterImageConverter.convertToBitmap(image, data);
        System.out.println("back as a bitmap: " + small.getWidth() + "x" + small.getHeight());

        Path rectangle = new Path();
        rectangle.addRect(4, 2, 20, 10, Path.Direction.CW);
        RasterRegion region = RasterRegionConverter.convertFromPath(rectangle);
        RectF bounds = new RectF();
        // The rectangle's edges lie on whole pixels, so the printed bounds match its 4, 2, 20, 10,
        // as RasterRegionConverterTest asserts for its own rectangle.
        RasterRegionConverter.convertToPath(region).computeBounds(bounds, true);
        System.out.println("region's path bounds: " + bounds);
    }
}
