/*
 * Holds int constants that the class comment groups as layout resources, one public static final
 * field per entry, set from a literal, with no methods and no mutable state. Each field is a
 * compile-time constant that javac inlines into the classes that read it, so a changed value
 * reaches a caller only after that caller is recompiled. The class is final, so it cannot be
 * subclassed. It declares no constructor, so Java supplies a public no-argument one, but an
 * instance would carry nothing because every field is static.
 */
package app.resources;

/**
 * 布局资源
 */
public final class LayoutRes {

    /**
     * The opening dialog constants are not in value order: dialog_image_sharetopic_cate holds
     * 2131558871, dialog_image_sharetopic, declared after it, holds 2131558870, and
     * dialog_image_save holds 2131558869. Code must refer to them by name, not by position.
     */
    public static final int dialog_image_sharetopic_cate = 2131558871;
    public static final int dialog_image_sharetopic = 2131558870;
    public static final int dialog_image_save = 2131558869;
    /**
     * The three sharework constants happen to be consecutive (2131558872, 2131558873, 2131558874).
     * Stepping from one to the next by adding one relies only on these literals, and each can be
     * edited on its own.
     */
    public static final int dialog_image_sharework = 2131558872;
    public static final int dialog_image_sharework_noclass = 2131558873;
    public static final int dialog_image_sharework_send = 2131558874;
    /**
     * view_sound holds 2131559616, the largest value in this class, while activity_class_homework
     * two lines below holds 2131558466. Neighbours in the source can therefore differ by 1150, and
     * a range check on values would not match the grouping seen here.
     */
    public static final int view_sound = 2131559616;
    public static final int item_image_sharework = 2131559185;
    public static final int activity_class_homework = 2131558466;


    public static final int header_class_homework = 2131559044;
    public static final int activity_fakemain = 2131558491;
    public static final int new_trial_course_item = 2131559447;
    public static final int recommend_keycourse_view = 2131559533;
    public static final int recommend_column_view = 2131559528;
    public static final int recommend_column_item_view = 2131559527;
    public static final int post_list_guide_signup_view = 2131559499;
    public static final int reco_signin_and_column_view= 2131559526;



    public static final int home_ad_dialog = 2131559064;
    public static final int activity_my_attention= 2131558538;
    public static final int item_my_attention = 2131559206;
    public static final int activity_daily_checkin = 2131558480;

    /**
     * fragment_daily_checkin_item (2131558957) and the two daily checkin dialog constants
     * (2131558846 and 2131558847) share a name prefix but lie 111 apart in value. Grouping by name
     * says nothing about grouping by value.
     */
    public static final int fragment_daily_checkin_item = 2131558957;
    public static final int dialog_daily_checkin = 2131558846;
    public static final int dialog_daily_checkin_share = 2131558847;
    public static final int activity_make_pic_main = 2131558527;
    public static final int layout_operate_windows = 2131559307;

    /**
     * These share constants are declared together but come from two ranges: popup_share_post holds
     * 2131559494, while the dialog_post_* share constants run from 2131558899 to 2131558901.
     */
    public static final int popup_share_post = 2131559494;
    public static final int dialog_post_share = 2131558901;
    public static final int dialog_post_more_share_item = 2131558900;
    public static final int dialog_post_more_share = 2131558899;
    public static final int dialog_painting_dailycard = 2131558888;
    public static final int dialog_painting_detail_info = 2131558889;
    public static final int column_list_activity = 2131558749;
    public static final int adapter_post_column = 2131558650;
    public static final int fragment_home_discovery = 2131558968;
    public static final int fragment_home_discovery_include_tab = 2131558969;
    public static final int header_home_sub_navigation = 2131559047;

    public static final int header_hot_course = 2131559049;
    public static final int header_hot_course_item = 2131559050;
    public static final int clock_in_topic_recommend_course_item = 2131558748;
    public static final int fragment_clock_in_topic_course = 2131558951;
    public static final int fragment_clock_in_topic_post = 2131558952;
    public static final int fragment_my_note= 2131558982;
    public static final int adapter_course_note_list = 2131558612;
    public static final int activity_clock_in_topic = 2131558467;


    public static final int adapter_recommend_keycourse = 2131558658;
    public static final int adapter_recommend_keycourse_list = 2131558659;

    public static final int adapter_first_sort_tab = 2131558613;
    public static final int adapter_second_sort_tab = 2131558660;



    public static final int recommend_course_label_item = 2131559530;
    public static final int recommend_course_comment_item = 2131559529;



    public static final int activity_home_discovery = 2131558515;



    /**
     * The act_send_* constants are out of value order: act_send_post 2131558436, act_send_img_warn
     * 2131558434, act_send_cate 2131558433, act_send_info 2131558435, act_send_station_post
     * 2131558438, act_send_station_cate_item 2131558437 and act_send_topic 2131558439. Sorting by
     * declaration and sorting by value give different lists.
     */
    public static final int act_send_post = 2131558436;
    public static final int act_send_img_warn = 2131558434;
    public static final int item_send_post_img = 2131559256;

