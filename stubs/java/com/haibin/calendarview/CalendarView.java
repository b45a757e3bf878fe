// Stand-in for haibin CalendarView (com.haibin:calendarview, not served): a month grid of day cells
// with the scheme days marked, paging month by month and telling its listeners of the month shown and
// the day picked. u() and s() keep the short names the app's code calls them by.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Each change rebuilds the whole month as plain rows of text cells: showing a month, setting the
 * scheme map and picking a day all call build(). A day's cell takes its Calendar from the scheme
 * map by its yyyyMMdd key, so a marked day keeps its schemes. The picked day is matched by that
 * same key. The month listener hears only of a real change of month, while a click picks a day
 * with isClick true.
 */
public class CalendarView extends LinearLayout {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int year;
    private int month;
    private Calendar selected;
    private boolean monthScrollable = true;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        year = curYear;
        month = curMonth;
        build();
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    /** Marks the days of the map's calendars (keyed by their toString). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<>() : new HashMap<>(schemeDates);
        build();
    }

    public void setMonthViewScrollable(boolean scrollable) {
        monthScrollable = scrollable;
    }

    /** The month is drawn by this grid; a custom month view class is not loaded. */
    public void setMonthView(Class<?> monthViewClass) {
    }

    /** The previous month. */
    public void scrollToPre() {
        if (monthScrollable) showMonth(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1);
    }

    /** The next month. */
    public void scrollToNext() {
        if (monthScrollable) showMonth(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1);
    }

    /** Back to today's month, today picked. */
    public void scrollToCurrent() {
        showMonth(curYear, curMonth);
        select(day(curYear, curMonth, curDay), false);
    }

    /** Today picked, as the view first shows. */
    public void u() {
        scrollToCurrent();
    }

    /** Stays on today's month. */
    public void s() {
        showMonth(curYear, curMonth);
    }

    private void showMonth(int y, int mo) {
        boolean changed = y != year || mo != month;
        year = y;
        month = mo;
        build();
        if (changed && monthListener != null) monthListener.onMonthChange(y, mo);
    }

    private void select(Calendar day, boolean isClick) {
        selected = day;
        build();
        if (selectListener != null) selectListener.onCalendarSelect(day, isClick);
    }

    private Calendar day(int y, int mo, int d) {
        Calendar c = schemes.get(String.format(java.util.Locale.US, "%04d%02d%02d", y, mo, d));
        if (c != null) return c;
        c = new Calendar();
        c.setYear(y);
        c.setMonth(mo);
        c.setDay(d);
        return c;
    }

    private void build() {
        removeAllViews();
        addView(row(WEEK, null));
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        // The grid always starts its weeks on Sunday, unlike the library, whose week start can be
        // set.
        int lead = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int week = 0; week * 7 < lead + days; week++) {
            String[] texts = new String[7];
            Calendar[] cells = new Calendar[7];
            for (int i = 0; i < 7; i++) {
                int d = week * 7 + i - lead + 1;
                if (d >= 1 && d <= days) {
                    cells[i] = day(year, month, d);
                    texts[i] = String.valueOf(d);
                } else {
                    texts[i] = "";
                }
            }
            addView(row(texts, cells));
        }
    }

    private LinearLayout row(String[] texts, Calendar[] cells) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        for (int i = 0; i < 7; i++) {
            TextView cell = new TextView(getContext());
            cell.setText(texts[i]);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 16, 0, 16);
            final Calendar day = cells == null ? null : cells[i];
            if (day != null) {
                boolean marked = !day.getSchemes().isEmpty();
                boolean picked = selected != null && selected.toString().equals(day.toString());
                cell.setTextColor(picked ? Color.WHITE : marked ? Color.rgb(0xE6, 0x51, 0x00) : Color.DKGRAY);
                if (picked) cell.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
                cell.setOnClickListener(v -> select(day, true));
            }
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        return row;
    }
}
