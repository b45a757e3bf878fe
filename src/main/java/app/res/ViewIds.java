/*
 * Holds named int constants so other code can refer to an id by name instead of by its raw number;
 * there are no methods, no instance fields and nothing that changes after loading, so there is no
 * call order or shared mutable state to manage. Each field is public static final with an int
 * literal as its initializer, which makes it a constant variable: javac copies the number into
 * every class that reads it, so a changed value reaches a caller only after that caller is
 * recompiled. The fields are listed in the code-point order of their names, and the values rise
 * strictly from the first field to the last, so no two names share a value.
 */
package app.res;

/**
 * Declared final, so it cannot be subclassed; since every field is static, code reads an id as
 * ViewIds.name and needs no instance of the class.
 */
public final class ViewIds {
    /**
     * ability_view holds the smallest value, 2131361818, and zhouyi_title at the end holds the
     * largest, 2131366120; both are positive and fit an int, but only 16117527 separate the
     * largest from Integer.MAX_VALUE, so int arithmetic on ids overflows quickly: ability_view +
     * ability_view wraps to -32243660.
     */
    public static final int ability_view = 2131361818;

    /**
     * Reading a constant variable like this one does not trigger initialization of ViewIds,
     * because the compiler has already put the number into the reading class; a static initializer
     * added to this class would not run merely because one of these ids was read.
     */
    public static final int action = 2131361855;

    /**
     * action_layout is listed before actionbarAppOnline because '_' (95) sorts below 'b' (98), and
     * its value 2131361873 is below 2131361880 in the same way, the name-to-value ordering the
     * rest of the table keeps.
     */
    public static final int action_layout = 2131361873;

    /**
     * actionbarAppOnline, actionbarButtonBack and actionbarTitle take three consecutive values,
     * 2131361880 to 2131361882; 2131361883 is held by no field here, as the next one,
     * activity_about_version_layout, is 2131361884.
     */
    public static final int actionbarAppOnline = 2131361880;

    public static final int actionbarButtonBack = 2131361881;

    public static final int actionbarTitle = 2131361882;

    public static final int activity_about_version_layout = 2131361884;

    /**
     * From here down to activity_protocol_tv_title, 53 fields hold the 53 consecutive values
     * 2131361902 to 2131361954 with no gap, so a range test between these two constants matches
     * exactly the activity_protocol_ names.
     */
    public static final int activity_protocol_btn_submit = 2131361902;

    /**
     * As constant variables, these fields are legal case labels, so any of them can be listed
     * together in one switch; their distinct values keep such a switch free of duplicate-label
     * compile errors.
     */
    public static final int activity_protocol_checkbox = 2131361903;

    /**
     * The confirm_ part of the name keeps the confirm fields together, from
     * activity_protocol_confirm_btn_back at 2131361904 through activity_protocol_confirm_tv_warn
     * at 2131361928, after the btn_submit and checkbox fields.
     */
    public static final int activity_protocol_confirm_btn_back = 2131361904;

    public static final int activity_protocol_confirm_btn_confirm = 2131361905;

    public static final int activity_protocol_confirm_iv_warn = 2131361906;

    public static final int activity_protocol_confirm_ll_controls = 2131361907;

    public static final int activity_protocol_confirm_scrollview = 2131361908;

    /**
     * Confirm fields that have a _title twin sit one below it: activity_protocol_confirm_tv_area
     * is 2131361909 and its title 2131361910, and the same +1 step holds for the city, email,
     * licenseid, licensetype, mobile, name and period pairs.
     */
    public static final int activity_protocol_confirm_tv_area = 2131361909;

    public static final int activity_protocol_confirm_tv_area_title = 2131361910;

    public static final int activity_protocol_confirm_tv_attention = 2131361911;

    public static final int activity_protocol_confirm_tv_city = 2131361912;

    public static final int activity_protocol_confirm_tv_city_title = 2131361913;

    public static final int activity_protocol_confirm_tv_email = 2131361914;

    public static final int activity_protocol_confirm_tv_email_title = 2131361915;

    public static final int activity_protocol_confirm_tv_licenseid = 2131361916;

    public static final int activity_protocol_confirm_tv_licenseid_title = 2131361917;

    public static final int activity_protocol_confirm_tv_licensetype = 2131361918;

    public static final int activity_protocol_confirm_tv_licensetype_title = 2131361919;

    public static final int activity_protocol_confirm_tv_mobile = 2131361920;

    public static final int activity_protocol_confirm_tv_mobile_title = 2131361921;

    public static final int activity_protocol_confirm_tv_name = 2131361922;

    public static final int activity_protocol_confirm_tv_name_title = 2131361923;

    /**
     * activity_protocol_confirm_tv_note takes 2131361924, between the name pair (2131361922,
     * 2131361923) and the period pair, so period and period_title land on 2131361925 and
     * 2131361926.
     */
    public static final int activity_protocol_confirm_tv_note = 2131361924;

    public static final int activity_protocol_confirm_tv_period = 2131361925;

    public static final int activity_protocol_confirm_tv_period_title = 2131361926;

    public static final int activity_protocol_confirm_tv_title = 2131361927;

    /**
     * activity_protocol_confirm_tv_warn (2131361928) and activity_protocol_confirm_iv_warn
     * (2131361906) share a stem but sit 22 apart, because iv_ sorts before ll_, scrollview and
     * tv_.
     */
    public static final int activity_protocol_confirm_tv_warn = 2131361928;

    /**
     * The plain activity_protocol_ fields resume at 2131361929, one past the last confirm field,
     * starting with the et_ fields for email, licenseid and name at 2131361929 to 2131361931.
     */
    public static final int activity_protocol_et_email = 2131361929;

    public static final int activity_protocol_et_licenseid = 2131361930;

    public static final int activity_protocol_et_name = 2131361931;

    public static final int activity_protocol_ll_orders = 2131361932;

    public static final int activity_protocol_rl_area = 2131361933;

    public static final int activity_protocol_rl_city = 2131361934;

    public static final int activity_protocol_rl_licensetype = 2131361935;

    public static final int activity_protocol_rl_period = 2131361936;

    public static final int activity_protocol_rl_userinfo = 2131361937;

    public static final int activity_protocol_scrollview = 2131361938;

    /**
     * On this screen email, licenseid and name appear only as _title fields further down
     * (2131361943, 2131361944, 2131361949), while area, city, licensetype, mobile and period each
     * have both a plain tv_ field and a _title one value above it.
     */
    public static final int activity_protocol_tv_area = 2131361939;

    public static final int activity_protocol_tv_area_title = 2131361940;

    public static final int activity_protocol_tv_city = 2131361941;

    public static final int activity_protocol_tv_city_title = 2131361942;

    public static final int activity_protocol_tv_email_title = 2131361943;

    public static final int activity_protocol_tv_licenseid_title = 2131361944;

    public static final int activity_protocol_tv_licensetype = 2131361945;

    public static final int activity_protocol_tv_licensetype_title = 2131361946;

    public static final int activity_protocol_tv_mobile = 2131361947;

    public static final int activity_protocol_tv_mobile_title = 2131361948;

    public static final int activity_protocol_tv_name_title = 2131361949;

    /**
     * activity_protocol_tv_orders (2131361950) and activity_protocol_ll_orders (2131361932) share
     * a stem but are 18 apart, because ll_ names sort before rl_, scrollview and tv_.
     */
    public static final int activity_protocol_tv_orders = 2131361950;

    public static final int activity_protocol_tv_period = 2131361951;

    public static final int activity_protocol_tv_period_title = 2131361952;

    public static final int activity_protocol_tv_protocol_title = 2131361953;

    /**
     * activity_protocol_tv_title closes the run at 2131361954; the next field is 2131361956, so
     * 2131361955 matches no name in this class.
     */
    public static final int activity_protocol_tv_title = 2131361954;

    public static final int activity_setting_tv_stream_title = 2131361956;

    /**
     * activity_web_progressbar (2131361961) and activity_web_webview (2131361962) are unrelated in
     * value to webView near the end (2131366084) despite the shared word; only the exact name
     * selects the value.
     */
    public static final int activity_web_progressbar = 2131361961;

    public static final int activity_web_webview = 2131361962;

    /**
     * ad_clyt and ad_flyt come before ad_view since 'c' and 'f' sort below 'v', giving 2131361963,
     * 2131361964 and 2131361969.
     */
    public static final int ad_clyt = 2131361963;

    public static final int ad_flyt = 2131361964;

    public static final int ad_view = 2131361969;

    /**
     * add_dinner, add_fast and add_lunch are 2131361973, 2131361974 and 2131361978, so these three
     * names do not form a contiguous block and cannot be stepped through with +1.
     */
    public static final int add_dinner = 2131361973;

    public static final int add_fast = 2131361974;

    public static final int add_lunch = 2131361978;

    public static final int add_member_btn = 2131361979;

    public static final int address = 2131361983;

    public static final int after_class_layout = 2131361985;

    public static final int agreementContent = 2131361989;

    public static final int am = 2131361997;

    /**
     * amountPaid (2131361998) and amountPaidTv (2131361999) differ by one; amountPayable follows
     * at 2131362000 because after "amountPa" the letter 'i' sorts below 'y'.
     */
    public static final int amountPaid = 2131361998;

    public static final int amountPaidTv = 2131361999;

    public static final int amountPayable = 2131362000;

    public static final int amountTv = 2131362001;

    public static final int anim_view = 2131362004;

    public static final int animator_ll = 2131362007;

    public static final int animator_text = 2131362008;

    /**
     * app_bar (2131362011), appbar (2131362013) and appbar_layout (2131362014) are three distinct
     * values, so a comparison against one spelling never matches an id stored under another.
     */
    public static final int app_bar = 2131362011;

    public static final int app_name = 2131362012;

    public static final int appbar = 2131362013;

    public static final int appbar_layout = 2131362014;

    public static final int application_rv = 2131362015;

    /**
     * The arrow_ fields run from 2131362017 to 2131362021 in the order down, icon, left_right, up,
     * up_down, and arrowdown_guideline follows at 2131362022 because '_' (95) sorts below 'd'
     * (100).
     */
    public static final int arrow_down = 2131362017;

    public static final int arrow_icon = 2131362018;

    public static final int arrow_left_right = 2131362019;

    public static final int arrow_up = 2131362020;

    public static final int arrow_up_down = 2131362021;

    public static final int arrowdown_guideline = 2131362022;

    /**
     * avatar (2131362038), avatar_overlay (2131362040) and avatars (2131362041): avatar_overlay
     * precedes avatars because '_' (95) sorts below 's' (115).
     */
    public static final int avatar = 2131362038;

    public static final int avatar_overlay = 2131362040;

    public static final int avatars = 2131362041;

    public static final int back_btn = 2131362043;

    public static final int banner = 2131362047;

    public static final int banner_indicator = 2131362049;

    public static final int banner_item_img = 2131362050;

    public static final int banner_layout = 2131362051;

    public static final int banner_pic = 2131362052;

    /**
     * A name that is a prefix of another sorts first, so barrier (2131362057) precedes barrier1
     * (2131362058).
     */
    public static final int barrier = 2131362057;

    public static final int barrier1 = 2131362058;

    /**
     * The six base_ fields take consecutive values, 2131362062 for base_content through 2131362067
     * for base_title.
     */
    public static final int base_content = 2131362062;

    public static final int base_left_btn = 2131362063;

    public static final int base_mid_line = 2131362064;

    public static final int base_right_btn = 2131362065;

    public static final int base_sec_title = 2131362066;

    public static final int base_title = 2131362067;

    public static final int before_class_layout = 2131362071;

    public static final int bf_trial_finish_bg = 2131362083;

    /**
     * bg through bg_top are four consecutive values, 2131362095 to 2131362098; bf_trial_finish_bg
     * just above is 2131362083, so ending in bg does not place a name in this run.
     */
    public static final int bg = 2131362095;

    public static final int bg_food_left = 2131362096;

    public static final int bg_food_right = 2131362097;

    public static final int bg_top = 2131362098;

    public static final int bind_wx = 2131362099;

    public static final int birthday = 2131362100;

