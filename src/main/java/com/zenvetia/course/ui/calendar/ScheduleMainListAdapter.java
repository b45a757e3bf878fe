/*
 * Feeds a RecyclerView on the schedule screen with two kinds of rows, lesson rows and mock-exam
 * rows, chosen per item from the first character of the item's type string. Each lesson row turns
 * its list item into a CourseEntity and keeps it in the holder. That stored entity is what the
 * row's click handlers read to open the live room, the video screen, the study chooser, homework,
 * preview, download or a teacher page. Mock rows render a status code and route clicks by that
 * code into four launch methods, each branching on a paper source of "new" or "old". The adapter
 * needs a NewScheduleActivity as its context and reads whatever list setData last stored.
 */
package com.zenvetia.course.ui.calendar;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvetia.core.LiveRoomLauncher;
import com.zenvetia.core.greendao.dao.CourseEntity;
import com.zenvetia.core.greendao.entity.CoursewareMakeUpEntity;
import com.zenvetia.core.nodestudy.ChooseStudyDialog;
import com.zenvetia.core.utils.Analytics.EventParams;
import com.zenvetia.core.utils.Analytics.EventTracker;
import com.zenvetia.core.utils.DateUtils;
import com.zenvetia.core.utils.GlobalCallbackStore.CacheManager;
import com.zenvetia.calligraphy.utils.ToastUtils;
import com.zenvetia.core.utils.TrackUtils2;
import com.zenvetia.core.utils.live.LiveDispatcher;
import com.zenvetia.course.CourseColors;
import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseStyles;
import com.zenvetia.course.DrawableRes;
import com.zenvetia.course.databinding.ScheduleListItemCourseBinding;
import com.zenvetia.course.databinding.ScheduleListItemMockBinding;
import com.zenvetia.course.entity.NewScheduleListEntity;
import com.zenvetia.course.ui.video.newVideo.NewVideoOnliveActivity;
import com.zenvetia.course.ui.vip.CourseDownloadDialog;
import com.zenvetia.course.util.CourseExpiredHelper;
import com.zenvetia.course.util.CourseTimeFormatter;

import java.net.URI;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Keeps only the hosting activity, the current list and the lesson view-type constant; everything
 * a row needs after binding is stored on its holder.
 */
