/*
 * Lists service items, each with its name, a line showing unit time and unit price, a description,
 * and an optional checkbox for picking the item. The checked state is stored on each ModifyItem,
 * so it survives scrolling and recycling. Each toggle writes the new state to the item and then
 * reports the row's current adapter position to the PositionListener. setCheckBoxHidden switches
 * every row to a form without the checkbox.
 */
package com.taldetor.carej.ui.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.entity.ModifyItem;
import com.taldetor.carej.listener.PositionListener;
import com.taldetor.carej.listener.TagClickListener;

import java.util.List;

/**
 * 施工item列表adapter
 *
 */
public class ModifyItemChoseAdapter extends BaseRecyclerAdapter<ModifyItemChoseAdapter.ModifyItemViewHolder>
        implements View.OnClickListener {
    public List<ModifyItem> modifyItems = null;
    private PositionListener checkedListener;
    /**
     * Read only during binding, so a change shows on screen only after the adapter is notified.
     */
    private boolean checkBoxHidden = false;

    private TagClickListener itemClickListener = null;

    public void setCheckBoxHidden(boolean checkBoxHidden) {
        this.checkBoxHidden = checkBoxHidden;
    }

    @Override

    public void onClick(View v) {
        if (itemClickListener != null) {
            // The Integer tag was put on this root view by onBindViewHolder.
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public ModifyItemChoseAdapter(Context context, List<ModifyItem> modifyItems) {
        this.modifyItems = modifyItems;
    }

    @Override
    public int getAdapterItemCount() {
        return modifyItems.size();
    }

    public void setOnItemCheckedListener(PositionListener listener) {
        this.checkedListener = listener;
    }

    @Override
    public ModifyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_modify_item_chose, parent, false);
        v.setOnClickListener(this);
        return new ModifyItemViewHolder(v, true);
    }

    @Override
    public void onBindViewHolder(ModifyItemViewHolder viewHolder, int position, boolean isItem) {
        // Refreshed on every bind so that clicks report the current position.
        viewHolder.itemView.setTag(position);
        // 绑定数据
        ModifyItem item = modifyItems.get(position);
        viewHolder.nameView.setText(item.getName());
        // The two values are joined by string conversion around " * ", so the line shows them as
        // text with an asterisk between.
        viewHolder.priceInfoView.setText(item.getUnitTime() + " * " + item.getUnitPrice());
        // A null or empty intro falls back to "无" after the description label.
        if (!TextUtils.isEmpty(item.getIntro())) {
            viewHolder.remarkView.setText("描述：" + item.getIntro());
        } else {
            viewHolder.remarkView.setText("描述：无");
        }
        // 是否显示选择框
        if (checkBoxHidden) {
            viewHolder.checkBox.setVisibility(View.GONE);
        } else {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            // 选择框回调
            viewHolder.checkBox.setOnCheckedChangeListener(null);
            viewHolder.checkBox.setChecked(item.isCheck());
            viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The listener writes to the item captured at this bind, but it reports
                    // getAdapterPosition, which reflects any later shifts in the list.
                    item.setCheck(isChecked);
                    if (checkedListener != null) {
                        checkedListener.select(viewHolder.getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public ModifyItemViewHolder getViewHolder(View itemView) {
        return new ModifyItemViewHolder(itemView, false);
    }

    public static class ModifyItemViewHolder extends RecyclerView.ViewHolder {

        TextView priceInfoView;
        TextView nameView;
        CheckBox checkBox;
        TextView remarkView;

        public ModifyItemViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                nameView = (TextView) view.findViewById(R.id.tv_name);
                priceInfoView = (TextView) view.findViewById(R.id.tv_price_info);
                remarkView = (TextView) view.findViewById(R.id.tv_remark);
                // All four views are found only when isItem is true; holders built through
                // getViewHolder leave them null.
                checkBox = (CheckBox) view.findViewById(R.id.cb_chose);
            }
        }
    }
}
