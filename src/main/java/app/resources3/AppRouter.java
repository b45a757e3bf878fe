/*
 * Turns caller arguments into page navigation: each helper asks RouteNavigator for a Postcard on a
 * fixed route path, attaches extras under fixed keys and calls navigation, sometimes with the
 * caller's Context. Objects passed by reference, such as a CourseEntity, are first put into the
 * DataStore instance under a fixed key, and that put happens before navigation is called. The
 * live-class helpers build the CourseEntity from their many arguments, and the login aliases all
 * end in openLoginWithAction, which picks one of two login routes at call time. getProviderType
 * converts a supplier string into the integer that the video routes send.
 */
package app.resources3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.common.UserUtils;
import router.RouteNavigator;
import store.DataStore;

import com.zenvetia.core.greendao.dao.CourseEntity;
import com.zenvetia.core.nodestudy.ShortVideoEntity;

public class AppRouter {


    /**
     * Delegates to WebPageBuilder with only a URL and a title, whereas the other web helpers build
     * their route directly.
     */
    public static void openBuiltPage(String url, String title) {
        new WebPageBuilder().setUrl(url).setTitle(title).navigate();
    }

    /**
     * 打开web页面
     *
     * @param url              页面url
     * @param showTitle        展示的title
     * @param clickBackToMyczt 是否为返回跳转
     */
    @Deprecated
    public static void openWebPage(String url, String showTitle, boolean clickBackToMyczt) {
        // The flag argument is sent under the extra key "clickBackToHome".
        RouteNavigator.getInstance().build("/app/ZenvetiaWebActivity")
                .withString("url", url)
                .withString("title", showTitle)
                .withBoolean("clickBackToHome", clickBackToMyczt)
                .navigation();
    }

    /**
     * 打开web页面，可设置是否追加参数及是否显示分享按钮
     *
     * @param url         原链接
     * @param append      作为 dontAppend 传入，true 表示不追加参数
     * @param title       页面标题
     * @param showSaveBtn 是否显示分享按钮
     */
    @Deprecated
    public static void openWebPageWithOptions(String url, boolean append, String title, boolean showSaveBtn) {
        // showSaveBtn is sent under "isShowShareBtn"; neither flag is inverted on the way.
        RouteNavigator.getInstance().build("/app/ZenvetiaWebActivity")
                .withString("url", url)
                .withBoolean("dontAppend", append)
                .withBoolean("isShowShareBtn", showSaveBtn)
                .withString("title", title)
                .navigation();
    }

    /**
     * 我的福利
     */
    @Deprecated
    public static void openWelfareActivity() {
        RouteNavigator.getInstance().build("/app/mywelfareactivity").navigation();
    }

    /**
     * 启动第三方微信程序，且打开微信小程序
     *
     * @param wxUserName miniPrograms username
     * @param wxPath     小程序页面路径
     */
    public static void openWechatApp(String wxUserName, String wxPath) {
        // Both strings are forwarded unchanged, with no check for null or empty values.
        RouteNavigator.getInstance().build("/bbs/LaunchWechatApp")
                .withString("wxUserName", wxUserName)
                .withString("wxPath", wxPath)
                .navigation();
    }

    /**
     * 订单详情
     *
     * @param context         context
     * @param productId       productId
     * @param productNum      productNum
     * @param secChannelCode secChannelCode
     */
    public static void openOrderDetail(Context context, int productId, int productNum, String secChannelCode) {
        // Unlike most helpers here, navigation receives the caller's Context.
        RouteNavigator.getInstance().build("/dailylogic/orderDetail")
                .withInt("productId", productId)
                .withInt("productNum", productNum)
                .withString("secChannelCode", secChannelCode).navigation(context);
    }

    /**
     * The entity goes under the same DataStore key that the trial path in openTrialVideo uses;
     * only the route differs.
     */
    private static void openFreeCourseVideo(Context context, CourseEntity courseEntity) {
        DataStore.getInstance().put("BFFragmentVideoLandActivity.courseEntity", courseEntity);
        RouteNavigator.getInstance().build("/bf/BFFreeCourseVideoActivity").navigation(context);
    }

