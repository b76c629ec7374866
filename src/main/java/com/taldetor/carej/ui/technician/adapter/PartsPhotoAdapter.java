/*
 * Binds each PhotoBean's name and image from the list given at construction, which the adapter
 * only reads. Delete taps become positions at tap time and go to the optional PhotoDeleteListener;
 * with no listener set they do nothing.
 */
package com.taldetor.carej.ui.technician.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldetor.carej.R;
import com.taldetor.carej.common.ImageLoader;
import com.taldetor.carej.entity.PhotoBean;

import java.util.List;

/**
 * Row of the part's photos, each with its label and a delete button. A delete is only reported to
 * the listener; the caller removes the photo and redraws the list.
 */
public class PartsPhotoAdapter extends RecyclerView.Adapter<PartsPhotoAdapter.PhotoViewHolder> {

    private Context context;
    private List<PhotoBean> photos;
    /**
     * Optional, and it may be set before or after binding, since the click handler reads the field
     * at tap time.
     */
    private PhotoDeleteListener deleteListener;

    public PartsPhotoAdapter(Context context, List<PhotoBean> photos) {
        this.context = context;
        this.photos = photos;
    }

    public void setOnDeleteListener(PhotoDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parts_photo, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, int position) {
        PhotoBean photo = photos.get(position);
        holder.nameView.setText(photo.getName());
        ImageLoader.load(context, holder.photoView, photo.getPath());
        holder.deleteView.setOnClickListener(v -> {
            // The position is read at tap time, since earlier deletes shift the rows.
            int index = holder.getAdapterPosition();
            // NO_POSITION (-1) means the row is being removed or is not yet laid out. Returning
            // here keeps -1 from reaching the listener, for example on a second quick tap on a row
            // that was just deleted.
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            if (deleteListener != null) {
                deleteListener.onDelete(index);
            }
        });
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView photoView;
        ImageView deleteView;
        TextView nameView;

        public PhotoViewHolder(View view) {
            super(view);
            photoView = (ImageView) view.findViewById(R.id.iv_photo);
            deleteView = (ImageView) view.findViewById(R.id.iv_del);
            nameView = (TextView) view.findViewById(R.id.tv_name);
        }
    }

    /**
     * The position passed is the adapter position at tap time. It matches the index in the photos
     * list only while the caller removes from that same list and notifies the adapter.
     */
    public interface PhotoDeleteListener {
        void onDelete(int position);
    }
}
