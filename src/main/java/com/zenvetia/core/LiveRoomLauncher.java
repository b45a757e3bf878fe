/*
 * Starts lesson, exercise, exam and chat screens from static calls and holds no state. Most
 * methods pass their arguments straight to AppRouter, while the exercise, homework and mock-exam
 * ones build a RouteNavigator request themselves, naming one of four route paths and setting the
 * extras that screen reads, with questionStatus telling it which kind of paper it shows. Many
 * public methods are other names that call another method here unchanged. Chats go through
 * IMHelper or TUICore, and the premium-course page is built as a web link and opened in
 * CourseMarketActivity.
 */
package com.zenvetia.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.resources3.AppRouter;
import router.RouteNavigator;

import com.zenvetia.core.greendao.dao.CourseEntity;
import com.zenvetia.core.greendao.imentity.ConsultSessionEntity;
import com.zenvetia.core.net.NetConfig;
import com.zenvetia.calligraphy.base.AppRuntime;
import com.zenvetia.course.ui.vip.CourseMarketActivity;
import com.zenvetia.im.IMHelper;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuicore.TUICore;

import java.util.ArrayList;

/**
 * Opens the lesson screens that the course lists, the schedule and the question bank lead to: the
 * live and replay player, the chapter exercises and their results, homework, group and assignment
 * exercises, mock exams, web pages and the teacher's page. Each goes by its route with the extras
 * its screen reads, through AppRouter where it has the opener.
 */
public final class LiveRoomLauncher {
    /**
     * Route paths passed to RouteNavigator.build; one path serves several callers that differ only
     * in their extras and questionStatus.
     */
    private static final String EXAM_WORK = "/course/ExamWorkActivity";
    private static final String EXAM_WORK_RESULT = "/course/ExamWorkResultActivity";
    private static final String HOMEWORK = "/course/NewHomeworkActivity";
    private static final String EXAM_RESULT = "/course/NewExamResultActivity";
    /**
     * A questionStatus value rather than a route: sent to both HOMEWORK and EXAM_RESULT to mark
     * the paper as a mock exam.
     */
    private static final String MOCK_EXAM = "MODEL_EXAM";

    /**
     * Private so the class is used only through its static methods.
     */
    private LiveRoomLauncher() {
    }

    /** The player's supplier code for a live provider name ("melsanor", "talk-fun" ...). */
    public static int getSupplierCode(String liveProvider) {
        // The mapping from name to code belongs to AppRouter; this only forwards the name.
        return AppRouter.getProviderType(liveProvider);
    }

    public static void launchLiveRoom(String courseOnShowId, String productionName, long teachUnitId,
                                      String quizzesGroupId, boolean freeTalk, int isTraining, int courseStatus,
                                      int applyStatus, String subjectsName, String beginTime, String videoStatus,
                                      boolean makeMissed, String sdk, boolean attend) {
        // Forwards every argument in the same order; AppRouter decides how they become the
        // player's extras.
        AppRouter.openNewVideoOnliveBasic(courseOnShowId, productionName, teachUnitId, quizzesGroupId, freeTalk,
                isTraining, courseStatus, applyStatus, subjectsName, beginTime, videoStatus, makeMissed, sdk, attend);
    }

    public static void launch(CourseEntity course, int courseStatus, String groupId, String videoStatus,
                              boolean makeMissed, String sdk) {
        AppRouter.openNewVideoOnliveEntity(course, courseStatus, groupId, videoStatus, makeMissed, sdk);
    }

    public static void openCourseDetail(CourseEntity course, int courseStatus, String groupId, String videoStatus,
                                        boolean makeMissed, String sdk) {
        // Opens the player exactly as launch does, with the same arguments.
        launch(course, courseStatus, groupId, videoStatus, makeMissed, sdk);
    }

