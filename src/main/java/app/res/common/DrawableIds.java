/*
 * Named int constants whose values ascend in declaration order, from about_us_update_btn at
 * 2131230806 to white_top_radius_20 at 2131233536. Each is a compile-time constant copied into the
 * code that uses it, so changing a value requires recompiling those callers.
 */
package app.res.common;

public final class DrawableIds {

    public static final int about_us_update_btn = 2131230806;

    public static final int actionbar_button_back = 2131230810;

    public static final int add_picture_frame_selected_bg = 2131231008;

    public static final int app_online_preonline = 2131231035;

    public static final int app_online_test = 2131231036;

    public static final int avatar_square = 2131231058;

    public static final int back_black = 2131231062;

    public static final int banner_placeholder = 2131231066;

    public static final int base_opt_dialog_closed = 2131231068;

    /**
     * The three crop_image_menu_ entries are consecutive, 2131231516 to 2131231518.
     */
    public static final int crop_image_menu_flip = 2131231516;

    public static final int crop_image_menu_rotate_left = 2131231517;

    public static final int crop_image_menu_rotate_right = 2131231518;

    /**
     * custom_loading_01 to custom_loading_03 take the consecutive values 2131231521 to 2131231523,
     * so their values follow the order of their numeric suffixes.
     */
    public static final int custom_loading_01 = 2131231521;

    public static final int custom_loading_02 = 2131231522;

    public static final int custom_loading_03 = 2131231523;

    /**
     * The five dialog_advertise_add_teacher_wx_ entries are consecutive, 2131231566 to 2131231570,
     * and the three dialog_base_ entries follow directly at 2131231571 to 2131231573.
     */
    public static final int dialog_advertise_add_teacher_wx_bcg = 2131231566;

    public static final int dialog_advertise_add_teacher_wx_bcg_qr = 2131231567;

    public static final int dialog_advertise_add_teacher_wx_icon_button = 2131231568;

    public static final int dialog_advertise_add_teacher_wx_icon_close = 2131231569;

    public static final int dialog_advertise_add_teacher_wx_icon_top = 2131231570;

    public static final int dialog_base_alert_close = 2131231571;

    public static final int dialog_base_cancel_bg = 2131231572;

    public static final int dialog_base_submit_bg = 2131231573;

    public static final int dialog_common_bg = 2131231584;

    /**
     * The three dialog_common_share_channel_choice_ entries are consecutive, 2131231586 to
     * 2131231588.
     */
    public static final int dialog_common_share_channel_choice_bcg = 2131231586;

    public static final int dialog_common_share_channel_choice_icon_timeline = 2131231587;

    public static final int dialog_common_share_channel_choice_icon_wechat = 2131231588;

    public static final int dialog_downloading_apk_bcg = 2131231599;

    public static final int dialog_downloading_apk_drawable_progress = 2131231600;

    public static final int dialog_loading_background = 2131231640;

    public static final int dialog_menu_select_bcg = 2131231652;

    /**
     * The seven dialog_painting_gift_course_ entries span the consecutive values 2131231662 to
     * 2131231668.
     */
    public static final int dialog_painting_gift_course_bcg = 2131231662;

    public static final int dialog_painting_gift_course_bcg_button = 2131231663;

    public static final int dialog_painting_gift_course_bcg_course = 2131231664;

    public static final int dialog_painting_gift_course_icon_1 = 2131231665;

    public static final int dialog_painting_gift_course_icon_2 = 2131231666;

    public static final int dialog_painting_gift_course_icon_close = 2131231667;

    public static final int dialog_painting_gift_course_icon_head = 2131231668;

    /**
     * Each home_tab_ name ending in _normal is one less than its _select partner, for example
     * home_tab_sfound_normal 2131232010 and home_tab_sfound_select 2131232011.
     */
    public static final int home_tab_sfound_normal = 2131232010;

    public static final int home_tab_sfound_select = 2131232011;

    public static final int home_tab_smine_normal = 2131232012;

    public static final int home_tab_smine_select = 2131232013;

    public static final int home_tab_station_normal = 2131232014;

    public static final int home_tab_station_select = 2131232015;

    public static final int icon_placeholder = 2131232177;

    public static final int im_chat_vip_label_bg = 2131232201;

    public static final int im_no_disturbing = 2131232209;

    public static final int im_red_disturb = 2131232210;

    public static final int learn_tab_selected_bg = 2131232572;

    public static final int line_ff9336_14 = 2131232596;

    public static final int live_play_bottom_dialog_bg = 2131232609;

