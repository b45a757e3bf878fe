/*
 * Declares a flat table of named int constants and nothing else. Every field is a public static
 * final int set from a literal, so javac inlines each value into whichever class uses it. Entries
 * appear in the character-code order of their names, and the values rise strictly along that
 * order, from 2131361980 at the top to 2131366077 at the bottom, in uneven steps. Because the
 * steps are uneven, a value cannot be found from its position in the list and must be read by
 * name.
 */
package app.course.res;

/**
 * Holding only constant variables, the class can supply switch case labels. Every value here is
 * distinct and lies below the lowest layout value, 2131558547, so mixing these with layout or
 * style constants in one switch raises no duplicate-label error.
 */
public final class ViewIds {
    public static final int add_teacher = 2131361980;
    public static final int bevel = 2131362075;
    /**
     * btn_close (2131362204), close (2131362427), close_btn (2131362428), common_dialog_close
     * (2131362456) and iv_close (2131363321) are five separate entries, so a check written against
     * one of them will not match the others.
     */
    public static final int btn_close = 2131362204;
    public static final int btn_submit = 2131362260;
    public static final int card_layout = 2131362305;
    public static final int checkbox = 2131362372;
    public static final int cl_item_my_download = 2131362403;
    public static final int close = 2131362427;
    public static final int close_btn = 2131362428;
    public static final int collector_btn = 2131362440;
    /**
     * The three common_dialog_ entries hold the consecutive values 2131362456 to 2131362458 only
     * because their names sort side by side. common_title follows at 2131362460, so a step of one
     * cannot be assumed beyond this run.
     */
    public static final int common_dialog_close = 2131362456;
    public static final int common_dialog_desc = 2131362457;
    public static final int common_dialog_title = 2131362458;
    public static final int common_title = 2131362460;
    public static final int container = 2131362477;
    public static final int coupon_card = 2131362519;
    /**
     * The dialog_point_video_ trio (2131362659 to 2131362661) and the fragment_point_video_ set
     * below (2131362886 to 2131362890) share suffixes such as loading_layout and recyclerview.
     * Their values still differ, so each name resolves to its own entry.
     */
    public static final int dialog_point_video_loading_layout = 2131362659;
    public static final int dialog_point_video_noData_layout = 2131362660;
    public static final int dialog_point_video_recyclerview = 2131362661;
    public static final int divider_line = 2131362680;
    public static final int et_input = 2131362746;
    public static final int feedback_recyclerview = 2131362788;
    public static final int feedback_submit = 2131362789;
    public static final int fl_gift = 2131362830;
    public static final int footer_postlist_pbar = 2131362846;
    public static final int footer_postlist_tv_note = 2131362847;
    public static final int fragment_onlive_quizz_webview = 2131362885;
    public static final int fragment_point_video_loading_image = 2131362886;
    public static final int fragment_point_video_loading_layout = 2131362887;
    public static final int fragment_point_video_noData_image = 2131362888;
    public static final int fragment_point_video_noData_layout = 2131362889;
    public static final int fragment_point_video_recyclerview = 2131362890;
    /**
     * The float seekbar and its two time labels are not contiguous: the seekbar is 2131362906,
     * while tv_curtime and tv_fulltime are 2131362910 and 2131362911.
     */
    public static final int fragment_video_float_seekbar = 2131362906;
    public static final int fragment_video_float_tv_curtime = 2131362910;
    public static final int fragment_video_float_tv_fulltime = 2131362911;
    public static final int gold_icon = 2131362963;
    public static final int icon_img = 2131363098;
    public static final int item_point_video_position_image = 2131363230;
    public static final int item_point_video_position_layout = 2131363231;
    public static final int item_point_video_position_time = 2131363232;
    public static final int item_point_video_position_time_layout = 2131363233;
    public static final int item_promote_imageview = 2131363234;
    public static final int item_quizz_icon = 2131363239;
    public static final int item_quizz_status = 2131363240;
    public static final int item_quizz_title = 2131363241;
    public static final int item_view = 2131363251;
    public static final int iv_avatar = 2131363282;
    public static final int iv_circle_1 = 2131363314;
    public static final int iv_circle_2 = 2131363315;
    public static final int iv_close = 2131363321;
    public static final int iv_course = 2131363334;
    /**
     * iv_course_status_download and iv_course_status_downloading (2131363336, 2131363337) and the
     * two iv_course_type_ entries (2131363339, 2131363340) form two pairs one apart.
     * iv_course_test sorts between them at 2131363338, so they are not a block of four.
     */
    public static final int iv_course_status_download = 2131363336;
    public static final int iv_course_status_downloading = 2131363337;
    public static final int iv_course_test = 2131363338;
    public static final int iv_course_type_download = 2131363339;
    public static final int iv_course_type_downloading = 2131363340;
    public static final int iv_double_hit = 2131363354;
    public static final int iv_download_empty_pic = 2131363356;
    public static final int iv_evaluate_teacher = 2131363365;
    public static final int iv_feed_back = 2131363366;
    public static final int iv_file_item_my_download = 2131363367;
    public static final int iv_gift = 2131363383;
    public static final int iv_goto_item_my_download = 2131363387;
    public static final int iv_header = 2131363393;
    public static final int iv_icon_downstate = 2131363403;
    public static final int iv_icon_item_my_download = 2131363404;
    /**
     * iv_select_my_download and iv_select_my_downloading differ only by the -ing ending and by one
     * in value, 2131363510 against 2131363511. The same pattern repeats for the pb_top_, rl_my_,
     * tv_space_ and v_select_ pairs below.
     */
    public static final int iv_select_my_download = 2131363510;
    public static final int iv_select_my_downloading = 2131363511;
    public static final int iv_small_window = 2131363525;
    public static final int iv_speed = 2131363527;
    public static final int iv_tab_download_course = 2131363535;
    public static final int layout_star = 2131363702;
    public static final int line = 2131363741;
    public static final int ll_bottom_course_download = 2131363770;
    public static final int ll_bottom_course_downloading = 2131363771;
    public static final int ll_course = 2131363778;
    public static final int ll_course_test = 2131363779;
    public static final int ll_download_error = 2131363782;
    public static final int ll_evaluate_teacher = 2131363784;
    public static final int ll_feed_back = 2131363789;
    public static final int ll_gift_container = 2131363794;
    public static final int ll_horizontal_icons = 2131363799;
    public static final int ll_speed = 2131363814;
    public static final int ll_top = 2131363820;
    public static final int lottie = 2131363849;
    /**
     * bevel, miter and round sit far apart at 2131362075, 2131364008 and 2131364549, because each
     * one's place follows its spelling alone.
     */
    public static final int miter = 2131364008;
    /**
     * The four new_float_video_land_chat_ entries run from 2131364121 to 2131364124 in name order,
     * so gift_number precedes gift_view and text_content precedes text_name.
     */
    public static final int new_float_video_land_chat_gift_number = 2131364121;
    public static final int new_float_video_land_chat_gift_view = 2131364122;
    public static final int new_float_video_land_chat_text_content = 2131364123;
    public static final int new_float_video_land_chat_text_name = 2131364124;
    public static final int pb_course_status_download = 2131364280;
    public static final int pb_course_status_downloading = 2131364281;
    public static final int pb_top_my_download = 2131364286;
    public static final int pb_top_my_downloading = 2131364287;
    public static final int placeholder = 2131364307;
    public static final int position_iv = 2131364326;
    public static final int promote_close = 2131364363;
    public static final int promote_cy_view = 2131364364;
    public static final int promote_view_layout = 2131364366;
    public static final int ratingbar = 2131364408;
    /**
     * recyclerView (2131364441) sorts before recyler_items (2131364465) because their fifth
     * characters are c and l. They are two unrelated entries.
     */
    public static final int recyclerView = 2131364441;
    public static final int recyler_items = 2131364465;
    /**
     * rl_content_downling, rl_content_download and rl_content_downloading_item take 2131364509 to
     * 2131364511 in that order. The near-identical names compile equally well, so a slip between
     * them changes the value without any error.
     */
    public static final int rl_content_downling = 2131364509;
    public static final int rl_content_download = 2131364510;
    public static final int rl_content_downloading_item = 2131364511;
    public static final int rl_course_name_download = 2131364513;
    public static final int rl_download_empty_view = 2131364514;
    public static final int rl_download_empty_view_ing = 2131364515;
    public static final int rl_gift_bg = 2131364520;
    public static final int rl_horizontal = 2131364521;
    public static final int rl_icon_download1 = 2131364522;
    public static final int rl_my_download = 2131364530;
    public static final int rl_my_download_empty_view = 2131364531;
    public static final int rl_my_downloading = 2131364532;
    public static final int rl_price = 2131364535;
    public static final int rl_right_icon = 2131364536;
    public static final int rl_vertical = 2131364543;
    public static final int round = 2131364549;
    public static final int rv_coupon = 2131364567;
    public static final int rv_course = 2131364568;
    public static final int rv_download_course = 2131364572;
    public static final int rv_downloading_course = 2131364573;
    public static final int rv_my_download = 2131364583;
    public static final int split_line = 2131364827;
    public static final int tab_layout = 2131364948;
    public static final int tablayout_course_download = 2131364953;
    public static final int tablayout_course_downloading = 2131364954;
    /**
     * The five test_ entries are not consecutive (2131364983, 2131364984, 2131364988, 2131364989
     * and 2131364992), so none can be reached by an offset from test_btn_anim.
     */
    public static final int test_btn_anim = 2131364983;
    public static final int test_cancel = 2131364984;
    public static final int test_gift = 2131364988;
    public static final int test_goods = 2131364989;
    public static final int test_rotate = 2131364992;
    public static final int the_length = 2131365022;
    /**
     * title (2131365038), title_bar (2131365040), toolbar (2131365090) and tv_title (2131365785)
     * are all separate, so the similar names share no value.
     */
    public static final int title = 2131365038;
    public static final int title_bar = 2131365040;
    public static final int toolbar = 2131365090;
    public static final int travel_to = 2131365125;
    public static final int tv_all_download = 2131365167;
    public static final int tv_all_select_course_download = 2131365168;
    public static final int tv_all_select_course_downloading = 2131365169;
    public static final int tv_coin = 2131365256;
    public static final int tv_content = 2131365276;
    public static final int tv_coupon_name = 2131365290;
    public static final int tv_course_detail = 2131365297;
    public static final int tv_course_detail_title = 2131365298;
    public static final int tv_course_downloading_num = 2131365299;
    public static final int tv_course_introduce = 2131365302;
    /**
     * The tv_course_ run climbs from 2131365297 to 2131365309 in uneven steps; for example,
     * tv_course_introduce is 2131365302 and tv_course_name is 2131365304. A suffix alone therefore
     * fixes nothing about a value.
     */
    public static final int tv_course_name = 2131365304;
    public static final int tv_course_name_download = 2131365305;
    public static final int tv_course_name_downloading = 2131365306;
    public static final int tv_course_test = 2131365309;
    public static final int tv_cur_get_gold = 2131365317;
    public static final int tv_delete_course_download = 2131365329;
    public static final int tv_delete_course_downloading = 2131365330;
    public static final int tv_deposit = 2131365331;
    public static final int tv_describe_item_my_download = 2131365335;
    public static final int tv_downloading = 2131365344;
    public static final int tv_downloading_num = 2131365345;
    public static final int tv_downstate = 2131365346;
    public static final int tv_evaluate_teacher = 2131365359;
    public static final int tv_feed_back = 2131365370;
    public static final int tv_gift_count = 2131365409;
    public static final int tv_gift_name = 2131365410;
    public static final int tv_gold_coin = 2131365417;
    public static final int tv_gold_coin_tips = 2131365418;
    public static final int tv_goto_my_download = 2131365423;
    public static final int tv_name_item_my_download = 2131365531;
    public static final int tv_no_more = 2131365542;
    public static final int tv_old_price = 2131365557;
    public static final int tv_pay = 2131365590;
    public static final int tv_price = 2131365610;
    /**
     * tv_progress_downloading, tv_progress_test and tv_progress_testing are consecutive,
     * 2131365618 to 2131365620. test comes before testing because a shorter prefix sorts first.
     */
    public static final int tv_progress_downloading = 2131365618;
    public static final int tv_progress_test = 2131365619;
    public static final int tv_progress_testing = 2131365620;
    public static final int tv_receive_coupon = 2131365635;
    public static final int tv_show = 2131365693;
    public static final int tv_size_downloading = 2131365703;
    public static final int tv_small_window = 2131365706;
    public static final int tv_space_my_download = 2131365708;
    public static final int tv_space_my_downloading = 2131365709;
    public static final int tv_speed = 2131365712;
    public static final int tv_tab_download_course = 2131365748;
    public static final int tv_teacher_wechat_num = 2131365765;
    public static final int tv_tip1 = 2131365780;
    public static final int tv_tip2 = 2131365781;
    public static final int tv_title = 2131365785;
    public static final int tv_un_complete_test = 2131365829;
    public static final int tv_user_level = 2131365838;
    public static final int tv_user_name = 2131365839;
    public static final int tv_validity = 2131365842;
    public static final int tv_zhe = 2131365879;
    public static final int user_icon = 2131365904;
    public static final int user_info_rl = 2131365905;
    /**
     * user_level (2131365911) and user_name (2131365914) differ from tv_user_level (2131365838)
     * and tv_user_name (2131365839), so the tv_ prefix marks a separate entry.
     */
    public static final int user_level = 2131365911;
    public static final int user_level_privileges = 2131365912;
    public static final int user_name = 2131365914;
    public static final int user_next_level_total_time = 2131365916;
    public static final int user_total_gold = 2131365921;
    public static final int user_total_time = 2131365922;
    /**
     * The speed entries follow spelling, not count: four is 2131365931, one 2131365932, three
     * 2131365933 and two 2131365934. Subtracting v_dialog_speed_one therefore does not give a
     * counting position: four gives -1, three gives 1 and two gives 2.
     */
    public static final int v_dialog_speed_four = 2131365931;
    public static final int v_dialog_speed_one = 2131365932;
    public static final int v_dialog_speed_three = 2131365933;
    public static final int v_dialog_speed_two = 2131365934;
    public static final int v_divider_course_download = 2131365935;
    public static final int v_divider_course_downloading = 2131365936;
    public static final int v_divider_download = 2131365937;
    public static final int v_red_point_my_download = 2131365939;
    public static final int v_select_my_download = 2131365940;
    public static final int v_select_my_downloading = 2131365941;
    public static final int video_promote_course_name = 2131365965;
    public static final int video_promote_teacher_name = 2131365966;
    /**
     * video_quizzes_empty, video_quizzes_network and video_quizzes_recyclerview are 2131365968 to
     * 2131365970, consecutive only because their names sort together.
     */
    public static final int video_quizzes_empty = 2131365968;
    public static final int video_quizzes_network = 2131365969;
    public static final int video_quizzes_recyclerview = 2131365970;
    /**
     * viewLine (2131365979) comes before view_spilt (2131366023) because upper-case L has a lower
     * character code than the underscore.
     */
    public static final int viewLine = 2131365979;
    public static final int view_spilt = 2131366023;
    /**
     * vp_course_download and vp_course_downloading close the table at 2131366076 and 2131366077.
     * These are the highest values here and still fall below the lowest layout value, 2131558547.
     */
    public static final int vp_course_download = 2131366076;
    public static final int vp_course_downloading = 2131366077;
}
