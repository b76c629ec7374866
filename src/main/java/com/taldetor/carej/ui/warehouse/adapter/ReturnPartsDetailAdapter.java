/*
 * Shows the parts of a return order as selectable rows. Each row shows received, pending-return
 * and returned counts, the staff name, price and this-time return quantity. The edit button opens
 * a ReturnNumberDialog whose callback writes the chosen back number into the CarParts and
 * refreshes that row's text. Tapping a row toggles its checked flag only when the back number is
 * positive, repaints its background and reports the position to an optional PositionListener. The
 * CarParts objects therefore carry both selection and return quantity for the caller to read
 * later.
 */
package com.taldetor.carej.ui.warehouse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.fenmevia.qcodelib.utils.ToastUtil;
import com.taldetor.carej.R;
import com.taldetor.carej.dialog.ReturnNumberDialog;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.listener.PositionListener;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.util.MoneyFormatter;

import java.util.List;

public class ReturnPartsDetailAdapter extends BaseRecyclerAdapter<ReturnPartsDetailAdapter.ReturnPartsDetailHolder> implements View.OnClickListener {
    /**
     * Held by reference, so the back numbers and checked flags written by rows are visible in the
     * caller's own list.
     */
    public List<CarParts> carParts = null;
    private TagClickListener itemClickListener = null;

    private Context context;

    public ReturnPartsDetailAdapter(Context context, List<CarParts> carParts) {
        this.carParts = carParts;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * Notified after a row's checked flag changes, with the holder's current adapter position.
     */
    private PositionListener checkListener;

    public void setCheckListener(PositionListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public ReturnPartsDetailHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean hasHeader) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_return_parts_car_detail, parent, false);
        v.setOnClickListener(this);
        return new ReturnPartsDetailHolder(v, true);
    }

    @Override
    public void onBindViewHolder(ReturnPartsDetailHolder holder, int position, boolean hasHeader) {
        holder.itemView.setTag(position);
        // Final so the dialog callback and row click listener below act on this part object, not
        // on a position that may shift.
        final CarParts cp = carParts.get(position);
        holder.nameText.setText(cp.getGoodsName());
        holder.barCodeText.setText("图号：" + (TextUtils.isEmpty(cp.getBarCode()) ? "" : cp.getBarCode()));
        holder.warehouseNameText.setText("仓库：" + cp.getWarehouseName());
        holder.hasReceiveText.setText("已领：" + cp.getNumReal());
        holder.waitBackText.setText("待退：" + cp.getNum());
        holder.hasBackText.setText("已退：" + cp.getNumReturn());
        holder.staffNameText.setText("领用人：" + cp.getStaffName());
        holder.priceText.setText("￥" + MoneyFormatter.format(cp.getUnitPrice()));
        holder.thisBackText.setText("本次退料：" + cp.getBackNum());
        // The callback updates the CarParts first and then this holder's text, so the new quantity
        // also survives later rebinds.
        holder.editButton.setOnClickListener(v -> new ReturnNumberDialog(context, cp, backNum -> {
            cp.setBackNum(backNum);
            holder.thisBackText.setText("本次退料：" + cp.getBackNum());
        }).show());

        // Both branches set the background, because a recycled row would otherwise keep the
        // previous item's selection look.
        if (cp.isChecked()) {
            holder.rootLayout.setBackgroundResource(R.drawable.item_check_bg);
        } else {
            holder.rootLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        holder.rootLayout.setOnClickListener(v -> {
            // A part can be selected only when its return quantity is above zero. With backNum 0,
            // checked stays unchanged and a toast shows; with backNum 2, checked flips and the
            // listener is notified.
            if (cp.getBackNum() > 0) {
                cp.setChecked(!cp.isChecked());
                if (cp.isChecked()) {
                    holder.rootLayout.setBackgroundResource(R.drawable.item_check_bg);
                } else {
                    holder.rootLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                }
                if (checkListener != null) {
                    // getAdapterPosition is taken at click time, so it reflects moves since the
                    // last bind.
                    checkListener.select(holder.getAdapterPosition());
                }
            } else {
                ToastUtil.showToast(context, "本次退料数量不能为0！");
            }

        });
    }

    @Override
    public int getAdapterItemCount() {
        return carParts.size();
    }

    @Override
    public ReturnPartsDetailHolder getViewHolder(View v) {
        return new ReturnPartsDetailHolder(v, false);
    }

    public static class ReturnPartsDetailHolder extends RecyclerView.ViewHolder {
        LinearLayout rootLayout;
        TextView editButton;
        TextView nameText;
        TextView barCodeText;
        TextView warehouseNameText;
        TextView hasReceiveText;
        TextView waitBackText;
        TextView hasBackText;
        TextView staffNameText;
        TextView priceText;
        TextView thisBackText;

        public ReturnPartsDetailHolder(View v, boolean hasChild) {
            super(v);
            // Child views are resolved only for hasChild holders, which onCreateViewHolder builds;
            // other holders keep null fields.
            if (hasChild) {
                rootLayout = (LinearLayout) v.findViewById(R.id.ll_root_view);
                editButton = (TextView) v.findViewById(R.id.tv_edit);
                nameText = (TextView) v.findViewById(R.id.tv_name);
                barCodeText = (TextView) v.findViewById(R.id.tv_bar_code);
                warehouseNameText = (TextView) v.findViewById(R.id.tv_warehouse_name);
                hasReceiveText = (TextView) v.findViewById(R.id.tv_has_receive);
                waitBackText = (TextView) v.findViewById(R.id.tv_wait_back);
                hasBackText = (TextView) v.findViewById(R.id.tv_has_back);
                staffNameText = (TextView) v.findViewById(R.id.tv_staff_name);
                priceText = (TextView) v.findViewById(R.id.tv_price);
                thisBackText = (TextView) v.findViewById(R.id.tv_this_back);

                ImageView ivParts = (ImageView) v.findViewById(R.id.iv_parts);
            }
        }
    }
}
