package com.zenvetia.course.ui.calendar.week;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenvetia.core.utils.CalendarUtils;
import com.zenvetia.course.entity.ScheduleForYearEntity;
import com.zenvetia.course.ui.calendar.CalendarDaysView;
import com.zenvetia.course.ui.calendar.CalendarListener;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The week pages of the schedule calendar: page START is the week the strip was made in, each page
 * before or after it one week earlier or later. The selected day (setDate, or a tapped day) and the
 * class days are shown on every page; a tapped day goes to the OnCalendarClickListener with its
 * class date, and a page turned to with its Sunday, then the day it selects by itself when the
 * selected day is not in it (onDayRefresh). Setting a date does not turn the page.
 */
public class WeekCalendarView extends ViewPager {
    private static final int PAGES = 5200;
    private static final int START = PAGES / 2;

    private final Calendar baseSunday;
    private final WeekAdapter adapter = new WeekAdapter();
    private int[] selected;
    private List<ScheduleForYearEntity> classDates;
    private Set<String> classDays = new HashSet<>();
    private CalendarListener listener;

    public WeekCalendarView(Context context) {
        this(context, null);
    }

    public WeekCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar now = Calendar.getInstance();
        baseSunday = CalendarUtils.weekStart(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        setAdapter(adapter);
        setCurrentItem(START, false);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (listener != null) {
                    Calendar sunday = sundayAt(position);
                    listener.onPageScrolled(sunday.get(Calendar.YEAR), sunday.get(Calendar.MONTH), sunday.get(Calendar.DAY_OF_MONTH));
                    // A week turned to that does not hold the selected day selects today in it, else its Sunday.
                    Calendar now = Calendar.getInstance();
                    int[] today = {now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)};
                    if (selected == null || !inWeek(selected, sunday)) {
                        int[] day = inWeek(today, sunday) ? today
                            : new int[]{sunday.get(Calendar.YEAR), sunday.get(Calendar.MONTH), sunday.get(Calendar.DAY_OF_MONTH)};
                        setDate(day[0], day[1], day[2]);
                        listener.onDayRefresh(day[0], day[1], day[2], CalendarDaysView.findClassDate(classDates, day[0], day[1], day[2]));
                    }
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
        for (int i = 0; i < adapter.views.size(); i++) {
            adapter.views.valueAt(i).setSelectedDate(year, month, day);
        }
    }

    public void setClassDateList(List<ScheduleForYearEntity> classDates) {
        this.classDates = classDates;
        classDays = new HashSet<>();
        for (ScheduleForYearEntity entity : classDates) {
            classDays.add(entity.getDate());
        }
        for (int i = 0; i < adapter.views.size(); i++) {
            adapter.views.valueAt(i).setClassDays(classDays);
        }
    }

    public WeekAdapter getWeekAdapter() {
        return adapter;
    }

    /** The page shown, or null before the pager has laid it out. */
    public WeekView getCurrentWeekView() {
        return adapter.getWeekView(getCurrentItem());
    }

    public WeekView getItemView() {
        return getCurrentWeekView();
    }

    private static boolean inWeek(int[] date, Calendar sunday) {
        Calendar start = CalendarUtils.weekStart(date[0], date[1], date[2]);
        return start.get(Calendar.YEAR) == sunday.get(Calendar.YEAR) && start.get(Calendar.DAY_OF_YEAR) == sunday.get(Calendar.DAY_OF_YEAR);
    }

    private Calendar sundayAt(int position) {
        Calendar sunday = (Calendar) baseSunday.clone();
        sunday.add(Calendar.DAY_OF_MONTH, 7 * (position - START));
        return sunday;
    }

    /** The week pages, each made when the pager needs it. */
    public class WeekAdapter extends PagerAdapter {
        private final SparseArray<WeekView> views = new SparseArray<>();

        /** The page at position, or null while the pager does not hold it. */
        public WeekView getWeekView(int position) {
            return views.get(position);
        }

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
            WeekView view = new WeekView(container.getContext(), sundayAt(position));
            view.setClassDays(classDays);
            if (selected != null) {
                view.setSelectedDate(selected[0], selected[1], selected[2]);
            }
            view.setOnDayClickListener(new CalendarDaysView.OnDayClickListener() {
                @Override
                public void onDayClick(int year, int month, int day) {
                    setDate(year, month, day);
                    if (listener != null) {
                        listener.onDayClick(year, month, day, CalendarDaysView.findClassDate(classDates, year, month, day));
                    }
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
