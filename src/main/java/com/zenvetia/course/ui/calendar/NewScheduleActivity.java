/*
 * Runs a course schedule screen that keeps a week strip, an expandable month calendar and a
 * pull-to-refresh list of lesson and mock entries pointing at one selected day. A tap in either
 * calendar goes through a CalendarListener that moves the other calendar's pager by a computed
 * week or month offset, updates the shared year/month/day fields and asks SchedulePresenter to
 * load that day, while scrolling the list moves both calendars to the top entry's date.
 * setClassDates, onScheduleLoaded and onLoadFailed take loaded data in, fill dataList and scroll
 * the list to the nearest entry on or before the selected date. Pager positions are kept as
 * initial, last and previous pages so the views can go back to today, re-sync before offset math
 * and tell swipe direction. onCreate must build the presenter and RecyclerView before the
 * listeners and initTodayDate use them.
 */
package com.zenvetia.course.ui.calendar;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zenvetia.core.LiveRoomLauncher;
import com.zenvetia.core.ui.base.BaseActivity;
import com.zenvetia.core.utils.AccountUtils;
import com.zenvetia.core.utils.ActivityUtils;
import com.zenvetia.core.utils.CalendarUtils;
import com.zenvetia.calligraphy.utils.ToastUtils;
import com.zenvetia.core.utils.TrackUtils2;
import com.zenvetia.core.ui.customView.IntroDialog;
import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseStrings;
import com.zenvetia.course.DrawableRes;
import com.zenvetia.course.databinding.ActivityNewScheduleBinding;
import com.zenvetia.course.entity.NewScheduleListEntity;
import com.zenvetia.course.entity.ScheduleForYearEntity;
import com.zenvetia.course.ui.calendar.month.MonthView;
import com.zenvetia.course.ui.calendar.week.WeekView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

@Route(path = "/course/newscheduleactivity")
public class NewScheduleActivity extends BaseActivity implements View.OnClickListener {
    long DAY_MILLIS = 24 * 60 * 60 * 1000;
    private ActivityNewScheduleBinding binding;
    /**
     * Backing list shown by the adapter; onScheduleLoaded clears it, prepends to it or appends to
     * it, and the scroll listener and scrollToDate read entries from it by position.
     */
    private List<NewScheduleListEntity.DataEntity> dataList = new ArrayList<>();
    private SchedulePresenter presenter;
    private SimpleDateFormat dateFormat;
    private LinearLayoutManager layoutManager;
    /**
     * Lets the list scroll listener drop the first event whose top entry is not on the selected
     * date, then stays false.
     */
    private boolean firstScroll = true;
    private ScheduleMainListAdapter adapter;
    /**
     * Flipped only by the month toggle button in onClick; other collapse paths call
     * setMonthExpanded(false) directly.
     */
    private boolean monthExpanded = false;
    /**
     * True when CalendarUtils.getFirstWeekday returns 6 for the shown month; recomputed on every
     * month change while sixRowEnabled is set.
     */
    private boolean sixRowMonth = true;
    private boolean sixRowEnabled = true;
    /**
     * Day the list and calendars are synced to; null until setClassDates, updateSelectedDay or
     * jumpToToday sets it, and the refresh listener treats null as nothing loaded yet.
     */
    private Date selectedDate;
    /**
     * Pager positions captured once in initCalendarState; restoreToToday and the to-today button
     * return both pagers here.
     */
    private int initWeekPage;
    private int initMonthPage;
    /**
     * Pager positions for the current display date, updated after every sync; restoreWeekPosition
     * and restoreMonthPosition go back to them before an offset is added.
     */
    private int lastWeekPage;
    private int lastMonthPage;
    /**
     * Set false by the first onScheduleLoaded that reaches the date branch with a three-part
     * selected date; that first load only refreshes the today fields instead of moving the
     * calendars.
     */
    private boolean firstLoad = true;
    /**
     * Today as read from Calendar; todayMonth is one-based, so comparisons with Calendar-style
     * months subtract 1.
     */
    private int todayMonth;
    private int todayYear;
    private int todayDay;
    private ScheduleForYearEntity selectedEntity;
    /**
     * Current display date; month is zero-based as in Calendar.MONTH, and the headers add 1 when
     * showing it.
     */
    private int year;
    private int month;
    private int day;
    private int lastListIndex;
    /**
     * Index into classDates of the entry used as the selected date; set by setClassDates and by
     * findTodayIndex.
     */
    private int dateIndex;
    private int prevWeekPage;
    private int prevMonthPage;
    /**
     * True while the action bar title acts as a back-to-today button; onClick only handles title
     * taps while it is set.
     */
    private boolean todayMode = false;
    private int dataIndex;
    private RecyclerView recyclerView;
    private List<ScheduleForYearEntity> scheduleList;
    /**
     * When false, the scroll listener drops exactly one event and sets it back to true; onClick
     * sets it false after the title jump to today.
     */
    private boolean ignoreScroll = true;


    /**
     * Recomputes sixRowMonth from the first weekday of the given month, with month zero-based as
     * passed by the calendar callbacks; does nothing while sixRowEnabled is false.
     */
    private void updateSixRowState(int year, int month) {
        if(!sixRowEnabled){
            return;
        }
        boolean isSixRow;
        int firstWeekDay = CalendarUtils.getFirstWeekday(year, month);
        if (firstWeekDay == 6) {
            isSixRow = true;
        } else {
            isSixRow = false;
        }
        int size = binding.mcvCalendar.getHeight() / 6;
        if (sixRowMonth != isSixRow) {
            sixRowMonth = isSixRow;
        }
    }

