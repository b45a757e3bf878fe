/*
 * Gives named int constants for drawable resource ids, so Java code can pass a readable name
 * wherever an int drawable id is expected. Every field is a public static final int set from a hex
 * literal, so each one is a compile-time constant that javac copies into every class that reads
 * it. A changed value therefore only reaches those callers once they are compiled again. The class
 * has no methods and no mutable state, and no order of use is needed. Blank lines group the fields
 * loosely by screen or feature, and declaration order mostly follows the name, not the value.
 */
package app.res;

/**
 * Drawable 资源id
 */

public final class DrawableIds {
    /**
     * Every value in this class starts with 0x7f08, and its top byte 0x7f leaves the int sign bit
     * clear, so each constant is positive and signed comparison orders them the same way as their
     * hex digits. For example, 0x7f080158 prints in decimal, as in a log line, as 2131231064
     * (0x7f080000 = 2131230720 plus 0x158 = 344).
     */
    public static final int banner_indicator_normal = 0x7f080158;
    /**
     * The normal and select indicator ids differ by exactly one here (0x7f080158 and 0x7f080159).
     * The same holds for the mall_recommend, quality_banner and home_mall_ad indicator pairs, but
     * the code only fixes these literals, so name each id rather than adding one.
     */
    public static final int banner_indicator_select = 0x7f080159;

    /**
     * 0x7f08006f is the smallest value in the class, which is 2131230831 in decimal. It sits far
     * below its neighbours in declaration order, which shows that the grouping follows names and
     * not ids.
     */
    public static final int activity_launching_timer = 0x7f08006f;

    /**
     * The protocol ids jump from 0x7f0800a7 to 0x7f0800a9. Stepping from background_orders by one
     * would give 0x7f0800a8, which no field here names, so ids in a block cannot be reached by
     * counting from its first entry.
     */
    public static final int activity_protocol_background_orders = 0x7f0800a7;
    public static final int activity_protocol_confirm_drawable_warn = 0x7f0800a9;
    public static final int activity_protocol_drawable_attention = 0x7f0800aa;
    public static final int activity_protocol_drawable_checkbox_checked = 0x7f0800ab;
    public static final int activity_protocol_drawable_checkbox_notcheck = 0x7f0800ac;
    public static final int activity_protocol_drawable_downarrow = 0x7f0800ad;
    public static final int activity_protocol_drawable_questionmark = 0x7f0800ae;
    public static final int activity_protocol_drawable_star = 0x7f0800af;
    /**
     * The two submit shapes sit next to each other at 0x7f0800b0 and 0x7f0800b1. Code that picks
     * one by an enabled flag should choose between the named constants, because nothing in this
     * class guarantees the offset.
     */
    public static final int activity_protocol_shape_submit_enable = 0x7f0800b0;
    public static final int activity_protocol_shape_submit_enabless = 0x7f0800b1;

    /**
     * The four teacher_qrcode ids run contiguously from 0x7f0800b9 to 0x7f0800bc, in the
     * alphabetical order of their suffixes: big_circle, button, dot, small_circle.
     */
    public static final int activity_teacher_qrcode_bcg_big_circle = 0x7f0800b9;
    public static final int activity_teacher_qrcode_bcg_button = 0x7f0800ba;
    public static final int activity_teacher_qrcode_bcg_dot = 0x7f0800bb;
    public static final int activity_teacher_qrcode_bcg_small_circle = 0x7f0800bc;

    public static final int activity_topic_detail_drawable_share = 0x7f0800c2;

    /**
     * The four checkin_activity ids 0x7f0800d3 to 0x7f0800d6 are contiguous, and their order
     * follows the suffix names rather than any layout order.
     */
    public static final int adapter_checkin_activity_action_radius_bcg = 0x7f0800d3;
    public static final int adapter_checkin_activity_content_bcg = 0x7f0800d4;
    public static final int adapter_checkin_activity_gold_ic = 0x7f0800d5;
    public static final int adapter_checkin_activity_prize_amount_bcg = 0x7f0800d6;

    public static final int adapter_formal_course_question_bcg_button = 0x7f0800e6;

    /**
     * The seven adapter_home_mall ids run without a gap from 0x7f0800eb to 0x7f0800f1 (0xf1 - 0xeb
     * = 6, plus one).
     */
    public static final int adapter_home_mall_category_bcg = 0x7f0800eb;
    public static final int adapter_home_mall_first_bcg_line = 0x7f0800ec;
    public static final int adapter_home_mall_first_category_bcg_selected = 0x7f0800ed;
    public static final int adapter_home_mall_good_bcg_coupon = 0x7f0800ee;
    public static final int adapter_home_mall_good_bcg_label = 0x7f0800ef;
    public static final int adapter_home_mall_good_divider_label = 0x7f0800f0;
    public static final int adapter_home_mall_good_icon_add = 0x7f0800f1;

    public static final int adapter_today_course_list_icon_empty = 0x7f080118;
    /**
     * 0x7f080119 is followed by 0x7f08011b, so 0x7f08011a belongs to no field here. The two
     * add_member selection states that follow differ by one.
     */
    public static final int add_group_icon = 0x7f080119;
    public static final int add_member_seletct_btn = 0x7f08011b;
    public static final int add_member_unseletct_btn = 0x7f08011c;

    /**
     * The alipay icon is 0x7f080131, while wechat_pay_icon further down is 0x7f080aef. A switch
     * over payment icons must name both constants, because they are nowhere near each other.
     */
    public static final int alipay_icon = 0x7f080131;
    public static final int answer_progress_bg = 0x7f080138;
    public static final int answer_progress_dialog_close = 0x7f080139;
    public static final int app_pay_bg = 0x7f08013d;

    public static final int apply_now_btn = 0x7f08013f;

    /**
     * The fifteen audio ids are contiguous from 0x7f080143 to 0x7f080151 (0x151 - 0x143 = 14, plus
     * one). Their order is alphabetical, so back_off, forward, pause and play are not in playback
     * order.
     */
    public static final int audio_back_off_icon = 0x7f080143;
    public static final int audio_course_icon = 0x7f080144;
    public static final int audio_forward_icon = 0x7f080145;
    public static final int audio_notification_bg = 0x7f080146;
    public static final int audio_order_mode_icon = 0x7f080147;
    /**
     * As constant variables, these ints can serve as case labels in a switch statement. javac
     * rejects two labels with equal values, so a switch over these ids fails to compile if two
     * fields ever share a value.
     */
    public static final int audio_pause_icon = 0x7f080148;
    /**
     * The pause id is one below play here (0x148 and 0x149). The same holds for the notification,
     * muse floating window and video preview pairs, but the plain pause_icon 0x7f0808be and
     * video_play_icon 0x7f080abb are unrelated.
     */
    public static final int audio_play_icon = 0x7f080149;
    public static final int audio_player_bottom_bg = 0x7f08014a;
    /**
     * The seek bar thumb is the bar background plus one (0x14b to 0x14c). playback_seek_bar_bg and
     * its thumb repeat that step at 0x8cd and 0x8ce.
     */
    public static final int audio_player_seek_bar_bg = 0x7f08014b;
    public static final int audio_player_seek_bar_thumb = 0x7f08014c;
    public static final int audio_share_icon = 0x7f08014d;
    public static final int audio_single_loop_mode_close_icon = 0x7f08014e;
    public static final int audio_single_loop_mode_open_icon = 0x7f08014f;
    public static final int audio_single_mode_icon = 0x7f080150;
    public static final int audio_switch_tips = 0x7f080151;

