/*
 * Shows the parts of an order being placed, one SWParts per row in a RecyclerView, using the
 * refresh library's BaseRecyclerAdapter. onCreateViewHolder inflates each row and registers the
 * adapter as its click handler. onBindViewHolder stores the row position in the row's tag and
 * fills the picture, name, barcode-model-origin line, quantity, price and supplier. The list is
 * kept by reference in the public items field, so callers that change it must notify the adapter
 * themselves. Rows of one supplier must sit next to each other, because the supplier header is
 * chosen by comparing each row only with the row above it.
 */
package com.taldetor.carej.ui.sharedwh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.common.ImageLoader;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.sharedwh.entity.SWParts;
import com.taldetor.carej.util.MoneyFormatter;

import java.util.List;

public class PressOrderAdapter extends BaseRecyclerAdapter<PressOrderAdapter.PressOrderViewHolder> implements View.OnClickListener {

    /**
     * Kept by reference, not copied; getAdapterItemCount reads its size, so a null list would make
     * that call throw.
     */
    public List<SWParts> items = null;
    private TagClickListener itemClickListener = null;
    private Context context;

    public PressOrderAdapter(Context context, List<SWParts> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getAdapterItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        // The tag holds the position stored in onBindViewHolder, so the listener receives the
        // adapter position of the tapped row.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, ((int) v.getTag()));
        }
    }

    @Override
    public PressOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean footer) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false so RecyclerView can add the row itself; the parent is passed only
        // so the row's layout params are resolved.
        View rootView = inflater.inflate(R.layout.item_sw_press_order, parent, false);
        rootView.setOnClickListener(this);
        // true marks this as an item row, so the holder looks up its child views.
        return new PressOrderViewHolder(rootView, true);
    }

    @Override
    public void onBindViewHolder(PressOrderViewHolder holder, final int position, boolean isItem) {
        // The tag is reset on every bind, so a recycled row reports its new position when clicked.
        holder.itemView.setTag(position);

        final SWParts parts = items.get(position);

        // the supplier header is shown only on the first item of each supplier
        if (position == 0) {
            holder.supplierLayout.setVisibility(View.VISIBLE);
        } else {
            // Example: with company ids 7, 7, 9 the header shows on rows 0 and 2 and is hidden on
            // row 1.
            if (items.get(position).getCompanyId() == items.get(position - 1).getCompanyId()) {
                holder.supplierLayout.setVisibility(View.GONE);
            } else {
                holder.supplierLayout.setVisibility(View.VISIBLE);
            }
        }

        ImageLoader.load(context, holder.picture, parts.getPath());
        holder.nameText.setText(parts.getGoodsName());
        // String concatenation prints a null field as the word null, with single spaces between
        // the three values.
        holder.infoText.setText(parts.getBarCode() + " " + parts.getModel() + " " + parts.getPlaceOrigin());
        holder.numText.setText("数量：" + parts.getBuyNum());
        holder.priceText.setText("售价：" + MoneyFormatter.format(parts.getAmountLs()));
        holder.supplierText.setText("供应商：" + parts.getCompanyName());
    }

    @Override
    public PressOrderViewHolder getViewHolder(View view) {
        // false skips the view lookups, so a holder made here carries only its itemView and all
        // its view fields stay null.
        return new PressOrderViewHolder(view, false);
    }

    public static class PressOrderViewHolder extends RecyclerView.ViewHolder {
        ImageView picture;
        TextView nameText, infoText, numText, priceText, supplierText;
        LinearLayout supplierLayout;

        public PressOrderViewHolder(View itemView, boolean isSubview) {
            super(itemView);
            // Views are found only for item rows; holders from getViewHolder(View) leave them null.
            if (isSubview) {
                picture = (ImageView) itemView.findViewById(R.id.iv_pic);
                nameText = (TextView) itemView.findViewById(R.id.tv_parts_name);
                infoText = (TextView) itemView.findViewById(R.id.tv_parts_info);
                numText = (TextView) itemView.findViewById(R.id.tv_num);
                priceText = (TextView) itemView.findViewById(R.id.tv_price);
                supplierText = (TextView) itemView.findViewById(R.id.tv_supplier_name);
                supplierLayout = (LinearLayout) itemView.findViewById(R.id.ll_supplier);
            }
        }
    }
}
