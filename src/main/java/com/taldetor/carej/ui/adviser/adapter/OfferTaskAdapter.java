/*
 * Shows the offer line items of CarOfferActivity and routes each row's buttons back to that
 * activity. Edit passes the row position to editTask, and delete passes the task object to
 * deleteTask. History opens an ItemHistoryDialog over the task's history list, or shows a toast
 * when the list is null or empty. onBindViewHolder also fills the name, a one-character
 * account-type badge, labour time times unit price, fixed zero material figures and a total equal
 * to the amount. The row tag carries the position for onClick, which forwards it only when
 * clickListener is non-null.
 */
package com.taldetor.carej.ui.adviser.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.fenmevia.qcodelib.utils.ToastUtil;
import com.taldetor.carej.R;
import com.taldetor.carej.entity.OrderModifyTask;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.adviser.CarOfferActivity;
import com.taldetor.carej.ui.adviser.offer.ItemHistoryDialog;
import com.taldetor.carej.util.MoneyFormatter;

import java.util.List;

public class OfferTaskAdapter extends BaseRecyclerAdapter<OfferTaskAdapter.OfferTaskHolder>
        implements View.OnClickListener {

    public static class OfferTaskHolder extends RecyclerView.ViewHolder {
        TextView editButton, deleteButton, historyButton, accountTypeText, nameText, totalText, timeInfoText, timeRmbText,
                materialInfoText, materialRmbText;

        /**
         * Non-item views skip every lookup, leaving all the button and text fields null.
         */
        public OfferTaskHolder(View view, boolean isItemView) {
            super(view);
            if (isItemView) {
                editButton = (TextView) view.findViewById(R.id.tv_edit);
                deleteButton = (TextView) view.findViewById(R.id.tv_delete);
                historyButton = (TextView) view.findViewById(R.id.tv_history);
                accountTypeText = (TextView) view.findViewById(R.id.tv_account_type);
                nameText = (TextView) view.findViewById(R.id.tv_name);
                totalText = (TextView) view.findViewById(R.id.tv_total_rmb);
                timeInfoText = (TextView) view.findViewById(R.id.tv_time_info);
                timeRmbText = (TextView) view.findViewById(R.id.tv_time_rmb);
                materialInfoText = (TextView) view.findViewById(R.id.tv_material_info);
                materialRmbText = (TextView) view.findViewById(R.id.tv_material_rmb);
            }
        }
    }


    /**
     * Held by reference from the constructor; getAdapterItemCount and onBindViewHolder read it
     * directly.
     */
    public List<OrderModifyTask> items = null;
    private TagClickListener clickListener = null;
    /**
     * Receives the edit and delete callbacks and serves as the context for the toast and the
     * history dialog.
     */
    private CarOfferActivity activity;

    public OfferTaskAdapter(CarOfferActivity context, List<OrderModifyTask> data) {
        items = data;
        this.activity = context;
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
    public OfferTaskHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_item_offer, parent, false);
        view.setOnClickListener(this);
        OfferTaskHolder holder = new OfferTaskHolder(view, true);

        return holder;
    }

    // binds the data item at the given position
    @Override
    public void onBindViewHolder(OfferTaskHolder holder, int position, boolean isItem) {
        // The tag is refreshed on each bind so that onClick reports the position currently shown.
        holder.itemView.setTag(position);

        OrderModifyTask orderModifyTask = items.get(position);

        // Every bind installs fresh listeners, replacing those left by the row this recycled view
        // showed before; edit gets the bound position while delete gets the task object itself.
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.editTask(position);
            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.deleteTask(orderModifyTask);
            }
        });

        holder.nameText.setText(orderModifyTask.getName());
        // The badge is the first character of the account type name, so a name like "保险" shows
        // "保"; a null or empty name falls back to "客", and the non-empty check keeps substring(0,
        // 1) in range.
        if (TextUtils.isEmpty(orderModifyTask.getAccountTypeName())) {
            holder.accountTypeText.setText("客");
        } else {
            holder.accountTypeText.setText(orderModifyTask.getAccountTypeName().substring(0, 1));
        }
        // For example, unit time 2 and unit price 100 give "工时费 " + format(2) + "H * " +
        // format(100).
        holder.timeInfoText.setText("工时费 " + MoneyFormatter.format(orderModifyTask.getUnitTime()) + "H * " + MoneyFormatter.format(orderModifyTask.getUnitPrice()));
        // The material line and its amount are constant text; the total repeats the task amount,
        // so it always equals the labour amount.
        holder.materialInfoText.setText("材料费用 0项0件");
        holder.timeRmbText.setText(MoneyFormatter.format(orderModifyTask.getAmount()));
        holder.materialRmbText.setText("0");
        holder.totalText.setText(MoneyFormatter.format(orderModifyTask.getAmount()));


        // A null or empty history list shows "无维修历史" and returns before any dialog is built.
        holder.historyButton.setOnClickListener(view -> {
            if (orderModifyTask.getHistoryList() == null || orderModifyTask.getHistoryList().size() == 0) {
                ToastUtil.showToast(activity, "无维修历史");
                return;
            }
            ItemHistoryDialog dialog = new ItemHistoryDialog(activity, orderModifyTask.getHistoryList());
            dialog.show();
        });
    }

    // holder for a view that is not a list item
    @Override
    public OfferTaskHolder getViewHolder(View footer) {
        // Footer holders are built without the row's views.
        return new OfferTaskHolder(footer, false);
    }


}
