/*
 * Stand-in screen of the image selector library (net.brivoza.selector), which no registry serves.
 * It hands the choice to the device's own picker (ACTION_GET_CONTENT for images, with the camera
 * offered beside it when asked), copies each picked picture to a file in the app's cache so that
 * callers get plain file paths, and returns at most "max" of them under "key_back_pictures".
 */
package net.brivoza.selector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class SelectorActivity extends Activity {

    private static final int REQUEST_PICK = 1;

    private int max;
    private ArrayList<String> result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        max = Math.max(1, getIntent().getIntExtra(ImageSelector.EXTRA_MAX, 9));
        ArrayList<String> selected = getIntent().getStringArrayListExtra(ImageSelector.EXTRA_SELECTED);
        result = selected == null ? new ArrayList<>() : new ArrayList<>(selected);
        if (savedInstanceState != null)
            return;

        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        Intent chooser = Intent.createChooser(pick, "选择图片");
        if (getIntent().getBooleanExtra(ImageSelector.EXTRA_SHOW_CAMERA, true)) {
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        try {
            startActivityForResult(chooser, REQUEST_PICK);
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK)
            return;
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount() && result.size() < max; i++) {
                addUri(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            addUri(data.getData());
        } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            // 相机没有指定输出文件时返回的是缩略图
            addBitmap((Bitmap) data.getExtras().get("data"));
        }
        Intent back = new Intent();
        back.putStringArrayListExtra(ImageSelector.KEY_BACK_PICTURES, result);
        setResult(RESULT_OK, back);
        finish();
    }

    private File newFile(String ext) {
        File dir = new File(getCacheDir(), "selector");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + "_" + result.size() + ext);
    }

    private void addUri(Uri uri) {
        if (uri == null)
            return;
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            result.add(uri.getPath());
            return;
        }
        File file = newFile(".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null)
                return;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            result.add(file.getAbsolutePath());
        } catch (Exception e) {
            file.delete();
        }
    }

    private void addBitmap(Bitmap bitmap) {
        File file = newFile(".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            result.add(file.getAbsolutePath());
        } catch (Exception e) {
            file.delete();
        }
    }
}
