package com.zenvetia.course;

/**
 * String ids of the course screens, each taking its committed number from the id class that holds
 * it.
 */
public final class CourseStrings {
    public static final int free_learn_danmaku_content = app.course.res.StringIds.free_learn_danmaku_content;
    public static final int free_course_teacher_and_time = app.course.res.StringIds.free_course_teacher_and_time;
    public static final int mistake_content_question_num = app.course.res.StringIds.mistake_content_question_num;
    public static final int mistake_content_no_error = app.course.res.StringIds.mistake_content_no_error;
    public static final int mistake_content_no_fav = app.course.res.StringIds.mistake_content_no_fav;
}
