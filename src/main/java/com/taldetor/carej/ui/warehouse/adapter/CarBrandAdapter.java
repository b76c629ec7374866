/*
 * Lists car brands in a RecyclerView through the pull-to-refresh library's BaseRecyclerAdapter,
 * inflating one row layout per brand. Binding stores each row's position as its view tag. The
 * adapter is itself the row click handler: it reads that tag back and passes the index to a
 * TagClickListener when one is held.
 */
package com.taldetor.carej.ui.warehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.entity.CarBrand;
import com.taldetor.carej.listener.TagClickListener;

import java.util.List;

public class CarBrandAdapter extends BaseRecyclerAdapter<CarBrandAdapter.CarBrandHolder> implements View.OnClickListener {

    /**
     * Held as passed in, not copied, so getAdapterItemCount and onBindViewHolder read the caller's
     * current list on every call; the list must be non-null before the RecyclerView asks for a
     * count.
     */
    public List<CarBrand> carBrands = null;
    private TagClickListener listener = null;

    public CarBrandAdapter(Context context, List<CarBrand> carBrands){
        this.carBrands = carBrands;
    }

    @Override
    public int getAdapterItemCount(){
        return carBrands.size();
    }

    @Override
    public void onClick(View v) {
        if(listener != null){
            // setTag(position) boxed the index as an Integer, so this cast unboxes it back to the
            // row's bound position.
            listener.onItemClick(v, (int)v.getTag());
        }
    }

    @Override
    public CarBrandHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parts_car_brand, parent, false);
        view.setOnClickListener(this);
        CarBrandHolder holder = new CarBrandHolder(view, true);
        return holder;
    }

    @Override
    public void onBindViewHolder(CarBrandHolder holder, int position, boolean isItem) {
        // The tag is the only link from a clicked row to its index, so it must be set on every
        // bind, including for recycled holders.
        holder.itemView.setTag(position);
        CarBrand brand = carBrands.get(position);
    }

    @Override
    public CarBrandHolder getViewHolder(View view) {
        return new CarBrandHolder(view, false);
    }

    public static class CarBrandHolder extends RecyclerView.ViewHolder{
        public CarBrandHolder(View itemView, boolean isItem) {
            super(itemView);
        }
    }
}
