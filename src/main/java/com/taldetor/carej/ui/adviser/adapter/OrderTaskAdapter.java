/*
 * Lists the work tasks of an order with technician names, a status badge, price, last repair,
 * elapsed time and a checkbox for selecting unfinished tasks. onBindViewHolder derives one status
 * from the comma-separated taskStatus: empty gives "未派工", several entries give "维修中" if any entry
 * is "维修中" and "已完工" otherwise, and a single entry is used as it stands. It then colours each
 * technician name by the matching entries of taskStatus and taskState. The checkbox writes its
 * state into the task and reports the position through the CheckListener set by setCheckListener.
 * Tasks with status "已完工" have their check cleared and their box hidden.
 */
package com.taldetor.carej.ui.adviser.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.fenmevia.qcodelib.utils.SpannableStringUtils;
import com.fenmevia.qcodelib.utils.TimeUtils;
import com.taldetor.carej.R;
import com.taldetor.carej.entity.OrderModifyTask;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.util.MoneyFormatter;

import java.util.Date;
import java.util.List;

public class OrderTaskAdapter extends BaseRecyclerAdapter<OrderTaskAdapter.OrderTaskHolder>
        implements View.OnClickListener {

    public static class OrderTaskHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView nameText, jishiText, statusText, usedTimeText, accountTypeText, priceText, lastModifyText;

        public OrderTaskHolder(View view, boolean isItemView) {
            super(view);
            if (isItemView) {
                checkBox = (CheckBox) view.findViewById(R.id.cb_chose);
                nameText = (TextView) view.findViewById(R.id.tv_name);
                jishiText = (TextView) view.findViewById(R.id.tv_jishi);
                statusText = (TextView) view.findViewById(R.id.tv_status);
                usedTimeText = (TextView) view.findViewById(R.id.tv_used_time);
                accountTypeText = (TextView) view.findViewById(R.id.tv_account_type);
                priceText = (TextView) view.findViewById(R.id.tv_task_price);
                lastModifyText = (TextView) view.findViewById(R.id.tv_last_modify);
            }
        }
    }


    /**
     * Held by reference; the checkbox listener writes checked flags straight into these task
     * objects.
     */
    public List<OrderModifyTask> items = null;

    private TagClickListener clickListener = null;

    /**
     * Used only to resolve the colour resources for the status badge.
     */
    private Context context;

    /**
     * The field is read when a box changes, so a listener set after binding still receives later
     * changes.
     */
    public void setCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    private CheckListener checkListener;

    /**
     * The context is stored here and must be able to resolve the R.color resources used for the
     * badge.
     */
    public OrderTaskAdapter(Context context, List<OrderModifyTask> data) {
        items = data;
        this.context = context;
    }

    // number of data items
    @Override
    public int getAdapterItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null)
            clickListener.onItemClick(v, (Integer) v.getTag());
    }

    // creates the holder for a list item
    @Override
    public OrderTaskHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_item_job, parent, false);
        view.setOnClickListener(this);
        OrderTaskHolder holder = new OrderTaskHolder(view, true);

        return holder;
    }

    // binds the data item at the given position
    @Override
    public void onBindViewHolder(OrderTaskHolder holder, int position, boolean isItem) {
        // The tag is refreshed each bind for onClick.
        holder.itemView.setTag(position);

        OrderModifyTask orderModifyTask = items.get(position);

        holder.nameText.setText(orderModifyTask.getName());
        holder.accountTypeText.setText(orderModifyTask.getAccountTypeName());
        holder.priceText.setText("价格：" + MoneyFormatter.format(orderModifyTask.getAmount()));
        // Only the first history entry is shown, as its createdTime followed by " 里程：" and its
        // initMil; a null or empty history leaves the bare "上次维修：" label.
        String lastModifyContent = "上次维修：";
        if (orderModifyTask.getHistoryList() != null && orderModifyTask.getHistoryList().size() > 0) {
            lastModifyContent += orderModifyTask.getHistoryList().get(0).createdTime + " 里程：" + orderModifyTask.getHistoryList().get(0).initMil;
        }
        holder.lastModifyText.setText(lastModifyContent);

        // This default holds only when taskStatus is empty; the checks below compare status with
        // "已完工" to choose between the checkbox and the hidden box.
        String status = "未派工";
        if (TextUtils.isEmpty(orderModifyTask.getTaskStatus())) {
            status = "未派工";
            holder.statusText.setText(status);
            holder.statusText.setBackgroundColor(context.getResources().getColor(R.color.text_blue));
            holder.jishiText.setText("技师：");
        } else {
            // The three comma lists are read in parallel by index, so entry i of jishi, taskStatus
            // and taskState describe one technician, and jishi and taskState need at least as many
            // entries as taskStatus; for example, "维修中,已完工" yields status "维修中".
            if (orderModifyTask.getTaskStatus().contains(",")) {
                String[] jishis = orderModifyTask.getJishi().split(",");
                String[] statusArray = orderModifyTask.getTaskStatus().split(",");
                String[] techStates = orderModifyTask.getTaskState().split(",");
                // the task is in repair while any technician is, otherwise it is finished
                status = "已完工";
                for (String s : statusArray) {
                    if (s.equals("维修中")) {
                        status = "维修中";
                        break;
                    }
                }
                // Each name's colour is chosen from its own entries: "已完工" takes precedence over
                // state "S1", and any other combination gets the same colour as the "技师：" prefix.
                SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder("技师：")
                        .setForegroundColor(Color.parseColor("#222222"));
                for (int i = 0; i < statusArray.length; i++) {
                    String jishi = jishis[i];
                    boolean jcwg = statusArray[i].equals("已完工");
                    boolean startWork = techStates[i].equals("S1");
                    builder.append(jishi);
                    if (jcwg)
                        builder.setForegroundColor(Color.parseColor("#14BE18"));
                    else if (startWork) {
                        builder.setForegroundColor(Color.parseColor("#FF9800"));
                    } else
                        builder.setForegroundColor(Color.parseColor("#222222"));
                    // A comma goes between names but not after the last, so two names A and B read
                    // "技师：A,B".
                    if (i != statusArray.length - 1) {
                        builder.append(",")
                                .setForegroundColor(Color.parseColor("#222222"));
                    }
                }
                holder.jishiText.setText(builder.create());

            } else {
                // A single technician uses the stored status directly and follows the same colour
                // precedence as the multi-entry branch.
                status = orderModifyTask.getTaskStatus();
                SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder("技师：")
                        .setForegroundColor(Color.parseColor("#222222"));
                builder.append(orderModifyTask.getJishi());
                if (orderModifyTask.getTaskStatus().equals("已完工"))
                    builder.setForegroundColor(Color.parseColor("#14BE18"));
                else if (orderModifyTask.getTaskState().equals("S1")) {
                    builder.setForegroundColor(Color.parseColor("#FF9800"));
                } else
                    builder.setForegroundColor(Color.parseColor("#222222"));
                holder.jishiText.setText(builder.create());
            }
            holder.statusText.setText(status);
            // "维修中" gets the text_yellow background, and every other non-empty status, "已完工"
            // included, gets text_green.
            if (status.equals("维修中"))
                holder.statusText.setBackgroundColor(context.getResources().getColor(R.color.text_yellow));
            else
                holder.statusText.setBackgroundColor(context.getResources().getColor(R.color.text_green));
        }

        // The elapsed time here runs from updatedTime to now, and an empty span shows "耗时：0分";
        // both branches below then set the same text again, measured from createdTime.
        if (orderModifyTask.getUpdatedTime() != null) {
            String timeString = TimeUtils.getFitTimeSpan(orderModifyTask.getUpdatedTime(), new Date(), 3);
            if (TextUtils.isEmpty(timeString))
                holder.usedTimeText.setText("耗时：0分");
            else
                holder.usedTimeText.setText("耗时：" + timeString);
        } else
            holder.usedTimeText.setText("耗时：0分");

        // Only tasks not in "已完工" can be selected.
        if (!status.equals("已完工")) {
            holder.checkBox.setVisibility(View.VISIBLE);
            // Removing the old listener first matters because setChecked fires it, which would
            // otherwise write this row's state into the previously bound task and report a wrong
            // position.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(orderModifyTask.isChecked());
            // The lambda captures this task and position, updating the task's flag before
            // notifying checkListener.
            holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                orderModifyTask.setChecked(isChecked);
                if (checkListener != null)
                    checkListener.onCheckChanged(position, isChecked);
            });
            // An unfinished task's time runs from createdTime to now, so the text grows each time
            // the row is rebound.
            Date now = new Date();
            Date claimTime = orderModifyTask.getCreatedTime();
            if (claimTime != null) {
                String process = TimeUtils.getFitTimeSpan(claimTime, now, 3);
                if (TextUtils.isEmpty(process))
                    holder.usedTimeText.setText("耗时：0分");
                else
                    holder.usedTimeText.setText("耗时：" + process);
            } else
                holder.usedTimeText.setText("耗时：0分");

        } else {
            // INVISIBLE keeps the box's layout space, and clearing the flag ensures a completed
            // task never stays selected.
            holder.checkBox.setVisibility(View.INVISIBLE);
            holder.checkBox.setOnCheckedChangeListener(null);
            orderModifyTask.setChecked(false);

            // A completed task is measured from createdTime to updatedTime, and a missing
            // updatedTime falls back to now.
            Date endTime = orderModifyTask.getUpdatedTime();
            Date claimTime = orderModifyTask.getCreatedTime();

            if (endTime == null) {
                endTime = new Date();
            }

            if (claimTime != null) {
                String process = TimeUtils.getFitTimeSpan(claimTime, endTime, 3);
                if (TextUtils.isEmpty(process))
                    holder.usedTimeText.setText("耗时：0分");
                else
                    holder.usedTimeText.setText("耗时：" + process);
            } else
                holder.usedTimeText.setText("耗时：0分");
        }

    }

    // holder for a view that is not a list item
    @Override
    public OrderTaskHolder getViewHolder(View footer) {
        // Footer holders have no checkbox or text fields.
        return new OrderTaskHolder(footer, false);
    }

    /**
     * Called after the task's own checked flag has been updated, with the row position and the new
     * state.
     */
    public interface CheckListener {
        void onCheckChanged(int position, boolean checked);
    }
}
