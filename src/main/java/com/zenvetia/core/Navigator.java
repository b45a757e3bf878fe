package com.zenvetia.core;

import com.zenvetia.core.net.ApiHost;

import app.resources3.AppRouter;

/** The course pages' openers: a live room, and a course's share page. */
public final class Navigator {

    private Navigator() {
    }

    /** Opens the live page as AppRouter.openNewVideoOnliveBasic does, with the same arguments in order. */
    public static void toLiveRoom(String courseOnShowId, String productionName, long quizzesId, String quizzesVideoUrl,
                                  boolean courseFreeTalkTrue, int courseIsTraining, int courseStatus,
                                  int courseApplyStatus, String isFinish, String courseBeginTime,
                                  String newVideoStatus, boolean isMakeMissedCourse, String sdk, boolean isAttend) {
        AppRouter.openNewVideoOnliveBasic(courseOnShowId, productionName, quizzesId, quizzesVideoUrl,
                courseFreeTalkTrue, courseIsTraining, courseStatus, courseApplyStatus, isFinish, courseBeginTime,
                newVideoStatus, isMakeMissedCourse, sdk, isAttend);
    }

    /** Opens the course's detail page on the web with its share button shown. */
    public static void toCourseShare(int courseId) {
        AppRouter.openWebPageWithOptions(ApiHost.getFreeCourseDetailUrl() + "?courseId=" + courseId, false, "", true);
    }
}
