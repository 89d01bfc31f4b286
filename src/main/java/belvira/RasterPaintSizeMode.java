/*
 * Paint size modes exchanged as integers by ordinal; NORMAL is 0, and forValue maps a number back.
 */
package belvira;

public enum RasterPaintSizeMode {

    NORMAL;

    public int getValue() {
        return this.ordinal();
    }

    public static RasterPaintSizeMode forValue(int value) {
        return values()[value];
    }
}
