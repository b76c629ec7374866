/*
 * Shows appointment orders in a pull-to-refresh list, with one row for each entry of the caller's
 * list. Each row view carries its position as a tag. A tap reaches this adapter's onClick, which
 * passes that position to the TagClickListener if one is set. Rows made by onCreateViewHolder look
 * up their text views and are filled with plate, time, customer name and status. Holders from
 * getViewHolder skip the lookups, so their text views stay null.
 */
package com.taldetor.carej.ui.adviser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.adviser.entity.AppointmentOrder;

import java.util.List;

public class AppointmentOrderAdapter extends BaseRecyclerAdapter<AppointmentOrderAdapter.AppointmentOrderHolder> implements View.OnClickListener {

    private TagClickListener listener;
    /**
     * The caller's list is kept by reference, so the caller's changes appear after the next
     * notify.
     */
    public List<AppointmentOrder> appointments = null;

    public AppointmentOrderAdapter(Context context, List<AppointmentOrder> appointments) {
        listener = null;
        this.appointments = appointments;
    }

    @Override
    public int getAdapterItemCount() {
        return this.appointments.size();
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // The cast relies on onBindViewHolder having stored the row's Integer position in the
            // tag.
            listener.onItemClick(view, (Integer) view.getTag());
        }
    }

    public void setOnItemClickListener(TagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public AppointmentOrderHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean hasHeader) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appointment_order, parent, false);
        // One listener, this adapter, serves every row; the row is identified only by its tag.
        view.setOnClickListener(this);
        // true makes the holder look up its text views, which onBindViewHolder needs.
        return new AppointmentOrderHolder(view, true);
    }

    @Override
    public void onBindViewHolder(AppointmentOrderHolder holder, int position, boolean hasHeader) {
        // The tag is overwritten on each bind, so a recycled row reports the position it now
        // shows.
        holder.itemView.setTag(position);
        AppointmentOrder appointment = appointments.get(position);
        holder.carNumberView.setText(appointment.getCarNumber());
        holder.timeView.setText("时间：" + appointment.getDateTime());
        holder.customerNameView.setText(appointment.getUserName());
        holder.statusView.setText("状态：" + appointment.getStatusText());
    }

    @Override
    public AppointmentOrderHolder getViewHolder(View view) {
        // false builds a holder without view lookups, so such a holder must not reach
        // onBindViewHolder.
        return new AppointmentOrderHolder(view, false);
    }

    /**
     * ViewHolder
     */
    public static class AppointmentOrderHolder extends RecyclerView.ViewHolder {
        private TextView carNumberView;
        private TextView customerNameView;
        private TextView statusView;
        private TextView timeView;


        public AppointmentOrderHolder(View itemView, boolean isNormal) {
            super(itemView);
            if (isNormal) {
                ImageView carImageView = (ImageView) itemView.findViewById(R.id.iv_car);
                customerNameView = (TextView) itemView.findViewById(R.id.tv_username);
                carNumberView = (TextView) itemView.findViewById(R.id.tv_car_number);
                timeView = (TextView) itemView.findViewById(R.id.tv_time);
                statusView = (TextView) itemView.findViewById(R.id.tv_status);
            }
        }
    }
}
