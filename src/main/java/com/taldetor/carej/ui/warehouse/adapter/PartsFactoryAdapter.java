/*
 * Lists parts factories, each row with an edit button that opens PartsFactoryAddActivity. Row taps
 * are reported by position through the adapter's onClick and the TagClickListener given to
 * setListener. The edit button bypasses that listener and starts the activity directly from the
 * stored Context.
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
import com.taldetor.carej.ui.warehouse.PartsFactoryAddActivity;
import com.taldetor.carej.ui.warehouse.entity.PartsFactory;

import java.util.List;

public class PartsFactoryAdapter extends BaseRecyclerAdapter<PartsFactoryAdapter.PartsFactoryHolder> implements View.OnClickListener{

    public List<PartsFactory> factories = null;
    private TagClickListener listener = null;
    /**
     * Used only to build and start the intent for PartsFactoryAddActivity from the edit button.
     */
    private Context context;

    public PartsFactoryAdapter(Context context, List<PartsFactory> factories){
        this.factories = factories;
        this.context = context;
    }

    @Override
    public int getAdapterItemCount(){
        return factories.size();
    }

    @Override
    public void onClick(View v) {
        if(listener != null){
            listener.onItemClick(v, (int)v.getTag());
        }
    }

    public void setListener(TagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public PartsFactoryHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parts_factory, parent, false);
        view.setOnClickListener(this);
        PartsFactoryHolder holder = new PartsFactoryHolder(view, true);
        return holder;
    }

    @Override
    public void onBindViewHolder(PartsFactoryHolder holder, int position, boolean isItem) {
        holder.itemView.setTag(position);
        final PartsFactory factory = factories.get(position);
        // Installed afresh on every bind, replacing the previous row's listener on a recycled
        // holder. The tap is consumed here, so the row's onClick does not fire.
        holder.editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started with a bare intent carrying no extras and no FLAG_ACTIVITY_NEW_TASK, so
                // the constructor's Context is expected to be an Activity.
                context.startActivity(new Intent(context, PartsFactoryAddActivity.class));
            }
        });
    }

    // Holder for views that are not list items; its fields stay unbound.
    @Override
    public PartsFactoryHolder getViewHolder(View view) {
        return new PartsFactoryHolder(view, false);
    }

    public static class PartsFactoryHolder extends RecyclerView.ViewHolder{
        TextView editText;

        /**
         * Only item holders look up the edit view; getViewHolder holders leave it null.
         */
        public PartsFactoryHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                editText = itemView.findViewById(R.id.tv_edit);
            }
        }
    }
}
