/*
 * Holds int keys for drawable entries, one compile-time constant per field, that other code passes
 * wherever a drawable is looked up by number. Nothing is computed here: each value is a literal,
 * and the values rise strictly from the first field to the last, from 0x7F080056 up to 0x7F080AFE.
 * Because every field is a static final int with a constant initializer, javac copies the value
 * into each class that reads it. A changed value therefore reaches a caller only after that caller
 * is recompiled. The class keeps no state and needs no order of calls.
 */
package app.resources3;

/**
 * The class is final and declares only static constants, so it cannot be subclassed, and an
 * instance of it would carry no data; callers read the fields through the class name.
 */
public final class DrawableRes2 {
    /**
     * This is the smallest value in the class: 2131230806 minus 2130706432 is 524374, which is
     * 0x80056, so the key is 0x7F080056.
     */
    public static final int about_us_update_btn = 2131230806;
    /**
     * The two back-button keys are neighbours at 2131230810 and 2131230811, while
     * about_us_update_btn sits four below them, so values cannot be assumed to step by one from
     * field to field.
     */
    public static final int actionbar_button_back = 2131230810;
    public static final int actionbar_button_back_white = 2131230811;
    public static final int activity_launching_timer = 2131230831;
    public static final int activity_protocol_confirm_background_btns = 2131230888;
    public static final int activity_web_background_progressbar = 2131230924;
    public static final int ai_push_dialog_close = 2131231023;
    /**
     * app_online_preonline and app_online_test are adjacent (2131231035, 2131231036). Both are
     * plain ints, so code that tells them apart must compare against each constant by name; any
     * other int also compiles in their place.
     */
    public static final int app_online_preonline = 2131231035;
    public static final int app_online_test = 2131231036;
    public static final int avatar_square = 2131231058;
    public static final int back_black = 2131231062;
    public static final int back_white = 2131231063;
    public static final int base_close = 2131231067;
    public static final int bf_evaluation_teacher_item_bg = 2131231092;
    public static final int bg_operate_window = 2131231199;
    public static final int card_shadow_bg = 2131231310;
    public static final int choose_header_bg = 2131231362;
    public static final int choose_star = 2131231363;
    public static final int circle_fd8b28 = 2131231365;
    public static final int common_back_arrow = 2131231397;
    public static final int common_drawable_arrow = 2131231398;
    public static final int common_notlogin_background_btn_login = 2131231399;
    public static final int course_data_close_icon = 2131231468;
    public static final int course_data_dialog_bg = 2131231470;
    public static final int default_loading_pic = 2131231549;
    public static final int dialog_cancel_btn_ds_bg = 2131231575;
    public static final int dialog_common_bg = 2131231584;
    public static final int dialog_common_btn = 2131231585;
    public static final int dialog_loading_background = 2131231640;
    public static final int dialog_top_white_radius12_bg = 2131231709;
    /**
     * down_loading_done and down_loading_done_old differ by one (2131231726, 2131231727), but
     * down_loading_wait is 2131231730, three further on, so the three download keys do not form
     * one unbroken run.
     */
    public static final int down_loading_done = 2131231726;
    public static final int down_loading_done_old = 2131231727;
    public static final int down_loading_wait = 2131231730;
    public static final int f8f8f8_4_up = 2131231761;
    public static final int family_item_line = 2131231768;
    public static final int footer_loading_anim = 2131231802;
    public static final int fragment_gallery_background_down = 2131231813;
    public static final int fragment_gallery_drawable_error_grey = 2131231814;
    public static final int fragment_video_chatroom_background_message = 2131231863;
    public static final int fragment_video_chatroom_background_send = 2131231864;
    /**
     * The icon keys span 2131232143 to 2131232160 with holes between them (for example 2131232148
     * lies between icon_choose_study_go and icon_close_white), so no icon key can be reached from
     * another by adding a fixed step.
     */
    public static final int icon_all_replay = 2131232143;
    public static final int icon_choose_study_go = 2131232147;
    public static final int icon_close_white = 2131232149;
    public static final int icon_empty_list = 2131232157;
    public static final int icon_focus_replay = 2131232160;
    public static final int instalment_confirm_bg = 2131232273;
    public static final int item_download_done_notcheck1 = 2131232312;
    public static final int live_bottom_evaluation_bg = 2131232599;
    public static final int logo_activity_launching_bac = 2131232647;
    public static final int logo_drawable_placeholder_136_136 = 2131232648;
    public static final int middle_badge = 2131232732;
    public static final int new_exam_change_bg = 2131232834;
    public static final int new_toast_bg = 2131232838;
    public static final int new_video_point_loading = 2131232851;
    /**
     * node_study_item_circle and its _green form are adjacent (2131232854, 2131232855), as are
     * virtual_line_node_study and its _green form further down (2131233509, 2131233510). Deriving
     * a green key by adding one works for these two pairs only while both values stay as written.
     */
    public static final int node_study_item_circle = 2131232854;
    public static final int node_study_item_circle_green = 2131232855;
    /**
     * The nutrition_weekly keys run from 2131232911 to 2131232917 but skip 2131232915 between
     * item_bg and item_line, so a loop over that span would reach a value that no field in this
     * class names.
     */
    public static final int nutrition_weekly_arrow_down = 2131232911;
    public static final int nutrition_weekly_arrow_same = 2131232912;
    public static final int nutrition_weekly_arrow_up = 2131232913;
    public static final int nutrition_weekly_item_bg = 2131232914;
    public static final int nutrition_weekly_item_line = 2131232916;
    public static final int nutrition_weekly_share_title_bg = 2131232917;
    public static final int one_click_login_btn_bg = 2131232931;
    public static final int primary_badge = 2131233017;
    public static final int progress_dialog_bg = 2131233029;
    /**
     * The six question_guide keys form one unbroken run, 2131233064 to 2131233069, in name order.
     * The three type keys come out as high 2131233067, higher 2131233068 and middle 2131233069,
     * following letter order rather than any ranking.
     */
    public static final int question_guide_content_bg = 2131233064;
    public static final int question_guide_gradient_bg = 2131233065;
    public static final int question_guide_progress_outside_bg = 2131233066;
    public static final int question_guide_type_high = 2131233067;
    public static final int question_guide_type_higher = 2131233068;
    public static final int question_guide_type_middle = 2131233069;
    public static final int red_2_radius = 2131233091;
    public static final int schedule_calendar = 2131233103;
    public static final int senior_badge = 2131233134;
    public static final int shadow_bg = 2131233141;
    /**
     * The shape keys from 2131233144 to 2131233158 skip several values; for example 2131233147
     * falls between shape_20_corner_ff7767_stoke and shape_25_corner_ff7767. They cannot be
     * stepped through by adding one either.
     */
    public static final int shape_15_corner_005df1 = 2131233144;
    public static final int shape_20_corner_ff7767 = 2131233145;
    public static final int shape_20_corner_ff7767_stoke = 2131233146;
    public static final int shape_25_corner_ff7767 = 2131233148;
    public static final int shape_50_corner_cccccc_stoke = 2131233151;
    public static final int shape_50_corner_ff7767_stoke = 2131233152;
    public static final int shape_cornor_50dp_f8f8f8 = 2131233155;
    public static final int shape_cornor_50dp_ff7767 = 2131233156;
    public static final int shape_gradient_white_vertical = 2131233158;
    public static final int shape_home_ko_circle_indicator = 2131233159;
    public static final int show_more_btn_selector = 2131233187;
    /**
     * star_grey and star_red are adjacent (2131233202, 2131233203). The next key,
     * zenvetia_empty_pic, is eleven higher at 2131233214.
     */
    public static final int star_grey = 2131233202;
    public static final int star_red = 2131233203;
    /**
     * zenvetia_empty_pic and zenvetia_no_network_pic sort before the melsanor_emoji block because
     * '_' (0x5F) is below 's' in ASCII.
     */
    public static final int zenvetia_empty_pic = 2131233214;
    /**
     * This key, 2131233215, sits one below melsanor_emoji_1. A range test over the emoji block
     * must therefore start at 2131233216; a test that starts one lower would also accept this key.
     */
    public static final int zenvetia_no_network_pic = 2131233215;
    /**
     * melsanor_emoji_10 directly follows melsanor_emoji_1 (2131233216, 2131233217) because names
     * sort as text, not as numbers. melsanor_emoji_2 lands at 2131233223, after melsanor_emoji_15.
     * A key cannot be computed from the suffix: base + (n - 1) for n = 2 gives 2131233217, which
     * is melsanor_emoji_10.
     */
    public static final int melsanor_emoji_1 = 2131233216;
    public static final int melsanor_emoji_10 = 2131233217;
    public static final int melsanor_emoji_11 = 2131233218;
    public static final int melsanor_emoji_12 = 2131233219;
    public static final int melsanor_emoji_13 = 2131233220;
    public static final int melsanor_emoji_14 = 2131233221;
    public static final int melsanor_emoji_15 = 2131233222;
    public static final int melsanor_emoji_2 = 2131233223;
    public static final int melsanor_emoji_3 = 2131233224;
    public static final int melsanor_emoji_4 = 2131233225;
    public static final int melsanor_emoji_5 = 2131233226;
    public static final int melsanor_emoji_6 = 2131233227;
    public static final int melsanor_emoji_7 = 2131233228;
    public static final int melsanor_emoji_8 = 2131233229;
    /**
     * melsanor_emoji_9 closes the numbered run at 2131233230. The fifteen numbered keys (1, 10 to
     * 15, and 2 to 9) therefore fill 2131233216 to 2131233230 without a gap, since 2131233230 −
     * 2131233216 + 1 = 15.
     */
    public static final int melsanor_emoji_9 = 2131233230;
    /**
     * The named emoji continue straight on from melsanor_emoji_9 (2131233230 to 2131233231) and
     * run without gaps to melsanor_emoji_yeah at 2131233268. The 53 emoji keys therefore form one
     * block, 2131233216 to 2131233268. A range test over that block holds only while no other name
     * sorts inside it.
     */
    public static final int melsanor_emoji_angry = 2131233231;
    public static final int melsanor_emoji_awkward = 2131233232;
    public static final int melsanor_emoji_beauty = 2131233233;
    public static final int melsanor_emoji_blood = 2131233234;
    public static final int melsanor_emoji_cake = 2131233235;
    public static final int melsanor_emoji_celebrate = 2131233236;
    public static final int melsanor_emoji_coffee = 2131233237;
    public static final int melsanor_emoji_diamond = 2131233238;
    public static final int melsanor_emoji_donuts = 2131233239;
    public static final int melsanor_emoji_fist = 2131233240;
    public static final int melsanor_emoji_flower = 2131233241;
    public static final int melsanor_emoji_flowers = 2131233242;
    public static final int melsanor_emoji_frozen = 2131233243;
    public static final int melsanor_emoji_gold = 2131233244;
    public static final int melsanor_emoji_goodteacher = 2131233245;
    public static final int melsanor_emoji_great = 2131233246;
    public static final int melsanor_emoji_grimace = 2131233247;
    public static final int melsanor_emoji_hand = 2131233248;
    public static final int melsanor_emoji_handsome = 2131233249;
    public static final int melsanor_emoji_heartbreak = 2131233250;
    public static final int melsanor_emoji_lips = 2131233251;
    public static final int melsanor_emoji_love = 2131233252;
    public static final int melsanor_emoji_night = 2131233253;
    public static final int melsanor_emoji_pen = 2131233254;
    public static final int melsanor_emoji_present = 2131233255;
    public static final int melsanor_emoji_question = 2131233256;
    public static final int melsanor_emoji_quiet = 2131233257;
    public static final int melsanor_emoji_rage = 2131233258;
    public static final int melsanor_emoji_redbag = 2131233259;
    public static final int melsanor_emoji_sleepy = 2131233260;
    public static final int melsanor_emoji_strong = 2131233261;
    public static final int melsanor_emoji_sun = 2131233262;
    public static final int melsanor_emoji_surprise = 2131233263;
    public static final int melsanor_emoji_weak = 2131233264;
    public static final int melsanor_emoji_win = 2131233265;
    public static final int melsanor_emoji_withering = 2131233266;
    public static final int melsanor_emoji_yawn = 2131233267;
    /**
     * melsanor_emoji_yeah ends the emoji block at 2131233268. The next key, update_btn_bg, is
     * 2131233389, so no field in this class falls between the two.
     */
    public static final int melsanor_emoji_yeah = 2131233268;
    /**
     * update_btn_bg and update_close are adjacent (2131233389, 2131233390), while
     * version_update_header_pic jumps to 2131233407.
     */
    public static final int update_btn_bg = 2131233389;
    public static final int update_close = 2131233390;
    public static final int version_update_header_pic = 2131233407;
    public static final int view_subsection_layout_background_button_notclick = 2131233486;
    public static final int virtual_line_node_study = 2131233509;
    public static final int virtual_line_node_study_green = 2131233510;
    public static final int wheel_hight_bg = 2131233520;
    /**
     * The keys from white_10_radius through white_9_bg fill 2131233522 to 2131233527 in
     * character-by-character order. That is why "white_10" sorts before "white_14" and "white_4",
     * and why white_9_bg comes last of the six.
     */
    public static final int white_10_radius = 2131233522;
    public static final int white_14_radius = 2131233523;
    public static final int white_4 = 2131233524;
    public static final int white_4_radius = 2131233525;
    public static final int white_4_up = 2131233526;
    public static final int white_9_bg = 2131233527;
    /**
     * This is the largest value in the class: 2131233534 minus 2130706432 is 527102, and 527102
     * minus 524288 is 2814, which is 0xAFE, giving 0x7F080AFE.
     */
    public static final int white_radius_8 = 2131233534;
}
