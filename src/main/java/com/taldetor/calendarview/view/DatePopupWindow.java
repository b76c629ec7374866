/*
 * Wraps a CalendarView in a full-width popup and relays its date clicks to the caller's listener.
 * The popup remembers the year and month it first shows. A click on a date in that month closes
 * it; a date in another month counts as paging, which updates the remembered month and keeps the
 * popup open.
 */
package com.taldetor.calendarview.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 下拉的月历：点中某天时回调并关闭；翻月时也回调（日期为新月份的 1 号），但不关闭。
 */
public class DatePopupWindow extends PopupWindow {

    public interface OnDateClickListener {
        void onDateClick(String date);
    }

    private OnDateClickListener onDateClickListener;
    private String shownMonth;

    /**
     * date 为 yyyy-MM-dd，为空时显示今天所在的月
     */
    public DatePopupWindow(Context context, String date) {
        super(context);
        final CalendarView calendarView = new CalendarView(context);
        if (!TextUtils.isEmpty(date)) {
            calendarView.setDate(date);
        }
        // The first seven characters of a yyyy-MM-dd date are its yyyy-MM part.
        shownMonth = calendarView.selectedDate.substring(0, 7);
        calendarView.setOnItemClick(new CalendarView.OnDateClickListener() {
            @Override
            public void onDateClick(String date) {
                if (onDateClickListener != null) {
                    // The listener hears every click, including month changes, before the decision
                    // to dismiss.
                    onDateClickListener.onDateClick(date);
                }
                // 只有当月的格子能点，月份变了说明是翻月
                String month = date.substring(0, 7);
                if (month.equals(shownMonth)) {
                    dismiss();
                }
                // Updated after the comparison, so the next click is compared against the month
                // now shown.
                shownMonth = month;
            }
        });
        setContentView(calendarView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        this.onDateClickListener = listener;
    }
}
