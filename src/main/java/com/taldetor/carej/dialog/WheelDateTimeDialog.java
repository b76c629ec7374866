/*
 * Shows year, month, day, hour and minute wheels in a plain Dialog and returns the choice as a
 * "yyyy-MM-dd HH:mm" string. initWheels parses the caller's string into five int fields and seeds
 * the wheels from them. Each wheel change updates one field and resizes the day wheel when the
 * year or month moves. The confirm button builds the output string from those fields, so the date
 * field is only read at setup and written on confirm.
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
import com.taldetor.carej.wheel.DateTimeWheelHelper;
import com.taldetor.carej.wheel.NumericWheelAdapter;
import com.taldetor.carej.wheel.OnWheelChangedListener;
import com.taldetor.carej.wheel.WheelView;

import java.util.Arrays;
import java.util.List;

public class WheelDateTimeDialog implements OnWheelChangedListener {
	public OnDateTimeSelectListener listener;
	private Dialog dialog;
	private WheelView yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel;
	private String date;
	/**
	 * The current selection as plain numbers: month and day are 1-based, and hour and minute are
	 * set as the wheel handler maps them.
	 */
	private int year, month, day, hour, minute;
	public Context context;

	public WheelDateTimeDialog(Context context, String date, OnDateTimeSelectListener listener) {
		this.context = context;
		this.date = date;
		this.listener = listener;
	}

	/**
	 * Each wheel gets this dialog as its change listener before the helper sets its starting
	 * position.
	 */
	private void initWheels(View view) {
		yearWheel = (WheelView) view.findViewById(R.id.year);
		yearWheel.addChangedListener(this);
		monthWheel = (WheelView) view.findViewById(R.id.month);
		monthWheel.addChangedListener(this);
		dayWheel = (WheelView) view.findViewById(R.id.day);
		dayWheel.addChangedListener(this);
		hourWheel = (WheelView) view.findViewById(R.id.hour);
		hourWheel.addChangedListener(this);
		minuteWheel = (WheelView) view.findViewById(R.id.minute);
		minuteWheel.addChangedListener(this);

		// Needs a space between date and time and a colon in the time; a string without them fails
		// here with an array index exception.
		String dateStr = date.split(" ")[0];
		String timeStr = date.split(" ")[1];

		year = Integer.valueOf(dateStr.split("-")[0]);
		month = Integer.valueOf(dateStr.split("-")[1]);
		day = Integer.valueOf(dateStr.split("-")[2]);

		hour = Integer.valueOf(timeStr.split(":")[0]);
		minute = Integer.valueOf(timeStr.split(":")[1]);

		DateTimeWheelHelper helper = new DateTimeWheelHelper(yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel);
		helper.init(year, month, day, hour, minute);
	}

	public void show() {
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_wheel_chose_time, null);
		view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
		btnConfirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Pads every field, so year 987 gives "0987", and hour 9 with minute 5 gives
				// "09:05".
				date = String.format("%04d", year) + "-" + String.format("%02d", month) + "-" +
						String.format("%02d", day) + " " + String.format("%02d", hour) + ":" + String.format("%02d", minute);

				dialog.dismiss();
				// The dialog is dismissed before the listener runs, and the listener is called
				// without a null check.
				listener.onDateTimeSelected(date);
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
		android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
		Point size = new Point();
		size.x = display.getWidth();
		p.width = size.x - SizeUtils.dp2px(80.0F);
		p.gravity = Gravity.CENTER;
		dialog.getWindow().setAttributes(p); // 设置生效
	}

	public interface OnDateTimeSelectListener {
		/**
		 * 时间"xxxx-xx-xx xx:xx"
		 */
		public void onDateTimeSelected(String date);
	}

	@Override
	public void onWheelChanged(WheelView wheel, int oldValue, int newValue) {
		MoneyFormatter.vibrate(context, 20);

		int id = wheel.getId();
		String[] month_bigs = { "1", "3", "5", "7", "8", "10", "12" };
		String[] month_littles = { "4", "6", "9", "11" };

		final List<String> list_big = Arrays.asList(month_bigs);
		final List<String> list_little = Arrays.asList(month_littles);

		switch (id) {
			case R.id.year:
				// Index 0 is 1900; the day count still reads the month from the month wheel, as in
				// WheelDateDialog.
				year = (newValue + 1900);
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
				month = (newValue + 1);

				// =========更换day的滚轮的初始值，主要是判断大月，小月===================
				if (list_big.contains(String.valueOf(month))) {
					dayWheel.setAdapter(new NumericWheelAdapter(1, 31, "%02d"));
				} else if (list_little.contains(String.valueOf(month))) {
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
				day = (newValue + 1);


				break;

			case R.id.hour:
				// Hour wheel index 0 maps to hour 7, so index 5 stores 12.
				hour = (newValue + 7);


				break;
			case R.id.minute:
				// The minute value equals the wheel index, counting from 0.
				minute = (newValue);


				break;
			default:
				break;
		}
		// A shorter day adapter moves the day wheel to its last day, so day follows the wheel.
		day = dayWheel.getCurrentItem() + 1;
	}
}
