/*
 * Shows cars as item_custom_recv_car_list rows, each with a picture loaded from CarInfo.getPath
 * through ImageLoader and the plate number. Each row is tagged with its position on bind. The
 * adapter is every row's click listener and forwards that position to the TagClickListener set by
 * setOnItemClickListener; with no listener, taps do nothing.
 */
package com.taldetor.carej.ui.boss.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.common.ImageLoader;
import com.taldetor.carej.entity.CarInfo;
import com.taldetor.carej.listener.TagClickListener;

import java.util.List;

public class CustomRecvCarAdapter extends BaseRecyclerAdapter<CustomRecvCarAdapter.RecvCarViewHolder> implements View.OnClickListener {
    /**
     * Stored by reference from the constructor; getAdapterItemCount and onBindViewHolder read it
     * directly.
     */
    public List<CarInfo> carList = null;
    private TagClickListener listener = null;
    private Context context;

    public CustomRecvCarAdapter(Context context, List<CarInfo> carList) {
        this.carList = carList;
        this.context = context;
    }

    @Override
    public int getAdapterItemCount() {
        return carList.size();
    }

    @Override
    public void onClick(View v) {
        if (null != listener) {
            listener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(TagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecvCarViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_recv_car_list, parent,
                false);
        view.setOnClickListener(this);
        return new RecvCarViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(RecvCarViewHolder holder, int position, boolean isItem) {
        holder.itemView.setTag(position);
        final CarInfo car = carList.get(position);
        // The picture is requested on every bind because a recycled holder may still show the
        // previous car's image.
        ImageLoader.loadImage(context, holder.picView, car.getPath());
        holder.numberView.setText(car.getCarNumber());
    }

    @Override
    public RecvCarViewHolder getViewHolder(View view) {
        // Holders made here have null view fields, since isItem is false, so they can't be bound.
        return new RecvCarViewHolder(view, false);
    }

    /**
     * Item view holder
     */
    public static class RecvCarViewHolder extends RecyclerView.ViewHolder {
        private ImageView picView;
        private TextView numberView;

        public RecvCarViewHolder(View itemView, boolean isItem) {
            super(itemView);

            // Views are looked up only for item rows.
            if (isItem) {
                picView = itemView.findViewById(R.id.iv_pic);
                numberView = itemView.findViewById(R.id.tv_car_number);
            }
        }
    }
}
