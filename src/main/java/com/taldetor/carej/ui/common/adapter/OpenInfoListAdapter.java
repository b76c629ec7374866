/*
 * Shows OpenInfoList entries, each with a name, a quantity line, a checked or unchecked icon and a
 * horizontal strip of photos. onBindViewHolder builds the strip by giving the row's inner
 * RecyclerView a horizontal LinearLayoutManager and a fresh OpenInfoPhotoAdapter over the item's
 * picsList. Row taps go through onClick using the position tag stored on bind, and reach the
 * listener set with setOnItemClickListener. The list is shared by reference with the caller.
 */
package com.taldetor.carej.ui.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.common.entity.OpenInfoList;

import java.util.ArrayList;
import java.util.List;

public class OpenInfoListAdapter extends BaseRecyclerAdapter<OpenInfoListAdapter.OpenInfoListViewHolder> implements View.OnClickListener {
    /**
     * Held by reference; binding may also write into its items, because a null picsList is
     * replaced in place.
     */
    public List<OpenInfoList> lists = null;
    private TagClickListener itemClickListener = null;
    private Context context;

    public OpenInfoListAdapter(Context context, List<OpenInfoList> lists) {
        this.lists = lists;
        this.context = context;
    }

    @Override
    public int getAdapterItemCount() {
        return lists.size();
    }

    @Override
    public void onClick(View v) {
        // The tag is the position from onBindViewHolder; with no listener the tap is ignored.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(TagClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public OpenInfoListViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean create) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_open_info_list_detail, parent, false);
        view.setOnClickListener(this);
        return new OpenInfoListViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(OpenInfoListViewHolder holder, int position, boolean enableLoadMore) {
        holder.itemView.setTag(position);
        final OpenInfoList item = lists.get(position);
        holder.nameView.setText(item.title);
        // The item's num is appended to a fixed quantity label.
        holder.numberView.setText("数量：" + item.num);

        // Only the value 1 shows the selected icon; 0 or any other number shows the unselected
        // one.
        if (item.yesNo == 1) {
            holder.checkedIcon.setImageResource(R.drawable.ic_check_sel);
        } else {
            holder.checkedIcon.setImageResource(R.drawable.ic_check_nor);
        }

        // A null picsList is replaced with an empty list stored back on the item, so
        // OpenInfoPhotoAdapter can call size() on it and later binds reuse the same list.
        if (item.picsList == null) {
            item.picsList = new ArrayList<>();
        }
        holder.photosList.setHasFixedSize(true);
        // A horizontal layout manager and a new photo adapter are set on every bind, so a recycled
        // row never keeps the photos of an earlier item.
        holder.photosList.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false));
        OpenInfoPhotoAdapter adapter = new OpenInfoPhotoAdapter(context, item.picsList);
        holder.photosList.setAdapter(adapter);
    }

    @Override
    public OpenInfoListViewHolder getViewHolder(View view) {
        // isItem false leaves all four view fields null, so only holders from onCreateViewHolder
        // can be bound.
        return new OpenInfoListViewHolder(view, false);
    }

    public static class OpenInfoListViewHolder extends RecyclerView.ViewHolder {
        private ImageView checkedIcon;
        private TextView numberView;
        private TextView nameView;
        private RecyclerView photosList;

        public OpenInfoListViewHolder(View v, boolean isItem) {
            super(v);
            if (isItem) {
                checkedIcon = v.findViewById(R.id.iv_checked);
                numberView = v.findViewById(R.id.tv_number);
                nameView = v.findViewById(R.id.tv_name);
                photosList = v.findViewById(R.id.rv_photos);
            }
        }
    }
}
