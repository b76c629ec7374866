/*
 * Month grid widget with a title, previous and next buttons, and a GridView that CalendarAdapter
 * fills with DateUtil.getMonthDays output. selectedDate drives the view: each change rebuilds the
 * list, then passes DateUtil.getTodayIndex to the adapter as the selected position. That order
 * matters because the static index is set by the latest getMonthDays call. Button clicks and
 * horizontal flings on the grid both go through switchMonth, and taps on non-blank cells move the
 * selection and notify the listener.
 */
package com.taldetor.calendarview.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldetor.calendarview.R;
import com.taldetor.calendarview.adapter.CalendarAdapter;
import com.taldetor.calendarview.entity.DateEntity;
import com.taldetor.calendarview.util.DateUtil;

/**
 * 月视图
 * <p/>
 */
public class CalendarView extends LinearLayout implements View.OnClickListener {

	private TextView prevMonthView;
	private TextView nextMonthView;
	private TextView monthTitle;
	private GridView gridView;

	/**
	 * Date as yyyy-MM-dd; after switchMonth it is the first of the shown month.
	 */
	public String selectedDate;

	private View rootView;

	private CalendarAdapter calendarAdapter;

	private GestureDetector gestureDetector;

	/**
	 * Only horizontal travel over 100 px counts: a right swipe shows the previous month and a left
	 * swipe the next; vertical movement is ignored.
	 */
	private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {

			float x = e2.getX() - e1.getX();
			float y = e2.getY() - e1.getY();

			if (x > 100) {
				switchMonth(0);
			} else if (x < -100) {
				switchMonth(1);
			}
			return true;
		}
	};

	public interface OnDateClickListener {
		void onDateClick(String date);
	}

	/**
	 * May stay null; every call site checks it before notifying.
	 */
	public OnDateClickListener onDateClickListener;

	public CalendarView(Context context) {
		this(context, null);
	}

	public CalendarView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		initView();
	}

	public void initView() {

		rootView = LayoutInflater.from(getContext()).inflate(
				R.layout.view_calendar, null);
		addView(rootView);

		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		gridView = (GridView) rootView.findViewById(R.id.list);

		prevMonthView = (TextView) rootView.findViewById(R.id.front_month);
		prevMonthView.setOnClickListener(this);
		nextMonthView = (TextView) rootView.findViewById(R.id.next_month);
		nextMonthView.setOnClickListener(this);

		gestureDetector = new GestureDetector(getContext(), gestureListener);

		monthTitle = (TextView) rootView.findViewById(R.id.now_month);

		// When called from the constructor the field is still null, so the grid opens on today's
		// month.
		if (TextUtils.isEmpty(selectedDate)) {
			selectedDate = DateUtil.formatNow("yyyy-MM-dd");
		}
		monthTitle.setText("当前月份："+DateUtil.reformatDate(selectedDate, "yyyy-MM"));

		calendarAdapter = new CalendarAdapter(getContext());
		// getMonthDays must run before getTodayIndex below, since it sets that shared index.
		calendarAdapter.setData(DateUtil.getMonthDays(selectedDate));
		gridView.setAdapter(calendarAdapter);

		calendarAdapter.setSelectedDate(selectedDate);
		// Selects the cell whose date equals selectedDate.
		calendarAdapter.setSelectedPosition(DateUtil.getTodayIndex());

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// Blank leading cells have a null date, which TextUtils.isEmpty treats as empty,
				// so taps on them are ignored.
				if (!TextUtils.isEmpty(((DateEntity) calendarAdapter.getItem(position)).date)) {
					calendarAdapter.setSelectedPosition(position);
					monthTitle.setText("当前月份："+DateUtil.reformatDate(
							((DateEntity) calendarAdapter.getItem(position)).date, "yyyy-MM"));
					selectedDate = ((DateEntity) calendarAdapter.getItem(position)).date;
					if (onDateClickListener != null) {
						onDateClickListener.onDateClick(selectedDate);
					}
				}
			}
		});


		gridView.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The detector's result decides whether the grid consumes the touch.
				return gestureDetector.onTouchEvent(event);
			}
		});

	}

	/**
	 * Expects yyyy-MM-dd so that the cell match works; unlike switchMonth, it does not notify the
	 * listener.
	 */
	public void setDate(String currentDate) {
		selectedDate = currentDate;
		calendarAdapter.setData(DateUtil.getMonthDays(selectedDate));
		calendarAdapter.setSelectedDate(selectedDate);
		calendarAdapter.setSelectedPosition(DateUtil.getTodayIndex());

		monthTitle.setText("当前月份："+DateUtil.reformatDate(selectedDate, "yyyy-MM"));
	}

	public void setOnItemClick(OnDateClickListener listener) {
		this.onDateClickListener = listener;
	}

	/**
	 * Flag 0 goes back a month, 1 goes forward, and any other value does nothing. Since addMonths
	 * returns the first of the month, moving back from "2024-03-15" selects "2024-02-01" and
	 * reports that date to the listener.
	 */
	public void switchMonth(int flag) {
		switch (flag) {
		case 0:
			selectedDate = DateUtil.addMonths(selectedDate, -1);
			calendarAdapter.setData(DateUtil.getMonthDays(selectedDate));
			calendarAdapter.setSelectedDate(selectedDate);
			calendarAdapter.setSelectedPosition(DateUtil.getTodayIndex());
			monthTitle.setText("当前月份："+DateUtil.reformatDate(selectedDate, "yyyy-MM"));
			if (onDateClickListener != null) {
				onDateClickListener.onDateClick(selectedDate);
			}
			break;
		case 1:
			selectedDate = DateUtil.addMonths(selectedDate, 1);
			calendarAdapter.setData(DateUtil.getMonthDays(selectedDate));
			calendarAdapter.setSelectedDate(selectedDate);
			calendarAdapter.setSelectedPosition(DateUtil.getTodayIndex());
			monthTitle.setText("当前月份："+DateUtil.reformatDate(selectedDate, "yyyy-MM"));
			if (onDateClickListener != null) {
				onDateClickListener.onDateClick(selectedDate);
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		// Compares view ids, so only the two arrow views reach switchMonth.
		if (viewId == prevMonthView.getId()) {
			switchMonth(0);
		} else if (viewId == nextMonthView.getId()) {
			switchMonth(1);
		}
	}
}
