/*
 * Stand-in for the listener of the image show/picker view library (com.yzs.imageshowpickerview),
 * which no registry serves; the app calls it by the short name c_2 and overrides its three a(...)
 * methods. ImageShowPickerView calls them when the add cell, a delete badge or a picture is tapped.
 */
package com.yzs.imageshowpickerview;

import java.util.List;

public interface c_2 {

    /**
     * 点了添加: remain 是还能添加的张数减一 (调用者传 remain + 1 给图片选择)
     */
    void a(int remain);

    /**
     * 点了删除: 该图片已从列表中移除
     */
    void a(int position, int remain);

    /**
     * 点了某张图片
     */
    void a(List<b_2> list, int position, int remain);
}
