/*
 * Lists SWAddress entries for SWAddressManagerActivity using item_sw_address, showing the
 * receiver, phone number and a full address joined from its province, city, county and address
 * fields. Each row's edit and delete buttons call the activity's editAddress or deleteAddress with
 * that row's address. A tap on the row itself goes to the optional TagClickListener, with the
 * position read from the view tag.
 */
package com.taldetor.carej.ui.sharedwh.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.sharedwh.SWAddressManagerActivity;
import com.taldetor.carej.ui.sharedwh.entity.SWAddress;

import java.util.List;

/**
 * 收货地址列表
 */

public class SWAddressAdapter extends BaseRecyclerAdapter<SWAddressAdapter.SWAddressViewHolder> implements View.OnClickListener{

    public List<SWAddress> addresses = null;
    private TagClickListener itemClickListener = null;

    /**
     * Takes the activity rather than a plain Context because the row buttons call its editAddress
     * and deleteAddress methods.
     */
    public SWAddressAdapter(SWAddressManagerActivity sm, List<SWAddress> addresses) {
        this.addresses = addresses;
        this.activity = sm;
    }

    private SWAddressManagerActivity activity;

    @Override
    public int getAdapterItemCount() {
        return addresses.size();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(TagClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public SWAddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sw_address, parent, false);
        view.setOnClickListener(this);
        return new SWAddressViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(SWAddressViewHolder holder, int position, boolean isItem) {
        // onClick reads this tag to find which row was tapped.
        holder.itemView.setTag(position);

        // The address is final so the button listeners below capture this bind's address; a later
        // rebind of the same view installs new listeners for its new address.
        final SWAddress address = addresses.get(position);
        holder.nameView.setText("姓名：" + address.getReceiver());
        holder.mobileView.setText("电话：" + address.getTel());
        // The address parts are joined with no separator, so province A, city B, county C and
        // address D show as 地址：ABCD.
        holder.addressView.setText("地址：" + address.getProvinceName() + address.getCityName() + address.getCountyName() + address.getAddress());

        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.editAddress(address);
            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.deleteAddress(address);
            }
        });

    }

    @Override
    public SWAddressViewHolder getViewHolder(View view) {
        // isItem false leaves all five TextViews null in holders made here; only
        // onCreateViewHolder holders have them looked up.
        return new SWAddressViewHolder(view, false);
    }

    //item ViewHolder
    public static class SWAddressViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, mobileView, addressView, editButton, deleteButton;

        public SWAddressViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                nameView = (TextView) itemView.findViewById(R.id.tv_name);
                mobileView = (TextView) itemView.findViewById(R.id.tv_mobile);
                addressView = (TextView) itemView.findViewById(R.id.tv_address);
                deleteButton = (TextView) itemView.findViewById(R.id.tv_delete);
                editButton = (TextView) itemView.findViewById(R.id.tv_edit);
            }
        }
    }
}