    /**
     * bmiModule sorts before bmi_add_member because capital 'M' (77) is below '_' (95); from this
     * field through bmr_weight_text, 59 fields hold the unbroken run 2131362105 to 2131362163.
     */
    public static final int bmiModule = 2131362105;

    public static final int bmi_add_member = 2131362106;

    public static final int bmi_cal_ask = 2131362107;

    public static final int bmi_cal_card = 2131362108;

    public static final int bmi_cal_data_card = 2131362109;

    public static final int bmi_cal_group = 2131362110;

    /**
     * bmi_cal_point (2131362111) precedes bmi_cal_point_value (2131362112) as its prefix, and both
     * come before bmi_cal_result (2131362113).
     */
    public static final int bmi_cal_point = 2131362111;

    public static final int bmi_cal_point_value = 2131362112;

    public static final int bmi_cal_result = 2131362113;

    public static final int bmi_cal_status = 2131362114;

    public static final int bmi_cal_submit = 2131362115;

    public static final int bmi_clear = 2131362116;

    /**
     * The four bmi_color_ fields are consecutive, 2131362117 to 2131362120, in the alphabetical
     * order blue, green, orange, red.
     */
    public static final int bmi_color_blue = 2131362117;

    public static final int bmi_color_green = 2131362118;

    public static final int bmi_color_orange = 2131362119;

    public static final int bmi_color_red = 2131362120;

    public static final int bmi_data_no_img = 2131362121;

    public static final int bmi_data_no_txt = 2131362122;

    public static final int bmi_data_recyclerview = 2131362123;

    public static final int bmi_data_title = 2131362124;

    /**
     * bmi_date (2131362125), bmi_date_no_group (2131362126) and bmi_date_text (2131362127): unlike
     * the height, nikename, value and weight pairs below, bmi_date_text is two above bmi_date
     * because _no_group sorts between them.
     */
    public static final int bmi_date = 2131362125;

    public static final int bmi_date_no_group = 2131362126;

    public static final int bmi_date_text = 2131362127;

    /**
     * bmi_div_1 to bmi_div_3 are 2131362128 to 2131362130, and bmi_division follows at 2131362131
     * since '_' (95) sorts below 'i' (105).
     */
    public static final int bmi_div_1 = 2131362128;

    public static final int bmi_div_2 = 2131362129;

    public static final int bmi_div_3 = 2131362130;

    public static final int bmi_division = 2131362131;

    /**
     * bmi_height and bmi_height_text differ by one (2131362132, 2131362133), as do bmi_nikename
     * and bmi_nikename_text (2131362134, 2131362135), bmi_value and bmi_value_text (2131362141,
     * 2131362142), and bmi_weight and bmi_weight_text (2131362143, 2131362144).
     */
    public static final int bmi_height = 2131362132;

    public static final int bmi_height_text = 2131362133;

    public static final int bmi_nikename = 2131362134;

    public static final int bmi_nikename_text = 2131362135;

    public static final int bmi_notice = 2131362136;

    public static final int bmi_record = 2131362137;

    public static final int bmi_record_txt = 2131362138;

    public static final int bmi_result_title = 2131362139;

    public static final int bmi_status = 2131362140;

    public static final int bmi_value = 2131362141;

    public static final int bmi_value_text = 2131362142;

    public static final int bmi_weight = 2131362143;

    public static final int bmi_weight_text = 2131362144;

    /**
     * The bmr_ fields repeat the +1 pairing for birth, height, nikename, sex and weight: bmr_birth
     * is 2131362146 and bmr_birth_text 2131362147, and bmr_weight_text ends the run at 2131362163.
     */
    public static final int bmr_add_member = 2131362145;

    public static final int bmr_birth = 2131362146;

    public static final int bmr_birth_text = 2131362147;

    public static final int bmr_cal_card = 2131362148;

    public static final int bmr_cal_group = 2131362149;

    public static final int bmr_cal_result = 2131362150;

    public static final int bmr_cal_submit = 2131362151;

    public static final int bmr_clear = 2131362152;

    public static final int bmr_division = 2131362153;

    public static final int bmr_height = 2131362154;

    public static final int bmr_height_text = 2131362155;

    public static final int bmr_nikename = 2131362156;

    public static final int bmr_nikename_text = 2131362157;

    public static final int bmr_notice = 2131362158;

    public static final int bmr_result_title = 2131362159;

    public static final int bmr_sex = 2131362160;

    public static final int bmr_sex_text = 2131362161;

    public static final int bmr_weight = 2131362162;

    public static final int bmr_weight_text = 2131362163;

    /**
     * book_hot_course (2131362165) follows bmr_weight_text (2131362163), leaving 2131362164 held
     * by no field in this class.
     */
    public static final int book_hot_course = 2131362165;

    public static final int both_pay = 2131362169;

    public static final int bottom = 2131362170;

    public static final int bottom_line = 2131362177;

    /**
     * btn (2131362187) is a prefix of each btn_ name and so sorts ahead of them; the btn_ fields
     * are spread from 2131362191 to 2131362259 with gaps, not packed.
     */
    public static final int btn = 2131362187;

    public static final int btn_about_us_update = 2131362191;

    public static final int btn_challenge = 2131362200;

    public static final int btn_close = 2131362204;

    public static final int btn_live = 2131362222;

    public static final int btn_make = 2131362223;

    public static final int btn_nps_submit = 2131362232;

    public static final int btn_ok = 2131362233;

    public static final int btn_retry = 2131362246;

    public static final int btn_save = 2131362247;

    public static final int btn_send = 2131362249;

    public static final int btn_study = 2131362259;

    /**
     * button (2131362274) and the button_ fields (2131362276 to 2131362278) are separate from btn
     * and its btn_ fields; with all values distinct, the two stems never share a value.
     */
    public static final int button = 2131362274;

    public static final int button_album = 2131362276;

    public static final int button_camera = 2131362277;

    public static final int button_mate_works = 2131362278;

    public static final int buy = 2131362279;

    /**
     * The cal_ fields, cal_appbar to cal_viewpager, take six consecutive values, 2131362286 to
     * 2131362291.
     */
    public static final int cal_appbar = 2131362286;

    public static final int cal_back = 2131362287;

    public static final int cal_collaps = 2131362288;

    public static final int cal_text = 2131362289;

    public static final int cal_title_avatar = 2131362290;

    public static final int cal_viewpager = 2131362291;

    /**
     * calendar_layout (2131362292) and calender_layout (2131362295) differ by one letter and are
     * separate ids, with calendar_view and calender_iv between them at 2131362293 and 2131362294.
     */
    public static final int calendar_layout = 2131362292;

    public static final int calendar_view = 2131362293;

    public static final int calender_iv = 2131362294;

    public static final int calender_layout = 2131362295;

    public static final int card_layout = 2131362305;

    public static final int category_main = 2131362322;

    public static final int cb_custom = 2131362328;

    public static final int cb_standard = 2131362333;

    public static final int change_account = 2131362343;

    public static final int change_btn = 2131362344;

    public static final int change_passwd = 2131362345;

    /**
     * Digits sort below '_', so chart2 and chart4 come first at 2131362346 and 2131362347,
     * followed by chart_bmi at 2131362348; chart_weight is 2131362351, not 2131362350.
     */
    public static final int chart2 = 2131362346;

    public static final int chart4 = 2131362347;

    public static final int chart_bmi = 2131362348;

    public static final int chart_energy = 2131362349;

    public static final int chart_weight = 2131362351;

    /**
     * chat_rv (2131362362) sorts after each chart name because after "cha" the letter 'r' is below
     * 't'.
     */
    public static final int chat_rv = 2131362362;

    public static final int check_box = 2131362369;

    public static final int checkin_banner = 2131362374;

    public static final int checkin_dot = 2131362375;

    public static final int checkin_icon = 2131362376;

    public static final int checkin_title = 2131362378;

    public static final int circle_middle = 2131362393;

    public static final int circle_out = 2131362394;

    /**
     * The cl_ names come before class_choose (2131362416) since '_' sorts below 'a'; the cl_
     * fields run from 2131362395 to 2131362414 with gaps.
     */
    public static final int cl_add_meal = 2131362395;

    public static final int cl_bottom = 2131362397;

    public static final int cl_join_vip = 2131362404;

    public static final int cl_meal = 2131362405;

    public static final int cl_pic = 2131362407;

    public static final int cl_playback = 2131362408;

    public static final int cl_send_message = 2131362412;

    public static final int cl_video = 2131362414;

    public static final int class_choose = 2131362416;

    public static final int class_group_layout = 2131362417;

    public static final int class_list = 2131362418;

    public static final int click = 2131362420;

    public static final int close_btn = 2131362428;

    public static final int close_icon = 2131362431;

    /**
     * column_1 to column_4 are consecutive, 2131362442 to 2131362445, so column_1 + 3 equals
     * column_4 with these literals; column_title is 2131362448.
     */
    public static final int column_1 = 2131362442;

    public static final int column_2 = 2131362443;

    public static final int column_3 = 2131362444;

    public static final int column_4 = 2131362445;

    public static final int column_title = 2131362448;

    /**
     * confirm (2131362463) precedes confirmCancelTv (2131362464) as its prefix; neither is related
     * in value to tv_confirm (2131365273).
     */
    public static final int confirm = 2131362463;

    public static final int confirmCancelTv = 2131362464;

    /**
     * container (2131362477) and content (2131362478) are adjacent although the names part after
     * "cont": 'a' sorts below 'e'.
     */
    public static final int container = 2131362477;

    public static final int content = 2131362478;

    public static final int content_desc = 2131362483;

    public static final int content_ll = 2131362486;

    public static final int context_layout = 2131362488;

    public static final int cook_div = 2131362504;

    /**
     * coordinatorLayout (2131362506) and coordinator_layout (2131362507) are different ids one
     * apart, and the capital-letter spelling comes first because 'L' (76) sorts below '_' (95).
     */
    public static final int coordinatorLayout = 2131362506;

    public static final int coordinator_layout = 2131362507;

    /**
     * 'D' (68) sorts below 'd' (100), so countDownText and countDownTipTv take 2131362509 and
     * 2131362510 before countdown_view at 2131362511; names sort by code point, not ignoring case.
     */
    public static final int countDownText = 2131362509;

    public static final int countDownTipTv = 2131362510;

    public static final int countdown_view = 2131362511;

    public static final int course_closed = 2131362541;

    public static final int course_data = 2131362542;

    /**
     * course_data_name (2131362543), course_data_type (2131362545) and course_date (2131362546):
     * the course_data_ names come before course_date because 'a' sorts below 'e'.
     */
    public static final int course_data_name = 2131362543;

    public static final int course_data_type = 2131362545;

    public static final int course_date = 2131362546;

    public static final int course_download = 2131362547;

    public static final int course_evaluation = 2131362548;

    public static final int course_homework = 2131362549;

    public static final int course_img = 2131362550;

    public static final int course_label = 2131362554;

    public static final int course_list = 2131362555;

    public static final int course_name = 2131362558;

    public static final int course_preview_img = 2131362562;

    public static final int course_rv = 2131362563;

    /**
     * course_status through course_vp hold seven consecutive values, 2131362567 to 2131362573.
     */
    public static final int course_status = 2131362567;

    public static final int course_status_iv = 2131362568;

    public static final int course_subject_collaps = 2131362569;

    public static final int course_tab = 2131362570;

    public static final int course_tags = 2131362571;

    public static final int course_title = 2131362572;

    public static final int course_vp = 2131362573;

    public static final int create_group = 2131362575;

    public static final int create_group_ic = 2131362576;

    public static final int credit_detail_empty = 2131362579;

    public static final int credit_num = 2131362580;

    public static final int credit_rv = 2131362581;

    public static final int cur_icon = 2131362594;

    public static final int cur_number = 2131362595;

    /**
     * dataView (2131362614) and data_rv (2131362615) are neighbours because capital 'V' (86) sorts
     * below '_' (95).
     */
    public static final int dataView = 2131362614;

    public static final int data_rv = 2131362615;

    public static final int date_pick = 2131362616;

    public static final int date_tv = 2131362618;

