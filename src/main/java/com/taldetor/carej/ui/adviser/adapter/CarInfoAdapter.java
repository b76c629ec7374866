/*
 * Shows cars in a pull-to-refresh list with a photo, plate, owner line and in-factory status
 * badge, one row per entry of the caller's list. The row position is kept in the view's tag, and
 * taps go through onClick to the TagClickListener. The owner's phone is masked when the app's user
 * role is 1. setLoadMoreView hands a footer view to the base class's load-more support.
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
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.common.ImageLoader;
import com.taldetor.carej.entity.CarInfo;
import com.taldetor.carej.listener.TagClickListener;

import java.util.List;

public class CarInfoAdapter extends BaseRecyclerAdapter<CarInfoAdapter.CarInfoHolder> implements View.OnClickListener {
	
	/**
	 * The caller's list is held by reference; the adapter only reads it.
	 */
	public List<CarInfo> cars = null;
	private TagClickListener listener;
	private Context context;

	public CarInfoAdapter(Context context, List<CarInfo> cars) {
		listener = null;
		this.cars = cars;
		this.context = context;
	}

	@Override
	public int getAdapterItemCount() {
		// Counts only the cars in the list.
		return this.cars.size();
	}

	@Override
	public void onClick(View view) {
		if (listener != null)
			listener.onItemClick(view, (Integer) view.getTag());
	}

	public void setOnItemClickListener(TagClickListener listener) {
		this.listener = listener;
	}

	// the footer shown while the next page loads
	public void setLoadMoreView(View footerView) {
		setCustomLoadMoreView(footerView);
	}

	@Override
	public CarInfoHolder onCreateViewHolder(ViewGroup parent, int viewType,
			boolean hasHeader) {
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.item_car_info, parent, false);
		view.setOnClickListener(this);
		return new CarInfoHolder(view,true);
	}

	@Override
	public void onBindViewHolder(CarInfoHolder holder, int position,
			boolean hasHeader) {
		holder.itemView.setTag(position);
		CarInfo car = cars.get(position);
		// An empty path shows the bundled default image; otherwise ImageLoader loads the picture
		// at that path into the row.
		if (TextUtils.isEmpty(car.getPath())) {
			holder.carImageView.setImageResource(R.mipmap.default_image);
		} else {
			ImageLoader.loadImage(this.context, holder.carImageView, car.getPath());
		}
		holder.carNumberView.setText(car.getCarNumber());

		// Without an owner name, a fixed placeholder text is shown and the phone is not shown at
		// all.
		if (TextUtils.isEmpty(car.getConsumerName())) {
			holder.userInfoView.setText("暂无车主信息");
		} else {
			// for role 1 the phone number is shown masked
			if (MyApp.getInstance().getUserRole() == 1) {
				String mobile_phone = car.getConsumerPhone();
				// Phones shorter than 3 characters are shown as they are. Longer ones keep the
				// first 3 characters, then "****", then anything from index 7 on. For example,
				// "12345678901" becomes "123****8901", and "12345" becomes "123****".
				if (!TextUtils.isEmpty(car.getConsumerPhone()) && car.getConsumerPhone().length() >= 3) {
					if (car.getConsumerPhone().length() > 7) {
						mobile_phone = car.getConsumerPhone().substring(0, 3) + "****" + car.getConsumerPhone().substring(7);
					} else {
						mobile_phone = car.getConsumerPhone().substring(0, 3) + "****";
					}
				}
				holder.userInfoView.setText(car.getConsumerName() + " " + mobile_phone);
			}else{
				holder.userInfoView.setText(car.getConsumerName() + " " + car.getConsumerPhone());
			}
		}
		// The badge is hidden only when the value is exactly "0"; null, empty or any other value
		// shows it. Both branches set the visibility, so a recycled row does not keep the previous
		// car's state.
		if (!TextUtils.isEmpty(car.getIsInFactory()) && car.getIsInFactory().equals("0")) {
			holder.statusView.setVisibility(View.GONE);
		}else {
			holder.statusView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public CarInfoHolder getViewHolder(View view) {
		// Holders built here skip the view lookups, so their fields are null.
		return new CarInfoHolder(view, false);
	}


	/**
	 * ViewHolder
	 */
	public static class CarInfoHolder extends RecyclerView.ViewHolder {
		ImageView carImageView;
		TextView statusView;
		TextView carNumberView;
		TextView userInfoView;

		public CarInfoHolder(View itemView, boolean isNormal) {
			super(itemView);
			if (isNormal) {
				carImageView = (ImageView) itemView.findViewById(R.id.iv_car);
				statusView = (TextView) itemView.findViewById(R.id.tv_car_status);
				carNumberView = (TextView) itemView.findViewById(R.id.tv_car_number);
				userInfoView = (TextView) itemView.findViewById(R.id.tv_car_user_info);
			}
		}
	}
}
