/*
 * Channel layout of an image: GRAY for 8-bit bitmaps, BGR for the 16- and 32-bit ones.
 */
package belvira;

public enum RasterByteOrder {
    BGR,
    GRAY
}
