package com.zenvetia.course.util;

import android.app.Activity;

import com.zenvetia.course.CourseStyles;
import com.zenvetia.course.ui.vip.ExpiredCourseDialog;

/**
 * The notice for a lesson past its service period, whose course has moved to the quality-course
 * platform.
 */
public final class CourseExpiredHelper {

    private CourseExpiredHelper() {
    }

    public static void showExpiredDialog(Activity activity, String lessonName, String courseId) {
        new ExpiredCourseDialog(activity, CourseStyles.shareDialogTheme,
                "您购买的" + lessonName + "已过服务期，课程已移至【精品课】平台，点击前往观看", courseId, false).show();
    }
}
