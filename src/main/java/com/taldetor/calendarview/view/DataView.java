/*
 * Week strip widget with a seven-cell GridView backed by WeekAdapter, a day label that opens
 * DatePopupWindow, and buttons that move seven days back or forward. Every change of week goes
 * through updateWeek, which refills the adapter's list in place from DateUtil.getWeekDays, selects
 * the cell matching the date, updates the label and notifies the listener. selectedDate is set
 * only by updateWeek and by cell taps, and the week buttons and the popup both start from it.
 */
package com.taldetor.calendarview.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldetor.calendarview.R;
import com.taldetor.calendarview.adapter.WeekAdapter;
import com.taldetor.calendarview.entity.DateEntity;
import com.taldetor.calendarview.util.DateUtil;

import java.util.ArrayList;

public class DataView extends LinearLayout implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    private TextView prevWeekView;
    private TextView nextWeekView;
    private GridView gridView;
    private TextView dayView;

    private WeekAdapter weekAdapter;

    /**
     * The same list instance WeekAdapter was built with, so it is cleared and refilled, never
     * replaced.
     */
    private ArrayList<DateEntity> dataList;
    private String selectedDate;

    private DatePopupWindow datePopup;

    public interface OnWeekSelectListener {
        void onItemSelected(DateEntity dateEntity);
    }

    private OnWeekSelectListener onSelectListener;

    private String dateFormat = "yyyy-MM-dd";
    /**
     * Replaced by each getWeekDays result; it holds the same entities in the same order as
     * dataList, so one grid position indexes both.
     */
    private ArrayList<DateEntity> weekEntities;

    public DataView(Context context) {
        this(context, null);
    }

    public DataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        dataList = new ArrayList<DateEntity>();
        weekEntities = new ArrayList<>();
        View rootView = LayoutInflater.from(getContext()).inflate(
                R.layout.view_data, null, false);
        prevWeekView = (TextView) rootView.findViewById(R.id.front_week);
        prevWeekView.setOnClickListener(this);
        nextWeekView = (TextView) rootView.findViewById(R.id.next_week);
        nextWeekView.setOnClickListener(this);
        dayView = (TextView) rootView.findViewById(R.id.now_day);
        dayView.setOnClickListener(this);

        gridView = (GridView) rootView.findViewById(R.id.list);

        // Hides the grid's default press highlight.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        weekAdapter = new WeekAdapter(getContext(), dataList);

        gridView.setAdapter(weekAdapter);

        gridView.setOnItemClickListener(this);

        addView(rootView);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == prevWeekView.getId()) {
            // Moving exactly seven days keeps the weekday, so the same column is reselected:
            // "2024-03-13" back 7 gives "2024-03-06".
            String lastDate = DateUtil.addDays(selectedDate, -7);
            updateWeek(lastDate);
        } else if (viewId == nextWeekView.getId()) {
            String nextDate = DateUtil.addDays(selectedDate, 7);
            updateWeek(nextDate);
        } else if (viewId == dayView.getId()) {
            showDatePopup(this);
        }

    }

    public void updateWeek(String date) {

        dataList.clear();
        weekEntities.clear();
        // Shows the raw argument first; a matched day overwrites it below.
        dayView.setText(date);
        if (TextUtils.isEmpty(date)) {
            // A null or empty date falls back to today.
            date = DateUtil.formatNow(dateFormat);
        }
        weekEntities = DateUtil
                .getWeekDays(date);
        if (weekEntities != null && weekEntities.size() > 0) {

            dataList.addAll(weekEntities);
            //当前日期在本周的某一天
            for (int i = 0; i < weekEntities.size(); i++) {
                // Plain string match, so the date must be zero-padded yyyy-MM-dd; "2024-3-6"
                // selects nothing.
                if (date.equals(weekEntities.get(i).date)) {
                    weekAdapter.setSelectedPosition(i);
                    selectedDate = weekEntities.get(i).date;

                    dayView.setText(selectedDate);

                    if (onSelectListener != null) {
                        onSelectListener.onItemSelected(weekEntities.get(i));
                    }
                }
            }
            // Falls back to the first cell only when nothing has been selected yet; if an earlier
            // selection exists and no day matched, selectedDate keeps that older date and the
            // adapter position stays as it was.
            if (TextUtils.isEmpty(selectedDate)) {
                weekAdapter.setSelectedPosition(0);
                selectedDate = weekEntities.get(0).date;
                dayView.setText(weekEntities.get(0).date);
                if (onSelectListener != null) {
                    onSelectListener.onItemSelected(weekEntities.get(0));
                }
            }

            // Redraw after both the data and the selected position have changed.
            weekAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // Reads from dataList but reports from weekEntities; both hold the same entity at each
        // position.
        selectedDate = dataList.get(position).date;
        dayView.setText(selectedDate);
        weekAdapter.setSelectedPosition(position);
        if (onSelectListener != null) {
            onSelectListener.onItemSelected(weekEntities.get(position));
        }

    }

    public void setOnSelectListener(OnWeekSelectListener listener) {
        this.onSelectListener = listener;
    }

    private void showDatePopup(View v) {
        // A new popup is built each time, seeded with the current selection. A non-null background
        // with outside touch enabled lets a tap outside dismiss it, and a picked date goes through
        // updateWeek.
        datePopup = new DatePopupWindow(getContext(), selectedDate);
        datePopup.setFocusable(true);
        datePopup.setOutsideTouchable(true);
        datePopup.setBackgroundDrawable(new BitmapDrawable());
        datePopup.showAsDropDown(v);
        datePopup.setOnDateClickListener(new DatePopupWindow.OnDateClickListener() {

            @Override
            public void onDateClick(String date) {
                updateWeek(date);
            }
        });
    }
}
