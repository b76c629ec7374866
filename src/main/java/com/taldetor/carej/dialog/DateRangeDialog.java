/*
 * Lets the user pick a start and an end date on one calendar, with two radio buttons choosing
 * which end a calendar tap edits. Missing dates are filled in before the views are set, changing
 * the radio selection switches the date the calendar shows, and confirm hands both strings to the
 * listener and closes.
 */
package com.taldetor.carej.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fenmevia.qcodelib.utils.TimeUtils;
import com.taldetor.calendarview.view.CalendarView;
import com.taldetor.carej.R;
import com.taldetor.carej.widget.dialog.BaseDialog;

import java.util.Date;

public class DateRangeDialog extends BaseDialog {
	/**
	 * Both dates are "yyyy-MM-dd" strings; the split that builds a default start date relies on
	 * that shape.
	 */
	private String startDate;
	private String endDate;
	private RadioGroup rangeGroup;
	private RadioButton startRadio;
	private RadioButton endRadio;
	private CalendarView calendar;

	private OnRangeSelectListener listener;


	public DateRangeDialog(Context context, String startDate, String endDate, OnRangeSelectListener listener) {
		super(context, R.style.base_dialog);
		this.startDate = startDate;
		this.endDate = endDate;
		this.listener = listener;
		initViews();
	}

	private void initViews() {
		Button btnCancel = (Button) findViewById(R.id.btn_cancel);
		Button btnConfirm = (Button) findViewById(R.id.btn_confirm);
		rangeGroup = (RadioGroup) findViewById(R.id.rg_start_end_time);
		startRadio = (RadioButton) findViewById(R.id.rb_starttime);
		endRadio = (RadioButton) findViewById(R.id.rb_endtime);
		calendar = (CalendarView) findViewById(R.id.cv_date);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		btnConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The strings go out as held, and the dialog closes whether or not a listener is
				// set.
				if (listener != null) {
					listener.onRangeSelected(startDate, endDate);
				}
				dismiss();

			}
		});

		// The end date is defaulted first because a missing start date is built from it.
		if (TextUtils.isEmpty(endDate))
			this.endDate = TimeUtils.date2String(new Date(), "yyyy-MM-dd");

		// Keeps the year and month of the end date and sets the day to 01, so an end of
		// "YYYY-MM-DD" yields "YYYY-MM-01".
		if (TextUtils.isEmpty(startDate))
			this.startDate = this.endDate.split("-")[0] + "-" + this.endDate.split("-")[1] + "-" + "01";  // 每个月的一号

		startRadio.setText(this.startDate);
		endRadio.setText(this.endDate);
		// The calendar first shows the start date; later radio changes switch it between the two
		// dates.
		calendar.setDate(this.startDate);
		rangeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == endRadio.getId()) {
					calendar.setDate(endDate);
				} else if (checkedId == startRadio.getId()) {
					calendar.setDate(startDate);
				}
			}
		});

		calendar.setOnItemClick(new CalendarView.OnDateClickListener() {
			@Override
			public void onDateClick(String date) {
				// A tap updates only the date of the checked radio and that radio's label; with
				// neither checked the tap is dropped.
				if (rangeGroup.getCheckedRadioButtonId() == startRadio.getId()) {
					startDate = date;
					startRadio.setText(startDate);
				} else if (rangeGroup.getCheckedRadioButtonId() == endRadio.getId()) {
					endDate = date;
					endRadio.setText(endDate);
				}
			}
		});
	}

	@Override
	protected int getLayoutId() {

		return R.layout.dialog_date_search;
	}

	public interface OnRangeSelectListener {
		void onRangeSelected(String start, String end);
	}
}