    /**
     * Time-part names are placed by alphabet, not grouped by meaning: day is 2131362619, hour
     * 2131363083, month 2131364036 and year 2131366116, so no arithmetic step leads from one to
     * the next.
     */
    public static final int day = 2131362619;

    public static final int defecateModule = 2131362625;

    public static final int detail_rv = 2131362641;

    public static final int divider = 2131362678;

    public static final int dotline = 2131362683;

    public static final int due_remind = 2131362696;

    public static final int due_remind_layout = 2131362697;

    public static final int edit_layout = 2131362707;

    public static final int element_point = 2131362715;

    /**
     * empty_address_header through empty_view_two fill seven consecutive values, 2131362718 to
     * 2131362724; empty_view and empty_view_two are the last pair, one apart.
     */
    public static final int empty_address_header = 2131362718;

    public static final int empty_icon = 2131362719;

    public static final int empty_layout = 2131362720;

    public static final int empty_text = 2131362721;

    public static final int empty_tips = 2131362722;

    public static final int empty_view = 2131362723;

    public static final int empty_view_two = 2131362724;

    /**
     * end (2131362726) and end_time (2131362730) sit far from start (2131364847) and start_time
     * (2131364854); start minus end is 2121 but start_time minus end_time is 2124, so the pairs
     * share no single offset.
     */
    public static final int end = 2131362726;

    public static final int end_time = 2131362730;

    /**
     * errorView (2131362733) precedes error_page (2131362734) because 'V' (86) sorts below '_'
     * (95).
     */
    public static final int errorView = 2131362733;

    public static final int error_page = 2131362734;

    public static final int et_describe = 2131362740;

    public static final int et_energy = 2131362741;

    public static final int et_nps_other = 2131362751;

    public static final int et_search = 2131362758;

    public static final int et_send = 2131362759;

    public static final int evaluation_progress = 2131362766;

    public static final int explain = 2131362771;

    public static final int feedback = 2131362786;

    /**
     * file_down_progress and file_down_status_img (2131362791, 2131362792) come before
     * file_download (2131362793) since '_' sorts below 'l'.
     */
    public static final int file_down_progress = 2131362791;

    public static final int file_down_status_img = 2131362792;

    public static final int file_download = 2131362793;

    public static final int file_loc_tips = 2131362796;

    public static final int file_name = 2131362800;

    public static final int file_status = 2131362804;

    public static final int file_type = 2131362806;

    public static final int file_type_img = 2131362807;

    public static final int finance_layout = 2131362812;

    public static final int finance_recycler_view = 2131362813;

    /**
     * find_more (2131362814) and find_more_b (2131362815) are adjacent, and finger_left_right and
     * finger_up_down continue the run at 2131362816 and 2131362817.
     */
    public static final int find_more = 2131362814;

    public static final int find_more_b = 2131362815;

    public static final int finger_left_right = 2131362816;

    public static final int finger_up_down = 2131362817;

    public static final int fl_container = 2131362827;

    public static final int float_tab = 2131362835;

    /**
     * food_category_recycle_view through footer take seven consecutive values, 2131362839 to
     * 2131362845; footer falls at the end of the run because "foot" sorts just after "food".
     */
    public static final int food_category_recycle_view = 2131362839;

    public static final int food_cook_desc = 2131362840;

    public static final int food_cook_materials = 2131362841;

    public static final int food_health_light = 2131362842;

    public static final int food_img = 2131362843;

    public static final int food_rv = 2131362844;

    public static final int footer = 2131362845;

    public static final int formal_class_register_header = 2131362849;

    /**
     * found_prod_add through found_space are seven consecutive values, 2131362865 to 2131362871;
     * found_prod_price (2131362869) and found_prod_price_unit (2131362870) differ by one.
     */
    public static final int found_prod_add = 2131362865;

    public static final int found_prod_count = 2131362866;

    public static final int found_prod_img = 2131362867;

    public static final int found_prod_name = 2131362868;

    public static final int found_prod_price = 2131362869;

    public static final int found_prod_price_unit = 2131362870;

    public static final int found_space = 2131362871;

    public static final int fragment_container = 2131362875;

    /**
     * fragment_home_teacher_btn_cancel (2131362880), fragment_home_teacher_webview (2131362881)
     * and fragment_layout (2131362882) are consecutive, while fragment_container just above is
     * 2131362875.
     */
    public static final int fragment_home_teacher_btn_cancel = 2131362880;

    public static final int fragment_home_teacher_webview = 2131362881;

    public static final int fragment_layout = 2131362882;

    public static final int frame_rv = 2131362920;

    public static final int free_try_flag = 2131362925;

    public static final int friend_btn = 2131362934;

    public static final int full_screen_player = 2131362949;

    public static final int function_view = 2131362952;

    public static final int fund_layout = 2131362953;

    public static final int fund_rv = 2131362954;

    public static final int gender = 2131362956;

    /**
     * gold_num and the four gold_signup_ fields form the run 2131362964 to 2131362968;
     * gold_signup_left (2131362965) precedes gold_signup_left_llyt (2131362966) as its prefix.
     */
    public static final int gold_num = 2131362964;

    public static final int gold_signup_left = 2131362965;

    public static final int gold_signup_left_llyt = 2131362966;

    public static final int gold_signup_right = 2131362967;

    public static final int gold_signup_text = 2131362968;

    public static final int gotit = 2131362971;

    public static final int goto_course = 2131362972;

    /**
     * gp_bmi, gp_info and gp_nutrition step by two: 2131362974, 2131362976, 2131362978.
     */
    public static final int gp_bmi = 2131362974;

    public static final int gp_info = 2131362976;

    public static final int gp_nutrition = 2131362978;

    public static final int group_more = 2131363030;

    public static final int group_rv = 2131363036;

    /**
     * guide_view (2131363044) precedes guideline (2131363045) because '_' (95) sorts below 'l'
     * (108).
     */
    public static final int guide_view = 2131363044;

    public static final int guideline = 2131363045;

    /**
     * head_num through headerRightText take six consecutive values, 2131363054 to 2131363059; the
     * head_ names precede header because '_' sorts below 'e'.
     */
    public static final int head_num = 2131363054;

    public static final int head_view = 2131363055;

    public static final int header = 2131363056;

    /**
     * The headerRight fields (2131363057 to 2131363059) come before header_div (2131363061)
     * because capital 'R' (82) sorts below '_' (95).
     */
    public static final int headerRightCountTv = 2131363057;

    public static final int headerRightImage = 2131363058;

    public static final int headerRightText = 2131363059;

    public static final int header_div = 2131363061;

    /**
     * healthy_cal_tab_bmi and healthy_cal_tab_bmr are 2131363063 and 2131363064, then
     * healthy_calculate_tab is 2131363065, as '_' sorts below 'c'; height follows at 2131363066.
     */
    public static final int healthy_cal_tab_bmi = 2131363063;

    public static final int healthy_cal_tab_bmr = 2131363064;

    public static final int healthy_calculate_tab = 2131363065;

    public static final int height = 2131363066;

    /**
     * hiden_feature (2131363068) sorts before highlight_bg (2131363069) since 'd' is below 'g',
     * and hint_robust_view (2131363070) comes next because 'g' is below 'n'.
     */
    public static final int hiden_feature = 2131363068;

    public static final int highlight_bg = 2131363069;

    public static final int hint_robust_view = 2131363070;

    public static final int homework_btn = 2131363077;

    public static final int horizontal_line = 2131363080;

    public static final int hour = 2131363083;

    /**
     * icon, icon_img and icon_new (2131363094, 2131363098, 2131363099) are unrelated in value to
     * iv_icon (2131363398) and tool_icon (2131365088).
     */
    public static final int icon = 2131363094;

    public static final int icon_img = 2131363098;

    public static final int icon_new = 2131363099;

    public static final int image = 2131363111;

    public static final int info_content = 2131363161;

    public static final int info_name = 2131363162;

    /**
     * instalment_c_code through instalment_value are 25 consecutive values, 2131363167 to
     * 2131363191.
     */
    public static final int instalment_c_code = 2131363167;

    /**
     * instalment_c_code_division (2131363168) and instalment_c_division (2131363171) are different
     * fields; the first starts with instalment_c_code, so it sorts with that name.
     */
    public static final int instalment_c_code_division = 2131363168;

    public static final int instalment_c_code_value = 2131363169;

    public static final int instalment_c_course = 2131363170;

    public static final int instalment_c_division = 2131363171;

    public static final int instalment_c_identity = 2131363172;

    public static final int instalment_c_identity_desc = 2131363173;

    /**
     * instalment_c_money (2131363174) and instalment_c_money_unit (2131363175) are one apart, and
     * the name and phone fields follow the same pattern with their _value twins (2131363176 and
     * 2131363177, 2131363178 and 2131363179).
     */
    public static final int instalment_c_money = 2131363174;

    public static final int instalment_c_money_unit = 2131363175;

    public static final int instalment_c_name = 2131363176;

    public static final int instalment_c_name_value = 2131363177;

    public static final int instalment_c_phone = 2131363178;

    public static final int instalment_c_phone_value = 2131363179;

    public static final int instalment_c_submit = 2131363180;

    /**
     * instalment_c_sum and instalment_c_title (2131363181, 2131363182) end the instalment_c_
     * names; instalment_failure follows at 2131363183 because 'c' sorts below 'f'.
     */
    public static final int instalment_c_sum = 2131363181;

    public static final int instalment_c_title = 2131363182;

    public static final int instalment_failure = 2131363183;

    public static final int instalment_free = 2131363184;

    public static final int instalment_info = 2131363185;

    public static final int instalment_limit = 2131363186;

    public static final int instalment_recyclerview = 2131363187;

    public static final int instalment_submit = 2131363188;

    public static final int instalment_title = 2131363189;

    public static final int instalment_valid_date = 2131363190;

    public static final int instalment_value = 2131363191;

    public static final int item = 2131363204;

    public static final int item_bg = 2131363206;

    public static final int item_desc = 2131363213;

    public static final int item_img = 2131363215;

    public static final int item_label = 2131363219;

    /**
     * The four item_protocol_order_tv_ fields are consecutive, 2131363235 to 2131363238, in the
     * order coursename, msg, orderid, time.
     */
    public static final int item_protocol_order_tv_coursename = 2131363235;

    public static final int item_protocol_order_tv_msg = 2131363236;

    public static final int item_protocol_order_tv_orderid = 2131363237;

    public static final int item_protocol_order_tv_time = 2131363238;

    public static final int item_recycler = 2131363242;

    public static final int item_tab_img = 2131363246;

    public static final int item_tab_text = 2131363247;

    public static final int item_text = 2131363248;

    public static final int item_title = 2131363249;

    public static final int item_vt_avatar = 2131363252;

    /**
     * Names compare character by character, not as numbers, so iv_10 (2131363255) sits between
     * iv_1 (2131363254) and iv_2 (2131363256); iv_9 ends the run at 2131363263, ten values with no
     * gap.
     */
    public static final int iv_1 = 2131363254;

    public static final int iv_10 = 2131363255;

    public static final int iv_2 = 2131363256;

    public static final int iv_3 = 2131363257;

    public static final int iv_4 = 2131363258;

    public static final int iv_5 = 2131363259;

    public static final int iv_6 = 2131363260;

    public static final int iv_7 = 2131363261;

    public static final int iv_8 = 2131363262;

    public static final int iv_9 = 2131363263;

    /**
     * iv_ad (2131363265) precedes iv_add (2131363266) as its prefix, and iv_add precedes
     * iv_add_left (2131363268) for the same reason.
     */
    public static final int iv_ad = 2131363265;

    public static final int iv_add = 2131363266;

    public static final int iv_add_left = 2131363268;

    public static final int iv_add_right = 2131363269;

    public static final int iv_add_sport = 2131363270;

    public static final int iv_address_empty = 2131363273;

    public static final int iv_apply_now = 2131363280;

    public static final int iv_arrow = 2131363281;

    public static final int iv_avatar = 2131363282;

    public static final int iv_avatar1 = 2131363283;

    public static final int iv_back = 2131363284;

    /**
     * iv_back through iv_back_top are four consecutive values, 2131363284 to 2131363287.
     */
    public static final int iv_back_off = 2131363285;

