/*
 * Robolectric tests of RasterRegionConverter between Android Paths and RasterRegion. A rectangle
 * survives a round trip with the same bounds and segments, and paths that cover no pixels give
 * null or an empty region, with null arguments rejected.
 */
package belvira.converters;

import static org.junit.Assert.*;

import android.graphics.Path;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belvira.ArgumentNullException;
import belvira.RasterRegion;

@RunWith(RobolectricTestRunner.class)
public class RasterRegionConverterTest {

    private static Path rectangle(float left, float top, float right, float bottom) {
        Path path = new Path();
        path.addRect(left, top, right, bottom, Path.Direction.CW);
        return path;
    }

    @Test
    public void rectanglePathBecomesRegionAndBack() {
        RasterRegion region = RasterRegionConverter.convertFromPath(rectangle(2, 3, 8, 6));
        Path path = RasterRegionConverter.convertToPath(region);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        assertEquals(new RectF(2, 3, 8, 6), bounds);
        // Converting the rebuilt path again gives the same segments, so the pixels stay stable
        // across a full cycle.
        assertArrayEquals(region.toSegments(), RasterRegionConverter.convertFromPath(path).toSegments());

        // A rectangle with pixels is expected to give a nonzero result; the half-pixel square
        // below is expected to give 0.
        assertNotEquals(0, RasterRegionConverter.convertPathToLeadRgnInternal(rectangle(2, 3, 8, 6)));
    }

    @Test
    public void pathsWithoutPixelsGiveNoRegion() {
        // A half-pixel square is expected to give null rather than an empty region.
        assertNull(RasterRegionConverter.convertFromPath(rectangle(0, 0, 0.5f, 0.5f)));
        assertEquals(0, RasterRegionConverter.convertPathToLeadRgnInternal(rectangle(0, 0, 0.5f, 0.5f)));

        Path line = new Path();
        line.moveTo(0, 0);
        line.lineTo(10, 10);
        // A bare line encloses no area, so its region exists but is empty, and it converts back to
        // no path.
        RasterRegion empty = RasterRegionConverter.convertFromPath(line);
        assertTrue(empty.isEmpty());
        assertNull(RasterRegionConverter.convertToPath(empty));

        assertThrows(ArgumentNullException.class, () -> RasterRegionConverter.convertFromPath(null));
        assertThrows(ArgumentNullException.class, () -> RasterRegionConverter.convertToPath(null));
    }
}
