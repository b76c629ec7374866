/*
 * Shows a stock movement history, one PickingPartsOrder per row, with quantity moved, remaining
 * balance, balance value, movement type, order number and creation time. The moved quantity is
 * shown as an absolute value. The balance value is computed here from balance count and price
 * rather than read from the order. Row taps go through the adapter's onClick using the position
 * tag written during binding.
 */
package com.taldetor.carej.ui.warehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.fenmevia.qcodelib.utils.TimeUtils;
import com.taldetor.carej.R;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.warehouse.entity.PickingPartsOrder;
import com.taldetor.carej.util.MoneyFormatter;

import java.util.List;

public class StockInOutAdapter extends BaseRecyclerAdapter<StockInOutAdapter.StockInOutViewHolder> implements View.OnClickListener {

    /**
     * Named orders rather than items; both the count and binding read from it.
     */
    public List<PickingPartsOrder> orders = null;
    private TagClickListener listener = null;

    public StockInOutAdapter(Context context, List<PickingPartsOrder> list) {
        this.orders = list;
    }

    @Override
    public int getAdapterItemCount() {
        // Throws if the list was passed in as null.
        return orders.size();
    }

    @Override
    public void onClick(View v) {
        // Nothing happens unless a listener is present.
        if (null != listener) {
            listener.onItemClick(v, (Integer) v.getTag());
        }

    }

    @Override
    public StockInOutViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isltem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_parts_inout, parent, false);
        view.setOnClickListener(this);
        return new StockInOutViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(StockInOutViewHolder holder, final int position, boolean isItem) {
        holder.itemView.setTag(position);
        PickingPartsOrder order = orders.get(position);
        // Math.abs drops the sign, so an outgoing -5 and an incoming 5 both display as 5. Only the
        // type text shows the direction.
        holder.inoutNumText.setText("发生数：" + Math.abs(order.getNum()));
        holder.stockNumText.setText("结余数：" + order.getNumJy());
        // Example: a balance of 4 at price 12.5 gives 50, which formatMoney then renders; the
        // product is computed before formatting.
        holder.stockRmbText.setText("结余额：" + MoneyFormatter.formatMoney(order.getNumJy() * order.getPrice()));
        holder.inoutTypeText.setText(order.getOptionTypeText());
        holder.orderNoText.setText(order.getOrderNumber());
        // Creation time, formatted by TimeUtils.
        holder.timeText.setText(TimeUtils.date2String(order.getCreatedTime()));
    }

    @Override
    public StockInOutViewHolder getViewHolder(View footerView) {
        // Footer holders skip all six lookups.
        return new StockInOutViewHolder(footerView, false);
    }

    public static class StockInOutViewHolder extends RecyclerView.ViewHolder {
        TextView inoutNumText;
        TextView stockNumText;
        TextView stockRmbText;
        TextView inoutTypeText;
        TextView orderNoText;
        TextView timeText;

        public StockInOutViewHolder(View view, boolean isltem) {
            super(view);
            if (isltem) {
                inoutNumText = (TextView) view.findViewById(R.id.tv_inout_num);
                stockNumText = (TextView) view.findViewById(R.id.tv_stock_num);
                stockRmbText = (TextView) view.findViewById(R.id.tv_stock_rmb);
                inoutTypeText = (TextView) view.findViewById(R.id.tv_inout_type);
                orderNoText = (TextView) view.findViewById(R.id.tv_order_no);
                timeText = (TextView) view.findViewById(R.id.tv_time);
            }
        }
    }
}
