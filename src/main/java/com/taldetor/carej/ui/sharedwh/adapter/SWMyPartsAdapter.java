/*
 * Lists the user's own parts, one SWMyParts per row, with picture, name, applicable models and
 * origin, warehouse and stock count, plus one action button. The button label depends on the
 * part's share flag, and a tap hands the part to SWMyPartsActivity.toggleShare; the adapter itself
 * changes no data. A tap elsewhere on the row reaches onClick through the position tag and is
 * passed on only when itemClickListener is set. The list and activity are kept by reference, and
 * the item count is read from the list size.
 */
package com.taldetor.carej.ui.sharedwh.adapter;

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
import com.taldetor.carej.ui.sharedwh.SWMyPartsActivity;
import com.taldetor.carej.ui.sharedwh.entity.SWMyParts;
import com.taldetor.carej.util.MoneyFormatter;

import java.util.List;

public class SWMyPartsAdapter extends BaseRecyclerAdapter<SWMyPartsAdapter.SWMyPartsViewHolder> implements View.OnClickListener {

    /**
     * Kept by reference; every entry needs a non-null isShare value because onBindViewHolder calls
     * equals on it.
     */
    public List<SWMyParts> items = null;
    private TagClickListener itemClickListener = null;
    /**
     * Serves both as the context for image loading and as the receiver of share toggles.
     */
    private SWMyPartsActivity activity;

    public SWMyPartsAdapter(SWMyPartsActivity activity, List<SWMyParts> items) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getAdapterItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, ((int) v.getTag()));
        }
    }

    @Override
    public SWMyPartsViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean footer) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View rootView = inflater.inflate(R.layout.item_sw_my_parts, parent, false);
        // Row taps route through onClick, which reads the position tag set in onBindViewHolder.
        rootView.setOnClickListener(this);
        return new SWMyPartsViewHolder(rootView, true);
    }

    @Override
    public void onBindViewHolder(SWMyPartsViewHolder holder, final int position, boolean isItem) {
        // The tag is reset on every bind, so a recycled row reports its current position.
        holder.itemView.setTag(position);

        final SWMyParts part = items.get(position);

        holder.nameText.setText(part.getGoodsName());
        holder.originText.setText(part.getApplyModels() + " " + part.getPlaceOrigin());
        holder.stockLabelText.setText("仓库：" + part.getWarehouseName());
        holder.stockNumText.setText("库存：" + MoneyFormatter.formatCount(part.getNum()));

        ImageLoader.load(activity, holder.picture, part.getPath());
        // Only the exact string "S1" selects the first label; any other value, including one
        // differing in case, shows the second label.
        if (part.getIsShare().equals("S1")) {
            holder.actionText.setText("下 架");
        } else {
            holder.actionText.setText("上 架");
        }

        // The listener captures this bind's part and is replaced on rebind, so a recycled row
        // toggles its current part; the label changes only when the row is bound again.
        holder.actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.toggleShare(part);
            }
        });
    }

    @Override
    public SWMyPartsViewHolder getViewHolder(View view) {
        // false skips the view lookups, so a holder made here has null view fields.
        return new SWMyPartsViewHolder(view, false);
    }

    public static class SWMyPartsViewHolder extends RecyclerView.ViewHolder {
        ImageView picture;
        TextView nameText, originText, stockLabelText, stockNumText, actionText;

        public SWMyPartsViewHolder(View itemView, boolean isSubview) {
            super(itemView);

            // Views are found only for item rows; holders from getViewHolder(View) leave them null.
            if (isSubview) {
                picture = (ImageView) itemView.findViewById(R.id.iv_parts);
                nameText = (TextView) itemView.findViewById(R.id.tv_name);
                originText = (TextView) itemView.findViewById(R.id.tv_chandi);
                stockLabelText = (TextView) itemView.findViewById(R.id.tv_stock);
                stockNumText = (TextView) itemView.findViewById(R.id.tv_stock_num);
                actionText = (TextView) itemView.findViewById(R.id.tv_action);
            }
        }
    }
}
