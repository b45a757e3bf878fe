package com.zenvetia.course.ui.calendar;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvetia.core.net.request.RequestFactory;
import com.zenvetia.core.net.request.callback.JsonCallback;
import com.zenvetia.course.entity.NewScheduleListEntity;
import com.zenvetia.course.entity.ScheduleForYearEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * The schedule page's requests. Setting today loads the days that have classes
 * (course/schedule/classDates, answered with a list of {"date"}); the page marks them and selects
 * one. The lesson list then holds pages of up to PAGE_DAYS class days from course/schedule/list
 * (startDate and endDate, answered with {"data": rows}): the page from the selected class day
 * (loadWeekSchedule), the page from a tapped day (loadDaySchedule), and the pages before and after
 * what the list holds (refreshPrev, loadNext), which the page keeps as the indexes of its first
 * and last class day (dataIndex, lastListIndex). Every answer reaches the page on the main thread,
 * an empty page too; a reply other than rs 1 fails with its rsdesp.
 */
public class SchedulePresenter {
    static final int PAGE_DAYS = 7;
    static final int REQUEST_CLASS_DATES = 1;
    static final int REQUEST_LIST = 2;

    private final NewScheduleActivity activity;
    private final Gson gson = new Gson();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public SchedulePresenter(NewScheduleActivity activity) {
        this.activity = activity;
    }

    /** Loads the class days of the year around today ("yyyy-MM-dd"). */
    public void setToday(String today) {
        RequestFactory.newBuilder()
                .url("course/schedule/classDates")
                .withContextParams(activity)
                .addParam("date", today)
                .build()
                .enqueue(new ScheduleCallback(REQUEST_CLASS_DATES) {
                    @Override
                    void onResult(JSONObject json) throws ParseException, JSONException {
                        JSONArray dates = json.optJSONArray("resultMessage");
                        List<ScheduleForYearEntity> list = dates == null ? new ArrayList<ScheduleForYearEntity>()
                                : gson.<List<ScheduleForYearEntity>>fromJson(dates.toString(),
                                new TypeToken<List<ScheduleForYearEntity>>() { }.getType());
                        activity.updateNoDataLayout(list.isEmpty());
                        if (!list.isEmpty()) {
                            activity.setClassDates(list);
                        }
                    }
                });
    }

    /** The page of class days from the selected one (the page's dateIndex). */
    public void loadWeekSchedule(Date date) throws JSONException {
        List<ScheduleForYearEntity> days = activity.getClassDates();
        int first = activity.getDateIndex();
        loadPage(first, Math.min(first + PAGE_DAYS, days.size()) - 1, 0, false);
    }

    /** The page of class days from the tapped day on. */
    public void loadDaySchedule(Date date) throws JSONException {
        List<ScheduleForYearEntity> days = activity.getClassDates();
        String day = format.format(date);
        int first = 0;
        while (first < days.size() && compare(days.get(first), day) < 0) {
            first++;
        }
        loadPage(first, Math.min(first + PAGE_DAYS, days.size()) - 1, 0, true);
    }

    /** The class days before the list's first one, put before it. */
    public void refreshPrev() throws JSONException {
        int last = activity.getDataIndex() - 1;
        loadPage(Math.max(0, last - PAGE_DAYS + 1), last, -1, true);
    }

    /** The class days after the list's last one, put after it. */
    public void loadNext() throws JSONException {
        int first = activity.getLastListIndex() + 1;
        loadPage(first, Math.min(first + PAGE_DAYS, activity.getClassDates().size()) - 1, 1, true);
    }

    /** Class days first to last (indexes); none (first past last) answers an empty page. */
    private void loadPage(final int first, final int last, final int pos, final boolean restore) throws JSONException {
        final List<ScheduleForYearEntity> days = activity.getClassDates();
        if (first > last || first < 0 || last >= days.size()) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    activity.onScheduleLoaded(gson.fromJson("{\"data\":[]}", NewScheduleListEntity.class), pos, restore);
                }
            });
            return;
        }
        RequestFactory.newBuilder()
                .url("course/schedule/list")
                .withContextParams(activity)
                .addParam("startDate", days.get(first).getDate())
                .addParam("endDate", days.get(last).getDate())
                .build()
                .enqueue(new ScheduleCallback(REQUEST_LIST) {
                    @Override
                    void onResult(JSONObject json) {
                        JSONObject page = json.optJSONObject("resultMessage");
                        // The list's first class day moves back with an earlier page, its last one
                        // on with a later page; a new page sets both.
                        if (pos <= 0) {
                            activity.setDataIndex(first);
                        }
                        if (pos >= 0) {
                            activity.setLastListIndex(last);
                        }
                        activity.onScheduleLoaded(gson.fromJson(page == null ? "{\"data\":[]}" : page.toString(),
                                NewScheduleListEntity.class), pos, restore);
                    }
                });
    }

    private int compare(ScheduleForYearEntity entity, String day) {
        return entity.getDate() == null ? -1 : entity.getDate().compareTo(day);
    }

    /** Hands a reply of rs 1 to onResult; any other, or a failed request, to the page's onLoadFailed. */
    private abstract class ScheduleCallback extends JsonCallback {
        private final int requestId;

        ScheduleCallback(int requestId) {
            this.requestId = requestId;
        }

        abstract void onResult(JSONObject json) throws ParseException, JSONException;

        @Override
        public void onSuccess(JSONObject json, int id) {
            if (activity.isDestroyed()) {
                return;
            }
            if (json.optInt("rs") != 1) {
                activity.onLoadFailed(requestId, new Exception(json.optString("rsdesp")));
                return;
            }
            try {
                onResult(json);
            } catch (ParseException | JSONException e) {
                // A class day that is no "yyyy-MM-dd" date.
                activity.onLoadFailed(requestId, e);
            }
        }

        @Override
        public void onFailure(Call call, Exception e, int id) {
            // A request of a closed page was cancelled with it.
            if (!activity.isDestroyed()) {
                activity.onLoadFailed(requestId, e);
            }
        }
    }
}