    public static final int iv_back_text = 2131363286;

    public static final int iv_back_top = 2131363287;

    public static final int iv_background = 2131363288;

    public static final int iv_bg = 2131363293;

    public static final int iv_bi_record = 2131363294;

    public static final int iv_birthday_divination = 2131363295;

    public static final int iv_book = 2131363299;

    public static final int iv_bubble_guideline = 2131363301;

    public static final int iv_bubble_icon = 2131363302;

    public static final int iv_buy_now = 2131363305;

    public static final int iv_calender_icon = 2131363306;

    public static final int iv_choice_time = 2131363311;

    public static final int iv_choice_timer = 2131363312;

    public static final int iv_clear = 2131363316;

    /**
     * iv_cloe (2131363320) and iv_close (2131363321) are two separate ids one apart; each spelling
     * stands for its own value, so only the exact name gives the intended number.
     */
    public static final int iv_cloe = 2131363320;

    public static final int iv_close = 2131363321;

    public static final int iv_color = 2131363326;

    public static final int iv_consume = 2131363328;

    public static final int iv_count = 2131363331;

    public static final int iv_course = 2131363334;

    public static final int iv_cover = 2131363342;

    public static final int iv_credit = 2131363345;

    /**
     * iv_delete (2131363350) and tv_delete (2131365328) share a stem yet differ by 1978, because
     * every iv_ name sorts before every tv_ name.
     */
    public static final int iv_delete = 2131363350;

    public static final int iv_edit = 2131363357;

    public static final int iv_edit_energy = 2131363359;

    public static final int iv_edit_icon = 2131363360;

    public static final int iv_empty = 2131363364;

    public static final int iv_finance_title = 2131363368;

    public static final int iv_fish = 2131363369;

    public static final int iv_flower = 2131363371;

    public static final int iv_food = 2131363375;

    public static final int iv_food_record = 2131363376;

    public static final int iv_forward = 2131363377;

    public static final int iv_gender = 2131363382;

    public static final int iv_go = 2131363384;

    public static final int iv_group_cover = 2131363390;

    public static final int iv_group_icon = 2131363391;

    public static final int iv_head = 2131363392;

    public static final int iv_header = 2131363393;

    /**
     * iv_healthLight (2131363394) follows iv_header (2131363393): after "iv_hea" the letter 'd'
     * sorts below 'l', and the capital L later in the name plays no part in that comparison.
     */
    public static final int iv_healthLight = 2131363394;

    public static final int iv_horn = 2131363395;

    public static final int iv_hot_icon = 2131363397;

    public static final int iv_icon = 2131363398;

    public static final int iv_img = 2131363410;

    public static final int iv_img_bg = 2131363411;

    /**
     * iv_index1 to iv_index3 are consecutive, 2131363415 to 2131363417, so iv_index1 + 2 equals
     * iv_index3 with these literals.
     */
    public static final int iv_index1 = 2131363415;

    public static final int iv_index2 = 2131363416;

    public static final int iv_index3 = 2131363417;

    public static final int iv_invalid = 2131363418;

    public static final int iv_is_update = 2131363420;

    public static final int iv_key_clear = 2131363421;

    public static final int iv_knowledge_more = 2131363423;

    public static final int iv_label = 2131363424;

    public static final int iv_light = 2131363425;

    public static final int iv_like = 2131363426;

    public static final int iv_line = 2131363427;

    public static final int iv_link_teacher = 2131363428;

    public static final int iv_living_title = 2131363429;

    public static final int iv_lock = 2131363430;

    public static final int iv_mask = 2131363434;

    public static final int iv_message_icon = 2131363436;

    public static final int iv_money = 2131363439;

    public static final int iv_more = 2131363440;

    public static final int iv_mute = 2131363443;

    /**
     * iv_new1 to iv_new3 (2131363445 to 2131363447) precede iv_new_message (2131363448) because
     * digits sort below '_'; iv_new_works follows at 2131363451.
     */
    public static final int iv_new1 = 2131363445;

    public static final int iv_new2 = 2131363446;

    public static final int iv_new3 = 2131363447;

    public static final int iv_new_message = 2131363448;

    public static final int iv_new_works = 2131363451;

    public static final int iv_next = 2131363452;

    /**
     * iv_next_month (2131363453) and iv_pre_month (2131363484) are 31 apart, with many iv_ names
     * between them, so one cannot be reached from the other by a small step.
     */
    public static final int iv_next_month = 2131363453;

    public static final int iv_nps_close = 2131363456;

    public static final int iv_number = 2131363457;

    public static final int iv_painting = 2131363465;

    public static final int iv_paly_icon = 2131363466;

    public static final int iv_pic = 2131363469;

    public static final int iv_play = 2131363476;

    public static final int iv_play_icon = 2131363478;

    public static final int iv_plus = 2131363480;

    public static final int iv_pre_month = 2131363484;

    public static final int iv_previous = 2131363486;

    public static final int iv_qr = 2131363492;

    public static final int iv_qrcode = 2131363493;

    public static final int iv_quiz = 2131363496;

    /**
     * iv_refresh_left and iv_refresh_right are one apart, 2131363500 and 2131363501.
     */
    public static final int iv_refresh_left = 2131363500;

    public static final int iv_refresh_right = 2131363501;

    public static final int iv_share = 2131363517;

    public static final int iv_shopping_entrance = 2131363521;

    public static final int iv_sign_in = 2131363522;

    public static final int iv_sport_record = 2131363528;

    public static final int iv_task_icon = 2131363537;

    public static final int iv_teacher = 2131363538;

    public static final int iv_teacher_avatar = 2131363539;

    public static final int iv_tiger = 2131363541;

    /**
     * iv_time_next (2131363542) precedes iv_time_pre (2131363543) because 'n' sorts below 'p'.
     */
    public static final int iv_time_next = 2131363542;

    public static final int iv_time_pre = 2131363543;

    /**
     * iv_tip (2131363545) and iv_tips (2131363546) are adjacent and distinct; the same pair of
     * spellings recurs as tv_tip (2131365779) and tv_tips (2131365782), three apart.
     */
    public static final int iv_tip = 2131363545;

    public static final int iv_tips = 2131363546;

    public static final int iv_title = 2131363547;

    public static final int iv_topic = 2131363553;

    public static final int iv_total = 2131363556;

    public static final int iv_triangle = 2131363557;

    public static final int iv_water = 2131363566;

    public static final int iv_water_record = 2131363567;

    public static final int iv_weight_record = 2131363569;

    public static final int iv_zoom = 2131363575;

    public static final int join_vip = 2131363578;

    public static final int kcalModule = 2131363583;

    /**
     * label_line through label_vp take four consecutive values, 2131363587 to 2131363590.
     */
    public static final int label_line = 2131363587;

    public static final int label_name = 2131363588;

    public static final int label_tab = 2131363589;

    public static final int label_vp = 2131363590;

    public static final int last_study = 2131363595;

    public static final int layout_ad = 2131363601;

    public static final int layout_avatar = 2131363605;

    public static final int layout_bottom = 2131363607;

    public static final int layout_calories = 2131363608;

    public static final int layout_cart = 2131363609;

    public static final int layout_checkin = 2131363612;

    public static final int layout_container = 2131363615;

    public static final int layout_content = 2131363616;

    public static final int layout_cook = 2131363618;

    public static final int layout_cover = 2131363622;

    public static final int layout_empty = 2131363626;

    public static final int layout_float = 2131363629;

    public static final int layout_follow = 2131363631;

    public static final int layout_guide = 2131363635;

    /**
     * layout_huangli, layout_huangli_bg, layout_index and layout_index1 to layout_index3 take the
     * six consecutive values 2131363637 to 2131363642.
     */
    public static final int layout_huangli = 2131363637;

    public static final int layout_huangli_bg = 2131363638;

    public static final int layout_index = 2131363639;

    public static final int layout_index1 = 2131363640;

    public static final int layout_index2 = 2131363641;

    public static final int layout_index3 = 2131363642;

    public static final int layout_knowledge = 2131363650;

    public static final int layout_label = 2131363651;

    public static final int layout_light = 2131363652;

    public static final int layout_list = 2131363653;

    public static final int layout_only_vip = 2131363663;

    public static final int layout_open_vip = 2131363664;

    public static final int layout_pay = 2131363669;

    public static final int layout_price = 2131363676;

    public static final int layout_qr = 2131363679;

    public static final int layout_question = 2131363680;

    public static final int layout_quiz = 2131363681;

    public static final int layout_recommend = 2131363682;

    /**
     * layout_refresh_three (2131363684) precedes layout_refresh_two (2131363685) because 'h' sorts
     * below 'w', whatever the words spell.
     */
    public static final int layout_refresh = 2131363683;

    public static final int layout_refresh_three = 2131363684;

    public static final int layout_refresh_two = 2131363685;

    public static final int layout_result = 2131363687;

    public static final int layout_right = 2131363688;

    public static final int layout_second_category = 2131363692;

    public static final int layout_selected = 2131363694;

    public static final int layout_sugar = 2131363704;

    public static final int layout_synopsis = 2131363705;

    public static final int layout_title = 2131363708;

    public static final int layout_today_info = 2131363709;

    public static final int layout_today_luck = 2131363710;

    public static final int layout_today_luck_bg = 2131363711;

    public static final int layout_tool = 2131363712;

    /**
     * layout_toolbar (2131363713) and toolbar_layout (2131365093) use the same words in the
     * opposite order and are 1380 apart.
     */
    public static final int layout_toolbar = 2131363713;

    public static final int layout_top = 2131363715;

    public static final int layout_total_calorie = 2131363720;

    public static final int layout_vip = 2131363725;

    public static final int layout_zhouyi_bg = 2131363726;

    /**
     * learn_completion_llyt through leave_btn take five consecutive values, 2131363730 to
     * 2131363734; leave_btn joins the run because "learn" sorts before "leave" ('r' below 'v').
     */
    public static final int learn_completion_llyt = 2131363730;

    public static final int learn_completion_text = 2131363731;

    public static final int learn_subscribe_layout = 2131363732;

    public static final int learn_tab = 2131363733;

    public static final int leave_btn = 2131363734;

    /**
     * line1 (2131363742) and line_1 (2131363745) are different ids: digits sort below '_', so
     * line1 and line2 come before each line_ name.
     */
    public static final int line = 2131363741;

    public static final int line1 = 2131363742;

    public static final int line2 = 2131363743;

    public static final int line_1 = 2131363745;

    public static final int line_3 = 2131363746;

    public static final int line_4 = 2131363747;

    public static final int line_5 = 2131363748;

    public static final int line_6 = 2131363749;

    public static final int line_bottom = 2131363750;

    public static final int line_top = 2131363755;

    public static final int live_anim = 2131363761;

    public static final int live_layout = 2131363762;

    public static final int live_recycler_view = 2131363763;

    public static final int ll_1 = 2131363764;

    public static final int ll_bottom = 2131363769;

    public static final int ll_btn = 2131363772;

    public static final int ll_count_down = 2131363777;

    public static final int ll_day_task = 2131363780;

    public static final int ll_divination = 2131363781;

    public static final int ll_empty = 2131363783;

    public static final int ll_gi = 2131363793;

    public static final int ll_gl = 2131363797;

    public static final int ll_have_data = 2131363798;

    public static final int ll_info_excel_title = 2131363800;

    public static final int ll_latest_integral_tips = 2131363804;

    public static final int ll_live = 2131363805;

    public static final int ll_loading = 2131363806;

    public static final int ll_match_food = 2131363808;

    public static final int ll_painting = 2131363810;

    public static final int ll_pics = 2131363811;

    public static final int ll_play = 2131363812;

    public static final int ll_record = 2131363813;

    public static final int ll_week_task = 2131363824;

    public static final int load_layout = 2131363825;

    /**
     * lock_4 to lock_7 are 2131363838 to 2131363841, and each unlock_N further down equals lock_N
     * + 2051 (2131365889 − 2131363838); that offset comes from the current literals only, not from
     * anything the declarations enforce.
     */
    public static final int lock_4 = 2131363838;

