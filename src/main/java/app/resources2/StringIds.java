/*
 * Holds a flat table of named int constants and a constructor, with no other methods; callers read
 * the fields directly. Some fields get their value in the declaration, and the rest are left blank
 * and assigned in the static block below, which changes how the Java compiler treats them. Values
 * rise strictly in declaration order, and declaration order is alphabetical by name, so a new
 * entry's place in the list follows from its value.
 */
package app.resources2;

/**
 * Declared final, so it cannot be subclassed. Any field set to a literal in its declaration is a
 * compile-time constant: the compiler copies its value into each class that reads it, so a changed
 * value here reaches those classes only after they are recompiled. Fields assigned in the static
 * block are not constants in that sense. Reads of them go through this class at runtime, and the
 * first such read triggers its static initialization.
 */
public final class StringIds {
    /**
     * The app_, ask_ and barrage_ values are not consecutive (2131887537, 2131887541, 2131887547,
     * 2131887569), so the ids in this file do not form one unbroken range.
     */
    public static final int app_live_i_want_speak = 2131887537;
    public static final int app_send_text = 2131887541;
    public static final int ask_button_text = 2131887547;
    public static final int barrage_content = 2131887569;
    /**
     * From bf_ali_pay at 2131887581 through bg_wx_pay at 2131887704, the values run without a gap,
     * each one more than the previous in declaration order. This holds for the inline and
     * static-block fields taken together.
     */
    public static final int bf_ali_pay = 2131887581;
    /**
     * Blank final: it gets its value, 2131887582, only in the static block. It therefore cannot
     * serve as a switch case label or an annotation argument, whereas bf_ali_pay, set inline, can.
     */
    public static final int bf_ask_quesation_sucess;
    public static final int bf_awner_and_question;
    public static final int bf_banned;
    public static final int bf_banned_tips;
    /**
     * Worked case: case StringIds.bf_buy_now compiles as a switch label because 2131887586 is
     * bound here. case StringIds.bf_buy_product_card_title on the next line does not compile,
     * because its 2131887587 is only assigned in the static block.
     */
    public static final int bf_buy_now = 2131887586;
    public static final int bf_buy_product_card_title;
    public static final int bf_cancel;
    public static final int bf_change_screen = 2131887589;
    public static final int bf_chapter_pos = 2131887590;
    public static final int bf_chat_txt;
    public static final int bf_class_room_qa_send_tips;
    public static final int bf_confirm;
    public static final int bf_content_empty_tips;
    public static final int bf_continue_open;
    public static final int bf_continue_watch;
    public static final int bf_course;
    public static final int bf_course_index;
    public static final int bf_course_list_tips1;
    public static final int bf_course_pay_sucess;
    public static final int bf_course_tips_1;
    public static final int bf_course_tips_2;
    public static final int bf_create_card = 2131887603;
    public static final int bf_deposit_content;
    public static final int bf_deposit_pay_error;
    public static final int bf_deposit_pay_sucess;
    public static final int bf_enter_live_room;
    public static final int bf_evalate_repeat_tips = 2131887608;
    public static final int bf_evaluate1;
    public static final int bf_evaluate2;
    public static final int bf_evaluate3;
    /**
     * The six bf_free_video_exit_dialog_ ids occupy 2131887612 to 2131887617. The tips_prefix and
     * tips_suffix pair is assigned in the static block, while the other four are set inline.
     */
    public static final int bf_free_video_exit_dialog_continue_text = 2131887612;
    public static final int bf_free_video_exit_dialog_copy_text = 2131887613;
    public static final int bf_free_video_exit_dialog_exit_text = 2131887614;
    public static final int bf_free_video_exit_dialog_tips_prefix;
    public static final int bf_free_video_exit_dialog_tips_suffix;
    public static final int bf_free_video_exit_dialog_title = 2131887617;
    public static final int bf_get_app_path_error = 2131887618;
    public static final int bf_get_course_info_error;
    public static final int bf_get_public_course_info_error;
    public static final int bf_get_sku_faile;
    public static final int bf_get_storage_to_save_img;
    public static final int bf_gift_send_error;
    public static final int bf_gift_txt;
    public static final int bf_give_teacher = 2131887625;
    public static final int bf_go_to_pay = 2131887626;
    public static final int bf_goods;
    public static final int bf_install_wx_tips;
    public static final int bf_keep_user_tips1;
    public static final int bf_knowledge = 2131887630;
    public static final int bf_knowledge_tips = 2131887631;
    public static final int bf_knowledge_txt;
    public static final int bf_land_collapsed;
    public static final int bf_land_expanded;
    public static final int bf_least_one;
    public static final int bf_lock_default_tips;
    public static final int bf_login;
    public static final int bf_network_error;
    public static final int bf_not_repeat_tips;
    public static final int bf_not_test;
    public static final int bf_note_txt;
    public static final int bf_notebook_number;
    public static final int bf_open_vip = 2131887643;
    public static final int bf_open_wx = 2131887644;
    public static final int bf_order_not_pay = 2131887645;
    public static final int bf_pay_fail;
    public static final int bf_pay_money = 2131887647;
    public static final int bf_pay_now = 2131887648;
    public static final int bf_quality_course_txt = 2131887649;
    public static final int bf_quality_pay = 2131887650;
    public static final int bf_query_fail;
    public static final int bf_repeat_login;
    public static final int bf_save_img = 2131887653;
    public static final int bf_save_img_error_tips;
    public static final int bf_save_position;
    public static final int bf_save_qr = 2131887656;
    public static final int bf_save_traffic;
    /**
     * bf_say_about and bf_say_about1 are separate ids, 2131887658 and 2131887659, not aliases of
     * one value. The same holds for bf_study_sign and its 1 and 2 variants, and for
     * bf_wx_not_install_tip and bf_wx_not_install_tips.
     */
    public static final int bf_say_about = 2131887658;
    public static final int bf_say_about1 = 2131887659;
    public static final int bf_screenshots_error;
    public static final int bf_share = 2131887661;
    public static final int bf_share_to = 2131887662;
    public static final int bf_share_to_friend = 2131887663;
    public static final int bf_sign_free = 2131887664;
    public static final int bf_sign_now = 2131887665;
    public static final int bf_sku_query_faile;
    public static final int bf_speed_1 = 2131887667;
    public static final int bf_speed_txt;
    public static final int bf_storage_tips_content;
    public static final int bf_storage_tips_titls;
    public static final int bf_storyage_tips_content2;
    public static final int bf_student;
    public static final int bf_study_sign = 2131887673;
    public static final int bf_study_sign1;
    public static final int bf_study_sign2;
    public static final int bf_teacher_name;
    public static final int bf_tips;
    public static final int bf_tips_content;
    public static final int bf_tips_login_again;
    public static final int bf_trial_add_wx_desc1;
    public static final int bf_trial_add_wx_desc2;
    public static final int bf_trial_add_wx_desc3;
    public static final int bf_trial_add_wx_desc4;
    public static final int bf_trial_add_wx_name1;
    public static final int bf_trial_add_wx_name2;
    public static final int bf_trial_add_wx_name3;
    public static final int bf_trial_add_wx_name4;
    public static final int bf_trial_finish_desc;
    public static final int bf_try_end = 2131887689;
    public static final int bf_try_end_open_vip = 2131887690;
    public static final int bf_undivided_knowledge_point;
    public static final int bf_upload_fail = 2131887692;
    public static final int bf_upload_sucess = 2131887693;
    public static final int bf_video_limited_time_str;
    public static final int bf_vip = 2131887695;
    public static final int bf_wifi_tips;
    /**
     * bf_wx_firend and bf_wx_friend likewise hold distinct adjacent values, 2131887697 and
     * 2131887698, so code reading one never gets the other's id.
     */
    public static final int bf_wx_firend = 2131887697;
    public static final int bf_wx_friend = 2131887698;
    public static final int bf_wx_invatation = 2131887699;
    public static final int bf_wx_not_install_tip;
    public static final int bf_wx_not_install_tips;
    public static final int bg_buy_now = 2131887702;
    public static final int bg_course_eval = 2131887703;
    public static final int bg_wx_pay = 2131887704;
    public static final int buy_deposit_number;
    public static final int buy_product_number;
    public static final int card_view_quota_tv;
    /**
     * The value jumps to 2131889028, well past card_view_quota_tv at 2131887800, so the gapless
     * bf_ run does not continue into this part of the list.
     */
    public static final int dialog_keep_user_tips = 2131889028;
    public static final int live_advance_payment;
    public static final int live_current_remaining_amount;
    public static final int live_goods_deposit;
    public static final int live_goods_deposit1;
    /**
     * live_quota_0 at 2131889639 is blank and assigned in the static block, while live_quota_tv at
     * 2131889640 is inline. Only the latter can be used where a constant expression is required.
     */
    public static final int live_quota_0;
    public static final int live_quota_tv = 2131889640;
    /**
     * The notes_ ids run without a gap from 2131890013 to 2131890020. notes_input_hint and
     * notes_submit_text are filled in by the static block.
     */
    public static final int notes_cancel_text = 2131890013;
    public static final int notes_empty_tips = 2131890014;
    public static final int notes_important_text = 2131890015;
    public static final int notes_input_hint;
    public static final int notes_question_text = 2131890017;
    public static final int notes_show_all = 2131890018;
    public static final int notes_submit_text;
    public static final int notes_visible_to_me = 2131890020;
    public static final int price_new_str1;
    public static final int price_new_str2;
    public static final int product_buy_now = 2131890145;
    /**
     * The qa_ ids likewise run without a gap from 2131890172 to 2131890177. The first and fourth
     * are assigned in the static block.
     */
    public static final int qa_answer_num;
    public static final int qa_empty_tips = 2131890173;
    public static final int qa_input_hint = 2131890174;
    public static final int qa_no_answer_default_text;
    public static final int qa_send_button_text = 2131890176;
    public static final int qa_to_answer_text = 2131890177;
    public static final int save_notes_success_tips;
    public static final int screen_shot_edit_notes = 2131890353;
    public static final int screen_shot_important = 2131890354;
    public static final int screen_shot_question = 2131890355;
    public static final int send_barrage_tips_land = 2131890394;
    public static final int sign_up_error;
    public static final int tv_deposit_txt;
    /**
     * video_learn_clock_in (2131890994, static block) and video_learn_clock_in_txt (2131890995,
     * inline) differ by one. video_share_poster_in and its _txt follow the same split at
     * 2131891000 and 2131891001.
     */
    public static final int video_learn_clock_in;
    public static final int video_learn_clock_in_txt = 2131890995;
    public static final int video_share_poster_in;
    public static final int video_share_poster_in_txt = 2131891001;
    public static final int view_all_course_tips;

