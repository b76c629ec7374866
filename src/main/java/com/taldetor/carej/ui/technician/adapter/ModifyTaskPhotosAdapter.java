/*
 * Lists a task's photo groups and, for each bound row, builds a fresh ImagePickerAdapter whose
 * grid mirrors that group's images. The group object holds the lasting state. Every bind rebuilds
 * the grid's LocalMedia from photo.getImages(), picks come back through PhotoSelectCallback
 * together with the group, and deletes remove from the group by index, so grid and group must keep
 * the same order. Picking runs through PictureSelector against the activity, and GlideEngine draws
 * the images.
 */
package com.taldetor.carej.ui.technician.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.taldetor.carej.R;
import com.taldetor.carej.entity.ModifyItemPhoto;
import com.taldetor.carej.imageshowpick.ImageBean;
import com.taldetor.carej.ui.technician.ModifyTaskPhotosActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per photo group of a task: the group's name over a grid of its images. The grid shows the
 * group's images, and picking adds to them through PhotoSelectCallback; a delete in the grid
 * removes the same image from the group.
 */
public class ModifyTaskPhotosAdapter extends RecyclerView.Adapter<ModifyTaskPhotosAdapter.PhotosViewHolder> {

    /**
     * 每组最多图片数
     */
    private static final int MAX_COUNT = 9;

    /**
     * Public, and used both as the picker's Context and as the Activity that PictureSelector
     * returns its results to.
     */
    public ModifyTaskPhotosActivity activity;
    /**
     * Held by reference; deletes here change each group's image list in place.
     */
    private List<ModifyItemPhoto> photoList;
    /**
     * Both flags start true, and a change shows only on rows bound after it, since nothing here
     * asks for a redraw.
     */
    private boolean editable = true;
    private boolean deletable = true;

    public ModifyTaskPhotosAdapter(ModifyTaskPhotosActivity activity, List<ModifyItemPhoto> photoList) {
        this.activity = activity;
        this.photoList = photoList;
    }

    /**
     * With editing off the grids show no add cell and no delete buttons.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * With deleting off only images not yet uploaded can be removed.
     */
    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    @Override
    public int getItemCount() {
        return photoList.size();
    }

    @Override
    public PhotosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_modify_task_photos, parent, false);
        return new PhotosViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotosViewHolder holder, int position) {
        final ModifyItemPhoto photo = photoList.get(position);
        holder.nameView.setText(photo.getRuleName());

        // "图片" groups hold photos, any other rule type holds videos.
        final boolean isImage = "图片".equals(photo.getRuleType());

        // The grid's media follow the group's images one for one, so a delete at an index removes
        // the image at the same index.
        List<LocalMedia> medias = new ArrayList<>();
        if (photo.getImages() != null) {
            for (ImageBean bean : photo.getImages()) {
                LocalMedia media = new LocalMedia();
                media.setPath(bean.getPath());
                // The type follows the group, not the file: every media in a "图片" group is tagged
                // JPEG, and every media in any other group is tagged MP4.
                media.setChooseModel(isImage ? PictureMimeType.ofImage() : PictureMimeType.ofVideo());
                media.setMimeType(isImage ? PictureMimeType.ofJPEG() : PictureMimeType.ofMP4());
                // An uploaded image keeps its key, which stops it being deleted when deleting is off.
                QiniuIds.set(media, bean.getPicId());
                medias.add(media);
            }
        }

        // A new grid adapter on each bind means nothing of the grid survives recycling; only what
        // was written back to the group shows again.
        final ImagePickerAdapter pickerAdapter = new ImagePickerAdapter(activity);
        pickerAdapter.setMaxCount(MAX_COUNT);
        pickerAdapter.setSelectable(editable);
        pickerAdapter.setDeletable(deletable);
        pickerAdapter.setMedias(medias);
        // The room left is computed on each tap, so with 4 media in the grid the gallery allows 9
        // − 4 = 5 more.
        pickerAdapter.setOnAddClickListener(() -> PictureSelector.create(activity)
                .openGallery(isImage ? PictureMimeType.ofImage() : PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.INSTANCE)
                .maxSelectNum(MAX_COUNT - pickerAdapter.getMedias().size())
                .forResult(PictureConfig.CHOOSE_REQUEST, new PhotoSelectCallback(this, pickerAdapter, photo)));
        // The size check skips indices that have no matching image in the group, so a delete there
        // leaves the group unchanged.
        pickerAdapter.setOnDeleteListener(index -> {
            if (photo.getImages() != null && index < photo.getImages().size()) {
                photo.getImages().remove(index);
            }
        });
        // Each bind sets a new four-column grid manager; a RecyclerView shows nothing without one.
        holder.imagesView.setLayoutManager(new GridLayoutManager(activity, 4));
        holder.imagesView.setAdapter(pickerAdapter);
    }

    public static class PhotosViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        RecyclerView imagesView;

        public PhotosViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            imagesView = (RecyclerView) view.findViewById(R.id.rv_images);
        }
    }

    /**
     * The picker draws its thumbnails and previews through this engine, with Glide.
     */
    private static class GlideEngine implements ImageEngine {

        /**
         * GlideEngine holds no state, so one shared instance serves every picker.
         */
        static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            // Folder covers and grid thumbnails use centerCrop, which fills the cell and trims the
            // overflow.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    }
}