    public static final int lock_5 = 2131363839;

    public static final int lock_6 = 2131363840;

    public static final int lock_7 = 2131363841;

    public static final int login_out = 2131363844;

    public static final int lottie = 2131363849;

    /**
     * main through main_vp are eight consecutive values, 2131363874 to 2131363881; main_viewpager
     * (2131363880) and main_vp (2131363881) are one apart but distinct.
     */
    public static final int main = 2131363874;

    public static final int main_division = 2131363875;

    public static final int main_learn_fragment = 2131363876;

    public static final int main_tab = 2131363877;

    public static final int main_tablayout = 2131363878;

    public static final int main_view = 2131363879;

    public static final int main_viewpager = 2131363880;

    public static final int main_vp = 2131363881;

    /**
     * mall_footer_img (2131363882) follows main_vp directly; the mall_ fields run to
     * mall_view_pager at 2131363903, and 2131363884, after mall_footer_txt, is held by no field.
     */
    public static final int mall_footer_img = 2131363882;

    public static final int mall_footer_txt = 2131363883;

    public static final int mall_recommend_banner = 2131363885;

    public static final int mall_recommend_include = 2131363886;

    public static final int mall_recommend_indicator = 2131363887;

    public static final int mall_recommend_weekend = 2131363888;

    public static final int mall_recommend_weekend_recyclerview = 2131363889;

    public static final int mall_recommend_weekend_title = 2131363890;

    public static final int mall_shopping_cart = 2131363891;

    public static final int mall_skip_category = 2131363892;

    public static final int mall_sku_prod_img = 2131363893;

    public static final int mall_sku_prod_name = 2131363894;

    public static final int mall_sku_recyclerview = 2131363895;

    public static final int mall_tab_layout = 2131363896;

    public static final int mall_tab_title = 2131363897;

    public static final int mall_title = 2131363898;

    public static final int mall_video_content = 2131363899;

    public static final int mall_video_icon = 2131363900;

    public static final int mall_video_seenum = 2131363901;

    public static final int mall_video_time = 2131363902;

    public static final int mall_view_pager = 2131363903;

    /**
     * member_add through member_user take five consecutive values, 2131363953 to 2131363957, and
     * the 49 values between mall_view_pager and member_add are held by no field.
     */
    public static final int member_add = 2131363953;

    public static final int member_info = 2131363954;

    public static final int member_recyclerview = 2131363955;

    public static final int member_rv = 2131363956;

    public static final int member_user = 2131363957;

    /**
     * mine_avatar through mine_vip_img hold 30 consecutive values, 2131363977 to 2131364006.
     */
    public static final int mine_avatar = 2131363977;

    public static final int mine_bbs_llyt = 2131363978;

    public static final int mine_copy = 2131363979;

    public static final int mine_dot = 2131363980;

    public static final int mine_feature = 2131363981;

    public static final int mine_fun_img = 2131363982;

    public static final int mine_fun_text = 2131363983;

    public static final int mine_fun_tips_text = 2131363984;

    public static final int mine_fun_unread = 2131363985;

    /**
     * Each mine_info_ _llyt field is one below its _value twin: comment 2131363986 and 2131363987,
     * fans 2131363988 and 2131363989, focus 2131363990 and 2131363991, like 2131363992 and
     * 2131363993.
     */
    public static final int mine_info_comment_llyt = 2131363986;

    public static final int mine_info_comment_value = 2131363987;

    public static final int mine_info_fans_llyt = 2131363988;

    public static final int mine_info_fans_value = 2131363989;

    public static final int mine_info_focus_llyt = 2131363990;

    public static final int mine_info_focus_value = 2131363991;

    public static final int mine_info_like_llyt = 2131363992;

    public static final int mine_info_like_value = 2131363993;

    public static final int mine_name = 2131363994;

    public static final int mine_name_arrow = 2131363995;

    public static final int mine_no_login = 2131363996;

    /**
     * mine_open_vip and its five suffixed forms, _clyt to _txt, occupy 2131363997 to 2131364002 in
     * the alphabetical order of the suffix.
     */
    public static final int mine_open_vip = 2131363997;

    public static final int mine_open_vip_clyt = 2131363998;

    public static final int mine_open_vip_desc = 2131363999;

    public static final int mine_open_vip_img = 2131364000;

    public static final int mine_open_vip_name = 2131364001;

    public static final int mine_open_vip_txt = 2131364002;

    public static final int mine_recyclerview = 2131364003;

    public static final int mine_top_info = 2131364004;

    public static final int mine_userid = 2131364005;

    public static final int mine_vip_img = 2131364006;

    /**
     * money through money_recycler_view are five consecutive values, 2131364031 to 2131364035, and
     * month follows at 2131364036 since after "mon" the letter 'e' sorts below 't'.
     */
    public static final int money = 2131364031;

    public static final int money_ad = 2131364032;

    public static final int money_icon = 2131364033;

    public static final int money_layout = 2131364034;

    public static final int money_recycler_view = 2131364035;

    public static final int month = 2131364036;

    public static final int more_btn = 2131364043;

    public static final int more_info = 2131364054;

    public static final int more_layout = 2131364055;

    public static final int more_recycler_view = 2131364056;

    /**
     * motionLayout (2131364057) precedes movement (2131364059) because after "mo" the letter 't'
     * (116) sorts below 'v' (118).
     */
    public static final int motionLayout = 2131364057;

    public static final int movement = 2131364059;

    public static final int mp_column = 2131364060;

    public static final int mp_recycler_view = 2131364061;

    /**
     * The four muse_ fields, then my_course_text and my_root_view, fill 2131364097 to 2131364102
     * without a gap.
     */
    public static final int muse_floating_window = 2131364097;

    public static final int muse_rv = 2131364098;

    public static final int muse_tab = 2131364099;

    public static final int muse_vp = 2131364100;

    public static final int my_course_text = 2131364101;

    public static final int my_root_view = 2131364102;

    public static final int name = 2131364106;

    public static final int nested_scroll_view = 2131364116;

    public static final int net_culture_line = 2131364117;

    public static final int new_trial_root = 2131364142;

    public static final int nick_name = 2131364145;

    /**
     * no_data (2131364148) and its suffixed forms run to no_data_text at 2131364155, with
     * 2131364151, between no_data_cylt and no_data_img, held by no field.
     */
    public static final int no_data = 2131364148;

    public static final int no_data_action = 2131364149;

    public static final int no_data_cylt = 2131364150;

    public static final int no_data_img = 2131364152;

    public static final int no_data_layout = 2131364153;

    public static final int no_data_msg = 2131364154;

    public static final int no_data_text = 2131364155;

    public static final int no_image = 2131364158;

    public static final int no_tip1 = 2131364160;

    public static final int not_buy = 2131364169;

    public static final int not_pay_layout = 2131364172;

    /**
     * The nps ids are scattered by their leading prefix: btn_nps_submit is 2131362232, nps_list
     * 2131364181 and tv_nps_title 2131365551.
     */
    public static final int nps_list = 2131364181;

    public static final int nps_rating_bar = 2131364182;

    public static final int nutrition_rv = 2131364183;

    public static final int ofo_teacher_root = 2131364185;

    public static final int open_courseware = 2131364194;

    /**
     * options1 to options3 are 2131364198 to 2131364200, and optionspicker follows at 2131364201
     * because digits sort below letters.
     */
    public static final int options1 = 2131364198;

    public static final int options2 = 2131364199;

    public static final int options3 = 2131364200;

    public static final int optionspicker = 2131364201;

    /**
     * orderId, orderIdTv and orderInfoLayout take 2131364202 to 2131364204 and order_number takes
     * 2131364211: capital 'I' (73) sorts below '_' (95), and orderId precedes orderIdTv as its
     * prefix.
     */
    public static final int orderId = 2131364202;

    public static final int orderIdTv = 2131364203;

    public static final int orderInfoLayout = 2131364204;

    public static final int order_number = 2131364211;

    public static final int package_forbiden_img = 2131364236;

    public static final int package_forbiden_text = 2131364237;

    public static final int package_layout = 2131364238;

    public static final int package_name = 2131364239;

    public static final int package_rv = 2131364240;

    public static final int page_empty = 2131364242;

    public static final int painting_bottom_more = 2131364251;

    public static final int painting_bottom_more_flyt = 2131364252;

    public static final int painting_division = 2131364253;

    public static final int painting_more = 2131364255;

    public static final int painting_recyclerview = 2131364256;

    public static final int painting_rv = 2131364257;

    public static final int painting_title = 2131364258;

    /**
     * payNoNetworkView (2131364269) precedes pay_btn (2131364270) because capital 'N' (78) sorts
     * below '_' (95).
     */
    public static final int payNoNetworkView = 2131364269;

    public static final int pay_btn = 2131364270;

    public static final int pay_count_down_rl = 2131364271;

    public static final int pay_unfinished_tip = 2131364273;

    /**
     * paymentDetailsRl to paymentTv are six consecutive values, 2131364274 to 2131364279, and come
     * after pay_unfinished_tip (2131364273) because '_' sorts below 'm'.
     */
    public static final int paymentDetailsRl = 2131364274;

    public static final int paymentIcon = 2131364275;

    public static final int paymentList = 2131364276;

    public static final int paymentName = 2131364277;

    public static final int paymentRl = 2131364278;

    public static final int paymentTv = 2131364279;

    /**
     * pb_nutrition (2131364282) and pb_nutrition_1 to pb_nutrition_3 (2131364283 to 2131364285)
     * are consecutive, so pb_nutrition_1 is pb_nutrition + 1 with these literals.
     */
    public static final int pb_nutrition = 2131364282;

    public static final int pb_nutrition_1 = 2131364283;

    public static final int pb_nutrition_2 = 2131364284;

    public static final int pb_nutrition_3 = 2131364285;

    public static final int person_info_back = 2131364293;

    public static final int person_info_title = 2131364294;

    public static final int pic_layout = 2131364302;

    public static final int placeholder_payment_img = 2131364308;

    public static final int play_count = 2131364311;

    public static final int player_back_img = 2131364313;

    public static final int player_title = 2131364314;

    public static final int pm = 2131364315;

    public static final int post_comment = 2131364329;

    public static final int price_num = 2131364338;

    public static final int prize_amount = 2131364343;

    public static final int prod_price = 2131364347;

    public static final int prod_price_del = 2131364348;

    public static final int prod_price_unit = 2131364349;

    public static final int prod_recyclerview = 2131364350;

    public static final int progress_bar = 2131364358;

    public static final int progress_ly = 2131364362;

    /**
     * q_advanced_course_rv, q_micro_course_rv and q_trail_course_rv (2131364380 to 2131364382)
     * precede qr_layout and qr_tips (2131364383, 2131364384) because '_' (95) is below 'r' (114).
     */
    public static final int q_advanced_course_rv = 2131364380;

    public static final int q_micro_course_rv = 2131364381;

    public static final int q_trail_course_rv = 2131364382;

    public static final int qr_layout = 2131364383;

    public static final int qr_tips = 2131364384;

    public static final int quality_course_rv = 2131364387;

    public static final int quality_course_tab = 2131364388;

    public static final int radio_group = 2131364402;

    /**
     * rb_introduce through rb_woman take six consecutive values, 2131364411 to 2131364416, in
     * alphabetical order.
     */
    public static final int rb_introduce = 2131364411;

    public static final int rb_lunar = 2131364412;

    public static final int rb_man = 2131364413;

    public static final int rb_recommend = 2131364414;

    public static final int rb_solar = 2131364415;

    public static final int rb_woman = 2131364416;

    /**
     * realMoney, realName and realNumber are 2131364418 to 2131364420 and real_name is 2131364423;
     * realName and real_name are distinct ids three apart.
     */
    public static final int realMoney = 2131364418;

    public static final int realName = 2131364419;

    public static final int realNumber = 2131364420;

    public static final int real_name = 2131364423;

    public static final int rec_ad_view = 2131364424;

    public static final int rec_trial_title = 2131364425;

    public static final int rec_trial_view = 2131364426;

    public static final int recommend_course_list = 2131364432;

    public static final int recommend_recycle_view = 2131364433;

