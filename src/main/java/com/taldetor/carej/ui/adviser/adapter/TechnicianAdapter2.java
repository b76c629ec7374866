/*
 * Shows technicians for a multi-select picker, each row with a name, an optional share label and a
 * check icon. onCreateViewHolder routes every row's clicks to the adapter itself. onBindViewHolder
 * stores the row position as the view's tag, and onClick reads that tag back to find the
 * technician. The checked flags live on the Technician objects in the shared items list, so
 * whoever holds that list can read the picks.
 */
package com.taldetor.carej.ui.adviser.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.entity.Technician;
import com.taldetor.carej.listener.PositionListener;

import java.util.List;

/**
 * Adapter listing technicians with a check mark. A row tap toggles the technician's checked flag
 * first and then reports the position, so the listener sees the new state.
 */
public class TechnicianAdapter2 extends BaseRecyclerAdapter<TechnicianAdapter2.TechnicianHolder>
        implements View.OnClickListener {
    /**
     * Fields are package-visible so onBindViewHolder fills them directly; a footer holder leaves
     * them unset.
     */
    public static class TechnicianHolder extends RecyclerView.ViewHolder {
        TextView nameText, ratioText;
        ImageView checkImage;

        /**
         * Only list items look up the views; for a footer view they stay null.
         */
        public TechnicianHolder(View view, boolean isItemView) {
            super(view);
            if (isItemView) {
                nameText = (TextView) view.findViewById(R.id.tv_name);
                ratioText = (TextView) view.findViewById(R.id.tv_ratio);
                checkImage = (ImageView) view.findViewById(R.id.iv_check);
            }
        }
    }


    /**
     * Public and the very list object the caller passed in, so the caller can read the checked
     * flags from it.
     */
    public List<Technician> items = null;
    /**
     * Optional; onClick skips the callback while it is null.
     */
    private PositionListener checkListener = null;

    public TechnicianAdapter2(Context context, List<Technician> data) {
        items = data;
    }

    // number of data items
    @Override
    public int getAdapterItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer stored by onBindViewHolder; the cast unboxes it to the row index.
        int position = (Integer) v.getTag();
        Technician technician = items.get(position);
        technician.setChecked(!technician.isChecked());
        // Rebinds every row so the tapped row's icon switches between ic_check_sel and
        // ic_check_nor.
        notifyDataSetChanged();
        if (checkListener != null) {
            checkListener.select(position);
        }
    }

    public void setCheckListener(PositionListener listener) {
        this.checkListener = listener;
    }

    // creates the holder for a list item
    @Override
    public TechnicianHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_technician_check, parent, false);
        // One listener, the adapter, serves every row; the position comes from the view's tag, not
        // from the holder.
        view.setOnClickListener(this);
        return new TechnicianHolder(view, true);
    }

    // binds the data item at the given position
    @Override
    public void onBindViewHolder(TechnicianHolder holder, int position, boolean isItem) {
        // Rewritten on each bind so a recycled view reports its current position.
        holder.itemView.setTag(position);

        Technician technician = items.get(position);

        holder.nameText.setText(technician.getName());
        // The default share is shown only when the server gave one.
        if (TextUtils.isEmpty(technician.getIncomeRatioBz())) {
            holder.ratioText.setText("");
        } else {
            // An income ratio of "30" is shown as 分成30%.
            holder.ratioText.setText("分成" + technician.getIncomeRatioBz() + "%");
        }
        // The icon follows the flag on the model, so the rebind that onClick triggers shows the
        // new state.
        holder.checkImage.setImageResource(technician.isChecked() ? R.drawable.ic_check_sel : R.drawable.ic_check_nor);
    }

    // holder for a view that is not a list item
    @Override
    public TechnicianHolder getViewHolder(View footer) {
        return new TechnicianHolder(footer, false);
    }
}
