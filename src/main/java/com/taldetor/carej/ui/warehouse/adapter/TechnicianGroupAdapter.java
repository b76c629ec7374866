/*
 * Lists OrderModifyItem entries by servicing name, coloring each name green when the item is
 * checked and gray otherwise. The row's position is kept in its tag so onClick can report taps to
 * an optional TagClickListener.
 */
package com.taldetor.carej.ui.warehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.entity.OrderModifyItem;
import com.taldetor.carej.listener.TagClickListener;

import java.util.List;

public class TechnicianGroupAdapter extends BaseRecyclerAdapter<TechnicianGroupAdapter.TechnicianGroupHolder> implements View.OnClickListener {
    /**
     * Held by reference, so checked flags changed in the caller's list show only after the adapter
     * rebinds rows.
     */
    public List<OrderModifyItem> orderItems = null;
    private TagClickListener itemClickListener = null;
    private Context context;
    /**
     * The context supplies the colors used for checked and unchecked names.
     */
    public TechnicianGroupAdapter(Context context, List<OrderModifyItem> orderItems) {
        this.orderItems = orderItems;
        this.context = context;
    }

    @Override
    public int getAdapterItemCount() {
        return orderItems.size();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(TagClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public TechnicianGroupHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean hasHeader) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_technician_group, parent, false);
        v.setOnClickListener(this);
        return new TechnicianGroupHolder(v, true);
    }

    @Override
    public void onBindViewHolder(TechnicianGroupHolder holder, int position, boolean hasHeader) {
        // Reset on each bind so the tag matches the item now shown.
        holder.itemView.setTag(position);
        OrderModifyItem item = orderItems.get(position);
        holder.nameText.setText(item.getServicingName());
        // Both colors are set explicitly because recycled rows keep the text color from their
        // previous item.
        if (item.isChecked()) {
            holder.nameText.setTextColor(context.getResources().getColor(R.color.text_green));
        } else {
            holder.nameText.setTextColor(context.getResources().getColor(R.color.text_gray1));
        }
    }

    @Override
    public TechnicianGroupHolder getViewHolder(View v) {
        return new TechnicianGroupHolder(v, false);
    }

    public static class TechnicianGroupHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        public TechnicianGroupHolder(View v, boolean hasChild) {
            super(v);
            // Only holders from onCreateViewHolder, created with hasChild true, find tv_txt;
            // others leave nameText null.
            if (hasChild) {
                nameText = (TextView) v.findViewById(R.id.tv_txt);
            }
        }
    }
}
