/*
 * Fills a RecyclerView with one subject's course list and picks one of three row layouts for each
 * entry from its type and live status: a lesson that has started or ended, a lesson that has not
 * started, or a mock exam. The adapter keeps the list given to setCourses and the page-level
 * values vipType, subjectId, classType and ordDetailId, and hands the last three to lesson rows at
 * bind time. Each holder's bind reads one CourseEntity, sets texts, colors and visibility, and
 * installs click listeners. By status, those listeners open live rooms, playback, homework,
 * preparation pages, downloads or exam screens, or show toasts. Lesson rows write subjectId and
 * ordDetailId into the entity before any route uses it. On the expired page (vipType 1),
 * navigation is swapped for an expiry dialog.
 */
package com.zenvetia.course.ui.vip.vipCourse;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.core.LiveRoomLauncher;
import com.zenvetia.core.ProfileNavigator;
import com.zenvetia.core.greendao.dao.CourseEntity;
import com.zenvetia.core.nodestudy.ChooseStudyDialog;
import com.zenvetia.core.ui.base.BaseActivity;
import com.zenvetia.core.ui.base.BaseRecyclerAdapter;
import com.zenvetia.core.utils.Analytics.EventParams;
import com.zenvetia.core.utils.Analytics.EventTracker;
import com.zenvetia.core.utils.DateUtils;
import com.zenvetia.core.utils.DisplayUtils;
import com.zenvetia.core.utils.GlobalCallbackStore.CacheManager;
import com.zenvetia.core.utils.ResourceUtils;
import com.zenvetia.calligraphy.utils.ToastUtils;
import com.zenvetia.core.utils.TrackUtils2;
import com.zenvetia.core.utils.live.LiveDispatcher;
import com.zenvetia.course.CourseColors;
import com.zenvetia.course.CourseLayouts;
import com.zenvetia.course.CourseStyles;
import com.zenvetia.course.DrawableRes;
import com.zenvetia.course.databinding.ItemMockCourseBinding;
import com.zenvetia.course.databinding.ItemNoClassVipCourseDetailBinding;
import com.zenvetia.course.databinding.ItemVipCourseDetailBinding;
import com.zenvetia.course.ui.video.newVideo.NewVideoOnliveActivity;
import com.zenvetia.course.ui.vip.CourseDownloadDialog;
import com.zenvetia.course.ui.vip.ExpiredCourseDialog;

import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Row-type ids pass between getContentItemViewType and onCreateContentViewHolder. 0 is a lesson
 * with any live status but 5, 1 is a lesson whose live status is 5, and 2 is every other entry,
 * shown as a mock exam.
 */
