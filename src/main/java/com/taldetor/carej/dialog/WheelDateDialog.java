/*
 * Shows year, month and day wheels in a plain Dialog and returns the chosen date as a "yyyy-MM-dd"
 * string. The date field starts as the caller's string, seeds the wheels in initWheels, and is
 * rewritten on every wheel change in onWheelChanged, which also resizes the day wheel to the
 * month's length. show builds the view, wires the buttons, seeds the wheels and then opens the
 * dialog, so the confirm button returns whatever date holds at that moment.
 */
package com.taldetor.carej.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fenmevia.qcodelib.utils.SizeUtils;
import com.taldetor.carej.R;
import com.taldetor.carej.util.MoneyFormatter;
import com.taldetor.carej.wheel.DateWheelHelper;
import com.taldetor.carej.wheel.NumericWheelAdapter;
import com.taldetor.carej.wheel.OnWheelChangedListener;
import com.taldetor.carej.wheel.WheelView;

import java.util.Arrays;
import java.util.List;

public class WheelDateDialog implements OnWheelChangedListener {
	public OnDateSelectListener listener;
	private Dialog dialog;
	private WheelView yearWheel, monthWheel, dayWheel;
	/**
	 * Must hold at least three dash-separated parts: initWheels parses them, and each wheel change
	 * splits and rebuilds them.
	 */
	private String date;
	public Context context;

	public WheelDateDialog(Context context, String date, OnDateSelectListener listener) {
		this.context = context;
		this.date = date;
		this.listener = listener;
	}

	private void initWheels(View view) {
		yearWheel = (WheelView) view.findViewById(R.id.year);
		yearWheel.addChangedListener(this);
		monthWheel = (WheelView) view.findViewById(R.id.month);
		monthWheel.addChangedListener(this);
		dayWheel = (WheelView) view.findViewById(R.id.day);
		dayWheel.addChangedListener(this);

		DateWheelHelper helper = new DateWheelHelper(yearWheel, monthWheel, dayWheel);
		// The month and day are passed as 1-based numbers parsed from the string, so "05" becomes
		// 5.
		helper.init(Integer.valueOf(date.split("-")[0]), Integer.valueOf(date
				.split("-")[1]), Integer.valueOf(date.split("-")[2]));
	}

	public void show() {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_wheel_chose_date, null);
		view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
		btnConfirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// The listener is called without a null check, so a listener must be supplied
				// before the confirm button is tapped.
				listener.onDateSelected(date);
			}
		});
		Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();
			}
		});
		initWheels(view);

		if (dialog != null) {
			dialog = null;
		}

		dialog = new Dialog(context, R.style.base_dialog);
		dialog.setContentView(view);
		dialog.show();

		// 以下这几段代码用来设置dialog的宽，将dialog的左右添加40DP的padding
		Display display = dialog.getWindow().getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
		android.view.WindowManager.LayoutParams p = dialog.getWindow()
				.getAttributes(); // 获取对话框当前的参数值
		Point size = new Point();
		size.x = display.getWidth();
		p.width = size.x - SizeUtils.dp2px(80.0F);
		p.gravity = Gravity.CENTER;
		dialog.getWindow().setAttributes(p); // 设置生效
	}

	public interface OnDateSelectListener {
		/**
		 * 日期"xxxx-xx-xx"
		 */
		public void onDateSelected(String date);
	}

	@Override
	public void onWheelChanged(WheelView wheel, int oldValue, int newValue) {
		MoneyFormatter.vibrate(context, 20);
		String smonth, sday;
		int id = wheel.getId();
		String[] month_bigs = { "1", "3", "5", "7", "8", "10", "12" };
		String[] month_littles = { "4", "6", "9", "11" };

		final List<String> list_big = Arrays.asList(month_bigs);
		final List<String> list_little = Arrays.asList(month_littles);

		switch (id) {
		case R.id.year:
			// Wheel index 0 stands for 1900, so index 100 writes 2000; the month and day parts are
			// copied over.
			date = (newValue + 1900) + "-" + date.split("-")[1] + "-"
					+ date.split("-")[2];
			// =========更换day的滚轮的初始值，主要是判断大月，小月===================
			if (list_big.contains(String.valueOf(monthWheel.getCurrentItem() + 1))) {
				dayWheel.setAdapter(new NumericWheelAdapter(1, 31, "%02d"));
			} else if (list_little.contains(String.valueOf(monthWheel.getCurrentItem() + 1))) {
				dayWheel.setAdapter(new NumericWheelAdapter(1, 30, "%02d"));
			} else {
				// 闰年
				if (((yearWheel.getCurrentItem() + 1900) % 4 == 0 && (yearWheel
						.getCurrentItem() + 1900) % 100 != 0)
						|| (yearWheel.getCurrentItem() + 1900) % 400 == 0) {
					dayWheel.setAdapter(new NumericWheelAdapter(1, 29, "%02d"));
				} else {
					dayWheel.setAdapter(new NumericWheelAdapter(1, 28, "%02d"));
				}
			}
			break;
		case R.id.month:
			// Index 0 is January; indexes below 9 get a leading zero, so index 8 gives "09" and
			// index 9 gives "10".
			smonth = String.valueOf(newValue + 1);
			if (newValue < 9)
				smonth = "0" + smonth;

			date = date.split("-")[0] + "-" + smonth
					+ "-" + date.split("-")[2];
			// =========更换day的滚轮的初始值，主要是判断大月，小月===================
			if (list_big.contains(String.valueOf(newValue + 1))) {
				dayWheel.setAdapter(new NumericWheelAdapter(1, 31, "%02d"));
			} else if (list_little.contains(String.valueOf(newValue + 1))) {
				dayWheel.setAdapter(new NumericWheelAdapter(1, 30, "%02d"));
			} else {
				// 闰年
				if (((yearWheel.getCurrentItem() + 1900) % 4 == 0 && (yearWheel
						.getCurrentItem() + 1900) % 100 != 0)
						|| (yearWheel.getCurrentItem() + 1900) % 400 == 0) {
					dayWheel.setAdapter(new NumericWheelAdapter(1, 29, "%02d"));
				} else {
					dayWheel.setAdapter(new NumericWheelAdapter(1, 28, "%02d"));
				}
			}

			break;
		case R.id.day:

			// The day part is padded the same way as the month.
			sday = String.valueOf(newValue + 1);
			if (newValue < 9)
				sday = "0" + sday;

			date = date.split("-")[0] + "-" + date.split("-")[1] + "-" + sday;

			break;
		default:
			break;
		}
		// A shorter day adapter moves the day wheel to its last day, so the date's day follows the wheel.
		date = date.split("-")[0] + "-" + date.split("-")[1] + "-" + String.format("%02d", dayWheel.getCurrentItem() + 1);
	}

}