    public static void openTrialVideo(Context context, String displayName, String courseLiveStatus,
                                      int status, String classId, String teacherWeChat, int videoId,
                                      int taskDetailId, int classType, String itemNo,
                                      int brandId, int skuId, boolean isStudyPunch,
                                      String normalCourseRoundId, String teacherWx,
                                      boolean isFreeCourse, int exerciseRemainTime, int newTypePlay,
                                      int videoProgress, int taskId
    ) {
        // This broadcast is sent before the entity is built or any page is opened.
        context.sendBroadcast(new Intent("com.zenvetia.course.FINISH_NEW_PIP_ACTION"));
        CourseEntity courseEntity = new CourseEntity();
        // The provider is always the fixed string that getProviderType maps to 3, whatever the
        // arguments are.
        courseEntity.setLiveProvider("melsanor");
        courseEntity.setCourseName(displayName);
        // The single courseLiveStatus string fills both the webcast id and the on-show id, while
        // the int status becomes the live status.
        courseEntity.setPlayWebcastId(courseLiveStatus);
        courseEntity.setCourseOnShowId(courseLiveStatus);
        courseEntity.setCourseLiveStatus(status);
        courseEntity.setClassId(classId);
        courseEntity.setTeacherWeChatNumber(teacherWeChat);
        courseEntity.setVideoId(videoId);
        courseEntity.setTaskDetailId(taskDetailId);
        courseEntity.setClassType(classType);
        courseEntity.setItemNo(itemNo);
        courseEntity.setBrandId(brandId);
        courseEntity.setSkuId(skuId);
        courseEntity.setStudyPunch(isStudyPunch);
        courseEntity.setNormalCourseRoundId(normalCourseRoundId);
        courseEntity.setTeacherWx(teacherWx);
        courseEntity.setLimitedTime(exerciseRemainTime);
        courseEntity.setProgress(videoProgress);
        courseEntity.setTaskId(taskId);
        // 7表示新直播
        if (newTypePlay == 7) {
            courseEntity.setIsFakeLive("newLive");
        } else {
            courseEntity.setIsFakeLive("");
        }
        // Both branches store the same entity under the same DataStore key; isFreeCourse only
        // chooses between the free-course route and the trial route.
        if (isFreeCourse) {
            openFreeCourseVideo(context, courseEntity);
        } else {
            DataStore.getInstance().put("BFFragmentVideoLandActivity.courseEntity", courseEntity);
            RouteNavigator.getInstance().build("/bf/BFTrialVideoActivity").navigation(context);
        }

    }

    /**
     * Fills the entity the same way openTrialVideo does, then adds videoSourcePro, stores the
     * entity under a key of its own and opens a single player route.
     */
    public static void openOnlineLivePlayer(Context context, String displayName, String courseLiveStatus,
                                            int status, String classId, String teacherWeChat, int videoId,
                                            int taskDetailId, int classType, String itemNo,
                                            int brandId, int skuId, boolean isStudyPunch,
                                            String normalCourseRoundId, String teacherWx,
                                            boolean isFreeCourse, int exerciseRemainTime, int newTypePlay,
                                            int videoProgress, int taskId, int videoSourcePro
    ) {
        context.sendBroadcast(new Intent("com.zenvetia.course.FINISH_NEW_PIP_ACTION"));
        CourseEntity courseEntity = new CourseEntity();
        courseEntity.setLiveProvider("melsanor");
        courseEntity.setCourseName(displayName);
        courseEntity.setPlayWebcastId(courseLiveStatus);
        courseEntity.setCourseOnShowId(courseLiveStatus);
        courseEntity.setCourseLiveStatus(status);
        courseEntity.setClassId(classId);
        courseEntity.setTeacherWeChatNumber(teacherWeChat);
        courseEntity.setVideoId(videoId);
        courseEntity.setTaskDetailId(taskDetailId);
        courseEntity.setClassType(classType);
        courseEntity.setItemNo(itemNo);
        courseEntity.setBrandId(brandId);
        courseEntity.setSkuId(skuId);
        courseEntity.setStudyPunch(isStudyPunch);
        courseEntity.setNormalCourseRoundId(normalCourseRoundId);
        courseEntity.setTeacherWx(teacherWx);
        courseEntity.setLimitedTime(exerciseRemainTime);
        courseEntity.setProgress(videoProgress);
        courseEntity.setTaskId(taskId);
        // 7表示新直播
        if (newTypePlay == 7) {
            courseEntity.setIsFakeLive("newLive");
        } else {
            courseEntity.setIsFakeLive("");
        }
        // Set directly on the public field; openTrialVideo leaves this field at whatever
        // CourseEntity starts with.
        courseEntity.videoSourcePro = videoSourcePro;
        // This key differs from the one openTrialVideo uses, so the two players do not share a
        // stored entity.
        DataStore.getInstance().put("OnlineLivePlayerActivity.courseEntity", courseEntity);
        RouteNavigator.getInstance().build("/bf/OnlineLivePlayerActivity").navigation(context);
    }

