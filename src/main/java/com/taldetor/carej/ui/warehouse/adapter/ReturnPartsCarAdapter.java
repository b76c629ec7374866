/*
 * Lists PickingPartsCar entries, one row per car, showing its car number, received and returned
 * counts and formatted amount. Each row offers three taps that open another screen, each passing
 * the car's order number and car number as extras. The return-part text opens the return-parts
 * detail screen. The received area opens the checked-out parts list with an "action" extra of 0,
 * and the returned area opens the same list with 1. The stored Context launches all three
 * activities.
 */
package com.taldetor.carej.ui.warehouse.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.util.MoneyFormatter;
import com.taldetor.carej.ui.warehouse.CheckOutedPartsListActivity;
import com.taldetor.carej.ui.warehouse.ReturnPartsCarDetailActivity;
import com.taldetor.carej.ui.warehouse.entity.PickingPartsCar;

import java.util.List;

public class ReturnPartsCarAdapter extends BaseRecyclerAdapter<ReturnPartsCarAdapter.ReturnPartsCarHolder> implements View.OnClickListener {
    /**
     * Shared with the caller by reference and read by size() for the item count, so it must not be
     * null.
     */
    public List<PickingPartsCar> pickingCars = null;
    private TagClickListener itemClickListener = null;

    /**
     * Used to start activities. Because the intents carry no new-task flag, this is expected to be
     * an Activity context.
     */
    private Context context;

    public ReturnPartsCarAdapter(Context context, List<PickingPartsCar> pickingCars) {
        this.pickingCars = pickingCars;
        this.context = context;
    }

    @Override
    public int getAdapterItemCount() {
        return pickingCars.size();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public ReturnPartsCarHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean hasHeader) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_return_parts_cars, parent, false);
        v.setOnClickListener(this);
        return new ReturnPartsCarHolder(v, true);
    }

    @Override
    public void onBindViewHolder(ReturnPartsCarHolder holder, int position, boolean hasHeader) {
        // Stored so the row-level onClick can read the position back.
        holder.itemView.setTag(position);

        // Final so the three click listeners below capture this car. The listeners are set anew on
        // every bind because recycled views would otherwise open the previous car's screens.
        final PickingPartsCar car = pickingCars.get(position);
        holder.carNoText.setText(car.getCarNumber());
        holder.pickedNumText.setText(String.valueOf(car.getNumReal()));
        holder.returnedNumText.setText(String.valueOf(car.getNumReturn()));
        holder.rmbText.setText(MoneyFormatter.format(car.getAmount()));

        holder.returnPartText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ReturnPartsCarDetailActivity.class);
                intent.putExtra("orderNumber", car.getOrderNumber());
                intent.putExtra("carNumber", car.getCarNumber());
                context.startActivity(intent);
            }
        });
        holder.receivedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CheckOutedPartsListActivity.class);
                intent.putExtra("orderNumber", car.getOrderNumber());
                intent.putExtra("carNumber", car.getCarNumber());
                // Action 0 marks the received area; the returned area below sends 1, and the two
                // intents are otherwise identical.
                intent.putExtra("action", 0);
                context.startActivity(intent);
            }
        });
        holder.returnedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CheckOutedPartsListActivity.class);
                intent.putExtra("orderNumber", car.getOrderNumber());
                intent.putExtra("carNumber", car.getCarNumber());
                intent.putExtra("action", 1);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public ReturnPartsCarHolder getViewHolder(View v) {
        return new ReturnPartsCarHolder(v, false);
    }

    public static class ReturnPartsCarHolder extends RecyclerView.ViewHolder {

        TextView returnPartText;
        LinearLayout receivedLayout;
        LinearLayout returnedLayout;
        TextView carNoText;
        TextView pickedNumText;
        TextView returnedNumText;
        TextView rmbText;

        public ReturnPartsCarHolder(View v, boolean hasChild) {
            super(v);
            // Child views are looked up only when hasChild is true; holders from getViewHolder
            // leave them null and cannot be bound.
            if (hasChild) {
                returnPartText = (TextView) v.findViewById(R.id.tv_return_part);
                receivedLayout = (LinearLayout) v.findViewById(R.id.ll_received);
                returnedLayout = (LinearLayout) v.findViewById(R.id.ll_returned);
                carNoText = (TextView) v.findViewById(R.id.tv_car_no);
                pickedNumText = (TextView) v.findViewById(R.id.tv_picked_num);
                returnedNumText = (TextView) v.findViewById(R.id.tv_returned_num);
                rmbText = (TextView) v.findViewById(R.id.tv_rmb);
            }
        }
    }
}