    /**
     * 0x7f080161 is one of four sex selector ids in the class. The others are
     * daily_luck_result_sex_selector 0x33a, divination_record_sex_selector 0x3ed and
     * zhouyi_sex_selector 0xb10, so each screen must pass its own constant.
     */
    public static final int before_class_zhouyi_sex_selector = 0x7f080161;
    public static final int bg_circle_ff4c38 = 0x7f0801c3;
    public static final int bg_course_detail = 0x7f0801c7;
    public static final int bg_course_package_selected = 0x7f0801c8;
    public static final int bg_course_package_unselected = 0x7f0801c9;
    /**
     * course_tag_bg_1 and course_tag_bg_2 are declared among the bg_ fields, but their values
     * 0x7f080312 and 0x7f080313 sit beside course_tip_conntent_arrow 0x314. The block therefore
     * does not ascend, since bg_course_vip 0x1ca follows them.
     */
    public static final int course_tag_bg_1 = 0x7f080312;
    public static final int course_tag_bg_2 = 0x7f080313;
    public static final int bg_course_vip = 0x7f0801ca;
    public static final int bg_f6f7fa_6 = 0x7f0801d0;
    public static final int bg_fff13737_rec_50 = 0x7f0801d1;
    public static final int bg_hot_topic = 0x7f0801d4;
    public static final int bg_no_food = 0x7f0801db;
    public static final int bg_quality_course_micor_item = 0x7f0801e5;
    public static final int bg_quality_course_trail_item = 0x7f0801e6;
    public static final int bg_score_select = 0x7f0801ef;
    public static final int bg_score_un_select = 0x7f0801f0;
    public static final int bg_topic_list = 0x7f0801f9;
    public static final int bg_vip = 0x7f0801fd;
    public static final int bg_weekly = 0x7f0801fe;
    public static final int bg_white_rec_bottom_8 = 0x7f080200;
    public static final int birthday_divination_blur_bg = 0x7f080202;
    public static final int birthday_divination_btn_bg = 0x7f080203;
    public static final int birthday_divination_left_arrow = 0x7f080204;
    public static final int birthday_divination_lock = 0x7f080205;
    /**
     * The ids order the pictures as text sorts: pic_1 0x206, pic_10 0x207, then pic_2 0x208
     * through pic_9 0x20f. For n from 2 to 9 the id equals 0x7f080206 + n, so pic_5 is 0x20b.
     * Adding one to pic_1 lands on pic_10, not pic_2, so index into these through the named
     * fields.
     */
    public static final int birthday_divination_pic_1 = 0x7f080206;
    public static final int birthday_divination_pic_10 = 0x7f080207;
    public static final int birthday_divination_pic_2 = 0x7f080208;
    public static final int birthday_divination_pic_3 = 0x7f080209;
    public static final int birthday_divination_pic_4 = 0x7f08020a;
    public static final int birthday_divination_pic_5 = 0x7f08020b;
    public static final int birthday_divination_pic_6 = 0x7f08020c;
    public static final int birthday_divination_pic_7 = 0x7f08020d;
    public static final int birthday_divination_pic_8 = 0x7f08020e;
    public static final int birthday_divination_pic_9 = 0x7f08020f;
    public static final int birthday_divination_red_circle = 0x7f080210;
    public static final int birthday_divination_result_bg = 0x7f080211;
    /**
     * right_arrow is 0x7f080213 while share_cover is 0x214 and the result background is 0x211. The
     * value 0x212 between them is named by no field in this class.
     */
    public static final int birthday_divination_right_arrow = 0x7f080213;
    public static final int birthday_divination_share_cover = 0x7f080214;
    /**
     * These two share covers are declared among the birthday_divination fields, but their values
     * belong elsewhere. 0x7f08033c follows daily_luck_right_icon 0x33b, and 0x7f080621 fills the
     * gap between integral_score_right_icon 0x620 and integral_shopping_entrance_bg 0x622.
     */
    public static final int daily_luck_share_cover = 0x7f08033c;
    public static final int integral_shared_cover = 0x7f080621;
    public static final int birthday_divination_start = 0x7f080215;
    public static final int birthday_divination_wx = 0x7f080216;
    public static final int bmi_cal_nodata = 0x7f080217;

    /**
     * The eight BMI progress ids are contiguous from 0x218 to 0x21f, but they do not pair up at a
     * fixed step. desc_blue is point_blue plus one (0x219 and 0x218), while desc_red is point_red
     * minus three (0x21c and 0x21f).
     */
    public static final int bmi_cal_progress_point_blue = 0x7f080218;
    public static final int bmi_cal_progress_point_desc_blue = 0x7f080219;
    public static final int bmi_cal_progress_point_desc_green = 0x7f08021a;
    public static final int bmi_cal_progress_point_desc_orange = 0x7f08021b;
    public static final int bmi_cal_progress_point_desc_red = 0x7f08021c;
    public static final int bmi_cal_progress_point_green = 0x7f08021d;
    public static final int bmi_cal_progress_point_orange = 0x7f08021e;
    public static final int bmi_cal_progress_point_red = 0x7f08021f;
    public static final int bmi_cal_status_ask = 0x7f080220;
    public static final int btn_add_group = 0x7f080227;
    public static final int btn_cancel_pay = 0x7f08022a;
    public static final int btn_confirm_pay = 0x7f08022f;
    public static final int buy_now_btn = 0x7f080246;
    public static final int calenndar_today_btn_bg = 0x7f08024b;
    /**
     * The four chat file download state ids run contiguously from 0x266 to 0x269, in the
     * alphabetical order pause, progressbar, resume, wait. This is not the order of the states.
     */
    public static final int chat_file_down_pause = 0x7f080266;
    public static final int chat_file_down_progressbar = 0x7f080267;
    public static final int chat_file_down_resume = 0x7f080268;
    public static final int chat_file_down_wait = 0x7f080269;

    /**
     * The seven checkin guide ids span 0x27a to 0x280 in name order, so step_four comes first and
     * step_two last. Code that walks steps one to four must list the constants explicitly.
     */
    public static final int checkin_activity_guide_step_four_icon = 0x7f08027a;
    public static final int checkin_activity_guide_step_one_btn_bg = 0x7f08027b;
    public static final int checkin_activity_guide_step_one_checkin_dot = 0x7f08027c;
    public static final int checkin_activity_guide_step_one_checkin_icon = 0x7f08027d;
    public static final int checkin_activity_guide_step_one_checkin_title = 0x7f08027e;
    public static final int checkin_activity_guide_step_three_icon = 0x7f08027f;
    public static final int checkin_activity_guide_step_two_icon = 0x7f080280;

    public static final int choice_share_select_all = 0x7f080281;

    public static final int clock_in_topic_empty = 0x7f080292;

    /**
     * close resolves to 2131231385 in decimal (0x7f080000 plus 0x299 = 665). Many screens have
     * their own close ids, such as create_group_close_icon, nps_close_icon and iv_close1, and each
     * is a different value.
     */
    public static final int close = 0x7f080299;

    public static final int common_act_submit_bg = 0x7f0802a3;
    public static final int common_act_submit_shadow = 0x7f0802a4;

    /**
     * complaint_check 0x2a8 and complaint_normal 0x2aa have complaint_edit_text_bg 0x2a9 between
     * them, so the check and select states are not adjacent to the normal state.
     */
    public static final int complaint_check = 0x7f0802a8;
    public static final int complaint_edit_text_bg = 0x7f0802a9;
    public static final int complaint_normal = 0x7f0802aa;
    public static final int complaint_select = 0x7f0802ab;
    public static final int confirm_cancel_pay_dialog_bg = 0x7f0802ac;

    public static final int contact_create_group_bg = 0x7f0802b0;
    public static final int contact_create_group_ic = 0x7f0802b1;
    public static final int contact_no_data_ic = 0x7f0802b8;

    public static final int cook_compose_vip_bg = 0x7f0802bb;

    public static final int cook_description_tab_indicator = 0x7f0802bc;

    /**
     * next_month comes before pre_month in value, at 0x2e7 and 0x2e8. Callers must not assume that
     * previous precedes next.
     */
    public static final int course_calendar_next_month_btn = 0x7f0802e7;
    public static final int course_calendar_pre_month_btn = 0x7f0802e8;
    public static final int course_complete_icon = 0x7f0802e9;

    public static final int course_countdown_bg = 0x7f0802ea;

    public static final int course_data_btn_bg = 0x7f0802eb;
    public static final int course_data_courseware_icon = 0x7f0802ed;
    /**
     * status_selector_bg is declared before img_icon, but its value 0x7f0802f0 is one higher than
     * img_icon 0x2ef. Sorting these fields by value would swap the two lines.
     */
    public static final int course_data_info_file_status_selector_bg = 0x7f0802f0;
    public static final int course_data_img_icon = 0x7f0802ef;
    /**
     * The pdf and png file type ids are consecutive at 0x2f1 and 0x2f2. Any other file type needs
     * its own field, and the iv_group_file ids further down form a separate range.
     */
    public static final int course_data_info_file_type_pdf = 0x7f0802f1;
    public static final int course_data_info_file_type_png = 0x7f0802f2;
    public static final int course_data_link_icon = 0x7f0802f3;

    public static final int course_detail_free_try_flag = 0x7f0802f6;
    public static final int course_detail_signup_btn = 0x7f0802f8;
    public static final int course_detail_signup_gold_bg = 0x7f0802f9;
    public static final int course_detail_signup_gold_ic = 0x7f0802fa;
    public static final int course_detail_teacher_arrow = 0x7f0802fc;
    public static final int course_detail_teacher_weixin_icon = 0x7f0802fd;
    public static final int course_not_play_icon = 0x7f080304;
    public static final int course_not_start_icon = 0x7f080305;

    /**
     * The learn and quiz package item backgrounds are adjacent at 0x306 and 0x307, again in
     * alphabetical order of their suffix.
     */
    public static final int course_package_item_bcg_learn = 0x7f080306;
    public static final int course_package_item_bcg_quiz = 0x7f080307;

    public static final int course_package_selected_bg = 0x7f080308;
    public static final int course_package_selected_change_btn = 0x7f080309;
    public static final int course_package_selected_icon = 0x7f08030a;

    public static final int course_package_time_tips_bg = 0x7f08030b;
    public static final int course_package_time_tips_icon = 0x7f08030c;

    /**
     * course_recommend dialog and item ids run without a gap from 0x30d to 0x311. That is five
     * values spread over two blank-line groups.
     */
    public static final int course_recommend_dialog_bg = 0x7f08030d;
    public static final int course_recommend_dialog_btn = 0x7f08030e;
    public static final int course_recommend_dialog_title = 0x7f08030f;

    public static final int course_recommend_item_bg = 0x7f080310;
    public static final int course_recommend_item_tag = 0x7f080311;

    public static final int course_tip_conntent_arrow = 0x7f080314;

    /**
     * The ids from create_group_btn_bg 0x317 to credit_icon 0x31b are contiguous even though they
     * cover two features.
     */
    public static final int create_group_btn_bg = 0x7f080317;
    public static final int create_group_close_icon = 0x7f080318;
    public static final int credit_amount_bg = 0x7f080319;
    public static final int credit_detail_empty_icon = 0x7f08031a;
    public static final int credit_icon = 0x7f08031b;

    public static final int custom_caloric_btn_bg = 0x7f080320;

    public static final int daily_finance_bg = 0x7f080326;
    public static final int daily_finance_bg_2 = 0x7f080327;
    public static final int daily_finance_title = 0x7f080328;