    public static final int live_play_dialog_close = 2131232611;

    public static final int live_play_share_timeline = 2131232614;

    public static final int live_play_share_wx = 2131232615;

    public static final int loading_animation_header = 2131232623;

    public static final int logo_activity_launching_bac = 2131232647;

    /**
     * Each main_tab_ base name is one less than its _select variant; main_tab_address_book is
     * 2131232659 and main_tab_address_book_select 2131232660, and 2131232661 is not used in this
     * class.
     */
    public static final int main_tab_address_book = 2131232659;

    public static final int main_tab_address_book_select = 2131232660;

    public static final int main_tab_category = 2131232662;

    public static final int main_tab_category_select = 2131232663;

    public static final int main_tab_found = 2131232664;

    public static final int main_tab_found_select = 2131232665;

    public static final int main_tab_home = 2131232666;

    public static final int main_tab_home_select = 2131232667;

    public static final int main_tab_learn = 2131232668;

    public static final int main_tab_learn_select = 2131232669;

    public static final int main_tab_mall = 2131232670;

    public static final int main_tab_mall_select = 2131232671;

    public static final int main_tab_mine = 2131232672;

    public static final int main_tab_mine_select = 2131232673;

    public static final int main_tab_quality = 2131232674;

    public static final int main_tab_quality_select = 2131232675;

    public static final int main_tab_quiz = 2131232676;

    public static final int main_tab_quiz_select = 2131232677;

    /**
     * market_dialog_top_pic and the two market_guide_ entries are consecutive, 2131232695 to
     * 2131232697.
     */
    public static final int market_dialog_top_pic = 2131232695;

    public static final int market_guide_button_bg = 2131232696;

    public static final int market_guide_dialog_close = 2131232697;

    public static final int mine_avatar_default = 2131232743;

    public static final int new_toast_bg = 2131232838;

    public static final int photo_preview_del = 2131232967;

    public static final int post_share_contact_ic = 2131233009;

    public static final int post_share_weixin_ic = 2131233012;

    public static final int post_share_weixin_timeline_ic = 2131233013;

    public static final int public_class_tab_selected_bg = 2131233040;

    public static final int public_class_tab_unselected_bg = 2131233041;

    public static final int shape_15_corner_005df1 = 2131233144;

    public static final int shape_home_ko_circle_indicator = 2131233159;

    public static final int share_default_icon = 2131233169;

    public static final int sign_dialog_arrow_ic = 2131233188;

    /**
     * The signin_ and signup_ entries from signin_dialog_gold_ic through
     * signup_unlock_dialog_title_ic run consecutively from 2131233189 to 2131233196, right after
     * sign_dialog_arrow_ic at 2131233188.
     */
    public static final int signin_dialog_gold_ic = 2131233189;

    public static final int signin_unlock_dialog_bg = 2131233190;

    public static final int signin_unlock_dialog_cancel_bg = 2131233191;

    public static final int signin_unlock_dialog_cancel_red_bg = 2131233192;

    public static final int signin_unlock_dialog_confirm_bg = 2131233193;

    public static final int signup_unlock_dialog_closed_ic = 2131233194;

    public static final int signup_unlock_dialog_gold_ic = 2131233195;

    public static final int signup_unlock_dialog_title_ic = 2131233196;

    public static final int station_avatar_default = 2131233206;

    /**
     * zenvetia_empty_pic and zenvetia_no_network_pic are adjacent, 2131233214 and 2131233215.
     */
    public static final int zenvetia_empty_pic = 2131233214;

    public static final int zenvetia_no_network_pic = 2131233215;

    /**
     * At 2131233326 this continues the ascending values but restarts the alphabetical order of the
     * names, so a search that assumes one alphabetical run misses this and the eight entries after
     * it.
     */
    public static final int toast_station_bg = 2131233326;

    /**
     * update_btn_bg and update_close are consecutive, 2131233389 and 2131233390.
     */
    public static final int update_btn_bg = 2131233389;

    public static final int update_close = 2131233390;

    public static final int version_update_header_pic = 2131233407;

    public static final int voicd_and_muse_tab_line_bg = 2131233511;

    /**
     * The four white_ entries are not consecutive: 2131233522, 2131233531, 2131233534 and
     * 2131233536 leave gaps, and white_radius_20 precedes white_radius_8 although 8 is smaller
     * than 20.
     */
    public static final int white_10_radius = 2131233522;

    public static final int white_radius_20 = 2131233531;

    public static final int white_radius_8 = 2131233534;

    public static final int white_top_radius_20 = 2131233536;
}
