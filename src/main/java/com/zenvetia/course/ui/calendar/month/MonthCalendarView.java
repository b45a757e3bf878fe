package com.zenvetia.course.ui.calendar.month;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenvetia.course.entity.ScheduleForYearEntity;
import com.zenvetia.course.ui.calendar.CalendarDaysView;
import com.zenvetia.course.ui.calendar.CalendarListener;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The month pages of the schedule calendar: page START is the month the calendar was made in, each
 * page before or after it one month earlier or later. The selected day (setDate, or a tapped day)
 * and the class days are shown on every page; a tapped day goes to the OnCalendarClickListener with
 * its class date, and a page turned to with its month. Setting a date does not turn the page.
 */
public class MonthCalendarView extends ViewPager {
    private static final int PAGES = 1200;
    private static final int START = PAGES / 2;

    private final SparseArray<MonthView> views = new SparseArray<>();
    private final int baseYear;
    private final int baseMonth;
    private int[] selected;
    private List<ScheduleForYearEntity> classDates;
    private Set<String> classDays = new HashSet<>();
    private CalendarListener listener;

    public MonthCalendarView(Context context) {
        this(context, null);
    }

    public MonthCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar now = Calendar.getInstance();
        baseYear = now.get(Calendar.YEAR);
        baseMonth = now.get(Calendar.MONTH);
        setAdapter(new MonthAdapter());
        setCurrentItem(START, false);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (listener != null) {
                    int months = baseMonth + position - START;
                    listener.onPageScrolled(baseYear + Math.floorDiv(months, 12), Math.floorMod(months, 12), 1);
                }
            }
        });
    }

    public void setOnCalendarClickListener(CalendarListener listener) {
        this.listener = listener;
    }

    /** Selects the day (month 0-based) on every page. */
    public void setDate(int year, int month, int day) {
        selected = new int[]{year, month, day};
        for (int i = 0; i < views.size(); i++) {
            views.valueAt(i).setSelectedDate(year, month, day);
        }
    }

    public void setClassDateList(List<ScheduleForYearEntity> classDates) {
        this.classDates = classDates;
        classDays = new HashSet<>();
        for (ScheduleForYearEntity entity : classDates) {
            classDays.add(entity.getDate());
        }
        for (int i = 0; i < views.size(); i++) {
            views.valueAt(i).setClassDays(classDays);
        }
    }

    /** The page shown, or null before the pager has laid it out. */
    public MonthView getCurrentMonthView() {
        return views.get(getCurrentItem());
    }

    public MonthView getItemView() {
        return getCurrentMonthView();
    }

    private void onDayClick(int year, int month, int day) {
        setDate(year, month, day);
        if (listener != null) {
            listener.onDayClick(year, month, day, CalendarDaysView.findClassDate(classDates, year, month, day));
        }
    }

    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return PAGES;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int months = baseMonth + position - START;
            MonthView view = new MonthView(container.getContext(), baseYear + Math.floorDiv(months, 12), Math.floorMod(months, 12));
            view.setClassDays(classDays);
            if (selected != null) {
                view.setSelectedDate(selected[0], selected[1], selected[2]);
            }
            view.setOnDayClickListener(new CalendarDaysView.OnDayClickListener() {
                @Override
                public void onDayClick(int year, int month, int day) {
                    MonthCalendarView.this.onDayClick(year, month, day);
                }
            });
            container.addView(view);
            views.put(position, view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            views.remove(position);
        }
    }
}