    /**
     * All twenty daily_luck ids, including daily_luck_share_cover declared higher up, run from
     * 0x329 to 0x33c without a gap (0x33c - 0x329 = 19, plus one).
     */
    public static final int daily_luck_btn_bg = 0x7f080329;
    public static final int daily_luck_edit_icon = 0x7f08032a;
    public static final int daily_luck_left_icon = 0x7f08032b;

    /**
     * Unlike the birthday pictures, these eight are consecutive in numeric order, so pic_n equals
     * 0x7f08032b + n for n from 1 to 8. pic_1 is 0x32c, which is 2131231532 in decimal, and pic_8
     * is 0x333.
     */
    public static final int daily_luck_pic_1 = 0x7f08032c;
    public static final int daily_luck_pic_2 = 0x7f08032d;
    public static final int daily_luck_pic_3 = 0x7f08032e;
    public static final int daily_luck_pic_4 = 0x7f08032f;
    public static final int daily_luck_pic_5 = 0x7f080330;
    public static final int daily_luck_pic_6 = 0x7f080331;
    public static final int daily_luck_pic_7 = 0x7f080332;
    public static final int daily_luck_pic_8 = 0x7f080333;

    /**
     * pic_color 0x334 directly follows pic_8 0x333, so counting one past the last numbered picture
     * yields a colour picture, not a ninth numbered one. The five named pictures then run color,
     * flower, food, money, number up to 0x338.
     */
    public static final int daily_luck_pic_color = 0x7f080334;
    public static final int daily_luck_pic_flower = 0x7f080335;
    public static final int daily_luck_pic_food = 0x7f080336;
    public static final int daily_luck_pic_money = 0x7f080337;
    public static final int daily_luck_pic_number = 0x7f080338;

    public static final int daily_luck_result_item_bg = 0x7f080339;
    public static final int daily_luck_result_sex_selector = 0x7f08033a;
    public static final int daily_luck_right_icon = 0x7f08033b;

    public static final int dialog_class_choose_bg = 0x7f08035f;

    public static final int dialog_common_bg = 0x7f080360;

    /**
     * The guideview ids run contiguously from 0x37c to 0x38a across the arrow, highlight, finger
     * and learn groups. Their order comes from their names, not from the steps of the guide.
     */
    public static final int dialog_guideview_arrow_left_right = 0x7f08037c;
    public static final int dialog_guideview_arrow_up_down = 0x7f08037d;

    public static final int dialog_guideview_class_type2_highlight_bg = 0x7f08037e;
    public static final int dialog_guideview_class_type_highlight_bg = 0x7f08037f;
    /**
     * course_type_highlight_bg is declared before course_highlight_bg, but its value 0x381 is one
     * higher than course_highlight_bg 0x380.
     */
    public static final int dialog_guideview_course_type_highlight_bg = 0x7f080381;
    public static final int dialog_guideview_course_highlight_bg = 0x7f080380;
    public static final int dialog_guideview_finger_left_right = 0x7f080382;
    public static final int dialog_guideview_finger_up_down = 0x7f080383;

    public static final int dialog_guideview_learn_action_bg = 0x7f080384;
    public static final int dialog_guideview_learn_arrow_down = 0x7f080385;
    public static final int dialog_guideview_learn_arrow_up = 0x7f080386;
    public static final int dialog_guideview_learn_bg = 0x7f080387;
    public static final int dialog_guideview_learn_gotit_bg = 0x7f080388;
    public static final int dialog_guideview_learn_icon = 0x7f080389;
    public static final int dialog_guideview_learn_tab_icon = 0x7f08038a;

    /**
     * The two nps line ids 0x3a6 and 0x3a7 are followed directly by the nutrition weekly close
     * button 0x3a8, so adjacent values do not imply a shared screen.
     */
    public static final int dialog_nps_bottom_line = 0x7f0803a6;
    public static final int dialog_nps_top_line = 0x7f0803a7;

    public static final int dialog_nutrition_weekly_share_close_btn = 0x7f0803a8;

    public static final int dialog_today_course_list_icon_close = 0x7f0803dc;

    /**
     * The vip benefit ids 0x3e3 to 0x3e6 are contiguous, and the close drawable in its own group
     * below is the fourth of them.
     */
    public static final int dialog_vip_benefit_bcg = 0x7f0803e3;
    public static final int dialog_vip_benefit_bcg_button = 0x7f0803e4;
    public static final int dialog_vip_benefit_bcg_vip = 0x7f0803e5;

    public static final int dialog_vip_benefit_drawable_close = 0x7f0803e6;

    public static final int divination_record_sex_selector = 0x7f0803ed;

    public static final int evaluation_guide_add_member = 0x7f0803fe;
    /**
     * The blue triangle is declared between two evaluation_guide fields, yet its value 0x40a sits
     * between share_bg 0x409 and share_close 0x40b. Its orange counterpart is 0x40c, so the two
     * triangles differ by two.
     */
    public static final int evaluation_share_blue_triangle = 0x7f08040a;
    public static final int evaluation_guide_buy_vip_btn_bg = 0x7f0803ff;

    /**
     * The evaluation ids from 0x3fe to 0x40d form one gap-free range of sixteen values, although
     * declaration order and blank lines break them into many groups.
     */
    public static final int evaluation_guide_member_bg = 0x7f080400;

    public static final int evaluation_item_number_bg = 0x7f080401;

    public static final int evaluation_left_vip_bg = 0x7f080402;
    public static final int evaluation_previous_bg = 0x7f080403;

    public static final int evaluation_progress_bar = 0x7f080404;

    public static final int evaluation_question_option_bg = 0x7f080405;

    public static final int evaluation_result_again_btn_bg = 0x7f080406;

    public static final int evaluation_result_share = 0x7f080407;

    public static final int evaluation_right_pay_bg = 0x7f080408;

    public static final int evaluation_share_bg = 0x7f080409;

    public static final int evaluation_share_close = 0x7f08040b;

    public static final int evaluation_share_orange_triangle = 0x7f08040c;

    public static final int evaluation_vip_bug_bg = 0x7f08040d;

    /**
     * f9f9f9_8_radius is 0x412 and the fade ids are 0x414 and 0x415. 0x413 is named by no field in
     * this class.
     */
    public static final int f9f9f9_8_radius = 0x7f080412;
    public static final int fade_blue = 0x7f080414;
    public static final int fade_orange = 0x7f080415;

    /**
     * delete 0x416 and female 0x417 are followed by male at 0x419, so female and male differ by
     * two, not one.
     */
    public static final int family_delete_icon = 0x7f080416;
    public static final int family_female_icon = 0x7f080417;
    public static final int family_male_icon = 0x7f080419;

    public static final int finance_knowledge_bg = 0x7f080424;

    public static final int find_fragment_tab_line_bg = 0x7f080428;
    public static final int find_paint_more_img = 0x7f080429;
    public static final int find_paint_title_img = 0x7f08042a;

    /**
     * The seven food_detail ids are contiguous from 0x42e to 0x434. The three tip backgrounds are
     * green 0x432, red 0x433 and yellow 0x434.
     */
    public static final int food_detail_left_half_circle = 0x7f08042e;
    public static final int food_detail_right_half_circle = 0x7f08042f;
    public static final int food_detail_split_line = 0x7f080430;
    public static final int food_detail_split_line_1 = 0x7f080431;
    public static final int food_detail_tips_green_bg = 0x7f080432;
    public static final int food_detail_tips_red_bg = 0x7f080433;
    public static final int food_detail_tips_yellow_bg = 0x7f080434;

    public static final int food_empty_pic = 0x7f080435;

    /**
     * The health light ids run green 0x436, red 0x437, yellow 0x438. That is alphabetical, not a
     * traffic-light order, so map a health level to its constant explicitly.
     */
    public static final int food_item_health_light_green = 0x7f080436;
    public static final int food_item_health_light_red = 0x7f080437;
    public static final int food_item_health_light_yellow = 0x7f080438;

    public static final int food_item_img_bg = 0x7f080439;

    /**
     * The selected and unselected checkbox ids are 0x43b and 0x43c, and the selector that combines
     * them comes right after at 0x43d.
     */
    public static final int forward_check_box_selected = 0x7f08043b;
    public static final int forward_check_box_unselected = 0x7f08043c;
    public static final int forward_checkbox_selector = 0x7f08043d;

    public static final int fragment_find_bcg_send = 0x7f080443;
    public static final int fragment_find_icon_send = 0x7f080444;

    /**
     * The home mall cart and home teacher ids run without a gap from 0x449 to 0x44e, followed by
     * the two mine backgrounds at 0x44f and 0x450.
     */
    public static final int fragment_home_mall_bcg_cart = 0x7f080449;
    public static final int fragment_home_mall_bcg_cartnumber = 0x7f08044a;
    public static final int fragment_home_mall_icon_cart = 0x7f08044b;
    public static final int fragment_home_mall_icon_empty = 0x7f08044c;
    public static final int fragment_home_teacher_background_webview = 0x7f08044d;
    public static final int fragment_home_teacher_drawable_cancel = 0x7f08044e;

    public static final int fragment_main_mine_bcg_openvip = 0x7f08044f;
    public static final int fragment_main_mine_bcg_vip = 0x7f080450;

