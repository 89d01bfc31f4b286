/*
 * Error codes passed as integers between the kernel calls and RasterException, each value being
 * the ordinal, so declaration order fixes the numbers; forValue with a value that has no code
 * throws ArrayIndexOutOfBoundsException.
 */
package belvira;

public enum RasterExceptionCode {

    SUCCESS,
    INTERNAL,

    // A null bitmap was passed to a native call
    NULL_POINTER,

    // The bitmap's config has no image format here
    UNSUPPORTED_FORMAT,

    // The handle is not in the kernel's table
    INVALID_HANDLE;

    public int getValue() {
        return this.ordinal();
    }

    public static RasterExceptionCode forValue(int value) {
        return values()[value];
    }
}
