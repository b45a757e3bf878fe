/*
 * String ids of the course screens are collected here as constants under their resource names.
 * Each id comes from one of two sources: app.course.res.StringIds or this module's R.string. Code
 * reads the id here and resolves it through a Context or Resources like any string id. The class
 * has no methods or state; each field is set when the class is initialised and holds whatever its
 * source field held then.
 */
package com.zenvetia.course;

/**
 * String ids of the course screens, each taking its committed number from the id class that holds
 * it.
 */
public final class CourseStrings {
    /**
     * The first ten fields come from app.course.res.StringIds.
     */
    public static final int free_learn_danmaku_content = app.course.res.StringIds.free_learn_danmaku_content;
    public static final int free_course_teacher_and_time = app.course.res.StringIds.free_course_teacher_and_time;
    public static final int course_goods_pay_quick_click_tips = app.course.res.StringIds.course_goods_pay_quick_click_tips;
    public static final int get_course_detail_failed = app.course.res.StringIds.get_course_detail_failed;
    public static final int course_detail_pay_again = app.course.res.StringIds.course_detail_pay_again;
    public static final int live_goods_deposit = app.course.res.StringIds.live_goods_deposit;
    public static final int live_goods_deposit1 = app.course.res.StringIds.live_goods_deposit1;
    public static final int mistake_content_question_num = app.course.res.StringIds.mistake_content_question_num;
    public static final int mistake_content_no_error = app.course.res.StringIds.mistake_content_no_error;
    public static final int mistake_content_no_fav = app.course.res.StringIds.mistake_content_no_fav;
    /**
     * chapter_empty_tips through all_subject_freezed_tips come from R.string instead; a name
     * defined in neither source fails the build.
     */
    public static final int chapter_empty_tips = R.string.chapter_empty_tips;
    public static final int no_network_tips = R.string.no_network_tips;
    public static final int chapter_no_net_tips = R.string.chapter_no_net_tips;
    public static final int exam_empty_tips = R.string.exam_empty_tips;
    public static final int chapter_title_name = R.string.chapter_title_name;
    public static final int chapter_no_data_tips = R.string.chapter_no_data_tips;
    public static final int all_subject_freezed_tips = R.string.all_subject_freezed_tips;
    /**
     * Back to StringIds for the two progress texts.
     */
    public static final int questionlib_progress = app.course.res.StringIds.questionlib_progress;
    public static final int teacher_progress = app.course.res.StringIds.teacher_progress;
    /**
     * The eighteen brow_ fields all come from R.string and are kept together in one run.
     */
    public static final int brow_nh_cn = R.string.brow_nh_cn;
    public static final int brow_zj_cn = R.string.brow_zj_cn;
    public static final int brow_gx_cn = R.string.brow_gx_cn;
    public static final int brow_sx_cn = R.string.brow_sx_cn;
    public static final int brow_fn_cn = R.string.brow_fn_cn;
    public static final int brow_wl_cn = R.string.brow_wl_cn;
    public static final int brow_lh_cn = R.string.brow_lh_cn;
    public static final int brow_yw_cn = R.string.brow_yw_cn;
    public static final int brow_bs_cn = R.string.brow_bs_cn;
    public static final int brow_xh_cn = R.string.brow_xh_cn;
    public static final int brow_dx_cn = R.string.brow_dx_cn;
    public static final int brow_lw_cn = R.string.brow_lw_cn;
    public static final int brow_tkl_cn = R.string.brow_tkl_cn;
    public static final int brow_tml_cn = R.string.brow_tml_cn;
    public static final int brow_zt_cn = R.string.brow_zt_cn;
    public static final int brow_fd_cn = R.string.brow_fd_cn;
    public static final int brow_gz_cn = R.string.brow_gz_cn;
    public static final int brow_zdsk_cn = R.string.brow_zdsk_cn;
    /**
     * The four question-type names come from StringIds; question_type_signle_choice must keep the
     * spelling of its source field, or the reference no longer resolves.
     */
    public static final int question_type_many_to_many = app.course.res.StringIds.question_type_many_to_many;
    public static final int question_type_signle_choice = app.course.res.StringIds.question_type_signle_choice;
    public static final int question_type_multi_choice = app.course.res.StringIds.question_type_multi_choice;
    public static final int question_type_judge_choice = app.course.res.StringIds.question_type_judge_choice;
    /**
     * The only R.string entry after the brow_ run; the last field comes from StringIds again.
     */
    public static final int recent_watch_select_all_cancel = R.string.recent_watch_select_all_cancel;
    public static final int homepage_vip_courses = app.course.res.StringIds.homepage_vip_courses;
}
