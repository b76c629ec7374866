/*
 * Lists goods shelves with name and owning warehouse, plus a delete control on each row. A row tap
 * goes through the tag-based onClick to the TagClickListener. A delete tap instead calls
 * GoodsShelvesManagerActivity.deleteShelves directly with the shelf bound to that row. For this
 * reason the adapter needs the concrete activity, not just a Context.
 */
package com.taldetor.carej.ui.warehouse.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.warehouse.GoodsShelvesManagerActivity;
import com.taldetor.carej.ui.warehouse.entity.GoodsShelves;

import java.util.List;

public class GoodsShelvesAdapter extends BaseRecyclerAdapter<GoodsShelvesAdapter.GoodsShelvesViewHolder> implements View.OnClickListener {

    public List<GoodsShelves> items = null;
    private TagClickListener listener = null;
    /**
     * Receives delete requests; it is a concrete activity type, not a callback interface.
     */
    private GoodsShelvesManagerActivity activity;

    public GoodsShelvesAdapter(GoodsShelvesManagerActivity activity, List<GoodsShelves> list) {
        this.items = list;
        this.activity = activity;
    }

    @Override
    public int getAdapterItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        if (null != listener) {
            // The row position comes from the tag set at bind time.
            listener.onItemClick(v, (Integer) v.getTag());
        }

    }

    public void setListener(TagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public GoodsShelvesViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isltem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_shelves_manager, parent, false);
        view.setOnClickListener(this);
        return new GoodsShelvesViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(GoodsShelvesViewHolder holder, final int position, boolean isItem) {
        // Rewritten on each bind, because recycled views otherwise keep stale tags.
        holder.itemView.setTag(position);
        final GoodsShelves shelves = items.get(position);
        holder.nameText.setText(shelves.getName());
        holder.warehouseNameText.setText(shelves.getWarehouseName());
        // Replaced on every bind so that a recycled row's delete control targets the shelf it now
        // shows, captured as the final local.
        holder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The child view handles this tap itself, so it does not also reach the row's
                // click listener.
                activity.deleteShelves(shelves);
            }
        });
    }

    @Override
    public GoodsShelvesViewHolder getViewHolder(View footerView) {
        // No child views are looked up for footers.
        return new GoodsShelvesViewHolder(footerView, false);
    }

    public static class GoodsShelvesViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView warehouseNameText;
        TextView deleteText;

        public GoodsShelvesViewHolder(View view, boolean isltem) {
            super(view);
            if (isltem) {
                nameText = (TextView) view.findViewById(R.id.tv_name);
                warehouseNameText = (TextView) view.findViewById(R.id.tv_warehouse_name);
                deleteText = (TextView) view.findViewById(R.id.tv_delete);
            }
        }
    }
}
