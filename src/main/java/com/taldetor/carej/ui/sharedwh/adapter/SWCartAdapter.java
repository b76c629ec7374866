/*
 * Drives the shared-warehouse cart list, where each SWParts row can be checked, recounted or
 * deleted, and rows are grouped under supplier headers. onBindViewHolder fills the row, reports
 * through CheckAllListener whether every item is checked, and attaches click handlers. Those
 * handlers flip the item and supplier check flags on the shared items list, then call
 * notifyDataSetChanged so every row redraws. Count changes from the plus and minus buttons and the
 * number field are written into the SWParts object and passed to SWCartActivity.updateParts, while
 * delete goes to SWCartActivity.removeParts. editMode decides whether a row shows the check box
 * and count controls or the delete action; setEditMode alone does not redraw the list.
 */
package com.taldetor.carej.ui.sharedwh.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.fenmevia.qcodelib.utils.ToastUtil;
import com.taldetor.carej.R;
import com.taldetor.carej.common.ImageLoader;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.sharedwh.SWCartActivity;
import com.taldetor.carej.ui.sharedwh.entity.SWParts;
import com.taldetor.carej.util.MoneyFormatter;

import java.util.List;

public class SWCartAdapter extends BaseRecyclerAdapter<SWCartAdapter.SWCartViewHolder> implements View.OnClickListener {

    /**
     * Shared by reference with the activity; check flags and buy counts are changed in place on
     * these objects.
     */
    public List<SWParts> items = null;
    private TagClickListener itemClickListener = null;
    /**
     * Called on every bind, not only when a flag changes, so its handler runs often and should
     * stay cheap.
     */
    private CheckAllListener checkAllListener;
    /**
     * Read only in onBindViewHolder, so a change shows only after the list is rebound.
     */
    private boolean editMode;
    private SWCartActivity activity;

