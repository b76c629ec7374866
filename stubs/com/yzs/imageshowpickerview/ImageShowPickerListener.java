/*
 * Stand-in for the listener of the image show/picker view library (com.yzs.imageshowpickerview),
 * which no registry serves; the app overrides its three methods. ImageShowPickerView calls them
 * when the add cell, a delete badge or a picture is tapped.
 */
package com.yzs.imageshowpickerview;

import java.util.List;

public interface ImageShowPickerListener {

    /**
     * 点了添加: remain 是还能添加的张数减一 (调用者传 remain + 1 给图片选择)
     */
    void addOnClickListener(int remain);

    /**
     * 点了删除: 该图片已从列表中移除
     */
    void delOnClickListener(int position, int remain);

    /**
     * 点了某张图片
     */
    void picOnClickListener(List<ImageShowPickerBean> list, int position, int remain);
}
