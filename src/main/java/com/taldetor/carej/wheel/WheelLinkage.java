/*
 * Gives each wheel one string array, paired by position up to the shorter of the two lists, so
 * extra wheels or extra arrays are left untouched.
 */
package com.taldetor.carej.wheel;

/**
 * 多级联动滚轮（如省、市、区）的初始填充：每个滚轮一组数据，不循环，从第一项开始。
 * 上级变化后下级的刷新由监听者自己完成。
 */
public class WheelLinkage {
    private WheelView[] wheels;

    public WheelLinkage(WheelView... wheels) {
        this.wheels = wheels;
    }

    /**
     * items 依次对应构造时传入的滚轮
     */
    public void setItems(String[]... items) {
        for (int i = 0; i < wheels.length && i < items.length; i++) {
            wheels[i].setAdapter(new ArrayWheelAdapter<>(items[i]));
            wheels[i].setCyclic(false);
            // Resets the wheel to its first item. setCurrentItem notifies listeners if the wheel
            // was on another item before.
            wheels[i].setCurrentItem(0);
        }
    }
}