    public static final int act_photo_preview = 2131558431;
    public static final int item_send_post_img_add = 2131559257;
    public static final int act_send_cate = 2131558433;
    public static final int fragment_send_category = 2131559007;
    public static final int item_fragment_send_category = 2131559151;
    public static final int item_fragment_category = 2131559150;
    public static final int act_send_info = 2131558435;
    public static final int act_send_station_post = 2131558438;
    public static final int act_send_station_cate_item = 2131558437;
    public static final int act_send_topic = 2131558439;
    public static final int header_post_detail = 2131559053;
    public static final int include_header_post_detail_tab = 2131559078;
    /**
     * The six include_header_post_detail_* constants fill 2131559074 to 2131559079 with no gap.
     * Sorted by suffix (ad, ad_customheight, ad_square, content, tab, user), they take those
     * values in turn, though the declarations list them in another order.
     */
    public static final int include_header_post_detail_content = 2131559077;
    public static final int include_header_post_detail_user = 2131559079;
    public static final int include_header_post_detail_ad = 2131559074;
    public static final int include_header_post_detail_ad_square = 2131559076;
    public static final int include_header_post_detail_ad_customheight = 2131559075;
    public static final int header_home_vip= 2131559048;

    public static final int emptyholder_post_detail = 2131558922;
    public static final int footer_post_detail_mate = 2131558932;
    /**
     * The adapter_post* family fills 2131558646 to 2131558657, one value for each of its twelve
     * members. The members are spread across the class, with adapter_post_column near the top and
     * adapter_post_detail_mate near the end, so finding them all takes a search on the prefix or
     * the value range.
     */
    public static final int adapter_post = 2131558646;
    public static final int adapter_post_empty = 2131558655;
    public static final int adapter_post_friend = 2131558656;
    public static final int post_friend_item = 2131559498;
    public static final int adapter_post_advertise = 2131558648;
    public static final int appbar_white = 2131558667;


    public static final int banner_home_prime = 2131558669;
    public static final int item_home_prime_topic = 2131559178;
    public static final int fragment_home_prime_post = 2131558973;
    public static final int header_home_prime_topic = 2131559046;
    public static final int adapter_post_activity = 2131558647;
    public static final int adapter_post_comment = 2131558651;
    public static final int item_post_label = 2131559238;
    public static final int item_post_sub_comment = 2131559239;
    public static final int item_post_sub_comment_more = 2131559240;
    public static final int adapter_post_bottom = 2131558649;


    public static final int adapter_post_detail_praise = 2131558654;
    public static final int adapter_post_content = 2131558652;
    public static final int include_post_detail = 2131559091;
    public static final int adapter_post_include_user = 2131558657;
    public static final int dialog_post_detail_comment = 2131558898;
    public static final int adapter_student_painting_list = 2131558661;
    public static final int activity_student_painting_list = 2131558586;
    public static final int activity_student_painting_detail = 2131558585;
    public static final int header_home_focus = 2131559045;
    public static final int fragment_home_focus = 2131558970;



    public static final int fragment_my_homework= 2131558981;
    public static final int activity_course_note_list= 2131558477;



    /**
     * header_user_page (2131559057) and activity_user_page (2131558595) are paired in the source
     * but lie 462 apart in value. The values cannot show which constants belong together.
     */
    public static final int header_user_page = 2131559057;
    public static final int activity_user_page = 2131558595;
    public static final int item_my_receive_info = 2131559208;
    public static final int fragment_mycomment = 2131558984;
    public static final int fragment_mypraise = 2131558985;
    public static final int activity_mypraise = 2131558545;
    public static final int activity_mycomment = 2131558544;
    public static final int activity_quiz_detail = 2131558576;
    public static final int fragment_quiz_detail = 2131559003;
    public static final int item_quiz_detail_option = 2131559248;
    public static final int fragment_quiz_main = 2131559004;
    public static final int activity_quiz_result = 2131558577;
    public static final int dialog_quiz_result_share= 2131558903;


    public static final int activity_add_frame = 2131558444;
    public static final int fragment_add_picture_frame = 2131558947;
    public static final int act_add_picture_frame = 2131558428;
    public static final int act_image_crop = 2131558429;
    public static final int fragment_image_crop = 2131558975;
    public static final int picture_frame_item = 2131559487;
    public static final int add_scene_imageview = 2131558663;


