/*
 * Converts between Android Path objects and RasterRegion objects. A path is rasterized by drawing
 * it in white into an alpha bitmap, converting that bitmap to a RasterImage and selecting its
 * white pixels as the region. The reverse direction walks the region's segment list into path
 * moves and lines.
 */
package belvira.converters;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import belvira.ArgumentNullException;
import belvira.RasterColor;
import belvira.RasterException;
import belvira.RasterExceptionCode;
import belvira.RasterImage;
import belvira.RasterRegion;
import belvira.RasterRegionCombineMode;

public class RasterRegionConverter {

    private static RasterImage convertPathToRasterImage(Path path) {

        if (path == null)
            throw new ArgumentNullException("path");

        RectF boundsF = new RectF();
        path.computeBounds(boundsF, true);

        if (boundsF.right < 1 || boundsF.bottom < 1)
            return null;

        // The bitmap spans from the origin to the path's right and bottom edges, truncated to
        // whole pixels, so a right bound of 10.7 gives width 10; paths ending before 1 pixel
        // return null above.
        Bitmap bmp = Bitmap.createBitmap((int) boundsF.right, (int) boundsF.bottom, Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(bmp);

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawPath(path, paint);

        RasterImage result = RasterImageConverter.convertFromBitmap(bmp, ConvertFromImageOptions.NONE.getValue());
        result.addColorToRegion(new RasterColor(255, 255, 255), RasterRegionCombineMode.SET);

        return result;
    }

    public static long convertPathToLeadRgnInternal(Path path) {

        RasterImage image = convertPathToRasterImage(path);
        if (image == null)
            return 0;

        return image.getAndClearRasterRegionInternal();
    }

    public static RasterRegion convertFromPath(Path path) {

        RasterImage image = convertPathToRasterImage(path);
        if (image == null)
            return null;

        return image.getRegion(null);
    }

    public static Path convertToPath(RasterRegion region) {

        if (region == null) {
            throw new ArgumentNullException("region");
        }

        if (region.isEmpty()) {
            return null;
        }

        int[] segments = region.toSegments();
        // At least two triplets are needed.
        if (segments == null || segments.length < 6) {
            throw new RasterException(RasterExceptionCode.INTERNAL);
        }

        Path path = new Path();

        int index = 0;
        // Segments are (type, x, y) triplets and a trailing partial triplet is skipped; for
        // example, length 7 reads indices 0 and 3 and stops, since 9 > 7.
        while (index + 3 <= segments.length) {

            int linetype = segments[index];
            if (linetype == 0 /* Move */) {
                path.moveTo(segments[index + 1], segments[index + 2]);
            } else {
                path.lineTo(segments[index + 1], segments[index + 2]);
            }

            index += 3;
        }

        return path;
    }

}