public class ScheduleMainListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Serves as the Context for inflating, toasts, resources and date parsing, and also as the
     * host for startActivity and for the fragment manager that shows the study chooser dialog.
     */
    private NewScheduleActivity activity;

    /**
     * getItemViewType returns the first character of an item's type as an int. So only items whose
     * type starts with the character of code 0x6c (108) match this and get a lesson row; every
     * other value, including the RecyclerView default, falls through to a mock row.
     */
    private int courseViewType = 0x6c;

    /**
     * Held by reference exactly as passed to setData; null is treated as an empty list.
     */
    private List<NewScheduleListEntity.DataEntity> dataList;

    /**
     * The context is cast straight to NewScheduleActivity, so building this adapter from any other
     * Context throws ClassCastException.
     */
    ScheduleMainListAdapter(Context context) {
        this.activity = (NewScheduleActivity) context;


    }

    /**
     * Builds the CourseEntity that lesson rows bind and that every lesson click handler reads.
     * Integer flags are turned into booleans by comparing with 1, so any other value, for example
     * 2, becomes false. A null item yields null, which bindData treats as nothing to bind.
     */
    private CourseEntity toCourseEntity (NewScheduleListEntity.DataEntity dataEntity) {
        if (dataEntity == null) {
            return null;
        }

        CourseEntity courseEntity = new CourseEntity();

        courseEntity.setAttendClassTime(dataEntity.getAttendClassTime());
        // 教学点已经解析的mp3
        courseEntity.setAudioURL(dataEntity.getAudioURL());
        //  老师头像
        courseEntity.setTeacherAvatar(dataEntity.getTeacherAvatar());
        // 是否出勤
        courseEntity.setIsAttend(dataEntity.getIsAttend() == 1);
        // 上课老师
        courseEntity.setCourseTeacherName(dataEntity.getAttendClassTeacher());
        int quizzesFinished = dataEntity.getIsQuizzesFinished();

        courseEntity.setQuizzesFinished(quizzesFinished == 1);
        // 包名
        courseEntity.setProductionName(dataEntity.getPackageName());
        // 状态：0即将开始，1直播中，2、3录制中，4重播，5未开课
        courseEntity.setCourseLiveStatus(dataEntity.getCourseLiveStatus());
        // 课后作业
        courseEntity.setHomeWorkId(dataEntity.getHomeworkId());

        courseEntity.setIsTraining(dataEntity.getIsTraining());
        // 课程到期的状态
        courseEntity.setIsExpired(dataEntity.getIsExpired());
        // 上课日期
        courseEntity.setAttendClassDate(dataEntity.getAttendClassDate());
        // 教学点视频播放类型
        courseEntity.setLiveProvider(dataEntity.getLiveProvider());
        // 教学点id
        courseEntity.setCourseId(dataEntity.getTeachUnitId());
        // 教学点名字
        courseEntity.setCourseName(dataEntity.getTeachUnitName());
        // 教学点老师id
        courseEntity.setTeacherId(dataEntity.getTeacherId());
        courseEntity.setPlayWebcastIdForMakeUp(dataEntity.getPlayWebCastIdForMakeUp());
        // The same type string that drives getItemViewType is copied into the entity here and
        // again as the fake-live value below.
        courseEntity.setType(dataEntity.getType());
        courseEntity.setQuizzesGroupId(dataEntity.getQuizzesGroupId());
        courseEntity.setReplayState(dataEntity.getReplayState());
        // 补录视频播放类型
        courseEntity.setLiveProviderMakeUp(dataEntity.getLiveProviderMakeUp());

        courseEntity.setCourseOnShowId(dataEntity.getCourseOnShowId());
        courseEntity.setHasFragment(dataEntity.getHasFragment());
        courseEntity.setVideoTimeForReplay(dataEntity.getVideoTimeForReplay());
        courseEntity.setVideoTimeForMakeup(dataEntity.getVideoTimeForMakeup());

        // The fake-live value is taken from the type field, not from a separate flag on the item.
        courseEntity.setIsFakeLive(dataEntity.getType());
        NewScheduleListEntity.DataEntity.AttachmentForMakeUpEntity attachmentForMakeUpEntity = dataEntity.getAttachmentForMakeUp();
        // The makeup courseware object is built only when the item has a makeup attachment;
        // otherwise the entity's makeup pdf stays unset. The pdf id is turned into text by
        // concatenating with an empty string, so an id of 42 becomes the text 42.
        if (attachmentForMakeUpEntity != null) {
            // 课件
            CoursewareMakeUpEntity coursewareMakeUpEntity =
                    new CoursewareMakeUpEntity(attachmentForMakeUpEntity.getPdfNameForMakeUp(),
                            attachmentForMakeUpEntity.getPdfReadTimeForMakeUp(),
                            attachmentForMakeUpEntity.getPdfIdForMakeUp() + "",
                            attachmentForMakeUpEntity.getPdfUrlForMakeUp(),
                            attachmentForMakeUpEntity.getPdfSizeForMakeUp(),
                            attachmentForMakeUpEntity.getTeachUnitId(),
                            attachmentForMakeUpEntity.getPdfUrlForMakeUpPrefix());
            courseEntity.setPdfUrlForMakeUp(coursewareMakeUpEntity);
        }


        // As with attendance and quizzes, homework counts as finished only for the value 1.
        courseEntity.setIsWorkFinished(dataEntity.getIsWorkFinished() == 1);
        courseEntity.setPreparePostUrl(dataEntity.getPreparePostUrl());

        // The item's begin time becomes the start time here, while the row click handler derives
        // its own start and end from the attend date plus the split attend time string.
        courseEntity.setStartTime(dataEntity.getBeginTime());


        courseEntity.setPlayWebcastId(dataEntity.getPlayWebcastId());



        courseEntity.setOrdDetailId(dataEntity.getOrdDetailId());
        courseEntity.setSubjectId(dataEntity.getSubjectId());

        return courseEntity;

    }

    /**
     * Returns baseUrl with queryToAppend added to its query. A base whose query is a=1 ends up
     * with a=1&token=exam, and a base with no query gets token=exam alone. Either argument null
     * gives an empty string, and a base that java.net.URI cannot parse is returned unchanged after
     * the stack trace is printed.
     */
    private static String appendQueryParam(String baseUrl, String queryToAppend) {
        if (baseUrl == null || queryToAppend == null) {
            return "";
        }
        try {
            URI uri = new URI(baseUrl);

            String query = uri.getQuery();
            if (query != null) {
                query = query + "&" + queryToAppend;
            }
            else {
                query = queryToAppend;
            }

            // Rebuilding through the five-argument URI constructor keeps scheme, authority, path
            // and fragment and puts the merged query back in its own place, so any fragment still
            // follows the query.
            uri = new URI(uri.getScheme(),
                    uri.getAuthority(),
                    uri.getPath(),
                    query,
                    uri.getFragment());
            return uri.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return baseUrl;
        }


    }
    /**
     * Resumes an exam the user has started but not submitted. A "new" paper source opens the
     * in-app mock exam with name, exam id and paper id; an "old" one opens the web activity at the
     * exam URL with token=exam appended and tokenType EXAM. Any other non-empty source does
     * nothing.
     */
    private void launchExamPrimary (NewScheduleListEntity.DataEntity dataEntity) {
        if (dataEntity == null) {
            return;
        }

        // A null or empty paper source cannot be routed to either exam path, so the user is told
        // the mock info request failed and nothing opens.
        if (TextUtils.isEmpty(dataEntity.getPaperIdSource())) {
            ToastUtils.showToast(activity, "请求模考信息失败");
            return;

        }
        
        // The empty check above has already returned for null, so calling equals on the source
        // cannot throw here.
        if (dataEntity.getPaperIdSource().equals("new")) {
            LiveRoomLauncher.continueMockExam(dataEntity.getMockExamName() == null ? "" : dataEntity.getMockExamName(),
                    dataEntity.getExerciseExamId(), dataEntity.getExercisePaperId(), 0);
            
        } else if (dataEntity.getPaperIdSource().equals("old")) {
            // The token is appended even if the exam URL already has a query. A null exam URL
            // makes appendQueryParam return an empty string, which is still passed to the web
            // route.
            final String url = appendQueryParam(dataEntity.getExamUrl(), "token=exam");
            ARouter.getInstance().build("/app/ZenvetiaWebActivity")
                    .withString("url", url)
                    .withString("tokenType", "EXAM")
                    .navigation();
            
        }
    }

    /**
     * Opens the analysis view used by the grading, finished and failed-grading states: the in-app
     * analysis for a "new" paper source, or the web activity at the show-detail URL for an "old"
     * one. The emptiness tests inside the branches repeat what the early return already
     * guarantees.
     */
    private void launchExamSecondary(NewScheduleListEntity.DataEntity dataEntity) {
        if (dataEntity == null) {
            return;
        }

        if (TextUtils.isEmpty(dataEntity.getPaperIdSource())) {
            ToastUtils.showToast(activity, "请求模考信息失败");
            return;
        }

        if (!TextUtils.isEmpty(dataEntity.getPaperIdSource()) && dataEntity.getPaperIdSource().equals("new")) {
            LiveRoomLauncher.showMockExamAnalysis(dataEntity.getMockExamName() == null ? "" : dataEntity.getMockExamName(),
                    dataEntity.getExerciseExamId(), dataEntity.getExercisePaperId(), 0);

        } else if (!TextUtils.isEmpty(dataEntity.getPaperIdSource()) && dataEntity.getPaperIdSource().equals("old")) {
            final String url = appendQueryParam(dataEntity.getShowDetailUrl(), "token=exam");
            ARouter.getInstance().build("/app/ZenvetiaWebActivity")
                    .withString("url", url)
                    .withString("tokenType", "EXAM")
                    .navigation();

        }
    }


    /**
     * Starts a fresh exam attempt. Unlike the other launchers, the "new" path passes the exam id
     * and the order detail id rather than the exam name and paper id. The "old" path uses the same
     * exam URL as launchExamPrimary.
     */
    private void launchExamAttend (NewScheduleListEntity.DataEntity dataEntity) {
        if (dataEntity == null) {
            return;
        }

        if (TextUtils.isEmpty(dataEntity.getPaperIdSource())) {
            ToastUtils.showToast(activity, "请求模考信息失败");
            return;

        }

        if (dataEntity.getPaperIdSource().equals("new")) {
            LiveRoomLauncher.startMockExam(dataEntity.getExerciseExamId(), dataEntity.getOrdDetailId());
        } else if (dataEntity.getPaperIdSource().equals("old")) {
            final String url = appendQueryParam(dataEntity.getExamUrl(), "token=exam");
            ARouter.getInstance().build("/app/ZenvetiaWebActivity")
                    .withString("url", url)
                    .withString("tokenType", "EXAM")
                    .navigation();

        }
    }



    /**
     * Shows the scored result: the in-app result page for a "new" paper source, or the web
     * show-detail URL for an "old" one, the same web target as launchExamSecondary. Only the
     * whole-row tap of a COMPLETE mock row reaches this; that row's button goes to the analysis
     * instead.
     */
    private void launchExamResult (NewScheduleListEntity.DataEntity dataEntity) {
        if (dataEntity == null) {
            return;
        }

        if (TextUtils.isEmpty(dataEntity.getPaperIdSource())) {
            ToastUtils.showToast(activity, "请求模考信息失败");
            return;

        }

        if (!TextUtils.isEmpty(dataEntity.getPaperIdSource()) && dataEntity.getPaperIdSource().equals("new")) {
            LiveRoomLauncher.showMockExamResult(dataEntity.getMockExamName() == null ? "" : dataEntity.getMockExamName(),
                    dataEntity.getExerciseExamId(), dataEntity.getExercisePaperId(), 0);

        } else if (!TextUtils.isEmpty(dataEntity.getPaperIdSource()) && dataEntity.getPaperIdSource().equals("old")) {
            final String url = appendQueryParam(dataEntity.getShowDetailUrl(), "token=exam");
            ARouter.getInstance().build("/app/ZenvetiaWebActivity")
                    .withString("url", url)
                    .withString("tokenType", "EXAM")
                    .navigation();

        }

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, which also keeps onBindViewHolder from running before
        // setData has supplied a list.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A missing list or an out-of-range position falls back to the default view type, which
        // onCreateViewHolder maps to a mock row.
        if (dataList == null || dataList.size() <= position) {
            return super.getItemViewType(position);
        }
        // The type must be non-empty here: charAt(0) on an empty string throws, and a null type
        // throws NullPointerException.
        String type = dataList.get(position).getType();
        String s = "getItemViewType: " + type.charAt(0) + " " + position;
        return type.charAt(0);
    }

    /**
     * Posts the toast through the activity's UI thread, so callers on any thread can use it.
     */
    public void showToast(final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(activity, msg);
            }
        });
    }

    /**
     * Keeps the caller's list and redraws every row; later changes to that same list show only
     * after another notify call.
     */
    public void setData(List<NewScheduleListEntity.DataEntity> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Relies on getItemCount having reported this position, so dataList is non-null and the
        // index is in range here.
        NewScheduleListEntity.DataEntity dataEntity = dataList.get(position);

        // The holder's class was fixed when onCreateViewHolder chose a layout for this view type,
        // and it alone decides which binder runs.
        if (holder instanceof CourseViewHolder) {
            ((CourseViewHolder) holder).bindData(dataEntity);
        } else if (holder instanceof MockViewHolder) {
            ((MockViewHolder) holder).bind(dataEntity);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Only the exact lesson view type gets a lesson layout; every other value, whatever it is,
        // inflates a mock-exam row.
        if (viewType == courseViewType) {
            ScheduleListItemCourseBinding binding = ScheduleListItemCourseBinding.inflate(
                    LayoutInflater.from(activity), parent, false);
            return new CourseViewHolder(binding);
        }

        ScheduleListItemMockBinding binding = ScheduleListItemMockBinding.inflate(LayoutInflater.from(activity), parent, false);
        return new MockViewHolder(binding);
    }

    /**
     * Binds one mock-exam row and handles two click paths: the whole row through the listener from
     * createClickListener, and the button, name and package name through onClick below. Both paths
     * read the entity kept by the last bind.
     */
    class MockViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ScheduleListItemMockBinding binding;

        /**
         * Replaced on each bind and null until the first non-null bind; both click paths return
         * early while it is null.
         */
        private NewScheduleListEntity.DataEntity entity;

        MockViewHolder(ScheduleListItemMockBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Set once at creation, so a recycled holder keeps this listener and it always reads
            // the holder's current entity.
            this.binding.getRoot().setOnClickListener(createClickListener());

        }

        /**
         * The row tap tracks sc_back with the mock exam id before checking the status, so taps on
         * rows without a status code are still tracked. Routing matches the button's, except that
         * COMPLETE opens the result page here and the analysis on the button.
         */
        private View.OnClickListener createClickListener(){
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (entity == null) return;
                    TrackUtils2.trackAction(activity, "sc_back",
                            "schedulepage", entity.getMockExamId());

                    if (entity.getStatusCode() == null) {
                        return;
                    }

                    // NOT_START only shows a toast, NOT_ATTEND starts an attempt, NOT_SUBMIT
                    // resumes one, and the three after-exam states without a score open the
                    // analysis. Unknown codes do nothing.
                    switch (entity.getStatusCode()) {
                        case "NOT_START":
                            showToast("模考暂未开始");
                            break;
                        case "NOT_ATTEND":
                            launchExamAttend(entity);
                            break;
                        case "NOT_SUBMIT":
                            launchExamPrimary(entity);
                            break;
                        case "MARKING":
                            launchExamSecondary(entity);
                            break;
                        case "COMPLETE":
                            launchExamResult(entity);
                            break;
                        case "NOT_ATTEND_EXAM_END":
                            launchExamSecondary(entity);
                            break;
                        case "MARK_FAILED":
                            launchExamSecondary(entity);
                            break;
                        default:
                            break;
                    }
                }
            };
        }

        /**
         * Fills name, package name and time range, then the status block. A null entity leaves the
         * row showing whatever the previous bind put there.
         */
        public void bind(NewScheduleListEntity.DataEntity entity1){
            if (entity1 == null) {
                return;
            }

            this.entity = entity1;

            binding.scheduleListItemMockName.setText(entity1.getMockExamName() == null ? "" : entity1.getMockExamName());

            binding.scheduleListItemMockPackagename.setText(entity1.getPackageName() != null ? entity1.getPackageName() : "");

            // onClick ignores every id except the button's, so a tap on the name or package name
            // starts nothing.
            binding.scheduleListItemMockBtn.setOnClickListener(this);
            binding.scheduleListItemMockPackagename.setOnClickListener(this);
            binding.scheduleListItemMockName.setOnClickListener(this);


            String startTime = entity1.getStartTime();
            String endTime = entity1.getEndTime();
            // When either time is missing the method stops here, so the status block and the
            // divider below are updated only for rows that have both times.
            if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                return;
            }

            try {
                // Both times are parsed with the same pattern and rendered in the shorter
                // month.day hour:minute form, joined by a spaced hyphen. A parse failure only
                // prints the stack trace; the earlier time text stays and the status is still
                // bound.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:SS", Locale.CHINA);
                Date parse = sdf.parse(startTime);
                Date parse1 = sdf.parse(endTime);

                SimpleDateFormat sdf2 = new SimpleDateFormat("MM.dd HH:mm", Locale.CHINA);
                String s = sdf2.format(parse);
                String s1 = sdf2.format(parse1);
                binding.scheduleListItemMockTime.setText(String.format("%s - %s", s, s1));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            bindStatus(entity1);

            // The divider follows the button. bindStatus hides the button only for NOT_START, and
            // in that case the divider is hidden too.
            binding.scheduleListItemMockBtn.setOnClickListener(this);
            if (binding.scheduleListItemMockBtn.getVisibility() == View.GONE) {
                binding.scheduleListItemMockBtndivide.setVisibility(View.GONE);
            } else {
                binding.scheduleListItemMockBtndivide.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Sets the status text and colour, the button's label, background and left icon, and the
         * time-description line for one status code. A null exam or status leaves the row
         * untouched. Unknown codes leave the button visible with whatever label it last had.
         */
        public void bindStatus(NewScheduleListEntity.DataEntity exam){
            if (exam == null || exam.getStatusCode() == null) {
                return;
            }

            final Resources resources = activity.getResources();
            resources.getDrawable(DrawableRes.item_course_pacakge_exam_parse);
            // The button is made visible before the switch because NOT_START hides it, and this
            // holder may be recycled from such a row.
            binding.scheduleListItemMockBtn.setVisibility(View.VISIBLE);
            switch (exam.getStatusCode()){
                case "NOT_START":
                    //未开考
                    binding.scheduleListItemMockStatus.setText("未开考");
                    binding.scheduleListItemMockStatus.setTextColor(ContextCompat.getColor(
                            activity, CourseColors.color_value_f5a623));
                    binding.scheduleListItemMockBtn.setBackgroundResource(DrawableRes.common_btn_radius_grey_stroke_bg);
                    binding.scheduleListItemMockBtn.setVisibility(View.GONE);

                    // The countdown line appears only when leftTime is at most 86400; larger
                    // values hide it. formatLeftTime returns HTML, hence Html.fromHtml. Its
                    // boolean is false here and true in the two states where the exam is open.
                    if (exam.getLeftTime() > 86400) {
                        binding.scheduleListItemMockTimedesp.setVisibility(View.GONE);
                    } else {
                        binding.scheduleListItemMockTimedesp.setVisibility(View.VISIBLE);
                        binding.scheduleListItemMockTimedesp.setText(
                                Html.fromHtml(CourseTimeFormatter.formatLeftTime(exam.getLeftTime(), false)));
                    }
                    break;
                case "NOT_ATTEND":
                    binding.scheduleListItemMockStatus.setText("未参考");

                    binding.scheduleListItemMockBtn.setText("考试");
                    binding.scheduleListItemMockBtn.setTextColor(ContextCompat.getColor(
                            activity, CourseColors.color_value_ce0000));
                    binding.scheduleListItemMockBtn.setBackgroundResource(DrawableRes.common_btn_radius_red_stroke_bg);
                    Drawable toTestDrawable = resources.getDrawable(
                            DrawableRes.item_course_pacakge_exam_to_test);
                    // setCompoundDrawables draws a drawable only with bounds set, so each icon is
                    // sized to its own minimum width and height before it is placed left of the
                    // button text.
                    toTestDrawable.setBounds(0, 0,
                            toTestDrawable.getMinimumWidth(), toTestDrawable.getMinimumHeight());
                    binding.scheduleListItemMockBtn.setCompoundDrawables(toTestDrawable, null, null, null);

                    binding.scheduleListItemMockStatus.setTextColor(Color.parseColor("#4A4A4A"));
                    binding.scheduleListItemMockStatus.setVisibility(View.VISIBLE);
                    binding.scheduleListItemMockTimedesp.setVisibility(View.VISIBLE);
                    binding.scheduleListItemMockTimedesp.setText(Html.fromHtml(
                            CourseTimeFormatter.formatLeftTime(exam.getLeftTime(), true)));
                    break;
                case "NOT_SUBMIT":
                    //未交卷
                    binding.scheduleListItemMockBtn.setText("考试");
                    binding.scheduleListItemMockBtn.setBackgroundResource(DrawableRes.common_btn_radius_red_stroke_bg);
                    Drawable toTestDrawable1 = resources.getDrawable(
                            DrawableRes.item_course_pacakge_exam_to_test);
                    toTestDrawable1.setBounds(0, 0,
                            toTestDrawable1.getMinimumWidth(), toTestDrawable1.getMinimumHeight());
                    binding.scheduleListItemMockBtn.setTextColor(ContextCompat.getColor(
                                    activity, CourseColors.color_value_ce0000));
                    binding.scheduleListItemMockBtn.setCompoundDrawables(toTestDrawable1, null, null, null);

                    binding.scheduleListItemMockStatus.setVisibility(View.VISIBLE);
                    binding.scheduleListItemMockStatus.setText("未交卷");
                    binding.scheduleListItemMockStatus.setTextColor(Color.parseColor("#CE0000"));

                    binding.scheduleListItemMockTimedesp.setVisibility(View.VISIBLE);
                    binding.scheduleListItemMockTimedesp.setText(Html.fromHtml(
                            CourseTimeFormatter.formatLeftTime(exam.getLeftTime(), true)));
                    break;
                case "NOT_ATTEND_EXAM_END":
                    //模考结束未参考
                    binding.scheduleListItemMockBtn.setText("解析");
                    binding.scheduleListItemMockBtn.setTextColor(Color.parseColor("#4A4A4A"));
                    binding.scheduleListItemMockBtn.setBackgroundResource(
                            DrawableRes.common_btn_radius_grey_stroke_bg);
                    Drawable toAnalyDrawable2 = resources.getDrawable(
                            DrawableRes.item_course_pacakge_exam_parse);
                    toAnalyDrawable2.setBounds(0, 0,
                            toAnalyDrawable2.getMinimumWidth(), toAnalyDrawable2.getMinimumHeight());
                    binding.scheduleListItemMockBtn.setCompoundDrawables(toAnalyDrawable2, null, null, null);


                    binding.scheduleListItemMockStatus.setVisibility(View.VISIBLE);
                    binding.scheduleListItemMockStatus.setText("未参考");
                    binding.scheduleListItemMockStatus.setTextColor(Color.parseColor("#4A4A4A"));
                    binding.scheduleListItemMockTimedesp.setVisibility(View.GONE);
                    break;
                case "MARKING":
                    //阅卷中
                    binding.scheduleListItemMockBtn.setText("解析");


                    binding.scheduleListItemMockBtn.setTextColor(Color.parseColor("#4A4A4A"));

                    binding.scheduleListItemMockBtn.setBackgroundResource(
                            DrawableRes.common_btn_radius_grey_stroke_bg);
                    Drawable toAnalyDrawable1 = resources.getDrawable(
                            DrawableRes.item_course_pacakge_exam_parse);
                    toAnalyDrawable1.setBounds(0, 0,
                            toAnalyDrawable1.getMinimumWidth(), toAnalyDrawable1.getMinimumHeight());
                    binding.scheduleListItemMockBtn.setCompoundDrawables(toAnalyDrawable1, null, null, null);


                    binding.scheduleListItemMockStatus.setVisibility(View.VISIBLE);
                    binding.scheduleListItemMockStatus.setText("阅卷中");
                    binding.scheduleListItemMockStatus.setTextColor(Color.parseColor("#4A4A4A"));
                    binding.scheduleListItemMockTimedesp.setVisibility(View.VISIBLE);
                    // The wait is the server's day count followed by the fixed text, so a value of
                    // 3 shows as 3天后可查看成绩.
                    binding.scheduleListItemMockTimedesp.setText(exam.getWaitDays() + "天后可查看成绩");
                    break;
                // MARK_FAILED looks the same as MARKING except for the fixed text under the
                // status.
                case "MARK_FAILED" :
                    //阅卷中
                    binding.scheduleListItemMockBtn.setText("解析");
                    binding.scheduleListItemMockBtn.setTextColor(Color.parseColor("#4A4A4A"));
                    binding.scheduleListItemMockBtn.setBackgroundResource(
                            DrawableRes.common_btn_radius_grey_stroke_bg);
                    Drawable toAnalyDrawable = resources.getDrawable(
                            DrawableRes.item_course_pacakge_exam_parse);
                    toAnalyDrawable.setBounds(0, 0,
                            toAnalyDrawable.getMinimumWidth(), toAnalyDrawable.getMinimumHeight());
                    binding.scheduleListItemMockBtn.setCompoundDrawables(toAnalyDrawable, null, null, null);


                    binding.scheduleListItemMockStatus.setVisibility(View.VISIBLE);
                    binding.scheduleListItemMockStatus.setText("阅卷中");
                    binding.scheduleListItemMockStatus.setTextColor(Color.parseColor("#4A4A4A"));

                    binding.scheduleListItemMockTimedesp.setVisibility(View.VISIBLE);
                    binding.scheduleListItemMockTimedesp.setText("阅卷加急处理中，请您耐心等待");
                    break;
                case "COMPLETE":
                    //已完成
                    binding.scheduleListItemMockBtn.setText("解析");
                    binding.scheduleListItemMockBtn.setTextColor(Color.parseColor("#4A4A4A"));
                    binding.scheduleListItemMockBtn.setBackgroundResource(
                            DrawableRes.common_btn_radius_grey_stroke_bg);

                    Drawable toAnalyDrawable3 = resources.getDrawable(
                            DrawableRes.item_course_pacakge_exam_parse);
                    toAnalyDrawable3.setBounds(0, 0,
                            toAnalyDrawable3.getMinimumWidth(), toAnalyDrawable3.getMinimumHeight());
                    binding.scheduleListItemMockBtn.setCompoundDrawables(toAnalyDrawable3, null, null, null);

                    binding.scheduleListItemMockStatus.setVisibility(View.VISIBLE);
                    // The score and its unit are coloured separately with font tags, so a score of
                    // 85 shows 85 in red and 分 in grey. The setTextColor below affects only
                    // characters without their own colour span.
                    binding.scheduleListItemMockStatus.setText(Html.fromHtml(
                            "<font color='#CE0000'>" + exam.getScore() +
                                    "</font><font color='#4A4A4A'>分</font>"));

                    binding.scheduleListItemMockStatus.setTextColor(ContextCompat.getColor(
                            activity, CourseColors.color_value_ce0000));

                    binding.scheduleListItemMockTimedesp.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }

        /**
         * Reached by the button, the name and the package name, but only the button id is acted
         * on. Here COMPLETE opens the analysis, not the result page.
         */
        @Override
        public void onClick(View v) {
            if (entity == null || entity.getStatusCode() == null) {
                return;
            }

            if (v.getId() == CourseIds.schedule_list_item_mock_btn) {
                switch (entity.getStatusCode()) {
                    case "NOT_START":
                        showToast("模考暂未开始");
                        break;
                    case "NOT_ATTEND":
                        launchExamAttend(entity);
                        break;
                    case "NOT_SUBMIT":
                        launchExamPrimary(entity);
                        break;
                    case "MARKING":
                        launchExamSecondary(entity);
                        break;
                    case "COMPLETE":
                        launchExamSecondary(entity);
                        break;
                    case "NOT_ATTEND_EXAM_END":
                        launchExamSecondary(entity);
                        break;
                    case "MARK_FAILED":
                        launchExamSecondary(entity);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Binds one lesson row and keeps the CourseEntity made from it. Each action below (row tap,
     * download, homework, preview, makeup chooser, teacher page) reads that stored entity rather
     * than the list item.
     */
    class CourseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ScheduleListItemCourseBinding binding;

        /**
         * Null until the first successful bindData. The row listener checks it, and the button
         * listeners are attached in bindData only after it has been set.
         */
        private CourseEntity courseEntity;


        CourseViewHolder(ScheduleListItemCourseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The row listener is attached once here, while the button listeners are attached on
            // every bindData.
            this.binding.getRoot().setOnClickListener(createItemClickListener());

        }

        /**
         * Converts the item, fills text and avatar, decides which action buttons show, then sets
         * the status label from the live status and lets the expired flag override it.
         */
        private void bindData(NewScheduleListEntity.DataEntity dataEntity) {
            if (dataEntity == null) return;

            courseEntity = toCourseEntity(dataEntity);

            if (courseEntity == null) {
                return;
            }

            binding.scheduleListItemCourseName.setText(dataEntity.getTeachUnitName() == null ? "" : dataEntity.getTeachUnitName());
            binding.scheduleListItemCoursePackagename.setText(dataEntity.getPackageName() != null ? dataEntity.getPackageName() : "");


            // The date is parsed with the activity's own date format and shown as month and day
            // followed by the raw attend time string. If parsing fails, the previous time text
            // remains.
            String attendClassDate = dataEntity.getAttendClassDate();
            if (!TextUtils.isEmpty(attendClassDate)) {
                try {
                    Date date = activity.getDateFormat().parse(attendClassDate);
                    SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 ");
                    String s = sdf.format(date);
                    binding.scheduleListItemCourseTime.setText(String.format("%s%s", s,
                            dataEntity.getAttendClassTime()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            binding.scheduleListItemCoursePortrait.setImageURI(dataEntity.getTeacherAvatar());
            binding.scheduleListItemCourseTeacherName.setText(dataEntity.getAttendClassTeacher());

            binding.scheduleListItemCourseBtnPre.setOnClickListener(this);
            // The homework button shows only when there is a homework id. Its icon reflects
            // whether the work is finished, meaning the flag equals 1.
            if (TextUtils.isEmpty(dataEntity.getHomeworkId())) {
                binding.scheduleListItemCourseBtn2.setVisibility(View.GONE);
            } else {
                binding.scheduleListItemCourseBtn2.setVisibility(View.VISIBLE);
                boolean isHomeWorkFinish = (dataEntity.getIsWorkFinished() == 1);
                if (isHomeWorkFinish) {
                    Drawable endDrawable = activity.getResources().getDrawable(
                            DrawableRes.item_new_course_homework_done);
                    endDrawable.setBounds(0, 0, endDrawable.getMinimumWidth(), endDrawable.getMinimumHeight());

                    binding.scheduleListItemCourseBtn2.setCompoundDrawables(endDrawable, null, null, null);

                } else {
                    Drawable endDrawable = activity.getResources().getDrawable(
                            DrawableRes.item_new_course_homework_image);
                    endDrawable.setBounds(0, 0, endDrawable.getMinimumWidth(), endDrawable.getMinimumHeight());

                    binding.scheduleListItemCourseBtn2.setCompoundDrawables(endDrawable, null, null, null);

                }
            }
            String s = "bindData: " + dataEntity.getHasAttachment() + "  " + dataEntity.getAttendClassTime();

            binding.scheduleListItemCourseBtn1.setOnClickListener(this);
            binding.scheduleListItemCourseBtn3.setOnClickListener(this);
            binding.scheduleListItemCourseBtn2.setOnClickListener(this);
            binding.scheduleListItemCoursePortrait.setOnClickListener(this);
            binding.scheduleListItemCourseTeacherName.setOnClickListener(this);

            binding.scheduleListItemCourseBtn3.setOnClickListener(this);

            int courseLiveStatus = dataEntity.getCourseLiveStatus();
            // Both buttons are hidden on every bind so a recycled row never keeps them. Only
            // status 0 with a preparation URL brings the preview button back, and nothing in this
            // method shows the makeup button.
            binding.scheduleListItemCourseBtn3.setVisibility(View.GONE);
            binding.scheduleListItemCourseBtnPre.setVisibility(View.GONE);
            switch (courseLiveStatus) {
                case 0:
                    // Only the about-to-start state can show the preview button, and only when the
                    // preparation URL is non-empty.
                    binding.scheduleListItemCourseStatus.setTextColor(activity.getResources().getColor(CourseColors.color_value_f5a623));
                    binding.scheduleListItemCourseStatus.setText("即将开始");
                    if (courseEntity == null) {
                        return;
                    }
                    if (!TextUtils.isEmpty(courseEntity.getPreparePostUrl())) {
                        binding.scheduleListItemCourseBtnPre.setVisibility(View.VISIBLE);

                        binding.scheduleListItemCourseBtnPre.setTextColor(ContextCompat.getColor(
                                activity, CourseColors.color_value_ce0000));

                        binding.scheduleListItemCourseBtnPre.setBackgroundResource(DrawableRes.common_btn_radius_red_stroke_bg);

                        Drawable endDrawable = activity.getResources().getDrawable(
                                DrawableRes.item_new_course_to_preview_image);
                        endDrawable.setBounds(0, 0, endDrawable.getMinimumWidth(), endDrawable.getMinimumHeight());

                        binding.scheduleListItemCourseBtnPre.setCompoundDrawables(endDrawable, null, null, null);
                    }
                    break;
                case 1:
                    binding.scheduleListItemCourseStatus.setTextColor(activity.getResources().getColor(CourseColors.color_value_ce0000));
                    binding.scheduleListItemCourseStatus.setText("直播中");
                    binding.scheduleListItemCourseBtnPre.setVisibility(View.GONE);
                    break;
                // Statuses 2 and 3 share the recording label and grey colour.
                case 2:
                case 3:
                    binding.scheduleListItemCourseStatus.setTextColor(activity.getResources().getColor(CourseColors.color_value_cccccc));
                    binding.scheduleListItemCourseStatus.setText("录制中");
                    binding.scheduleListItemCourseBtnPre.setVisibility(View.GONE);
                    break;
                // For replay rows the status reports attendance instead. The 重播 text is replaced
                // at once by 已出勤 or 未出勤, depending on whether the attend flag equals 1.
                case 4:
                    TextUtils.isEmpty(dataEntity.getPlayWebCastIdForMakeUp());
                    binding.scheduleListItemCourseBtn3.setVisibility(View.GONE);
                    binding.scheduleListItemCourseStatus.setText("重播");
                    binding.scheduleListItemCourseBtnPre.setVisibility(View.GONE);
                    if (dataEntity.getIsAttend() == 1) {
                        binding.scheduleListItemCourseStatus.setText("已出勤");
                        binding.scheduleListItemCourseStatus.setTextColor(activity.getResources().getColor(CourseColors.color_value_666666));
                    } else {
                        binding.scheduleListItemCourseStatus.setText("未出勤");
                        binding.scheduleListItemCourseStatus.setTextColor(activity.getResources().getColor(CourseColors.color_value_db3434));
                    }
                    break;
                default:
                    break;
            }

            // Expiry wins over any live status: a row with live status 1 and expired 1 reads 已过服务期
            // in grey.
            if (courseEntity.getIsExpired() == 1) {
                binding.scheduleListItemCourseStatus.setText("已过服务期");
                binding.scheduleListItemCourseStatus.setTextColor(activity.getResources().getColor(CourseColors.color_value_666666));
                binding.scheduleListItemCourseBtn3.setVisibility(View.GONE);
            }

            // The divider is hidden only when none of the four buttons is visible; a single
            // visible button, such as homework, keeps it.
            if (binding.scheduleListItemCourseBtn1.getVisibility() == View.GONE &&
                    binding.scheduleListItemCourseBtnPre.getVisibility() == View.GONE &&
                    binding.scheduleListItemCourseBtn3.getVisibility() == View.GONE &&
                    binding.scheduleListItemCourseBtn2.getVisibility() == View.GONE) {
                binding.scheduleListItemCourseBtndivide.setVisibility(View.GONE);
            } else {
                binding.scheduleListItemCourseBtndivide.setVisibility(View.VISIBLE);
            }

        }

        /**
         * Tracks the tap twice, then either plays directly or lets the user choose. With no makeup
         * webcast id and a fragment count of 0 there is nothing to choose: the provider "melsanor"
         * enters the live room and any other provider opens playback. Otherwise a
         * ChooseStudyDialog is shown.
         */
        private void openStudyChooser() {
            TrackUtils2.trackAction(activity, "sc_bukebotton",
                    "schedulepage", courseEntity.getCourseId());
            EventParams eventParams = new EventParams();
            eventParams.put("lesson_id", courseEntity.getCourseId());
            eventParams.put("pagekey", "schedulepage");
            EventTracker.trackEvent(activity, "click_go_lesson", eventParams);
            String liveProvider = courseEntity.getLiveProvider();

            if (TextUtils.isEmpty(courseEntity.getPlayWebcastIdForMakeUp()) && courseEntity.getHasFragment() == 0) {
                //没有补录,直接播放
                if ("melsanor".equals(liveProvider)) {
                    LiveDispatcher.Companion.enterLiveRoom(courseEntity);
                } else {
                    openPlayback(liveProvider, this.courseEntity);
                }
            } else {
                if (activity == null) {
                    return;
                }

                ChooseStudyDialog dialog = new ChooseStudyDialog();
                Bundle bundle = new Bundle();
                // The full entity goes through the shared cache under this key, not through the
                // bundle; only the package name, the makeup flag and the fragment count travel in
                // the arguments.
                CacheManager.getInstance().put("ChooseStudyDialog_cache_key", courseEntity);
                bundle.putString("packageName", courseEntity.getProductionName());
                bundle.putBoolean("hasMakeUp", !TextUtils.isEmpty(courseEntity.getPlayWebcastIdForMakeUp()));
                bundle.putInt("hasFragment", courseEntity.getHasFragment());
                dialog.setArguments(bundle);

                // Any exception thrown by show, such as showing after the activity has saved its
                // state, is swallowed, and then no dialog appears.
                try {
                    dialog.show(activity.getSupportFragmentManager(), "");
                } catch (Exception e) {
                    //ignore

                }
            }
        }

        /**
         * Opens the preparation URL first, then tracks sc_preview. The button is shown only when
         * that URL is non-empty.
         */
        private void openPreview() {
            LiveRoomLauncher.openWebView(courseEntity.getPreparePostUrl(), "");
            TrackUtils2.trackAction(activity, "sc_preview",
                    "schedulepage", courseEntity.getCourseId());

        }

        /**
         * Expired lessons get the expiry dialog, with 课程 as the name when no expired lesson name
         * is set; others get the download dialog. An exception from either dialog is printed, and
         * the sc_download tracking still runs afterwards.
         */
        private void onDownloadClick() {
            // download
            try {
                if (courseEntity.getIsExpired() == 1) {
                    String expiredLessonName = TextUtils.isEmpty(courseEntity.getExpiredLessonName()) ? "课程" : courseEntity.getExpiredLessonName();
                    CourseExpiredHelper.showExpiredDialog(activity, expiredLessonName, String.valueOf(courseEntity.getCourseId()));
                } else {
                    new CourseDownloadDialog(activity, CourseStyles.shareDialogTheme, courseEntity, courseEntity.getProductionName()).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            TrackUtils2.trackAction(activity, "sc_download",
                    "schedulepage", courseEntity.getCourseId());
        }

        /**
         * A teacher id of 0 is treated as having no homepage, so only a toast is posted through
         * the UI thread.
         */
        private void onTeacherClick() {
            // 进入老师个人主页。
            if (courseEntity.getTeacherId() == 0) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(activity, "该老师还没有个人主页");
                    }
                });
                return;
            }
            LiveRoomLauncher.openTeacherHomePage(courseEntity.getTeacherId());
        }

        /**
         * Returns the text after the first hyphen of a time range. For example 19:00-21:00 gives
         * 21:00, while null or a string without a hyphen gives an empty string.
         */
        private String getTimeEnd(String time) {

            if (time == null) {
                return "";
            }
            String[] split = time.split("-");
            if (split == null || split.length < 2) {
                return "";
            }

            return split[1];
        }

        /**
         * Returns the text before the first hyphen. For example 19:00-21:00 gives 19:00, and a
         * string without a hyphen is returned whole. An empty string splits into one empty
         * element, so it also gives an empty string.
         */
        private String getTimeStart(String time) {

            if (time == null) {
                return "";
            }
            String[] split = time.split("-");
            if (split == null || split.length == 0) {
                return "";
            }

            return split[0];
        }

        /**
         * Whole-row tap. Expired lessons show the expiry dialog, lessons with a live provider are
         * routed by live status, and lessons without one get a 课程暂时无法观看 toast.
         */
        private View.OnClickListener createItemClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (courseEntity == null) {
                        return;
                    }
                    TrackUtils2.trackAction(activity, "sc_class",
                            "schedulepage", courseEntity.getCourseId());


                    if (courseEntity.getIsExpired() == 1) {
                        String expiredLessonName = TextUtils.isEmpty(courseEntity.getExpiredLessonName()) ? "课程" : courseEntity.getExpiredLessonName();
                        CourseExpiredHelper.showExpiredDialog(activity, expiredLessonName, String.valueOf(courseEntity.getCourseId()));
                    } else if (courseEntity != null && !TextUtils.isEmpty(courseEntity.getLiveProvider())) {
                        TrackUtils2.trackActionWithValue(activity, "choose_goclass",
                                "subjectpage", "" + courseEntity.getCourseId());


                        final String liveProvider = courseEntity.getLiveProvider();
                        String attendClassDate = courseEntity.getAttendClassDate() == null ? "" : courseEntity.getAttendClassDate();
                        String attendClassTime = courseEntity.getAttendClassTime() == null ? "" : courseEntity.getAttendClassTime();
                        String timeStart = getTimeStart(attendClassTime);
                        String timeEnd = getTimeEnd(attendClassTime);
                        // Start and end join the attend date, a space and each half of the attend
                        // time. So date D with time 19:00-21:00 gives D 19:00 and D 21:00; with no
                        // date, both begin with a space.
                        final String start = attendClassDate + " " + timeStart;
                        final String end = attendClassDate + " " + timeEnd;
                        // intValue() throws if the live status is null, so every row reaching this
                        // point needs a status.
                        final int type = courseEntity.getCourseLiveStatus().intValue();
                        switch (type) {
                            case 0:
                                //未开播
                                long enterinto = DateUtils.getTimeDiffFromNow(start);
                                if (enterinto > 30) {
                                    ToastUtils.showToast(activity, "直播尚未开始");
                                } else {
                                    // The in-app live room is used only when the dispatcher is
                                    // available and the provider is "melsanor". Every other case
                                    // opens the video activity.
                                    if (LiveDispatcher.Companion.isAvailable() && "melsanor".equals(liveProvider)) {
                                        LiveDispatcher.Companion.enterLiveRoom(courseEntity);
                                    } else {
                                        openLiveVideo(liveProvider, courseEntity);

                                    }
                                }
                                break;
                            case 1:
                                //直播中
                                if (LiveDispatcher.Companion.isAvailable() && "melsanor".equals(liveProvider)) {
                                    LiveDispatcher.Companion.enterLiveRoom(courseEntity);
                                } else {
                                    openLiveVideo(liveProvider, courseEntity);

                                }

                                break;
                            // Replays go through the same chooser as the makeup button, so the
                            // makeup and fragment choices apply here too.
                            case 4:
                                //重播
                                openStudyChooser();

                                break;
                            case 5:
                                //未开课
                                Context context = itemView.getContext();
                                ToastUtils.showToast(context, "课程未开课请稍后观看");

                                break;
                            // Status 3 uses the end time instead: above 30 it reports that
                            // recording is still running, otherwise it opens like a live lesson.
                            // Status 2 falls to default here and does nothing.
                            case 3:
                                if (DateUtils.getTimeDiffFromNow(end) > 30) {
                                    ToastUtils.showToast(activity, "视频正在录制中");
                                } else {
                                    if (LiveDispatcher.Companion.isAvailable() && "melsanor".equals(liveProvider)) {
                                        LiveDispatcher.Companion.enterLiveRoom(courseEntity);
                                    } else {
                                        openLiveVideo(liveProvider, courseEntity);
                                    }
                                }
                                break;
                            default:
                                break;
                        }

                    } else {
                        //无法进入点播
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(activity, "课程暂时无法观看");
                            }
                        });
                    }
                }
            };
        }

        /**
         * Tracks sc_assignment first, then opens the homework for this lesson's homework id and
         * lesson id, with the fixed arguments 0, true and false.
         */
        void openHomework() {
            TrackUtils2.trackAction(activity, "sc_assignment",
                    "schedulepage", courseEntity.getCourseId());
            LiveRoomLauncher.openHomework(activity, courseEntity.getHomeWorkId(), courseEntity.getCourseId(), 0, true, false);
        }


        /**
         * Opens the video screen in ONLIVE mode with the lesson's live status and package name. A
         * missing activity, provider or lesson does nothing. openPlayback below makes the same
         * call in POINT mode.
         */
        public void openLiveVideo(String from, CourseEntity item) {
            if (activity == null || TextUtils.isEmpty(from) || item == null) {
                return;
            }

            Intent intent = NewVideoOnliveActivity.newIntent(activity, item, item.getCourseLiveStatus().intValue(),
                    item.getProductionName(), "ONLIVE", false, from);
            activity.startActivity(intent);
        }

        /**
         * Dispatches button taps by view id. The teacher name and the portrait both lead to the
         * teacher page, and the homework button acts only when its text is non-null.
         */
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == CourseIds.schedule_list_item_course_btn1) {
                onDownloadClick();
            } else if (id == CourseIds.schedule_list_item_course_btn2) {
                CharSequence text = binding.scheduleListItemCourseBtn2.getText();
                if (text != null) {
                    text.toString();
                    openHomework();
                }

            } else if (id == CourseIds.schedule_list_item_course_btn_pre) {
                openPreview();

            } else if (id == CourseIds.schedule_list_item_course_btn3) {
                openStudyChooser();

            } else if (id == CourseIds.schedule_list_item_course_teacherName) {
                onTeacherClick();

            } else if (id == CourseIds.schedule_list_item_course_portrait) {
                onTeacherClick();

            }
        }

        /**
         * Used for direct playback from openStudyChooser when the provider is not melsanor. An
         * empty provider returns without opening anything.
         */
        public void openPlayback(String from, CourseEntity item) {
            if (activity == null || TextUtils.isEmpty(from) || item == null) {
                return;
            }

            Intent intent = NewVideoOnliveActivity.newIntent(activity, item, item.getCourseLiveStatus().intValue(),
                    item.getProductionName(), "POINT", false, from);
            activity.startActivity(intent);

        }

    }

}
