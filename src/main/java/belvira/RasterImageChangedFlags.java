/*
 * The kinds of change an image event can report; LINK_IMAGE follows a conversion to a linked
 * bitmap.
 */
package belvira;

public enum RasterImageChangedFlags {
    LINK_IMAGE
}
