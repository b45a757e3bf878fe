/*
 * Holds a fixed table of named int identifiers, one public static final field per name, with every
 * value sharing the high bytes 0x7f08 and rising strictly in declaration order from 0x7f08005c to
 * 0x7f080acd, so no two fields share a value. Most fields get their value in the declaration
 * itself and are therefore compile-time constants that javac copies into any class that reads
 * them. The others are declared blank and assigned exactly once in the static initializer at the
 * end, so reads of those go through the field after this class has been initialized. The class has
 * no methods and no mutable state; callers only read the fields.
 */
package app.resources;

/**
 * Asks the compiler to suppress its warnings for the whole class; it has no effect on any field
 * value or on how the class initializes.
 */
@SuppressWarnings("all")
public final class DrawableRes2 {
    /**
     * Lowest value in the table. Taking away the shared base 0x7f080000 leaves an offset of 0x5c,
     * which is 92, so in decimal this field reads 2130706432 + 524288 + 92 = 2131230812.
     */
    public static final int activity_add_frame_bcg_bevip = 0x7f08005c;
    public static final int activity_add_frame_icon_vip = 0x7f08005d;
    /**
     * Jumps from 0x7f08005d on the previous line to 0x7f08005f, so no field in this class holds
     * 0x7f08005e. A lookup that scans these fields for that value finds no match, and that is not
     * an error in the table.
     */
    public static final int activity_class_homework_bcg_button = 0x7f08005f;
    public static final int activity_daily_checkin_bcg_left = 0x7f080060;
    public static final int activity_daily_checkin_icon_arrow = 0x7f080061;
    /**
     * The previous field ends at 0x7f080061 and this one starts at 0x7f080067, so the five values
     * 0x7f080062 through 0x7f080066 belong to no field here. Values are not dense, and a count of
     * fields says nothing about the span of values.
     */
    public static final int activity_homework_detail_bcg_experience = 0x7f080067;
    public static final int activity_homework_detail_bcg_mic = 0x7f080068;
    public static final int activity_homework_detail_bcg_submit = 0x7f080069;
    public static final int activity_homework_detail_bcg_video = 0x7f08006a;
    public static final int activity_homework_detail_icon_delete = 0x7f08006b;
    public static final int activity_homework_detail_icon_mic = 0x7f08006c;
    public static final int activity_homework_detail_icon_play_video = 0x7f08006d;
    public static final int activity_homework_detail_icon_video = 0x7f08006e;
    public static final int activity_make_pic_main_bcg = 0x7f080070;
    public static final int activity_make_pic_main_bcg_album = 0x7f080071;
    public static final int activity_make_pic_main_bcg_camera = 0x7f080072;
    public static final int activity_make_pic_main_bcg_works = 0x7f080073;
    public static final int activity_make_pic_main_icon_album = 0x7f080074;
    public static final int activity_make_pic_main_icon_back = 0x7f080075;
    public static final int activity_make_pic_main_icon_camera = 0x7f080076;
    public static final int activity_make_pic_main_icon_new = 0x7f080077;
    /**
     * Follows 0x7f080077 with 0x7f08007b, skipping three values, and the next two fields fill
     * 0x7f08007d and 0x7f08007e, so 0x7f08007c on the following line sits between them in order.
     */
    public static final int activity_my_homework_bcg_tab_selected = 0x7f08007b;
    public static final int activity_mypraise_tab_indicator = 0x7f08007c;
    /**
     * First blank final in the table; its value 0x7f08007d is set in the static initializer, not
     * here. Because it has no initializer it is not a constant variable. It cannot appear as a
     * case label in a switch, while the inline field on the line above can. It is also not inlined
     * into other classes, so reading it from elsewhere first triggers this class's initialization.
     */
    public static final int activity_new_painting_detail_icon_music;
    /**
     * Pairs with the field above: the static initializer gives them 0x7f08007d and 0x7f08007e, and
     * the next inline field resumes at 0x7f08007f. The numbering runs straight through both kinds
     * of field as one sequence.
     */
    public static final int activity_new_painting_detail_icon_nomusic;
    public static final int activity_new_painting_main_bcg_search = 0x7f08007f;
    public static final int activity_new_painting_main_icon_arrow_down = 0x7f080080;
    public static final int activity_new_painting_main_icon_search = 0x7f080081;
    public static final int activity_painting_category_bcg_notice = 0x7f08008b;
    public static final int activity_painting_category_icon_search = 0x7f08008c;
    public static final int activity_painting_detail_bcg_download = 0x7f08008d;
    public static final int activity_painting_detail_bcg_input = 0x7f08008e;
    public static final int activity_painting_detail_content_bcg_indicator = 0x7f08008f;
    public static final int activity_painting_detail_icon_discount = 0x7f080090;
    public static final int activity_painting_main_bcg_change = 0x7f080091;
    public static final int activity_painting_main_bcg_content = 0x7f080092;
    public static final int activity_painting_main_bcg_learn = 0x7f080093;
    public static final int activity_painting_main_bcg_search = 0x7f080094;
    public static final int activity_painting_main_icon_arrow_down = 0x7f080095;
    public static final int activity_painting_main_icon_comment = 0x7f080096;
    /**
     * The inline neighbours hold 0x7f080096 before and 0x7f080099 after, leaving exactly two free
     * slots. This field and the next take them, 0x7f080097 and 0x7f080098, through the static
     * initializer, so the ascending order only holds once both kinds of assignment are read
     * together.
     */
    public static final int activity_painting_main_icon_nopraise;
    public static final int activity_painting_main_icon_praise;
    public static final int activity_painting_main_icon_search = 0x7f080099;
    public static final int activity_painting_main_icon_see = 0x7f08009a;
    public static final int activity_painting_search_bcg_edit = 0x7f08009b;
    public static final int activity_painting_search_bcg_input = 0x7f08009c;
    public static final int activity_painting_search_icon_clear = 0x7f08009d;
    public static final int activity_painting_search_input_divider = 0x7f08009e;
    public static final int activity_painting_search_input_icon_clear = 0x7f08009f;
    public static final int activity_painting_search_input_icon_clearsearch = 0x7f0800a0;
    public static final int activity_post_detail_bcg_input = 0x7f0800a1;
    public static final int activity_post_detail_icon_menu = 0x7f0800a2;
    public static final int activity_post_detail_icon_share = 0x7f0800a3;
    /**
     * Takes 0x7f0800a4, and its partner on the next line takes 0x7f0800a5, both through the static
     * initializer. They sit between the inline values 0x7f0800a3 and 0x7f0800a6.
     */
    public static final int activity_post_detail_include_input_bcg_sendable;
    public static final int activity_post_detail_include_input_bcg_unsendable;
    public static final int activity_post_detail_shadow = 0x7f0800a6;
    public static final int activity_quiz_detail_bcg_nav_red = 0x7f0800b2;
    public static final int activity_quiz_detail_bcg_nav_yellow = 0x7f0800b3;
    public static final int activity_quiz_result_bcg = 0x7f0800b4;
    public static final int activity_quiz_result_bcg_gift = 0x7f0800b5;
    public static final int activity_quiz_result_icon_title = 0x7f0800b6;
    public static final int activity_student_painting_detail_bcg_button = 0x7f0800b7;
    public static final int activity_student_painting_detail_icon_vip = 0x7f0800b8;
    public static final int activity_topic_detail_bcg_not_register;
    public static final int activity_topic_detail_bcg_registered;
    public static final int activity_topic_detail_bcg_send = 0x7f0800bf;
    public static final int activity_topic_detail_bcg_tab = 0x7f0800c0;
    /**
     * Gets 0x7f0800c1 in the static initializer, and the next field gets 0x7f0800c3. So 0x7f0800c2
     * belongs to no field here, even though the values around it are dense.
     */
    public static final int activity_topic_detail_bcg_tab_curr;
    public static final int activity_topic_detail_icon_arrow_down;
    public static final int activity_topic_detail_icon_arrow_up;
    public static final int activity_topic_detail_icon_back = 0x7f0800c5;
    public static final int activity_topic_detail_icon_end = 0x7f0800c6;
    public static final int activity_topic_detail_icon_send = 0x7f0800c7;
    public static final int activity_topic_detail_icon_share = 0x7f0800c8;
    public static final int activity_topic_detail_icon_topic_die = 0x7f0800c9;
    public static final int adapter_article_list_bcg_label = 0x7f0800cd;
    public static final int adapter_article_list_bcg_play = 0x7f0800ce;
    public static final int adapter_article_list_icon_play = 0x7f0800cf;
    public static final int adapter_course_note_bcg_divider = 0x7f0800dc;
    public static final int adapter_course_note_bcg_mark = 0x7f0800dd;
    public static final int adapter_course_note_bcg_playtime = 0x7f0800de;
    public static final int adapter_course_note_icon_content = 0x7f0800df;
    public static final int adapter_course_note_icon_important = 0x7f0800e0;
    public static final int adapter_course_note_icon_no_content = 0x7f0800e1;
    public static final int adapter_course_note_icon_play = 0x7f0800e2;
    public static final int adapter_course_note_icon_question = 0x7f0800e3;
    public static final int adapter_course_note_list_bcg = 0x7f0800e4;
    public static final int adapter_first_sort_tab_bcg_line = 0x7f0800e5;
    public static final int adapter_frame_and_scene_item_bcg_notselect = 0x7f0800e7;
    public static final int adapter_frame_and_scene_item_bcg_selected = 0x7f0800e8;
    public static final int adapter_frame_and_scene_item_icon_vip = 0x7f0800e9;
    public static final int adapter_home_focus_bcg = 0x7f0800ea;
    public static final int adapter_make_pic_banner_bcg_button = 0x7f0800f2;
    public static final int adapter_new_painting_main_bcg_info = 0x7f0800f6;
    public static final int adapter_new_painting_main_icon_copy = 0x7f0800f7;
    public static final int adapter_new_painting_main_icon_praise = 0x7f0800f8;
    public static final int adapter_new_painting_main_icon_visit = 0x7f0800f9;
    public static final int adapter_new_painting_main_icon_whiteline = 0x7f0800fa;
    /**
     * Its value 0x7f0800fb fills the single gap between the inline fields holding 0x7f0800fa and
     * 0x7f0800fc. A new field placed here with an inline value would have to avoid that slot to
     * keep values unique.
     */
    public static final int adapter_note_course_bcg_sku;
    public static final int adapter_painting_category_item_bcg_mask = 0x7f0800fc;
    public static final int adapter_painting_icon_arrow_right = 0x7f0800fd;
    public static final int adapter_painting_page_label_bcg = 0x7f0800fe;
    public static final int adapter_painting_search_bcg = 0x7f0800ff;
    public static final int adapter_painting_search_bcg_whiteline = 0x7f080100;
    public static final int adapter_painting_search_category_bcg_choose;
    public static final int adapter_painting_search_category_bcg_notchoose;
    public static final int adapter_painting_search_input_key_bcg = 0x7f080103;
    /**
     * Takes 0x7f080104, and the next three blank finals take 0x7f080105 through 0x7f080107. The
     * inline field after them resumes at 0x7f080108.
     */
    public static final int adapter_painting_thumb_bcg_notselect;
    public static final int adapter_painting_thumb_bcg_select;
    public static final int adapter_post_bcg_following;
    public static final int adapter_post_bcg_unfollow;
    public static final int adapter_post_bottom_icon_wechat = 0x7f080108;
    public static final int adapter_post_content_bcg_comment = 0x7f080109;
    public static final int adapter_post_content_bcg_topic = 0x7f08010a;
    public static final int adapter_post_content_icon_topic = 0x7f08010b;
    /**
     * Holds 0x7f08010c. The two inline fields after it hold 0x7f08010d and 0x7f08010e, and the
     * blank final after those holds 0x7f08010f. Blank and inline fields therefore interleave by
     * value, and the static initializer assigns its fields in the same order as they are declared.
     */
    public static final int adapter_post_detail_mate_icon_not_praise;
    public static final int adapter_post_detail_mate_icon_play_audio = 0x7f08010d;
    public static final int adapter_post_detail_mate_icon_play_video = 0x7f08010e;
    public static final int adapter_post_detail_mate_icon_praised;
    public static final int adapter_post_icon_plus = 0x7f080110;
    public static final int adapter_post_icon_plus_white = 0x7f080111;
    public static final int adapter_post_list_icon_arrow_right = 0x7f080112;
    public static final int adapter_second_sort_tab_bcg_not_select;
    public static final int adapter_second_sort_tab_bcg_selected;
    public static final int adapter_station_post_content_icon_topic = 0x7f080115;
    public static final int adapter_student_copy_painting_list_icon_empty;
    public static final int adapter_student_painting_list_icon_vip = 0x7f080117;
    public static final int add_pic_frame_vip_icon = 0x7f08011d;
    public static final int add_pic_frarme_vip_btn_bg = 0x7f08011e;
    public static final int add_picture_frame_back_icon = 0x7f08011f;
    public static final int appbar_white_back_icon = 0x7f08013e;
    public static final int arrow_blue_right_ic = 0x7f080140;
    /**
     * Assigned 0x7f080142 in the static initializer, between the inline values 0x7f080140 above
     * and 0x7f080156 below. The gap after it spans 0x143 to 0x155, nineteen values that no field
     * here holds.
     */
    public static final int article_icon_recommend;
    public static final int back_black = 0x7f080156;
    public static final int banner_indicator_normal = 0x7f080158;
    public static final int banner_indicator_select = 0x7f080159;
    public static final int base_white_bg = 0x7f08015d;
    public static final int before_class_already_remind_btn_bg = 0x7f08015e;
    public static final int before_class_remind_btn_bg = 0x7f08015f;
    public static final int before_class_tab_line = 0x7f080160;
    /**
     * This field and the next take 0x7f0801c1 and 0x7f0801c2. The inline field after them jumps to
     * 0x7f0801df, a step of 0x1d, or 29, so the step between neighbours varies widely and cannot
     * be used to predict the next value.
     */
    public static final int bg_button_already_attention;
    public static final int bg_button_attention;
    public static final int bg_operate_window = 0x7f0801df;
    public static final int bg_receive_content_quote;
    public static final int birthday_divination_resutl_bottom_line = 0x7f080212;
    public static final int category_tab_indicator = 0x7f080251;
    /**
     * Starts an unbroken run of eleven inline values, 0x7f08028e through 0x7f080298, one per line.
     * Each value is one more than the value above it.
     */
    public static final int clock_in_action_radius_bcg = 0x7f08028e;
    public static final int clock_in_calendar_btn_bg = 0x7f08028f;
    public static final int clock_in_gold_ic = 0x7f080290;
    public static final int clock_in_topic_calendar_icon = 0x7f080291;
    public static final int clock_in_topic_empty = 0x7f080292;
    public static final int clock_in_topic_go = 0x7f080293;
    public static final int clock_in_topic_prize_amount_bcg = 0x7f080294;
    public static final int clock_in_topic_rank_btn = 0x7f080295;
    public static final int clock_in_topic_sign_up_btn = 0x7f080296;
    public static final int clock_in_topic_signup_bg = 0x7f080297;
    public static final int clock_in_topic_tab_indicator = 0x7f080298;
    /**
     * Takes 0x7f08029c and the next field takes 0x7f08029d, both through the static initializer.
     * The two inline fields after them continue at 0x7f08029e and 0x7f08029f without a gap.
     */
    public static final int column_back_black;
    public static final int column_back_white;
    public static final int column_list_recycler_bg = 0x7f08029e;
    public static final int column_user_like_bg = 0x7f08029f;
    public static final int dialog_add_teacher_bcg = 0x7f080347;
    public static final int dialog_add_teacher_bcg_close = 0x7f080348;
    public static final int dialog_add_teacher_bcg_qrcode = 0x7f080349;
    public static final int dialog_add_teacher_bcg_save = 0x7f08034a;
    public static final int dialog_add_teacher_icon_close = 0x7f08034b;
    public static final int dialog_add_teacher_icon_fun1 = 0x7f08034c;
    public static final int dialog_add_teacher_icon_fun2 = 0x7f08034d;
    /**
     * Holds 0x7f080359. The single inline field on the next line holds 0x7f08035a, and the four
     * blank finals after that hold 0x7f08035b through 0x7f08035e. Changing one kind of field to
     * the other would not change any value, but the value must move with the assignment.
     */
    public static final int dialog_choose_send_type_icon_article;
    public static final int dialog_choose_send_type_icon_close = 0x7f08035a;
    public static final int dialog_choose_send_type_icon_free;
    public static final int dialog_choose_send_type_icon_normal;
    public static final int dialog_choose_send_type_icon_pay;
    public static final int dialog_choose_send_type_icon_question;
    public static final int dialog_common_bg = 0x7f080360;
    public static final int dialog_daily_checkin_bcg_button = 0x7f080368;
    public static final int dialog_daily_checkin_bcg_frame = 0x7f080369;
    public static final int dialog_daily_checkin_icon_close = 0x7f08036a;
    public static final int dialog_daily_checkin_icon_quote = 0x7f08036b;
    public static final int dialog_daily_checkin_share_icon_down = 0x7f08036c;
    public static final int dialog_daily_checkin_share_icon_timeline = 0x7f08036d;
    public static final int dialog_daily_checkin_share_icon_wechat = 0x7f08036e;
    public static final int dialog_dub_poster_bcg_content = 0x7f080371;
    public static final int dialog_dub_poster_bcg_dotline = 0x7f080372;
    public static final int dialog_dub_poster_bcg_input = 0x7f080373;
    public static final int dialog_dub_poster_icon_arrow = 0x7f080374;
    public static final int dialog_dub_poster_icon_close = 0x7f080375;
    public static final int dialog_dub_poster_icon_halfcircle_left = 0x7f080376;
    public static final int dialog_dub_poster_icon_halfcircle_right = 0x7f080377;
    public static final int dialog_dub_poster_icon_notice = 0x7f080378;
    /**
     * Starts four blank finals, 0x7f08038b through 0x7f08038e. The inline field after them
     * continues at 0x7f08038f, and 0x7f08038a before them belongs to no field here.
     */
    public static final int dialog_homework_poster_bcg_bottom;
    public static final int dialog_homework_poster_bcg_bottom_yuanhua;
    public static final int dialog_homework_poster_bcg_content;
    public static final int dialog_homework_poster_bcg_content_yuanhua;
    public static final int dialog_homework_poster_bcg_edittext = 0x7f08038f;
    public static final int dialog_homework_poster_bcg_share = 0x7f080390;
    public static final int dialog_homework_poster_icon_close = 0x7f080391;
    /**
     * These three blank finals take 0x7f080392 through 0x7f080394, squeezed between the inline
     * values 0x7f080391 and 0x7f080395.
     */
    public static final int dialog_homework_poster_icon_notice_painting;
    public static final int dialog_homework_poster_icon_notice_shufa;
    public static final int dialog_homework_poster_icon_notice_yuanhua;
    public static final int dialog_homework_record_sound_bcg = 0x7f080395;
    public static final int dialog_homework_record_sound_bcg_anim = 0x7f080396;
    public static final int dialog_homework_record_sound_icon_recod = 0x7f080397;
    public static final int dialog_make_pic_share_poster_bottom_bcg = 0x7f080399;
    public static final int dialog_make_pic_share_poster_layout_container_bg = 0x7f08039a;
    public static final int dialog_make_pic_share_poster_middle_bcg = 0x7f08039b;
    public static final int dialog_make_pic_share_poster_middle_bcg_dotline = 0x7f08039c;
    public static final int dialog_make_pic_share_poster_text1 = 0x7f08039d;
    public static final int dialog_make_pic_share_poster_text2 = 0x7f08039e;
    public static final int dialog_make_pic_share_poster_text3 = 0x7f08039f;
    public static final int dialog_make_pic_share_poster_tip_bcg = 0x7f0803a0;
    public static final int dialog_make_pic_share_poster_top_bcg = 0x7f0803a1;
    public static final int dialog_make_pic_share_poster_top_bcg_dotline = 0x7f0803a2;
    public static final int dialog_make_pic_share_poster_top_shadow_bcg = 0x7f0803a3;
    public static final int dialog_menu_select_bcg = 0x7f0803a4;
    public static final int dialog_menu_select_bcg_cancel = 0x7f0803a5;
    /**
     * Jumps from 0x7f0803a5 on the line above to 0x7f0803aa, so the four values in between belong
     * to no field in this class.
     */
    public static final int dialog_painting_dailycard_bcg = 0x7f0803aa;
    public static final int dialog_painting_dailycard_icon_close = 0x7f0803ab;
    public static final int dialog_painting_detail_info_bcg = 0x7f0803ac;
    public static final int dialog_painting_detail_info_bcg_upload = 0x7f0803ad;
    public static final int dialog_painting_search_category_bcg = 0x7f0803b5;
    public static final int dialog_painting_search_category_bcg_clear = 0x7f0803b6;
    public static final int dialog_painting_search_category_bcg_submit = 0x7f0803b7;
    public static final int dialog_painting_search_category_icon_close = 0x7f0803b8;
    public static final int dialog_painting_share_poster_bcg = 0x7f0803b9;
    public static final int dialog_painting_share_poster_photo_bcg = 0x7f0803ba;
    public static final int dialog_painting_share_poster_photo_bottom_bcg = 0x7f0803bb;
    public static final int dialog_painting_share_poster_tip_bcg = 0x7f0803bc;
    public static final int dialog_painting_share_poster_wechat_bcg = 0x7f0803bd;
    public static final int dialog_painting_vip_balance_bcg = 0x7f0803be;
    public static final int dialog_painting_vip_balance_bcg_negative = 0x7f0803bf;
    public static final int dialog_painting_vip_balance_bcg_positive = 0x7f0803c0;
    public static final int dialog_painting_vip_balance_icon_close = 0x7f0803c1;
    public static final int dialog_painting_vip_balance_icon_mask = 0x7f0803c2;
    public static final int dialog_photo_review_share_poster_text1 = 0x7f0803c3;
    public static final int dialog_photo_review_share_poster_text2 = 0x7f0803c4;
    public static final int dialog_photo_review_share_poster_text3 = 0x7f0803c5;
    public static final int dialog_photo_review_share_poster_tip_bcg = 0x7f0803c6;
    public static final int dialog_post_detail_comment_bcg = 0x7f0803c7;
    public static final int dialog_quiz_result_share_bcg = 0x7f0803c9;
    public static final int dialog_quiz_result_share_icon_timeline = 0x7f0803ca;
    public static final int dialog_quiz_result_share_icon_wechat = 0x7f0803cb;
    public static final int dialog_save_success_bcg = 0x7f0803cc;
    public static final int dialog_save_success_bcg_share = 0x7f0803cd;
    public static final int dialog_save_success_icon_success = 0x7f0803ce;
    public static final int dialog_save_success_icon_wechat = 0x7f0803cf;
    public static final int dialog_send_homework_success_bcg = 0x7f0803d0;
    public static final int dialog_send_homework_success_icon_close = 0x7f0803d1;
    public static final int dialog_send_homework_success_icon_timeline = 0x7f0803d2;
    public static final int dialog_send_homework_success_icon_wechat = 0x7f0803d3;
    public static final int discuss_star_select = 0x7f0803ec;
    public static final int drawable_watermark = 0x7f0803f5;
    /**
     * Gets 0x7f0803fa, and the next field gets 0x7f0803fb, through the static initializer. The
     * next inline value is 0x7f08042b, a step of 0x30, or 48.
     */
    public static final int emptyholder_post_detail_icon_nocomment;
    public static final int emptyholder_post_detail_icon_nopraise;
    public static final int finish_send_wxchat_bg = 0x7f08042b;
    public static final int finish_send_wxtimeline_bg = 0x7f08042c;
    public static final int fragment_daily_checkin_item_bcg_frame = 0x7f080441;
    public static final int fragment_daily_checkin_item_icon_share = 0x7f080442;
    public static final int fragment_home_discovery_icon_tab = 0x7f080447;
    public static final int fragment_home_focus_icon_empty = 0x7f080448;
    public static final int fragment_new_painting_main_bcg_footprint = 0x7f080454;
    public static final int fragment_painting_detail_info_bcg_mask = 0x7f080455;
    public static final int fragment_painting_detail_info_icon_arrow = 0x7f080456;
    public static final int fragment_painting_page_bcg_down = 0x7f080457;
    public static final int fragment_painting_page_bcg_mask_bottom = 0x7f080458;
    public static final int fragment_painting_page_bcg_mask_top = 0x7f080459;
    public static final int fragment_painting_page_icon_comment = 0x7f08045a;
    public static final int fragment_painting_page_icon_copy = 0x7f08045b;
    public static final int fragment_painting_page_icon_free = 0x7f08045c;
    public static final int fragment_painting_page_icon_info = 0x7f08045d;
    public static final int fragment_painting_page_icon_notpraise;
    public static final int fragment_painting_page_icon_praise;
    public static final int fragment_painting_page_icon_share = 0x7f080460;
    public static final int fragment_painting_page_icon_slide_left = 0x7f080461;
    public static final int fragment_painting_page_icon_slide_right = 0x7f080462;
    public static final int fragment_quiz_bcg = 0x7f080464;
    public static final int fragment_quiz_detail_bcg = 0x7f080465;
    public static final int fragment_quiz_detail_bcg_intro = 0x7f080466;
    /**
     * These three blank finals take 0x7f080467 through 0x7f080469. They sit between the inline
     * value 0x7f080466 above and 0x7f08046a below, so the block from 0x7f080464 to 0x7f080470 is
     * dense.
     */
    public static final int fragment_quiz_detail_bcg_option_right;
    public static final int fragment_quiz_detail_bcg_option_selected;
    public static final int fragment_quiz_detail_bcg_option_wrong;
    public static final int fragment_quiz_detail_icon_arrow_right = 0x7f08046a;
    public static final int fragment_quiz_detail_icon_index = 0x7f08046b;
    public static final int fragment_quiz_detail_icon_item_question = 0x7f08046c;
    public static final int fragment_quiz_detail_icon_item_yellow;
    public static final int fragment_quiz_detail_icon_right = 0x7f08046e;
    public static final int fragment_quiz_detail_icon_wrong = 0x7f08046f;
    public static final int fragment_quiz_detail_icon_zoom = 0x7f080470;
    public static final int fragment_quiz_icon_resume;
    public static final int fragment_quiz_icon_start;
    public static final int fragment_quiz_icon_text = 0x7f080473;
    /**
     * Gets 0x7f080475 while the line above holds 0x7f080473. That leaves 0x7f080474 with no field,
     * and the next inline field jumps to 0x7f08049d.
     */
    public static final int fragment_topic_rule_icon_useravatar;
    public static final int free_lgoin_back = 0x7f08049d;
    public static final int header_home_focus_icon_arrow1 = 0x7f0804c4;
    public static final int header_home_focus_icon_arrow2 = 0x7f0804c5;
    public static final int header_home_prime_bcg_navbutton = 0x7f0804c6;
    public static final int header_home_prime_icon_arrow_right = 0x7f0804c7;
    /**
     * This field and the next two take 0x7f0804c8, 0x7f0804c9 and 0x7f0804ca, continuing directly
     * from the inline 0x7f0804c7 above. The following inline value then skips to 0x7f0804cf.
     */
    public static final int header_home_prime_topic_icon_index1;
    public static final int header_home_prime_topic_icon_index2;
    public static final int header_home_prime_topic_icon_index3;
    public static final int header_post_detail_bcg_course = 0x7f0804cf;
    public static final int header_post_detail_bcg_fetch = 0x7f0804d0;
    public static final int header_post_detail_bcg_playtime = 0x7f0804d1;
    public static final int header_post_detail_bcg_register = 0x7f0804d2;
    public static final int header_post_detail_bcg_send = 0x7f0804d3;
    public static final int header_post_detail_bcgdraw_ad = 0x7f0804d4;
    public static final int header_post_detail_icon_play = 0x7f0804d5;
    public static final int header_recommend_topiclist_icon_arrow_right = 0x7f0804dc;
    public static final int header_recommend_topiclist_icon_hot = 0x7f0804dd;
    public static final int header_recommend_topiclist_icon_new = 0x7f0804e1;
    public static final int header_user_page_bcg = 0x7f0804e2;
    /**
     * Holds 0x7f080501, above 0x7f0804e2 on the line before, so the rising order holds under the
     * name exactly as spelled. Comparing "heder" with "header", the third letter 'd' sorts after
     * 'a'.
     */
    public static final int heder_home_prime_topic_bcg_topics = 0x7f080501;
    public static final int home_ad_close_icon = 0x7f080502;
    public static final int home_reco_btn_bg = 0x7f080506;
    public static final int home_reco_column_bg = 0x7f080507;
    public static final int home_reco_signin_bg = 0x7f080508;
    public static final int home_recommend_interect_ic = 0x7f080509;
    public static final int hot_course_label_bg = 0x7f080513;
    public static final int hot_course_sign_free_bg = 0x7f080514;
    public static final int ic_quote_play_video = 0x7f080573;
    public static final int icon_add = 0x7f08058c;
    public static final int icon_post_is_master = 0x7f0805b2;
    public static final int icon_share_post_note;
    public static final int icon_share_post_qa;
    public static final int icon_watermark = 0x7f0805c3;
    /**
     * Begins nine blank finals with consecutive values, 0x7f0805d4 through 0x7f0805dc. The inline
     * field after them continues at 0x7f0805dd, so the whole run from 0x5d4 to 0x5ec has no gap
     * except where a blank final fills it.
     */
    public static final int image_feature_circle;
    public static final int image_feature_origin;
    public static final int image_feature_oval;
    public static final int image_feature_rectangle;
    public static final int image_feature_rotate_horizontal;
    public static final int image_feature_rotate_l;
    public static final int image_feature_rotate_r;
    public static final int image_feature_rotate_vertical;
    public static final int image_feature_square;
    public static final int image_save_icon = 0x7f0805dd;
    public static final int image_save_vip_icon = 0x7f0805de;
    public static final int image_saveshare_btn_bg = 0x7f0805df;
    public static final int image_share_bbs = 0x7f0805e0;
    public static final int image_share_noclass_bg = 0x7f0805e1;
    public static final int image_share_noclass_btn_bg = 0x7f0805e2;
    public static final int image_share_work = 0x7f0805e3;
    public static final int image_sharework_close_ic = 0x7f0805e4;
    public static final int image_sharework_img_ic = 0x7f0805e5;
    public static final int image_sharework_item_bg = 0x7f0805e6;
    public static final int image_sharework_item_check_bg = 0x7f0805e7;
    public static final int image_sharework_item_checked = 0x7f0805e8;
    /**
     * Set to 0x7f0805e9 in the static initializer, filling the one slot between the inline values
     * 0x7f0805e8 and 0x7f0805ea.
     */
    public static final int image_sharework_item_disable;
    public static final int image_sharework_item_unchecked = 0x7f0805ea;
    public static final int image_sharework_next_btn = 0x7f0805eb;
    public static final int image_sharework_pre_btn = 0x7f0805ec;
    public static final int include_homework_detail_icon_course = 0x7f0805ef;
    public static final int include_homework_detail_icon_date = 0x7f0805f0;
    public static final int include_homework_detail_icon_teacher = 0x7f0805f1;
    public static final int include_post_detail_bcg_more_comment = 0x7f0805fc;
    public static final int interect_select_close_ic = 0x7f08062f;
    public static final int interest_select_btn_bg = 0x7f080630;
    public static final int item_painting_author_index_bcg = 0x7f080645;
    public static final int item_painting_bcg_mask = 0x7f080646;
    public static final int item_painting_page_tag_bcg = 0x7f080647;
    public static final int item_post_drainage_experience_bcg_countdown = 0x7f08064c;
    public static final int item_post_label_bcg = 0x7f08064d;
    public static final int item_post_sub_comment_icon_to = 0x7f08064e;
    public static final int item_post_sub_comment_more_icon_arrow_down = 0x7f08064f;
    public static final int item_section_info_post_user_icon_see = 0x7f080650;
    public static final int item_section_info_post_user_tv_msgcount = 0x7f080651;
    public static final int item_section_info_post_user_tv_poster = 0x7f080652;
    public static final int item_section_info_post_user_tv_share = 0x7f080653;
    public static final int item_section_info_post_user_tv_weixin = 0x7f080654;
    public static final int item_send_post_add_ic = 0x7f080655;
    public static final int iv_no_message = 0x7f0806bc;
    /**
     * Gets 0x7f08070a, and the next blank final gets 0x7f080711. The two inline fields that follow
     * hold 0x7f080712 and 0x7f080713, so 0x70b to 0x710 belong to no field here.
     */
    public static final int keycourse_tab_selected_bg;
    public static final int layout_article_imagelayout_bcg_amount;
    public static final int layout_post_detail_image_bcg_label = 0x7f080712;
    public static final int learn_by_teacher_bg = 0x7f080713;
    /**
     * Jumps from 0x7f080713 to 0x7f080789, a step of 0x76, or 118. The next field jumps again, to
     * 0x7f080845.
     */
    public static final int logo_drawable_placeholder_650_321 = 0x7f080789;
    public static final int new_painnting_fragment_bg = 0x7f080845;
    public static final int painnting_footprint_activity_bg1 = 0x7f0808ae;
    public static final int painting_footprint_activity_bg = 0x7f0808b1;
    public static final int painting_search_empty_icon;
    public static final int painting_share_poster_qrcode_bg = 0x7f0808b8;
    public static final int painting_share_poster_text1 = 0x7f0808b9;
    public static final int painting_share_poster_text2 = 0x7f0808ba;
    public static final int painting_share_poster_text3 = 0x7f0808bb;
    public static final int picture_frame_vip_icon = 0x7f0808c8;
    public static final int popup_share_post_icon = 0x7f0808de;
    public static final int post_drainage_experience_booking_bg = 0x7f0808e0;
    public static final int post_drainage_experience_num_bg = 0x7f0808e1;
    public static final int post_drainage_experience_warn_ic = 0x7f0808e2;
    /**
     * Holds 0x7f0808e3 through the static initializer, between the inline values 0x7f0808e2 and
     * 0x7f0808e4.
     */
    public static final int post_feedback_icon_teacher;
    public static final int post_friend_interest_divider = 0x7f0808e4;
    public static final int post_friend_name_bg = 0x7f0808e5;
    /**
     * This field and the next four, all blank finals, take 0x7f0808e6 through 0x7f0808ea. The
     * inline run then resumes at 0x7f0808eb.
     */
    public static final int post_icon_essente;
    public static final int post_icon_recommend;
    public static final int post_icon_top;
    public static final int post_list_drainage_experience_over_ic;
    public static final int post_list_drainage_experience_warn_ic;
    public static final int post_list_gold_ic = 0x7f0808eb;
    public static final int post_list_guide_signup_bg = 0x7f0808ec;
    public static final int post_list_guide_signup_ic = 0x7f0808ed;
    public static final int post_more_func_ic = 0x7f0808ee;
    /**
     * Starts seven blank finals, 0x7f0808ef through 0x7f0808f5. This is the longest run in the
     * table of blank finals that sits after an inline value.
     */
    public static final int post_more_thumb_up_clicking;
    public static final int post_more_thumb_up_unclick;
    public static final int post_share_contact_ic;
    public static final int post_share_delect_ic;
    public static final int post_share_report_ic;
    public static final int post_share_weixin_ic;
    public static final int post_share_weixin_timeline_ic;
    public static final int quality_trail_course_item_tag_bg = 0x7f080927;
    public static final int recommend_coloum_name_bg = 0x7f080937;
    public static final int recommend_course_count_down_bg = 0x7f080938;
    public static final int recommend_course_label_bg = 0x7f080939;
    public static final int recommend_course_type_experience_bg;
    public static final int recommend_course_type_public_bg;
    public static final int recommend_keycourse_course_start_time_bg = 0x7f08093c;
    public static final int recommend_keycourse_detail_red_bg = 0x7f08093d;
    public static final int recommend_keycourse_detail_red_radius_bg = 0x7f08093e;
    public static final int recommend_keycourse_detail_yellow_bg = 0x7f08093f;
    public static final int recommend_keycourse_view_bcg_more = 0x7f080940;
    public static final int recommend_keycourse_view_icon_more = 0x7f080941;
    /**
     * Starts an unbroken inline run of twenty-four values, 0x7f080956 through 0x7f08096d, one per
     * line in declaration order.
     */
    public static final int send_category_bg = 0x7f080956;
    public static final int send_category_close_ic = 0x7f080957;
    public static final int send_category_item_bg = 0x7f080958;
    public static final int send_choice_img_ic = 0x7f080959;
    public static final int send_choice_video_ic = 0x7f08095a;
    public static final int send_del_ic = 0x7f08095b;
    public static final int send_hello_btn = 0x7f08095c;
    public static final int send_info_category_arrow = 0x7f08095d;
    public static final int send_info_category_ic = 0x7f08095e;
    public static final int send_info_original_checked = 0x7f08095f;
    public static final int send_info_original_ic = 0x7f080960;
    public static final int send_post_imgs_bg = 0x7f080961;
    public static final int send_post_imgs_order_close = 0x7f080962;
    public static final int send_post_imgs_order_ic = 0x7f080963;
    public static final int send_post_imgs_warn = 0x7f080964;
    public static final int send_post_only_teacher_bg = 0x7f080965;
    public static final int send_post_only_teacher_checked = 0x7f080966;
    public static final int send_post_only_teacher_ic = 0x7f080967;
    public static final int send_post_only_teacher_normal = 0x7f080968;
    public static final int send_station_cate_bg = 0x7f080969;
    public static final int send_station_cate_ic = 0x7f08096a;
    public static final int send_station_input_bg = 0x7f08096b;
    public static final int send_station_post_btn = 0x7f08096c;
    public static final int send_video_play_ic = 0x7f08096d;
    public static final int share_finish_send_ic = 0x7f080992;
    public static final int share_finish_send_wxchat_ic = 0x7f080993;
    public static final int share_send_finish_wxtimeline_ic = 0x7f080994;
    /**
     * Set to 0x7f080995 in the static initializer. That is directly after 0x7f080994 on the line
     * above, and the next inline value jumps to 0x7f080a72.
     */
    public static final int share_video_pic;
    public static final int user_interest_text_bg = 0x7f080a72;
    public static final int user_label_expert_ic;
    public static final int user_label_teacher_ic;
    public static final int view_sound_bcg = 0x7f080acb;
    /**
     * This field and the last one are the highest values in the table, 0x7f080acc and 0x7f080acd.
     * In decimal the top value is 2131230720 + 2765 = 2131233485. All values stay positive ints
     * because the top byte 0x7f is below 0x80, so the sign bit is never set.
     */
    public static final int view_sound_icon_pause;
    public static final int view_sound_icon_start;

