/*
 * Holds a fixed table of named int values and nothing else. Each field is a public static final
 * int set from a literal, so it is a compile-time constant that javac copies into every class that
 * reads it, and a changed value only reaches callers that are rebuilt. The entries are listed in
 * the sort order of their names, and the values rise strictly along that order.
 */
package app.course.res;

/**
 * The class has only constant fields, so reading one needs no instance and no set-up order.
 * Because the fields are constant variables, they can also serve as switch case labels. The values
 * here run from 2131558547 to 2131559618, a range that overlaps neither of the other two tables in
 * this package.
 */
public final class LayoutIds {
    public static final int activity_new_video_promote = 2131558547;
    public static final int activity_test_gift = 2131558590;
    public static final int barrage_item_normal = 2131558671;
    public static final int dialog_advance_payment_sucess = 2131558824;
    public static final int dialog_course_and_coupon = 2131558840;
    public static final int dialog_course_detail = 2131558842;
    public static final int dialog_invitation_finish_test = 2131558875;
    public static final int dialog_point_video_position = 2131558897;
    public static final int dialog_user_info = 2131558913;
    public static final int dialog_video_evaluation = 2131558915;
    public static final int dialog_video_gift = 2131558916;
    public static final int footer_postlist = 2131558933;
    public static final int fragment_download_course = 2131558958;
    public static final int fragment_point_video_position = 2131558998;
    public static final int fragment_promote_item = 2131559000;
    public static final int fragment_promote_layout = 2131559001;
    public static final int item_dialog_quizzes_p = 2131559134;
    public static final int item_fv_other_video_card = 2131559159;
    public static final int item_fv_play_video_card = 2131559160;
    public static final int item_gift = 2131559161;
    public static final int item_point_video_position = 2131559236;
    public static final int item_video_evaluation = 2131559273;
    public static final int layout_course_downloading = 2131559291;
    public static final int layout_course_goods_item = 2131559292;
    public static final int layout_download_course_item = 2131559295;
    public static final int layout_gift_show_item = 2131559298;
    public static final int layout_item_my_download = 2131559299;
    public static final int layout_item_my_downloading_item = 2131559300;
    /**
     * layout_my_downling (2131559303), layout_my_download (2131559304) and layout_my_downloading
     * (2131559305) are separate entries whose names differ only slightly, so picking the wrong one
     * still compiles and silently yields a different value.
     */
    public static final int layout_my_downling = 2131559303;
    public static final int layout_my_download = 2131559304;
    public static final int layout_my_downloading = 2131559305;
    public static final int layout_tab_download_course = 2131559319;
    public static final int layout_video_coupon_item = 2131559321;
    public static final int new_video_land_chat_adapter = 2131559448;
    /**
     * new_viewstub_point_video_float (2131559449) and viewstub_point_video_float (2131559618) are
     * distinct values despite the shared suffix.
     */
    public static final int new_viewstub_point_video_float = 2131559449;
    public static final int video_dialog_title = 2131559598;
    public static final int video_feedback_content_dialog = 2131559599;
    public static final int video_feedback_options_item = 2131559600;
    public static final int video_feedback_p_dialog = 2131559601;
    public static final int video_more_dialog_land = 2131559603;
    public static final int video_more_dialog_vertical = 2131559604;
    public static final int video_quizzes_l_dialog = 2131559605;
    public static final int video_quizzes_p_dialog = 2131559606;
    public static final int video_quizzes_p_html_dialog = 2131559607;
    public static final int video_speed_l_dialog = 2131559608;
    public static final int video_speed_p_dialog = 2131559609;
    public static final int viewstub_point_video_float = 2131559618;
}
