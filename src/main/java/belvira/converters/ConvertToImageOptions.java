/*
 * Defines bit flags for image-to-bitmap conversion; each value is a separate bit, so flags can be
 * ORed into one mask, and each constant registers itself in a lazily built lookup map.
 */
package belvira.converters;

public enum ConvertToImageOptions {

    NONE(0x00),

    KEEP_ALPHA_VALUES(0x00000001),

    KEEP_VIEW_PERSPECTIVE(0x00000002),

    IGNORE_LOW_HIGH_BITS_ON_GRAY_IMAGES(0x00000004),

    LINK_IMAGE(0x00000008);

    private int intValue;
    private static java.util.HashMap<Integer, ConvertToImageOptions> mappings;
    private static java.util.HashMap<Integer, ConvertToImageOptions> getMappings()
    {
        if (mappings == null) {
            synchronized (ConvertToImageOptions.class) {
                if (mappings == null) {
                    mappings = new java.util.HashMap<Integer, ConvertToImageOptions>();
                }
            }
        }
        return mappings;
    }

    private ConvertToImageOptions(int value)
    {
        intValue = value;
        getMappings().put(value, this);
    }

    public int getValue()
    {
        return intValue;
    }

    public static ConvertToImageOptions forValue(int value)
    {
        // Only single flags resolve: KEEP_ALPHA_VALUES | LINK_IMAGE gives 0x09, which has no entry
        // and returns null.
        return getMappings().get(value);
    }
}
