/*
 * The forwarding to onChanged lives only in the default body of onWheelChanged, so overriding
 * onWheelChanged means onChanged is never called.
 */
package com.taldetor.carej.wheel;

/**
 * 滚轮当前项变化的监听。日期对话框实现 onWheelChanged，城市对话框实现 onChanged，
 * 滚轮只调用 onWheelChanged，默认转给 onChanged。
 */
public interface OnWheelChangedListener {

    /**
     * @param oldValue 原来的当前项下标
     * @param newValue 新的当前项下标
     */
    default void onWheelChanged(WheelView wheel, int oldValue, int newValue) {
        onChanged(wheel, oldValue, newValue);
    }

    default void onChanged(WheelView wheel, int oldValue, int newValue) {
    }
}