    public static final int free_course_item_bg = 0x7f080491;
    /**
     * free_guide_bg_n equals 0x7f080493 + n for n from 0 to 2. free_course_item_bg is 0x491, and
     * 0x492 is named by no field here.
     */
    public static final int free_guide_bg_0 = 0x7f080493;
    public static final int free_guide_bg_1 = 0x7f080494;
    public static final int free_guide_bg_2 = 0x7f080495;
    public static final int free_guide_good_icon = 0x7f080496;
    public static final int free_guide_hand_icon = 0x7f080497;
    public static final int free_guide_hi_icon = 0x7f080498;
    public static final int free_guide_prize_icon = 0x7f080499;
    public static final int free_guide_study_icon = 0x7f08049a;
    public static final int free_guide_thumb_icon = 0x7f08049b;
    public static final int free_guide_title_icon = 0x7f08049c;

    /**
     * All thirteen fund ids are contiguous from 0x49f to 0x4ab (0x4ab - 0x49f = 12, plus one),
     * across three blank-line groups.
     */
    public static final int fund_date_bg = 0x7f08049f;
    public static final int fund_empty_icon_img = 0x7f0804a0;
    public static final int fund_empty_img = 0x7f0804a1;

    public static final int fund_first_item_bg = 0x7f0804a2;
    public static final int fund_first_item_bg_normal = 0x7f0804a3;

    public static final int fund_list_bg = 0x7f0804a4;
    public static final int fund_not_pay_img = 0x7f0804a5;
    public static final int fund_temp_arraw = 0x7f0804a6;
    public static final int fund_temp_enter_icon = 0x7f0804a7;
    public static final int fund_top_mode_arrow_icon = 0x7f0804a8;
    public static final int fund_top_mode_bg = 0x7f0804a9;
    public static final int fund_top_mode_tip_icon = 0x7f0804aa;
    public static final int fund_top_mode_txt = 0x7f0804ab;

    /**
     * The eight gxvideo ids run from 0x4bc to 0x4c3 without a gap.
     */
    public static final int gxvideo_findmore_ic = 0x7f0804bc;
    public static final int gxvideo_header_findmore_bg = 0x7f0804bd;
    public static final int gxvideo_label_num_bg = 0x7f0804be;
    public static final int gxvideo_label_num_ic = 0x7f0804bf;
    public static final int gxvideo_label_text_bg = 0x7f0804c0;
    public static final int gxvideo_play_ic = 0x7f0804c1;
    public static final int gxvideo_tab_bg = 0x7f0804c2;
    public static final int gxvideo_watch_num_bg = 0x7f0804c3;

    public static final int header_painting_icon_album = 0x7f0804cb;
    public static final int header_painting_icon_appreciation = 0x7f0804cc;
    public static final int header_painting_icon_frame = 0x7f0804cd;
    public static final int header_painting_icon_member = 0x7f0804ce;

    /**
     * The twelve header_recommend ids are contiguous from 0x4d6 to 0x4e1.
     */
    public static final int header_recommend_bcg_btn_check = 0x7f0804d6;
    public static final int header_recommend_bcg_checkin = 0x7f0804d7;
    public static final int header_recommend_bcg_knowledge = 0x7f0804d8;
    public static final int header_recommend_icon_book = 0x7f0804d9;
    public static final int header_recommend_icon_fish = 0x7f0804da;

    public static final int header_recommend_topiclist_bcg_topic = 0x7f0804db;
    public static final int header_recommend_topiclist_icon_arrow_right = 0x7f0804dc;
    public static final int header_recommend_topiclist_icon_hot = 0x7f0804dd;
    /**
     * index1 to index3 follow the rule 0x7f0804dd + n, but 0x4dd itself is icon_hot. An index of
     * zero or four would return the hot or new icon instead of failing.
     */
    public static final int header_recommend_topiclist_icon_index1 = 0x7f0804de;
    public static final int header_recommend_topiclist_icon_index2 = 0x7f0804df;
    public static final int header_recommend_topiclist_icon_index3 = 0x7f0804e0;
    public static final int header_recommend_topiclist_icon_new = 0x7f0804e1;

    /**
     * The three status backgrounds are gold 0x4e3, grey 0x4e5 and red 0x4e7. Each has an arrow id
     * between them, so the backgrounds step by two.
     */
    public static final int health_evaluation_item_gold_status_bg = 0x7f0804e3;
    public static final int health_evaluation_item_gray_right_arrow = 0x7f0804e4;
    public static final int health_evaluation_item_grey_status_bg = 0x7f0804e5;
    public static final int health_evaluation_item_normal_right_arrow = 0x7f0804e6;
    public static final int health_evaluation_item_red_status_bg = 0x7f0804e7;

    /**
     * The twenty-three healthy_cal and healthy_calculate ids run without a gap from 0x4e8 to
     * 0x4fe, across ten blank-line groups. healthy_share_dialog_icon at 0x500 then skips 0x4ff.
     */
    public static final int healthy_cal_add_member = 0x7f0804e8;
    public static final int healthy_cal_add_member_bg = 0x7f0804e9;
    public static final int healthy_cal_bmi_data_bg = 0x7f0804ea;

    /**
     * The segment divider 0x4ec sits between blue 0x4eb and green 0x4ed. The four colour segments
     * therefore do not occupy four consecutive values.
     */
    public static final int healthy_cal_bmi_segment_blue = 0x7f0804eb;
    public static final int healthy_cal_bmi_segment_div = 0x7f0804ec;
    public static final int healthy_cal_bmi_segment_green = 0x7f0804ed;
    public static final int healthy_cal_bmi_segment_orange = 0x7f0804ee;
    public static final int healthy_cal_bmi_segment_red = 0x7f0804ef;
    public static final int healthy_cal_bmi_status = 0x7f0804f0;
    public static final int healthy_cal_bmi_status_large = 0x7f0804f1;

    public static final int healthy_cal_bmr_result_bg = 0x7f0804f2;

    public static final int healthy_cal_clear_bg = 0x7f0804f3;

    public static final int healthy_cal_division_middle_bg = 0x7f0804f4;

    /**
     * The plain record id 0x4f5 comes before checked 0x4f6 and normal 0x4f7.
     */
    public static final int healthy_cal_record = 0x7f0804f5;
    public static final int healthy_cal_record_checked = 0x7f0804f6;
    public static final int healthy_cal_record_normal = 0x7f0804f7;

    public static final int healthy_cal_submit_bg = 0x7f0804f8;

    public static final int healthy_cal_value_bg = 0x7f0804f9;
    public static final int healthy_cal_value_right_arrow = 0x7f0804fa;

    public static final int healthy_calculate_tab_left_bg = 0x7f0804fb;
    public static final int healthy_calculate_tab_right_bg = 0x7f0804fc;

    public static final int healthy_dialog_icon = 0x7f0804fd;
    public static final int healthy_record_weight_ic = 0x7f0804fe;

    public static final int healthy_share_dialog_icon = 0x7f080500;

    public static final int home_mall_ad_normal = 0x7f080503;
    public static final int home_mall_ad_select = 0x7f080504;
    public static final int home_mall_category_ic = 0x7f080505;

    public static final int home_voice_bg = 0x7f080510;

    public static final int homt_tab_unread_bg = 0x7f080511;
    public static final int homt_tab_unread_red_bg = 0x7f080512;

    /**
     * The four hy_course_detail ids 0x515 to 0x518 are contiguous with hycourse_iv_back_top at
     * 0x519.
     */
    public static final int hy_course_detail_red_bg = 0x7f080515;
    public static final int hy_course_detail_red_radius_bg = 0x7f080516;
    public static final int hy_course_detail_signup_bg = 0x7f080517;
    public static final int hy_course_detail_yellow_bg = 0x7f080518;

    public static final int hycourse_iv_back_top = 0x7f080519;

    /**
     * question_n equals 0x7f080536 + n for n from 1 to 3, so question2 is 0x538.
     */
    public static final int ic_enter_school_question1 = 0x7f080537;
    public static final int ic_enter_school_question2 = 0x7f080538;
    public static final int ic_enter_school_question3 = 0x7f080539;

    public static final int ic_message_tip = 0x7f080551;

    public static final int icon_healthy_cal_date = 0x7f0805a2;

    public static final int icon_mall_more_data_headset = 0x7f0805a5;
    public static final int icon_mall_more_data_play = 0x7f0805a6;
    public static final int icon_mall_more_data_time = 0x7f0805a7;

    /**
     * im_empty_icon is 0x5ca, and the group ids start at 0x5cd, so 0x5cb and 0x5cc are named by no
     * field here.
     */
    public static final int im_empty_icon = 0x7f0805ca;

    public static final int im_group_default_icon = 0x7f0805cd;
    public static final int im_group_flag_bg = 0x7f0805ce;
    public static final int im_group_list_header_view_more_icon = 0x7f0805cf;
    public static final int im_group_list_item_nuread_bg = 0x7f0805d0;

    public static final int indicator_food = 0x7f080602;
    public static final int indicator_food_1 = 0x7f080603;
    public static final int indicator_food_recommend = 0x7f080604;

    /**
     * The instalment ids run 0x610, then 0x612 to 0x617. 0x611 is absent between the arrow and
     * failure icons.
     */
    public static final int instalment_arrow_icon = 0x7f080610;
    public static final int instalment_failure_icon = 0x7f080612;
    public static final int instalment_free_bg = 0x7f080613;

    public static final int instalment_list_bg = 0x7f080614;
    public static final int instalment_list_no_valid_bg = 0x7f080615;
    public static final int instalment_pay_icon = 0x7f080616;

    public static final int instalment_submit_bg = 0x7f080617;

