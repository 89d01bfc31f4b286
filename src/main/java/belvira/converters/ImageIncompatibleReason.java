package belvira.converters;

public enum ImageIncompatibleReason {

    // The image is compatible with a bitmap
    COMPATIBLE,

    // The image has an incompatible bits per pixel value
    BITS_PER_PIXEL,

    // The image has an incompatible internal format
    ORDER,

    // The image has an incompatible palette
    PALETTE,

    // The image has an incompatible memory buffer
    DATA,

    // The image has an incompatible view perspective
    VIEW_PERSPECTIVE,
    OTHER;

    /**
     * The value is the ordinal, so reordering or inserting constants changes every stored value.
     */
    public int getValue() {

        return this.ordinal();
    }

    public static ImageIncompatibleReason forValue(int value) {

        // Out-of-range values throw ArrayIndexOutOfBoundsException.
        return values()[value];
    }}
