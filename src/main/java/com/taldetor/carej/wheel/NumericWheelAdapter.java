/*
 * Maps a wheel index to the value minValue + index. The count includes both ends, so 1 to 12 gives
 * 12 items.
 */
package com.taldetor.carej.wheel;

/**
 * 从 minValue 到 maxValue（含）的整数，按 format 格式化，如 "%02d" 显示为 01、02…
 */
public class NumericWheelAdapter implements WheelView.WheelAdapter {
    private int minValue;
    private int maxValue;
    private String format;

    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public String getItem(int index) {
        int value = minValue + index;
        // A null format falls back to the plain decimal string; with "%02d", 7 shows as "07".
        return format != null ? String.format(format, value) : String.valueOf(value);
    }
}
