/*
 * Shows a course's introduction page: onAttach reads the course id and two video flags from the
 * arguments, onCreateView inflates the layout, and initViews binds the views, sets up the
 * recommended-course list and starts VideoIntroductionPresenter loading for that course. The
 * presenter is given this fragment, and the public show, update and set methods take the results
 * and fill or hide the page sections. The sign button asks the presenter to apply or cancel;
 * updateApplyState and signUpSuccess then write or delete a calendar event, restyle the button and
 * post a SignUpStatusEvent on EventBus. introductionEntity is the shared state these sign-up paths
 * need, and they do nothing until showIntroduction has stored it.
 */
package com.zenvetia.course.ui.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.zenvetia.core.Navigator;
import com.zenvetia.core.greendao.entity.IntroductionEntity;
import com.zenvetia.core.ui.ZenvetiaNoNetworkLayout;
import com.zenvetia.core.utils.AccountUtils;
import com.zenvetia.core.utils.DateUtils;
import com.zenvetia.core.utils.ScreenUtils;
import com.zenvetia.core.utils.TrackUtils2;
import com.zenvetia.course.CourseColors;
import com.zenvetia.course.CourseStyles;
import com.zenvetia.course.R;
import com.zenvetia.course.entity.LecturesCourseEntity;
import com.zenvetia.course.entity.LecturesCourseHistoryEntity;
import com.zenvetia.course.entity.LecturesCourseLiveEntity;
import com.zenvetia.course.entity.LecturesMyEntity;
import com.zenvetia.course.exam.VerticalLineSpacingDecoration;
import com.zenvetia.course.ui.free.lectures.LecturesListActivity;
import com.zenvetia.course.ui.free.lectures.LecturesListAdapter;
import com.zenvetia.course.ui.free.lectures.LiveReminderDialog;
import com.zenvetia.course.util.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoIntroductionFragment extends Fragment implements View.OnClickListener,
        LecturesListAdapter.ItemClickListener {
    /**
     * Host activity, set in both onAttach overloads; many methods return early when it is null
     * rather than touch the UI.
     */
    private Activity activity;
    private ExpandableTextViewL courseIntroduceContent;
    private TextView harvestContent;
    private TextView teacherName;
    private TextView teacherIntroduce;
    private TextView courseSystemContent;
    private TextView courseFromContent;
    private TextView shareBtn;
    private TextView signBtn;

    private TextView harvestLine;
    private TextView courseSystemLine;
    private TextView courseFromLine;
    private TextView courseRecommendedLine;

    private TextView harvestTitle;
    private TextView teacherIntroduceTitle;
    private TextView courseSystemTitle;
    private TextView courseFromTitle;

    private SimpleDraweeView teacherHeadView;
    private RecyclerView recommendedList;
    private SimpleDraweeView layoutImage;
    private LinearLayout unimageLayout;
    private RelativeLayout noDataLayout;
    private RelativeLayout teacherHeadViewLayout;
    private LecturesListAdapter adapter;
    /**
     * Read from the "courseId" argument, or 0 when the arguments are absent; sent to the presenter
     * and used in tracking and SignUpStatusEvent.
     */
    private int courseId;
    private VideoIntroductionPresenter presenter;
    /**
     * Stays null until showIntroduction gets a non-null entity; onClick's sign branch,
     * signUpSuccess and updateApplyState all skip their work while it is null.
     */
    private IntroductionEntity introductionEntity;
    /**
     * Created lazily on the first showShareDialog call and reused after that.
     */
    private LiveReminderDialog shareDialog;
    /**
     * When this and isPointVideo are both true, initViews hides the sign button and lets the share
     * button take the full width.
     */
    private boolean isFreeVideo;
    private boolean isPointVideo;
    private ZenvetiaNoNetworkLayout noNetworkLayout;

    public VideoIntroductionFragment() {
    }

    /**
     * Relies on onAttach having already run, so that courseId and the two flags are set before the
     * presenter is built and the layout is adjusted.
     */
    private void initViews(View view) {
        harvestContent = (TextView) view.findViewById(R.id.introduction_you_can_git_it_content);
        harvestTitle = (TextView) view.findViewById(R.id.introduction_you_can_git_it);
        harvestLine = (TextView) view.findViewById(R.id.introduction_you_can_git_it_line);

        courseIntroduceContent = (ExpandableTextViewL) view.findViewById(R.id.introduction_course_introduce_title_content);

        teacherName = (TextView) view.findViewById(R.id.introduction_teacher_name);
        teacherIntroduceTitle = (TextView) view.findViewById(R.id.introduction_teacher_introduce_title);

        courseSystemLine = (TextView) view.findViewById(R.id.introduction_course_system_line);

        teacherIntroduce = (TextView) view.findViewById(R.id.introduction_teacher_introduce);
        courseSystemContent = (TextView) view.findViewById(R.id.introduction_course_system_title_content);
        courseSystemTitle = (TextView) view.findViewById(R.id.introduction_course_system_title);

        courseFromLine = (TextView) view.findViewById(R.id.introduction_course_from_line);
        courseFromContent = (TextView) view.findViewById(R.id.introduction_course_from_title_content);
        courseFromTitle = (TextView) view.findViewById(R.id.introduction_course_from_title);

        courseRecommendedLine = (TextView) view.findViewById(R.id.introduction_course_recommended_line);

        teacherHeadView = (SimpleDraweeView) view.findViewById(R.id.introduction_teacher_head_view);
        recommendedList = (RecyclerView) view.findViewById(R.id.introduction_course_recommended_list);
        shareBtn = (TextView) view.findViewById(R.id.introduction_course_share_btn);
        recommendedList.setLayoutManager(new LinearLayoutManager(activity));
        // Converts 20dp to pixels for the gap between list items; at a density of 3 that is 60px.
        recommendedList.addItemDecoration(new VerticalLineSpacingDecoration((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics())));
        adapter = new LecturesListAdapter(activity);
        adapter.setItemClickListener(this);
        recommendedList.setAdapter(adapter);
        shareBtn.setOnClickListener(this);

        layoutImage = (SimpleDraweeView) view.findViewById(R.id.introduction_layout_image);

        unimageLayout = (LinearLayout) view.findViewById(R.id.introduction_layout_unimage_layout);

        noDataLayout = (RelativeLayout) view.findViewById(R.id.introduction_no_data_layout);

        signBtn = (TextView) view.findViewById(R.id.introduction_sign_btn);

        noNetworkLayout = (ZenvetiaNoNetworkLayout) view.findViewById(R.id.introduction_no_network_layout);

        teacherHeadViewLayout = (RelativeLayout) view.findViewById(R.id.introduction_teacher_head_view_layout);

        // Changes the share button's layout params in place while the view is freshly inflated and
        // not yet laid out, so the wider size applies on the first layout.
        if (isFreeVideo && isPointVideo) {
            signBtn.setVisibility(View.GONE);
            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) shareBtn.getLayoutParams();
            llp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            shareBtn.setTextColor(Color.WHITE);
            shareBtn.setBackgroundResource(CourseColors.color_value_ce0000);
        }

        // courseId is handed over before loadData so that the request is made for this course; a
        // new presenter is built each time the view is created.
        presenter = new VideoIntroductionPresenter(activity, this);
        presenter.setCourseId(courseId);
        presenter.loadData();

        signBtn.setOnClickListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_introduction_layout, container, false);
        initViews(view);
        return view;
    }

    /**
     * Missing arguments leave courseId at 0 and both flags false, which are the Bundle defaults
     * for absent keys.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }

        if (getArguments() != null) {
            courseId = getArguments().getInt("courseId");
            isFreeVideo = getArguments().getBoolean("isFreeVideo");
            isPointVideo = getArguments().getBoolean("isPointVideo");
        }
    }

    /**
     * Sets the same activity field as onAttach(Context), for hosts that are delivered as an
     * Activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * Runs on the UI thread, so it can be called from any thread. true shows the text sections and
     * hides the detail image; false does the reverse.
     */
    private void updateImageVisible(final boolean visible) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                unimageLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
                layoutImage.setVisibility(visible ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Shows the reminder dialog only while the activity is alive and content is non-null.
     * Confirming the dialog calls signUpSuccess again, which reads the calendar authorization
     * status once more.
     */
    private void showShareDialog(final String content) {
        if (activity != null && !activity.isFinishing() && !activity
                .isDestroyed() && content != null) {
            if (shareDialog == null) {
                shareDialog = new LiveReminderDialog(activity, CourseStyles.shareDialogTheme , null, new LiveReminderDialog
                        .OnLiveConfirmListener() {
                    @Override
                    public void onLiveConfirm(LecturesCourseLiveEntity entity) {

                        //同步到系统日历
                        signUpSuccess(content);
                    }
                });
            }
            // The isShowing check keeps repeated calls from showing the same dialog twice.
            if (!activity.isFinishing() && !activity
                    .isDestroyed() && !shareDialog.isShowing()) {
                shareDialog.show();
            }

        }
    }

    /**
     * Branches on the calendar authorization status. With 0 it shows the reminder dialog and
     * returns with the apply state unchanged. With 1 it inserts an event from the lesson's begin
     * time to its end time; an id above 0 counts as success and records the course as reminded.
     * With any other value it skips the calendar, but it still marks the entity as applied, greys
     * the button to "已报名" and posts a SignUpStatusEvent with status 1.
     */
    private void signUpSuccess(String content){
        if (activity != null && introductionEntity != null && content != null) {
            if (AccountUtils.getCalendarAuthStatus(activity) == 0) {
                showShareDialog(content);
                return;
            } else {
                if (AccountUtils.getCalendarAuthStatus(activity) == 1) {
                    long start = DateUtils.toTimestamp(introductionEntity.getBeginTime());
                    long end = DateUtils.toTimestamp(introductionEntity.getEndTime());
                    long id = CalendarUtils.insertEvent(activity.getContentResolver(), start, end, introductionEntity.getLessonName(), content);
                    if (id > 0) {
                        TrackUtils2.trackAction(activity, "System_authorize_success", "Authorize_Calendar_system");
                        CalendarUtils.saveRemindedCourse(activity.getApplicationContext(), String.valueOf(introductionEntity.getCourseId()));
                    } else {
                        TrackUtils2.trackAction(activity, "System_authorize_fail", "Authorize_Calendar_system");
                    }
                }
            }
            introductionEntity.setApplyStatus(1);
            signBtn.setBackgroundColor(Color.parseColor("#d9d9d9"));
            signBtn.setText("已报名");
            EventBus.getDefault().post(new LecturesListActivity.SignUpStatusEvent(courseId, 1));
        }
    }

    /**
     * The sign branch only asks the presenter to apply (1) when applyStatus is 0, or to cancel (0)
     * for any other status. The button is restyled later, in signUpSuccess or updateApplyState,
     * not here.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.introduction_sign_btn == id) {
            if (introductionEntity == null) {
                return;
            }
            if (activity == null) {
                return;
            }
            if (introductionEntity.getApplyStatus() == 0) {
                TrackUtils2.trackActionWithId(activity, "click_signup", "freeclass ", courseId);
                // 报名
                presenter.applyCourse(introductionEntity.getCourseId(), 1);
            } else {
                TrackUtils2.trackActionWithId(activity, "click_cancel_signup", "freeclass ", courseId);
                presenter.applyCourse(introductionEntity.getCourseId(), 0);
            }
        } else if (R.id.introduction_course_share_btn == id) {
            // 底部分享
            if (activity == null) {
                return;
            }
            TrackUtils2.trackActionWithId(activity, "click_bottom_share", "freeclass ", courseId);
            Navigator.toCourseShare(courseId);
        }
    }
    /**
     * 立即打开直播间
     * @param id         直播课的id
     * @param lessonName 直播课的课程名
     * @param webcastId  直播课的id
     * @param isOnLive   是否直播课
     * */
    private void openLiveRoom(String livePlayer, int id, String lessonName, String webcastId, boolean isOnLive, int lessonStatus, int isApplied, int sequence, String startTime){
        // Routes the room as "ONLIVE" for live lessons and "POINT" otherwise; the host activity is
        // finished after navigating, so the user leaves this page.
        String type = isOnLive ? "ONLIVE" : "POINT";
        Navigator.toLiveRoom(webcastId, lessonName, id, "", true, 0, lessonStatus,
                isApplied, "", "", type, false, livePlayer, true);
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Live items pass their live webcast id and their own apply status.
     */
    @Override
    public void onLiveClick(LecturesCourseLiveEntity liveEntity) {
        if (liveEntity == null) {
            return;
        }
        openLiveRoom(liveEntity.getLiveProvider(), liveEntity.getId(), liveEntity
                .getLessonName(), liveEntity.getLiveWebcastid(), true, liveEntity.getLessonStatus(),
                liveEntity.getApplyStatus(), liveEntity.getLiveId(), liveEntity.getBeginTime());
    }

    /**
     * History items pass their playback webcast id and open in "POINT" mode.
     */
    @Override
    public void onHistoryClick(LecturesCourseHistoryEntity historyEntity) {
        if (historyEntity == null) {
            return;
        }
        openLiveRoom(historyEntity.getLiveProvider(), historyEntity.getId(), historyEntity
                        .getLessonName(), historyEntity.getPlayWebcastid(), false,
                historyEntity.getLessonStatus(),historyEntity.getApplyStatus(), historyEntity.getLiveId(), historyEntity.getBeginTime());
    }

    /**
     * The user's own lectures always pass an applied value of 1, whatever the entity holds.
     */
    @Override
    public void onMyLectureClick(LecturesMyEntity myEntity) {
        if (myEntity == null) {
            return;
        }
        openLiveRoom(myEntity.getLiveProvider(), myEntity.getId(), myEntity
                .getLessonName(), myEntity.getLiveWebcastid(), true, myEntity.getLessonStatus(), 1, myEntity
                .getLiveId(), myEntity.getBeginTime());
    }

    /**
     * A null or empty list is ignored and the previous items stay on screen. Only the second
     * setData argument is filled; the first is always an empty list.
     */
    public void showRecommendedCourses(List<LecturesCourseEntity> courseEntities){
        if (courseEntities != null && courseEntities.size() > 0) {
            adapter.setData(new ArrayList<>(), courseEntities);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A status of 1 goes through signUpSuccess. Any other value is treated as a cancel: the
     * calendar event matching the lesson name and content is deleted when authorization is 1, then
     * the entity is set to 0, the button turns red as "报名", and status 0 is posted. A null
     * activity or null content leaves everything unchanged.
     */
    public void updateApplyState(final int applyStatus, final String content) {
        if (introductionEntity != null && content != null) {
            if (1 == applyStatus) {
                signUpSuccess(content);

            } else {
                if (activity == null) {
                    return;
                } else {
                    if (AccountUtils.getCalendarAuthStatus(activity) == 1) {
                        CalendarUtils.deleteEvent(activity.getContentResolver(), introductionEntity.getLessonName(), content);
                    }
                }
                introductionEntity.setApplyStatus(0);
                signBtn.setBackgroundColor(Color.parseColor("#ce0000"));
                signBtn.setText("报名");
                EventBus.getDefault().post(new LecturesListActivity.SignUpStatusEvent(courseId, 0));
            }
        }
    }

    /**
     * lessonDetailType 1 fills the text sections; any other type replaces them with a detail image
     * that is sized to the screen width. A section with empty text is hidden together with the
     * divider that follows it, for example an empty teacher name also hides courseSystemLine.
     */
    public void showIntroduction(IntroductionEntity introductionEntity){
        if (introductionEntity == null) {
            return;
        }

        this.introductionEntity = introductionEntity;

        if (introductionEntity.getLessonDetailType() == 1) {
            if (TextUtils.isEmpty(introductionEntity.getLessonHarvest())) {
                harvestLine.setVisibility(View.GONE);
                harvestContent.setVisibility(View.GONE);
                harvestTitle.setVisibility(View.GONE);
            } else {
                harvestContent.setText(introductionEntity.getLessonHarvest());
            }
            if (TextUtils.isEmpty(introductionEntity.getLessonRemark())) {
                courseIntroduceContent.setText("暂无简介");
            } else {
                courseIntroduceContent.setText(introductionEntity.getLessonRemark());
            }
            if (TextUtils.isEmpty(introductionEntity.getTeacherName())) {
                teacherIntroduceTitle.setVisibility(View.GONE);
                courseSystemLine.setVisibility(View.GONE);
                teacherHeadViewLayout.setVisibility(View.GONE);
            } else {
                teacherName.setText(introductionEntity.getTeacherName());
                teacherIntroduce.setText(introductionEntity.getTeacherRemark());
                teacherHeadView.setImageURI(introductionEntity.getTeacherImgUrl());
            }
        } else {
            // unimageLayout is hidden at once here and again by the updateImageVisible(false) call
            // below, which runs later on the UI thread.
            unimageLayout.setVisibility(View.GONE);
            teacherHeadViewLayout.setVisibility(View.GONE);

            PipelineDraweeControllerBuilder builder =  Fresco.newDraweeControllerBuilder();
            builder.setControllerListener(new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        if (imageInfo == null) {
                            return;
                        }
                        if (getActivity() == null) {
                            return;
                        }
                        // 按屏幕宽度等比缩放详情图
                        int imageWidth = ScreenUtils.getScreenWidth(getActivity());
                        // The height keeps the aspect ratio at the screen width: a 750x1500 image
                        // on a 1080px-wide screen gets 1500*1080/750 = 2160px. The float division
                        // keeps the fraction until the final truncation to int.
                        ViewGroup.LayoutParams layoutParams =
                            new LinearLayout.LayoutParams(imageWidth,
                                (int) ((imageInfo.getHeight() * imageWidth) / (float) imageInfo.getWidth()));
                        layoutImage.setLayoutParams(layoutParams);
                }
            });
            DraweeController controller = builder.setUri(introductionEntity.getLessonDetailUrl()).build();
            layoutImage.setVisibility(View.VISIBLE);
            layoutImage.setController(controller);
        }
        if (TextUtils.isEmpty(introductionEntity.getLessonSeries())) {
            courseSystemTitle.setVisibility(View.GONE);
            courseFromLine.setVisibility(View.GONE);
            courseSystemContent.setVisibility(View.GONE);
        } else {
            courseSystemContent.setText(introductionEntity.getLessonSeries());
        }
        if (TextUtils.isEmpty(introductionEntity.getLessonSource())) {
            courseFromTitle.setVisibility(View.GONE);
            courseFromContent.setVisibility(View.GONE);
            courseRecommendedLine.setVisibility(View.GONE);
        } else {
            courseFromContent.setText(introductionEntity.getLessonSource());
        }

        updateImageVisible(introductionEntity.getLessonDetailType() == 1);
        // An apply status of 0 shows the red "报名" button; any other value shows the grey "已报名".
        signBtn.setBackgroundColor(Color.parseColor(introductionEntity.getApplyStatus() == 0 ? "#CE0000" : "#D9D9D9"));
        signBtn.setText(introductionEntity.getApplyStatus() == 0 ? "报名" : "已报名");
    }

    /**
     * Posted to the UI thread so it can be called from any thread; it is ignored while no activity
     * is attached.
     */
    public void setNoDataVisible(final boolean visible){
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                noDataLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Same threading and null-activity rule as setNoDataVisible, applied to the no-network layout.
     */
    public void setNoNetworkVisible(final boolean visible){
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                noNetworkLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });
    }
}
