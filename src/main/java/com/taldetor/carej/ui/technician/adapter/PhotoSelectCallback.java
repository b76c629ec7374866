/*
 * Handles the result of a picture selection. It appends the picked media to the
 * ImagePickerAdapter, then rebuilds the ModifyItemPhoto's image list from every media item that
 * adapter now holds, so earlier picks are kept. Finally it asks the activity held by the photos
 * adapter to refresh its photos. A cancel only logs.
 */
package com.taldetor.carej.ui.technician.adapter;

import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.taldetor.carej.entity.ModifyItemPhoto;
import com.taldetor.carej.imageshowpick.ImageBean;

import java.util.List;

class PhotoSelectCallback implements OnResultCallbackListener<LocalMedia> {

    final ModifyTaskPhotosAdapter photosAdapter;
    final ImagePickerAdapter imagePickerAdapter;
    final ModifyItemPhoto photo;

    PhotoSelectCallback(ModifyTaskPhotosAdapter modifyTaskPhotosAdapter, ImagePickerAdapter imagePickerAdapter, ModifyItemPhoto photo) {
        this.photosAdapter = modifyTaskPhotosAdapter;
        this.imagePickerAdapter = imagePickerAdapter;
        this.photo = photo;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // Logs each item's compression, crop and path details for diagnostics only; nothing here
        // changes the result.
        for (LocalMedia media : result) {
            Log.i("ModifyTaskPhotosAdapter", "是否压缩:" + media.isCompressed());
            Log.i("ModifyTaskPhotosAdapter", "压缩:" + media.getCompressPath());
            Log.i("ModifyTaskPhotosAdapter", "原图:" + media.getPath());
            Log.i("ModifyTaskPhotosAdapter", "是否裁剪:" + media.isCut());
            Log.i("ModifyTaskPhotosAdapter", "裁剪:" + media.getCutPath());
            Log.i("ModifyTaskPhotosAdapter", "是否开启原图:" + media.isOriginal());
            Log.i("ModifyTaskPhotosAdapter", "原图路径:" + media.getOriginalPath());
            Log.i("ModifyTaskPhotosAdapter", "Android Q 特有Path:" + media.getAndroidQToPath());
            Log.i("ModifyTaskPhotosAdapter", "Size: " + media.getSize());
        }
        // Appends instead of replacing, so photos picked earlier stay in the picker.
        imagePickerAdapter.getMedias().addAll(result);
        imagePickerAdapter.notifyDataSetChanged();
        // The image list is cleared first because the loop below re-adds a bean for every media
        // item, old and new, and would otherwise duplicate earlier ones.
        photo.getImages().clear();
        for (int i = 0; i < imagePickerAdapter.getMedias().size(); i++) {
            LocalMedia localMedia = imagePickerAdapter.getMedias().get(i);
            String path;
            // A cropped but uncompressed image uses its crop path. Any compressed image uses its
            // compressed path, whether cropped or not; for example, isCut true and isCompressed
            // true takes the second branch. Everything else uses the original path.
            if (localMedia.isCut() && !localMedia.isCompressed()) {
                // 裁剪过
                path = localMedia.getCutPath();
            } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = localMedia.getCompressPath();
            } else {
                // 原图
                path = localMedia.getPath();
            }
            ImageBean imageBean = new ImageBean(path);
            // Each bean gets the picture id looked up for its media and the rule type of the photo
            // group it belongs to.
            imageBean.setPicId(QiniuIds.get(localMedia));
            imageBean.setRuleType(photo.getRuleType());
            photo.getImages().add(imageBean);
        }
        // Runs after the image list is fully rebuilt, so the refresh sees the complete set.
        photosAdapter.activity.refreshPhotos();
    }

    @Override
    public void onCancel() {
        Log.i("ModifyTaskPhotosAdapter", "PictureSelector Cancel");
    }
}
