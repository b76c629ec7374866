/*
 * Lists warehouses with name and type text and reports row taps by position. The position is
 * written into each row's tag during binding. The adapter is the click listener for every row; it
 * reads the tag back and passes view and position to the TagClickListener from setListener. That
 * listener can then index the public items list.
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
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.warehouse.entity.Warehouse;

import java.util.List;

public class WarehouseAdapter extends BaseRecyclerAdapter<WarehouseAdapter.WarehouseViewHolder> implements View.OnClickListener {

    /**
     * Shared with the caller for position lookups.
     */
    public List<Warehouse> items = null;
    private TagClickListener listener = null;

    public WarehouseAdapter(Context context, List<Warehouse> list) {
        this.items = list;
    }

    @Override
    public int getAdapterItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        if (null != listener) {
            // Taps are dropped until setListener is called.
            listener.onItemClick(v, (Integer) v.getTag());
        }

    }

    public void setListener(TagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public WarehouseViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isltem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_warehouse_list, parent, false);
        view.setOnClickListener(this);
        return new WarehouseViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(WarehouseViewHolder holder, final int position, boolean isItem) {
        // Refreshed on each bind, because recycled rows keep old tags.
        holder.itemView.setTag(position);
        Warehouse warehouse = items.get(position);
        holder.nameText.setText(warehouse.getName());
        // The remark field displays the warehouse type text.
        holder.remarkText.setText(warehouse.getTypeText());
    }

    @Override
    public WarehouseViewHolder getViewHolder(View footerView) {
        // Footer holder: no lookups, so its fields stay null.
        return new WarehouseViewHolder(footerView, false);
    }

    public static class WarehouseViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView remarkText;

        public WarehouseViewHolder(View view, boolean isltem) {
            super(view);
            if (isltem) {
                nameText = (TextView) view.findViewById(R.id.tv_name);
                remarkText = (TextView) view.findViewById(R.id.tv_remark);
            }
        }
    }
}