    /**
     * Formats the current clock time as yyyy-MM-dd and hands it to the presenter, so presenter
     * must already exist; onCreate calls this after initRecyclerView for that reason.
     */
    private void initTodayDate() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String today = dateFormat.format(new Date(System.currentTimeMillis()));
        presenter.setToday(today);
    }

    /**
     * Matches each classDates entry against selectedDate formatted as yyyy-MM-dd, not against
     * today, and returns the first match, or 0 if none matches or the list is empty.
     */
    private int findTodayIndex() {
        for (int i = 0; i < classDates.size(); i++) {
            Date selectedDate = getSelectedDate();
            String date = classDates.get(i).getDate();
            String format = dateFormat.format(selectedDate);
            boolean today = date != null && date.equals(format);
            if (today) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Keeps the calendars following the list: each scroll reads the first visible entry's date and
     * moves both calendars to it.
     */
    @NonNull
    private RecyclerView.OnScrollListener createScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // A one-shot skip armed by onClick, so the scroll produced by the jump to today
                // does not drive the calendars again.
                if (!ignoreScroll){
                    ignoreScroll = true;
                    return;
                }
                int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                // NO_POSITION comes back when the list is empty; the size check also covers a
                // layout that is ahead of a freshly cleared dataList.
                if (firstItemPosition == RecyclerView.NO_POSITION || firstItemPosition >= dataList.size()) {
                    return;
                }

                NewScheduleListEntity.DataEntity dataEntity = dataList.get(firstItemPosition);
                if (dataEntity == null) {
                    return;
                }

                String currentCalendarDate;
                // Mock entries keep their date in mockCalendarDate, while every other type here is
                // read from attendClassDate.
                if("mock".equals(dataEntity.getType())){
                    currentCalendarDate = dataEntity.getMockCalendarDate();
                }else{
                    currentCalendarDate = dataEntity.getAttendClassDate();
                }

                if (TextUtils.isEmpty(currentCalendarDate)) {
                    return;
                }
                String[] dates = currentCalendarDate.split("-");
                // Only on the first qualifying scroll, a top entry that is not on the selected
                // date is ignored once, so the calendars keep the selected day.
                if(firstScroll&& !currentCalendarDate.equals(dateFormat.format(selectedDate))){
                    firstScroll = false;
                    return;
                }

                if (dates == null || dates.length < 3) {
                    return;
                }
                // The split parts are year, one-based month and day; scrollToCalendarDate
                // subtracts 1 from the month, and restore=true returns both pagers to their last
                // pages first.
                scrollToCalendarDate(Integer.parseInt(dates[0]), Integer.parseInt(dates[1]), Integer.parseInt(dates[2]), true);
            }
        };
    }

    /**
     * Pull-down asks the presenter for earlier entries and pull-up for later ones, showing a
     * loading state while they load.
     */
    @NonNull
    private PullToRefreshBase.OnRefreshListener2<RecyclerView> createRefreshListener() {
        return new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // With no selected date there is nothing to page from, so the refresh indicator is
                // stopped at once instead of waiting for a load.
                if (selectedDate == null) {
                    binding.activityCalendarForCourseList.onRefreshComplete();
                    return;
                }
                try {
                    presenter.refreshPrev();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                showLoading();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                 if(selectedDate== null){
                     binding.activityCalendarForCourseList.onRefreshComplete();
                     return;
                 }
                try {
                    presenter.loadNext();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                showLoading();
            }
        };
    }

    /**
     * Creates the presenter, the list, its adapter and the refresh callbacks; presenter,
     * recyclerView, adapter and layoutManager are all null until this runs.
     */
    private void initRecyclerView() {
        presenter = new SchedulePresenter(this);
        recyclerView = this.binding.activityCalendarForCourseList.getRefreshableView();
        // Sets separate refreshing labels for the pull-from-start and pull-from-end modes.
        this.binding.activityCalendarForCourseList.setRefreshingLabel("下拉显示更多课程", PullToRefreshBase.Mode.PULL_FROM_START);
        this.binding.activityCalendarForCourseList.setRefreshingLabel("上拉显示更多课程", PullToRefreshBase.Mode.PULL_FROM_END);
        this.binding.activityCalendarForCourseList.getLoadingLayoutProxy(true, false).setLoadingDrawable(null);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ScheduleMainListAdapter(this);
        adapter.setData(dataList);
        recyclerView.setAdapter(adapter);
        binding.activityCalendarForCourseList.setOnRefreshListener(createRefreshListener());
        // Kept as a field because the scroll listener and scrollToDate both need first-visible and
        // scroll-to-position calls.
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    }


    /**
     * Reads today, sets the display date and both pagers to it, then seeds the initial, previous
     * and last page fields from the resulting pager positions.
     */
    private void initCalendarState() {
        Calendar calendar = Calendar.getInstance();
        todayYear = calendar.get(Calendar.YEAR);
        todayMonth = calendar.get(Calendar.MONTH) + 1;
        todayDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is passed without +1, so the display fields keep the zero-based month.
        setDisplayDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        binding.mcvCalendar.setDate(year, month, day);
        binding.activityCalendarForWeek.setDate(year, month, day);

        initMonthPage = binding.mcvCalendar.getCurrentItem();
        initWeekPage = binding.activityCalendarForWeek.getCurrentItem();
        prevMonthPage = binding.mcvCalendar.getCurrentItem();
        prevWeekPage = binding.activityCalendarForWeek.getCurrentItem();
        lastMonthPage = binding.mcvCalendar.getCurrentItem();
        lastWeekPage = binding.activityCalendarForWeek.getCurrentItem();
    }

    /**
     * Updates the shared display date and the headers: a zero-based month of 2 shows as 3 in the
     * month title and the week header.
     */
    private void setDisplayDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        binding.activityCalendarForMonthContent.setText(year + "年" + (month + 1) + "月");
        binding.activityCalendarForWeekYear.setText("/" + year);
        binding.activityCalendarForWeekMonth.setText("" + (month + 1));
    }

    /**
     * Marks the current display date as both the selected and the today date on the visible month
     * page and redraws it; does nothing if that page view is not available yet.
     */
    private void refreshMonthView() {
        MonthView view = binding.mcvCalendar.getCurrentMonthView();
        if (view != null) {
            view.setSelectedDate(year, month, day);
            view.setTodayDate(year, month, day);
            view.invalidate();
        }
    }

    /**
     * Like refreshMonthView for the week strip; when no current week view exists it takes the view
     * for currentItem from the adapter, updates it and moves the pager there.
     */
    private void refreshWeekView(int currentItem) {
        WeekView view = binding.activityCalendarForWeek.getCurrentWeekView();
        if (view != null) {
            view.setSelectedDate(year, month, day);
            view.setTodayDate(year, month, day);
            view.invalidate();
        } else {
            WeekView itemView = binding.activityCalendarForWeek.getWeekAdapter().getWeekView(currentItem);
            if (itemView == null) {
                return;
            }
            itemView.setSelectedDate(year, month, day);
            itemView.setTodayDate(year, month, day);
            itemView.invalidate();
            binding.activityCalendarForWeek.setCurrentItem(currentItem);
        }
    }


    /**
     * Scrolls the list to the entry with the latest date that is not after the given date, chosen
     * by the smallest non-negative millisecond difference. Example: with entries on days 10, 12
     * and 15 and a date on day 13, the differences are 3, 1 and -2 days, so the day 12 entry wins.
     * Entries that are dated later or fail to parse are skipped, and with no match the list goes
     * to position 0.
     */
    private void scrollToDate(Date date) {
        String message = "scrollToDate out: " + date;
        int targetIndex = 0;
        long minAbs = Long.MAX_VALUE;
        for (int i = 0; i < dataList.size(); i++) {
            NewScheduleListEntity.DataEntity dataEntity = dataList.get(i);
            String currentClassDate = "";
            // Type lesson reads attendClassDate and every other type reads mockCalendarDate; the
            // scroll listener and onScheduleLoaded pick the field by testing different type
            // strings.
            if ("lesson".equals(dataEntity.getType())) {
                currentClassDate = dataEntity.getAttendClassDate();
            } else {
                currentClassDate = dataEntity.getMockCalendarDate();
            }

            if (currentClassDate != null) {
                String innerMessage = "scrollToDate in: " + currentClassDate;
                try {
                    // Parsed entry dates fall at midnight, while selected dates built from
                    // Calendar.getInstance keep the current time of day, so an entry on the same
                    // day gives a small positive difference and still qualifies.
                    long time = date.getTime() - dateFormat.parse(currentClassDate).getTime();
                    if (time >= 0 && time < minAbs) {
                        minAbs = time;
                        targetIndex = i;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        layoutManager.scrollToPositionWithOffset(targetIndex, 0);
    }


    public void hideEmptyView() {
        binding.activityCoursePackagelistRlNodata.setVisibility(View.GONE);
    }


    /**
     * Replaces dateFormat with the same pattern that initTodayDate sets and attaches the two
     * listeners that keep the calendars in sync with each other.
     */
    public void initCalendarListeners() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        binding.mcvCalendar.setOnCalendarClickListener(monthClickListener);
        binding.activityCalendarForWeek.setOnCalendarClickListener(weekClickListener);
    }

    /**
     * Handles the month calendar: a day tap moves the week strip to the same day and loads it, a
     * swipe only updates the header and tracking, and a refresh syncs the week strip without
     * loading.
     */
    private CalendarListener monthClickListener = new CalendarListener() {
        @Override
        public void onDayClick(int year, int month, int day, ScheduleForYearEntity entity) {
            selectedEntity = entity;
            // Detached while the week strip is moved so that its date and page changes do not
            // reach weekClickListener; re-attached after the sync.
            binding.activityCalendarForWeek.setOnCalendarClickListener(null);
            binding.activityCalendarForWeek.setDate(year, month, day);
            updateTodayButton(year, month, day, selectedEntity);
            // The week pager is returned to lastWeekPage, which matches the old display date,
            // before the week offset from that date is added.
            restoreWeekPosition();
            // Computed before setDisplayDate, because it measures from the old display fields to
            // the tapped day.
            int weekDist = CalendarUtils.getWeekOffset(NewScheduleActivity.this.year, NewScheduleActivity.this.month, NewScheduleActivity.this.day, year, month, day);
            setDisplayDate(year, month, day);
            int targetPage = binding.activityCalendarForWeek.getCurrentItem() + weekDist;
            if (weekDist != 0) {
                binding.activityCalendarForWeek.setCurrentItem(targetPage, false);
            }
            lastWeekPage = binding.activityCalendarForWeek.getCurrentItem();
            refreshWeekView(targetPage);

            setWeekYearVisible(true);
            binding.activityCalendarForWeek.setOnCalendarClickListener(weekClickListener);

            updateSelectedDay(year, month, day);
            TrackUtils2.trackEvent(NewScheduleActivity.this, "sc_yuelidate", "schedulepage",AccountUtils.getTrackParams(NewScheduleActivity.this));
        }

        @Override
        public void onPageScrolled(int year, int month, int day) {
            Log.e("alice", "size:" + binding.activityCalendarForWeek.getHeight());
            // Compares the new page index with prevMonthPage to choose which swipe event to log,
            // then stores the new index for the next swipe.
            updateSixRowState(year, month);
            if (prevMonthPage > binding.mcvCalendar.getCurrentItem()) {
                TrackUtils2.trackEvent(NewScheduleActivity.this, "sc_rightyueli", "schedulepage",AccountUtils.getTrackParams(NewScheduleActivity.this));
            } else {
                TrackUtils2.trackEvent(NewScheduleActivity.this, "sc_leftyueli", "schedulepage",AccountUtils.getTrackParams(NewScheduleActivity.this) );
            }
            prevMonthPage = binding.mcvCalendar.getCurrentItem();
            binding.activityCalendarForMonthContent.setText(year + "年" + (month + 1) + "月");
        }

        @Override
        public void onDayRefresh(int year, int month, int day, ScheduleForYearEntity entity) {
            binding.activityCalendarForWeek.setOnCalendarClickListener(null);
            binding.activityCalendarForWeek.setDate(year, month, day);
            updateTodayButton(year, month, day, selectedEntity);
            restoreWeekPosition();
            int weekDist = CalendarUtils.getWeekOffset(NewScheduleActivity.this.year, NewScheduleActivity.this.month, NewScheduleActivity.this.day, year, month, day);
            setDisplayDate(year, month, day);
            int targetPage = binding.activityCalendarForWeek.getCurrentItem() + weekDist;
            if (weekDist != 0) {
                binding.activityCalendarForWeek.setCurrentItem(targetPage, false);
            }
            lastWeekPage = binding.activityCalendarForWeek.getCurrentItem();
            refreshWeekView(targetPage);

            setWeekYearVisible(true);
            binding.activityCalendarForWeek.setOnCalendarClickListener(weekClickListener);
        }
    };

    /**
     * Switches the title into back-to-today mode whenever the given date is not today; the month
     * is zero-based, hence todayMonth - 1. An INVISIBLE week strip means the month view is
     * expanded, so it is collapsed.
     */
    public void updateTodayButton(int year, int month, int day, ScheduleForYearEntity entity) {
        boolean difDays = todayYear != year || (todayMonth - 1) != month || todayDay != day;
        if (difDays) {
            setTodayButtonState(true);
        } else {
            setTodayButtonState(false);
        }
        if (binding.activityCalendarForWeek.getVisibility() == View.INVISIBLE) {
            setMonthExpanded(false);
        }
    }

    /**
     * Mirror of monthClickListener for the week strip: a day tap moves the month pager by the
     * month offset and loads the day, and a swipe updates the week header and tracking.
     */
    private CalendarListener weekClickListener = new CalendarListener() {
        @Override
        public void onDayClick(int year, int month, int day, ScheduleForYearEntity entity) {
            selectedEntity = entity;
            binding.mcvCalendar.setOnCalendarClickListener(null);
            binding.mcvCalendar.setDate(year, month, day);
            updateTodayButton(year, month, day, selectedEntity);
            restoreMonthPosition();
            // Offset from the old display month to the tapped month, measured after
            // restoreMonthPosition put the month pager back on the page for the old display date.
            int monthDist = CalendarUtils.getMonthOffset(NewScheduleActivity.this.year, NewScheduleActivity.this.month, year, month);
            setDisplayDate(year, month, day);
            if (monthDist != 0) {
                int targetPage = binding.mcvCalendar.getCurrentItem() + monthDist;
                binding.mcvCalendar.setCurrentItem(targetPage, false);
            }
            lastMonthPage = binding.mcvCalendar.getCurrentItem();
            refreshMonthView();
            binding.mcvCalendar.setOnCalendarClickListener(monthClickListener);

            if (sixRowEnabled) {
                int weekDay = CalendarUtils.getFirstWeekday(year, month);
                // The tapped day can lie in another month, so the six-row flag is recomputed from
                // that month.
                sixRowMonth = (weekDay == 6);
            }
            binding.activityCalendarForWeekYear.setText("/" + year);
            binding.activityCalendarForWeekMonth.setText("" + (month + 1));

            updateSelectedDay(year, month, day);
            TrackUtils2.trackEvent(NewScheduleActivity.this, "sc_rilidate", "schedulepage", AccountUtils.getTrackParams(NewScheduleActivity.this));
        }

        @Override
        public void onPageScrolled(int year, int month, int day) {
            // Only recomputes the six-row flag when the swiped-to week lies in a month other than
            // the display month; the display date fields are not changed on a swipe.
            if (sixRowEnabled && NewScheduleActivity.this.month != month) {
                int weekDay = CalendarUtils.getFirstWeekday(year, month);
                sixRowMonth = (weekDay == 6);
            }

            binding.activityCalendarForWeekYear.setText("/" + year);
            binding.activityCalendarForWeekMonth.setText("" + (month + 1));

            if (prevWeekPage > binding.activityCalendarForWeek.getCurrentItem()) {
                TrackUtils2.trackEvent(NewScheduleActivity.this, "sc_rightrili", "schedulepage",AccountUtils.getTrackParams(NewScheduleActivity.this));
            } else {
                TrackUtils2.trackEvent(NewScheduleActivity.this, "sc_leftrili", "schedulepage",AccountUtils.getTrackParams(NewScheduleActivity.this));
            }

            prevWeekPage = binding.activityCalendarForWeek.getCurrentItem();
        }

        @Override
        public void onDayRefresh(int year, int month, int day, ScheduleForYearEntity entity) {
            binding.mcvCalendar.setOnCalendarClickListener(null);
            binding.mcvCalendar.setDate(year, month, day);
            updateTodayButton(year, month, day, selectedEntity);
            restoreMonthPosition();
            int monthDist = CalendarUtils.getMonthOffset(NewScheduleActivity.this.year, NewScheduleActivity.this.month, year, month);
            setDisplayDate(year, month, day);
            if (monthDist != 0) {
                int targetPage = binding.mcvCalendar.getCurrentItem() + monthDist;
                binding.mcvCalendar.setCurrentItem(targetPage, false);
            }
            lastMonthPage = binding.mcvCalendar.getCurrentItem();
            refreshMonthView();
            binding.mcvCalendar.setOnCalendarClickListener(monthClickListener);

            if (sixRowEnabled) {
                int weekDay = CalendarUtils.getFirstWeekday(year, month);
                sixRowMonth = (weekDay == 6);
            }
            binding.activityCalendarForWeekYear.setText("/" + year);
            binding.activityCalendarForWeekMonth.setText("" + (month + 1));
        }
    };

    /**
     * Only ever turns back-to-today mode on when the display date differs from today; turning it
     * off is left to setTodayButtonState(false) callers.
     */
    public void checkTodayChanged() {
        boolean difDays = year != todayYear || month != (todayMonth - 1) || day != todayDay;
        if (difDays) {
            setTodayButtonState(true);
        }
    }

    /**
     * Class dates last set by setClassDates; the global layout listeners in onCreate push them
     * into both calendars again after each layout pass.
     */
    private List<ScheduleForYearEntity> classDates = new ArrayList<>();

    /**
     * Posts to the UI thread, so it can be called from any thread; shows the no-data view and
     * hides the list together, or the reverse.
     */
    public void updateNoDataLayout(final boolean noData){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.activityScheduleNoData.setVisibility(noData? View.VISIBLE : View.GONE);
                binding.activityCalendarForCourseList.setVisibility(noData? View.GONE: View.VISIBLE);
            }
        });
    }

    /**
     * Skipped once the activity is finishing or destroyed; otherwise shows the no-network view and
     * empties the list.
     */
    public void showNetworkError() {
        if (!isFinishing() && !isDestroyed()) {
            binding.activityCoursePackagelistRlNodata.setVisibility(View.VISIBLE);
            binding.activityCoursePackagelistIvNodata.setImageResource(DrawableRes.zenvetia_no_network_pic);
            binding.activityCoursePackagelistTvNodata.setText(CourseStrings.no_network_tips);
            dataList.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the selected Date from the given year, zero-based month and day on top of the current
     * time of day, stores it, then asks the presenter for that day's schedule. dateIndex is looked
     * up before the load, from the new selected date.
     */
    public void updateSelectedDay(int year, int month, int day) {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        long timeInMillis = calendar.getTimeInMillis();
        date.setTime(timeInMillis);
        this.setSelectedDate(date);

        dateIndex = findTodayIndex();
        try {
            presenter.loadDaySchedule(date);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns both pagers to their initial pages and today's date, then marks today as selected on
     * each item view. If the week item view is missing it returns before the month view is
     * touched.
     */
    public void restoreToToday() {
        binding.activityCalendarForWeek.setCurrentItem(initWeekPage, false);
        binding.activityCalendarForWeek.setDate(todayYear, todayMonth - 1, todayDay);
        binding.mcvCalendar.setCurrentItem(initMonthPage, false);
        binding.mcvCalendar.setDate(todayYear, todayMonth - 1, todayDay);
        WeekView itemView = binding.activityCalendarForWeek.getItemView();
        if (itemView == null) {
            return;
        }
        itemView.setSelectedDate(todayYear, todayMonth - 1, todayDay);
        itemView.invalidate();
        MonthView monthItemView = binding.mcvCalendar.getItemView();
        if (monthItemView == null) {
            return;
        }
        monthItemView.setSelectedDate(todayYear, todayMonth - 1, todayDay);
        monthItemView.invalidate();
    }

    /**
     * Moves both calendars to a date given with a one-based month, as split from a yyyy-MM-dd
     * string; a month part of 3 becomes 2 before use. With restore set, both pagers first go back
     * to their last pages so the offsets from the old display date land on the right page.
     */
    public void scrollToCalendarDate(int year, int month, int dayOfMonth, boolean restore) {
        if (restore) {
            restoreMonthPosition();
            restoreWeekPosition();
        }
        month -= 1;
        binding.activityCalendarForWeek.setDate(year, month, dayOfMonth);
        binding.mcvCalendar.setDate(year, month, dayOfMonth);

        updateTodayButton(year, month, dayOfMonth, selectedEntity);
        // Both offsets are taken before setDisplayDate overwrites the old year, month and day they
        // are measured from.
        int weekDist = CalendarUtils.getWeekOffset(this.year, this.month, this.day, year, month, dayOfMonth);
        int monthDist = CalendarUtils.getMonthOffset(this.year, this.month, year, month);
        setDisplayDate(year, month, dayOfMonth);

        int targetPage = binding.activityCalendarForWeek.getCurrentItem() + weekDist;

        if (weekDist != 0) {
            binding.activityCalendarForWeek.setCurrentItem(targetPage, false);
        }
        lastWeekPage = binding.activityCalendarForWeek.getCurrentItem();
        refreshWeekView(targetPage);
        binding.activityCalendarForMonthContent.setText(year + "年" + (month + 1) + "月");

        if (monthDist != 0) {
            int targetMonPage = binding.mcvCalendar.getCurrentItem() + monthDist;
            binding.mcvCalendar.setCurrentItem(targetMonPage, false);
        }
        lastMonthPage = binding.mcvCalendar.getCurrentItem();
        refreshMonthView();

        if (sixRowEnabled) {
            int weekDay = CalendarUtils.getFirstWeekday(year, month);
            sixRowMonth = weekDay == 6;
        }
        binding.activityCalendarForWeekYear.setText("/" + year);
        binding.activityCalendarForWeekMonth.setText("" + (month + 1));

        checkTodayChanged();
    }

    public Date getSelectedDate() {
        return selectedDate;
    }

    /**
     * Needs recyclerView from initRecyclerView, because the list scroll listener is attached here
     * as well.
     */
    public void bindClickListeners() {
        binding.activityCalendarForMonthLeftOnclick.setOnClickListener(this);
        binding.activityCalendarForMonthRightOnclick.setOnClickListener(this);
        binding.activityWeekClickToMonthLayout.setOnClickListener(this);
        binding.headerRightTextSchedule.setOnClickListener(this);
        binding.actionbarTitleSchedule.setOnClickListener(this);
        binding.activityCalendarForMonthToToday.setOnClickListener(this);
        binding.actionbarButtonBackSchedule.setOnClickListener(this);
        binding.activityCalendarForMonthLayout.setOnClickListener(this);
        recyclerView.addOnScrollListener(createScrollListener());
    }

    public void restoreMonthPosition() {
        binding.mcvCalendar.setCurrentItem(lastMonthPage, false);
    }

    public void restoreWeekPosition() {
        binding.activityCalendarForWeek.setCurrentItem(lastWeekPage, false);
    }

    /**
     * Posted to the UI thread; todayMode and the title text are changed together, so a title tap
     * acts only while the title shows the back-to-today text.
     */
    public void setTodayButtonState(final boolean backToToday) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                todayMode = backToToday;
                binding.actionbarTitleSchedule.setText(backToToday ? "回到今天" : "课程表");
            }
        });
    }

    /**
     * Like updateSelectedDay, but also updates the display date and headers, and asks the
     * presenter for the week schedule rather than the single day.
     */
    public void jumpToToday(int year, int month, int day) {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        long timeInMillis = calendar.getTimeInMillis();
        date.setTime(timeInMillis);
        this.setSelectedDate(date);
        setDisplayDate(year, month, day);
        dateIndex = findTodayIndex();
        try {
            presenter.loadWeekSchedule(date);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public void setSelectedDate(Date date) {
        this.selectedDate = date;
    }


    /**
     * Stores the class dates, hands them to both calendars and picks an entry to select. After the
     * existing dateIndex scan, an index past the end is reset to 0 and an empty list stops here.
     * The chosen entry's date becomes selectedDate and its week schedule is requested; a null date
     * on that entry leaves everything else unchanged. A date that does not parse as yyyy-MM-dd
     * throws ParseException to the caller.
     */
    public void setClassDates(List<ScheduleForYearEntity> data) throws ParseException, JSONException {
        if (data == null) {
            return;
        }
        this.scheduleList = data;
        for (ScheduleForYearEntity entity : data) {
            String message = "setClassDateEntityList: " + entity.getDate();
        }

        this.classDates = data;
        this.binding.mcvCalendar.setClassDateList(data);
        this.binding.activityCalendarForWeek.setClassDateList(data);

        long currentTimeMillis = System.currentTimeMillis();
        // Leaves dateIndex at the last entry, in list order, whose date is not after now. If no
        // entry qualifies, dateIndex keeps its previous value while it is still in range.
        for (int i = 0; i < classDates.size(); i++) {
            String date = classDates.get(i).getDate();
            if (date != null) {
                long diffTime = dateFormat.parse(date).getTime() - currentTimeMillis;
                if (diffTime <= 0 && diffTime > -Long.MAX_VALUE) {
                    dateIndex = i;
                }
            }
        }

        if (dateIndex >= data.size()) {
            dateIndex = 0;
            if (data.isEmpty()) {
                return;
            }
        }
        String currentDate = data.get(dateIndex).getDate();
        if (currentDate == null) {
            return;
        }
        Date date = dateFormat.parse(currentDate);
        this.setSelectedDate(date);
        presenter.loadWeekSchedule(date);
    }

    /**
     * Package-private accessors that expose the selection index, class dates, list index and date
     * format to other classes in this package.
     */
    int getDateIndex() {
        return dateIndex;
    }

    List<ScheduleForYearEntity> getClassDates() {
        return classDates;
    }

    int getLastListIndex() {
        return lastListIndex;
    }

    SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    public void setLastListIndex(int lastListIndex) {
        this.lastListIndex = lastListIndex;
    }

    int getDataIndex() {
        return dataIndex;
    }

    /**
     * Logs the back event and finishes the activity directly instead of calling the superclass
     * method.
     */
    @Override
    public void onBackPressed() {
        TrackUtils2.trackBackEvent(this, "sc_back", "schedulepage", AccountUtils.getBackTrackParams(this));
        finish();
    }

    /**
     * Dispatches every click bound in bindClickListeners by view id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == CourseIds.activity_calendar_for_month_left_onclick) {
            // Arrow taps move the month pager one page back or forward using the pager's default
            // setCurrentItem animation.
            binding.mcvCalendar.setCurrentItem(binding.mcvCalendar.getCurrentItem() - 1);
        } else if (id == CourseIds.activity_calendar_for_month_right_onclick) {
            binding.mcvCalendar.setCurrentItem(binding.mcvCalendar.getCurrentItem() + 1);
        } else if (id == CourseIds.activity_week_click_to_month_layout) {
            TrackUtils2.trackEvent(this, "sc_yuelibotton", "schedulepage", AccountUtils.getTrackParams(this));
            // The expanded flag is flipped first, and the week header is hidden while the month
            // view is open.
            monthExpanded = !monthExpanded;
            setMonthExpanded(monthExpanded);
            setWeekYearVisible(!monthExpanded);
        } else if (id == CourseIds.headerRightText_schedule) {
            TrackUtils2.trackEvent(this, "sc_myclass", "schedulepage",AccountUtils.getTrackParams(this));
            LiveRoomLauncher.openMyClass();
        } else if (id == CourseIds.actionbarTitle_schedule) {
            if (todayMode) {
                TrackUtils2.trackEvent(this, "sc_title", "schedulepage",AccountUtils.getTrackParams(this));
                setTodayButtonState(false);
                setMonthExpanded(false);
                // Order matters: jumpToToday sets the selected date and starts the load,
                // restoreToToday then resets both pagers, and ignoreScroll drops the next list
                // scroll event so it does not move the calendars again.
                jumpToToday(todayYear, todayMonth - 1, todayDay);
                restoreToToday();
                ignoreScroll = false;
            }
        } else if (id == CourseIds.activity_calendar_for_month_to_today) {
            TrackUtils2.trackEvent(this, "sc_backtoday", "schedulepage",AccountUtils.getTrackParams(this));
            setWeekYearVisible(true);
            setTodayButtonState(false);
            setMonthExpanded(false);

            // With no class dates loaded there is nothing to fetch, so the pagers are only reset
            // to their initial pages.
            if (scheduleList == null || scheduleList.size() == 0) {
                setMonthExpanded(false);
                binding.activityCalendarForWeek.setCurrentItem(initWeekPage, false);
                binding.mcvCalendar.setCurrentItem(initMonthPage, false);
                return;
            }
            jumpToToday(todayYear, todayMonth - 1, todayDay);
            restoreToToday();
        } else if (id == CourseIds.actionbarButtonBack_schedule) {
            finish();
        } else if (id == CourseIds.activity_calendar_for_month_layout) {
            setMonthExpanded(false);
            setWeekYearVisible(true);
        }
    }

    public void setWeekYearVisible(final boolean visible) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.activityCalendarForWeekYear.setVisibility(visible ? View.VISIBLE : View.GONE);
                binding.activityCalendarForWeekMonth.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });
    }


    /**
     * Always stops the loading state and the refresh indicator. A null exception ends there, and
     * every message except one specific text also shows a toast and the no-network view.
     */
    public void onLoadFailed(int requestId, Exception e) {
        hideLoading();
        binding.activityCalendarForCourseList.onRefreshComplete();
        if (e == null) {
            return;
        }
        if (!"请求参数错误".equals(e.getMessage())) {
            ToastUtils.show(this, "网络断开连接");
            showNetworkError();
        }
    }

    public void setDataIndex(int dataIndex) {
        this.dataIndex = dataIndex;
    }

    /**
     * Shows the guide image dialog only when shouldShowGuide allows it and the activity is still
     * alive.
     */
    private void showGuideDialog() {
        if (!shouldShowGuide()) {
            return;
        }
        if (this.isDestroyed() || this.isFinishing()) {
            return;
        }
        IntroDialog introDialog = new IntroDialog(this, "NewScheduleActivity");
        introDialog.setImages(
                DrawableRes.activity_calendar_guide_one,
                DrawableRes.activity_calendar_guide_two,
                DrawableRes.activity_calendar_guide_three,
                DrawableRes.activity_calendar_guide_four
        );
        introDialog.show();
    }

    /**
     * Merges one page of results into dataList, where pos 0 replaces the list, a negative pos
     * prepends older entries and a positive pos appends newer ones. The first entry anchors the
     * scroll for pos 0 or less, the last one for larger pos. pos 0 scrolls to the selected date,
     * while other loads scroll to the anchor entry's date.
     */
    public void onScheduleLoaded(NewScheduleListEntity response, int pos, boolean restore) {
        if (response == null) {
            return;
        }
        hideEmptyView();
        hideLoading();
        showGuideDialog();

        if (pos == 0) {
            dataList.clear();
        }
        if (response.getData() != null) {
            // A negative pos inserts at index 0, so the earlier page lands above the current
            // entries.
            dataList.addAll(pos < 0? 0 : dataList.size(), response.getData());
        }
        binding.activityCalendarForCourseList.onRefreshComplete();
        adapter.notifyDataSetChanged();

        if (dataList.size() == 0) {
            // With an empty list scrollToDate finds no match and scrolls to position 0.
            scrollToDate(selectedDate);
        } else{
            String targetDate;
            NewScheduleListEntity.DataEntity dataEntity = pos <= 0? dataList.get(0) : dataList.get(dataList.size() - 1);
            String type = dataEntity.getType();
            if("lesson".equals(type)){
                targetDate = dataEntity.getAttendClassDate();
            }else if("mock".equals(type)){
                targetDate = dataEntity.getMockCalendarDate();
            }else{
                // An unknown type gives an empty date, which fails to parse in the non-zero pos
                // branch; the catch below absorbs that and the calendars stay where they are.
                targetDate = "";
            }
            if (targetDate != null) {
                try {
                    String[] dates;
                    if(pos == 0){
                        scrollToDate(selectedDate);
                        dates = dateFormat.format(selectedDate).split("-");
                    }else{
                        scrollToDate(dateFormat.parse(targetDate));
                        dates = targetDate.split("-");
                    }
                    // The first load only refreshes the today fields from the clock and clears
                    // firstLoad, so the calendars stay on the date set up at start; later loads
                    // move them to the anchor date, one-based month included.
                    if(firstLoad){
                        String[] selectedDates = dateFormat.format(selectedDate).split("-");
                        if(selectedDates != null && selectedDates.length >= 3) {
                            Calendar calendar = Calendar.getInstance();
                            todayYear = calendar.get(Calendar.YEAR);
                            todayMonth = calendar.get(Calendar.MONTH) + 1;
                            todayDay = calendar.get(Calendar.DAY_OF_MONTH);
                            firstLoad = false;
                        }
                    }else if(dates != null && dates.length >= 3) {
                        scrollToCalendarDate(Integer.parseInt(dates[0]), Integer.parseInt(dates[1]), Integer.parseInt(dates[2]), restore);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Shows the no-more-courses toast when the response has no data list, or when this page
        // and the whole list are both empty.
        if (response.getData() == null || (response.getData().size() == 0 && dataList.size()==0)) {
            ToastUtils.show(NewScheduleActivity.this, "近期没有课程了");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The binding is inflated and set as content before the superclass onCreate, and the init
        // calls after it depend on each other in order: the presenter and list from
        // initRecyclerView are used by bindClickListeners and initTodayDate.
        binding = ActivityNewScheduleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);

        initCalendarState();
        initRecyclerView();
        initCalendarListeners();
        bindClickListeners();
        initTodayDate();
        // Each layout pass pushes the current class dates into the month calendar again, so it
        // still shows them after it is laid out.
        binding.mcvCalendar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (classDates != null && classDates.size() > 0) {
                    binding.mcvCalendar.setClassDateList(classDates);
                }
            }
        });
        binding.activityCalendarForWeek.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (classDates != null && classDates.size() > 0) {
                    binding.activityCalendarForWeek.setClassDateList(classDates);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // ActivityUtils.release runs before the superclass teardown.
        ActivityUtils.release(this);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Posted to the UI thread; only toggles the no-data view and leaves the list visibility alone,
     * unlike updateNoDataLayout.
     */
    public void setNoDataVisible(final boolean visible) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.activityScheduleNoData.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Posted to the UI thread. Expanding shows the month calendar, its title, the to-today button
     * and the month layout, and swaps the toggle icon. The views are hidden with INVISIBLE so they
     * keep their layout space, and updateTodayButton uses the week strip's INVISIBLE state to tell
     * that the month view is open.
     */
    public void setMonthExpanded(final boolean expand) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.activityCalendarForWeek.setVisibility(expand ? View.INVISIBLE : View.VISIBLE);
                binding.mcvCalendar.setVisibility(expand ? View.VISIBLE : View.INVISIBLE);
                binding.activityCalendarForMonthToToday.setVisibility(expand ? View.VISIBLE : View.INVISIBLE);
                binding.activityCalendarForMonthShowTitleLayout.setVisibility(expand ? View.VISIBLE : View.INVISIBLE);
                binding.activityCalendarForMonthLayout.setVisibility(expand ? View.VISIBLE : View.INVISIBLE);
                binding.activityWeekClickToMonth.setImageResource(expand? DrawableRes.new_schedule_icon_close : DrawableRes.activity_week_icon_calendar);
            }
        });
    }


}