    static {
        // Values set in this block are not copied into classes that read them. Changing a number
        // here takes effect in those readers without recompiling them, unlike the inline fields
        // above, whose values are fixed into each reader when it is compiled.
        activity_new_painting_detail_icon_music = 0x7f08007d;
        activity_new_painting_detail_icon_nomusic = 0x7f08007e;
        activity_painting_main_icon_nopraise = 0x7f080097;
        activity_painting_main_icon_praise = 0x7f080098;
        activity_post_detail_include_input_bcg_sendable = 0x7f0800a4;
        activity_post_detail_include_input_bcg_unsendable = 0x7f0800a5;
        activity_topic_detail_bcg_not_register = 0x7f0800bd;
        activity_topic_detail_bcg_registered = 0x7f0800be;
        activity_topic_detail_bcg_tab_curr = 0x7f0800c1;
        activity_topic_detail_icon_arrow_down = 0x7f0800c3;
        activity_topic_detail_icon_arrow_up = 0x7f0800c4;
        adapter_note_course_bcg_sku = 0x7f0800fb;
        adapter_painting_search_category_bcg_choose = 0x7f080101;
        adapter_painting_search_category_bcg_notchoose = 0x7f080102;
        adapter_painting_thumb_bcg_notselect = 0x7f080104;
        adapter_painting_thumb_bcg_select = 0x7f080105;
        adapter_post_bcg_following = 0x7f080106;
        adapter_post_bcg_unfollow = 0x7f080107;
        adapter_post_detail_mate_icon_not_praise = 0x7f08010c;
        adapter_post_detail_mate_icon_praised = 0x7f08010f;
        adapter_second_sort_tab_bcg_not_select = 0x7f080113;
        adapter_second_sort_tab_bcg_selected = 0x7f080114;
        adapter_student_copy_painting_list_icon_empty = 0x7f080116;
        article_icon_recommend = 0x7f080142;
        bg_button_already_attention = 0x7f0801c1;
        bg_button_attention = 0x7f0801c2;
        bg_receive_content_quote = 0x7f0801e7;
        column_back_black = 0x7f08029c;
        column_back_white = 0x7f08029d;
        dialog_choose_send_type_icon_article = 0x7f080359;
        // The inline field 0x7f08035a sits between this line and the previous one in value, so the
        // values assigned in this block are not consecutive with each other. Each one still slots
        // into the single ascending order of the whole table.
        dialog_choose_send_type_icon_free = 0x7f08035b;
        dialog_choose_send_type_icon_normal = 0x7f08035c;
        dialog_choose_send_type_icon_pay = 0x7f08035d;
        dialog_choose_send_type_icon_question = 0x7f08035e;
        dialog_homework_poster_bcg_bottom = 0x7f08038b;
        dialog_homework_poster_bcg_bottom_yuanhua = 0x7f08038c;
        dialog_homework_poster_bcg_content = 0x7f08038d;
        dialog_homework_poster_bcg_content_yuanhua = 0x7f08038e;
        dialog_homework_poster_icon_notice_painting = 0x7f080392;
        dialog_homework_poster_icon_notice_shufa = 0x7f080393;
        dialog_homework_poster_icon_notice_yuanhua = 0x7f080394;
        emptyholder_post_detail_icon_nocomment = 0x7f0803fa;
        emptyholder_post_detail_icon_nopraise = 0x7f0803fb;
        fragment_painting_page_icon_notpraise = 0x7f08045e;
        fragment_painting_page_icon_praise = 0x7f08045f;
        fragment_quiz_detail_bcg_option_right = 0x7f080467;
        fragment_quiz_detail_bcg_option_selected = 0x7f080468;
        fragment_quiz_detail_bcg_option_wrong = 0x7f080469;
        fragment_quiz_detail_icon_item_yellow = 0x7f08046d;
        fragment_quiz_icon_resume = 0x7f080471;
        fragment_quiz_icon_start = 0x7f080472;
        fragment_topic_rule_icon_useravatar = 0x7f080475;
        header_home_prime_topic_icon_index1 = 0x7f0804c8;
        header_home_prime_topic_icon_index2 = 0x7f0804c9;
        header_home_prime_topic_icon_index3 = 0x7f0804ca;
        icon_share_post_note = 0x7f0805b8;
        icon_share_post_qa = 0x7f0805b9;
        // Assigns the run of nine consecutive values 0x7f0805d4 through 0x7f0805dc, declared
        // together above. Keeping the assignment order equal to the declaration order makes it
        // easy to check that each value sits between its inline neighbours.
        image_feature_circle = 0x7f0805d4;
        image_feature_origin = 0x7f0805d5;
        image_feature_oval = 0x7f0805d6;
        image_feature_rectangle = 0x7f0805d7;
        image_feature_rotate_horizontal = 0x7f0805d8;
        image_feature_rotate_l = 0x7f0805d9;
        image_feature_rotate_r = 0x7f0805da;
        image_feature_rotate_vertical = 0x7f0805db;
        image_feature_square = 0x7f0805dc;
        image_sharework_item_disable = 0x7f0805e9;
        keycourse_tab_selected_bg = 0x7f08070a;
        layout_article_imagelayout_bcg_amount = 0x7f080711;
        painting_search_empty_icon = 0x7f0808b7;
        post_feedback_icon_teacher = 0x7f0808e3;
        post_icon_essente = 0x7f0808e6;
        post_icon_recommend = 0x7f0808e7;
        post_icon_top = 0x7f0808e8;
        post_list_drainage_experience_over_ic = 0x7f0808e9;
        post_list_drainage_experience_warn_ic = 0x7f0808ea;
        post_more_thumb_up_clicking = 0x7f0808ef;
        post_more_thumb_up_unclick = 0x7f0808f0;
        post_share_contact_ic = 0x7f0808f1;
        post_share_delect_ic = 0x7f0808f2;
        post_share_report_ic = 0x7f0808f3;
        post_share_weixin_ic = 0x7f0808f4;
        post_share_weixin_timeline_ic = 0x7f0808f5;
        recommend_course_type_experience_bg = 0x7f08093a;
        recommend_course_type_public_bg = 0x7f08093b;
        share_video_pic = 0x7f080995;
        user_label_expert_ic = 0x7f080a74;
        user_label_teacher_ic = 0x7f080a75;
        view_sound_icon_pause = 0x7f080acc;
        // Last assignment, giving the highest blank-final value, 0x7f080acd. After this line every
        // field in the class holds its final value, and none can change afterwards.
        view_sound_icon_start = 0x7f080acd;
    }
}