public class VipCourseDetailAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Set only by setCourses and null until then, which getContentItemCount turns into zero
     * content rows.
     */
    private List<CourseEntity> courses;
    private int vipType;//1代表是过期课程详情页
    /**
     * The adapter does not use this value or the two below itself. VipCourseDetailViewHolder.bind
     * stores subjectId and ordDetailId in each entity and passes subjectId and classType to the
     * download dialog.
     */
    private int subjectId;
    private String classType;
    private int ordDetailId;

    /**
     * The context argument is not stored; each holder takes its own context from its inflated root
     * view.
     */
    public VipCourseDetailAdapter(Context context, int vipType, int subjectId, String classType, int ordDetailId) {
        this.vipType = vipType;
        this.subjectId = subjectId;
        this.classType = classType;
        this.ordDetailId = ordDetailId;
    }

    @Override
    public int getContentItemCount() {
        return courses == null ? 0 : courses.size();
    }

    @Override
    public int getContentItemViewType(int position) {
        // Only types "lesson" and "newLive" count as lessons; a null or any other type gives the
        // mock-exam row. Example: "newLive" with live status 5 gives 1, "lesson" with status 4
        // gives 0, and any other type string gives 2.
        String type = courses.get(position).getType();
        if ("lesson".equals(type) || "newLive".equals(type)) {
            if (courses.get(position).getCourseLiveStatus() == 5) {//未开课
                return 1;
            } else {
                return 0;
            }
        }
        return 2;
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatch goes by holder class rather than view type, so each holder gets only what its
        // bind takes; only lesson rows receive the page-level values.
        if (viewHolder instanceof VipCourseDetailViewHolder) {
            ((VipCourseDetailViewHolder) viewHolder).bind(courses, position, subjectId, classType, ordDetailId);
        } else if (viewHolder instanceof VipCourseDetailNoCourseViewHolder) {
            ((VipCourseDetailNoCourseViewHolder) viewHolder).bind(courses, position);
        } else if (viewHolder instanceof VipCourseDetailMockViewHolder) {
            ((VipCourseDetailMockViewHolder) viewHolder).bind(courses, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // Each branch inflates through data binding without attaching to parent. vipType is copied
        // into each lesson holder when it is created.
        if (viewType == 0) {//有课
            ItemVipCourseDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), CourseLayouts.item_vip_course_detail, parent, false);
            return new VipCourseDetailViewHolder(binding, vipType);
        } else if (viewType == 1) {//未开课
            ItemNoClassVipCourseDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), CourseLayouts.item_no_class_vip_course_detail, parent, false);
            return new VipCourseDetailNoCourseViewHolder(binding);
        } else {//模考
            ItemMockCourseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), CourseLayouts.item_mock_course, parent, false);
            return new VipCourseDetailMockViewHolder(binding);
        }
    }

    /**
     * Keeps the caller's list object itself and redraws every row. Later changes the caller makes
     * to that list appear only after another notify call.
     */
    public void setCourses(List<CourseEntity> courses) {
        this.courses = courses;
        notifyDataSetChanged();
    }

    /**
     * Row for a mock exam. bind sets the name, a status-dependent time line, an action button and
     * an optional score, and both the button and the whole card act through handleExamClick.
     */
    public static class VipCourseDetailMockViewHolder extends RecyclerView.ViewHolder {
        private ItemMockCourseBinding binding;
        private Context context;

        public VipCourseDetailMockViewHolder(ItemMockCourseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = binding.getRoot().getContext();
        }

        /**
         * paperIdSource chooses the route. "new" opens the native analysis screen with exam and
         * paper ids. "old" opens the web screen at showDetailUrl with token=exam appended and
         * tokenType EXAM. An empty value shows a failure toast, and any other value does nothing.
         */
        private void viewAnalysis(CourseEntity courseEntity) {
            if (courseEntity == null) {
                return;
            }
            if (TextUtils.isEmpty(courseEntity.getPaperIdSource())) {
                ToastUtils.show(context, "请求模考信息失败");
                return;
            }
            // The empty check above has already stopped null, so calling equals on the source here
            // cannot throw.
            if (courseEntity.getPaperIdSource().equals("new")) {
                LiveRoomLauncher.openMockExamAnalysis(
                        courseEntity.getMockExamName(),
                        courseEntity.getExerciseExamId(),
                        courseEntity.getExercisePaperId(), 0);
            } else if (courseEntity.getPaperIdSource().equals("old")){
                String url = DisplayUtils.appendUrlParam(courseEntity.getShowDetailUrl(), "token=exam");
                ARouter.getInstance().build("/app/ZenvetiaWebActivity")
                        .withString("url", url)
                        .withString("tokenType", "EXAM")
                        .navigation();
            }
        }

        /**
         * Uses the same paperIdSource routing as viewAnalysis, except that the native route passes
         * the exam id and ordDetailId, and the web route uses examUrl in place of showDetailUrl.
         */
        private void startExam(CourseEntity courseEntity) {
            if (courseEntity == null) {
                return;
            }
            // Both tracking events fire before the source check, so they are recorded even when
            // the toast stops the exam from opening.
            TrackUtils2.trackAction(context, "Click_exam", "subject_details");
            TrackUtils2.trackAction(context, "Click_go_exam", "subject_details");

            if (TextUtils.isEmpty(courseEntity.getPaperIdSource())) {
                ToastUtils.show(context, "请求模考信息失败");
                return;
            }
            if (courseEntity.getPaperIdSource().equals("new")) {
                LiveRoomLauncher.startMockExam(courseEntity.getExerciseExamId(), courseEntity.getOrdDetailId());
            } else if(courseEntity.getPaperIdSource().equals("old")) {
                String url = DisplayUtils.appendUrlParam(courseEntity.getExamUrl(), "token=exam");
                ARouter.getInstance().build("/app/ZenvetiaWebActivity")
                        .withString("url", url)
                        .withString("tokenType", "EXAM")
                        .navigation();
            }
        }

        /**
         * Routes the same way as viewAnalysis except that the native route opens the result
         * screen; the web route goes to the same showDetailUrl page.
         */
        private void viewResult(CourseEntity courseEntity) {
            if (courseEntity == null) {
                return;
            }
            if (TextUtils.isEmpty(courseEntity.getPaperIdSource())) {
                ToastUtils.show(context, "请求模考信息失败");
                return;
            }
            if (courseEntity.getPaperIdSource().equals("new")) {
                LiveRoomLauncher.openMockExamResult(
                        courseEntity.getMockExamName(),
                        courseEntity.getExerciseExamId(),
                        courseEntity.getExercisePaperId(), 0);
            } else if(courseEntity.getPaperIdSource().equals("old")){
                String url = DisplayUtils.appendUrlParam(courseEntity.getShowDetailUrl(), "token=exam");
                ARouter.getInstance().build("/app/ZenvetiaWebActivity")
                        .withString("url", url)
                        .withString("tokenType", "EXAM")
                        .navigation();
            }
        }

        /**
         * The one place that maps statusCode to an action, shared by the action button and the
         * card tap. NOT_START shows a toast, NOT_ATTEND and NOT_SUBMIT start the exam, and
         * COMPLETE opens results. MARKING, NOT_ATTEND_EXAM_END and MARK_FAILED open the analysis,
         * and unknown codes do nothing.
         */
        private void handleExamClick(CourseEntity courseEntity) {
            // A switch on a String calls hashCode on it, so statusCode must be non-null here and
            // in bind, or a NullPointerException is thrown before default is reached.
            switch (courseEntity.getStatusCode()) {
                case "NOT_START":
                    ToastUtils.show(context, "模考暂未开始");
                    break;
                case "NOT_ATTEND":
                    startExam(courseEntity);
                    break;
                case "NOT_SUBMIT":
                    startExam(courseEntity);
                    break;
                case "MARKING":
                    viewAnalysis(courseEntity);
                    break;
                case "COMPLETE":
                    viewResult(courseEntity);
                    break;
                case "NOT_ATTEND_EXAM_END":
                    viewAnalysis(courseEntity);
                    break;
                case "MARK_FAILED":
                    viewAnalysis(courseEntity);
                    break;
                default:
                    break;
            }
        }

        /**
         * A null entry at position returns at once, so the row keeps whatever this recycled holder
         * showed before.
         */
        public void bind(List<CourseEntity> courses, int position) {
            final CourseEntity courseEntity = courses.get(position);
            if (courseEntity == null) {
                return;
            }
            binding.mockExamName.setText(courseEntity.getMockExamName());
            binding.mockExamName.getPaint().setFakeBoldText(true);
            // Each known status sets the time color and text, the button's visibility, label,
            // background, text color and click, and the score visibility. The default branch sets
            // none of these, so an unknown code keeps the previous bind's state.
            switch (courseEntity.getStatusCode()) {
                case "NOT_START":
                    binding.time.setTextColor(ResourceUtils.getColor(context, CourseColors.color_value_e26666));
                    binding.time.setText("考试时间: " + DateUtils.formatTime(courseEntity.getStartTime()) + "-" + DateUtils.formatTime(courseEntity.getEndTime()));
                    // NOT_START uses INVISIBLE, not GONE, so the button keeps its space but cannot
                    // be tapped; a card tap still reaches handleExamClick and shows the
                    // not-started toast.
                    binding.checkParse.setVisibility(View.INVISIBLE);
                    binding.score.setVisibility(View.GONE);
                    break;
                // NOT_ATTEND and NOT_SUBMIT set the same button, colors and listener, and
                // handleExamClick sends both to startExam.
                case "NOT_ATTEND":
                    binding.time.setTextColor(ResourceUtils.getColor(context, CourseColors.color_value_999999));
                    binding.time.setText("据考试结束还有" + DateUtils.formatDuration((int) courseEntity.getLeftTime()) + "!");
                    binding.checkParse.setVisibility(View.VISIBLE);
                    binding.checkParse.setText("继续考试");
                    // Each button listener records an event named for its label and then calls
                    // handleExamClick, which reads the entity's statusCode at tap time.
                    binding.checkParse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TrackUtils2.trackAction(context, "Click_goon_exam", "subject_details");
                            handleExamClick(courseEntity);
                        }
                    });
                    binding.checkParse.setBackground(ResourceUtils.getDrawable(context, DrawableRes.btn_preview_bg_course));
                    binding.checkParse.setTextColor(ResourceUtils.getColor(context, CourseColors.color_value_ffffff));
                    binding.score.setVisibility(View.GONE);
                    break;
                case "NOT_SUBMIT":
                    binding.time.setTextColor(ResourceUtils.getColor(context, CourseColors.color_value_999999));
                    binding.time.setText("距考试结束还有" + DateUtils.formatDuration((int) courseEntity.getLeftTime()) + "!");
                    binding.checkParse.setVisibility(View.VISIBLE);
                    binding.checkParse.setText("继续考试");
                    binding.checkParse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TrackUtils2.trackAction(context, "Click_goon_exam", "subject_details");
                            handleExamClick(courseEntity);
                        }
                    });
                    binding.checkParse.setBackground(ResourceUtils.getDrawable(context, DrawableRes.btn_preview_bg_course));
                    binding.checkParse.setTextColor(ResourceUtils.getColor(context, CourseColors.color_value_ffffff));
                    binding.score.setVisibility(View.GONE);
                    break;
                case "MARKING":
                    binding.time.setTextColor(ResourceUtils.getColor(context, CourseColors.color_value_999999));
                    binding.time.setText("阅卷中，" + courseEntity.getWaitDays() + "天后来查看成绩");
                    binding.checkParse.setVisibility(View.VISIBLE);
                    binding.checkParse.setText("查看解析");
                    binding.checkParse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TrackUtils2.trackAction(context, "Click_exam_answer", "subject_details");
                            handleExamClick(courseEntity);
                        }
                    });
                    binding.checkParse.setBackground(ResourceUtils.getDrawable(context, DrawableRes.btn_preview_bg1_course));
                    binding.checkParse.setTextColor(ResourceUtils.getColor(context, CourseColors.color_value_ce0000));
                    binding.score.setVisibility(View.GONE);
                    break;
                case "MARK_FAILED":
                    binding.time.setTextColor(ResourceUtils.getColor(context, CourseColors.color_value_999999));
                    binding.time.setText("阅卷中，老师正在加急处理");
                    binding.checkParse.setVisibility(View.VISIBLE);
                    binding.checkParse.setText("查看解析");
                    binding.checkParse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TrackUtils2.trackAction(context, "Click_exam_answer", "subject_details");
                            handleExamClick(courseEntity);
                        }
                    });
                    binding.checkParse.setBackground(ResourceUtils.getDrawable(context, DrawableRes.btn_preview_bg1_course));
                    binding.checkParse.setTextColor(ResourceUtils.getColor(context, CourseColors.color_value_ce0000));
                    binding.score.setVisibility(View.GONE);
                    break;
                case "COMPLETE":
                    binding.time.setTextColor(ResourceUtils.getColor(context, CourseColors.color_value_999999));
                    binding.time.setText("考试时间:" + DateUtils.formatTime(courseEntity.getStartTime()) + "-" + DateUtils.formatTime(courseEntity.getEndTime()));
                    binding.checkParse.setVisibility(View.VISIBLE);
                    binding.checkParse.setText("查看解析");
                    binding.checkParse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TrackUtils2.trackAction(context, "Click_exam_answer", "subject_details");
                            handleExamClick(courseEntity);
                        }
                    });
                    binding.checkParse.setBackground(ResourceUtils.getDrawable(context, DrawableRes.btn_preview_bg1_course));
                    binding.checkParse.setTextColor(ResourceUtils.getColor(context, CourseColors.color_value_ce0000));
                    //设置结果字段
                    String score;
                    // Scores ending in ".0" lose the decimal: "85.0" parses to 85.0f, casts to 85
                    // and becomes "85分". "85.5" is kept as text and becomes "85.5分". getScore must
                    // be non-null for this check.
                    if (courseEntity.getScore().endsWith(".0")) {
                        float floatScore = Float.parseFloat(courseEntity.getScore());
                        score = (int) floatScore + "分";
                    } else {
                        score = courseEntity.getScore() + "分";
                    }

                    SpannableString spannableString = new SpannableString(score);
                    AbsoluteSizeSpan absoluteSizeSpan;
                    // The 12 dp size is converted to pixels because AbsoluteSizeSpan takes pixels
                    // here.
                    absoluteSizeSpan = new AbsoluteSizeSpan((int) DisplayUtils.dpToPx(context, 12));
                    // The span covers only the last character, the unit after the number; the
                    // number keeps the TextView's own size. For "85分" the span runs from index 2
                    // to 3.
                    spannableString.setSpan(absoluteSizeSpan, score.length() - 1, score.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    binding.score.setVisibility(View.VISIBLE);
                    binding.score.setText(spannableString);
                    break;
                case "NOT_ATTEND_EXAM_END":
                    binding.time.setTextColor(ResourceUtils.getColor(context, CourseColors.color_value_e26666));
                    binding.time.setText("考试已结束");
                    binding.checkParse.setVisibility(View.VISIBLE);
                    binding.checkParse.setText("查看解析");
                    binding.checkParse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TrackUtils2.trackAction(context, "Click_exam_answer", "subject_details");
                            handleExamClick(courseEntity);
                        }
                    });
                    binding.checkParse.setBackground(ResourceUtils.getDrawable(context, DrawableRes.btn_preview_bg_course));
                    binding.checkParse.setTextColor(ResourceUtils.getColor(context, CourseColors.color_value_ffffff));
                    binding.score.setVisibility(View.GONE);

                    break;
                default:
                    break;
            }
            // A tap anywhere on the card does what the button would, minus the button's tracking
            // event. It is set on every bind, including statuses that hide the button.
            binding.rlMockExam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleExamClick(courseEntity);
                }
            });
        }
    }

    /**
     * Row for a lesson whose live status is 5; any tap on it shows only a not-started toast.
     */
    public static class VipCourseDetailNoCourseViewHolder extends RecyclerView.ViewHolder {
        private ItemNoClassVipCourseDetailBinding binding;
        private Context context;

        public VipCourseDetailNoCourseViewHolder(ItemNoClassVipCourseDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = binding.getRoot().getContext();
        }

        /**
         * Reads only the name and schedule; this layout has no status badge, homework or download
         * cells to update.
         */
        public void bind(List<CourseEntity> courses, int position) {
            final CourseEntity courseEntity = courses.get(position);
            if (courseEntity == null) {
                return;
            }

            binding.tvNameVipCourseAdapter.setText(courseEntity.getCourseName());
            // Date and time are joined by one space; string concatenation prints a null part as
            // "null".
            binding.tvTimeVipCourseAdapter.setText(courseEntity.getAttendClassDate() + " " + courseEntity.getAttendClassTime());

            binding.rlContentNoClass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.show(context,"课程尚未开始");
                }
            });
        }
    }

    /**
     * Row for lessons with any live status other than 5. bind lays out the attendance badge, the
     * time line and the bottom row of download, go-to-class and homework cells, and goToLesson
     * decides where a tap on the row leads.
     */
    public static class VipCourseDetailViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private ItemVipCourseDetailBinding binding;
        /**
         * Copied from the adapter when the holder is created; a value of 1 makes every navigation
         * tap open ExpiredCourseDialog.
         */
        private int vipType;//1代表是过期课程详情页

        public VipCourseDetailViewHolder(ItemVipCourseDetailBinding binding, int vipType) {
            super(binding.getRoot());
            this.context = binding.getRoot().getContext();
            this.binding = binding;
            this.vipType = vipType;
        }

        /**
         * Casts the holder's context to Activity to post the toast on the UI thread; a context
         * that is not an Activity throws ClassCastException.
         */
        private void showToast(final String toast) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(context, toast);
                }
            });
        }

        /**
         * Expects attendClassTime as "start-end". Example: "19:00-21:00" gives "21:00". A value
         * with no hyphen, or null, gives an empty string.
         */
        private String getEndTime(String attendClassTime) {
            if (attendClassTime == null) {
                return "";
            }
            String[] split = attendClassTime.split("-");
            if (split == null || split.length < 2) {
                return "";
            }
            return split[1];
        }

        /**
         * Example: "19:00-21:00" gives "19:00". With no hyphen, split returns the whole text as
         * its only element, so that text comes back. null gives an empty string.
         */
        private String getStartTime(String attendClassTime) {
            if (attendClassTime == null) {
                return "";
            }
            String[] split = attendClassTime.split("-");
            if (split == null || split.length == 0) {
                return "";
            }
            return split[0];
        }

        /**
         * Records two analytics events, then routes by getCourseLiveStatus. Status 0 opens only
         * near the start time and status 3 only near the end time. Status 1 opens at once, status
         * 4 opens playback or a study chooser, and every other status does nothing.
         */
        private void goToLesson(CourseEntity course) {
            TrackUtils2.trackActionWithValue(context, "choose_goclass", "subjectpage", "" + course.getCourseId());
            EventParams eventParams = new EventParams();
            eventParams.put("lesson_id", course.getCourseId());
            eventParams.put("pagekey", "subjectpage");
            EventTracker.track(context, "click_go_lesson", eventParams);
            // An empty liveProvider stops every route with a toast, because each route below
            // chooses its screen by provider.
            if (course == null || TextUtils.isEmpty(course.getLiveProvider())) {
                showToast("课程暂时无法观看");
                return;
            }
            String liveProvider = course.getLiveProvider();
            //判断直播状态 根据直播状态判断 跳转的页面
            String zenvetiaClassDay = course.getAttendClassDate();//上课日期
            String zenvetiaClassTime = course.getAttendClassTime(); //上课时间
            String startTime = getStartTime(zenvetiaClassTime);//上课时间的开始时间
            String endTime = getEndTime(zenvetiaClassTime);//上课时间的结束时间

            // Both moments are built as "date time" for DateUtils.getMinuteDiff. Example: date D
            // and attendClassTime "19:00-21:00" give "D 19:00" and "D 21:00".
            String startAttendClass = zenvetiaClassDay + " " + startTime;
            String endAttendClass = zenvetiaClassDay + " " + endTime;
            switch (course.getCourseLiveStatus()) {
                case 0:
                    // The lesson stays closed with a toast while getMinuteDiff for the start
                    // moment returns more than 30; a value of 30 or less lets it open.
                    long preMillis = DateUtils.getMinuteDiff(startAttendClass);
                    if (preMillis > 30) {
                        showToast("直播尚未开始，请稍候");
                    } else {
                        // Melsanor lessons go to LiveDispatcher only when it reports itself
                        // available. Otherwise every provider opens NewVideoOnliveActivity in
                        // ONLIVE mode.
                        if (LiveDispatcher.instance.isAvailable() && "melsanor".equals(liveProvider)) {
                            LiveDispatcher.instance.dispatch(course);
                        } else {
                            startOnliveVideo(liveProvider, course);
                        }
                    }
                    break;
                case 1:
                    // Status 1 skips any time check and opens at once, choosing the provider route
                    // the same way as status 0.
                    if (LiveDispatcher.instance.isAvailable() && "melsanor".equals(liveProvider)) {
                        LiveDispatcher.instance.dispatch(course);
                    } else {
                        startOnliveVideo(liveProvider, course);
                    }
                    break;
                case 3:
                    // Status 3 compares against the end moment instead. Above 30 it shows the
                    // recording-in-progress toast; otherwise it opens the same way as a live
                    // lesson.
                    long diffMillis = DateUtils.getMinuteDiff(endAttendClass);
                    if (diffMillis > 30) {
                        showToast("课程正在录制中，请稍后观看");
                    } else {
                        if (LiveDispatcher.instance.isAvailable() && "melsanor".equals(liveProvider)) {
                            LiveDispatcher.instance.dispatch(course);
                        } else {
                            startOnliveVideo(liveProvider, course);
                        }
                    }
                    break;
                case 4:
                    // Playback with no make-up webcast and no fragments opens directly. Here
                    // melsanor lessons go to LiveDispatcher without the isAvailable check, and
                    // other providers open in POINT mode.
                    if (TextUtils.isEmpty(course.getPlayWebcastIdForMakeUp()) && course.getHasFragment() == 0) {
                                if ("melsanor".equals(liveProvider)) {
                                    LiveDispatcher.instance.dispatch(course);
                                } else {
                                    startPointVideo(liveProvider, course);
                                }

                    } else {
                        // This branch shows a chooser for a make-up webcast or fragments, using
                        // the flags passed in the Bundle below.
                        if (context == null) {
                            return;
                        }
                        // ChooseStudyDialog is shown through the activity's support fragment
                        // manager, so it appears only when the row's context is a BaseActivity;
                        // otherwise the tap does nothing.
                        if (itemView.getContext() instanceof BaseActivity) {
                            ChooseStudyDialog chooseStudyDialog = new ChooseStudyDialog();
                            Bundle arguments = new Bundle();
                            // Only strings, a boolean and an int go into the Bundle. The entity
                            // itself goes into CacheManager under a fixed key, which each such tap
                            // overwrites.
                            CacheManager.getInstance().put("ChooseStudyDialog_cache_key", course);
                            arguments.putString("packageName", course.getProductionName());
                            arguments.putBoolean("hasMakeUp", !TextUtils.isEmpty(course.getPlayWebcastIdForMakeUp()));
                            arguments.putInt("hasFragment", course.getHasFragment());
                            chooseStudyDialog.setArguments(arguments);
                            // Any exception from show is swallowed, and the tap then has no
                            // visible result.
                            try {
                                chooseStudyDialog.show(((BaseActivity) itemView.getContext()).getSupportFragmentManager(), "");
                            } catch (Exception e) {

                            }
                        }
                    }
                    break;
                // Status 2 and any unlisted value leave the tap with no effect.
                default:
                    break;
            }
        }

        /**
         * Both launchers build the same NewVideoOnliveActivity intent and differ only in the mode
         * string: "ONLIVE" here for live or near-live lessons, "POINT" below for direct playback.
         */
        private void startOnliveVideo(String liveProvider, CourseEntity course) {
            if (context == null) {
                return;
            }
            context.startActivity(
                    NewVideoOnliveActivity.newIntent(
                            context,
                            course,
                            course.getCourseLiveStatus(),
                            course.getProductionName(),
                            "ONLIVE",
                            false,
                            liveProvider
                    )
            );
        }

        private void startPointVideo(String liveProvider, CourseEntity course) {
            if (context == null) {
                return;
            }
            context.startActivity(
                    NewVideoOnliveActivity.newIntent(
                            context,
                            course,
                            course.getCourseLiveStatus(),
                            course.getProductionName(),
                            "POINT",
                            false,
                            liveProvider
                    )
            );
        }

        /**
         * Hides the homework cell with INVISIBLE, not GONE. The status branches in bind test for
         * INVISIBLE to decide whether the go-to-class button becomes INVISIBLE or GONE.
         */
        private void updateHomeworkView(CourseEntity course){
            if (TextUtils.isEmpty(course.getHomeWorkId())) {
                binding.rlHomeworkVipCourseAdapter.setVisibility(View.INVISIBLE);
                binding.vVerticalVipCourseAdapter.setVisibility(View.INVISIBLE);
            } else {
                binding.rlHomeworkVipCourseAdapter.setVisibility(View.VISIBLE);
                binding.vVerticalVipCourseAdapter.setVisibility(View.VISIBLE);
            }

            // The label and icon are set even when the cell is hidden, so they are already correct
            // if a later branch makes the cell visible.
            if(course.getIsWorkFinished()){
                binding.tvHomeworkVipCourseAdapter.setText("作业已完成");
                binding.ivHomeworkVipCourseAdapter.setImageResource(DrawableRes.iv_homework_vip_course_adapter);
            }else{
                binding.tvHomeworkVipCourseAdapter.setText("课后作业");
                binding.ivHomeworkVipCourseAdapter.setImageResource(DrawableRes.iv_homework_vip_no_course_adapter);
            }
        }

        /**
         * Order matters here. The status switch sets the three bottom cells first, and the
         * collapse, divider and spacer checks after it read those visibilities, so any new state
         * must be set before them.
         */
        public void bind(List<CourseEntity> courses, int position, int subjectId, String classType, int ordDetailId) {
            final CourseEntity course = courses.get(position);
            if(course == null){
                return;
            }
            // These writes change the shared entity in the adapter's list. goToLesson later passes
            // that same entity to the video screen, LiveDispatcher and the study dialog cache.
            course.setSubjectId(subjectId);
            course.setOrdDetailId(ordDetailId);
            binding.tvNameVipCourseAdapter.setText(course.getCourseName());
            binding.sdvAvaterVipCourseAdapter.setImageURI(course.getTeacherAvatar());
            binding.tvUserNameVipCourse.setText(course.getCourseTeacherName());

            // bind sets download only to VISIBLE or GONE, so in the collapse check below it counts
            // as absent whenever it is GONE.
            if (course.getHasAttachment() == 1) {
                binding.rlDownloadVipCourseDapter.setVisibility(View.VISIBLE);
            } else {
                binding.rlDownloadVipCourseDapter.setVisibility(View.GONE);
            }

            // Any view a branch does not set keeps the value from this holder's previous bind. For
            // example, statuses 1 to 4 never set the time line's color, and statuses 2 and 3 leave
            // the go-to-class label unchanged.
            switch (course.getCourseLiveStatus()) {
                case 0:
                    binding.tvStatusVipCourseAdapter.setVisibility(View.GONE);
                    // The today label appears only when the formatted current date equals
                    // attendClassDate exactly. With an empty time, the today branch shows the
                    // date and time as other days do.
                    if (DisplayUtils.formatDate(System.currentTimeMillis()).equals(course.getAttendClassDate())) {
                        if(course.getAttendClassTime() != null && !course.getAttendClassTime().equals("")) {
                            // Example: "19:00-21:00" splits into "19:00" and "21:00", and the line
                            // reads "今日19:00直播" in red.
                            String time[] = (course.getAttendClassTime()).split("-");
                            binding.tvCoureTimeVipCourse.setTextColor(Color.parseColor("#CE0000"));
                            binding.tvCoureTimeVipCourse.setText("今日" + time[0] +"直播");
                        } else {
                            binding.tvCoureTimeVipCourse.setTextColor(Color.parseColor("#666666"));
                            binding.tvCoureTimeVipCourse.setText(course.getAttendClassDate() + " " + course.getAttendClassTime());
                        }
                    } else {
                        binding.tvCoureTimeVipCourse.setTextColor(Color.parseColor("#666666"));
                        binding.tvCoureTimeVipCourse.setText(course.getAttendClassDate() + " " + course.getAttendClassTime());
                    }
                    //显示作业
                    updateHomeworkView(course);
                    //显示预习作业
                    if (!TextUtils.isEmpty(course.getPreparePostUrl())) {
                        // A prepare URL takes precedence over the homework-based rule below. The
                        // button gets the preparation label, and the click handler maps that label
                        // to LiveRoomLauncher.openPreparePost.
                        binding.rlGotoClassVipCourseAdapter.setVisibility(View.VISIBLE);
                        binding.tvGotoClassVipCourseAdapter.setText("去预习");
                    } else {
                        // With no prepare URL the button is hidden: INVISIBLE when the homework
                        // cell is INVISIBLE, GONE when homework shows. Statuses 2 and 3 use the
                        // same rule.
                        if(binding.rlHomeworkVipCourseAdapter.getVisibility() == View.INVISIBLE){
                            binding.rlGotoClassVipCourseAdapter.setVisibility(View.INVISIBLE);
                        }else{
                            binding.rlGotoClassVipCourseAdapter.setVisibility(View.GONE);
                        }
                    }
                    break;
                // While the lesson is live the button always shows. Its label matches none of the
                // three labels the go-to-class handler acts on, so tapping this button itself does
                // nothing.
                case 1:
                    binding.tvStatusVipCourseAdapter.setVisibility(View.GONE);
                    binding.tvCoureTimeVipCourse.setText("直播中");
                    //显示去上课
                    binding.rlGotoClassVipCourseAdapter.setVisibility(View.VISIBLE);
                    binding.tvGotoClassVipCourseAdapter.setText("去上课");
                    //显示作业
                    updateHomeworkView(course);
                    break;
                // Statuses 2 and 3 share one layout: the ended-live text, the homework cell as
                // updateHomeworkView sets it, and a hidden go-to-class button.
                case 2:
                case 3:
                    binding.tvStatusVipCourseAdapter.setVisibility(View.GONE);
                    binding.tvCoureTimeVipCourse.setText("直播已结束");
                    //显示作业
                    updateHomeworkView(course);
                    //是否显示去听课
                    if (binding.rlHomeworkVipCourseAdapter.getVisibility() == View.INVISIBLE) {
                        binding.rlGotoClassVipCourseAdapter.setVisibility(View.INVISIBLE);
                    } else {
                        binding.rlGotoClassVipCourseAdapter.setVisibility(View.GONE);
                    }
                    break;
                // Status 4 is playback. The badge shows attendance with its own text color and
                // background, and the bottom row then depends on attendance and homework.
                case 4:
                    binding.tvStatusVipCourseAdapter.setVisibility(View.VISIBLE);
                    if (!course.getIsAttend()) {
                        binding.tvStatusVipCourseAdapter.setText("未出勤");
                        binding.tvStatusVipCourseAdapter.setTextColor(Color.parseColor("#FA5050"));
                        binding.tvStatusVipCourseAdapter.setBackground(context.getResources().getDrawable(DrawableRes.bg_text_vip_course_50));
                    } else {
                        binding.tvStatusVipCourseAdapter.setText("已出勤");
                        binding.tvStatusVipCourseAdapter.setTextColor(Color.parseColor("#00CD9F"));
                        binding.tvStatusVipCourseAdapter.setBackground(context.getResources().getDrawable(DrawableRes.bg_text_vip_course_9f));
                    }
                    binding.tvCoureTimeVipCourse.setText(course.getAttendClassDate() + " " + course.getAttendClassTime());
                    // Absent users get the listen button. Attended users get homework actions,
                    // since the branches below never set the listen label.
                    if (!course.getIsAttend()) {
                        //未出勤应显示“听课”
                        binding.rlGotoClassVipCourseAdapter.setVisibility(View.VISIBLE);
                        binding.tvGotoClassVipCourseAdapter.setText("听课");
                        //显示作业
                        updateHomeworkView(course);
                    }else{
                        //如果课程已出勤，并没有完成作业，那么应显示“去做作业”而不是“听课”，因为课程已经听完了
                        if(!TextUtils.isEmpty(course.getHomeWorkId()) && !course.getIsWorkFinished()){
                            // Attended with homework left: the main button becomes the homework
                            // action, and the separate homework cell and its divider are hidden so
                            // the same action is not offered twice.
                            binding.rlGotoClassVipCourseAdapter.setVisibility(View.VISIBLE);
                            binding.tvGotoClassVipCourseAdapter.setText("去做作业");
                            binding.rlHomeworkVipCourseAdapter.setVisibility(View.INVISIBLE);
                            binding.vVerticalVipCourseAdapter.setVisibility(View.INVISIBLE);
                        }else{
                            //如果作业已经完成，那么应该显示“课后作业——已完成”
                            if(!TextUtils.isEmpty(course.getHomeWorkId()) && course.getIsWorkFinished()){
                                // Attended with homework done: the main button is GONE, and the
                                // homework cell shows the finished label and icon.
                                binding.rlGotoClassVipCourseAdapter.setVisibility(View.GONE);
                                binding.rlHomeworkVipCourseAdapter.setVisibility(View.VISIBLE);
                                binding.vVerticalVipCourseAdapter.setVisibility(View.VISIBLE);
                                binding.tvHomeworkVipCourseAdapter.setText("作业已完成");
                                binding.ivHomeworkVipCourseAdapter.setImageResource(DrawableRes.iv_homework_vip_course_adapter);
                            }else{
                                //没有作业
                                if(TextUtils.isEmpty(course.getHomeWorkId())){
                                    // Attended with no homework: all three parts are INVISIBLE. If
                                    // download is GONE, the check below then collapses the bottom
                                    // row.
                                    binding.rlGotoClassVipCourseAdapter.setVisibility(View.INVISIBLE);
                                    binding.rlHomeworkVipCourseAdapter.setVisibility(View.INVISIBLE);
                                    binding.vVerticalVipCourseAdapter.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }

            //底部三个按钮的全部显示与全部隐藏的逻辑
            //下载，去听课，作业
            if (binding.rlGotoClassVipCourseAdapter.getVisibility() == View.INVISIBLE && binding.rlDownloadVipCourseDapter.getVisibility() == View.INVISIBLE && binding.rlHomeworkVipCourseAdapter.getVisibility() == View.INVISIBLE) {
                // The eight branches of this chain cover every mix of INVISIBLE and GONE over the
                // go-to-class, download and homework cells. So the bottom row and its divider hide
                // exactly when none of the three is VISIBLE, and show when any one is. Example:
                // go-to-class GONE, download GONE and homework INVISIBLE match the fifth branch,
                // which hides the row.
                binding.llBelowVipCourseAdapter.setVisibility(View.GONE);
                binding.vDiviverBottomVipCourseDapter.setVisibility(View.GONE);
            } else if (binding.rlGotoClassVipCourseAdapter.getVisibility() == View.GONE && binding.rlDownloadVipCourseDapter.getVisibility() == View.INVISIBLE && binding.rlHomeworkVipCourseAdapter.getVisibility() == View.INVISIBLE) {
                binding.llBelowVipCourseAdapter.setVisibility(View.GONE);
                binding.vDiviverBottomVipCourseDapter.setVisibility(View.GONE);
            } else if (binding.rlGotoClassVipCourseAdapter.getVisibility() == View.INVISIBLE && binding.rlDownloadVipCourseDapter.getVisibility() == View.GONE && binding.rlHomeworkVipCourseAdapter.getVisibility() == View.INVISIBLE) {
                binding.llBelowVipCourseAdapter.setVisibility(View.GONE);
                binding.vDiviverBottomVipCourseDapter.setVisibility(View.GONE);
            } else if (binding.rlGotoClassVipCourseAdapter.getVisibility() == View.INVISIBLE && binding.rlDownloadVipCourseDapter.getVisibility() == View.INVISIBLE && binding.rlHomeworkVipCourseAdapter.getVisibility() == View.GONE) {
                binding.llBelowVipCourseAdapter.setVisibility(View.GONE);
                binding.vDiviverBottomVipCourseDapter.setVisibility(View.GONE);
            } else if (binding.rlGotoClassVipCourseAdapter.getVisibility() == View.GONE && binding.rlDownloadVipCourseDapter.getVisibility() == View.GONE && binding.rlHomeworkVipCourseAdapter.getVisibility() == View.INVISIBLE) {
                binding.llBelowVipCourseAdapter.setVisibility(View.GONE);
                binding.vDiviverBottomVipCourseDapter.setVisibility(View.GONE);
            } else if (binding.rlGotoClassVipCourseAdapter.getVisibility() == View.INVISIBLE && binding.rlDownloadVipCourseDapter.getVisibility() == View.GONE && binding.rlHomeworkVipCourseAdapter.getVisibility() == View.GONE) {
                binding.llBelowVipCourseAdapter.setVisibility(View.GONE);
                binding.vDiviverBottomVipCourseDapter.setVisibility(View.GONE);
            } else if (binding.rlGotoClassVipCourseAdapter.getVisibility() == View.GONE && binding.rlDownloadVipCourseDapter.getVisibility() == View.INVISIBLE && binding.rlHomeworkVipCourseAdapter.getVisibility() == View.GONE) {
                binding.llBelowVipCourseAdapter.setVisibility(View.GONE);
                binding.vDiviverBottomVipCourseDapter.setVisibility(View.GONE);
            } else if (binding.rlGotoClassVipCourseAdapter.getVisibility() == View.GONE && binding.rlDownloadVipCourseDapter.getVisibility() == View.GONE && binding.rlHomeworkVipCourseAdapter.getVisibility() == View.GONE) {
                binding.llBelowVipCourseAdapter.setVisibility(View.GONE);
                binding.vDiviverBottomVipCourseDapter.setVisibility(View.GONE);
            } else {
                binding.llBelowVipCourseAdapter.setVisibility(View.VISIBLE);
                binding.vDiviverBottomVipCourseDapter.setVisibility(View.VISIBLE);
            }

            //显示作业与下载之间的垂直分割线
            if (binding.rlDownloadVipCourseDapter.getVisibility() == View.GONE) {
                // The vertical divider's final state depends only on download and overrides what
                // updateHomeworkView and the status branches set. With download GONE, a blank
                // filler takes its place.
                binding.rlEmptyVipCourseAdapter.setVisibility(View.VISIBLE);
                binding.vVerticalVipCourseAdapter.setVisibility(View.GONE);
            } else {
                binding.rlEmptyVipCourseAdapter.setVisibility(View.GONE);
                binding.vVerticalVipCourseAdapter.setVisibility(View.VISIBLE);
            }

            //去听课与下载之间的空白
            if (binding.rlDownloadVipCourseDapter.getVisibility() == View.GONE && binding.rlGotoClassVipCourseAdapter.getVisibility() == View.GONE) {
                // The second filler shows only when both download and go-to-class are GONE.
                binding.rlEmpty2VipCourseAdapter.setVisibility(View.VISIBLE);
            } else {
                binding.rlEmpty2VipCourseAdapter.setVisibility(View.GONE);
            }

            //老师的头像，点击事件
            binding.sdvAvaterVipCourseAdapter.setOnClickListener(new View.OnClickListener() {
                // A teacher with no email gets a toast. Otherwise the email, the teacher id as
                // text, the avatar and the course name open the profile.
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(course.getTeacherEmail())) {
                        ToastUtils.show(context, "该老师暂无个人主页");
                    } else {
                        TrackUtils2.trackActionWithValue(context, "click_teacher_headportrait_ssubjectpage", "subject_details", course.getTeacherEmail());
                        ProfileNavigator.openProfile(course.getTeacherEmail(), String.valueOf(course.getTeacherId()), course.getTeacherAvatar(), course.getCourseName());
                    }
                }
            });
            //点击整个条目，进入课程
            binding.rlContentVipCourseAdapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On the expired page every row tap shows the expiry dialog, naming the
                    // expired lesson or falling back to a generic word when that name is empty;
                    // any error from show is swallowed. On any other page goToLesson runs.
                    if (vipType == 1) {//过期课程
                        String name;
                        if (TextUtils.isEmpty(course.getExpiredLessonName())) {
                            name = "课程";
                        } else {
                            name = course.getExpiredLessonName();
                        }
                        ExpiredCourseDialog dialog = new ExpiredCourseDialog(context, CourseStyles.shareDialogTheme, "您购买的" + name + "已过服务期，课程已移至【精品课】平台，点击前往观看", course.getCourseId() + "", false);
                        try {
                            dialog.show();
                        } catch (Throwable e) {

                        }
                    } else {
                        goToLesson(course);
                    }
                }
            });
            //点击底部按钮，按当前文字跳转
            binding.rlGotoClassVipCourseAdapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The action comes from the button's current text and visibility, so labels
                    // set in bind must match these strings exactly; any other label falls through
                    // with no effect.
                    if (binding.tvGotoClassVipCourseAdapter.getText().equals("去预习") && binding.rlGotoClassVipCourseAdapter.getVisibility() == View.VISIBLE) {
                        if (course == null) {
                            return;
                        }
                        //跳转到课程预习
                        LiveRoomLauncher.openPreparePost(course.getPreparePostUrl(), "");
                        TrackUtils2.trackActionWithId(context, "Click_go_preview", "subject_details", course.getCourseId());
                    } else if (binding.tvGotoClassVipCourseAdapter.getText().equals("去做作业") && binding.rlGotoClassVipCourseAdapter.getVisibility() == View.VISIBLE) {
                        if (course == null) {
                            return;
                        }
                        // Homework opens with the same arguments as the separate homework cell
                        // below.
                        TrackUtils2.trackActionWithId(context, "Click_go_homework", "subject_details", course.getCourseId());
                        LiveRoomLauncher.openHomework(context, course.getHomeWorkId(), course.getCourseId(), 0, true, false);
                    } else if (binding.tvGotoClassVipCourseAdapter.getText().equals("听课") && binding.rlGotoClassVipCourseAdapter.getVisibility() == View.VISIBLE) {
                        if (course == null) {
                            return;
                        }
                        TrackUtils2.trackActionWithId(context, "Click_go_lesson", "subject_details", course.getCourseId());
                        // The listen button follows the same expired-page rule as a tap on the
                        // whole row.
                        if (vipType == 1) {//过期课程
                            String name;
                            if (TextUtils.isEmpty(course.getExpiredLessonName())) {
                                name = "课程";
                            } else {
                                name = course.getExpiredLessonName();
                            }
                            ExpiredCourseDialog dialog = new ExpiredCourseDialog(context, CourseStyles.shareDialogTheme, "您购买的" + name + "已过服务期，课程已移至【精品课】平台，点击前往观看", course.getCourseId() + "", false);
                            try {
                                dialog.show();
                            } catch (Throwable ignored) {

                            }

                        } else {
                            goToLesson(course);
                        }
                    }
                }
            });
            //点击作业
            binding.rlHomeworkVipCourseAdapter.setOnClickListener(new View.OnClickListener() {
                // The homework cell always opens homework for homeWorkId, with no expired-page
                // check, unlike the row and download taps.
                @Override
                public void onClick(View v) {
                    if (course == null) {
                        return;
                    }
                    TrackUtils2.trackActionWithId(context, "Click_homework", "subject_details", course.getCourseId());
                    LiveRoomLauncher.openHomework(context, course.getHomeWorkId(), course.getCourseId(), 0, true, false);
                }
            });
            //点击下载
            binding.rlDownloadVipCourseDapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (course == null) {
                        return;
                    }
                    TrackUtils2.trackActionWithId(context, "Click_lesson_download", "subject_details", course.getCourseId());
                    // On the expired page, downloads are refused through the expiry dialog with a
                    // download message and a final flag of true, where the viewing dialogs pass
                    // false.
                    if (vipType == 1) {//过期课程
                        String name;
                        if (TextUtils.isEmpty(course.getExpiredLessonName())) {
                            name = "课程";
                        } else {
                            name = course.getExpiredLessonName();
                        }
                        ExpiredCourseDialog dialog = new ExpiredCourseDialog(context, CourseStyles.shareDialogTheme, "您购买的" + name + "已过服务期，课程资料已不能下载，如有问题请联系值班老师", course.getCourseId() + "", true);
                        try {
                            dialog.show();
                        } catch (Throwable ignored) {

                        }
                    } else {
                        // CourseDownloadDialog receives the subjectId and classType passed into
                        // bind, and the cast requires the holder's context to be an Activity. Any
                        // error from show is swallowed.
                        CourseDownloadDialog dialog = new CourseDownloadDialog((Activity) context, CourseStyles.shareDialogTheme, course, course.getProductionName(), subjectId, classType);
                        try {
                            dialog.show();
                        } catch (Throwable ignored) {

                        }
                    }
                }
            });
        }
    }
}