    /**
     * The integral ids, together with integral_shared_cover declared among the birthday fields,
     * cover 0x618 to 0x62e without a gap. That is twenty-three values.
     */
    public static final int integral_banner = 0x7f080618;
    public static final int integral_dialog_close_icon = 0x7f080619;
    public static final int integral_dialog_top_pic = 0x7f08061a;
    public static final int integral_lottery_bg = 0x7f08061b;
    public static final int integral_lottery_btn_bg = 0x7f08061c;
    public static final int integral_lottery_entrance_arrow = 0x7f08061d;
    public static final int integral_receive_dialog_button_bg = 0x7f08061e;
    public static final int integral_score_left_icon = 0x7f08061f;
    public static final int integral_score_right_icon = 0x7f080620;
    public static final int integral_shopping_entrance_bg = 0x7f080622;
    public static final int integral_shopping_icon = 0x7f080623;
    public static final int integral_sign_in_add_score_bg = 0x7f080624;

    public static final int integral_sign_in_days_bg = 0x7f080625;
    /**
     * Each sign-in state icon is followed by its background: no 0x626 then no_bg 0x627, and over
     * 0x628 then over_bg 0x629.
     */
    public static final int integral_sign_in_no = 0x7f080626;
    public static final int integral_sign_in_no_bg = 0x7f080627;
    public static final int integral_sign_in_over = 0x7f080628;
    public static final int integral_sign_in_over_bg = 0x7f080629;
    public static final int integral_task_button_done_bg = 0x7f08062a;
    public static final int integral_task_score_icon = 0x7f08062b;
    public static final int integral_tips_right_arrow = 0x7f08062c;
    public static final int integral_tips_speaker_icon = 0x7f08062d;
    public static final int integral_top_bg = 0x7f08062e;

    /**
     * The four today course dialog backgrounds are contiguous from 0x634 to 0x637, with the plain
     * normal background first.
     */
    public static final int item_dialog_today_course_normal_bg = 0x7f080634;
    public static final int item_dialog_today_course_normal_live_bg = 0x7f080635;
    public static final int item_dialog_today_course_normal_live_no_start_bg = 0x7f080636;
    public static final int item_dialog_today_course_normal_live_over_bg = 0x7f080637;

    public static final int item_formal_course_title_bar_calender_icon = 0x7f08063d;
    public static final int item_formal_course_title_bar_group_icon = 0x7f08063e;
    public static final int item_formal_course_title_bar_icon_quiz = 0x7f08063f;

    public static final int item_home_mall_first_category_bcg = 0x7f080640;
    public static final int item_home_mall_first_category_bcg_line = 0x7f080641;

    /**
     * The nine item_today_course_list ids run without a gap from 0x659 to 0x661, even though a
     * blank line splits them into two groups.
     */
    public static final int item_today_course_list_bcg = 0x7f080659;
    public static final int item_today_course_list_bcg_onlive = 0x7f08065a;
    public static final int item_today_course_list_bcg_replay = 0x7f08065b;
    public static final int item_today_course_list_bcg_starttime = 0x7f08065c;
    public static final int item_today_course_list_icon_normal_cover = 0x7f08065d;
    public static final int item_today_course_list_icon_trial_cover = 0x7f08065e;

    public static final int item_today_course_list_normal_bcg_btn = 0x7f08065f;
    public static final int item_today_course_list_normal_bcg_gray = 0x7f080660;
    public static final int item_today_course_list_normal_bcg_orange = 0x7f080661;

    public static final int iv_add_food = 0x7f080663;
    public static final int iv_add_memeber = 0x7f080664;
    public static final int iv_bac_home_free_course_new = 0x7f080665;
    public static final int iv_bi_delete = 0x7f080666;
    public static final int iv_bi_diolog = 0x7f080667;
    public static final int iv_bi_record = 0x7f080668;
    public static final int iv_breakfast = 0x7f08066a;
    public static final int iv_choice_roler = 0x7f08066b;
    public static final int iv_choice_time = 0x7f08066c;
    public static final int iv_choice_timer = 0x7f08066d;
    public static final int iv_clear_history = 0x7f08066e;
    public static final int iv_close1 = 0x7f08066f;
    public static final int iv_close2 = 0x7f080670;
    public static final int iv_close_food = 0x7f080671;
    /**
     * iv_cook_more is 0x672 and iv_date_next is 0x67e, so the eleven values between them are named
     * by no field in this class.
     */
    public static final int iv_cook_more = 0x7f080672;
    public static final int iv_date_next = 0x7f08067e;

    /**
     * The grey and white date variants sit one and two above their base arrow: next is 0x67e, grey
     * 0x67f, white 0x680, and pre is 0x681, grey 0x682, white 0x683. Each pre variant is therefore
     * its next variant plus three.
     */
    public static final int iv_date_next_grey = 0x7f08067f;
    public static final int iv_date_next_white = 0x7f080680;
    public static final int iv_date_pre = 0x7f080681;
    public static final int iv_date_pre_grey = 0x7f080682;
    public static final int iv_date_pre_white = 0x7f080683;
    public static final int iv_default_home_free_course = 0x7f080684;
    /**
     * iv_bibi is declared after iv_default_home_free_course 0x684, but its value 0x669 falls
     * between iv_bi_record 0x668 and iv_breakfast 0x66a.
     */
    public static final int iv_bibi = 0x7f080669;
    public static final int iv_dinner = 0x7f080686;
    public static final int iv_edit_energy = 0x7f080687;
    public static final int iv_extra_food = 0x7f080689;
    public static final int iv_food_1 = 0x7f08068b;
    public static final int iv_food_add = 0x7f08068c;
    public static final int iv_food_check = 0x7f08068d;
    public static final int iv_food_compare = 0x7f08068e;
    public static final int iv_food_count = 0x7f08068f;
    public static final int iv_food_delete = 0x7f080690;
    public static final int iv_food_record = 0x7f080691;
    public static final int iv_food_refresh = 0x7f080692;
    public static final int iv_go = 0x7f080693;
    /**
     * The eleven group file type ids are contiguous from 0x695 to 0x69f in alphabetical order of
     * the extension. A lookup from file type to icon must name each constant.
     */
    public static final int iv_group_file_excel = 0x7f080695;
    public static final int iv_group_file_file = 0x7f080696;
    public static final int iv_group_file_mp3 = 0x7f080697;
    public static final int iv_group_file_mp4 = 0x7f080698;
    public static final int iv_group_file_pdf = 0x7f080699;
    public static final int iv_group_file_pic = 0x7f08069a;
    public static final int iv_group_file_ppt = 0x7f08069b;
    public static final int iv_group_file_rar = 0x7f08069c;
    public static final int iv_group_file_txt = 0x7f08069d;
    public static final int iv_group_file_word = 0x7f08069e;
    public static final int iv_group_file_zip = 0x7f08069f;
    public static final int iv_healthy_arrow = 0x7f0806a0;
    public static final int iv_healthy_check = 0x7f0806a1;
    public static final int iv_healthy_uncheck = 0x7f0806a2;
    public static final int iv_key_clear = 0x7f0806ae;
    public static final int iv_location_free_course = 0x7f0806af;
    public static final int iv_lunch = 0x7f0806b0;
    public static final int iv_member_add = 0x7f0806b1;
    /**
     * The nine message icons run without a gap from 0x6b2 to 0x6ba.
     */
    public static final int iv_message_activites_innvity = 0x7f0806b2;
    public static final int iv_message_fans = 0x7f0806b3;
    public static final int iv_message_homework = 0x7f0806b4;
    public static final int iv_message_like = 0x7f0806b5;
    public static final int iv_message_nknowledge = 0x7f0806b6;
    public static final int iv_message_recall_msg = 0x7f0806b7;
    public static final int iv_message_recommend_painting = 0x7f0806b8;
    public static final int iv_message_system_msg = 0x7f0806b9;
    public static final int iv_message_tip = 0x7f0806ba;
    public static final int iv_more = 0x7f0806bb;
    public static final int iv_no_order = 0x7f0806bd;
    public static final int iv_plus = 0x7f0806c4;
    public static final int iv_recommend_food = 0x7f0806c5;
    public static final int iv_record_add = 0x7f0806c6;
    public static final int iv_run = 0x7f0806c7;
    public static final int iv_score_close = 0x7f0806ca;
    public static final int iv_search_food = 0x7f0806cd;
    public static final int iv_share = 0x7f0806d0;
    public static final int iv_share_weekly = 0x7f0806d1;
    public static final int iv_sport = 0x7f0806d4;
    public static final int iv_sport_record = 0x7f0806d5;
    public static final int iv_topic_hot = 0x7f0806d6;
    public static final int iv_water = 0x7f0806d8;
    public static final int iv_water_record = 0x7f0806d9;
    public static final int iv_weight_record = 0x7f0806da;

    public static final int ko_list_bg = 0x7f08070b;

    /**
     * The launching ids 0x70d to 0x70f follow ko_list_bg 0x70b, with 0x70c named by no field.
     * activity_launching_timer is far away at 0x6f.
     */
    public static final int launching_bottom_bg = 0x7f08070d;
    public static final int launching_bottom_ic = 0x7f08070e;
    public static final int launching_top_ic = 0x7f08070f;

    /**
     * The learn ids span 0x714 to 0x745 with only two values skipped, 0x722 and 0x73c, even though
     * they are split across many blank-line groups.
     */
    public static final int learn_calender_icon = 0x7f080714;
    public static final int learn_clase_choose_arrow = 0x7f080715;
    public static final int learn_completion_icon = 0x7f080716;
    public static final int learn_course_calendar_back = 0x7f080717;
    public static final int learn_course_package_tab_item_arrow = 0x7f080718;
    public static final int learn_course_package_tab_item_selected = 0x7f080719;
    public static final int learn_course_package_tab_item_unselected = 0x7f08071a;

