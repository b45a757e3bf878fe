package com.zenvetia.course.ui.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvetia.course.entity.ScheduleForYearEntity;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Rows of seven day cells, Sunday first, from a first day on: the page of a month (six rows) or of
 * a week (one row). A cell shows its day of month; the selected day is drawn on a red disc, today
 * in red, a day with classes on a pale red disc, and a day outside the page's month in grey. A tapped
 * cell is handed to the OnDayClickListener. Selection, today and class days change colours only,
 * so setting them again never lays the page out again.
 */
public abstract class CalendarDaysView extends LinearLayout {
    private static final int RED = Color.parseColor("#CE0000");
    private static final int TEXT = Color.parseColor("#4A4A4A");
    private static final int OUTSIDE = Color.parseColor("#C8C8C8");
    private static final int CLASS_DAY = Color.parseColor("#FBE3E3");

    /** A tapped day; month is 0-based. */
    public interface OnDayClickListener {
        void onDayClick(int year, int month, int day);
    }

    private final TextView[] cells;
    private final int[][] dates;
    private final int pageMonth;
    private int[] selected;
    private int[] today;
    private Set<String> classDays = Collections.emptySet();
    private OnDayClickListener onDayClickListener;

    /** rows of seven days from first on; pageMonth (0-based, -1 for none) greys the days of other months. */
    protected CalendarDaysView(Context context, Calendar first, int rows, int pageMonth) {
        super(context);
        this.pageMonth = pageMonth;
        setOrientation(VERTICAL);
        cells = new TextView[rows * 7];
        dates = new int[rows * 7][];
        Calendar day = (Calendar) first.clone();
        for (int r = 0; r < rows; r++) {
            LinearLayout row = new LinearLayout(context);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            for (int c = 0; c < 7; c++) {
                final int index = r * 7 + c;
                dates[index] = new int[]{day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)};
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setText(String.valueOf(dates[index][2]));
                GradientDrawable disc = new GradientDrawable();
                disc.setShape(GradientDrawable.OVAL);
                disc.setColor(Color.TRANSPARENT);
                cell.setBackground(disc);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onDayClickListener != null) {
                            onDayClickListener.onDayClick(dates[index][0], dates[index][1], dates[index][2]);
                        }
                    }
                });
                cells[index] = cell;
                row.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        today = dayOf(Calendar.getInstance());
        refresh();
    }

    public void setOnDayClickListener(OnDayClickListener listener) {
        this.onDayClickListener = listener;
    }

    public void setSelectedDate(int year, int month, int day) {
        selected = new int[]{year, month, day};
        refresh();
    }

    public void setTodayDate(int year, int month, int day) {
        today = new int[]{year, month, day};
        refresh();
    }

    /** The days with classes, as "yyyy-MM-dd". */
    public void setClassDays(Set<String> classDays) {
        this.classDays = classDays;
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            boolean isSelected = same(dates[i], selected);
            boolean hasClass = classDays.contains(CalendarDaysView.format(dates[i]));
            ((GradientDrawable) cell.getBackground()).setColor(isSelected ? RED : hasClass ? CLASS_DAY : Color.TRANSPARENT);
            int color = pageMonth >= 0 && dates[i][1] != pageMonth ? OUTSIDE : same(dates[i], today) ? RED : TEXT;
            cell.setTextColor(isSelected ? Color.WHITE : color);
            cell.setSelected(isSelected);
        }
    }

    private static boolean same(int[] a, int[] b) {
        return b != null && a[0] == b[0] && a[1] == b[1] && a[2] == b[2];
    }

    private static int[] dayOf(Calendar calendar) {
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)};
    }

    /** The class date of the day in the list, or null. */
    public static ScheduleForYearEntity findClassDate(List<ScheduleForYearEntity> classDates, int year, int month, int day) {
        if (classDates != null) {
            String date = format(new int[]{year, month, day});
            for (ScheduleForYearEntity entity : classDates) {
                if (date.equals(entity.getDate())) {
                    return entity;
                }
            }
        }
        return null;
    }

    /** A day as "yyyy-MM-dd" (month 0-based in, 1-based out). */
    public static String format(int[] date) {
        return String.format(java.util.Locale.CHINA, "%04d-%02d-%02d", date[0], date[1] + 1, date[2]);
    }
}
