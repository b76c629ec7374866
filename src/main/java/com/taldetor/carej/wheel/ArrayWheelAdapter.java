/*
 * Serves an array to WheelView: the item count is the array length and each label is the element's
 * string form, with a null element shown as "null".
 */
package com.taldetor.carej.wheel;

/**
 * 以数组为数据的滚轮适配器，显示每项的 toString()
 */
public class ArrayWheelAdapter<T> implements WheelView.WheelAdapter {
    private T[] items;

    public ArrayWheelAdapter(T[] items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public String getItem(int index) {
        return String.valueOf(items[index]);
    }
}
