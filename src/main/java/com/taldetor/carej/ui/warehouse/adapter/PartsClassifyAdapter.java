/*
 * Lists parts classifications, each row with a name and a delete icon. Two optional listeners
 * split the taps. The row-level TagClickListener receives the position read from the row tag. The
 * delete icon hands the PartsClassify object itself to a ClassifyListener set through
 * setClassifyListener. Both are checked for null at tap time, so either can be set or swapped
 * after the list is shown.
 */
package com.taldetor.carej.ui.warehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.warehouse.entity.PartsClassify;

import java.util.List;

public class PartsClassifyAdapter extends BaseRecyclerAdapter<PartsClassifyAdapter.PartsClassifyHolder> implements View.OnClickListener {

    public List<PartsClassify> classifies = null;
    private TagClickListener listener = null;
    /**
     * Kept apart from listener so that icon taps can be told from row taps; it receives the item,
     * not its index.
     */
    private ClassifyListener classifyListener = null;

    public PartsClassifyAdapter(Context context, List<PartsClassify> classifies){
        this.classifies = classifies;
    }

    @Override
    public int getAdapterItemCount(){
        return classifies.size();
    }

    @Override
    public void onClick(View v) {
        if(listener != null){
            listener.onItemClick(v, (int)v.getTag());
        }
    }

    public void setClassifyListener(ClassifyListener classifyListener) {
        this.classifyListener = classifyListener;
    }

    public void setListener(TagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public PartsClassifyHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parts_classify, parent, false);
        view.setOnClickListener(this);
        PartsClassifyHolder holder = new PartsClassifyHolder(view, true);
        return holder;
    }

    @Override
    public void onBindViewHolder(PartsClassifyHolder holder, int position, boolean isItem) {
        holder.itemView.setTag(position);
        // Declared final so the icon listener below captures this row's item; a rebind of a
        // recycled holder replaces that listener.
        final PartsClassify classify = classifies.get(position);
        holder.nameText.setText(classify.getName());
        // The icon has its own click listener, so it consumes the tap and the row-level onClick
        // does not also fire.
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read when the tap happens, not at bind time, so a listener set later still
                // applies to rows already on screen.
                if (classifyListener != null) {
                    classifyListener.onClassifySelected(classify);
                }
            }
        });
    }

    // Holder for views that are not list items; its fields stay unbound.
    @Override
    public PartsClassifyHolder getViewHolder(View view) {
        return new PartsClassifyHolder(view, false);
    }

    /**
     * Fired only from the delete icon in onBindViewHolder, with the PartsClassify bound to that
     * row.
     */
    public static interface ClassifyListener{
        public void onClassifySelected(PartsClassify classify);
    }

    public static class PartsClassifyHolder extends RecyclerView.ViewHolder{

        ImageView deleteView;
        TextView nameText;

        public PartsClassifyHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                deleteView = itemView.findViewById(R.id.iv_delete);
                nameText = itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