    /** A free course's video: the course goes to the player through DataStore. */
    public static void toVideoPlay(Context context, CourseEntity course) {
        // Passes the course's fields one by one; limitedTime is cast to int, and the argument
        // before progress is 7 only when getIsFakeLive equals "newLive", otherwise 0, including
        // when it is null, since equals is called on the literal.
        AppRouter.openTrialVideo(context, course.getCourseName(), course.getPlayWebcastId(),
                course.getCourseLiveStatus(), course.getClassId(), course.getTeacherWeChatNumber(),
                course.getVideoId(), course.getTaskDetailId(), course.getClassType(), course.getItemNo(),
                course.getBrandId(), course.getSkuId(), course.isStudyPunch(), course.getNormalCourseRoundId(),
                course.getTeacherWx(), course.isFree(), (int) course.getLimitedTime(),
                "newLive".equals(course.getIsFakeLive()) ? 7 : 0, course.getProgress(), course.getTaskId());
    }

    public static void toLogin(Context context) {
        AppRouter.openLogin(context);
    }

    // ---- chapter exercises (ExamWorkActivity) and their results

    public static void launchExercise(int lastLevelNodeId, int resetFlag, String questionStatus) {
        // Chapter exercises go through AppRouter by last-level node id; the four methods below are
        // other names for this call.
        AppRouter.openExamWork(lastLevelNodeId, resetFlag, questionStatus);
    }

    public static void openExercise(int lastLevelNodeId, int resetFlag, String questionStatus) {
        launchExercise(lastLevelNodeId, resetFlag, questionStatus);
    }

    public static void launchPractice(int lastLevelNodeId, int resetFlag, String questionStatus) {
        launchExercise(lastLevelNodeId, resetFlag, questionStatus);
    }

    public static void openNodeStudy(int lastLevelNodeId, int resetFlag, String questionStatus) {
        launchExercise(lastLevelNodeId, resetFlag, questionStatus);
    }

    public static void startChapterExercise(int lastLevelNodeId, int resetFlag, String questionStatus) {
        launchExercise(lastLevelNodeId, resetFlag, questionStatus);
    }

    public static void launchExerciseResult(int lastLevelNodeId, String questionStatus) {
        // The chapter result screen takes the same node id and status as the exercise, without the
        // reset flag; the next three methods only forward here.
        AppRouter.openExamWorkResult(lastLevelNodeId, questionStatus);
    }

    public static void openExerciseResult(int lastLevelNodeId, String questionStatus) {
        launchExerciseResult(lastLevelNodeId, questionStatus);
    }

    public static void launchReview(int lastLevelNodeId, String questionStatus) {
        launchExerciseResult(lastLevelNodeId, questionStatus);
    }

    public static void showChapterResult(int lastLevelNodeId, String questionStatus) {
        launchExerciseResult(lastLevelNodeId, questionStatus);
    }

    // ---- group homework and assignments: ExamWorkActivity by paper code, ExamWorkResultActivity

    public static void startGroupExercise(String paperCode, int roundId, int groupId, int resetFlag) {
        // paperCode goes through toInt, so null or non-numeric text is sent as -1 instead of
        // throwing; roundId and groupId go along under QUESTION_GROUP_HOMEWORK.
        RouteNavigator.getInstance().build(EXAM_WORK)
                .withInt("paperCode", toInt(paperCode))
                .withString("questionStatus", "QUESTION_GROUP_HOMEWORK")
                .withInt("roundId", roundId)
                .withInt("groupId", groupId)
                .withInt("resetFlag", resetFlag)
                .navigation();
    }

    public static void openGroupHomework(String paperCode, int roundId, int groupId, int resetFlag) {
        startGroupExercise(paperCode, roundId, groupId, resetFlag);
    }

    public static void startAssignmentExercise(String paperCode, int teachUnitId, int resetFlag) {
        // Same route as the group form, but with teachUnitId in place of roundId and groupId, and
        // QUESTION_EXAM_HOMEWORK as the status.
        RouteNavigator.getInstance().build(EXAM_WORK)
                .withInt("paperCode", toInt(paperCode))
                .withString("questionStatus", "QUESTION_EXAM_HOMEWORK")
                .withInt("teachUnitId", teachUnitId)
                .withInt("resetFlag", resetFlag)
                .navigation();
    }

