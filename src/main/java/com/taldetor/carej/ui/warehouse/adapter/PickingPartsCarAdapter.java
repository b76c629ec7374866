/*
 * Lists PickingPartsCar entries as item_check_out_cars rows showing the car number, picked and
 * returned counts and a formatted amount. Each bind attaches three click handlers that open other
 * screens for that car. The receiver-detail text opens a detail screen, and the received and
 * returned sections both open CheckOutedPartsListActivity, told apart by the action extra (0 or
 * 1). All three intents carry orderNumber and carNumber and are started from the context given to
 * the constructor. A click on the whole row goes through the adapter's own onClick, which passes
 * the tagged position to clickListener when one is set.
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
import com.taldetor.carej.ui.warehouse.PickingPartsCarDetailActivity;
import com.taldetor.carej.ui.warehouse.entity.PickingPartsCar;

import java.util.List;

/**
 * 配件出库车辆列表适配器
 */

public class PickingPartsCarAdapter extends BaseRecyclerAdapter<PickingPartsCarAdapter.PickingPartsCarViewHolder> implements View.OnClickListener {
    /**
     * Held by reference; its size and contents are read on every count and bind.
     */
    public List<PickingPartsCar> items = null;
    private TagClickListener clickListener = null;

    private Context context;

    public PickingPartsCarAdapter(Context context, List<PickingPartsCar> modules) {
        super();
        this.items = modules;
        this.context = context;
    }

    public static class PickingPartsCarViewHolder extends RecyclerView.ViewHolder {
        TextView tvCarNo;

        /**
         * Only filled when isItem is true; holders from getViewHolder(View) have null fields.
         */
        TextView receiverDetailText;

        LinearLayout llReceived;
        TextView tvPickedNum;

        LinearLayout llReturned;
        TextView tvReturnedNum;
        TextView tvRMB;

        public PickingPartsCarViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                receiverDetailText = (TextView) itemView.findViewById(R.id.tv_receiver_detail);

                llReceived = (LinearLayout) itemView.findViewById(R.id.ll_received);
                llReturned = (LinearLayout) itemView.findViewById(R.id.ll_returned);

                tvCarNo = (TextView) itemView.findViewById(R.id.tv_car_no);
                tvPickedNum = (TextView) itemView.findViewById(R.id.tv_picked_num);
                tvReturnedNum = (TextView) itemView.findViewById(R.id.tv_returned_num);
                tvRMB = (TextView) itemView.findViewById(R.id.tv_rmb);
            }
        }
    }

    @Override
    public PickingPartsCarViewHolder onCreateViewHolder(ViewGroup parent, int headerViewType, boolean isHeader) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_check_out_cars, parent, false);
        // The adapter itself is the row click handler; the row position comes from the tag set in
        // onBindViewHolder.
        itemView.setOnClickListener(this);

        PickingPartsCarViewHolder viewHolder = new PickingPartsCarViewHolder(itemView, true);
        return viewHolder;
    }

    @Override
    public void onClick(final View v) {
        if (clickListener != null)
            clickListener.onItemClick(v, (Integer) v.getTag());
    }

    @Override
    public void onBindViewHolder(PickingPartsCarViewHolder holder, int position, boolean isItem) {
        // Stored for onClick, which casts this tag back to Integer.
        holder.itemView.setTag(position);

        PickingPartsCar car = items.get(position);
        holder.tvCarNo.setText(car.getCarNumber());
        // String.valueOf turns the counts into text; TextView.setText with a bare int would
        // instead look up a string resource with that id.
        holder.tvPickedNum.setText(String.valueOf(car.getNumReal()));
        holder.tvReturnedNum.setText(String.valueOf(car.getNumReturn()));
        holder.tvRMB.setText(MoneyFormatter.format(car.getAmount()));

        // The listeners are replaced on each bind and capture the car for this position, so a
        // recycled holder opens the screen for the car it now shows, not for a previous one.
        holder.receiverDetailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PickingPartsCarDetailActivity.class);
                intent.putExtra("orderNumber", car.getOrderNumber());
                intent.putExtra("carNumber", car.getCarNumber());
                context.startActivity(intent);
            }
        });

        holder.llReceived.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CheckOutedPartsListActivity.class);
                intent.putExtra("orderNumber", car.getOrderNumber());
                intent.putExtra("carNumber", car.getCarNumber());
                // Action 0 marks the received list; the returned section below sends 1 with the
                // same order and car numbers.
                intent.putExtra("action", 0);
                context.startActivity(intent);
            }
        });

        holder.llReturned.setOnClickListener(new View.OnClickListener() {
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
    public int getAdapterItemCount() {
        return items.size();
    }

    @Override
    public PickingPartsCarViewHolder getViewHolder(View view) {
        return new PickingPartsCarViewHolder(view, false);
    }
}
