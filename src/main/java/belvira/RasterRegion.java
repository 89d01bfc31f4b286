/*
 * A pixel mask of an image, with one flag per pixel in row-major order, that can be turned into
 * rectangle outlines for a path.
 */
package belvira;

/**
 * The pixels of an image that belong to a region, row by row.
 */
public class RasterRegion {

    private final int _width;
    private final int _height;
    private final boolean[] _inside;

    // inside holds width * height flags, row after row.
    RasterRegion(int width, int height, boolean[] inside) {
        _width = width;
        _height = height;
        _inside = inside;
    }

    /**
     * Scans the whole mask, and returns true also when the width or height is 0.
     */
    public boolean isEmpty() {
        for (boolean inside : _inside) {
            if (inside)
                return false;
        }
        return true;
    }

    /**
     * Triples of type, x and y: each run of region pixels in a row is a rectangle, a move (type 0)
     * to its top-left corner and three lines (type 1), so that a path's fill covers the run.
     */
    public int[] toSegments() {
        java.util.ArrayList<Integer> segments = new java.util.ArrayList<Integer>();
        for (int y = 0; y < _height; y++) {
            int x = 0;
            // Runs never cross rows, so a block of region pixels gives one rectangle per row.
            while (x < _width) {
                if (!_inside[y * _width + x]) {
                    x++;
                    continue;
                }
                int start = x;
                while (x < _width && _inside[y * _width + x])
                    x++;
                // A row y = 2 with pixels 3 to 5 inside gives 0,3,2 then 1,6,2, 1,6,3, 1,3,3: x
                // stops one past the run, so the rectangle spans start to the first outside pixel
                // and y to y + 1.
                int[] corners = { 0, start, y, 1, x, y, 1, x, y + 1, 1, start, y + 1 };
                for (int value : corners)
                    segments.add(value);
            }
        }

        int[] result = new int[segments.size()];
        for (int i = 0; i < result.length; i++)
            result[i] = segments.get(i);
        return result;
    }
}