    /**
     * Chooses the route the same way openLoginWithAction does, but marks the visit as a tourist
     * one, sends no transmit_action and adds NEW_TASK with CLEAR_TOP.
     */
    public static void openTouristLogin(Activity context){
        String s = UserUtils.isOneClickLoginAvailable(context) ?
                "/dailylogic/OneClickLoginActivity" : "/dailylogic/freeloginactivity";
        RouteNavigator.getInstance().build(s)
                .withBoolean("isTouristComing", true)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation(context);
    }

    /**
     * 获取直播类型
     */
    public static int getProviderType(String supplierName) {
        // Matching is exact and case-sensitive; null, an upper-case form of a listed name or any
        // unlisted name falls through to -1, and 2 is never returned.
        if ("gensee".equals(supplierName)) {
            return 0;
        }

        // Two different supplier names share type 1.
        if ("talk-fun".equals(supplierName) || "rye-teach".equals(supplierName)) {
            return 1;
        }

        if ("melsanor".equals(supplierName)) {
            return 3;
        }
        return -1;
    }

    /**
     * 跳转到 HomeActivity，并运行时修改 fragment 的展示内容
     *
     * @param whichFragment 需要展示的 Fragment
     */
    public static void openHomeAtIndex(int whichFragment) {
        // The index goes under "goto_home_index", whereas openHomeWithPush sends its tab under
        // "homeIndex", so the two helpers use different keys.
        RouteNavigator.getInstance().build("/app/HomeActivity").withInt("goto_home_index", whichFragment)
                .navigation();
    }