    public static void openExamHomework(String paperCode, int teachUnitId, int resetFlag) {
        startAssignmentExercise(paperCode, teachUnitId, resetFlag);
    }

    public static void showGroupResult(int paperCode, int roundId, int groupId, int recordId) {
        // The result forms take paperCode as an int and pass it unchanged, and add the recordId
        // that the exercise forms do not send.
        RouteNavigator.getInstance().build(EXAM_WORK_RESULT)
                .withInt("paperCode", paperCode)
                .withInt("roundId", roundId)
                .withInt("groupId", groupId)
                .withInt("recordId", recordId)
                .withString("questionStatus", "QUESTION_GROUP_HOMEWORK")
                .navigation();
    }

    public static void showAssignmentResult(int paperCode, int teachUnitId, int recordId) {
        RouteNavigator.getInstance().build(EXAM_WORK_RESULT)
                .withInt("paperCode", paperCode)
                .withInt("teachUnitId", teachUnitId)
                .withInt("recordId", recordId)
                .withString("questionStatus", "QUESTION_EXAM_HOMEWORK")
                .navigation();
    }

    /** A lesson's homework paper (NewHomeworkActivity loads it by paper code and teaching unit). */
    public static void openHomework(Context context, String paperCode, int teachUnitId, int selectQuestionId,
                                    boolean answer, boolean reset) {
        // answer gives from 1, otherwise 2, the same values the mock-exam calls below use; reset
        // becomes resetFlag 1 or 0, and paperCode stays a String here, unlike the ExamWorkActivity
        // forms. Navigation starts from the caller's context.
        RouteNavigator.getInstance().build(HOMEWORK)
                .withInt("from", answer ? 1 : 2)
                .withString("paperCode", paperCode)
                .withInt("teachUnitId", teachUnitId)
                .withInt("selectQuestionId", selectQuestionId)
                .withInt("resetFlag", reset ? 1 : 0)
                .withString("questionStatus", "QUESTION_EXAM_HOMEWORK")
                .navigation(context);
    }

    // ---- mock exams (NewHomeworkActivity as MODEL_EXAM: from 1 answers, from 2 reviews)

    public static void startMockExam(int paperId, int ordDetailId) {
        // Unlike the continue and analysis forms, this sends recordId -1 and ordDetailId, with no
        // record name or selected question; paperId goes out as a String under paperCode.
        RouteNavigator.getInstance().build(HOMEWORK)
                .withInt("from", 1)
                .withInt("recordId", -1)
                .withString("paperCode", String.valueOf(paperId))
                .withInt("ordDetailId", ordDetailId)
                .withString("questionStatus", MOCK_EXAM)
                .navigation();
    }

    public static void continueMockExam(String name, int recordId, int paperId, int selectQuestionId) {
        // Differs from showMockExamAnalysis only in sending from 1 instead of 2.
        RouteNavigator.getInstance().build(HOMEWORK)
                .withInt("from", 1)
                .withInt("recordId", recordId)
                .withString("paperCode", String.valueOf(paperId))
                .withString("recordName", name)
                .withInt("selectQuestionId", selectQuestionId)
                .withString("questionStatus", MOCK_EXAM)
                .navigation();
    }

    public static void showMockExamAnalysis(String name, int recordId, int paperId, int selectQuestionId) {
        RouteNavigator.getInstance().build(HOMEWORK)
                .withInt("from", 2)
                .withInt("recordId", recordId)
                .withString("paperCode", String.valueOf(paperId))
                .withString("recordName", name)
                .withInt("selectQuestionId", selectQuestionId)
                .withString("questionStatus", MOCK_EXAM)
                .navigation();
    }