    static {
        // Runs once, when the class is first initialized, for instance on the first read of any
        // blank field. Every assignment is a literal and none reads another field, so the order of
        // these lines carries no meaning. Each blank final must still be assigned here exactly
        // once, or the class will not compile.
        bf_ask_quesation_sucess = 2131887582;
        bf_awner_and_question = 2131887583;
        bf_banned = 2131887584;
        bf_banned_tips = 2131887585;
        bf_buy_product_card_title = 2131887587;
        bf_cancel = 2131887588;
        bf_chat_txt = 2131887591;
        bf_class_room_qa_send_tips = 2131887592;
        bf_confirm = 2131887593;
        bf_content_empty_tips = 2131887594;
        bf_continue_open = 2131887595;
        bf_continue_watch = 2131887596;
        bf_course = 2131887597;
        bf_course_index = 2131887598;
        bf_course_list_tips1 = 2131887599;
        bf_course_pay_sucess = 2131887600;
        bf_course_tips_1 = 2131887601;
        bf_course_tips_2 = 2131887602;
        bf_deposit_content = 2131887604;
        bf_deposit_pay_error = 2131887605;
        bf_deposit_pay_sucess = 2131887606;
        bf_enter_live_room = 2131887607;
        bf_evaluate1 = 2131887609;
        bf_evaluate2 = 2131887610;
        bf_evaluate3 = 2131887611;
        bf_free_video_exit_dialog_tips_prefix = 2131887615;
        bf_free_video_exit_dialog_tips_suffix = 2131887616;
        bf_get_course_info_error = 2131887619;
        bf_get_public_course_info_error = 2131887620;
        bf_get_sku_faile = 2131887621;
        bf_get_storage_to_save_img = 2131887622;
        bf_gift_send_error = 2131887623;
        bf_gift_txt = 2131887624;
        bf_goods = 2131887627;
        bf_install_wx_tips = 2131887628;
        bf_keep_user_tips1 = 2131887629;
        bf_knowledge_txt = 2131887632;
        bf_land_collapsed = 2131887633;
        bf_land_expanded = 2131887634;
        bf_least_one = 2131887635;
        bf_lock_default_tips = 2131887636;
        bf_login = 2131887637;
        bf_network_error = 2131887638;
        bf_not_repeat_tips = 2131887639;
        bf_not_test = 2131887640;
        bf_note_txt = 2131887641;
        bf_notebook_number = 2131887642;
        bf_pay_fail = 2131887646;
        bf_query_fail = 2131887651;
        bf_repeat_login = 2131887652;
        bf_save_img_error_tips = 2131887654;
        bf_save_position = 2131887655;
        bf_save_traffic = 2131887657;
        bf_screenshots_error = 2131887660;
        bf_sku_query_faile = 2131887666;
        bf_speed_txt = 2131887668;
        bf_storage_tips_content = 2131887669;
        bf_storage_tips_titls = 2131887670;
        bf_storyage_tips_content2 = 2131887671;
        bf_student = 2131887672;
        bf_study_sign1 = 2131887674;
        bf_study_sign2 = 2131887675;
        bf_teacher_name = 2131887676;
        bf_tips = 2131887677;
        bf_tips_content = 2131887678;
        bf_tips_login_again = 2131887679;
        bf_trial_add_wx_desc1 = 2131887680;
        bf_trial_add_wx_desc2 = 2131887681;
        bf_trial_add_wx_desc3 = 2131887682;
        bf_trial_add_wx_desc4 = 2131887683;
        bf_trial_add_wx_name1 = 2131887684;
        bf_trial_add_wx_name2 = 2131887685;
        bf_trial_add_wx_name3 = 2131887686;
        bf_trial_add_wx_name4 = 2131887687;
        bf_trial_finish_desc = 2131887688;
        bf_undivided_knowledge_point = 2131887691;
        bf_video_limited_time_str = 2131887694;
        bf_wifi_tips = 2131887696;
        bf_wx_not_install_tip = 2131887700;
        bf_wx_not_install_tips = 2131887701;
        buy_deposit_number = 2131887761;
        buy_product_number = 2131887762;
        card_view_quota_tv = 2131887800;
        live_advance_payment = 2131889626;
        live_current_remaining_amount = 2131889627;
        live_goods_deposit = 2131889628;
        live_goods_deposit1 = 2131889629;
        live_quota_0 = 2131889639;
        notes_input_hint = 2131890016;
        notes_submit_text = 2131890019;
        price_new_str1 = 2131890137;
        price_new_str2 = 2131890138;
        qa_answer_num = 2131890172;
        qa_no_answer_default_text = 2131890175;
        save_notes_success_tips = 2131890346;
        sign_up_error = 2131890460;
        tv_deposit_txt = 2131890731;
        video_learn_clock_in = 2131890994;
        video_share_poster_in = 2131891000;
        // This is the highest value in the file, 2131891008, so a new entry with a higher value
        // belongs after it to keep declaration order ascending.
        view_all_course_tips = 2131891008;
    }

    /**
     * Public no-argument constructor; an instance holds nothing, since every field is static.
     */
    public StringIds(){}
}
