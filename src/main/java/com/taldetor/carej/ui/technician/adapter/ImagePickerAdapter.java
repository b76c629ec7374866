/*
 * Shows a grid of LocalMedia thumbnails followed by an extra add cell, which calls
 * OnAddClickListener and appears only while fewer than maxCount items are present. Every cell uses
 * the gv_filter_image layout; getItemViewType marks the cell at index medias.size() as the add
 * cell. onBindViewHolder then either draws the add icon or loads the media's chosen path with
 * Glide, showing a duration for video and audio. A delete tap removes the item from the shared
 * medias list in place, notifies the RecyclerView and reports the removed index to
 * OnItemDeleteListener. The selectable and deletable flags decide which cells offer the add and
 * delete controls.
 */
package com.taldetor.carej.ui.technician.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.taldetor.carej.R;
import com.taldetor.carej.listener.OnItemClickListener;
import com.taldetor.carej.listener.ViewHolderClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.MediaViewHolder> {

    /**
     * Log tag for the path details logged on each media bind.
     */
    private static final String TAG = "PictureSelector";

    /**
     * The caller's list is held by setMedias without copying, and deletes change that same list.
     */
    private List<LocalMedia> medias = new ArrayList<>();
    private LayoutInflater inflater;
    private OnAddClickListener addListener;
    private OnItemClickListener itemClickListener;
    private ViewHolderClickListener longClickListener;

    /**
     * Cap on the media count; once it is reached, the add cell disappears.
     */
    private int maxCount = 9;
    /**
     * When false, the add cell is blank and cannot be tapped, and no media cell shows a delete
     * button.
     */
    private boolean selectable = true;
    /**
     * When false, delete is offered only for media whose QiniuIds.get value is empty.
     */
    private boolean deletable = true;
    private OnItemDeleteListener deleteListener;


    public ImagePickerAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);

    }

    /**
     * The add cell sits right after the last media; both branches give size, so with 3 medias,
     * position 3 is the add cell.
     */
    private boolean isAddPosition(int position) {
        int size = medias.size();
        return position == (size == 0 ? 0 : size);
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;

    }

    @Override
    public int getItemCount() {
        // Adds one cell for the add button while below maxCount: 3 medias with maxCount 9 gives 4
        // cells, and 9 medias gives 9.
        return medias.size() < maxCount ? medias.size() + 1 : medias.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 1: the add button after the last media, 2: a media item
        if (isAddPosition(position)) {
            return 1;
        }
        return 2;
    }

    public void setOnAddClickListener(OnAddClickListener listener) {
        this.addListener = listener;
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types share one layout; the type only changes how onBindViewHolder fills it.
        View view = inflater.inflate(R.layout.gv_filter_image, parent, false);
        return new MediaViewHolder(view);
    }

    /**
     * Replaces the list reference without notifying, so the caller must refresh the adapter
     * afterwards.
     */
    public void setMedias(List<LocalMedia> medias) {
        this.medias = medias;
    }

    public List<LocalMedia> getMedias() {
        // Returns a new empty list when medias is null, otherwise the live list itself.
        return medias == null ? new ArrayList<>() : medias;
    }

    @Override
    public void onBindViewHolder(MediaViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            if (selectable){
                holder.image.setImageResource(R.drawable.ic_add_image);
                // addListener is called without a null check, so setOnAddClickListener must be
                // called before the add cell is tapped in selectable mode.
                holder.image.setOnClickListener(v -> addListener.onAddClick());
            }else {
                holder.image.setImageDrawable(null);
                holder.image.setOnClickListener(null);
            }
            // The add cell never shows a delete icon; INVISIBLE keeps its space in the layout.
            holder.deleteView.setVisibility(View.INVISIBLE);
        } else {
            LocalMedia media = medias.get(position);
            if (selectable) {
                if (deletable) {
                    holder.deleteView.setVisibility(View.VISIBLE);
                    holder.deleteView.setOnClickListener(v -> {
                        // The position is read at click time, because earlier deletes shift
                        // indexes after this holder was bound.
                        int index = holder.getAdapterPosition();

                        // Skips a holder that is being removed, or a list already shortened by an
                        // earlier tap.
                        if (index == RecyclerView.NO_POSITION || medias.size() <= index) {
                            return;
                        }

                        medias.remove(index);
                        notifyItemRemoved(index);
                        // Rebinds the cells from index onward, so shifted items and the add cell
                        // pick up their new positions.
                        notifyItemRangeChanged(index, medias.size());

                        if (deleteListener != null) {
                            deleteListener.onItemDeleted(index);
                        }
                    });
                } else {
                    // In non-deletable mode, an item whose QiniuIds.get value is empty can still
                    // be removed; other items lose the delete button.
                    if (TextUtils.isEmpty(QiniuIds.get(media))){
                        holder.deleteView.setVisibility(View.VISIBLE);
                        holder.deleteView.setOnClickListener(v -> {
                            int index = holder.getAdapterPosition();

                            if (index == RecyclerView.NO_POSITION || medias.size() <= index) {
                                return;
                            }

                            medias.remove(index);
                            notifyItemRemoved(index);
                            notifyItemRangeChanged(index, medias.size());

                            if (deleteListener != null) {
                                deleteListener.onItemDeleted(index);
                            }
                        });
                    }else {
                        holder.deleteView.setVisibility(View.GONE);
                        holder.deleteView.setOnClickListener(null);
                    }
                }
            } else {
                holder.deleteView.setVisibility(View.GONE);
                holder.deleteView.setOnClickListener(null);
            }

            // A null media or an empty path ends the bind here, with no thumbnail or click
            // listeners set by this bind.
            if (media == null || TextUtils.isEmpty(media.getPath())) {
                return;
            }
            int mimeType = media.getChooseModel();
            String path = "";
            // Path choice: a cut-only item uses the cut path, any compressed item uses the
            // compress path, and anything else uses the original.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }

            // 原图地址
            Log.i(TAG, "原图地址::" + media.getPath());

            if (media.isCut()) {
                Log.i(TAG, "裁剪地址::" + media.getCutPath());
            }
            if (media.isCompressed()) {
                Log.i(TAG, "压缩地址::" + media.getCompressPath());
                Log.i(TAG, "压缩后文件大小::" + new File(media.getCompressPath()).length() / 1024 + "k");
            }
            if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                Log.i(TAG, "Android Q特有地址::" + media.getAndroidQToPath());
            }
            if (media.isOriginal()) {
                // 是否开启原图功能
                Log.i(TAG, "是否开启原图功能::" + true);
                Log.i(TAG, "开启原图功能后地址::" + media.getOriginalPath());
            }

            long duration = media.getDuration();
            // The duration is shown for video mime types; audio forces it visible with the audio
            // icon.
            holder.durationView.setVisibility(PictureMimeType.isHasVideo(media.getMimeType()) ? View.VISIBLE : View.GONE);
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.durationView.setVisibility(View.VISIBLE);
                holder.durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_audio, 0, 0, 0);
            } else {
                holder.durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_video, 0, 0, 0);
            }
            holder.durationView.setText(DateUtils.formatDurationTime(duration));
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.image.setImageResource(R.drawable.picture_audio_placeholder);
            } else {
                // A content-scheme string is loaded as a Uri only for an unmodified original; cut
                // or compressed results are loaded as plain paths.
                com.bumptech.glide.Glide.with(holder.itemView.getContext()).load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path).centerCrop().placeholder(R.color.app_color_f6).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.image);
            }
            // Click listeners are set only when one has been registered.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    itemClickListener.onItemClick(adapterPosition, v);
                });
            }
            if (longClickListener != null) {
                holder.itemView.setOnLongClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    longClickListener.onItemClick(holder, adapterPosition, v);
                    // Returning true consumes the long press, so no normal click follows it.
                    return true;
                });
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public void setOnDeleteListener(OnItemDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * A non-static holder used for every cell; the same three views serve both the add cell and
     * media cells.
     */
    public class MediaViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView deleteView;
        TextView durationView;

        public MediaViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.fiv);
            deleteView = (ImageView) view.findViewById(R.id.iv_del);
            durationView = (TextView) view.findViewById(R.id.tv_duration);
        }
    }


    /**
     * Called when the add cell is tapped in selectable mode.
     */
    public interface OnAddClickListener {
        void onAddClick();
    }

    /**
     * Receives the index the item held before it was removed.
     */
    public interface OnItemDeleteListener {
        void onItemDeleted(int position);
    }

}
