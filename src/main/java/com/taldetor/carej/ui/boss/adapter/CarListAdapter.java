/*
 * Shows a list of cars, one item_boss_car_list row per CarInfo in carList. onCreateViewHolder
 * inflates a row, builds a CarViewHolder that looks up its views, and makes the adapter the row's
 * click listener. onBindViewHolder fills the row, tags it with its position and wires its three
 * buttons. onClick turns that tag back into a position for the TagClickListener set through
 * setOnItemClickListener, so a row must be bound before a tap on it can be reported.
 */
package com.taldetor.carej.ui.boss.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.fenmevia.qcodelib.utils.ToastUtil;
import com.taldetor.carej.R;
import com.taldetor.carej.common.ImageLoader;
import com.taldetor.carej.entity.CarInfo;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.adviser.CarInfoActivity;

import java.util.List;

public class CarListAdapter extends BaseRecyclerAdapter<CarListAdapter.CarViewHolder> implements View.OnClickListener {
    /**
     * The constructor stores this list by reference and does not copy it, so the row count and
     * contents always follow it; callers that change it must also notify the adapter.
     */
    public List<CarInfo> carList = null;
    private TagClickListener listener = null;
    private Context context;

    public CarListAdapter(Context context, List<CarInfo> carList) {
        this.carList = carList;
        this.context = context;
    }

    @Override
    public int getAdapterItemCount() {
        return carList.size();
    }

    @Override
    public void onClick(View v) {
        if (null != listener) {
            // The tag is the Integer position stored in onBindViewHolder, unboxed by the cast;
            // with no listener set, row taps are ignored.
            listener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(TagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public CarViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_boss_car_list, parent,
                false);
        // One listener, this adapter, serves every row, and rows are told apart only by their
        // position tag.
        view.setOnClickListener(this);
        return new CarViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(CarViewHolder holder, int position, boolean isItem) {
        holder.itemView.setTag(position);
        final CarInfo car = carList.get(position);
        ImageLoader.loadImage(context, holder.picView, car.getPath());
        holder.numberView.setText(car.getCarNumber());
        // A car with no brand name shows a prompt asking the user to complete the vehicle model
        // info, instead of an empty line.
        if (TextUtils.isEmpty(car.getBrandName())) {
            holder.infoView.setText("请完善车型信息");
        } else {
            holder.infoView.setText(car.getBrandName());
        }
        holder.ownerView.setText(car.getConsumerName() + " " + car.getConsumerPhone());

        // An empty or "0" isInFactory shows yuyueView and receiveView and hides statusView; any
        // other value, e.g. "1", shows only statusView. Both branches set all three views because
        // a recycled row may still hold the other state from its previous car.
        if (TextUtils.isEmpty(car.getIsInFactory()) || car.getIsInFactory().equals("0")) {
            holder.statusView.setVisibility(View.GONE);
            holder.yuyueView.setVisibility(View.VISIBLE);
            holder.receiveView.setVisibility(View.VISIBLE);
        } else {
            holder.statusView.setVisibility(View.VISIBLE);
            holder.yuyueView.setVisibility(View.GONE);
            holder.receiveView.setVisibility(View.GONE);
        }

        // codeView and yuyueView only show a "stay tuned" toast.
        holder.codeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(context, "敬请期待！");
            }
        });
        holder.yuyueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(context, "敬请期待！");
            }
        });
        holder.receiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens CarInfoActivity with the plate number under "carNumber" and action 1. The
                // listener captures the car bound here, so it is re-set on every bind to follow
                // recycling.
                Intent intent = new Intent(context, CarInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("carNumber", car.getCarNumber());
                bundle.putInt("action", 1);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public CarViewHolder getViewHolder(View view) {
        // With isItem false the holder looks up no views, while onBindViewHolder dereferences
        // them, so binding needs a holder made by onCreateViewHolder.
        return new CarViewHolder(view, false);
    }

    /**
     * Item view holder
     */
    public static class CarViewHolder extends RecyclerView.ViewHolder {
        ImageView picView;
        TextView statusView, numberView, infoView, ownerView, codeView, yuyueView, receiveView;

        public CarViewHolder(View itemView, boolean isItem) {
            super(itemView);

            // Lookups run only for item rows; for any other holder every field stays null.
            if (isItem) {
                picView = itemView.findViewById(R.id.iv_pic);
                statusView = itemView.findViewById(R.id.tv_car_status);
                numberView = itemView.findViewById(R.id.tv_car_number);
                infoView = itemView.findViewById(R.id.tv_car_info);
                ownerView = itemView.findViewById(R.id.tv_carowen_info);
                codeView = itemView.findViewById(R.id.tv_car_code);
                yuyueView = itemView.findViewById(R.id.tv_yuyue);
                receiveView = itemView.findViewById(R.id.tv_receive_car);
            }
        }
    }
}
