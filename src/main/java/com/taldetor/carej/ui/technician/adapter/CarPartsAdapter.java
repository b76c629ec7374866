/*
 * Renders a list of CarParts as rows for ModifyReceivePartsActivity, filling each row from
 * item_modify_receive_materiel with name, state, price, stock, shelf and quantity figures. Rows
 * whose state is "C0" show edit, delete and quantity stepper controls. Each of these calls back
 * into the activity, which owns the dialogs and the updatePart request, so the adapter itself
 * never changes the list. A whole-row click goes through onClick to a TagClickListener, using the
 * position stored in the view tag during binding.
 */
package com.taldetor.carej.ui.technician.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevia.qcodelib.utils.ToastUtil;
import com.taldetor.carej.R;
import com.taldetor.carej.common.ImageLoader;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.util.MoneyFormatter;
import com.taldetor.carej.ui.technician.ModifyReceivePartsActivity;

import java.util.List;

public class CarPartsAdapter extends com.andview.refreshview.recyclerview.BaseRecyclerAdapter<CarPartsAdapter.CarPartsViewHolder>
        implements View.OnClickListener {

    /**
     * Shared list backing the rows. getAdapterItemCount and onBindViewHolder read it directly, so
     * it must be non-null, and the activity must notify the adapter after changing it.
     */
    public List<CarParts> parts = null;
    /**
     * Only onClick reads this; while it is null, row clicks are ignored.
     */
    private TagClickListener listener = null;
    /**
     * Receives the edit, delete and quantity callbacks, and serves as the Context for image
     * loading and toasts.
     */
    private ModifyReceivePartsActivity activity;


    public CarPartsAdapter(ModifyReceivePartsActivity activity, List<CarParts> parts) {
        this.parts = parts;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The tag is the Integer position set in onBindViewHolder, so the cast only holds for a
        // view that has been bound.
        if (listener != null) {
            listener.onItemClick(view, (Integer) view.getTag());
        }
    }

    @Override
    public CarPartsViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_modify_receive_materiel, parent, false);
        // One listener handles every row; the row is told apart by its tag, not by a captured
        // position.
        itemView.setOnClickListener(this);
        // true makes the holder look up all child views; getViewHolder passes false and leaves
        // them null.
        return new CarPartsViewHolder(itemView, true);
    }

    @Override
    public int getAdapterItemCount() {
        return parts.size();
    }

    @Override
    public void onBindViewHolder(CarPartsViewHolder viewHolder, int position, boolean isItem) {
        // Rewritten on every bind so that a recycled view reports its current position to onClick.
        viewHolder.itemView.setTag(position);

        CarParts part = parts.get(position);
        viewHolder.nameView.setText(part.getGoodsName());
        viewHolder.statusView.setText(part.getStateText());
        viewHolder.priceView.setText("￥" + MoneyFormatter.format(part.getPriceSale()));
        // A zero or negative vNum clears the text, so a recycled view never keeps the previous
        // row's value.
        if (part.getvNum()>0)
            viewHolder.hasNumberView.setText("已购：" + part.getvNum());
        else
            viewHolder.hasNumberView.setText("");
        viewHolder.stockView.setText("仓库：" + part.getWarehouseName());
        viewHolder.shelfNameView.setText("货架：" + part.getShelfSpace());
        viewHolder.stockNumView.setText("库存：" + part.getNum());
        // The available count is stock minus getNumZy, clamped at zero: num 5 with numZy 8 gives
        // -3, which is shown as 0.
        if (part.getNum() - part.getNumZy() > 0) {
            viewHolder.canUseNumView.setText("可用：" + (part.getNum() - part.getNumZy()));
        } else {
            viewHolder.canUseNumView.setText("可用：" + 0);
        }

        ImageLoader.load(activity, viewHolder.partsImage, part.getPath());
        viewHolder.numberView.setText(String.valueOf(part.getNumApply()));

        // equals is called on getState(), so every part needs a non-null state.
        if (part.getState().equals("C0")) {
            viewHolder.actionLayout.setVisibility(View.VISIBLE);
            viewHolder.numberLayout.setVisibility(View.VISIBLE);

            // getAdapterPosition is read at click time, so the activity gets the row's current
            // index even after earlier rows have moved.
            viewHolder.editView.setOnClickListener(v -> {
                activity.showEditDialog(viewHolder.getAdapterPosition());
            });

            viewHolder.deleteView.setOnClickListener(v -> {
                activity.showDeleteDialog(viewHolder.getAdapterPosition());
            });
            viewHolder.minusPriceView.setOnClickListener(v -> {
                // The lambda captures the part bound at this moment. The new quantity is only sent
                // to the activity, and the shown number changes once the data is rebound.
                double numApply = part.getNumApply();
                // A quantity of 1 or less is not lowered: 1 shows a toast, while 3 sends 2.
                if (numApply <= 1) {
                    ToastUtil.showToast(activity, "领取数量不能为0");
                } else {
                    --numApply;
                    activity.updatePart(String.valueOf(part.getId()), part.getAccountType(), numApply, part.getUnitPrice(), part.getInventoryId());
                }
            });
            viewHolder.plusPriceView.setOnClickListener(v -> {
                double numApply = part.getNumApply();
                // The upper bound is total stock getNum, not the available count: with num 4, a
                // numApply of 4 shows a toast, while 3 sends 4.
                if (numApply >= part.getNum()) {
                    ToastUtil.showToast(activity, "领取数量不能大于库存数量");
                } else {
                    ++numApply;
                    activity.updatePart(String.valueOf(part.getId()), part.getAccountType(), numApply, part.getUnitPrice(), part.getInventoryId());
                }
            });
        } else {
            // Controls are hidden for every other state. Listeners set on earlier binds stay
            // attached but cannot be reached while their views are hidden.
            viewHolder.actionLayout.setVisibility(View.GONE);
            viewHolder.numberLayout.setVisibility(View.GONE);
        }


        // "C1" rows show the real count minus returns (numReal 5 with numReturn 2 gives 3); all
        // other states show the requested quantity.
        if (part.getState().equals("C1")) {
            viewHolder.dailingNumView.setText("实领："+(part.getNumReal() - part.getNumReturn()));
        } else {
            viewHolder.dailingNumView.setText("待领：" + part.getNumApply());
        }
    }

    @Override
    public CarPartsViewHolder getViewHolder(View view) {
        return new CarPartsViewHolder(view, false);
    }


    /**
     * Holds the child views of a row; the fields stay null when the holder is built with isItem
     * false.
     */
    public static class CarPartsViewHolder extends RecyclerView.ViewHolder {
        ImageView partsImage;
        TextView editView;
        TextView deleteView;
        TextView nameView;
        TextView stockView;
        TextView stockNumView;
        TextView canUseNumView;
        TextView dailingNumView;
        TextView priceView;
        TextView hasNumberView;
        TextView statusView;
        LinearLayout actionLayout;
        ImageView minusPriceView;
        ImageView plusPriceView;
        TextView numberView;
        RelativeLayout numberLayout;
        TextView shelfNameView;

        public CarPartsViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                partsImage = (ImageView) itemView.findViewById(R.id.iv_parts);
                editView = (TextView) itemView.findViewById(R.id.tv_edit);
                deleteView = (TextView) itemView.findViewById(R.id.tv_delete);
                nameView = (TextView) itemView.findViewById(R.id.tv_name);
                stockView = (TextView) itemView.findViewById(R.id.tv_stock);
                stockNumView = (TextView) itemView.findViewById(R.id.tv_stock_num);
                canUseNumView = (TextView) itemView.findViewById(R.id.tv_canuse_num);
                dailingNumView = (TextView) itemView.findViewById(R.id.tv_dailing_num);
                priceView = (TextView) itemView.findViewById(R.id.tv_price);
                hasNumberView = (TextView) itemView.findViewById(R.id.tv_has_number);
                statusView = (TextView) itemView.findViewById(R.id.tv_status);
                actionLayout = (LinearLayout) itemView.findViewById(R.id.ll_action);
                minusPriceView = (ImageView) itemView.findViewById(R.id.iv_minus_price);
                plusPriceView = (ImageView) itemView.findViewById(R.id.iv_plus_price);
                numberView = (TextView) itemView.findViewById(R.id.tv_number);
                numberLayout = (RelativeLayout) itemView.findViewById(R.id.rl_number);
                shelfNameView = (TextView) itemView.findViewById(R.id.tv_shelf_name);
            }
        }
    }
}
