/*
 * Stand-in part of the image show/picker view library (com.yzs.imageshowpickerview), which no
 * registry serves: how ImageShowPickerView draws one picture; the app's Loader implements it.
 */
package com.yzs.imageshowpickerview;

import android.content.Context;
import android.widget.ImageView;

public interface PickerImageLoader {

    void displayImage(Context context, String path, ImageView imageView);
}
