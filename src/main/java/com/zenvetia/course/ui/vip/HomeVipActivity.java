/*
 * Runs the VIP home screen: it finds its views, wires the reminder list, the course package list
 * and the retry and login buttons, and shows the login and network layouts according to current
 * state. Tapping a reminder splits the task's class time into start and end, builds date-time
 * strings from them, and picks an action from the task's live status. Entry is gated by how many
 * minutes DateUtils reports against the start or the end, and the tap is sent to both analytics
 * trackers. When an intent comes back it is started and the row is marked finished. The action bar
 * title and calendar button are set up again on every resume, and the loading dialog is dropped on
 * pause.
 */
package com.zenvetia.course.ui.vip;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zenvetia.core.greendao.dao.CoursePackageEntity;
import com.zenvetia.core.greendao.dao.RemindingTaskEntity;
import com.zenvetia.core.net.NetworkUtils;
import com.zenvetia.core.ui.base.BaseActivity;
import com.zenvetia.core.ui.customView.LoadingDialog;
import com.zenvetia.core.utils.AccountUtils;
import com.zenvetia.core.utils.DateUtils;
import com.zenvetia.calligraphy.utils.ToastUtils;
import com.zenvetia.core.utils.TrackUtils2;
import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;
import com.zenvetia.course.CourseStrings;
import com.zenvetia.course.DrawableRes;
import com.zenvetia.course.ui.calendar.NewScheduleActivity;
import com.zenvetia.course.ui.customView.RadialProgressView;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class HomeVipActivity extends BaseActivity implements CoursePackagesAdapter.PackageClickListener {
    private static final String TAG = HomeVipActivity.class.getSimpleName();

    // 根布局 --- start ---
    private PullToRefreshScrollView scrollView;

    private View internetErrorLayout;
    private Button retryButton;

    private View hideLayout;
    private View loginLayout;
    private Button loginButton;
    private View remindingLayout;
    private TextView dayText;
    private TextView weekText;
    private TextView monthYearText;
    private TextView sloganText;
    private TextView progressText;
    private RadialProgressView progressView;
    private ListView remindList;

    private View divider01;
    private View packageHeader;
    private RecyclerView packageRecycler;
    private View paddingView;
    private View divider02;
    private GridView recommendGrid;
    // 根布局 --- end ---

    private LoadingDialog loadingDialog;

    /**
     * Backs the reminder ListView, read by row index in onRemindItemClick and markTaskFinished, so
     * it must stay in the list's order.
     */
    private final List<RemindingTaskEntity> remindingTasks = new ArrayList<>();
    private CoursePackagesAdapter packagesAdapter;
    private List<CoursePackageEntity> packages = new ArrayList<>();

    /**
     * Groups of views made in initViews: the reminder section and the package section below it.
     */
    private View[] remindViews;
    private View[] bottomViews;

    /**
     * Expects a "start-end" string such as "19:00-20:30", which gives "20:30". Without a hyphen,
     * split returns one element and index 1 throws ArrayIndexOutOfBoundsException.
     */
    private String getEndTime(String attendClassTime) {
        String[] times = attendClassTime.split("-");
        return times[1];
    }

    /**
     * Same split as getEndTime; "19:00-20:30" gives "19:00". A string without a hyphen comes back
     * whole.
     */
    private String getStartTime(String attendClassTime) {
        String[] times = attendClassTime.split("-");
        return times[0];
    }

    /**
     * A null or empty provider shows a toast and returns null, so onRemindItemClick starts no
     * activity for that tap.
     */
    private Intent createLiveIntent(String liveProvider, final RemindingTaskEntity task, int type) {
        if (liveProvider == null || liveProvider.equals("")) {
            ToastUtils.showToast(getApplicationContext(), "未获取到直播信息");
            return null;
        } else {
            return null;
        }
    }

    /**
     * Same null-or-empty check as createLiveIntent, with the toast about recorded lessons.
     */
    private Intent createReviewIntent(String recordProvider, final RemindingTaskEntity task, int type){
        if (recordProvider == null || recordProvider.equals("")) {
            ToastUtils.showToast(getApplicationContext(), "未获取到录播信息");
            return null;
        } else {
            return null;
        }
    }

    /**
     * Every findViewById comes before initRemindList, initPackageList and the state updates,
     * because those dereference the fields set here.
     */
    private void initViews() {
        scrollView = (PullToRefreshScrollView) findViewById(CourseIds.fragment_home_vip_scrollView);
        hideLayout = findViewById(CourseIds.fragment_home_vip_ll_hide);
        internetErrorLayout = findViewById(CourseIds.fragment_home_vip_internet_error);
        retryButton = (Button) findViewById(CourseIds.fragment_home_vip_internet_error_button);
        loginLayout = findViewById(CourseIds.fragment_home_vip_ll_login);
        loginButton = (Button) findViewById(CourseIds.fragment_home_vip_btn_login);
        remindingLayout = findViewById(CourseIds.fragment_home_vip_rl_reminding);
        dayText = (TextView) findViewById(CourseIds.fragment_home_vip_tv_day);
        weekText = (TextView) findViewById(CourseIds.fragment_home_vip_tv_week);
        monthYearText = (TextView) findViewById(CourseIds.fragment_home_vip_tv_monthandyear);
        sloganText = (TextView) findViewById(CourseIds.fragment_home_vip_tv_slogan);
        progressText = (TextView) findViewById(CourseIds.fragment_home_vip_tv_progress);
        remindList = (ListView) findViewById(CourseIds.fragment_home_vip_lv_remind);
        progressView = (RadialProgressView) findViewById(CourseIds.fragment_home_vip_progressView);

        divider01 = findViewById(CourseIds.fragment_home_vip_divider01);
        packageHeader = findViewById(CourseIds.fragment_home_vip_ll_package_header);
        packageRecycler = (RecyclerView) findViewById(CourseIds.fragment_home_rv_package);
        paddingView = findViewById(CourseIds.fragment_home_vip_padding);
        divider02 = findViewById(CourseIds.fragment_home_vip_divider02);
        recommendGrid = (GridView) findViewById(CourseIds.fragment_home_vip_gv_recommend);

        // These arrays hold the already-found views, so they must be built after the lookups above
        // or they would hold nulls.
        remindViews = new View[]{remindingLayout, divider01, remindList};
        bottomViews = new View[]{packageHeader, packageRecycler, paddingView, divider02};

        initRemindList();
        initPackageList();
        initExtras();

        updateLoginState();
        updateNetworkState();

        // Retry checks the network again first. With a type of 0 it only shows a toast and leaves
        // the error layout up. Otherwise it reapplies both login and network visibility.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int networkType = NetworkUtils.getNetworkType(getApplicationContext());
                if (networkType != 0) {
                    updateLoginState();
                    updateNetworkState();
                } else {
                    ToastUtils.showToast(getApplicationContext(), "请检查网络连接");
                }
            }
        });
    }

    private void initExtras() {

    }

    private void initData() {

    }

    private void bindLoginButton() {
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chooses one of two login routes by the one-click flag; ARouter resolves the path
                // string to an activity.
                String path = "/app/freeloginactivity";
                if (AccountUtils.isOneClickLoginEnabled(HomeVipActivity.this)) {
                    path = "/app/OneClickLoginActivity";
                }
                ARouter.getInstance().build(path).navigation();
            }
        });
    }

    /**
     * Runs on every onResume, so the title, icon, click listener and calendar visibility are
     * reapplied each time the screen comes back.
     */
    private void setupActionBar() {
        View view = getSupportActionBar().getCustomView();
        TextView titleView = (TextView)view.findViewById(CourseIds.actionbarTitle);
        titleView.setText(getString(CourseStrings.homepage_vip_courses));
        ImageView rightImageView = ((ImageView) view.findViewById(CourseIds.headerRightImage));
        rightImageView.setImageResource(DrawableRes.schedule_calendar);
        setupCalendarButton(view);
        // 判断是显示日历按钮
        if (AccountUtils.isScheduleEnabled(getApplicationContext())) {
            view.findViewById(CourseIds.headerRightImage).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(CourseIds.headerRightImage).setVisibility(View.INVISIBLE);
        }
    }

    private void initPackageList() {
        // Created only once, over the same packages list, so later changes to that list reach the
        // adapter without a new instance.
        if (packagesAdapter == null) {
            packagesAdapter = new CoursePackagesAdapter(this, this, packages);
        }

        packageRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                // Turns off the recycler's own vertical scrolling, leaving drags to the enclosing
                // PullToRefreshScrollView.
                return false;
            }
        });
        packageRecycler.setAdapter(packagesAdapter);

        packageRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds 20 px of top spacing to every row except position 0, so the gaps fall only
                // between rows.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.top = 20;
                }
            }
        });
    }

    private void initRemindList() {
        remindList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onRemindItemClick(position, view);
            }
        });

    }

    /**
     * A network type of 0 is handled as no connection: the error layout replaces the whole scroll
     * view. Any other value reverses that.
     */
    private void updateNetworkState() {
        int networkType = NetworkUtils.getNetworkType(getApplicationContext());
        if (networkType == 0) {
            internetErrorLayout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        } else {
            internetErrorLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The position comes from the ListView and is used directly as an index into remindingTasks.
     */
    private void onRemindItemClick(int position, View view) {
        Intent intent = null;
        final RemindingTaskEntity task = remindingTasks.get(position);
        int type = task.getCourseLiveStatus();
        String liveProvider = task.getLiveProvider();
        task.getCourseOnShowId();
        task.getPlayWebcastId();
        task.getCourseName();
        task.getCourseId();
        task.getQuizzesGroupId();
        task.getAttachments();
        String attendClassDate = task.getAttendClassDate();
        String attendClassTime = task.getAttendClassTime();
        String startTime = getStartTime(attendClassTime);
        String endTime = getEndTime(attendClassTime);
        // Joins the date and one end of the time range, for example date + " " + "19:00", into the
        // string that DateUtils.getMinutesDiff parses.
        String compareStart = attendClassDate + " " + startTime;
        String compareEnd = attendClassDate + " " + endTime;
        // Status 0 may enter only within 60 minutes of the start and status 2 within 30 minutes of
        // the end. Status 1 enters at once and 4 goes to review. Any other status does nothing.
        switch (type) {
            case 0:
                long leftTime = DateUtils.getMinutesDiff(compareStart);
                if (leftTime <= 60) {
                    StatService.trackCustomEvent(this, "VIPhome-tolive-enter");
                    TrackUtils2.trackEventWithId(this, "click_liveclass", "vipclasspage", task.getCourseId());
                    intent = createLiveIntent(liveProvider, task, type);
                } else {
                    ToastUtils.showToast(this, "直播尚未开始，请稍候");
                }
                break;
            case 1:
                StatService.trackCustomEvent(this, "VIPhome-living-enter");
                TrackUtils2.trackEventWithId(this, "click_liveclass", "vipclasspage", task.getCourseId());
                intent = createLiveIntent(liveProvider, task, type);
                break;
            case 2:
                // leftTime is reused from case 0, which is legal because switch cases share one
                // scope; here it is measured against the end time instead.
                leftTime = DateUtils.getMinutesDiff(compareEnd);
                if (leftTime <= 30) {
                    StatService.trackCustomEvent(this, "VIPhome-living-enter");
                    TrackUtils2.trackEventWithId(this, "click_liveclass", "vipclasspage", task.getCourseId());
                    intent = createLiveIntent(liveProvider, task, type);
                } else {
                    ToastUtils.showToast(this, "直播已经结束");
                }
                break;
            case 4:
                StatService.trackCustomEvent(this, "VIPhome-review-enter");
                intent = createReviewIntent(liveProvider, task, type);
                break;
            default:
                break;
        }
        // The task is marked finished only when an intent was actually started, so a refused or
        // toasted tap leaves its status unchanged.
        if (intent != null) {

            startActivity(intent);
            markTaskFinished(position, view);
        }
    }

    /**
     * Changes the icon on the tapped row's view directly and sets the flag only on the in-memory
     * entity. A rebind of that row from its adapter would show whatever the adapter draws.
     */
    private void markTaskFinished(int position, View view) {
        RemindingTaskEntity entity = remindingTasks.get(position);
        ImageView taskImageView = (ImageView) view.findViewById(CourseIds.course_remindlist_item_iv_taskStatus);
        taskImageView.setBackgroundResource(DrawableRes.image_task_finished);
        if (entity.getTaskFinished() == 0) {
            entity.setTaskFinished(1);
        }
    }

    /**
     * A logged-out user has hideLayout hidden and loginLayout left as it is. Logging in hides
     * loginLayout and shows hideLayout.
     */
    private void updateLoginState() {
        boolean isLogin = AccountUtils.isLogin(getApplicationContext());
        if (!isLogin) {  // 没登录
            hideLayout.setVisibility(View.GONE);
        } else {
            loginLayout.setVisibility(View.GONE);
            hideLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(int position) {
    }

    /**
     * Returns early when the dialog is already showing, so repeated calls never stack a second
     * show. The dialog is created lazily because onPause throws it away.
     */
    @Override
    public void showLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    /** The bar's title and its calendar button, which setupActionBar fills. */
    @Override
    protected int getActionBarLayoutId() {
        return CourseLayouts.custom_actionbar_home_vip;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int id = CourseLayouts.fragment_home_vip;

        // The content view is set before super.onCreate, so the views initViews looks up already
        // exist when it runs.
        setContentView(id);
        super.onCreate(savedInstanceState);
        boolean isLogin = AccountUtils.isLogin(getApplicationContext());

        initViews();
        // Taking focus away from the nested list and grid stops them from pulling focus, and so
        // scroll position, inside the scroll view.
        remindList.setFocusable(false);
        recommendGrid.setFocusable(false);
        bindLoginButton();
        initData();
        updateCalendarVisibility();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The reference is cleared even when the dialog was not showing, so the next showLoading
        // builds a new one.
        loadingDialog = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        setupActionBar();
    }


    /**
     * 日历点击
     */
    protected void setupCalendarButton(View actionBarView) {

        actionBarView.findViewById(CourseIds.headerRightImage)
            .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap is logged to both analytics services before the schedule screen
                    // opens; -1 is passed where a course id goes.
                    StatService.trackCustomEvent(getApplicationContext(), "VIPhome-calendar");
                    TrackUtils2.trackEventWithId(getApplicationContext(), "click_schedule", "vipclasspage", -1);
                    Intent intent = new Intent(getApplicationContext(), NewScheduleActivity.class);
                    startActivity(intent);
                }
            });
    }

    /**
     * Uses GONE, while setupActionBar uses INVISIBLE for the same view; setupActionBar runs later,
     * in onResume.
     */
    public void updateCalendarVisibility() {
        int visibility = AccountUtils.isScheduleEnabled(getApplicationContext()) ? View.VISIBLE : View.GONE;
        getSupportActionBar().getCustomView().findViewById(CourseIds.headerRightImage).setVisibility(visibility);
    }
}
