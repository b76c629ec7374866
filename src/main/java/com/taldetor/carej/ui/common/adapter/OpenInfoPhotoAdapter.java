/*
 * Shows a row of images, one per path string. For each row, onBindViewHolder tags the view with
 * its position and hands the context, image view and path to ImageLoader.display. onClick reads
 * the position tag and forwards it to itemClickListener when one is present. The path list is held
 * by reference and must be non-null.
 */
package com.taldetor.carej.ui.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.common.ImageLoader;
import com.taldetor.carej.listener.TagClickListener;

import java.util.List;

public class OpenInfoPhotoAdapter extends BaseRecyclerAdapter<OpenInfoPhotoAdapter.PhotoViewHolder> implements View.OnClickListener {
    /**
     * OpenInfoListAdapter passes an item's picsList here, after replacing a null one with an empty
     * list.
     */
    public List<String> paths = null;
    private TagClickListener itemClickListener = null;
    private Context context;

    public OpenInfoPhotoAdapter(Context context, List<String> paths) {
        this.paths = paths;
        this.context = context;
    }

    @Override
    public int getAdapterItemCount() {
        return paths.size();
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer position set during binding.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean create) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_open_info_list_detail_photo, parent, false);
        view.setOnClickListener(this);
        return new PhotoViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position, boolean enableLoadMore) {
        holder.itemView.setTag(position);
        String item = paths.get(position);
        // The path is passed on as-is; fetching and showing the image is left to ImageLoader.
        ImageLoader.display(context, holder.imageView, item);
    }

    @Override
    public PhotoViewHolder getViewHolder(View view) {
        // Holders made here have a null imageView, because isItem is false.
        return new PhotoViewHolder(view, false);
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public PhotoViewHolder(View v, boolean isItem) {
            super(v);
            if (isItem) {
                imageView = v.findViewById(R.id.iv_pic);
            }
        }
    }
}
