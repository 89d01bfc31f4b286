/*
 * An RGB triple that is compared exactly, channel by channel, against each pixel's components when
 * a region is built from a color.
 */
package belvira;

public class RasterColor {

    private final int _r;
    private final int _g;
    private final int _b;

    public RasterColor(int r, int g, int b) {
        _r = r;
        _g = g;
        _b = b;
    }

    boolean matches(int r, int g, int b) {
        return _r == r && _g == g && _b == b;
    }
}
