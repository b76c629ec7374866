/*
 * Connects the picker view's image-loading callback to the app's shared ImageLoader and passes
 * each path through unchanged.
 */
package com.taldetor.carej.imageshowpick;

import android.content.Context;
import android.widget.ImageView;

import com.taldetor.carej.common.ImageLoader;
import com.yzs.imageshowpickerview.PickerImageLoader;

/**
 * 图片选择器用 ImageLoader (Glide) 显示图片
 */
public class Loader implements PickerImageLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        // The shared helper takes the view before the path, the reverse of this interface's order.
        ImageLoader.display(context, imageView, path);
    }
}
