/*
 * Renders the service tasks of an order for CarModifyDetailActivity. Each row shows the task name,
 * remark, labour line, amount, technician and an account-type badge, together with a collapsible
 * nested list of parts driven by PartsAdapter and an edit button that opens OrderTaskEditDialog.
 * Three flags set before binding shape the rows: showPrice replaces prices with zero, allEditable
 * shows the edit button on every row and passes editability to the parts list, and creatorEditable
 * shows it only on tasks the current user created and works on as technician. The dialog is bound
 * to the task object, and its callback calls notifyDataSetChanged to redraw every row.
 */
package com.taldetor.carej.ui.common.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.dialog.OrderTaskEditDialog;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.entity.OrderModifyTask;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.util.MoneyFormatter;
import com.taldetor.carej.ui.common.CarModifyDetailActivity;

import java.util.List;

/**
 * 施工列表adapter
 *
 */
public class ModifyTaskAdapter extends BaseRecyclerAdapter<ModifyTaskAdapter.ModifyTaskViewHolder>
        implements View.OnClickListener {
    /**
     * Kept by reference; callers edit it and notify the adapter.
     */
    public List<OrderModifyTask> taskList = null;
    /**
     * Used as the context for nested layout managers, for each PartsAdapter and for the edit
     * dialog.
     */
    private CarModifyDetailActivity activity;
    private TagClickListener itemClickListener = null;

    // 是否显示价格
    private boolean showPrice = true;
    // 创建者可编辑自己参与的任务
    private boolean creatorEditable = false;
    // 可直接编辑任务
    private boolean allEditable;

    /**
     * Like the other two flags, this is read only in onBindViewHolder, so it must be set before
     * binding or be followed by a notify call.
     */
    public void setCreatorEditable(boolean creatorEditable) {
        this.creatorEditable = creatorEditable;
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public void setOnItemClickListener(TagClickListener listener) {
        itemClickListener = listener;
    }

    public ModifyTaskAdapter(CarModifyDetailActivity context, List<OrderModifyTask> modifyItems) {
        taskList = modifyItems;
        activity = context;
    }

    @Override
    public int getAdapterItemCount() {
        return taskList.size();
    }

    @Override
    public ModifyTaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_modify_item, parent, false);
        v.setOnClickListener(this);
        return new ModifyTaskViewHolder(v, true);
    }

    public void setAllEditable(boolean allEditable) {
        this.allEditable = allEditable;
    }

    @Override
    public void onBindViewHolder(ModifyTaskViewHolder viewHolder, final int position, boolean isItem) {
        // Rewritten each bind so that onClick reports the row's current position.
        viewHolder.itemView.setTag(position);
        // 绑定数据
        OrderModifyTask item = taskList.get(position);
        viewHolder.itemNameView.setText(item.getName());
        // A null or empty remark leaves only the label.
        viewHolder.remarkView.setText("备注：" + (TextUtils.isEmpty(item.getRemark()) ? "" : item.getRemark()));
        // With prices hidden the unit time is still formatted, but the unit price and the amount
        // become literal zeros: the line ends in "*0" and the amount reads "￥0".
        if (showPrice) {
            viewHolder.taskTimeView.setText("工时费 " + MoneyFormatter.format(item.getUnitTime()) + "*" + MoneyFormatter.format(item.getUnitPrice()));
            viewHolder.priceView.setText("￥" + MoneyFormatter.format(item.getAmount()));
        } else {
            viewHolder.taskTimeView.setText("工时费 " + MoneyFormatter.format(item.getUnitTime()) + "*" + "0");
            viewHolder.priceView.setText("￥0");
        }
        if (TextUtils.isEmpty(item.getJishi())) {
            viewHolder.technicianView.setText("技师：");
        } else {
            viewHolder.technicianView.setText("技师：" + item.getJishi());
        }
        // 账务类型处理
        if (TextUtils.isEmpty(item.getAccountTypeName())) {
            // An empty account type name gives the "客" badge. Otherwise the badge is the name's
            // first character, and its background is chosen by the account type code, with
            // unmatched codes getting the customer background.
            viewHolder.accountTypeView.setText("客");
        } else {
            viewHolder.accountTypeView.setText(item.getAccountTypeName().substring(0,1));
            // The switch reads getAccountType rather than the name; the name only supplies the
            // badge character.
            switch (item.getAccountType()) {
                case "AT_NB" : // 内部
                    viewHolder.accountTypeView.setBackgroundResource(R.drawable.text_account_type_neibu_bg);
                    break;
                case "AT_YC" : // 员车
                    viewHolder.accountTypeView.setBackgroundResource(R.drawable.text_account_type_yuanch_bg);
                    break;
                case "AT_LP" :
                    viewHolder.accountTypeView.setBackgroundResource(R.drawable.text_account_type_baoxian_bg);
                    break;
                default:
                    viewHolder.accountTypeView.setBackgroundResource(R.drawable.text_account_type_kehu_bg);
                    break;
            }
        }

        // 显示配件
        if (item.getServicingGoodsList() != null && item.getServicingGoodsList().size()> 0) {
            // 隐藏配件
            viewHolder.childListView.setVisibility(View.GONE);
            // Rows with parts start collapsed, with the up arrow shown. Expansion lives only in
            // the views' visibility, not in the task, so every rebind, including the one after an
            // edit, collapses the list again.
            viewHolder.dividerView.setVisibility(View.INVISIBLE);
            viewHolder.expandIcon.setVisibility(View.VISIBLE);
            viewHolder.expandIcon.setImageResource(R.drawable.ic_arrow_up);

            List<CarParts> list = item.getServicingGoodsList();
            viewHolder.childListView.setHasFixedSize(true);
            viewHolder.childListView.setNestedScrollingEnabled(false);
            // A fresh layout manager and PartsAdapter are made on each bind, so a recycled nested
            // list shows this task's parts with the current editable and price flags.
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            viewHolder.childListView.setLayoutManager(layoutManager);
            PartsAdapter partsAdapter = new PartsAdapter(activity,list);
            partsAdapter.setEditable(allEditable);
            partsAdapter.setShowPrice(showPrice);
            viewHolder.childListView.setAdapter(partsAdapter);
        } else {
            // Without parts, the icon is made invisible, so it keeps its space, and the list and
            // divider are hidden.
            viewHolder.childListView.setVisibility(View.GONE);
            viewHolder.dividerView.setVisibility(View.INVISIBLE);
            viewHolder.expandIcon.setVisibility(View.INVISIBLE);
        }
        // 显示\隐藏配件
        viewHolder.expandIcon.setOnClickListener(v -> {
            // The listener is set on every row, so this guard keeps the icon inert for tasks
            // without parts.
            if (item.getServicingGoodsList() == null || item.getServicingGoodsList().size() == 0) {
                return;
            }
            // Toggles on the current visibility. A visible list collapses, the divider is removed
            // and the up arrow returns; otherwise the list and divider are shown and the down
            // arrow is used.
            if (viewHolder.childListView.getVisibility() == View.VISIBLE) {
                viewHolder.childListView.setVisibility(View.GONE);
                viewHolder.dividerView.setVisibility(View.GONE);
                viewHolder.expandIcon.setImageResource(R.drawable.ic_arrow_up);
            } else {
                viewHolder.dividerView.setVisibility(View.VISIBLE);
                viewHolder.childListView.setVisibility(View.VISIBLE);
                viewHolder.expandIcon.setImageResource(R.drawable.ic_arrow_down);
            }
        });
        // 编辑项目
        if (allEditable) {
            viewHolder.editView.setOnClickListener(v -> {
                // The dialog gets the activity and a callback that redraws all rows after the task
                // is edited.
                OrderTaskEditDialog orderTaskEditDialog =
                        new OrderTaskEditDialog(activity, () -> notifyDataSetChanged());
                orderTaskEditDialog.bindTask(item);
                orderTaskEditDialog.show();
            });
            viewHolder.editView.setVisibility(View.VISIBLE);
        } else if (creatorEditable && item.getCreatedBy() == MyApp.getInstance().getUserInfo().getId() &&
                item.getJishiId().contains(String.valueOf(MyApp.getInstance().getUserInfo().getId()))) {
            // Reached only with creatorEditable set, when the task's creator equals the current
            // user's id and that id's decimal text occurs in getJishiId as a substring; user 12
            // with a jishiId of "3,12" qualifies.
            viewHolder.editView.setOnClickListener(v -> {
                OrderTaskEditDialog orderTaskEditDialog =
                        new OrderTaskEditDialog(activity, () -> notifyDataSetChanged());
                orderTaskEditDialog.bindTask(item);
                orderTaskEditDialog.show();
            });
            viewHolder.editView.setVisibility(View.VISIBLE);
        } else {
            // Hiding is needed because a recycled row may have shown the button for an earlier
            // task.
            viewHolder.editView.setVisibility(View.GONE);
        }


    }

    @Override
    public ModifyTaskViewHolder getViewHolder(View itemView) {
        return new ModifyTaskViewHolder(itemView, false);
    }

    public static class ModifyTaskViewHolder extends RecyclerView.ViewHolder {
        TextView itemNameView;
        TextView taskTimeView;
        TextView priceView;
        TextView remarkView;
        TextView technicianView;
        TextView accountTypeView;
        TextView editView;
        View dividerView;
        RecyclerView childListView;
        ImageView expandIcon;

        /**
         * With isItem false every field stays null, so only holders from onCreateViewHolder can be
         * bound.
         */
        public ModifyTaskViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                childListView = (RecyclerView) view.findViewById(R.id.rv_item_list);
                editView = (TextView) view.findViewById(R.id.tv_edit);
                itemNameView = (TextView) view.findViewById(R.id.tv_item_name);
                taskTimeView = (TextView) view.findViewById(R.id.tv_task_time);
                priceView = (TextView) view.findViewById(R.id.tv_price);
                technicianView = (TextView) view.findViewById(R.id.tv_technician);
                accountTypeView = (TextView) view.findViewById(R.id.tv_account_type);
                remarkView = (TextView) view.findViewById(R.id.tv_remark);
                expandIcon = (ImageView) view.findViewById(R.id.iv_info_show_hide);
                dividerView = view.findViewById(R.id.view_line);
            }
        }
    }
}
