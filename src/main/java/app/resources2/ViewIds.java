/*
 * Holds a flat table of named int constants and nothing else: no methods, no mutable state, and no
 * order in which anything must be called. Every field is public static final with a literal value
 * between 2131361867 and 2131366112. Because each initializer is a literal, each field is a
 * compile-time constant. Code that reads ViewIds.back therefore gets 2131362042 copied into its
 * own class file when compiled, and can use the field as a case label in a switch. Editing a value
 * here only reaches callers once they are recompiled as well.
 */
package app.resources2;

/**
 * Being final blocks subclassing, and since there are no instance fields, the class is only ever
 * used by naming its static fields. The compiler resolves each name to its number, so nothing is
 * looked up when the program runs.
 */
public final class ViewIds
{
  /**
   * Neighbouring names often sit one apart, as action_btn_area is 2131361867 and
   * action_btn_area_point is 2131361868. Nothing here requires consecutive values, though: the
   * next field, activity_duration_layout, jumps to 2131361889, 21 higher.
   */
  public static final int action_btn_area = 2131361867;
  public static final int action_btn_area_point = 2131361868;
  /**
   * The activity_ group runs in rising numeric order but with gaps.
   * activity_on_video_chat_send_btn is 2131361901 and activity_see_duration is 2131361955, 54
   * apart, so no code should compute one field from another by adding an offset.
   */
  public static final int activity_duration_layout = 2131361889;
  public static final int activity_gensee_sliding_layout = 2131361890;
  public static final int activity_new_immediately_text = 2131361893;
  public static final int activity_new_video_bottom_eumn_layout = 2131361894;
  public static final int activity_new_video_bottom_touying = 2131361895;
  public static final int activity_new_video_image = 2131361896;
  public static final int activity_new_video_loading_image = 2131361897;
  public static final int activity_new_video_rl_window_layout = 2131361898;
  public static final int activity_on_video_chat = 2131361899;
  public static final int activity_on_video_chat_layout = 2131361900;
  public static final int activity_on_video_chat_send_btn = 2131361901;
  /**
   * Every value is an int literal below Integer.MAX_VALUE (2147483647). A literal above that would
   * not compile as an int, so any new entry must stay within the int range or it breaks the build
   * rather than wrapping.
   */
  public static final int activity_see_duration = 2131361955;
  public static final int activity_sliding_image = 2131361957;
  public static final int activity_sliding_progressbar = 2131361959;
  public static final int activity_total_duration = 2131361960;
  public static final int add_teacher_wx_tip = 2131361981;
  public static final int ali_pay_btn = 2131361991;
  public static final int all_course_list = 2131361995;
  public static final int avatar_overlay = 2131362040;
  /**
   * back (2131362042), back_tiny (2131362045), iv_back (2131363284) and replay_view_back_iv
   * (2131364477) are four distinct numbers. Comparing an incoming int with == against one of them
   * never matches the others, however alike the names look.
   */
  public static final int back = 2131362042;
  public static final int back_tiny = 2131362045;
  public static final int barrageView = 2131362054;
  public static final int barrage_content = 2131362055;
  public static final int battery_level = 2131362069;
  public static final int battery_time_layout = 2131362070;
  public static final int bottom_bg = 2131362172;
  public static final int bottom_control_bar = 2131362173;
  public static final int bottom_progress = 2131362178;
  public static final int bottom_seek_progress = 2131362179;
  public static final int bottom_view = 2131362181;
  public static final int btn_learn_clock_in = 2131362219;
  public static final int btn_learn_clock_in_replay = 2131362220;
  /**
   * Declaration order does not follow numeric order here. btn_point_share is 2131362239 yet
   * appears before btn_play at 2131362238, so anything that relies on the order of fields in the
   * source must not assume rising values.
   */
  public static final int btn_point_share = 2131362239;
  public static final int btn_play = 2131362238;
  public static final int btn_send_message = 2131362251;
  public static final int btn_share = 2131362252;
  public static final int btn_sign = 2131362253;
  public static final int buy_btn = 2131362280;
  public static final int card_view = 2131362313;
  public static final int card_view_land = 2131362314;
  public static final int cb_visible_me = 2131362334;
  public static final int chat_list = 2131362355;
  public static final int chat_list_rv = 2131362356;
  public static final int cl_buy_deposit = 2131362398;
  public static final int cl_buy_deposit_land = 2131362399;
  public static final int cl_deposit = 2131362400;
  public static final int cl_deposit_land = 2131362401;
  /**
   * Java rejects a switch whose case labels repeat a value at compile time. If two of these fields
   * were ever given the same number, any switch listing both would stop compiling, which makes
   * such a switch an early check on edits here.
   */
  public static final int clarity = 2131362415;
  public static final int close_btn = 2131362428;
  public static final int close_btn_land = 2131362429;
  public static final int close_layout = 2131362432;
  public static final int close_stars_icon = 2131362433;
  /**
   * clost_btn (2131362435) and close_btn (2131362428) are separate fields with different values.
   * Code must name the exact field it needs, because using one never reaches the other.
   */
  public static final int clost_btn = 2131362435;
  public static final int content = 2131362478;
  public static final int course_date = 2131362546;
  public static final int course_img = 2131362550;
  public static final int course_index = 2131362553;
  public static final int course_name = 2131362558;
  public static final int create_img_bg = 2131362577;
  public static final int create_img_btn = 2131362578;
  public static final int current = 2131362597;
  public static final int deposit_btn = 2131362631;
  public static final int deposit_icon = 2131362632;
  public static final int deposit_money = 2131362633;
  public static final int deposit_people = 2131362634;
  public static final int dialog_bg = 2131362642;
  public static final int dialog_bg1 = 2131362643;
  public static final int dialog_btn = 2131362644;
  public static final int dialog_card_bg = 2131362647;
  public static final int dialog_card_content = 2131362648;
  public static final int dialog_card_img = 2131362649;
  public static final int dialog_card_title = 2131362650;
  public static final int dialog_img = 2131362657;
  public static final int dialog_product_name = 2131362662;
  public static final int dialog_product_number = 2131362663;
  public static final int dialog_product_price_new = 2131362664;
  public static final int dialog_tips = 2131362668;
  public static final int dialog_title = 2131362669;
  public static final int edit_evaluate = 2131362706;
  public static final int edit_text = 2131362709;
  public static final int empty_view = 2131362723;
  public static final int et_send_message = 2131362760;
  public static final int evaluate_rv = 2131362765;
  public static final int footer = 2131362845;
  /**
   * fragLeft and fragRight (2131362872, 2131362873) mix camel case with the underscore style
   * around them. Callers must spell each name exactly as declared, since Java field names are case
   * sensitive.
   */
  public static final int fragLeft = 2131362872;
  public static final int fragRight = 2131362873;
  public static final int frag_video_main_rootview = 2131362874;
  public static final int fragment_video_chatroom_btn_send = 2131362892;
  public static final int fragment_video_chatroom_et_message = 2131362893;
  public static final int fragment_video_chatroom_iv_emoji = 2131362894;
  public static final int fragment_video_chatroom_listview = 2131362895;
  /**
   * The fragment_video_chatroom_ run climbs by one from 2131362892 to 2131362896. The next group,
   * fragment_video_float_, starts at 2131362905 and skips values inside itself (2131362907, then
   * 2131362912), so only the listed numbers are defined.
   */
  public static final int fragment_video_chatroom_viewstub = 2131362896;
  public static final int fragment_video_float_rl_main = 2131362905;
  public static final int fragment_video_float_seekbar_at_all = 2131362907;
  public static final int fragment_video_float_tv_name = 2131362912;
  public static final int fragvideo_bottom_info = 2131362914;
  public static final int fragvideo_main_video = 2131362915;
  public static final int fragvideo_main_video_placeholder = 2131362916;
  public static final int fragvideo_min_video = 2131362917;
  public static final int fragvideo_min_video_placeholder = 2131362918;
  public static final int free_unlock_create_img_btn = 2131362926;
  public static final int free_unlock_iv_close = 2131362927;
  public static final int free_unlock_title = 2131362928;
  public static final int free_unlock_wechat_share_btn = 2131362929;
  /**
   * fullscreen (2131362950), iv_fullscreen (2131363379) and video_full_screen (2131365953) all
   * hold different numbers. Swapping one name for another in a caller silently changes which int
   * is compared or passed on.
   */
  public static final int fullscreen = 2131362950;
  public static final int fv_card_view = 2131362955;
  public static final int group_answered = 2131362987;
  public static final int header = 2131363056;
  public static final int icon = 2131363094;
  public static final int icon_alipay = 2131363095;
  public static final int icon_point = 2131363100;
  public static final int icon_wechat = 2131363101;
  public static final int image_recycler_view = 2131363119;
  /**
   * The include_ fields are not contiguous: include_bottom is 2131363135 and include_land_chat is
   * 2131363142. Iterating over a numeric range would hit numbers that no field here defines.
   */
  public static final int include_bottom = 2131363135;
  public static final int include_land_chat = 2131363142;
  public static final int include_portrait_chat = 2131363143;
  public static final int include_progress = 2131363145;
  public static final int include_up = 2131363149;
  public static final int input_msg_et = 2131363164;
  public static final int item_bg = 2131363206;
  public static final int item_desc = 2131363213;
  public static final int item_img = 2131363215;
  public static final int item_name = 2131363222;
  public static final int item_onlive_chatroom_other_iv_avatar = 2131363223;
  public static final int item_onlive_chatroom_other_send_teacher = 2131363224;
  public static final int item_onlive_chatroom_other_send_teacher_gift_number = 2131363225;
  public static final int item_onlive_chatroom_other_send_teacher_gift_view = 2131363226;
  public static final int item_onlive_chatroom_other_tv_content = 2131363227;
  public static final int item_onlive_chatroom_other_tv_grade = 2131363228;
  public static final int item_onlive_chatroom_other_tv_name = 2131363229;
  public static final int iv_add_image = 2131363267;
  public static final int iv_add_teacher_wx = 2131363271;
  public static final int iv_add_teacher_wx_point = 2131363272;
  public static final int iv_avatar = 2131363282;
  public static final int iv_back = 2131363284;
  public static final int iv_barrage_switch_land = 2131363290;
  public static final int iv_change = 2131363307;
  public static final int iv_check_in = 2131363309;
  public static final int iv_check_in_tip = 2131363310;
  public static final int iv_close = 2131363321;
  public static final int iv_coupon = 2131363332;
  public static final int iv_course = 2131363334;
  public static final int iv_danmu = 2131363349;
  public static final int iv_delete = 2131363350;
  public static final int iv_down = 2131363355;
  public static final int iv_emoji = 2131363362;
  public static final int iv_empty = 2131363364;
  public static final int iv_fullscreen = 2131363379;
  public static final int iv_gift = 2131363383;
  public static final int iv_header = 2131363393;
  public static final int iv_image = 2131363409;
  public static final int iv_important = 2131363413;
  public static final int iv_more = 2131363440;
  public static final int iv_pic = 2131363469;
  public static final int iv_progress_note = 2131363487;
  public static final int iv_push = 2131363490;
  public static final int iv_qa = 2131363491;
  public static final int iv_question = 2131363494;
  public static final int iv_screen_shot = 2131363507;
  public static final int iv_start = 2131363534;
  public static final int iv_timeline = 2131363544;
  public static final int iv_view_all_course = 2131363563;
  public static final int iv_wechat = 2131363568;
  public static final int iv_zhuanjieshao = 2131363574;
  /**
   * The knowledge_im_ triple occupies 2131363584 to 2131363586 with no gap. Its order in the
   * source matches its numeric order, unlike some entries further down.
   */
  public static final int knowledge_im_page = 2131363584;
  public static final int knowledge_im_tab = 2131363585;
  public static final int knowledge_im_tab_layout = 2131363586;
  public static final int land_include_bottom = 2131363592;
  public static final int layout_avatar = 2131363605;
  public static final int layout_bottom = 2131363607;
  public static final int layout_chat_land = 2131363611;
  public static final int layout_container = 2131363615;
  public static final int layout_edit_notes = 2131363625;
  public static final int layout_evaluation_teacher = 2131363627;
  public static final int layout_float = 2131363629;
  public static final int layout_portrait_chat = 2131363672;
  public static final int layout_push = 2131363678;
  public static final int layout_top = 2131363715;
  public static final int layout_video = 2131363722;
  public static final int learn_card_flag = 2131363727;
  public static final int learn_clock_in_tip = 2131363729;
  public static final int live_anim = 2131363761;
  public static final int ll_barrage_control = 2131363768;
  public static final int ll_gift_land_container = 2131363795;
  public static final int ll_gift_portrait_container = 2131363796;
  public static final int loading = 2131363831;
  public static final int loading_iv = 2131363833;
  public static final int lottie = 2131363849;
  public static final int lottie_deposit = 2131363850;
  public static final int lottie_deposit_buy = 2131363851;
  public static final int lottie_deposit_buy_land = 2131363852;
  public static final int lottie_deposit_land = 2131363853;
  /**
   * The new_fragment_ run rises by one per field from 2131364125 to 2131364138, fourteen values in
   * a row. new_framgment_video_float_show_layout takes the last of them and must be referenced
   * with that spelling.
   */
  public static final int new_fragment_more_normal = 2131364125;
  public static final int new_fragment_to_back_imageview = 2131364126;
  public static final int new_fragment_video_float_bottom_layout = 2131364127;
  public static final int new_fragment_video_float_bottom_point_layout = 2131364128;
  public static final int new_fragment_video_float_iv_change = 2131364129;
  public static final int new_fragment_video_float_iv_small_window_im = 2131364130;
  public static final int new_fragment_video_float_iv_switch = 2131364131;
  public static final int new_fragment_video_float_play = 2131364132;
  public static final int new_fragment_video_float_show_right_iv = 2131364133;
  public static final int new_fragment_video_float_speed_change = 2131364134;
  public static final int new_fragment_video_float_speed_change_old = 2131364135;
  public static final int new_fragment_video_float_top_layout = 2131364136;
  /**
   * new_fragment_video_float_speed_change (2131364134) and
   * new_fragment_video_float_speed_change_old (2131364135) are distinct constants one apart. A
   * switch can branch on them separately.
   */
  public static final int new_fragment_video_float_viewstub = 2131364137;
  public static final int new_framgment_video_float_show_layout = 2131364138;
  public static final int new_video_promote = 2131364143;
  public static final int next_icon = 2131364144;
  public static final int online_chat_fraglayout = 2131364191;
  public static final int open_layout = 2131364196;
  public static final int pay_tv = 2131364272;
  public static final int pre_icon = 2131364333;
  public static final int product_dialog_img = 2131364352;
  public static final int product_vp = 2131364353;
  public static final int progressBar = 2131364357;
  public static final int promote_post_view_layout = 2131364365;
  public static final int promote_view_layout = 2131364366;
  public static final int qrcode = 2131364385;
  public static final int recycler_view = 2131364464;
  public static final int replay_btn = 2131364474;
  public static final int replay_layout = 2131364475;
  public static final int replay_text = 2131364476;
  public static final int replay_view_back_iv = 2131364477;
  public static final int retry_btn = 2131364486;
  public static final int retry_layout = 2131364487;
  public static final int retry_tv = 2131364488;
  public static final int rl_card = 2131364507;
  public static final int rl_fragvideo_bg = 2131364519;
  /**
   * rl_landscape_view (2131364527) is declared before rl_land_barrage (2131364526), another place
   * where source order runs opposite to numeric order.
   */
  public static final int rl_landscape_view = 2131364527;
  public static final int rl_land_barrage = 2131364526;
  public static final int rl_root = 2131364537;
  public static final int rl_send_message_layout = 2131364538;
  public static final int rl_send_message_left_view = 2131364539;
  public static final int room_desc_tv = 2131364544;
  public static final int room_status_iv = 2131364545;
  public static final int save_img_btn = 2131364600;
  public static final int screen_shot = 2131364616;
  public static final int seekbar_bottom = 2131364652;
  public static final int send_btn = 2131364666;
  public static final int share_course_to_friend_tip = 2131364728;
  public static final int share_poster_card_flag = 2131364732;
  public static final int shielding_chat_tips = 2131364749;
  public static final int sign_tips = 2131364762;
  public static final int smart_refresh_layout = 2131364805;
  public static final int space_view = 2131364819;
  public static final int star_bar = 2131364844;
  public static final int stars_layout = 2131364846;
  public static final int start = 2131364847;
  public static final int start_layout = 2131364853;
  public static final int submit_btn = 2131364862;
  /**
   * The names mix styles, as in superVodPlayerView beside surface_container. Because lookups go by
   * exact field name at compile time, renaming any field breaks every caller that uses the old
   * name until those callers are updated.
   */
  public static final int superVodPlayerView = 2131364872;
  public static final int surface_container = 2131364936;
  public static final int tag_recycler_view = 2131364965;
  public static final int teacher_header_iv = 2131364973;
  public static final int thumb = 2131365023;
  public static final int tip1 = 2131365032;
  public static final int tip2 = 2131365033;
  public static final int tips = 2131365035;
  public static final int title = 2131365038;
  public static final int to_pay = 2131365055;
  public static final int top_view = 2131365110;
  public static final int total = 2131365115;
  public static final int tv_add_teacher = 2131365157;
  public static final int tv_alipay = 2131365166;
  public static final int tv_amount = 2131365171;
  public static final int tv_answer = 2131365175;
  public static final int tv_answer_num = 2131365178;
  public static final int tv_ask = 2131365183;
  public static final int tv_beisu = 2131365195;
  public static final int tv_buy = 2131365221;
  public static final int tv_buy_deposit = 2131365222;
  public static final int tv_buy_deposit_land = 2131365223;
  public static final int tv_cancel = 2131365231;
  public static final int tv_change_screen = 2131365241;
  public static final int tv_chapter = 2131365242;
  public static final int tv_collapsed = 2131365257;
  public static final int tv_content = 2131365276;
  public static final int tv_continue = 2131365278;
  public static final int tv_copy = 2131365280;
  /**
   * tv_knowledge is 2131365478 but sits between tv_copy (2131365280) and tv_course_name
   * (2131365304). Its value actually belongs between tv_important_tips (2131365447) and tv_limit
   * (2131365493), so neither alphabetical nor numeric position predicts where a field is declared.
   */
  public static final int tv_knowledge = 2131365478;
  public static final int tv_course_name = 2131365304;
  public static final int tv_current_time = 2131365321;
  public static final int tv_deposit = 2131365331;
  public static final int tv_deposit_land = 2131365332;
  public static final int tv_down = 2131365342;
  public static final int tv_edit_notes = 2131365350;
  public static final int tv_evaluate_text = 2131365360;
  public static final int tv_exit = 2131365362;
  public static final int tv_important = 2131365446;
  public static final int tv_important_tips = 2131365447;
  public static final int tv_limit = 2131365493;
  public static final int tv_name = 2131365530;
  public static final int tv_notes_num = 2131365546;
  public static final int tv_notify_onlive_activity = 2131365549;
  public static final int tv_old_price = 2131365557;
  public static final int tv_order = 2131365562;
  public static final int tv_point_shopping_cart = 2131365603;
  public static final int tv_price = 2131365610;
  public static final int tv_push = 2131365625;
  public static final int tv_question = 2131365627;
  public static final int tv_question_tips = 2131365629;
  public static final int tv_quota = 2131365632;
  public static final int tv_quota_land = 2131365633;
  public static final int tv_send_barrage_tips_land = 2131365674;
  public static final int tv_shopping_cart = 2131365691;
  public static final int tv_show_all = 2131365694;
  public static final int tv_speed = 2131365712;
  public static final int tv_student_name = 2131365724;
  public static final int tv_submit = 2131365730;
  public static final int tv_tag = 2131365756;
  public static final int tv_teacher_wechat = 2131365764;
  public static final int tv_teacher_wx = 2131365766;
  public static final int tv_time = 2131365774;
  public static final int tv_timeline = 2131365777;
  public static final int tv_tips = 2131365782;
  public static final int tv_title = 2131365785;
  public static final int tv_to_answer = 2131365799;
  public static final int tv_wechat = 2131365864;
  public static final int tv_zhishidian = 2131365882;
  /**
   * iiii is 2131363110, a value that falls between icon_wechat (2131363101) and
   * image_recycler_view (2131363119), even though it is declared after tv_zhishidian (2131365882).
   */
  public static final int iiii = 2131363110;
  public static final int unlock_gxvideo = 2131365893;
  public static final int user_avatar = 2131365902;
  public static final int user_name = 2131365914;
  public static final int video_current_time = 2131365950;
  public static final int video_full_control_group = 2131365952;
  public static final int video_full_screen = 2131365953;
  public static final int video_layout = 2131365957;
  public static final int video_picture_in_picture = 2131365959;
  public static final int video_promote_course_name = 2131365965;
  public static final int video_promote_teacher_name = 2131365966;
  public static final int video_title_txt = 2131365974;
  public static final int video_watch_num = 2131365978;
  public static final int view_all_free_course_bg = 2131365985;
  public static final int view_bg = 2131365990;
  public static final int view_head_bg = 2131366004;
  public static final int view_stub_live_room_end = 2131366025;
  public static final int view_stub_live_room_pause = 2131366026;
  public static final int view_stub_play_error = 2131366027;
  public static final int view_stub_room_status = 2131366028;
  public static final int view_touch_help = 2131366032;
  public static final int wechat_pay_btn = 2131366091;
  public static final int wechat_share_btn = 2131366092;
  public static final int wx_icon = 2131366110;
  public static final int wx_text = 2131366112;
  /**
   * The bf_ block sits at the end of the class, but its values, 2131362076 to 2131362094, fall
   * between battery_time_layout (2131362070) and bottom_bg (2131362172). Where a field appears in
   * the file says nothing about its number.
   */
  public static final int bf_deposit_clyt = 2131362078;
  /**
   * Within the bf_ block the order is also mixed. bf_deposit_close_h (2131362076) and
   * bf_deposit_close_v (2131362077) are lower than bf_deposit_clyt (2131362078) declared just
   * above them, and bf_deposit_submit (2131362079) follows.
   */
  public static final int bf_deposit_close_h = 2131362076;
  public static final int bf_deposit_close_v = 2131362077;
  public static final int bf_deposit_submit = 2131362079;
  public static final int bf_trial_banner = 2131362080;
  public static final int bf_trial_close = 2131362081;
  public static final int bf_trial_desc = 2131362082;
  public static final int bf_trial_submit = 2131362087;
  public static final int bf_trial_wxcode = 2131362088;
  /**
   * bf_trial_finish_bg (2131362083), bf_trial_finish_top (2131362085) and bf_trial_finish_title
   * (2131362084) are declared in an order that differs from their values. bf_trial_indicator
   * (2131362086) fills the remaining slot before bf_trial_submit (2131362087).
   */
  public static final int bf_trial_finish_bg = 2131362083;
  public static final int bf_trial_finish_top = 2131362085;
  public static final int bf_trial_finish_title = 2131362084;
  public static final int bf_trial_indicator = 2131362086;
  /**
   * The bf_vip_ fields cover 2131362089 to 2131362094. bf_vip_title (2131362091) is declared first
   * even though bf_vip_desc (2131362089) is lower.
   */
  public static final int bf_vip_title = 2131362091;
  public static final int bf_vip_desc = 2131362089;
  public static final int bf_vip_warn_close = 2131362093;
  public static final int bf_vip_warn_button = 2131362092;
  public static final int bf_vip_warn_top = 2131362094;
  /**
   * bf_vip_limited_time_tv, at 2131362090, is declared last yet sits second-lowest in the bf_vip_
   * range. That makes it the closing example of declaration order and numeric order disagreeing.
   */
  public static final int bf_vip_limited_time_tv = 2131362090;

  /**
   * Calling new ViewIds() yields an object with no state of its own. Every constant stays
   * reachable through the class name, so creating an instance changes nothing about the values
   * read.
   */
  public ViewIds()
  {
  }
}
