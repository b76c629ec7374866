/*
 * Binds a list of CarParts to RecyclerView rows built on the refresh library's
 * BaseRecyclerAdapter, showing name, price, drawing number, warehouse, stock, available quantity
 * and state for each part. Every row view carries its bind-time position as a tag, and onClick
 * hands that position to an optional TagClickListener. Rows whose state is "C0" show edit and
 * delete actions that call back into the owning PickingPartsCarDetailActivity. That activity also
 * supplies the resources for the unchecked background.
 */
package com.taldetor.carej.ui.warehouse.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.warehouse.PickingPartsCarDetailActivity;

import java.util.List;

public class PickingPartsDetailAdapter extends BaseRecyclerAdapter<PickingPartsDetailAdapter.PickingPartsDetailHolder> implements View.OnClickListener {
    /**
     * Held by reference, not copied, so the activity's later changes to this list appear once it
     * notifies the adapter. It must not be null, because the item count calls size() on it.
     */
    public List<CarParts> carParts = null;
    private TagClickListener itemClickListener = null;

    private PickingPartsCarDetailActivity activity;

    public PickingPartsDetailAdapter(PickingPartsCarDetailActivity activity, List<CarParts> carParts) {
        this.carParts = carParts;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The tag is the Integer set in onBindViewHolder, so the cast yields the row's
            // position as of its last bind.
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public int getAdapterItemCount() {
        return carParts.size();
    }

    public void setOnItemClickListener(TagClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public PickingPartsDetailHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean hasHeader) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picking_part_detail, parent, false);
        // The adapter itself is the click handler for every row, which is why each bind must
        // refresh the position tag.
        v.setOnClickListener(this);
        return new PickingPartsDetailHolder(v, true);
    }

    @Override
    public void onBindViewHolder(PickingPartsDetailHolder holder, int position, boolean hasHeader) {
        holder.itemView.setTag(position);
        final CarParts cp = carParts.get(position);
        holder.nameText.setText(cp.getGoodsName());
        holder.unitPriceText.setText("￥" + cp.getUnitPrice());
        holder.barCodeText.setText("图号：" + (TextUtils.isEmpty(cp.getBarCode()) ? "" : cp.getBarCode()));
        holder.stockNameText.setText("仓库：" + cp.getWarehouseName());
        holder.stockNumText.setText("库存：" + cp.getNum());
        holder.statusText.setText(cp.getStateText());
        // Available quantity is stock minus getNumZy, floored at zero: num 10 and numZy 4 show 6,
        // while num 3 and numZy 5 show 0 instead of -2.
        if (cp.getNum()-cp.getNumZy()> 0) {
            holder.canUseText.setText("可用：" + (cp.getNum() - cp.getNumZy()));
        } else {
            holder.canUseText.setText("可用：0");
        }
        // Both branches set a background because recycled views keep whatever the previous item
        // left on them.
        if (cp.isChecked()) {
            holder.rootLayout.setBackgroundResource(R.drawable.item_check_bg);
        } else {
            holder.rootLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }
        // State "C1" shows numReal minus numReturn, so 5 and 2 give 3; any other state shows
        // getNumApply instead.
        if (cp.getState().equals("C1")) {
            holder.dailingNumText.setText("实领：" + (cp.getNumReal() - cp.getNumReturn()));
        } else {
            holder.dailingNumText.setText("待领：" + cp.getNumApply());
        }

        if (cp.getState().equals("C0")) {
            //可编辑、可删除
            holder.actionLayout.setVisibility(View.VISIBLE);
            // getAdapterPosition is read at click time rather than using the bound position, so
            // the index stays correct after items move without a rebind.
            holder.editButton.setOnClickListener(v -> activity.showEditDialog(holder.getAdapterPosition()));
            holder.deleteButton.setOnClickListener(v -> {
                activity.confirmDelete(holder.getAdapterPosition());
            });
        } else {
            // Hiding the layout is enough here: listeners attached when the view last held a "C0"
            // item stay on the buttons but cannot be tapped while gone.
            holder.actionLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public PickingPartsDetailHolder getViewHolder(View v) {
        return new PickingPartsDetailHolder(v, false);
    }

    public static class PickingPartsDetailHolder extends RecyclerView.ViewHolder {
        LinearLayout rootLayout;
        LinearLayout actionLayout;
        TextView editButton;
        TextView deleteButton;
        TextView nameText;
        TextView dailingNumText;
        TextView statusText;
        TextView unitPriceText;
        TextView barCodeText;
        TextView stockNameText;
        TextView stockNumText;
        TextView canUseText;

        public PickingPartsDetailHolder(View v, boolean hasChild) {
            super(v);
            // Child views are looked up only when hasChild is true; holders from getViewHolder
            // keep null fields, so binding relies on holders from onCreateViewHolder.
            if (hasChild) {

                rootLayout = (LinearLayout) v.findViewById(R.id.ll_root_view);
                actionLayout = (LinearLayout) v.findViewById(R.id.ll_action);
                editButton = (TextView) v.findViewById(R.id.tv_edit);
                deleteButton = (TextView) v.findViewById(R.id.tv_delete);

                ImageView ivParts = (ImageView) v.findViewById(R.id.iv_parts);
                statusText = (TextView) v.findViewById(R.id.tv_status);
                dailingNumText = (TextView) v.findViewById(R.id.tv_dailing_num);
                nameText = (TextView) v.findViewById(R.id.tv_name);
                unitPriceText = (TextView) v.findViewById(R.id.tv_unit_price);
                barCodeText = (TextView) v.findViewById(R.id.tv_bar_code);
                TextView numInfoText = (TextView) v.findViewById(R.id.tv_num_info);
                stockNameText = (TextView) v.findViewById(R.id.tv_stock_name);
                stockNumText = (TextView) v.findViewById(R.id.tv_stock_num);
                canUseText = (TextView) v.findViewById(R.id.tv_can_use);
            }
        }
    }
}
