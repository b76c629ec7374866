/*
 * Shows the parts that can be returned. Each row shows the part's name, warehouse, received,
 * pending and returned counts, the holder's name, unit price, purchased count and a return
 * quantity that the user sets through a dialog. The CarParts objects in the caller's list are the
 * shared state: the dialog writes the return quantity into them and row taps flip their checked
 * flag. A tap only toggles when the return quantity is above zero, and after each toggle the
 * current position goes to the PositionListener if one is set. Holders get their view lookups only
 * when built through onCreateViewHolder.
 */
package com.taldetor.carej.ui.technician.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevia.qcodelib.utils.ToastUtil;
import com.taldetor.carej.R;
import com.taldetor.carej.dialog.ReturnNumberDialog;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.listener.PositionListener;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.util.MoneyFormatter;

import java.util.List;

public class ModifyReturnPartsAdapter extends com.andview.refreshview.recyclerview.BaseRecyclerAdapter<ModifyReturnPartsAdapter.ModifyReturnPartsViewHolder> implements View.OnClickListener {

    /**
     * Held by reference from the constructor, so back numbers and checked flags set here are
     * visible to whoever owns the list.
     */
    public List<CarParts> partsList=null;
    private TagClickListener tagClickListener =null;
    private Context context;

    public ModifyReturnPartsAdapter(Context context, List<CarParts> partsList) {
        this.partsList=partsList;
        this.context=context;
    }

    /**
     * Forwards the clicked view and the position that onBindViewHolder stored in its tag; the cast
     * assumes that tag is an Integer.
     */
    @Override
    public void onClick(View v) {
        if (tagClickListener !=null){
            tagClickListener.onItemClick(v,(int)v.getTag());
        }
    }

    /**
     * Receives the adapter position after each successful selection toggle on a row.
     */
    private  PositionListener positionListener;

    public void setPositionListener(PositionListener positionListener) {
        this.positionListener = positionListener;
    }

    @Override
    public ModifyReturnPartsViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_modify_return_parts, parent, false);
        // The adapter handles row clicks through onClick, which depends on the position tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return new ModifyReturnPartsViewHolder(view, true);
    }


    @Override
    public void onBindViewHolder(final ModifyReturnPartsViewHolder holder, int position, boolean isItem) {
        // Must be set on every bind, because recycled views would otherwise carry the previous
        // row's position into onClick.
        holder.itemView.setTag(position);

        CarParts parts = partsList.get(position);
        holder.nameView.setText(parts.getGoodsName());
        holder.warehouseView.setText("仓库："+parts.getWarehouseName());
        holder.hasReceiveView.setText("已领："+parts.getNumReal());
        holder.waitBackView.setText("待退："+parts.getNum());
        holder.hasBackView.setText("已退："+parts.getNumReturn());
        holder.staffNameView.setText("领用人："+parts.getStaffName());
        holder.priceView.setText("￥" + MoneyFormatter.format(parts.getUnitPrice()));

        // Only a positive purchased count is shown; zero or less clears the text so a recycled row
        // does not keep another part's value.
        if (parts.getvNum() > 0) {
            holder.hasNumberView.setText("已购：" + parts.getvNum());
        } else {
            holder.hasNumberView.setText("");

        }
        holder.thisBackView.setText("本次退料："+parts.getBackNum());
        // The dialog callback stores the chosen number on the part and updates only this row's
        // label, without rebinding the list.
        holder.editView.setOnClickListener(v -> new ReturnNumberDialog(context, parts, number -> {
            parts.setBackNum(number);
            holder.thisBackView.setText("本次退料："+parts.getBackNum());
        }).show());

        // The background is restored from the stored flag on each bind because holders are reused
        // across parts.
        if (parts.isChecked()) {
            holder.rootView.setBackgroundResource(R.drawable.item_check_bg);
        } else {
            holder.rootView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        // The toggle needs a return quantity above zero; for example, a back number of 0 shows a
        // toast and leaves the flag and the listener untouched.
        holder.rootView.setOnClickListener(v -> {
            if (parts.getBackNum()>0) {
                parts.setChecked(!parts.isChecked());

                if (parts.isChecked()) {
                    holder.rootView.setBackgroundResource(R.drawable.item_check_bg);
                } else {
                    holder.rootView.setBackgroundColor(context.getResources().getColor(R.color.white));
                }
                if (positionListener != null) {
                    // Reads the holder's current position rather than the bind-time one, which may
                    // be stale after list changes.
                    positionListener.select(holder.getAdapterPosition());
                }
            }else ToastUtil.showToast(context,"本次退料数量不能为0！");
        });

    }


    @Override
    public int getAdapterItemCount() {
        return partsList.size();
    }

    @Override
    public ModifyReturnPartsViewHolder getViewHolder(View view) {
        return new ModifyReturnPartsViewHolder(view, false);
    }

    public static class ModifyReturnPartsViewHolder extends RecyclerView.ViewHolder {
        //跟布局
        LinearLayout rootView;

//        状态
        TextView editView;
        TextView nameView;
        TextView warehouseView;
        TextView hasReceiveView;
        TextView waitBackView;
        TextView hasBackView;
        TextView staffNameView;
        TextView priceView;
        TextView hasNumberView;
        TextView thisBackView;

        public ModifyReturnPartsViewHolder(View view, boolean isItem) {
            super(view);
            // Holders built by getViewHolder pass false and keep every field null, so binding one
            // would fail on the first setText.
            if (isItem) {
                rootView = view.findViewById(R.id.ll_root_view);
                editView = view.findViewById(R.id.tv_edit);
                nameView = view.findViewById(R.id.tv_name);
                warehouseView = view.findViewById(R.id.tv_warehouse_name);
                hasReceiveView = view.findViewById(R.id.tv_has_receive);
                waitBackView = view.findViewById(R.id.tv_wait_back);
                hasBackView = view.findViewById(R.id.tv_has_back);
                staffNameView = view.findViewById(R.id.tv_staff_name);
                ImageView partsImage = view.findViewById(R.id.iv_parts);
                priceView = view.findViewById(R.id.tv_price);
                hasNumberView = view.findViewById(R.id.tv_has_number);
                thisBackView = view.findViewById(R.id.tv_this_back);
            }
        }
    }
}
