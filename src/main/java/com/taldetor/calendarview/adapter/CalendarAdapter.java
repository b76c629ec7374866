/*
 * Feeds a month grid: each DateEntity becomes a cell showing its day number and lunar text, or a
 * blank cell when its date is empty. The selection is remembered by date string rather than
 * position, so it stays on the same day when setData swaps in another month. setSelectedDate and
 * setSelectedPosition both update it and redraw.
 */
package com.taldetor.calendarview.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldetor.calendarview.R;
import com.taldetor.calendarview.entity.DateEntity;

import java.util.ArrayList;

/**
 * 月视图的格子：公历日和农历，今天用红字，选中的日期用蓝底白字；补位的空格子不显示内容。
 */
public class CalendarAdapter extends BaseAdapter {
	private static final int TEXT_COLOR = 0xFF212121;
	private static final int LUNAR_COLOR = 0xFF9E9E9E;
	private static final int TODAY_COLOR = 0xFFE53935;
	private static final int SELECTED_BG = 0xFF1E88E5;
	private static final int SELECTED_TEXT = 0xFFFFFFFF;

	private Context context;
	/**
	 * Replaced wholesale by setData, which uses the passed list directly without copying it.
	 */
	private ArrayList<DateEntity> data = new ArrayList<DateEntity>();
	private String selectedDate;

	public CalendarAdapter(Context context) {
		this.context = context;
	}

	public void setData(ArrayList<DateEntity> data) {
		this.data = data;
		notifyDataSetChanged();
	}

	/**
	 * yyyy-MM-dd
	 */
	public void setSelectedDate(String date) {
		this.selectedDate = date;
		notifyDataSetChanged();
	}

	/**
	 * 选中某个格子，记下它的日期；空格子或越界时不变
	 */
	public void setSelectedPosition(int position) {
		// Out-of-range and blank cells leave the selection unchanged, but the grid still redraws.
		if (position >= 0 && position < data.size() && !TextUtils.isEmpty(data.get(position).date)) {
			selectedDate = data.get(position).date;
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.calendar_item_day, parent, false);
		}
		TextView dayView = (TextView) convertView.findViewById(R.id.tv_calendar_day);
		TextView lunarView = (TextView) convertView.findViewById(R.id.tv_calendar_lunar);
		DateEntity entity = data.get(position);

		// A blank padding cell resets its background because convertView may be a recycled,
		// selected cell.
		if (TextUtils.isEmpty(entity.date)) {
			dayView.setText("");
			lunarView.setText("");
			convertView.setBackgroundColor(0);
			return convertView;
		}
		// parseInt drops a leading zero, so "05" shows as "5"; cells with a non-blank date
		// therefore need a numeric day.
		dayView.setText(String.valueOf(Integer.parseInt(entity.day)));
		lunarView.setText(entity.lunar);
		// The selected style takes precedence over today's red.
		if (entity.date.equals(selectedDate)) {
			convertView.setBackgroundColor(SELECTED_BG);
			dayView.setTextColor(SELECTED_TEXT);
			lunarView.setTextColor(SELECTED_TEXT);
		} else {
			// Each branch sets the background and both text colours, so recycled views carry no
			// stale styling.
			convertView.setBackgroundColor(0);
			dayView.setTextColor(entity.isToday ? TODAY_COLOR : TEXT_COLOR);
			lunarView.setTextColor(entity.isToday ? TODAY_COLOR : LUNAR_COLOR);
		}
		return convertView;
	}
}
