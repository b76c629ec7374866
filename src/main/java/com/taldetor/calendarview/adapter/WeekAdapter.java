/*
 * Feeds a seven-cell week strip from a list owned by the caller; each cell shows the short weekday
 * name and the day, and the selection is tracked by position. The list is held by reference, so
 * the caller edits it and calls notifyDataSetChanged. setSelectedPosition moves the highlight and
 * redraws.
 */
package com.taldetor.calendarview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldetor.calendarview.R;
import com.taldetor.calendarview.entity.DateEntity;

import java.util.ArrayList;

/**
 * 周视图的七个格子：星期和日，今天用红字，选中的格子用蓝底白字。
 * 显示传入的列表本身，列表内容变了由调用方 notifyDataSetChanged。
 */
public class WeekAdapter extends BaseAdapter {
    private static final int TEXT_COLOR = 0xFF212121;
    private static final int TODAY_COLOR = 0xFFE53935;
    private static final int SELECTED_BG = 0xFF1E88E5;
    private static final int SELECTED_TEXT = 0xFFFFFFFF;

    private Context context;
    private ArrayList<DateEntity> data;
    /**
     * -1 means no cell is selected, since no position equals it.
     */
    private int selectedPosition = -1;

    public WeekAdapter(Context context, ArrayList<DateEntity> data) {
        this.context = context;
        this.data = data;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.calendar_item_week, parent, false);
        }
        TextView weekView = (TextView) convertView.findViewById(R.id.tv_calendar_week);
        TextView dayView = (TextView) convertView.findViewById(R.id.tv_calendar_day);
        // Week names longer than two characters lose their first two; shorter or null names are
        // shown unchanged.
        DateEntity entity = data.get(position);
        // "星期日" 显示为 "日"
        weekView.setText(entity.weekName != null && entity.weekName.length() > 2 ? entity.weekName.substring(2) : entity.weekName);
        dayView.setText(entity.day);

        int textColor;
        // The selection compares positions, so after the list changes the same index stays
        // highlighted, whatever date it now holds.
        if (position == selectedPosition) {
            convertView.setBackgroundColor(SELECTED_BG);
            textColor = SELECTED_TEXT;
        } else {
            convertView.setBackgroundColor(0);
            // Today's red applies only to unselected cells, and both texts share one colour.
            textColor = entity.isToday ? TODAY_COLOR : TEXT_COLOR;
        }
        weekView.setTextColor(textColor);
        dayView.setTextColor(textColor);
        return convertView;
    }
}
