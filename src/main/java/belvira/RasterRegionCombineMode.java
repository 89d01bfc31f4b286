/*
 * Ways to combine a new color selection with an image's region; SET replaces the region.
 */
package belvira;

public enum RasterRegionCombineMode {
    SET
}