    public static final int recommend_recycler_view = 2131364434;

    /**
     * recycler (2131364440), recyclerView (2131364441), recycler_category (2131364442) and
     * recycler_view (2131364464) are four separate values; recyclerView and recycler_view differ
     * by 23.
     */
    public static final int recycler = 2131364440;

    public static final int recyclerView = 2131364441;

    public static final int recycler_category = 2131364442;

    public static final int recycler_data = 2131364447;

    public static final int recycler_goods = 2131364448;

    public static final int recycler_info = 2131364449;

    public static final int recycler_options = 2131364455;

    public static final int recycler_view = 2131364464;

    public static final int register_layout = 2131364467;

    public static final int rg_switch = 2131364493;

    /**
     * rl_activites (2131364503) and sb_activites (2131364606) differ by 103, while rl_comment
     * (2131364508) and sb_comment (2131364607) differ by 99, so no fixed offset maps an rl_ field
     * to its sb_ twin.
     */
    public static final int rl_activites = 2131364503;

    public static final int rl_comment = 2131364508;

    public static final int rl_fans = 2131364516;

    public static final int rl_item = 2131364524;

    public static final int rl_knowledge = 2131364525;

    public static final int rl_like = 2131364528;

    public static final int rl_system = 2131364541;

    public static final int rl_tip = 2131364542;

    public static final int round_layout = 2131364550;

    public static final int round_name = 2131364551;

    public static final int ruler = 2131364557;

    public static final int rv_add_food = 2131364559;

    public static final int rv_change = 2131364561;

    public static final int rv_column = 2131364564;

    public static final int rv_content = 2131364566;

    public static final int rv_course_package = 2131364569;

    public static final int rv_data = 2131364570;

    public static final int rv_day_task = 2131364571;

    public static final int rv_food = 2131364574;

    public static final int rv_info = 2131364576;

    public static final int rv_introduce = 2131364577;

    public static final int rv_list = 2131364580;

    public static final int rv_match = 2131364581;

    public static final int rv_member = 2131364582;

    public static final int rv_recommend = 2131364589;

    public static final int rv_second = 2131364590;

    public static final int rv_sign_in = 2131364591;

    public static final int rv_sport = 2131364592;

    public static final int rv_tags = 2131364593;

    public static final int rv_video = 2131364596;

    public static final int rv_week_task = 2131364597;

    public static final int save_btn = 2131364599;

    public static final int sb_activites = 2131364606;

    public static final int sb_comment = 2131364607;

    public static final int sb_fans = 2131364609;

    public static final int sb_knowledge = 2131364610;

    public static final int sb_like = 2131364611;

    public static final int sb_system = 2131364612;

    public static final int sb_tip = 2131364613;

    /**
     * scrollView (2131364620) and scroll_view (2131364622) are distinct ids two apart, with
     * 2131364621 held by no field.
     */
    public static final int scrollView = 2131364620;

    public static final int scroll_view = 2131364622;

    public static final int sd_license = 2131364627;

    public static final int search_layout = 2131364638;

    public static final int section = 2131364645;

    /**
     * seekBar (2131364650) and seek_bar (2131364651) are distinct ids; 'B' (66) sorts below '_'
     * (95).
     */
    public static final int seekBar = 2131364650;

    public static final int seek_bar = 2131364651;

    public static final int selectedIcon = 2131364661;

    public static final int sequence = 2131364709;

    public static final int setting_fun_text = 2131364724;

    public static final int share = 2131364725;

    public static final int share_list = 2131364730;

    public static final int shopping_cart_img = 2131364751;

    public static final int shopping_cart_num = 2131364752;

    public static final int shopping_cart_txt = 2131364753;

    public static final int show_fragment = 2131364758;

    public static final int sign = 2131364760;

    /**
     * signup_length_gold_img (2131364782) sorts between signup_gold_img (2131364780) and
     * signup_num (2131364783) because 'l' falls between 'g' and 'n'.
     */
    public static final int signup_gold_img = 2131364780;

    public static final int signup_length_gold_img = 2131364782;

    public static final int signup_num = 2131364783;

    public static final int signup_num_layout = 2131364784;

    public static final int siv_avater = 2131364788;

    public static final int siv_bac = 2131364789;

    public static final int skip = 2131364790;

    public static final int skip_list = 2131364792;

    /**
     * sku_more_img through sku_vp are six consecutive values, 2131364794 to 2131364799.
     */
    public static final int sku_more_img = 2131364794;

    public static final int sku_more_txt = 2131364795;

    public static final int sku_name = 2131364796;

    public static final int sku_prod_recyclerview = 2131364797;

    public static final int sku_tab = 2131364798;

    public static final int sku_vp = 2131364799;

    public static final int slot_machine_view = 2131364801;

    public static final int smart_refresh = 2131364804;

    public static final int smart_refresh_layout = 2131364805;

    public static final int space = 2131364815;

    public static final int splash_content = 2131364823;

    public static final int split_line = 2131364827;

    public static final int sport = 2131364828;

    public static final int start = 2131364847;

    public static final int start_time = 2131364854;

    /**
     * submit_btn through subtitle fill eight consecutive values, 2131364862 to 2131364869,
     * spanning the submit_, subscribe_ and subtitle names.
     */
    public static final int submit_btn = 2131364862;

    public static final int submit_gold_layout = 2131364863;

    public static final int submit_gold_llyt = 2131364864;

    public static final int subscribe_banner = 2131364865;

    public static final int subscribe_close = 2131364866;

    public static final int subscribe_indicator = 2131364867;

    public static final int subscribe_submit = 2131364868;

    public static final int subtitle = 2131364869;

    public static final int swipe_layout = 2131364938;

    /**
     * tab (2131364939) and tab1 to tab5 (2131364940 to 2131364944) are consecutive, so tab5 equals
     * tab + 5 with these literals; tab_layout follows at 2131364948.
     */
    public static final int tab = 2131364939;

    public static final int tab1 = 2131364940;

    public static final int tab2 = 2131364941;

    public static final int tab3 = 2131364942;

    public static final int tab4 = 2131364943;

    public static final int tab5 = 2131364944;

    public static final int tab_layout = 2131364948;

    public static final int tab_line = 2131364949;

    public static final int tab_name = 2131364950;

    public static final int teacher_img = 2131364975;

    public static final int teacher_list = 2131364977;

    public static final int teacher_name = 2131364978;

    public static final int teacher_rd = 2131364979;

    public static final int teacher_submit = 2131364980;

    public static final int teacher_tag = 2131364981;

    public static final int teacher_workage = 2131364982;

    public static final int text1 = 2131364997;

    public static final int text2 = 2131364998;

    public static final int time = 2131365024;

    public static final int tip_layout = 2131365034;

    public static final int tips = 2131365035;

    public static final int tips_recycler_view = 2131365036;

    /**
     * title (2131365038), title_bar (2131365040), title_layout (2131365045) and title_name
     * (2131365046) are unrelated in value to tv_title (2131365785).
     */
    public static final int title = 2131365038;

    public static final int title_bar = 2131365040;

    public static final int title_layout = 2131365045;

    public static final int title_name = 2131365046;

    /**
     * toPayBtn (2131365054) precedes today_btn (2131365059) because capital 'P' (80) sorts below
     * 'd' (100).
     */
    public static final int toPayBtn = 2131365054;

    public static final int today_btn = 2131365059;

    /**
     * today_course_rv through today_luck_title hold 24 consecutive values, 2131365061 to
     * 2131365084.
     */
    public static final int today_course_rv = 2131365061;

    public static final int today_huangli_empty_group = 2131365062;

    public static final int today_huangli_empty_ji = 2131365063;

    public static final int today_huangli_empty_pengzu = 2131365064;

    public static final int today_huangli_empty_yi = 2131365065;

    public static final int today_huangli_group = 2131365066;

    public static final int today_huangli_icon = 2131365067;

    public static final int today_huangli_title = 2131365068;

    public static final int today_huangli_yi = 2131365069;

    public static final int today_huangli_yi_content1 = 2131365070;

    public static final int today_huangli_yi_content2 = 2131365071;

    public static final int today_layout = 2131365072;

    public static final int today_live_icon = 2131365073;

    public static final int today_live_recycler = 2131365074;

    public static final int today_luck_empty_group = 2131365075;

    public static final int today_luck_empty_text1 = 2131365076;

    public static final int today_luck_empty_text2 = 2131365077;

    public static final int today_luck_flower_content = 2131365078;

    public static final int today_luck_group = 2131365079;

    public static final int today_luck_icon = 2131365080;

    public static final int today_luck_item_flower = 2131365081;

    public static final int today_luck_item_money = 2131365082;

    public static final int today_luck_money_content = 2131365083;

    public static final int today_luck_title = 2131365084;

    public static final int toggle_encrypt = 2131365086;

    /**
     * toolBar (2131365087), tool_icon (2131365088), tool_rv (2131365089) and toolbar (2131365090):
     * 'B' (66) sorts below '_' (95), which sorts below 'b' (98), so the two spellings of toolbar
     * are three apart.
     */
    public static final int toolBar = 2131365087;

    public static final int tool_icon = 2131365088;

    public static final int tool_rv = 2131365089;

    public static final int toolbar = 2131365090;

    public static final int toolbar_layout = 2131365093;

    public static final int toolbar_line = 2131365094;

    public static final int toolbar_share_button = 2131365095;

    /**
     * The four toolbar_web_ fields are consecutive, 2131365097 to 2131365100; toolbar_share_button
     * (2131365095) is a separate id from toolbar_web_iv_share_button (2131365099).
     */
    public static final int toolbar_web_iv_back = 2131365097;

    public static final int toolbar_web_iv_close = 2131365098;

    public static final int toolbar_web_iv_share_button = 2131365099;

    public static final int toolbar_web_tv_title = 2131365100;

    public static final int top_bg = 2131365103;

    public static final int top_div = 2131365104;

    /**
     * totle_number (2131365116) and tv_totle_num (2131365824) are distinct from tv_total_num
     * (2131365817); the last two names differ by one letter and their values by 7.
     */
    public static final int totle_number = 2131365116;

    public static final int trial_title = 2131365126;

    /**
     * tv_1 to tv_7 are consecutive, 2131365130 to 2131365136, so tv_1 + 6 equals tv_7 with these
     * literals.
     */
    public static final int tv_1 = 2131365130;

    public static final int tv_2 = 2131365131;

    public static final int tv_3 = 2131365132;

    public static final int tv_4 = 2131365133;

    public static final int tv_5 = 2131365134;

    public static final int tv_6 = 2131365135;

    public static final int tv_7 = 2131365136;

    public static final int tv_about_us_new_version = 2131365139;

    public static final int tv_about_us_now_version = 2131365140;

    public static final int tv_about_us_statement = 2131365141;

    public static final int tv_add = 2131365147;

    /**
     * tv_addFrame (2131365148) sorts before tv_add_name (2131365153) because capital 'F' (70) is
     * below '_' (95), and the tv_add_ names sort before tv_address_empty (2131365160) because '_'
     * is below 'r'.
     */
    public static final int tv_addFrame = 2131365148;

    public static final int tv_add_name = 2131365153;

    public static final int tv_add_sport = 2131365156;

    public static final int tv_add_time = 2131365158;

    public static final int tv_address_empty = 2131365160;

    public static final int tv_again = 2131365161;

    public static final int tv_album = 2131365162;

    public static final int tv_amount = 2131365171;

    public static final int tv_appreciation = 2131365181;

    public static final int tv_average = 2131365186;

    public static final int tv_average_num = 2131365187;

    public static final int tv_avg_txt = 2131365188;

    public static final int tv_avg_value = 2131365189;

    public static final int tv_bbs = 2131365193;

    public static final int tv_beijing_hot = 2131365194;

    /**
     * tv_bi (2131365197) and tv_bi_count to tv_bi_record (2131365198 to 2131365201) precede
     * tv_birthday (2131365204) and tv_bish (2131365205), since '_' (95) sorts below 'r' and 's'.
     */
    public static final int tv_bi = 2131365197;

    public static final int tv_bi_count = 2131365198;

    public static final int tv_bi_no = 2131365199;

