/*
 * Fills each row of a stock-count order list from a PartsStockCheckOrder: part name, state, part
 * code, order number, warehouse, counter, picture, and the book and counted quantities with their
 * difference. onCreateViewHolder inflates the row and makes the adapter itself the row's click
 * handler. onBindViewHolder stores the row position as the view's tag, and onClick reads that tag
 * back and passes it to the TagClickListener field when one is held. The list and context given to
 * the constructor are kept for the adapter's life and read on every bind.
 */
package com.taldetor.carej.ui.sharedwh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.fenmevia.qcodelib.utils.TimeUtils;
import com.taldetor.carej.R;
import com.taldetor.carej.common.ImageLoader;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.sharedwh.entity.PartsStockCheckOrder;

import java.util.List;

public class PartsStockCheckAdapter extends BaseRecyclerAdapter<PartsStockCheckAdapter.PartsStockCheckViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * Read directly on each count and bind, so rows show whatever this list holds when
     * RecyclerView next asks for them.
     */
    public List<PartsStockCheckOrder> orders = null;

    public PartsStockCheckAdapter(Context context, List<PartsStockCheckOrder> orders) {
        this.orders = orders;
        this.context = context;
    }

    @Override
    public int getAdapterItemCount() {
        return orders.size();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The tag is the Integer position set in onBindViewHolder; the cast would fail on a
            // view that never went through that method.
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }

    private TagClickListener listener = null;

    @Override
    public PartsStockCheckViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean header) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_check_list, parent, false);
        // The adapter, not the holder, handles clicks, so one instance serves every row and tells
        // rows apart only by their tag.
        view.setOnClickListener(this);
        return new PartsStockCheckViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(PartsStockCheckViewHolder holder, int position, boolean header) {
        // Set on every bind because a recycled view still carries the tag of the row it showed
        // before.
        holder.itemView.setTag(position);
        PartsStockCheckOrder order = this.orders.get(position);
        holder.goodsName.setText(order.getGoodsName());
        holder.status.setText(order.getStateText());
        holder.goodsInfo.setText("图号：" + order.getGoodsCode());
        holder.orderNo.setText("单号：" + order.getOrderNumber());
        // Shows the check time once it exists and otherwise falls back to the creation time, so a
        // row always has one date.
        if (order.getCheckdTime() != null) {
            holder.time.setText("时间：" + TimeUtils.date2String(order.getCheckdTime()));
        }else {
            holder.time.setText("时间：" + TimeUtils.date2String(order.getCreatedTime()));
        }
        holder.warehouseName.setText("仓库：" + order.getWarehouseName());
        holder.checkName.setText("盘点人：" + order.getCountByName());
        holder.numBook.setText("账面 " + order.getNumBook());
        holder.numReal.setText("实盘 " + order.getNumCount());
        // The difference is counted minus book: book 10 and counted 12 shows 2, and counted 8
        // shows -2.
        holder.numYk.setText(String.valueOf(order.getNumCount() - order.getNumBook()));
        // The same difference picks one of three labels and backgrounds: zero gives blue, positive
        // (12 - 10 = 2) gives yellow and negative (8 - 10 = -2) gives green. Each branch sets both
        // text and background, so a recycled row keeps none of its earlier state.
        if (order.getNumCount() - order.getNumBook() == 0) {
            holder.ykStatus.setText("盘平");
            holder.ykStatus.setBackgroundResource(R.drawable.text_blue_bg);
        } else if (order.getNumCount() - order.getNumBook() > 0) {
            holder.ykStatus.setText("盘赢");
            holder.ykStatus.setBackgroundResource(R.drawable.text_yellow_bg);
        } else {
            holder.ykStatus.setText("盘亏");
            holder.ykStatus.setBackgroundResource(R.drawable.text_green_bg);
        }
        ImageLoader.loadImage(context,holder.picture,order.getPath());
    }

    @Override
    public PartsStockCheckViewHolder getViewHolder(View headerView) {
        // With isItem false the holder looks up no child views, so all its fields stay null and it
        // must not go through the field writes in onBindViewHolder.
        return new PartsStockCheckViewHolder(headerView, false);
    }

    public static class PartsStockCheckViewHolder extends RecyclerView.ViewHolder {

        TextView goodsName;
        TextView goodsInfo;
        TextView orderNo;
        TextView time;
        TextView warehouseName;
        TextView checkName;
        TextView numBook;
        TextView numReal;
        TextView numYk;
        TextView ykStatus;
        TextView status;
        ImageView picture;

        /**
         * Only item rows resolve their child views; each id must exist in the inflated row layout,
         * or the field is null and the setText call on it fails.
         */
        public PartsStockCheckViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                goodsName = itemView.findViewById(R.id.tv_parts_name);
                goodsInfo = itemView.findViewById(R.id.tv_parts_info);
                orderNo = itemView.findViewById(R.id.tv_order_no);
                time = itemView.findViewById(R.id.tv_time);
                warehouseName = itemView.findViewById(R.id.tv_warehouse_name);
                checkName = itemView.findViewById(R.id.tv_check_name);
                numBook = itemView.findViewById(R.id.tv_num_book);
                numReal = itemView.findViewById(R.id.tv_num_real);
                numYk = itemView.findViewById(R.id.tv_num_yk);
                ykStatus = itemView.findViewById(R.id.tv_yk_status);
                status = itemView.findViewById(R.id.tv_status);
                picture = itemView.findViewById(R.id.iv_pic);
            }
        }


    }
}
