/*
 * Defines bit flags for bitmap-to-image conversion and maps a raw int back to its constant through
 * a map that each constant fills as it is constructed.
 */
package belvira.converters;

public enum ConvertFromImageOptions {

    NONE(0x00),

    LINK_IMAGE(0x0001),
    AUTO_FREE_LINK_IMAGE(0x0002);


    private int intValue;
    private static java.util.HashMap<Integer, ConvertFromImageOptions> mappings;
    private static java.util.HashMap<Integer, ConvertFromImageOptions> getMappings() {
        // The map is built lazily because enum constants are constructed before other static
        // fields initialize.
        if (mappings == null) {
            synchronized (ConvertFromImageOptions.class) {
                if (mappings == null) {
                    mappings = new java.util.HashMap<Integer, ConvertFromImageOptions>();
                }
            }
        }
        return mappings;
    }

    private ConvertFromImageOptions(int value) {
        intValue = value;
        getMappings().put(value, this);
    }

    public int getValue() {
        return intValue;
    }

    public static ConvertFromImageOptions forValue(int value) {
        // A combined mask such as 0x0003 has no entry and returns null.
        return getMappings().get(value);
    }
}