    public static final int tv_bi_num = 2131365200;

    public static final int tv_bi_record = 2131365201;

    public static final int tv_birthday = 2131365204;

    public static final int tv_bish = 2131365205;

    /**
     * tv_bmi through tv_bmi_value take six consecutive values, 2131365206 to 2131365211.
     */
    public static final int tv_bmi = 2131365206;

    public static final int tv_bmi_count = 2131365207;

    public static final int tv_bmi_label = 2131365208;

    public static final int tv_bmi_no = 2131365209;

    public static final int tv_bmi_txt = 2131365210;

    public static final int tv_bmi_value = 2131365211;

    public static final int tv_bottom_old_price = 2131365212;

    public static final int tv_bottom_price = 2131365213;

    public static final int tv_burns_up_txt = 2131365216;

    public static final int tv_burns_up_value = 2131365217;

    public static final int tv_business_culture = 2131365218;

    public static final int tv_business_license = 2131365219;

    /**
     * tv_buy through tv_buy_vip_free run from 2131365221 to 2131365227; tv_buy_vip (2131365226)
     * precedes tv_buy_vip_free (2131365227) as its prefix.
     */
    public static final int tv_buy = 2131365221;

    public static final int tv_buy_number = 2131365224;

    public static final int tv_buy_price = 2131365225;

    public static final int tv_buy_vip = 2131365226;

    public static final int tv_buy_vip_free = 2131365227;

    public static final int tv_calories_tips = 2131365229;

    public static final int tv_calories_title = 2131365230;

    public static final int tv_cancel = 2131365231;

    public static final int tv_category_name = 2131365234;

    public static final int tv_change = 2131365240;

    public static final int tv_check_title = 2131365244;

    public static final int tv_city_name = 2131365245;

    public static final int tv_class_time = 2131365248;

    public static final int tv_color = 2131365258;

    public static final int tv_color_content = 2131365259;

    public static final int tv_comment = 2131365260;

    public static final int tv_confirm = 2131365273;

    public static final int tv_consume = 2131365274;

    public static final int tv_consume_num = 2131365275;

    public static final int tv_content = 2131365276;

    public static final int tv_cook_title = 2131365279;

    public static final int tv_copyright = 2131365281;

    public static final int tv_correct_ratio = 2131365282;

    public static final int tv_count = 2131365283;

    public static final int tv_countdown = 2131365285;

    public static final int tv_course = 2131365295;

    public static final int tv_course_content = 2131365296;

    public static final int tv_course_info = 2131365301;

    public static final int tv_course_introduce = 2131365302;

    public static final int tv_course_list = 2131365303;

    public static final int tv_course_name = 2131365304;

    public static final int tv_course_status = 2131365307;

    public static final int tv_course_time = 2131365310;

    public static final int tv_credit = 2131365313;

    public static final int tv_credit_num = 2131365315;

    public static final int tv_credit_title = 2131365316;

    public static final int tv_cur_playing = 2131365318;

    public static final int tv_current_location = 2131365320;

    public static final int tv_current_time = 2131365321;

    public static final int tv_data = 2131365322;

    public static final int tv_date = 2131365323;

    public static final int tv_day = 2131365324;

    public static final int tv_day_text = 2131365325;

    public static final int tv_days = 2131365326;

    public static final int tv_delete = 2131365328;

    public static final int tv_desc = 2131365333;

    public static final int tv_describe = 2131365334;

    public static final int tv_detail = 2131365336;

    public static final int tv_discount = 2131365337;

    public static final int tv_divination = 2131365338;

    public static final int tv_do = 2131365339;

    public static final int tv_done_amount = 2131365341;

    public static final int tv_duration = 2131365347;

    public static final int tv_edit = 2131365348;

    public static final int tv_edit_energy = 2131365349;

    public static final int tv_element_aname = 2131365351;

    public static final int tv_element_content = 2131365352;

    public static final int tv_end_value = 2131365355;

    public static final int tv_energy = 2131365356;

    public static final int tv_energy_count = 2131365357;

    public static final int tv_energy_no = 2131365358;

    public static final int tv_expand = 2131365363;

    public static final int tv_finance_title = 2131365371;

    /**
     * tv_first_icon, tv_first_tag and tv_first_value are 2131365373 to 2131365375, while
     * tv_second_value (2131365665) and tv_third_value (2131365771) lie far away, so first, second
     * and third are not reachable from one another by fixed steps.
     */
    public static final int tv_first_icon = 2131365373;

    public static final int tv_first_tag = 2131365374;

    public static final int tv_first_value = 2131365375;

    public static final int tv_flag = 2131365376;

    public static final int tv_flag1 = 2131365377;

    public static final int tv_flower = 2131365378;

    public static final int tv_flower_content = 2131365379;

    public static final int tv_follow = 2131365382;

    public static final int tv_follow_number = 2131365384;

    public static final int tv_follow_teacher = 2131365385;

    public static final int tv_food = 2131365386;

    public static final int tv_food_content = 2131365387;

    public static final int tv_food_name = 2131365388;

    public static final int tv_food_recommend = 2131365389;

    public static final int tv_food_record = 2131365390;

    public static final int tv_food_tips = 2131365391;

    public static final int tv_food_weight = 2131365392;

    public static final int tv_frame = 2131365394;

    public static final int tv_free = 2131365395;

    public static final int tv_free_count = 2131365396;

    public static final int tv_free_tag = 2131365398;

    public static final int tv_free_text = 2131365399;

    public static final int tv_full_screen = 2131365402;

    public static final int tv_gan_shen = 2131365403;

    /**
     * tv_gi_type and tv_gi_value are 2131365407 and 2131365408, and tv_gl, tv_gl_type and
     * tv_gl_value are 2131365411 to 2131365413, so within each stem the _type and _value fields
     * are one apart.
     */
    public static final int tv_gi_type = 2131365407;

    public static final int tv_gi_value = 2131365408;

    public static final int tv_gl = 2131365411;

    public static final int tv_gl_type = 2131365412;

    public static final int tv_gl_value = 2131365413;

    public static final int tv_go = 2131365414;

    public static final int tv_good_title = 2131365420;

    public static final int tv_group_member_num = 2131365424;

    public static final int tv_group_name = 2131365425;

    public static final int tv_group_notification = 2131365426;

    public static final int tv_guangdong_hot = 2131365427;

    public static final int tv_header = 2131365429;

    public static final int tv_header_symbol = 2131365430;

    public static final int tv_health_status = 2131365431;

    public static final int tv_health_status_tips = 2131365432;

    public static final int tv_hebei_hot = 2131365433;

    public static final int tv_height = 2131365434;

    /**
     * tv_high (2131365435), tv_high_num (2131365436) and tv_highest_num (2131365437): tv_high_num
     * precedes tv_highest_num because '_' (95) sorts below 'e' (101).
     */
    public static final int tv_high = 2131365435;

    public static final int tv_high_num = 2131365436;

    public static final int tv_highest_num = 2131365437;

    public static final int tv_homework = 2131365439;

    public static final int tv_hot1 = 2131365440;

    public static final int tv_hot2 = 2131365441;

    public static final int tv_hot3 = 2131365442;

    public static final int tv_hours = 2131365443;

    public static final int tv_index = 2131365449;

    public static final int tv_info = 2131365451;

    public static final int tv_info_tips = 2131365453;

    public static final int tv_info_title = 2131365454;

    public static final int tv_init_value = 2131365456;

    public static final int tv_intro_title = 2131365463;

    public static final int tv_introduction = 2131365464;

    public static final int tv_item = 2131365467;

    public static final int tv_item_color = 2131365468;

    public static final int tv_item_flower = 2131365469;

    public static final int tv_item_food = 2131365470;

    public static final int tv_item_money = 2131365471;

    public static final int tv_item_number = 2131365472;

    public static final int tv_jiangsu_hot = 2131365473;

    public static final int tv_join_vip = 2131365474;

    public static final int tv_kcal_unit = 2131365475;

    public static final int tv_kcal_value = 2131365476;

    public static final int tv_knowledge_title = 2131365479;

    public static final int tv_label = 2131365480;

    public static final int tv_last_msg = 2131365481;

    public static final int tv_latest_integral_time = 2131365483;

    public static final int tv_latest_integral_tips = 2131365484;

    public static final int tv_learn = 2131365485;

    /**
     * tv_left_value (2131365486) sorts before tv_level_left (2131365487) because after "tv_le" the
     * letter 'f' is below 'v'; tv_level_right follows at 2131365488.
     */
    public static final int tv_left_value = 2131365486;

    public static final int tv_level_left = 2131365487;

    public static final int tv_level_right = 2131365488;

    public static final int tv_light_recommend = 2131365489;

    public static final int tv_light_tips = 2131365490;

    public static final int tv_light_title = 2131365491;

    public static final int tv_like = 2131365492;

    public static final int tv_limit_time = 2131365494;

    public static final int tv_live = 2131365496;

    public static final int tv_lottery = 2131365498;

    public static final int tv_lunar = 2131365499;

    public static final int tv_lunar_date = 2131365500;

    public static final int tv_member = 2131365508;

    public static final int tv_member_name = 2131365509;

    public static final int tv_member_title = 2131365510;

    /**
     * tv_message through tv_message_type take six consecutive values, 2131365511 to 2131365516.
     */
    public static final int tv_message = 2131365511;

    public static final int tv_message_content = 2131365512;

    public static final int tv_message_count = 2131365513;

    public static final int tv_message_num = 2131365514;

    public static final int tv_message_time = 2131365515;

    public static final int tv_message_type = 2131365516;

    /**
     * tv_hours (2131365443), tv_minutes (2131365517) and tv_seconds (2131365666) follow alphabet,
     * which here matches clock order only by chance of spelling; the gaps between them are 74 and
     * 149.
     */
    public static final int tv_minutes = 2131365517;

    public static final int tv_money = 2131365518;

    public static final int tv_money_content = 2131365519;

    public static final int tv_month = 2131365520;

    public static final int tv_more = 2131365521;

    public static final int tv_more_title = 2131365523;

    public static final int tv_mp_sex = 2131365525;

    public static final int tv_my_evaluation_entrance = 2131365526;

    public static final int tv_my_prize = 2131365527;

    /**
     * tv_name, tv_name_left and tv_name_right step by two: 2131365530, 2131365532, 2131365534.
     */
    public static final int tv_name = 2131365530;

    public static final int tv_name_left = 2131365532;

    public static final int tv_name_right = 2131365534;

    public static final int tv_net_culture = 2131365538;

    public static final int tv_next = 2131365539;

    public static final int tv_no_more = 2131365542;

    public static final int tv_nps_package_name = 2131365550;

    public static final int tv_nps_title = 2131365551;

    public static final int tv_nrv = 2131365552;

    public static final int tv_number = 2131365553;

    public static final int tv_number_content = 2131365554;

    public static final int tv_nutrition = 2131365555;

    public static final int tv_obtain = 2131365556;

    /**
     * tv_old_price, tv_old_symbol and tv_open_vip are 2131365557 to 2131365559, after which the
     * next field, tv_package_num, jumps to 2131365578.
     */
    public static final int tv_old_price = 2131365557;

    public static final int tv_old_symbol = 2131365558;

    public static final int tv_open_vip = 2131365559;

    public static final int tv_package_num = 2131365578;

    public static final int tv_painter = 2131365579;

    public static final int tv_painting_name = 2131365585;

    public static final int tv_pay = 2131365590;

    public static final int tv_person = 2131365599;

    public static final int tv_play_mode = 2131365601;

    public static final int tv_praise_num = 2131365605;

    public static final int tv_previous = 2131365609;

    /**
     * tv_price, tv_price_del and tv_price_rmb are consecutive, 2131365610 to 2131365612.
     */
    public static final int tv_price = 2131365610;

    public static final int tv_price_del = 2131365611;

    public static final int tv_price_rmb = 2131365612;

    public static final int tv_prize_name = 2131365614;

    public static final int tv_prize_rule = 2131365615;

    public static final int tv_prize_tips = 2131365616;

    public static final int tv_progress = 2131365617;

    public static final int tv_question = 2131365627;

    public static final int tv_question_number = 2131365628;