    public static final int learn_course_progress_bg = 0x7f08071b;
    public static final int learn_course_progress_last_study_icon = 0x7f08071c;
    public static final int learn_download_status_again_ic = 0x7f08071d;
    public static final int learn_download_status_wait_ic = 0x7f08071e;

    public static final int learn_empty_btn_bg = 0x7f08071f;
    public static final int learn_empty_icon = 0x7f080720;
    public static final int learn_fragment_complaint_bg = 0x7f080721;

    public static final int learn_label_live_course_bg = 0x7f080723;
    public static final int learn_label_tab_line = 0x7f080724;
    public static final int learn_live_course_download_bg_wait = 0x7f080725;
    public static final int learn_live_course_homework_bg = 0x7f080726;
    public static final int learn_live_course_homework_bg_clickable = 0x7f080727;
    public static final int learn_live_course_line = 0x7f080728;
    public static final int learn_live_course_line1 = 0x7f080729;

    public static final int learn_live_course_status_click = 0x7f08072a;
    public static final int learn_live_course_status_unclick = 0x7f08072b;

    public static final int learn_new_trila_view_icon_arrow_right = 0x7f08072c;
    public static final int learn_new_trila_view_icon_empty_address = 0x7f08072d;
    public static final int learn_nodata_action_bcg = 0x7f08072e;
    public static final int learn_nodata_icon_big = 0x7f08072f;
    public static final int learn_nodata_icon_small = 0x7f080730;

    public static final int learn_paly_video_lock_btn = 0x7f080731;
    public static final int learn_play_video_btn = 0x7f080732;
    public static final int learn_play_video_normal_btn = 0x7f080733;

    public static final int learn_subscribe_bg = 0x7f080734;
    public static final int learn_subscribe_btn_bg = 0x7f080735;
    public static final int learn_subscribe_close_icon = 0x7f080736;

    /**
     * The subscribe step ids run first 0x737, fourth 0x738, icon 0x739, second 0x73a, third 0x73b.
     * This is the alphabetical order of the words, so the step order cannot be derived from the
     * values.
     */
    public static final int learn_subscribe_first = 0x7f080737;
    public static final int learn_subscribe_fourth = 0x7f080738;
    public static final int learn_subscribe_icon = 0x7f080739;
    public static final int learn_subscribe_second = 0x7f08073a;
    public static final int learn_subscribe_third = 0x7f08073b;

    public static final int learn_tag_tab_line = 0x7f08073d;
    public static final int learn_today_live_bg_top_img = 0x7f08073e;
    public static final int learn_today_live_course_bg = 0x7f08073f;
    public static final int learn_today_live_icon = 0x7f080740;
    public static final int learn_today_live_label_bg = 0x7f080741;
    public static final int learn_today_live_txt_icon = 0x7f080742;

    public static final int learn_top_change_course_bg = 0x7f080743;
    public static final int learn_trail_course_class_choose_icon = 0x7f080744;
    public static final int learn_unregistered_item_tag_bg = 0x7f080745;

    public static final int light_1 = 0x7f080746;
    public static final int light_2 = 0x7f080747;

    public static final int like_red_icon = 0x7f080748;
    public static final int like_white_icon = 0x7f080749;

    /**
     * The line ids skip 0x74c, 0x74e and 0x752, so there is no fixed step between them.
     */
    public static final int line_circle_ = 0x7f08074a;
    public static final int line_d6d6d6 = 0x7f08074b;
    public static final int line_e5e5e5_5 = 0x7f08074d;
    public static final int line_fd8b28 = 0x7f08074f;
    public static final int line_fd8b28_20 = 0x7f080750;
    public static final int line_fd8b28_5 = 0x7f080751;
    public static final int line_ff3145_50 = 0x7f080753;

    public static final int live_play_buy_now_btn_bg = 0x7f080762;
    public static final int live_play_edit_bg = 0x7f080764;
    public static final int live_play_send_btn_bg = 0x7f080765;

    public static final int live_remind_layout_bg = 0x7f080768;

    /**
     * The livestream and living ids are contiguous from 0x769 to 0x76e.
     */
    public static final int livestream_course_closed = 0x7f080769;
    public static final int livestream_course_goto_btn = 0x7f08076a;
    public static final int livestream_course_warn_bg = 0x7f08076b;

    public static final int living_button_bg = 0x7f08076c;
    public static final int living_more = 0x7f08076d;
    public static final int living_title_pic = 0x7f08076e;

    public static final int location_red_free_course_new = 0x7f080772;

    public static final int lock_icon = 0x7f080773;

    public static final int login_logo = 0x7f080779;

    public static final int main_quality_course_empty = 0x7f080792;

    public static final int main_tab_arraw_up = 0x7f080795;

    /**
     * In all four indicator pairs the normal state is one below the select state: banner 0x158 and
     * 0x159, home_mall_ad 0x503 and 0x504, this pair 0x7ac and 0x7ad, and quality_banner 0x91e and
     * 0x91f.
     */
    public static final int mall_recommend_indicator_normal = 0x7f0807ac;
    public static final int mall_recommend_indicator_select = 0x7f0807ad;

    public static final int mall_recommended_bg = 0x7f0807af;

    /**
     * The mall_sku ids are 0x7b0, 0x7b1 and 0x7b3, and 0x7b2 is named by no field here.
     */
    public static final int mall_sku_bottom_bg = 0x7f0807b0;
    public static final int mall_sku_found_bg = 0x7f0807b1;
    public static final int mall_sku_top_bg = 0x7f0807b3;

    public static final int micro_course_item_bottom_bg = 0x7f0807db;
    public static final int mind_evaluation_result_entrance_bg = 0x7f0807dd;
    public static final int mind_evaluation_share_bg = 0x7f0807de;
    public static final int mind_evaluation_share_icon = 0x7f0807df;

    public static final int mind_evaluation_tab_indicator = 0x7f0807e0;
    public static final int mind_evaluation_time_limit_bg = 0x7f0807e1;
    public static final int mind_vip = 0x7f0807e2;

    /**
     * Where a mine name exists with both _ic and _icon, the _icon id is the _ic id plus one. This
     * holds for about 0x7e3 and 0x7e4, credit 0x7ec and 0x7ed, download 0x7ef and 0x7f0,
     * goods_order 0x7f6 and 0x7f7, homework 0x7f8 and 0x7f9, and setting 0x808 and 0x809.
     */
    public static final int mine_about_ic = 0x7f0807e3;
    public static final int mine_about_icon = 0x7f0807e4;
    public static final int mine_add_picframe_icon = 0x7f0807e5;
    public static final int mine_address_ic = 0x7f0807e6;
    public static final int mine_class_group_icon = 0x7f0807e8;
    public static final int mine_comment_ic = 0x7f0807e9;
    public static final int mine_coupon_ic = 0x7f0807ea;
    public static final int mine_course_order_icon = 0x7f0807eb;
    public static final int mine_credit_ic = 0x7f0807ec;
    public static final int mine_credit_icon = 0x7f0807ed;
    public static final int mine_credit_label_bg = 0x7f0807ee;
    public static final int mine_download_ic = 0x7f0807ef;
    public static final int mine_download_icon = 0x7f0807f0;
    public static final int mine_family_icon = 0x7f0807f1;
    public static final int mine_feature_coupon = 0x7f0807f2;
    public static final int mine_feature_label_bg = 0x7f0807f3;
    public static final int mine_feedback_ic = 0x7f0807f4;
    public static final int mine_fragment_bg = 0x7f0807f5;
    public static final int mine_goods_order_ic = 0x7f0807f6;

    public static final int mine_goods_order_icon = 0x7f0807f7;
    public static final int mine_homework_ic = 0x7f0807f8;
    public static final int mine_homework_icon = 0x7f0807f9;
    public static final int mine_info_arrow = 0x7f0807fa;
    public static final int mine_info_arrow_small = 0x7f0807fb;
    public static final int mine_item_arrow = 0x7f0807fc;
    public static final int mine_learn_llyt_icon = 0x7f0807fd;
    public static final int mine_mall_icon = 0x7f0807fe;
    public static final int mine_message_icon = 0x7f0807ff;
    public static final int mine_msg_num_bg = 0x7f080800;
    public static final int mine_mypost_icon = 0x7f080801;
    public static final int mine_new_message = 0x7f080802;

    public static final int mine_nologin_bg = 0x7f080803;
    public static final int mine_omplatint_icon = 0x7f080804;
    public static final int mine_order_ic = 0x7f080805;
    public static final int mine_recommend_text = 0x7f080806;
    public static final int mine_see_history_icon = 0x7f080807;
    public static final int mine_setting_ic = 0x7f080808;
    public static final int mine_setting_icon = 0x7f080809;
    public static final int mine_teacher_icon = 0x7f08080a;
    public static final int mine_top_bg = 0x7f08080b;
    public static final int mine_top_info_bg = 0x7f08080c;
    public static final int mine_update_ic = 0x7f08080d;

