/*
 * Holds the option flags passed to bitmap-to-image conversion, starting with no flags set.
 */
package belvira.converters;

public class ConvertFromImageData {

    private int _options;
    public int getOptions() {
        return _options;
    }
    public void setOptions(int value) {
        _options = value;
    }

    public ConvertFromImageData() {
        _options = ConvertFromImageOptions.NONE.getValue();
    }

}
