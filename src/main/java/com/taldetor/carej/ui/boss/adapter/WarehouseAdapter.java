/*
 * Shows warehouses in a RecyclerView, one row per Warehouse with its name, bracketed type text, an
 * enabled or disabled label and a delete button. A tap on the row goes through onClick and the
 * position tag to the TagClickListener. A tap on the delete button goes straight to the owning
 * WarehouseManagerActivity's showDeleteDialog with that row's warehouse.
 */
package com.taldetor.carej.ui.boss.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.boss.WarehouseManagerActivity;
import com.taldetor.carej.ui.warehouse.entity.Warehouse;

import java.util.List;

/**
 * 仓库管理适配器
 */

public class WarehouseAdapter extends BaseRecyclerAdapter<WarehouseAdapter.WarehouseViewHolder> implements View.OnClickListener {
    public List<Warehouse> warehouseList = null;
    private TagClickListener listener = null;
    /**
     * Typed as WarehouseManagerActivity rather than Context because each row's delete button calls
     * its showDeleteDialog.
     */
    private WarehouseManagerActivity activity;

    public WarehouseAdapter(WarehouseManagerActivity activity, List<Warehouse> warehouseList){
        this.warehouseList = warehouseList;
        this.activity = activity;
    }

    @Override
    public int getAdapterItemCount() {
        return warehouseList.size();
    }

    @Override
    public void onClick(View v) {
        // Ignored until setOnItemClickListener supplies a listener. The tag is the position stored
        // at bind time.
        if (listener != null) {
            listener.onItemClick(v, (int)v.getTag());
        }
    }

    public void setOnItemClickListener(TagClickListener listener){
        this.listener = listener;
    }

    @Override
    public WarehouseViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_warehouse_manager, parent, false);
        view.setOnClickListener(this);
        return new WarehouseViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(WarehouseViewHolder holder, int position, boolean isItem) {
        holder.itemView.setTag(position);
        // Declared final so the anonymous delete listener below can capture it.
        final Warehouse warehouse = warehouseList.get(position);
        holder.name.setText(warehouse.getName());
        holder.typeName.setText("("+warehouse.getTypeText()+")");

        // Only "S1" shows 启用 (enabled); any other state shows 禁用 (disabled). Both branches write
        // text, so recycled rows never keep the old label.
        if (warehouse.getState().equals("S1")) {
            holder.stateText.setText("启用");
        } else {
            holder.stateText.setText("禁用");
        }

        // A new listener is attached on every bind, replacing the old one. A recycled button
        // therefore acts on the warehouse it now shows, not the one bound before. Taps on the
        // button reach this listener instead of the row's TagClickListener.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showDeleteDialog(warehouse);
            }
        });
    }

    @Override
    public WarehouseViewHolder getViewHolder(View view) {
        // isItem false leaves all four view fields null. Only holders from onCreateViewHolder can
        // be bound.
        return new WarehouseViewHolder(view, false);
    }

    public static class WarehouseViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView typeName;
        TextView stateText;
        TextView deleteButton;
        public WarehouseViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                name = (TextView) itemView.findViewById(R.id.tv_name);
                typeName = (TextView) itemView.findViewById(R.id.tv_type_name);
                stateText = (TextView) itemView.findViewById(R.id.tv_state);
                deleteButton = (TextView) itemView.findViewById(R.id.tv_delete);
            }
        }
    }
}