    public SWCartAdapter(SWCartActivity activity, List<SWParts> items) {
        this.items = items;
        this.activity = activity;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, ((int) v.getTag()));
        }
    }

    @Override
    public int getAdapterItemCount() {
        return items.size();
    }

    @Override
    public SWCartViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean footer) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View rootView = inflater.inflate(R.layout.item_sw_cart, parent, false);
        rootView.setOnClickListener(this);
        return new SWCartViewHolder(rootView, true);
    }

    @Override
    public void onBindViewHolder(SWCartViewHolder holder, final int position, boolean isItem) {
        // The tag is reset on every bind, so a recycled row reports its current position to
        // onClick.
        holder.itemView.setTag(position);

        final SWParts parts = items.get(position);

        // the supplier header is shown only on the first item of each supplier
        if (position == 0) {
            holder.supplierLayout.setVisibility(View.VISIBLE);
        } else {
            if (items.get(position).getCompanyId() == items.get(position - 1).getCompanyId()) {
                holder.supplierLayout.setVisibility(View.GONE);
            } else {
                holder.supplierLayout.setVisibility(View.VISIBLE);
            }
        }

        ImageLoader.load(activity, holder.picture, parts.getPath());
        holder.supplierText.setText(parts.getCompanyName());
        holder.nameText.setText(parts.getGoodsName());
        holder.infoText.setText(parts.getBarCode() + " " + parts.getModel() + " " + parts.getPlaceOrigin());
        holder.stockText.setText("库存：" + parts.getNum());
        holder.priceText.setText("售价：" + MoneyFormatter.format(parts.getAmountLs()));

        // tell the listener whether every item is checked (false for an empty list)
        if (checkAllListener != null) {
            // Starting from !isEmpty keeps an empty cart from reporting all checked. With flags
            // true, false, true the loop stops at index 1 and reports false.
            boolean allItemsChecked = !items.isEmpty();
            for(int i=0;i<items.size();i++) {
                if (!items.get(i).isChecked()) {
                    allItemsChecked = false;

                    break;
                }
            }

            checkAllListener.onCheckedChanged(allItemsChecked);
        }

        if (parts.isChecked()) {
            holder.selectIcon.setImageResource(R.drawable.ic_check_sel);
        } else {
            holder.selectIcon.setImageResource(R.drawable.ic_check_nor);
        }

        if (parts.isShopChecked()) {
            holder.supplierSelectIcon.setImageResource(R.drawable.ic_check_sel);
        } else {
            holder.supplierSelectIcon.setImageResource(R.drawable.ic_check_nor);
        }

        // The handler captures position from this bind and is replaced on each rebind, so a
        // recycled row acts on its current item.
        holder.selectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置当前项的选中情况
                items.get(position).setChecked(!items.get(position).isChecked());


                // After one item flips, every supplier's shop flag is rebuilt. For each first row
                // of a supplier, the inner loop walks all rows with the same company id: each
                // checked row sets the flag true, and the first unchecked row sets it false and
                // ends the scan. Example: A1 checked and A2 unchecked leaves A's flag false; both
                // checked leaves it true.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getIsFirst() == 1) {//用于判断此行是否是这个供应商的首行
                        for (int k = 0; k < items.size(); k++) {
                            if (items.get(k).getCompanyId() == items.get(i).getCompanyId()) { //如果找到一样的供应商
                                if (!items.get(k).isChecked()) { //如果这个供应商的货物只要有一个有未选中的状态，
                                    //那么供应商的状态就变为未选中
                                    items.get(i).setShopChecked(false);
                                    break; //不用继续向下查找
                                } else {
                                    items.get(i).setShopChecked(true); //如果一直都没有跳出去，就代表可以修改为选中状态
                                }
                            }
                        }
                    }
                }
                // A full refresh is needed because the change can alter the supplier icon on
                // another row and the check-all state.
                notifyDataSetChanged();
            }
        });

        holder.supplierSelectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a supplier's first row (isFirst == 1) acts on the supplier toggle; taps on
                // other rows change nothing.
                if (items.get(position).getIsFirst() == 1) {
                    items.get(position).setShopChecked(!items.get(position).isShopChecked());
                    for (int k = 0; k < items.size(); k++) {
                        if (items.get(k).getCompanyId() == items.get(position).getCompanyId()) {
                            // Each item of the supplier copies the new supplier flag, so checking
                            // the header checks all its items and unchecking it clears them.
                            items.get(k).setChecked(items.get(position).isShopChecked());
                        }
                    }
                    notifyDataSetChanged();
                }
            }
        });

        holder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal and any list refresh are left to the activity; the adapter only hands
                // over the item.
                activity.removeParts(parts);
                ToastUtil.showToast(activity, "删除成功！");
            }
        });

        holder.plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The setText below also reaches the text watcher attached at the end of this
                // bind, which parses the same number back into parts.
                parts.setBuyNum(parts.getBuyNum() + 1);
                String number = String.valueOf(parts.getBuyNum());
                holder.numberEdit.setText(number);
                // Moving the cursor to the end means further typing continues after the last
                // digit.
                holder.numberEdit.setSelection(number.length());
                activity.updateParts(parts);
            }
        });

        holder.minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button stops at zero: from 1 a tap gives 0, and at 0 it does nothing.
                if (parts.getBuyNum() > 0) {
                    parts.setBuyNum(parts.getBuyNum() - 1);
                    String number = String.valueOf(parts.getBuyNum());
                    holder.numberEdit.setText(number);
                    holder.numberEdit.setSelection(number.length());
                    activity.updateParts(parts);
                }
            }
        });

        // Edit mode hides the check box and count controls and shows delete; the supplier check
        // icon is left as it is in both modes.
        if (editMode) {
            holder.selectIcon.setVisibility(View.GONE);
            holder.deleteText.setVisibility(View.VISIBLE);
            holder.numberLayout.setVisibility(View.GONE);
        } else {
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.deleteText.setVisibility(View.GONE);
            holder.numberLayout.setVisibility(View.VISIBLE);
        }

        // drop the watcher left on a recycled view before setting the new number
        if (holder.numberEdit.getTag() != null && holder.numberEdit.getTag() instanceof TextWatcher) {
            holder.numberEdit.removeTextChangedListener((TextWatcher) holder.numberEdit.getTag());
        }

        // The number is set before the new watcher is added, so binding a row does not call
        // updateParts by itself.
        holder.numberEdit.setText(String.valueOf(parts.getBuyNum()));

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is ignored, so clearing the field keeps the last count until a number
                // is typed.
                if (!TextUtils.isEmpty(s.toString())) {
                    parts.setBuyNum(Integer.parseInt(s.toString()));
                    activity.updateParts(parts);
                }
            }
        };

        holder.numberEdit.addTextChangedListener(textWatcher);
        // The tag is the only reference to this watcher and is how the next bind finds it and
        // removes it.
        holder.numberEdit.setTag(textWatcher);
    }

    @Override
    public SWCartViewHolder getViewHolder(View view) {
        // false skips the view lookups, so every view field of a holder made here stays null.
        return new SWCartViewHolder(view, false);
    }

    public static class SWCartViewHolder extends RecyclerView.ViewHolder {
        ImageView picture, selectIcon, supplierSelectIcon, minusButton, plusButton;
        TextView nameText, infoText, stockText, priceText, supplierText, deleteText;
        EditText numberEdit;
        LinearLayout supplierLayout;
        RelativeLayout numberLayout;

        public SWCartViewHolder(View itemView, boolean isSubview) {
            super(itemView);

            // Views are looked up only for item rows; holders made through getViewHolder(View) have every
            // field null.
            if (isSubview) {
                picture = (ImageView) itemView.findViewById(R.id.iv_pic);
                selectIcon = (ImageView) itemView.findViewById(R.id.iv_select);
                nameText = (TextView) itemView.findViewById(R.id.tv_parts_name);
                infoText = (TextView) itemView.findViewById(R.id.tv_parts_info);
                stockText = (TextView) itemView.findViewById(R.id.tv_stock_num);
                priceText = (TextView) itemView.findViewById(R.id.tv_price);
                supplierText = (TextView) itemView.findViewById(R.id.tv_supplier_name);
                deleteText = (TextView) itemView.findViewById(R.id.tv_delete);
                minusButton = (ImageView) itemView.findViewById(R.id.iv_minus);
                plusButton = (ImageView) itemView.findViewById(R.id.iv_plus);
                numberEdit = (EditText) itemView.findViewById(R.id.et_number);
                numberLayout = (RelativeLayout) itemView.findViewById(R.id.rl_number);
                supplierLayout = (LinearLayout) itemView.findViewById(R.id.ll_supplier);
                supplierSelectIcon = (ImageView) itemView.findViewById(R.id.iv_supplier_select);
            }
        }
    }

    /**
     * Must be set before rows bind for the check-all state to be reported.
     */
    public void setCheckAllListener(CheckAllListener checkAllListener) {
        this.checkAllListener = checkAllListener;
    }

    /**
     * isChecked is true only when the list is non-empty and every item in it is checked.
     */
    public interface CheckAllListener {
        void onCheckedChanged(boolean isChecked);
    }
}
