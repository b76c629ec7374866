/*
 * Lists picking-part orders as checkable rows, showing order number, staff name with check time,
 * part name, bar code, unit price and quantity with price. Each row's checkbox writes straight
 * into its PickingPartsOrder through setChecked. The shared items list therefore holds the
 * selection, and it survives view recycling. After each toggle the check listener receives the
 * row's current adapter position. Row taps go through the adapter's own onClick, which reads the
 * position stored as the row's tag during binding.
 */
package com.taldetor.carej.ui.warehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.fenmevia.qcodelib.utils.TimeUtils;
import com.taldetor.carej.R;
import com.taldetor.carej.listener.PositionListener;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.warehouse.entity.PickingPartsOrder;
import com.taldetor.carej.util.MoneyFormatter;

import java.util.List;

public class CheckedPartsAdapter extends BaseRecyclerAdapter<CheckedPartsAdapter.CheckedPartsViewHolder> implements View.OnClickListener {

    /**
     * Public and shared with the caller; the adapter reads it for the count and for binding, and
     * writes only the checked flag of its elements.
     */
    public List<PickingPartsOrder> items = null;
    private TagClickListener listener = null;
    /**
     * Told of every checkbox toggle. It stays null until setCheckListener is called, and toggles
     * are still recorded on the order while it is null.
     */
    private PositionListener checkListener;

    public CheckedPartsAdapter(Context context, List<PickingPartsOrder> list) {
        this.items = list;
    }

    @Override
    public int getAdapterItemCount() {
        // items must be non-null by the time the view asks for its count, or this throws.
        return items.size();
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer stored in onBindViewHolder, so the cast holds for any bound row.
        if (null != listener) {
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public void setCheckListener(PositionListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public CheckedPartsViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isltem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_outed_parts, parent, false);
        // One shared listener serves every row; the tapped row is found from the tag, not from the
        // holder.
        view.setOnClickListener(this);
        return new CheckedPartsViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(final CheckedPartsViewHolder holder, final int position, boolean isItem) {
        // Refreshed on every bind, because a recycled view still carries the tag of the row it
        // showed before.
        holder.itemView.setTag(position);
        final PickingPartsOrder order = items.get(position);
        holder.orderNoText.setText(order.getOrderNumber());
        // Staff name and formatted check time share one line, separated by a space.
        holder.infoText.setText(order.getStaffName() + " " + TimeUtils.date2String(order.getCheckdTime()));
        holder.partsNameText.setText(order.getGoodsName());
        holder.barCodeText.setText("图号：" + order.getBarCode());
        holder.unitPriceText.setText("￥" + MoneyFormatter.formatMoney(order.getUnitPrice()));
        // Shows quantity and unit price as the text "n * price", not their product.
        holder.numberPriceText.setText(order.getNumReal() + " * " + MoneyFormatter.formatMoney(order.getUnitPrice()));
        // Detaching first matters because a recycled holder still has the listener bound to its
        // previous order. Without it, setChecked would fire that listener, flip the old order's
        // flag and call the check listener.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(order.isChecked());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                order.setChecked(isChecked);
                if (checkListener != null) {
                    // getAdapterPosition is read at toggle time because the position captured at
                    // bind time can be stale after the list changes.
                    checkListener.select(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public CheckedPartsViewHolder getViewHolder(View footerView) {
        // Built with isltem false, so no child views are looked up and every field stays null.
        return new CheckedPartsViewHolder(footerView, false);
    }

    public static class CheckedPartsViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView orderNoText;
        TextView infoText;
        TextView partsNameText;
        TextView barCodeText;
        TextView unitPriceText;
        TextView numberPriceText;

        /**
         * Views are looked up only when isltem is true, so only row holders get their text and
         * checkbox fields filled.
         */
        public CheckedPartsViewHolder(View view, boolean isltem) {
            super(view);
            if (isltem) {
                checkBox = (CheckBox) view.findViewById(R.id.cb_chosed);
                TextView editText = (TextView) view.findViewById(R.id.tv_edit);
                orderNoText = (TextView) view.findViewById(R.id.tv_order_no);
                infoText = (TextView) view.findViewById(R.id.tv_info);
                TextView accountTypeText = (TextView) view.findViewById(R.id.tv_account_type);
                partsNameText = (TextView) view.findViewById(R.id.tv_parts_name);
                unitPriceText = view.findViewById(R.id.tv_unit_price);
                barCodeText = view.findViewById(R.id.tv_bar_code);
                numberPriceText = view.findViewById(R.id.tv_number_price);
            }
        }
    }
}