    public static void openMockExamAnalysis(String name, int recordId, int paperId, int selectQuestionId) {
        showMockExamAnalysis(name, recordId, paperId, selectQuestionId);
    }

    public static void showMockExamResult(String name, int recordId, int paperId, int selectQuestionId) {
        // The result screen gets recordId, the name under the key questionName, and the mock-exam
        // status.
        RouteNavigator.getInstance().build(EXAM_RESULT)
                .withInt("recordId", recordId)
                .withString("questionName", name)
                .withString("questionStatus", MOCK_EXAM)
                .navigation();
    }

    public static void openMockExamResult(String name, int recordId, int paperId, int selectQuestionId) {
        showMockExamResult(name, recordId, paperId, selectQuestionId);
    }

    // ---- pages

    public static void openWebPage(String url, String title) {
        // Each web-page alias below ends here with url and title unchanged.
        AppRouter.openBuiltPage(url, title);
    }

    public static void openWebView(String url, String title) {
        openWebPage(url, title);
    }

    public static void openPreparePost(String url, String title) {
        openWebPage(url, title);
    }

    public static void openTeacherHomePage(int teacherId) {
        AppRouter.openOtherUser(teacherId);
    }

    public static void openMyClass() {
        AppRouter.openCourseList();
    }

    public static void openMiniProgram(String userName, String path) {
        AppRouter.openWechatApp(userName, path);
    }

    /** One consultation: its one-to-one chat. */
    public static void startConsultChat(ConsultSessionEntity session) {
        // Opens a one-to-one (C2C) conversation, keyed by the session's chat id and titled with
        // its chat name.
        IMHelper.openChat(session.getChatId(), session.getChatName(), V2TIMConversation.V2TIM_C2C);
    }

    /** Several consultations: the conversation list, limited to their chats. */
    public static void startConsultList(ArrayList<ConsultSessionEntity> sessions) {
        ArrayList<String> chatIds = new ArrayList<>();
        // A null list counts as empty, so the conversation screen still opens, with an empty
        // chatIds list; a null entry in the list would throw on getChatId.
        if (sessions != null) {
            for (ConsultSessionEntity session : sessions) {
                chatIds.add(session.getChatId());
            }
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("chatIds", chatIds);
        // The target screen is named by string and reads the ids from the "chatIds" entry of the
        // bundle.
        TUICore.startActivity("TUIConversationActivity", bundle);
    }

    /**
     * A package's premium courses (the 精品课 platform), in the course market's web page: the
     * package, its order and how long it stays valid go along as the page's query.
     */
    public static void openPremiumCourse(String validTime, String packageName, int packageId, long orderDetailId,
                                         int hasExamPlan, int isExpired) {
        // Uses the app's context rather than an activity's, which is why FLAG_ACTIVITY_NEW_TASK is
        // added when the screen is started below.
        Context context = AppRuntime.getInstance().getContext();
        // appendEncodedPath adds premiumCourse to the base url's path as it is, while
        // appendQueryParameter encodes each value, so a package name with spaces or Chinese text
        // arrives percent-encoded; e.g. packageId 12 and isExpired 0 become packageId=12 and
        // isExpired=0.
        String link = Uri.parse(NetConfig.getH5BaseUrl()).buildUpon().appendEncodedPath("premiumCourse")
                .appendQueryParameter("packageId", String.valueOf(packageId))
                .appendQueryParameter("orderDetailId", String.valueOf(orderDetailId))
                .appendQueryParameter("packageName", packageName)
                .appendQueryParameter("validTime", validTime)
                .appendQueryParameter("hasExamPlan", String.valueOf(hasExamPlan))
                .appendQueryParameter("isExpired", String.valueOf(isExpired))
                .build().toString();
        context.startActivity(new Intent(context, CourseMarketActivity.class).putExtra("LINK", link)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Turns a paper code into an int, giving -1 for null or non-numeric text such as "A12", so the
     * paper-code exercise calls do not throw while parsing it.
     */
    private static int toInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
