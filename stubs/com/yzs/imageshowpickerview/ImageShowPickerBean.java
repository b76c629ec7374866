/*
 * Stand-in for the picture bean of the image show/picker view library (com.yzs.imageshowpickerview),
 * which no registry serves. A picture that ImageShowPickerView shows: the view asks each bean for
 * the path or address to display.
 */
package com.yzs.imageshowpickerview;

import java.io.Serializable;

public abstract class ImageShowPickerBean implements Serializable {

    /**
     * 要显示的图片: 本地路径或地址
     */
    public abstract String getShowPath();
}
