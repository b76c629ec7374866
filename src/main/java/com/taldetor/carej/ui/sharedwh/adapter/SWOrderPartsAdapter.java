/*
 * Shows the parts inside one order, one SWOrderParts per row, with picture, name, remark, quantity
 * and formatted price. The rows are read-only: the only interaction is the row tap, which onClick
 * passes on with the position stored in the row's tag when itemClickListener is set. The given
 * list and context are kept by reference, and the item count is the list size at the time
 * RecyclerView asks.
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
import com.taldetor.carej.R;
import com.taldetor.carej.common.ImageLoader;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.sharedwh.entity.SWOrderParts;
import com.taldetor.carej.util.MoneyFormatter;

import java.util.List;

public class SWOrderPartsAdapter extends BaseRecyclerAdapter<SWOrderPartsAdapter.SWOrderPartsViewHolder> implements View.OnClickListener {

    public List<SWOrderParts> items = null;
    private TagClickListener itemClickListener = null;
    /**
     * Used only for image loading; rows are inflated with the parent view's context.
     */
    private Context context;

    public SWOrderPartsAdapter(Context context, List<SWOrderParts> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getAdapterItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        // The Integer tag is unboxed to the row's position before it reaches the listener.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, ((int) v.getTag()));
        }
    }

    @Override
    public SWOrderPartsViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean footer) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each row forwards its clicks to onClick through the tag set in onBindViewHolder.
        View rootView = inflater.inflate(R.layout.item_sw_po_parts, parent, false);
        rootView.setOnClickListener(this);
        return new SWOrderPartsViewHolder(rootView, true);
    }

    @Override
    public void onBindViewHolder(SWOrderPartsViewHolder holder, final int position, boolean isItem) {
        // The tag is refreshed on every bind, so recycled rows report their current position.
        holder.itemView.setTag(position);
        final SWOrderParts parts = items.get(position);
        ImageLoader.load(context, holder.picture, parts.getPath());
        holder.nameText.setText(parts.getName());
        // The remark fills the line that the other adapters build from barcode, model and origin.
        holder.infoText.setText(parts.getRemark());
        holder.numText.setText("数量：" + parts.getNum());
        holder.priceText.setText("售价：" + MoneyFormatter.format(parts.getPrice()));
    }

    @Override
    public SWOrderPartsViewHolder getViewHolder(View view) {
        // Holders made here skip the view lookups, so their view fields stay null.
        return new SWOrderPartsViewHolder(view, false);
    }

    public static class SWOrderPartsViewHolder extends RecyclerView.ViewHolder {
        ImageView picture;
        TextView nameText, infoText, numText, priceText;

        public SWOrderPartsViewHolder(View itemView, boolean isSubview) {
            super(itemView);

            // Views are found only for item rows; holders from getViewHolder(View) leave them null.
            if (isSubview) {
                picture = (ImageView) itemView.findViewById(R.id.iv_pic);
                nameText = (TextView) itemView.findViewById(R.id.tv_parts_name);
                infoText = (TextView) itemView.findViewById(R.id.tv_parts_info);
                numText = (TextView) itemView.findViewById(R.id.tv_num);
                priceText = (TextView) itemView.findViewById(R.id.tv_price);
            }
        }
    }

}
