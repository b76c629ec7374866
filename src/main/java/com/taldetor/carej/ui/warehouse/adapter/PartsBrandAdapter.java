/*
 * Lists parts brands, each row with an edit button that opens PartsBrandAddActivity. As in the
 * other adapters here, rows are tagged with their position on bind. The adapter's own onClick
 * reports that index to a TagClickListener set through setListener. Binding only wires the edit
 * button; no other view in the row is filled.
 */
package com.taldetor.carej.ui.warehouse.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.warehouse.PartsBrandAddActivity;
import com.taldetor.carej.ui.warehouse.entity.PartsBrand;

import java.util.List;

public class PartsBrandAdapter extends BaseRecyclerAdapter<PartsBrandAdapter.PartsBrandHolder> implements View.OnClickListener {

    public List<PartsBrand> brands = null;
    private TagClickListener listener = null;
    /**
     * Used to build the Intent for the edit button and to start it.
     */
    private Context context;

    public PartsBrandAdapter(Context context, List<PartsBrand> brands){
        this.brands = brands;
        this.context = context;
    }

    @Override
    public int getAdapterItemCount(){
        return brands.size();
    }

    @Override
    public void onClick(View v) {
        if(listener != null){
            listener.onItemClick(v, (int)v.getTag());
        }
    }

    /**
     * Read on each row tap, so it can be set or replaced after the list is shown; null turns
     * reporting off.
     */
    public void setListener(TagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public PartsBrandHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parts_brand, parent, false);
        view.setOnClickListener(this);
        PartsBrandHolder holder = new PartsBrandHolder(view, true);
        return holder;
    }

    @Override
    public void onBindViewHolder(PartsBrandHolder holder, int position, boolean isItem) {
        holder.itemView.setTag(position);
        PartsBrand brand = brands.get(position);
        // A new listener is installed on every bind, replacing the one from the holder's previous
        // row. The tap on the edit view is handled here and does not reach the row's onClick.
        holder.editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started with a bare intent without extras or FLAG_ACTIVITY_NEW_TASK, so the
                // Context passed to the constructor is expected to be an Activity.
                context.startActivity(new Intent(context, PartsBrandAddActivity.class));
            }
        });
    }

    // Holder for views that are not list items; its fields stay unbound.
    @Override
    public PartsBrandHolder getViewHolder(View view) {
        return new PartsBrandHolder(view, false);
    }

    public static class PartsBrandHolder extends RecyclerView.ViewHolder{
        TextView editText;

        /**
         * Only item holders look up the edit view; getViewHolder holders leave editText null.
         */
        public PartsBrandHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                editText = itemView.findViewById(R.id.tv_edit);
            }
        }
    }
}
