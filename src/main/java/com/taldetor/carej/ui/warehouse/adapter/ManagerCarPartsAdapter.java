/*
 * Lists car parts for a management screen, each row showing an image, a name and an info line.
 * onCreateViewHolder inflates the row and registers the adapter as its click handler.
 * onBindViewHolder fills the row, tags it with its position and loads the part image through
 * ImageLoader using the stored Context. onClick reports the tagged index to the listener given to
 * setListener. The parts list is held as passed and read directly on every count and bind.
 */
package com.taldetor.carej.ui.warehouse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.common.ImageLoader;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.listener.TagClickListener;

import java.util.List;

public class ManagerCarPartsAdapter extends BaseRecyclerAdapter<ManagerCarPartsAdapter.ManagerCarPartsHolder> implements View.OnClickListener {

    public List<CarParts> parts = null;
    private TagClickListener listener = null;
    /**
     * Used only as the Context argument to ImageLoader.loadImage during binding.
     */
    private Context context;

    public ManagerCarPartsAdapter(Context context, List<CarParts> parts){
        this.parts = parts;
        this.context = context;
    }

    @Override
    public int getAdapterItemCount(){
        return parts.size();
    }

    @Override
    public void onClick(View v) {
        if(listener != null){
            listener.onItemClick(v, (int)v.getTag());
        }
    }

    /**
     * May be called at any time, because onClick reads the field on each tap; passing null stops
     * row taps from being reported.
     */
    public void setListener(TagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ManagerCarPartsHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manager_car_parts, parent, false);
        view.setOnClickListener(this);
        ManagerCarPartsHolder holder = new ManagerCarPartsHolder(view, true);
        return holder;
    }

    @Override
    public void onBindViewHolder(ManagerCarPartsHolder holder, int position, boolean isItem) {
        holder.itemView.setTag(position);
        CarParts part = parts.get(position);
        holder.nameText.setText(part.getName());
        // A null or empty barcode becomes "", so the line still starts with the separator space.
        // For example, barcode null, models "A" and origin "B" give " A B". Models and origin are
        // concatenated as returned.
        holder.infoText.setText((TextUtils.isEmpty(part.getBarCode()) ? "" : part.getBarCode()) + " " + part.getApplyModels() + " " + part.getPlaceOrigin());
        // Loaded on every bind because a recycled holder may still show the previous part's
        // picture.
        ImageLoader.loadImage(context, holder.picView, part.getPath());
    }

    // Holder for views that are not list items; its fields stay unbound.
    @Override
    public ManagerCarPartsHolder getViewHolder(View view) {
        return new ManagerCarPartsHolder(view, false);
    }

    public static class ManagerCarPartsHolder extends RecyclerView.ViewHolder{

        ImageView picView;
        TextView nameText;
        TextView infoText;

        public ManagerCarPartsHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                picView = itemView.findViewById(R.id.iv_parts);
                nameText = itemView.findViewById(R.id.tv_name);
                infoText = itemView.findViewById(R.id.tv_parts_info);
            }
        }
    }
}
