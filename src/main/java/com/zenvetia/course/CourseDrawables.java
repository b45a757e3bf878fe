/*
 * Drawable ids from this module's R.drawable are copied into fields of the same names, so course
 * code refers to CourseDrawables rather than to R. Every field is a plain copy of one R.drawable
 * entry, and the class has no methods or state beyond these constants.
 */
package com.zenvetia.course;

/** Drawable ids of the course screens, under the names their code reads. */
public final class CourseDrawables {
    /**
     * A name missing from R.drawable fails the build here rather than at runtime.
     */
    public static final int back_black = R.drawable.back_black;
    public static final int exam_close_grey = R.drawable.exam_close_grey;
    public static final int exam_favorite = R.drawable.exam_favorite;
    public static final int exam_favorite_done = R.drawable.exam_favorite_done;
    public static final int exam_synthesise_question_image_sliding = R.drawable.exam_synthesise_question_image_sliding;
    public static final int exam_synthesise_question_image_sliding_down = R.drawable.exam_synthesise_question_image_sliding_down;
    public static final int exam_synthesise_question_image_sliding_up = R.drawable.exam_synthesise_question_image_sliding_up;
    public static final int report_detail_introduce = R.drawable.report_detail_introduce;
    public static final int zenvetia_empty_pic = R.drawable.zenvetia_empty_pic;
    public static final int zenvetia_frozen_pic = R.drawable.zenvetia_frozen_pic;
    public static final int zenvetia_has_problem_pic = R.drawable.zenvetia_has_problem_pic;
}
