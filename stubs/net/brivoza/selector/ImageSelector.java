/*
 * Stand-in for the image selector library (net.brivoza.selector), which no registry serves.
 * show(activity, max, showCamera, selected, requestCode) opens SelectorActivity, where the user
 * picks up to max pictures from the device (or takes one with the camera when showCamera is set);
 * the caller's onActivityResult then gets RESULT_OK and the local file paths under
 * "key_back_pictures".
 */
package net.brivoza.selector;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class ImageSelector {

    public static final String KEY_BACK_PICTURES = "key_back_pictures";
    static final String EXTRA_MAX = "max";
    static final String EXTRA_SHOW_CAMERA = "show_camera";
    static final String EXTRA_SELECTED = "selected";

    /**
     * 选一张图片
     */
    public static void show(Activity activity, int requestCode) {
        show(activity, 1, true, null, requestCode);
    }

    /**
     * @param max        最多选几张
     * @param showCamera 是否可以拍照
     * @param selected   已选的图片路径, 可为 null, 一并返回
     */
    public static void show(Activity activity, int max, boolean showCamera, ArrayList<String> selected, int requestCode) {
        Intent intent = new Intent(activity, SelectorActivity.class);
        intent.putExtra(EXTRA_MAX, max);
        intent.putExtra(EXTRA_SHOW_CAMERA, showCamera);
        intent.putStringArrayListExtra(EXTRA_SELECTED, selected);
        activity.startActivityForResult(intent, requestCode);
    }
}
