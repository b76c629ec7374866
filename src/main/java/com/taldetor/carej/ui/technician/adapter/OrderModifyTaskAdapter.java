/*
 * Binds OrderModifyTask records to rows from item_tech_erwei_orderbl, filling in order number,
 * creation time, car number, state text, item name and remark. Row clicks go through onClick to
 * the TagClickListener given by setListener, with the row position kept in the view tag. The
 * constructor does not keep the context it is given.
 */
package com.taldetor.carej.ui.technician.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevia.qcodelib.utils.TimeUtils;
import com.taldetor.carej.R;
import com.taldetor.carej.entity.OrderModifyTask;
import com.taldetor.carej.listener.TagClickListener;

import java.util.List;

public class OrderModifyTaskAdapter extends com.andview.refreshview.recyclerview.BaseRecyclerAdapter<OrderModifyTaskAdapter.OrderModifyTaskViewHolder>
        implements View.OnClickListener {

    /**
     * Backing list that item count and binding read directly. It must be non-null, and callers
     * notify the adapter after changing it.
     */
    public List<OrderModifyTask> tasks = null;
    private TagClickListener listener = null;

    public OrderModifyTaskAdapter(Context context, List<OrderModifyTask> orderModifyTasks) {
        this.tasks = orderModifyTasks;
    }

    @Override
    public int getAdapterItemCount() {
        return tasks.size();
    }

    @Override
    public void onClick(View view) {
        // Ignored until setListener is called. The tag holds the Integer position written during
        // binding.
        if (listener != null) {
            listener.onItemClick(view, (Integer) view.getTag());
        }
    }

    public void setListener(TagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public OrderModifyTaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_tech_erwei_orderbl, parent, false);
        // One listener serves every row, and rows are told apart by their tag.
        itemView.setOnClickListener(this);
        return new OrderModifyTaskViewHolder(itemView, true);
    }

    @Override
    public void onBindViewHolder(OrderModifyTaskViewHolder viewHolder, int position, boolean isItem) {
        // Updated on each bind so that recycled views report their current position.
        viewHolder.itemView.setTag(position);

        OrderModifyTask task = tasks.get(position);
        viewHolder.orderNumber.setText(task.getOrderNumber());
        // Uses the single-argument form, so the date pattern comes from TimeUtils rather than this
        // adapter.
        viewHolder.time.setText(TimeUtils.date2String(task.getCreatedTime()));
        viewHolder.carNumber.setText(task.getCarNumber());
        viewHolder.status.setText(task.getStateText());
        viewHolder.itemName.setText("项目名称：" + task.getServicingItemName());
        // A null or empty remark shows only the label, so a recycled row never keeps an earlier
        // remark.
        if (!TextUtils.isEmpty(task.getRemark()))
            viewHolder.remark.setText("备注信息：" + task.getRemark());
        else
            viewHolder.remark.setText("备注信息：");
    }

    @Override
    public OrderModifyTaskViewHolder getViewHolder(View view) {
        return new OrderModifyTaskViewHolder(view, false);
    }


    /**
     * Holds a row's views; with isItem false, as getViewHolder passes, they stay null.
     */
    public static class OrderModifyTaskViewHolder extends RecyclerView.ViewHolder {

        private TextView orderNumber;
        private TextView time;
        private TextView carNumber;
        private TextView status;
        private TextView itemName;
        private TextView remark;

        public OrderModifyTaskViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                orderNumber = (TextView) itemView.findViewById(R.id.tv_order_number);
                time = (TextView) itemView.findViewById(R.id.tv_time);
                carNumber = (TextView) itemView.findViewById(R.id.tv_car_number);
                status = (TextView) itemView.findViewById(R.id.tv_status);
                itemName = (TextView) itemView.findViewById(R.id.tv_item_name);
                remark = (TextView) itemView.findViewById(R.id.tv_remark);
            }
        }
    }

}
