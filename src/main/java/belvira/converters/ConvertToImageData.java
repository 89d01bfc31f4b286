/*
 * Carries the settings for image-to-bitmap conversion: an option bitmask, optional size limits, a
 * size mode and a resample switch, with defaults set in the constructor.
 */
package belvira.converters;

import belvira.RasterPaintSizeMode;

public class ConvertToImageData {

    /**
     * Holds ConvertToImageOptions values combined with bitwise OR, and starts with none set.
     */
    private int _options;
    public int getOptions() {
        return _options;
    }
    public void setOptions(int value) {
        _options = value;
    }

    private int _maximumWidth;
    public int getMaximumWidth() {
        return _maximumWidth;
    }
    public void setMaximumWidth(int value) {
        // Negative limits are rejected here and the constructor starts at 0, so the stored width
        // is never negative.
        if (value < 0)
            throw new belvira.ArgumentOutOfRangeException("maximumWidth", value, "Must be a value greater than or equal to 0");

        _maximumWidth = value;
    }

    private int _maximumHeight;
    public int getMaximumHeight() {
        return _maximumHeight;
    }
    public void setMaximumHeight(int value) {
        if (value < 0)
            throw new belvira.ArgumentOutOfRangeException("maximumHeight", value, "Must be a value greater than or equal to 0");

        _maximumHeight = value;
    }

    /**
     * The size mode is kept as its int value and turned back into the enum on each read.
     */
    private int _sizeMode;
    public RasterPaintSizeMode getSizeMode() {
        return RasterPaintSizeMode.forValue(_sizeMode);
    }
    public void setSizeMode(RasterPaintSizeMode value) {
        // A null value throws NullPointerException here.
        _sizeMode = value.getValue();
    }

    private boolean _resample;
    public boolean getResample() {
        return _resample;
    }
    public void setResample(boolean value) {
        _resample = value;
    }

    public ConvertToImageData() {
        _maximumWidth = 0;
        _maximumHeight = 0;
        _sizeMode = RasterPaintSizeMode.NORMAL.getValue();
        _resample = true;
        _options = ConvertToImageOptions.NONE.getValue();
    }

}