    /**
     * mine_update_ic 0x80d, its new variant 0x80e and the red dot 0x80f are consecutive, and the
     * vip ids continue to 0x812.
     */
    public static final int mine_update_ic_new = 0x7f08080e;
    public static final int mine_update_item_red_dot = 0x7f08080f;
    public static final int mine_vip_arrow = 0x7f080810;
    public static final int mine_vip_open_bg = 0x7f080811;
    public static final int mine_vip_painting_icon = 0x7f080812;
    public static final int mp_stroke_line = 0x7f080815;
    public static final int mp_vertical_stroke_line = 0x7f080816;
    /**
     * The multiple choice icons are normal 0x823, select 0x824 and status background 0x825. The
     * single choice set repeats the same +0, +1, +2 layout at 0x9ad to 0x9af.
     */
    public static final int multiple_choice_normal_icon = 0x7f080823;
    public static final int multiple_choice_select_icon = 0x7f080824;

    public static final int multiple_choice_status_bg = 0x7f080825;
    /**
     * The twelve muse ids run without a gap from 0x826 to 0x831.
     */
    public static final int muse__detail_list_play_icon = 0x7f080826;
    public static final int muse_detail_cur_playing_bg = 0x7f080827;
    public static final int muse_detail_line_bg = 0x7f080828;

    public static final int muse_detail_list_lock_icon = 0x7f080829;
    public static final int muse_detail_list_pause_icon = 0x7f08082a;
    public static final int muse_floating_window_bgg = 0x7f08082b;
    public static final int muse_floating_window_close_icon = 0x7f08082c;
    public static final int muse_floating_window_pause_icon = 0x7f08082d;
    public static final int muse_floating_window_play_icon = 0x7f08082e;
    public static final int muse_free_icon = 0x7f08082f;
    public static final int muse_not_pay_bg_line = 0x7f080830;
    public static final int muse_share_close_btn = 0x7f080831;
    public static final int my_evaluation_entrance = 0x7f080834;
    public static final int my_evaluation_entrance_bg = 0x7f080835;
    public static final int my_orderlist_indicator = 0x7f080839;
    public static final int my_prize_bottom_half_circle = 0x7f08083a;
    public static final int my_prize_invalid = 0x7f08083b;
    public static final int my_prize_stroke_line = 0x7f08083c;
    public static final int my_prize_tag_selector = 0x7f08083d;
    public static final int my_prize_top_half_circle = 0x7f08083e;
    public static final int my_prize_use_btn_selector = 0x7f08083f;
    public static final int my_prize_vertical_stroke_line = 0x7f080840;
    public static final int new_live_icon = 0x7f080844;
    public static final int new_toast_bg = 0x7f080846;
    public static final int not_pay_member_bg = 0x7f080858;
    public static final int not_pay_member_tip_bg = 0x7f080859;

    /**
     * pay_btn_bg is declared before the notification ids, but its value 0x8bf lies between
     * pause_icon 0x8be and pay_success 0x8c0.
     */
    public static final int pay_btn_bg = 0x7f0808bf;
    /**
     * The notification controls run next 0x865, pause 0x866, play 0x867, previous 0x868. This is
     * alphabetical, not the left-to-right order of a player.
     */
    public static final int notification_next_icon = 0x7f080865;
    public static final int notification_pause_icon = 0x7f080866;
    public static final int notification_play_icon = 0x7f080867;
    public static final int notification_previous_icon = 0x7f080868;
    /**
     * The twelve nps ids are contiguous from 0x86e to 0x879. The star default and select states
     * are 0x873 and 0x874, and the submit false and true states are 0x875 and 0x876.
     */
    public static final int nps_btn_bg = 0x7f08086e;
    public static final int nps_close_icon = 0x7f08086f;
    public static final int nps_edit_other = 0x7f080870;
    public static final int nps_select = 0x7f080871;
    public static final int nps_star = 0x7f080872;
    public static final int nps_star_default = 0x7f080873;
    public static final int nps_star_select = 0x7f080874;
    public static final int nps_submit_btn_false = 0x7f080875;
    public static final int nps_submit_btn_true = 0x7f080876;
    public static final int nps_tag_bg = 0x7f080877;
    public static final int nps_unselect = 0x7f080878;
    public static final int nps_white_4_radius_top = 0x7f080879;
    public static final int nutretion_weekly_text_img = 0x7f08087a;

    public static final int nutrition_daily_diet_icon = 0x7f08087b;
    public static final int nutrition_food_compare_bg = 0x7f08087c;
    public static final int nutrition_food_compare_bottom_icon = 0x7f08087d;
    public static final int nutrition_food_compare_icon = 0x7f08087e;
    public static final int nutrition_food_kcal_bg = 0x7f08087f;
    public static final int nutrition_food_kcal_icon = 0x7f080880;
    public static final int nutrition_food_layout_arrow = 0x7f080881;
    public static final int nutrition_food_recommend_icon = 0x7f080882;
    public static final int nutrition_food_search_bg = 0x7f080883;
    public static final int nutrition_food_search_icon = 0x7f080884;
    public static final int nutrition_health_calculate_icon = 0x7f080885;
    public static final int nutrition_health_record_icon = 0x7f080886;
    public static final int nutrition_healty_test_icon = 0x7f080887;
    /**
     * nutrition_new_icon is 0x888, and the next field is 0x88a, so 0x889 is skipped. The share
     * icons then skip 0x88b as well.
     */
    public static final int nutrition_new_icon = 0x7f080888;
    public static final int nutrition_share_dialog_tips_arrow = 0x7f08088a;
    public static final int nutrition_share_save_pic_icon = 0x7f08088c;
    public static final int nutrition_share_wechat_icon = 0x7f08088d;
    public static final int nutrition_share_wx_firend_icon = 0x7f08088e;
    public static final int nutrition_weekly_item_label_icon = 0x7f080893;
    /**
     * The ids from 0x896 to 0x8a1 run without a gap across both forecast blocks, twelve values in
     * all.
     */
    public static final int ofo_forcast_item_bg = 0x7f080896;
    public static final int ofo_forcast_item_label_bg = 0x7f080897;
    public static final int ofo_forcast_item_submit_bg = 0x7f080898;
    public static final int ofo_forcast_item_teacher_bg = 0x7f080899;

    public static final int ofo_forecast_bazi_ic = 0x7f08089a;
    public static final int ofo_forecast_bg = 0x7f08089b;
    public static final int ofo_forecast_fengshui_ic = 0x7f08089c;
    public static final int ofo_forecast_luck_ic = 0x7f08089d;
    public static final int ofo_forecast_name_ic = 0x7f08089e;
    public static final int ofo_forecast_phone_ic = 0x7f08089f;
    public static final int ofo_forecast_wx_ic = 0x7f0808a0;

    public static final int ofo_forecast_year_ic = 0x7f0808a1;
    public static final int one_click_login_bg = 0x7f0808a2;
    public static final int orange_solid_circle = 0x7f0808a5;
    public static final int package_forbiden_ic = 0x7f0808ad;
    public static final int paint_before_arraw = 0x7f0808af;
    public static final int painting_before_class_item_bg = 0x7f0808b0;

    /**
     * The painting_mine ids 0x8b2 to 0x8b6 are contiguous, but painting_tip_icon jumps to 0x8bc.
     */
    public static final int painting_mine_about_ic = 0x7f0808b2;
    public static final int painting_mine_add_picframe_ic = 0x7f0808b3;
    public static final int painting_mine_message_ic = 0x7f0808b4;
    public static final int painting_mine_see_hestory_ic = 0x7f0808b5;
    public static final int painting_mine_setting_ic = 0x7f0808b6;
    public static final int painting_tip_icon = 0x7f0808bc;

    public static final int pause_icon = 0x7f0808be;
    public static final int pay_success = 0x7f0808c0;
    /**
     * The payment selected and unselected ids are adjacent at 0x8c1 and 0x8c2, with selected
     * first.
     */
    public static final int payment_selected_icon = 0x7f0808c1;
    public static final int payment_unselected_icon = 0x7f0808c2;
    public static final int person_info_back = 0x7f0808c4;
    public static final int pinting_mine_fragment_bg = 0x7f0808c9;
    public static final int placeholder_payment_txt = 0x7f0808ca;
    public static final int playback_seek_bar_bg = 0x7f0808cd;
    public static final int playback_seek_bar_thumb = 0x7f0808ce;
    /**
     * The nine prize ids are contiguous from 0x8fa to 0x902.
     */
    public static final int prize_coupon_bg = 0x7f0808fa;
    public static final int prize_dialog_again_btn_bg = 0x7f0808fb;
    public static final int prize_dialog_close = 0x7f0808fc;
    public static final int prize_horn = 0x7f0808fd;
    public static final int prize_icon = 0x7f0808fe;
    public static final int prize_lose_bg = 0x7f0808ff;
    public static final int prize_rectangle_bg = 0x7f080900;
    public static final int prize_use = 0x7f080901;
    public static final int prize_win_bg = 0x7f080902;
    /**
     * The psychology and public_class ids form one gap-free range from 0x907 to 0x90f.
     */
    public static final int psychology_meditation_icon = 0x7f080907;
    public static final int psychology_muse_item_icon = 0x7f080908;

    public static final int psychology_test_icon = 0x7f080909;
    public static final int psychology_voice_icon = 0x7f08090a;
    public static final int psychology_voice_play_icon = 0x7f08090b;
    public static final int public_class_last_study_bg = 0x7f08090c;
    public static final int public_class_list_expand = 0x7f08090d;
    public static final int public_class_list_play_icon = 0x7f08090e;
    public static final int public_class_list_unexpand = 0x7f08090f;
    public static final int quality_advance_item_bg = 0x7f08091d;
    public static final int quality_banner_indicator_normal = 0x7f08091e;
    public static final int quality_banner_indicator_select = 0x7f08091f;
    public static final int quality_course_see_bg = 0x7f080920;
    public static final int quality_course_tab_divider = 0x7f080921;
    public static final int quality_course_tab_line = 0x7f080922;
    /**
     * These tag backgrounds 0x923 and 0x924 share suffixes with course_tag_bg_1 and
     * course_tag_bg_2 at 0x312 and 0x313. The same suffix does not mean the same drawable.
     */
    public static final int quality_course_tag_bg_1 = 0x7f080923;
    public static final int quality_course_tag_bg_2 = 0x7f080924;
    public static final int quality_micro_course_play_count_icon = 0x7f080925;
    public static final int quality_trail_course_item_free_tag_bg = 0x7f080926;
    public static final int recommed_course_tag_bg = 0x7f080936;
    public static final int red_8_radius = 0x7f080944;