    /**
     * The painting constants from here on draw on several ranges: activity_painting_main holds
     * 2131558558, fragment_painting_main 2131558996 and include_painting_main_content 2131559089.
     * Only the names group them.
     */
    public static final int activity_painting_main = 2131558558;
    public static final int fragment_painting_main = 2131558996;
    public static final int include_painting_main_content = 2131559089;
    public static final int include_painting_detail_content = 2131559088;
    public static final int adapter_note_course = 2131558630;
    public static final int adapter_make_pic_banner= 2131558625;
    public static final int adapter_painting_list= 2131558637;
    public static final int fragment_painting_detail_info= 2131558993;
    public static final int adapter_painting_detail_mate_copy = 2131558636;
    public static final int fragment_painting_detail_mate_copylist = 2131558994;
    public static final int fragment_painting_detail_comment= 2131558992;
    public static final int dialog_painting_share_poster= 2131558892;
    public static final int activity_painting_detail= 2131558555;
    public static final int dialog_photo_review_share_poster= 2131558895;//添加贴纸后分享
    public static final int activity_painting_footprint = 2131558557;
    public static final int activity_painting_category = 2131558554;
    public static final int item_painting= 2131559229;
    public static final int adapter_painting_category_item=2131558634;
    public static final int adapter_painting_category_title=2131558635;

    public static final int dialog_add_teacher = 2131558823;
    public static final int fragment_topic_posts = 2131559012;

    public static final int activity_topic_detail=2131558592;
    public static final int include_topic_detail_header=2131559093;
    public static final int fragment_topic_rule= 2131559013;

    public static final int dialog_make_pic_share_poster=2131558878;

    public static final int item_user_interest_select = 2131559271;
    public static final int activity_user_interest_select = 2131558594;

    public static final int dialog_painting_vip_balance = 2131558894;
    public static final int dialog_finish_send_share = 2131558852;


    /**
     * In the adapter_painting_search* group, search_input_key holds 2131558642 and search_title
     * holds 2131558644. The value between them, 2131558643, belongs to
     * adapter_painting_search_recommend, which is declared further down.
     */
    public static final int adapter_painting_search=2131558640;
    public static final int adapter_painting_search_category=2131558641;
    public static final int adapter_painting_search_input_key=2131558642;
    public static final int adapter_painting_search_title=2131558644;
    public static final int adapter_painting_recommend_title=2131558639;
    public static final int fragment_painting_category= 2131558991;
    public static final int dialog_painting_search_category= 2131558891;
    public static final int activity_painting_search_input= 2131558560;
    public static final int fragment_painting_author= 2131558989;
    public static final int item_painting_author_index= 2131559230;
    public static final int adapter_painting_author_item= 2131558632;
    public static final int adapter_painting_search_recommend= 2131558643;
    public static final int adapter_painting_author_category= 2131558631;
    public static final int adapter_painting_author_title= 2131558633;
    public static final int item_painting_author_name= 2131559231;
    public static final int adapter_painting_page_label= 2131558638;
    public static final int item_painting_page_tag= 2131559232;
    public static final int fragment_painting_page= 2131558997;
    public static final int activity_painting_search= 2131558559;
    public static final int adapter_painting_thumb= 2131558645;
    public static final int activity_new_painting_main= 2131558546;
    public static final int fragment_new_painting_main= 2131558986;
    public static final int adapter_new_painting_main_category= 2131558629;
    public static final int adapter_new_painting_main= 2131558628;
    public static final int fragment_painting_image= 2131558995;
    public static final int item_image_feature= 2131559184;
    public static final int activity_painting_detail_new= 2131558556;


    public static final int activity_my_homework= 2131558541;
    public static final int dialog_send_homework_success= 2131558905;
    public static final int dialog_base= 2131558828;
    public static final int item_post_drainage_experience= 2131559237;
    public static final int item_choose_send_three_type= 2131559115;

    public static final int activity_teacher_introduction = 2131558588;

    public static final int item_choose_send_one_type= 2131559114;
    public static final int item_choose_send_two_type= 2131559116;
    public static final int dialog_choose_send_type= 2131558833;

    public static final int act_image_save_share= 2131558430;
    public static final int adapter_home_prime_advisor= 2131558624;

    /**
     * activity_post_detail holds 2131558566. activity_post_detail_include_input, declared a few
     * lines later, holds 2131558567, the next value.
     */
    public static final int activity_post_detail = 2131558566;
    public static final int dialog_menu_select = 2131558879;
    public static final int dialog_painting_share_poster_choice= 2131558893;

    public static final int adapter_home_focus= 2131558618;
    public static final int activity_post_detail_include_input= 2131558567;

    public static final int adapter_post_detail_mate = 2131558653;
    public static final int item_column_user_like = 2131559118;

    public static final int adapter_article_list = 2131558607;
    


    /**
     * dialog_homework_poster (2131558867) and dialog_homework_record_sound (2131558868) sit just
     * below dialog_image_save (2131558869) in value, although they are declared far from it.
     */
    public static final int dialog_homework_poster = 2131558867;
    public static final int dialog_homework_record_sound= 2131558868;

    public static final int layout_post_detail_image= 2131559310;
    public static final int include_homework_detail= 2131559080;
    public static final int activity_homework_detail= 2131558516;

    public static final int dialog_dub_poster= 2131558849;

    /**
     * dialog_save_success holds 2131558904, one below dialog_send_homework_success, which is
     * declared earlier in the class and holds 2131558905.
     */
    public static final int dialog_save_success= 2131558904;

}
