/*
 * Fills ARouter's route table for the course group: when a /course/ path is first asked for, the
 * router passes its map to loadInto, which adds nineteen entries, each tying one path to the class
 * it starts as an activity. No entry declares typed parameters, so the router converts no
 * parameters for these routes. All of them use priority -1 and Integer.MIN_VALUE as the extra
 * value.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenvetia.course.newExamlibrary.QuestionPushResultActivity;
import com.zenvetia.course.newExamlibrary.examQuizzes.HidenTitleNewVideoQuizzesDialog;
import com.zenvetia.course.newExamlibrary.examQuizzes.NewVideoQuizzesDialog;
import com.zenvetia.course.newExamlibrary.homework.NewHomeworkActivity;
import com.zenvetia.course.newExamlibrary.homework.NewHomeworkLandDialogActivity;
import com.zenvetia.course.newExamlibrary.questionResult.NewExamResultActivity;
import com.zenvetia.course.newExamlibrary.questionResult.NewHomeworkRankListActivity;
import com.zenvetia.course.newquestionlibrary.chapter.ChapterActivity;
import com.zenvetia.course.questionbank.ExamWorkActivity;
import com.zenvetia.course.questionbank.ExamWorkResultActivity;
import com.zenvetia.course.studypunch.StudyPunchActivity;
import com.zenvetia.course.ui.calendar.NewScheduleActivity;
import com.zenvetia.course.ui.studyReport.ReportDetailActivity;
import com.zenvetia.course.ui.video.fragvideo.FragmentVideoLandActivity;
import com.zenvetia.course.ui.video.fragvideo.sell.FreeCourseVideoActivity;
import com.zenvetia.course.ui.video.newVideo.NewVideoOnliveActivity;
import com.zenvetia.course.ui.vip.examplan.ExamPlanActivity;
import com.zenvetia.course.ui.vip.newcoursedownload.mydownload.MyDownloadNewActivity;
import com.zenvetia.course.ui.vip.vipCourse.NewCourseListActivity;

import java.util.Map;

/**
 * The "course" group: the screens registered by @Route under /course/.
 */
public class ARouter$$Group$$course implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lookups match the map key exactly, so callers must spell each path as written here, case
    // included. The fourth argument names the group, course, which is also the first segment of
    // every path.
    atlas.put("/course/ChapterActivity", RouteMeta.build(RouteType.ACTIVITY, ChapterActivity.class, "/course/ChapterActivity", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/ExamPlanActivity", RouteMeta.build(RouteType.ACTIVITY, ExamPlanActivity.class, "/course/ExamPlanActivity", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/ExamWorkActivity", RouteMeta.build(RouteType.ACTIVITY, ExamWorkActivity.class, "/course/ExamWorkActivity", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/ExamWorkResultActivity", RouteMeta.build(RouteType.ACTIVITY, ExamWorkResultActivity.class, "/course/ExamWorkResultActivity", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/FragmentVideoLandActivity", RouteMeta.build(RouteType.ACTIVITY, FragmentVideoLandActivity.class, "/course/FragmentVideoLandActivity", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/FreeCourseVideoActivity", RouteMeta.build(RouteType.ACTIVITY, FreeCourseVideoActivity.class, "/course/FreeCourseVideoActivity", "course", null, -1, Integer.MIN_VALUE));
    // This is registered as an ACTIVITY route even though the class name ends in Dialog, so
    // navigation starts it with an intent like the other entries. The same holds for
    // NewVideoQuizzesDialog below.
    atlas.put("/course/HidenTitleNewVideoQuizzesDialog", RouteMeta.build(RouteType.ACTIVITY, HidenTitleNewVideoQuizzesDialog.class, "/course/HidenTitleNewVideoQuizzesDialog", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/NewExamResultActivity", RouteMeta.build(RouteType.ACTIVITY, NewExamResultActivity.class, "/course/NewExamResultActivity", "course", null, -1, Integer.MIN_VALUE));
    // The key and the stored path spell HomeWork with a capital W, while the class spells
    // Homework, so callers must use the path's spelling, not the class name.
    atlas.put("/course/NewHomeWorkRankListActivity", RouteMeta.build(RouteType.ACTIVITY, NewHomeworkRankListActivity.class, "/course/NewHomeWorkRankListActivity", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/NewHomeworkActivity", RouteMeta.build(RouteType.ACTIVITY, NewHomeworkActivity.class, "/course/NewHomeworkActivity", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/NewHomeworkLandDialogActivity", RouteMeta.build(RouteType.ACTIVITY, NewHomeworkLandDialogActivity.class, "/course/NewHomeworkLandDialogActivity", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/NewVideoOnliveActivity", RouteMeta.build(RouteType.ACTIVITY, NewVideoOnliveActivity.class, "/course/NewVideoOnliveActivity", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/NewVideoQuizzesDialog", RouteMeta.build(RouteType.ACTIVITY, NewVideoQuizzesDialog.class, "/course/NewVideoQuizzesDialog", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/QuestionPushResultActivity", RouteMeta.build(RouteType.ACTIVITY, QuestionPushResultActivity.class, "/course/QuestionPushResultActivity", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/ReportDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ReportDetailActivity.class, "/course/ReportDetailActivity", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/StudyPunchActivity", RouteMeta.build(RouteType.ACTIVITY, StudyPunchActivity.class, "/course/StudyPunchActivity", "course", null, -1, Integer.MIN_VALUE));
    // The last three paths are all lower case and do not repeat the class name: courselistactivity
    // opens NewCourseListActivity and mydownloadactivity opens MyDownloadNewActivity.
    atlas.put("/course/courselistactivity", RouteMeta.build(RouteType.ACTIVITY, NewCourseListActivity.class, "/course/courselistactivity", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/mydownloadactivity", RouteMeta.build(RouteType.ACTIVITY, MyDownloadNewActivity.class, "/course/mydownloadactivity", "course", null, -1, Integer.MIN_VALUE));
    // Because every key here is distinct, the order of these puts does not change any lookup. A
    // repeated key would replace the earlier entry.
    atlas.put("/course/newscheduleactivity", RouteMeta.build(RouteType.ACTIVITY, NewScheduleActivity.class, "/course/newscheduleactivity", "course", null, -1, Integer.MIN_VALUE));
  }
}