    public static final int tv_quiz = 2131365631;

    public static final int tv_read_number = 2131365634;

    public static final int tv_recommend_course_title = 2131365636;

    public static final int tv_recommend_title = 2131365637;

    public static final int tv_record = 2131365638;

    public static final int tv_record_date = 2131365640;

    public static final int tv_refresh_match = 2131365642;

    public static final int tv_refresh_recommend = 2131365643;

    public static final int tv_remind_btn = 2131365646;

    public static final int tv_remind_num = 2131365647;

    public static final int tv_result = 2131365651;

    public static final int tv_result_title = 2131365653;

    public static final int tv_right_value = 2131365655;

    public static final int tv_rule = 2131365657;

    public static final int tv_sale = 2131365659;

    public static final int tv_save = 2131365661;

    public static final int tv_score = 2131365662;

    public static final int tv_search = 2131365664;

    public static final int tv_second_value = 2131365665;

    public static final int tv_seconds = 2131365666;

    public static final int tv_see_onlive = 2131365668;

    public static final int tv_selected = 2131365670;

    public static final int tv_self = 2131365672;

    public static final int tv_send = 2131365673;

    /**
     * tv_send_icon, tv_send_text and tv_send_title step by two: 2131365676, 2131365678,
     * 2131365680.
     */
    public static final int tv_send_icon = 2131365676;

    public static final int tv_send_text = 2131365678;

    public static final int tv_send_title = 2131365680;

    public static final int tv_sex = 2131365684;

    public static final int tv_share = 2131365685;

    public static final int tv_shopping_entrance = 2131365692;

    public static final int tv_sign_btn = 2131365695;

    public static final int tv_sign_in = 2131365697;

    public static final int tv_sign_in_days = 2131365698;

    public static final int tv_sign_num = 2131365699;

    public static final int tv_sku = 2131365704;

    public static final int tv_solar = 2131365707;

    public static final int tv_sport_record = 2131365717;

    public static final int tv_standard = 2131365718;

    public static final int tv_start = 2131365719;

    public static final int tv_status = 2131365721;

    public static final int tv_study_coin = 2131365725;

    public static final int tv_sub_content_1 = 2131365726;

    public static final int tv_sub_content_2 = 2131365727;

    public static final int tv_submit = 2131365730;

    public static final int tv_submit_multi = 2131365731;

    public static final int tv_subscribe = 2131365733;

    public static final int tv_subtitle = 2131365734;

    public static final int tv_success = 2131365738;

    public static final int tv_sugar_title = 2131365739;

    /**
     * tv_symbol (2131365741), tv_symbol0 (2131365742) and tv_symbol1 (2131365743) are consecutive;
     * the bare prefix comes first and the digits follow in order.
     */
    public static final int tv_symbol = 2131365741;

    public static final int tv_symbol0 = 2131365742;

    public static final int tv_symbol1 = 2131365743;

    public static final int tv_synopsis = 2131365744;

    public static final int tv_tag = 2131365756;

    public static final int tv_tags = 2131365757;

    public static final int tv_task_score = 2131365758;

    public static final int tv_task_sub_title = 2131365759;

    public static final int tv_task_title = 2131365760;

    public static final int tv_teacher_name = 2131365762;

    public static final int tv_test = 2131365768;

    public static final int tv_third_value = 2131365771;

    /**
     * tv_tiem (2131365772) and tv_tiem_txt (2131365773) precede tv_time (2131365774) because 'e'
     * sorts below 'm'; each spelling is its own id.
     */
    public static final int tv_tiem = 2131365772;

    public static final int tv_tiem_txt = 2131365773;

    public static final int tv_time = 2131365774;

    public static final int tv_timer_launching_act = 2131365778;

    public static final int tv_tip = 2131365779;

    public static final int tv_tips = 2131365782;

    /**
     * tv_title through tv_tittle hold 14 consecutive values, 2131365785 to 2131365798.
     */
    public static final int tv_title = 2131365785;

    public static final int tv_title1 = 2131365786;

    /**
     * tv_title1_sub1 and tv_title1_sub2 (2131365787, 2131365788) sit between tv_title1
     * (2131365786) and tv_title2 (2131365789): tv_title1 is their prefix, and '1' sorts below '2'.
     */
    public static final int tv_title1_sub1 = 2131365787;

    public static final int tv_title1_sub2 = 2131365788;

    public static final int tv_title2 = 2131365789;

    public static final int tv_title3 = 2131365790;

    public static final int tv_title4 = 2131365791;

    public static final int tv_title5 = 2131365792;

    public static final int tv_title6 = 2131365793;

    /**
     * tv_title6_tips1 to tv_title6_tips3 (2131365794 to 2131365796) lie between tv_title6 and
     * tv_title7, so tv_title7 is tv_title6 + 4, not + 1.
     */
    public static final int tv_title6_tips1 = 2131365794;

    public static final int tv_title6_tips2 = 2131365795;

    public static final int tv_title6_tips3 = 2131365796;

    public static final int tv_title7 = 2131365797;

    /**
     * tv_tittle (2131365798) follows tv_title7 because after "tv_tit" the letter 'l' sorts below
     * 't'; it is a separate id from tv_title (2131365785).
     */
    public static final int tv_tittle = 2131365798;

    public static final int tv_tool_name = 2131365801;

    public static final int tv_topic_des = 2131365803;

    public static final int tv_topic_hot = 2131365804;

    public static final int tv_topic_info = 2131365805;

    public static final int tv_topic_name1 = 2131365807;

    public static final int tv_topic_name2 = 2131365808;

    public static final int tv_topic_name3 = 2131365809;

    public static final int tv_topic_num = 2131365811;

    public static final int tv_topic_tittle = 2131365812;

    /**
     * tv_total and its suffixed forms run from 2131365813 to 2131365823, and tv_totle_num at
     * 2131365824 comes right after tv_total_value because 'a' sorts below 'l'.
     */
    public static final int tv_total = 2131365813;

    public static final int tv_total_calorie = 2131365814;

    public static final int tv_total_energy = 2131365815;

    public static final int tv_total_num = 2131365817;

    public static final int tv_total_text = 2131365820;

    public static final int tv_total_time = 2131365821;

    public static final int tv_total_txt = 2131365822;

    public static final int tv_total_value = 2131365823;

    public static final int tv_totle_num = 2131365824;

    public static final int tv_un_use = 2131365830;

    public static final int tv_unit = 2131365831;

    public static final int tv_unread = 2131365832;

    public static final int tv_unselect = 2131365833;

    public static final int tv_use = 2131365836;

    public static final int tv_use_standard = 2131365837;

    public static final int tv_username = 2131365840;

    public static final int tv_valid_date = 2131365841;

    public static final int tv_value_name = 2131365844;

    public static final int tv_value_unit = 2131365845;

    public static final int tv_vip = 2131365847;

    public static final int tv_vip_add_count = 2131365848;

    public static final int tv_vip_text = 2131365849;

    public static final int tv_voice_name = 2131365851;

    /**
     * tv_water through tv_water_total_num hold ten consecutive values, 2131365854 to 2131365863.
     */
    public static final int tv_water = 2131365854;

    public static final int tv_water_average = 2131365855;

    public static final int tv_water_average_num = 2131365856;

    public static final int tv_water_count = 2131365857;

    public static final int tv_water_no = 2131365858;

    public static final int tv_water_num = 2131365859;

    public static final int tv_water_num_del = 2131365860;

    public static final int tv_water_record = 2131365861;

    public static final int tv_water_total = 2131365862;

    public static final int tv_water_total_num = 2131365863;

    public static final int tv_weekly_news = 2131365865;

    /**
     * tv_weight through tv_weight_record take five consecutive values, 2131365866 to 2131365870.
     */
    public static final int tv_weight = 2131365866;

    public static final int tv_weight_kg = 2131365867;

    public static final int tv_weight_no = 2131365868;

    public static final int tv_weight_num = 2131365869;

    public static final int tv_weight_record = 2131365870;

    public static final int tv_word_name = 2131365874;

    public static final int tv_zhejiang_hot = 2131365880;

    public static final int tv_zhi_shen = 2131365881;

    public static final int tx_video_view = 2131365883;

    public static final int unlock_4 = 2131365889;

    public static final int unlock_5 = 2131365890;

    public static final int unlock_6 = 2131365891;

    public static final int unlock_7 = 2131365892;

    /**
     * unread_count, unread_red and unregister_layout are consecutive, 2131365894 to 2131365896.
     */
    public static final int unread_count = 2131365894;

    public static final int unread_red = 2131365895;

    public static final int unregister_layout = 2131365896;

    public static final int update = 2131365898;

    public static final int user_likes = 2131365913;

    public static final int user_phone = 2131365917;

    public static final int user_vips = 2131365925;

    /**
     * v_line (2131365938) sorts before vertical_line (2131365946) since '_' is below 'e';
     * view_line (2131366008) is a third, unrelated value.
     */
    public static final int v_line = 2131365938;

    public static final int vertical_line = 2131365946;

    public static final int video_hotnum = 2131365954;

    public static final int video_label = 2131365956;

    public static final int video_list = 2131365958;

    public static final int video_player = 2131365963;

    public static final int video_preview = 2131365964;

    public static final int video_recycler = 2131365971;

    public static final int video_tabs = 2131365972;

    public static final int video_title = 2131365973;

    public static final int video_view = 2131365975;

    public static final int video_watch_num = 2131365978;

    /**
     * viewTop (2131365981) precedes view_bg (2131365990) because capital 'T' (84) sorts below '_'
     * (95); view_top_bg (2131366031) is a different id.
     */
    public static final int viewTop = 2131365981;

    /**
     * view_bg, view_bg1 and view_bg2 are consecutive, 2131365990 to 2131365992.
     */
    public static final int view_bg = 2131365990;

    public static final int view_bg1 = 2131365991;

    public static final int view_bg2 = 2131365992;

    public static final int view_calories_line = 2131365996;

    public static final int view_cook_line = 2131365997;

    public static final int view_gi_line = 2131366003;

    public static final int view_info_line = 2131366005;

    /**
     * view_left_half_circle (2131366006) and view_right_half_circle (2131366021) are 15 apart,
     * with other view_ names between them.
     */
    public static final int view_left_half_circle = 2131366006;

    public static final int view_light_line = 2131366007;

    public static final int view_line = 2131366008;

    public static final int view_pager = 2131366017;

    public static final int view_right_half_circle = 2131366021;

    public static final int view_sugar_line = 2131366029;

    public static final int view_top_bg = 2131366031;

    public static final int voice_rv = 2131366072;

    public static final int vp_container = 2131366075;

    /**
     * waterModule (2131366082) is unrelated in value to bmiModule (2131362105) and kcalModule
     * (2131363583); each Module name sits where its stem sorts.
     */
    public static final int waterModule = 2131366082;

    public static final int wd_mall_browser_container = 2131366083;

    public static final int webView = 2131366084;

    public static final int wechat_btn = 2131366089;

    public static final int weekend_price_unit = 2131366094;

    public static final int weekend_prod_img = 2131366095;

    public static final int weekend_prod_price = 2131366096;

    /**
     * weight (2131366097) precedes weightModule (2131366098) as its prefix, whereas bmiModule
     * sorted ahead of bmi_add_member because there 'M' met '_'.
     */
    public static final int weight = 2131366097;

    public static final int weightModule = 2131366098;

    /**
     * wheelView_1 to wheelView_3 are consecutive, 2131366101 to 2131366103.
     */
    public static final int wheelView_1 = 2131366101;

    public static final int wheelView_2 = 2131366102;

    public static final int wheelView_3 = 2131366103;

    public static final int year = 2131366116;

    /**
     * zhouyi_bagua, zhouyi_text and zhouyi_title take the last three values, 2131366118 to
     * 2131366120.
     */
    public static final int zhouyi_bagua = 2131366118;

    public static final int zhouyi_text = 2131366119;

    /**
     * zhouyi_title closes the table at 2131366120, 4302 above ability_view at 2131361818, so every
     * id in the class lies within that span of 4303 values.
     */
    public static final int zhouyi_title = 2131366120;
}
