/*
 * Lists tools with name, price, quantity and remark, and gives each row four actions: receive,
 * edit, delete and receive history. Each action is a lambda that calls the matching ToolsActivity
 * method with the ToolBean bound to that row, so the adapter depends on that concrete activity.
 * Prices and quantities pass through MoneyFormatter before display. Row taps themselves go through
 * the tag-based onClick.
 */
package com.taldetor.carej.ui.warehouse.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.warehouse.ToolsActivity;
import com.taldetor.carej.ui.warehouse.entity.ToolBean;
import com.taldetor.carej.util.MoneyFormatter;

import java.util.List;

public class ToolsAdapter extends BaseRecyclerAdapter<ToolsAdapter.ToolsViewHolder> implements View.OnClickListener {

    public List<ToolBean> items = null;
    private TagClickListener listener = null;
    /**
     * Target of the four per-row actions.
     */
    private ToolsActivity activity;

    public ToolsAdapter(ToolsActivity activity, List<ToolBean> list) {
        this.items = list;
        this.activity = activity;
    }

    @Override
    public int getAdapterItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        if (null != listener) {
            listener.onItemClick(v, (Integer) v.getTag());
        }

    }

    @Override
    public ToolsViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isltem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tools, parent, false);
        view.setOnClickListener(this);
        return new ToolsViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ToolsViewHolder holder, final int position, boolean isItem) {
        // Position tag read back by onClick; it is reset on each bind because views are recycled.
        holder.itemView.setTag(position);
        // Final so the lambdas below can capture it; each bind captures the row's current tool.
        final ToolBean tool = items.get(position);
        holder.nameText.setText(tool.name);
        // The view field named codeText displays the price.
        holder.codeText.setText("价格：" + MoneyFormatter.formatMoney(tool.price));
        holder.numberText.setText("数量：" + MoneyFormatter.formatNumber(tool.num));
        // A null remark is rendered by string concatenation as the text "null".
        holder.remarkText.setText("备注：" + tool.remark);
        // Listeners are reassigned on each bind, so a recycled row never acts on the tool it
        // showed before.
        holder.receiveText.setOnClickListener(v -> activity.showReceiveDialog(tool));
        holder.editText.setOnClickListener(v -> activity.editTool(tool));
        holder.deleteText.setOnClickListener(v -> activity.confirmDelete(tool));
        holder.historyText.setOnClickListener(v -> activity.openRecvHistory(tool));
    }

    @Override
    public ToolsViewHolder getViewHolder(View footerView) {
        // Footer holder with no lookups, so every field stays null.
        return new ToolsViewHolder(footerView, false);
    }

    public static class ToolsViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView codeText;
        private TextView numberText;
        private TextView remarkText;
        private TextView receiveText;
        private TextView editText;
        private TextView deleteText;
        private TextView historyText;

        public ToolsViewHolder(View view, boolean isltem) {
            super(view);
            if (isltem) {
                nameText = (TextView) view.findViewById(R.id.tv_name);
                codeText = (TextView) view.findViewById(R.id.tv_code);
                remarkText = (TextView) view.findViewById(R.id.tv_remark);
                receiveText = (TextView) view.findViewById(R.id.tv_receive);
                editText = (TextView) view.findViewById(R.id.tv_eidt);
                deleteText = (TextView) view.findViewById(R.id.tv_delete);
                historyText = (TextView) view.findViewById(R.id.tv_history);
                numberText = view.findViewById(R.id.tv_number);
            }
        }
    }
}