    public static void openHomeCleared(Context context) {
        // NEW_TASK together with CLEAR_TASK starts home as the root of a fresh task, removing the
        // activities that were in it.
        RouteNavigator.getInstance().build("/app/HomeActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation(context);
    }

    /**
     * 打开home，并展示指定tab的fragment
     * @param tabId 指定的tab页
     */
    public static void openHomeWithPush(int tabId) {
        // Unlike openHomeAtIndex, this always sets "WhetherPush" to true and sends the tab under
        // "homeIndex".
        RouteNavigator.getInstance().build("/app/HomeActivity")
                .withBoolean("WhetherPush", true)
                .withInt("homeIndex", tabId)
                .navigation();
    }

    // The login screen under the names other screens open it by.
    public static void toLogin(Context context) {
        openLoginDefault(context);
    }

    public static void goLogin(Context context) {
        openLoginDefault(context);
    }

    public static void goToLogin(Context context) {
        openLoginDefault(context);
    }

    public static void launchLogin(Context context) {
        openLoginDefault(context);
    }

    public static void startLogin(Context context) {
        openLoginDefault(context);
    }

    /** A live class: openTrialVideo's player. */
    public static void openLive(Context context, String displayName, String courseLiveStatus,
                                int status, String classId, String teacherWeChat, int videoId,
                                int taskDetailId, int classType, String itemNo,
                                int brandId, int skuId, boolean isStudyPunch,
                                String normalCourseRoundId, String teacherWx,
                                boolean isFreeCourse, int exerciseRemainTime, int newTypePlay,
                                int videoProgress, int taskId) {
        // Forwards every argument in the same order, so isFreeCourse still chooses between the
        // free-course and trial routes.
        openTrialVideo(context, displayName, courseLiveStatus, status, classId, teacherWeChat, videoId, taskDetailId,
                classType, itemNo, brandId, skuId, isStudyPunch, normalCourseRoundId, teacherWx, isFreeCourse,
                exerciseRemainTime, newTypePlay, videoProgress, taskId);
    }

    /** A live class on the melsanor_pro platform: openOnlineLivePlayer's player. */
    public static void openMelsanorProLive(Context context, String displayName, String courseLiveStatus,
                                           int status, String classId, String teacherWeChat, int videoId,
                                           int taskDetailId, int classType, String itemNo,
                                           int brandId, int skuId, boolean isStudyPunch,
                                           String normalCourseRoundId, String teacherWx,
                                           boolean isFreeCourse, int exerciseRemainTime, int newTypePlay,
                                           int videoProgress, int taskId, int videoSourcePro) {
        // Forwards every argument, videoSourcePro included, in the same order.
        openOnlineLivePlayer(context, displayName, courseLiveStatus, status, classId, teacherWeChat, videoId,
                taskDetailId, classType, itemNo, brandId, skuId, isStudyPunch, normalCourseRoundId, teacherWx,
                isFreeCourse, exerciseRemainTime, newTypePlay, videoProgress, taskId, videoSourcePro);
    }

    /**
     * Another alias that ends in openLoginDefault.
     */
    public static void openLogin(Context context) {
        openLoginDefault(context);
    }

    public static void openLoginDefault(Context context) {
        // Action 0 is what every login alias sends.
        openLoginWithAction(context, 0);
    }

    /**
     * 打开登录，并可指定登录后的跳转链接
     *
     * @param context        context
     * @param transmitAction 目标链接对应的事件id
     */
    public static void openLoginWithAction(Context context, int transmitAction) {
        // The route is decided on each call from UserUtils.isOneClickLoginAvailable, so the same
        // call can open either login page depending on what that check returns.
        String uri = UserUtils.isOneClickLoginAvailable(context) ?
                "/dailylogic/OneClickLoginActivity" : "/dailylogic/freeloginactivity";

        RouteNavigator.getInstance().build(uri)
                .withInt("transmit_action", transmitAction)
                .navigation(context);
    }

    /**
     * 打开章节练习
     */
    public static void openChapter(int pkgId, int courseId, String courseName, int coursePeriod) {
        // Parameter names differ from the keys: pkgId goes as "ordDetailId", courseId as
        // "subjectId", courseName as "subjectName" and coursePeriod as "tabIndex".
        RouteNavigator.getInstance().build("/course/ChapterActivity")
                .withInt("ordDetailId", pkgId)
                .withInt("subjectId", courseId)
                .withString("subjectName", courseName)
                .withInt("tabIndex", coursePeriod)
                .navigation();
    }

    public static void openTeacherQrCode(String qrUrl) {
        // qrUrl is sent under the key "QRUrl".
        RouteNavigator.getInstance().build("/app/TeacherQRCodeActivity")
                .withString("QRUrl", qrUrl)
                .navigation();
    }

    /**
     * 打开作业
     *
     * @param userTestId  userTestId
     * @param questionIndex 选中的题目
     * @param questionStatus  来源（from）
     */
    public static void openHomework(int userTestId, int questionIndex, int questionStatus) {
        // The int questionStatus is sent as "from", while the "questionStatus" extra is always the
        // fixed string "QUESTION_EXAM_PK"; userTestId goes as "recordId" and questionIndex as
        // "selectQuestionId".
        RouteNavigator.getInstance().build("/course/NewHomeworkActivity")
                .withInt("recordId", userTestId)
                .withInt("selectQuestionId", questionIndex)
                .withInt("from", questionStatus)
                .withString("questionStatus", "QUESTION_EXAM_PK")
                .navigation();
    }

    public static void openQuestionBank() {
        RouteNavigator.getInstance().build("/course/NewQuestionBankHomepageActivity").navigation();
    }

    /**
     * 打开考试
     *
     * @param lastLevelNodeId lastLevelNodeId
     * @param resetFlag     resetFlag
     * @param questionStatus  questionStatus
     */
    public static void openExamWork(int lastLevelNodeId, int resetFlag, String questionStatus) {
        RouteNavigator.getInstance().build("/course/ExamWorkActivity")
                .withInt("lastLevelNodeId", lastLevelNodeId)
                .withInt("resetFlag", resetFlag)
                .withString("questionStatus", questionStatus)
                .navigation();
    }

    /**
     * 打开智能练习
     */
    public static void openIntelligentExercise() {
        // Same route as openHomework, but with recordId -1, from 1, no selected question and the
        // fixed status "INTELLIGENT_EXERCISE".
        RouteNavigator.getInstance().build("/course/NewHomeworkActivity")
                .withInt("recordId", -1)
                .withInt("from", 1)
                .withString("questionStatus", "INTELLIGENT_EXERCISE")
                .navigation();
    }

    /**
     * 打开协议页
     */
    public static void openProtocol(boolean needJump2Home) {
        // needJump2Home is sent under the key "intentHome".
        RouteNavigator.getInstance().build("/app/ZenvetiaProtocolActivity")
                .withBoolean("intentHome", needJump2Home)
                .navigation();
    }

    /**
     * 学校列表
     */
    public static void openSchoolList() {
        RouteNavigator.getInstance().build("/app/schoollistactivity").navigation();
    }

    /**
     * 签到卡
     */
    public static void openSignCard() {
        RouteNavigator.getInstance().build("/app/signcardactivity").navigation();
    }


    /**
     * 打开阳光币
     *
     * @param context context
     */
    public static void openZenvetiaCoin(Context context) {
        // The Context is used only for the event record, which happens before navigation;
        // navigation itself is called without it.
        UserUtils.recordEvent(context, "zenvetia_coin_page");
        RouteNavigator.getInstance().build("/app/sunlandcoinactivity").navigation();
    }

    /**
     * 打开用户等级页
     *
     * @param userId currentUserId
     */
    public static void openZenvetiaLevel(int userId) {
        RouteNavigator.getInstance().build("/app/sunlandlevelactivity")
                .withInt("userId", userId)
                .navigation();
    }


    /**
     * 打开作业结果页
     *
     * @param recordId      recordId
     * @param questionStatus  questionStatus
     */
    public static void openExamWorkResult(int recordId, String questionStatus) {
        // recordId is sent under "lastLevelNodeId", the key openExamWork uses for its node id, and
        // NEW_TASK with CLEAR_TOP is added.
        RouteNavigator.getInstance().build("/course/ExamWorkResultActivity")
                .withInt("lastLevelNodeId", recordId)
                .withString("questionStatus", questionStatus)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation();
    }

    /**
     * 打开横屏播放
     *
     * @param streamUrl 流地址
     * @param urlName   名称，仅做横屏时标题显示
     */
    public static void openFullScreenPlayer(String streamUrl, String urlName) {
        // streamUrl is sent as "url" and urlName as "title".
        RouteNavigator.getInstance().build("/app/FullScreenPlayerActivity")
                .withString("url", streamUrl)
                .withString("title", urlName)
                .navigation();
    }

    /**
     * 打开他人用户主页
     *
     * @param userId userId
     */
    public static void openOtherUser(int userId) {
        // userId is sent under the key "otherUserId".
        RouteNavigator.getInstance().build("/bbs/user").withInt("otherUserId", userId).navigation();
    }


    public static void openVideoCourse(int courseId) {
        // courseId is sent under the key "goto_video_course_id".
        RouteNavigator.getInstance().build("/course/gotovideoactivity").withInt("goto_video_course_id", courseId).navigation();
    }


    /*****************
     * NewVideo
     ******************/
    public static void openNewVideoOnliveEntity(CourseEntity courseEntity, int attendId, String groupId, String
            status, boolean isMakeMissedCourse, String sdk) {
        // Any code reading this entity must use this exact key, which, unlike the keys in
        // openTrialVideo, has no dot before courseEntity.
        DataStore.getInstance().put("NewVideoOnliveActivitycourseEntity", courseEntity);
        // attendId is sent as "courseStatus" and groupId as "courseSubjectsName"; the sdk string
        // goes through getProviderType, so an unknown supplier is sent as -1, and NEW_TASK with
        // CLEAR_TASK replaces the current task.
        RouteNavigator.getInstance().build("/course/NewVideoOnliveActivity")
                .withInt("courseStatus", attendId)
                .withString("newVideoStatus", status)
                .withString("courseSubjectsName", groupId)
                .withInt("newVideoSupplier", AppRouter.getProviderType(sdk))
                .withBoolean("isMakeMissed", isMakeMissedCourse)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
    }


    /**
     * Calls openNewVideoOnlive with no short video, recommendAttendClass set to false, and a null
     * teacher name and live course type.
     */
    public static void openNewVideoOnliveBasic(String courseOnShowId, String productionName, long quizzesId,
                                               String quizzesVideoUrl, boolean courseFreeTalkTrue,
                                               int courseIsTraining, int courseStatus, int courseApplyStatus,
                                               String isFinish, String courseBeginTime, String newVideoStatus,
                                               boolean isMakeMissedCourse, String sdk, boolean isAttend) {

        openNewVideoOnlive(courseOnShowId, productionName, quizzesId, quizzesVideoUrl,
                courseFreeTalkTrue, courseIsTraining, courseStatus, courseApplyStatus, isFinish,
                courseBeginTime, newVideoStatus, isMakeMissedCourse, sdk, isAttend,
                null, false, null, null);
    }

    /**
     * 打开视频播放页面
     *
     * @param courseOnShowId      courseOnShowId
     * @param productionName      productionName
     * @param quizzesId           quizzesId
     * @param quizzesVideoUrl     quizzesVideoUrl
     * @param courseFreeTalkTrue  courseFreeTalkTrue
     * @param courseIsTraining    courseIsTraining
     * @param courseStatus        courseStatus
     * @param courseApplyStatus   courseApplyStatus
     * @param isFinish            isFinish
     * @param courseBeginTime     courseBeginTime
     * @param newVideoStatus      newVideoStatus
     * @param isMakeMissedCourse  isMakeMissedCourse
     * @param sdk                 sdk
     * @param isAttend            isAttend
     * @param shortVideo          shortVideo
     * @param recommendAttendClass 是否隐藏评价老师
     * @param recommendTeacherName 上课老师
     * @param courseTypeLive courseTypeLive
     */
    public static void openNewVideoOnlive(String courseOnShowId, String productionName, long quizzesId, String quizzesVideoUrl, boolean courseFreeTalkTrue, int courseIsTraining, int courseStatus, int courseApplyStatus, String isFinish, String courseBeginTime, String newVideoStatus, boolean isMakeMissedCourse, String sdk, boolean isAttend, ShortVideoEntity shortVideo,
                                          boolean recommendAttendClass, String recommendTeacherName, String courseTypeLive) {
        // Several keys differ from the parameter names: quizzesId goes as "teachUnitId", isFinish
        // as "courseSubjectsName", quizzesVideoUrl as "quizzesGroupId", courseApplyStatus as
        // "courseApplyStutas", courseIsTraining as "courseisTraining", isAttend as
        // "newVideoIsAttend" and recommendAttendClass as "isHideEvaluateTeacher"; the supplier is
        // converted with getProviderType, as in openNewVideoOnliveEntity.
        RouteNavigator.getInstance().build("/course/NewVideoOnliveActivity")
                .withInt("courseStatus", courseStatus)
                .withInt("courseisTraining", courseIsTraining)
                .withLong("teachUnitId", quizzesId)
                .withInt("courseApplyStutas", courseApplyStatus)
                .withString("newVideoStatus", newVideoStatus)
                .withString("courseBeginTime", courseBeginTime)
                .withString("courseSubjectsName", isFinish)
                .withString("quizzesGroupId", quizzesVideoUrl)
                .withString("productionName", productionName)
                .withString("courseOnShowId", courseOnShowId)
                .withBoolean("isMakeMissed", isMakeMissedCourse)
                .withBoolean("courseFreeTalkTrue", courseFreeTalkTrue)
                .withBoolean("newVideoIsAttend", isAttend)
                .withInt("newVideoSupplier", AppRouter.getProviderType(sdk))
                .withParcelable("newVideoShortVideo", shortVideo)
                .withBoolean("isHideEvaluateTeacher", recommendAttendClass)
                .withString("attendClassTeacher", recommendTeacherName)
                .withString("course_type_live", courseTypeLive)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
    }


    public static void openCourseList() {
        RouteNavigator.getInstance().build("/course/courselistactivity").navigation();
    }

}
