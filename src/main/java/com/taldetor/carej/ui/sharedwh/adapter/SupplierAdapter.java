/*
 * Shows SWSupplier entries as rows that carry only the supplier name, with clicks reported by
 * position. onCreateViewHolder inflates the supplier row and makes the adapter its click handler.
 * onBindViewHolder writes the name and stores the position in the view's tag. onClick reads that
 * tag and passes it to the TagClickListener set via setListener, skipping the call when none is
 * set.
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
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.sharedwh.entity.SWSupplier;

import java.util.List;

public class SupplierAdapter extends BaseRecyclerAdapter<SupplierAdapter.SupplierViewHolder> implements View.OnClickListener {

    /**
     * Assigned as given and read directly for the count and on each bind.
     */
    public List<SWSupplier> suppliers = null;

    public SupplierAdapter(Context context, List<SWSupplier> suppliers) {
        this.suppliers = suppliers;
    }

    @Override
    public int getAdapterItemCount() {
        return suppliers.size();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The cast relies on the Integer tag stored during bind.
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }

    private TagClickListener listener = null;

    public void setListener(TagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public SupplierViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean header) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sw_supplier, parent, false);
        view.setOnClickListener(this);
        return new SupplierViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(SupplierViewHolder holder, int position, boolean header) {
        // Set on each bind because RecyclerView reuses row views for other positions.
        holder.itemView.setTag(position);
        SWSupplier supplier = this.suppliers.get(position);
        // nameView is non-null only for holders built with isItem true, which is what
        // onCreateViewHolder passes.
        holder.nameView.setText(supplier.getName());
    }

    @Override
    public SupplierViewHolder getViewHolder(View headerView) {
        return new SupplierViewHolder(headerView, false);

    }

    public static class SupplierViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        public SupplierViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // Holders from getViewHolder skip this lookup and keep nameView null.
            if (isItem) {
                nameView = itemView.findViewById(R.id.tv_supplier_name);
            }
        }
    }
}
