/*
 * Shows tasks that can be received as tappable rows giving car number, order number, creation
 * time, item name and remark. Selection is stored on each OrderModifyTask rather than in the
 * adapter, so it survives scrolling and recycling, and every bind draws the row background from
 * it. The check listener is optional; without it a tap still flips the flag and redraws the row.
 */
package com.taldetor.carej.ui.technician.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.fenmevia.qcodelib.utils.TimeUtils;
import com.taldetor.carej.R;
import com.taldetor.carej.entity.OrderModifyTask;
import com.taldetor.carej.listener.PositionListener;

import java.util.List;

/**
 * Adapter for the tasks that can be received. A tap flips the task's checked flag, redraws the
 * row and then reports the position to the check listener.
 */
public class CanReceiveTaskAdapter extends BaseRecyclerAdapter<CanReceiveTaskAdapter.CanReceiveTaskViewHolder> {

    /**
     * Public and held by reference, so tasks the caller adds or removes show once the caller
     * notifies the adapter; a null list fails in getAdapterItemCount.
     */
    public List<OrderModifyTask> tasks = null;
    private Context context;
    private PositionListener checkListener;

    public CanReceiveTaskAdapter(Context context, List<OrderModifyTask> tasks) {
        this.tasks = tasks;
        this.context = context;
    }

    @Override
    public int getAdapterItemCount() {
        return tasks.size();
    }

    public void setOnCheckListener(PositionListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public CanReceiveTaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_can_receive_task, parent, false);
        // Passing true makes the holder look up all row views; holders made with false in
        // getViewHolder have none.
        return new CanReceiveTaskViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(final CanReceiveTaskViewHolder holder, int position, boolean isItem) {
        OrderModifyTask task = tasks.get(position);
        holder.carNumberView.setText(task.getCarNumber());
        holder.orderNumberView.setText(task.getOrderNumber());
        holder.timeView.setText(TimeUtils.date2String(task.getCreatedTime()));
        holder.itemNameView.setText("项目名称：" + task.getItemName());
        // Both branches set text because a recycled row would otherwise keep the remark of the
        // task it showed before; an empty or null remark shows the bare label.
        if (!TextUtils.isEmpty(task.getRemark()))
            holder.remarkView.setText("备注信息：" + task.getRemark());
        else
            holder.remarkView.setText("备注信息：");

        // The background is set in both states on every bind for the same recycling reason, so a
        // reused row never shows another task's selection.
        if (task.isChecked()) {
            holder.rootView.setBackgroundResource(R.drawable.item_check_bg);
        } else {
            holder.rootView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        // The listener is replaced on each bind and captures this task, so a tap always flips the
        // task the row shows now.
        holder.rootView.setOnClickListener(v -> {
            task.setChecked(!task.isChecked());
            // The row is redrawn in place rather than through notifyItemChanged, so a tap does not
            // rebind the whole row.
            if (task.isChecked()) {
                holder.rootView.setBackgroundResource(R.drawable.item_check_bg);
            } else {
                holder.rootView.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            if (checkListener != null) {
                // The flag is flipped first, so the listener reads the new state from the list.
                checkListener.select(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public CanReceiveTaskViewHolder getViewHolder(View view) {
        return new CanReceiveTaskViewHolder(view, false);
    }

    public static class CanReceiveTaskViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootView;
        TextView carNumberView;
        TextView orderNumberView;
        TextView timeView;
        TextView itemNameView;
        TextView remarkView;

        public CanReceiveTaskViewHolder(View view, boolean isItem) {
            super(view);
            // Only item rows look up their children; with isItem false every field stays null.
            if (isItem) {
                rootView = view.findViewById(R.id.ll_root_view);
                carNumberView = view.findViewById(R.id.tv_car_number);
                orderNumberView = view.findViewById(R.id.tv_order_number);
                timeView = view.findViewById(R.id.tv_time);
                itemNameView = view.findViewById(R.id.tv_item_name);
                remarkView = view.findViewById(R.id.tv_remark);
            }
        }
    }
}
