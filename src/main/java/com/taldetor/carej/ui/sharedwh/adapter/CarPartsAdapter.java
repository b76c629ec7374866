/*
 * Backs a RecyclerView of CarParts rows inflated from item_purchase_order_parts. Each bound row
 * stores its position as its view tag, and its edit button opens a PartsOrderEditDialog. Row taps
 * reach onClick, which forwards the tagged position only when itemClickListener is set.
 */
package com.taldetor.carej.ui.sharedwh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.dialog.PartsOrderEditDialog;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.listener.TagClickListener;

import java.util.List;

/**
 * 车辆配件列表
 */

public class CarPartsAdapter extends BaseRecyclerAdapter<CarPartsAdapter.CarPartsViewHolder> implements View.OnClickListener {

    public List<CarParts> parts = null;
    private TagClickListener itemClickListener = null;

    /**
     * Keeps the caller's list by reference; the item count and binding read it directly, so
     * changes to the list appear once the adapter is notified.
     */
    public CarPartsAdapter(Context context, List<CarParts> parts) {
        this.parts = parts;
        this.context = context;
    }

    @Override
    public int getAdapterItemCount() {
        return parts.size();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The tag is the Integer stored in onBindViewHolder, unboxed back into the row
            // position.
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    private Context context;

    @Override
    public CarPartsViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_order_parts, parent, false);
        view.setOnClickListener(this);
        return new CarPartsViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(CarPartsViewHolder holder, int position, boolean isItem) {
        // The tag is reset on every bind because a recycled view can move to a different position.
        holder.itemView.setTag(position);

        CarParts mp = parts.get(position);

        // The dialog is built with the context given to the constructor, and a new listener and
        // dialog are created on each tap.
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //编辑采购配件
                PartsOrderEditDialog dlg = new PartsOrderEditDialog(context, new PartsOrderEditDialog.PartsEditListener() {
                    @Override
                    public void onSubmit(int proNum, float proPrice) {

                    }
                });
                dlg.show();
            }
        });
    }

    @Override
    public CarPartsViewHolder getViewHolder(View view) {
        // Holders made here pass isItem false, so editButton stays null in them; only holders from
        // onCreateViewHolder look it up.
        return new CarPartsViewHolder(view, false);
    }

    //item ViewHolder
    public static class CarPartsViewHolder extends RecyclerView.ViewHolder {
        TextView editButton;
        public CarPartsViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                editButton = (TextView) itemView.findViewById(R.id.tv_edit);
            }
        }
    }
}