    public static final int remind_button_bg = 0x7f080947;
    public static final int replay_icon = 0x7f080948;
    public static final int rule_left_arrow = 0x7f08094b;
    public static final int rule_right_arrow = 0x7f08094c;
    public static final int save_pic_tips = 0x7f08094e;

    /**
     * sequence_n equals 0x7f08096e + n for n from 1 to 3, so sequence_3 is 0x971.
     */
    public static final int sequence_1 = 0x7f08096f;
    public static final int sequence_2 = 0x7f080970;
    public static final int sequence_3 = 0x7f080971;
    public static final int service_due_close_icon = 0x7f080972;
    public static final int services_time_tips_icon = 0x7f080973;
    public static final int setting_item_arrow = 0x7f080974;
    public static final int shape_10_corner_f5f5f5 = 0x7f080976;
    public static final int shape_10_corner_white = 0x7f080977;
    public static final int shape_25_corner_f5f5f5 = 0x7f08097b;
    public static final int shape_25_corner_ff7d6e = 0x7f08097d;
    public static final int shape_40_corner_ff7d6e = 0x7f08097e;
    public static final int shape_circle_2_stoke_ff7d6e = 0x7f080982;
    public static final int shape_white_25 = 0x7f08098d;
    /**
     * The radius suffixes 10, 15 and 20 map to consecutive ids 0x98e, 0x98f and 0x990. A value
     * cannot be worked out from the radius number.
     */
    public static final int shape_white_top_10 = 0x7f08098e;
    public static final int shape_white_top_15 = 0x7f08098f;
    public static final int shape_white_top_20 = 0x7f080990;
    public static final int single_choice_normal_icon = 0x7f0809ad;
    public static final int single_choice_select_icon = 0x7f0809ae;

    public static final int single_choice_status_bg = 0x7f0809af;
    public static final int siv_bac_free_course = 0x7f0809b0;
    public static final int siv_bac_free_course1 = 0x7f0809b1;
    public static final int start_evaluation_bg = 0x7f0809b4;
    /**
     * test_teacher_icon jumps to 0xa29 from start_evaluation_bg 0x9b4.
     */
    public static final int test_teacher_icon = 0x7f080a29;
    public static final int tiger = 0x7f080a2c;
    public static final int tiger_cloud_bg = 0x7f080a2d;
    /**
     * From today_course_bottom_dialog_bg 0xa2f through tool_service_highest_start_line 0xa4a, the
     * ids run without a gap. That is twenty-eight values across the today and tool fields.
     */
    public static final int today_course_bottom_dialog_bg = 0x7f080a2f;
    public static final int today_huangli_empty_yiji_brown_bg = 0x7f080a30;
    public static final int today_huangli_empty_yiji_darkred_bg = 0x7f080a31;
    public static final int today_huangli_empty_yiji_green_bg = 0x7f080a32;
    public static final int today_huanlgi_icon = 0x7f080a33;
    public static final int today_huanlgi_title = 0x7f080a34;
    public static final int today_live_item_end_time_bg = 0x7f080a35;
    public static final int today_live_item_start_time_bg = 0x7f080a36;
    /**
     * The today_luck icons for color 0xa37, flower 0xa39, food 0xa3a, money 0xa3e and number 0xa3f
     * have other fields between them. The matching daily_luck_pic ids are consecutive from 0x334
     * to 0x338, so a mapping between the two sets needs an explicit table.
     */
    public static final int today_luck_color_icon = 0x7f080a37;
    public static final int today_luck_default_cover = 0x7f080a38;
    public static final int today_luck_flower_icon = 0x7f080a39;
    public static final int today_luck_food_icon = 0x7f080a3a;
    public static final int today_luck_home_empty_bg = 0x7f080a3b;
    public static final int today_luck_icon = 0x7f080a3c;
    public static final int today_luck_layout_bg = 0x7f080a3d;
    public static final int today_luck_money_icon = 0x7f080a3e;
    public static final int today_luck_number_icon = 0x7f080a3f;
    public static final int today_luck_start = 0x7f080a40;
    public static final int today_luck_tips = 0x7f080a41;
    public static final int today_luck_tips_effective = 0x7f080a42;
    public static final int today_luck_title = 0x7f080a43;
    public static final int today_luck_title_icon = 0x7f080a44;
    public static final int tool_add_icon = 0x7f080a45;
    public static final int tool_credit_bubble_icon = 0x7f080a46;
    public static final int tool_delete_icon = 0x7f080a47;
    public static final int tool_more_icon = 0x7f080a48;
    /**
     * end_line 0xa49 sorts before start_line 0xa4a, so start does not come first in value.
     */
    public static final int tool_service_highest_end_line = 0x7f080a49;
    public static final int tool_service_highest_start_line = 0x7f080a4a;
    public static final int topic_recommend_course_item_bg = 0x7f080a4d;
    public static final int trail_item_sign_btn_bg = 0x7f080a4f;
    public static final int tv_location_free_course = 0x7f080a56;
    public static final int tv_location_free_course_red = 0x7f080a57;
    public static final int version_update_new = 0x7f080a80;
    public static final int video_follow_bg = 0x7f080a97;
    public static final int video_follow_icon = 0x7f080a98;
    public static final int video_follow_teacher_arrow = 0x7f080a99;
    public static final int video_follow_teacher_bg = 0x7f080a9a;
    public static final int video_full_screen_bg = 0x7f080a9b;
    public static final int video_guide_bg = 0x7f080aa3;
    public static final int video_land_guide_bg = 0x7f080aa5;
    public static final int video_land_shadow_bg = 0x7f080aa8;
    /**
     * The like icons repeat the normal, select, selector layout at 0xaa9, 0xaaa and 0xaab. The
     * loud and mute ids follow at 0xaad and 0xaae.
     */
    public static final int video_like_normal_icon = 0x7f080aa9;
    public static final int video_like_select_icon = 0x7f080aaa;
    public static final int video_like_selector = 0x7f080aab;
    public static final int video_loud_icon = 0x7f080aad;
    public static final int video_mute_icon = 0x7f080aae;
    public static final int video_play_comment_ic = 0x7f080aba;
    public static final int video_play_icon = 0x7f080abb;

    public static final int video_preview_pause_icon = 0x7f080abd;
    public static final int video_preview_play_icon = 0x7f080abe;
    public static final int video_shadow_bg = 0x7f080ac2;
    public static final int video_text_expand_bg = 0x7f080ac4;
    public static final int video_wx_share_icon = 0x7f080ac6;
    public static final int view_quiz_detail_dotline = 0x7f080ac8;
    public static final int wechat_pay_icon = 0x7f080aef;

    /**
     * The white radius ids skip values between them: 0xaf9, 0xafa, 0xafc, 0xafd. A radius suffix
     * does not predict its id.
     */
    public static final int wheel_hight_transparent_bg = 0x7f080af1;
    public static final int white_radius_12_bg = 0x7f080af9;
    public static final int white_radius_2 = 0x7f080afa;
    public static final int white_radius_20_bg = 0x7f080afc;
    public static final int white_radius_50_bg = 0x7f080afd;
    /**
     * The sixteen zhou_yi and zhouyi ids are contiguous from 0xb02 to 0xb11 (0xb11 - 0xb02 = 15,
     * plus one). zhouyi_time_switch_selector 0x7f080b11, which is 2131233553 in decimal, is the
     * largest value in the class.
     */
    public static final int zhou_yi_birthday_divination = 0x7f080b02;
    public static final int zhou_yi_birthday_divination_bagua = 0x7f080b03;
    public static final int zhou_yi_birthday_divination_bg = 0x7f080b04;
    public static final int zhou_yi_birthday_divination_title = 0x7f080b05;
    public static final int zhou_yi_give_name = 0x7f080b06;
    public static final int zhouyi_before_class_bg = 0x7f080b07;
    public static final int zhouyi_before_class_text_icon = 0x7f080b08;
    public static final int zhouyi_buy_bg = 0x7f080b09;
    public static final int zhouyi_buy_dialog_discount_red_bg = 0x7f080b0a;
    public static final int zhouyi_buy_dialog_price_bg = 0x7f080b0b;
    public static final int zhouyi_can_not_buy_bg = 0x7f080b0c;
    public static final int zhouyi_common_bg = 0x7f080b0d;
    public static final int zhouyi_dialog_time_switch_bg = 0x7f080b0e;
    public static final int zhouyi_result_wx_share = 0x7f080b0f;
    public static final int zhouyi_sex_selector = 0x7f080b10;
    public static final int zhouyi_time_switch_selector = 0x7f080b11;

    /**
     * selector_checkbox_red is the last field declared, but its value 0x953 falls between
     * save_pic_tips 0x94e and sequence_1 0x96f. Code that takes the last declared field as the
     * highest id would get 0x953 instead of 0xb11.
     */
    public static final int selector_checkbox_red = 0x7f080953;
}
