/*
 * Lists order modify tasks, one row per OrderModifyTask, showing its creation date, car number,
 * item name, formatted amount, account type text and last repair time. A click on a row goes to
 * onClick, which passes the view and its tagged position to the TagClickListener supplied through
 * setTagClickListener. With no listener set, clicks are ignored. The task list is kept by
 * reference and is only read here.
 */
package com.taldetor.carej.ui.technician.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevia.qcodelib.utils.TimeUtils;
import com.taldetor.carej.R;
import com.taldetor.carej.entity.OrderModifyTask;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.util.MoneyFormatter;

import java.util.List;

public class ModifyTaskAdapter extends com.andview.refreshview.recyclerview.BaseRecyclerAdapter<ModifyTaskAdapter.ModifyTaskViewHolder> implements View.OnClickListener {

    public List<OrderModifyTask> taskList=null;
    private TagClickListener tagClickListener =null;

    public ModifyTaskAdapter(Context context, List<OrderModifyTask> taskList) {
        this.taskList=taskList;
    }

    @Override
    public int getAdapterItemCount() {
        return taskList.size();
    }


    @Override
    public void onClick(View v) {
        // The cast relies on onBindViewHolder having tagged the row with an Integer position.
        if (tagClickListener !=null){
            tagClickListener.onItemClick(v,(int)v.getTag());
        }
    }

    public void setTagClickListener(TagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    @Override
    public ModifyTaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_modify_task, parent, false);
        // Routes every row click through this adapter's onClick.
        view.setOnClickListener(this);
        return new ModifyTaskViewHolder(view, true);
    }


    @Override
    public void onBindViewHolder(final ModifyTaskViewHolder holder, int position, boolean isItem) {
        // The position is re-tagged on every bind so that recycled rows report their current index
        // to onClick.
        holder.itemView.setTag(position);

        OrderModifyTask task = taskList.get(position);
        // The date is formatted as year-month-day only, so the time of day is not shown.
        holder.timeView.setText(TimeUtils.date2String(task.getCreatedTime(),"yyyy-MM-dd"));
        holder.carNoView.setText(task.getCarNumber());
        holder.taskNameView.setText(task.getItemName());
        holder.taskPriceView.setText("价格："+MoneyFormatter.format(task.getAmount()));
        holder.accountTypeView.setText(task.getAccountTypeText());
        // The value is appended exactly as getLastWxTime returns it, with no date formatting.
        holder.lastModifyView.setText("上次维修:"+task.getLastWxTime());


    }

    @Override
    public ModifyTaskViewHolder getViewHolder(View view) {
        // Builds a holder without view lookups; its fields stay null.
        return new ModifyTaskViewHolder(view, false);
    }


    public static class ModifyTaskViewHolder extends RecyclerView.ViewHolder {

        //        状态
        TextView timeView;
        TextView carNoView;
        TextView taskNameView;
        TextView taskPriceView;
        TextView accountTypeView;
        TextView lastModifyView;

        public ModifyTaskViewHolder(View view, boolean isItem) {
            super(view);
            // Views are looked up only for real item rows created in onCreateViewHolder.
            if (isItem) {
                timeView = view.findViewById(R.id.tv_time);
                carNoView = view.findViewById(R.id.tv_car_no);
                taskNameView = view.findViewById(R.id.tv_task_name);
                taskPriceView = view.findViewById(R.id.tv_task_price);
                accountTypeView = view.findViewById(R.id.tv_account_type);
                lastModifyView = view.findViewById(R.id.tv_last_modify);
            }
        }
    }
}
