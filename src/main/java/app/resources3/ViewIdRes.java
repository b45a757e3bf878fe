/*
 * Holds int keys that identify views, one compile-time constant per field, with values rising
 * strictly from 0x7F0A0058 to 0x7F0A10D4 in ASCII order of name. Adjacent values often belong to
 * fields with a shared prefix, but the gaps between groups vary, so no key can be derived from
 * another by arithmetic. Each value is inlined into the code that reads it at compile time, so a
 * changed value takes effect in a caller only after that caller is rebuilt.
 */
package app.resources3;

public final class ViewIdRes {
    /**
     * actionbarAppOnline, actionbarButtonBack and actionbarTitle are consecutive (2131361880 to
     * 2131361882). They sort before the activity_image_gallery keys because the 'o' in "actio" is
     * below the 'v' in "activ".
     */
    public static final int actionbarAppOnline = 2131361880;
    public static final int actionbarButtonBack = 2131361881;
    public static final int actionbarTitle = 2131361882;
    public static final int activity_image_gallery_tv_indicate = 2131361891;
    public static final int activity_image_gallery_viewpager = 2131361892;
    public static final int barrage_view_holder = 2131362056;
    /**
     * The six base_ keys fill 2131362062 to 2131362067 without a gap, in letter order: content,
     * left_btn, mid_line, right_btn, sec_title, title.
     */
    public static final int base_content = 2131362062;
    public static final int base_left_btn = 2131362063;
    public static final int base_mid_line = 2131362064;
    public static final int base_right_btn = 2131362065;
    public static final int base_sec_title = 2131362066;
    public static final int base_title = 2131362067;
    public static final int btn_no_network_refresh = 2131362231;
    public static final int btn_update = 2131362264;
    public static final int cancel = 2131362298;
    public static final int cl_img_fail = 2131362402;
    /**
     * close (2131362427) follows cl_img_fail (2131362402) because '_' (0x5F) sorts below 'o'
     * (0x6F).
     */
    public static final int close = 2131362427;
    public static final int common_close = 2131362454;
    public static final int common_desc = 2131362455;
    public static final int common_submit = 2131362459;
    public static final int common_title = 2131362460;
    public static final int course_data_rv = 2131362544;
    public static final int dialog_gallery_btn_cancel = 2131362653;
    public static final int dialog_gallery_btn_save = 2131362654;
    public static final int done = 2131362682;
    public static final int footer_postlist_pbar = 2131362846;
    public static final int footer_postlist_tv_note = 2131362847;
    public static final int fragment_gallery_btn_down = 2131362877;
    public static final int fragment_gallery_btn_retry = 2131362878;
    public static final int fragment_gallery_imageview = 2131362879;
    public static final int gensee_video_chat_item_tag_holder = 2131362957;
    public static final int gensee_video_chat_item_tag_type = 2131362958;
    public static final int headerRightCountTv = 2131363057;
    public static final int headerRightImage = 2131363058;
    public static final int headerRightText = 2131363059;
    public static final int iv_circle = 2131363313;
    public static final int iv_close = 2131363321;
    public static final int iv_empty = 2131363364;
    public static final int iv_img_fail = 2131363412;
    public static final int iv_line = 2131363427;
    public static final int iv_no_network_picture = 2131363454;
    public static final int iv_shadow = 2131363516;
    public static final int lav_circle = 2131363596;
    public static final int lav_line = 2131363597;
    public static final int lav_toast = 2131363599;
    public static final int ll_buttons = 2131363773;
    public static final int ll_content = 2131363776;
    public static final int ll_toast_icon_bg = 2131363818;
    public static final int ll_update = 2131363821;
    /**
     * This no_data field holds 2131364148, while LayoutRes.no_data holds 2131559450. Both compile
     * wherever an int is expected, so they are easy to swap by mistake; the same holds for toolbar
     * (2131365090 here, 2131559592 there).
     */
    public static final int no_data = 2131364148;
    public static final int no_data_action = 2131364149;
    public static final int no_data_img = 2131364152;
    public static final int no_data_text = 2131364155;
    /**
     * node_list (2131364165) sorts after no_data_text because '_' (0x5F) is below 'd' (0x64) at
     * the third character.
     */
    public static final int node_list = 2131364165;
    public static final int pull_to_refresh_image = 2131364372;
    /**
     * The three repet_ keys are consecutive (2131364471 to 2131364473), in letter order:
     * continuous, interval, oncetime.
     */
    public static final int repet_continuous = 2131364471;
    public static final int repet_interval = 2131364472;
    public static final int repet_oncetime = 2131364473;
    public static final int rl_all_replay = 2131364506;
    public static final int rl_focus_replay = 2131364518;
    public static final int rl_node = 2131364533;
    public static final int root_view = 2131364546;
    /**
     * The four section_ keys fill 2131364646 to 2131364649 as two holder/type pairs, with each
     * holder one below its type.
     */
    public static final int section_info_post_adapter_item_holder = 2131364646;
    public static final int section_info_post_adapter_item_type = 2131364647;
    public static final int section_post_detail_adapter_item_holder = 2131364648;
    public static final int section_post_detail_adapter_item_type = 2131364649;
    /**
     * star sorts before start because it is a prefix of it; the values 2131364843, 2131364847 and
     * 2131364858 for star, start and stop still leave gaps between them.
     */
    public static final int star = 2131364843;
    public static final int start = 2131364847;
    public static final int stop = 2131364858;
    public static final int title = 2131365038;
    public static final int toolbar = 2131365090;
    /**
     * The tv_ keys span 2131365170 to 2131365835 with gaps. Only some of them are adjacent, such
     * as tv_go_course and tv_go_exercise (2131365415, 2131365416) and tv_no_network_tips and
     * tv_node_name (2131365543, 2131365544).
     */
    public static final int tv_all_time = 2131365170;
    public static final int tv_cancel = 2131365231;
    public static final int tv_empty = 2131365353;
    public static final int tv_focus_time = 2131365380;
    public static final int tv_frequency = 2131365401;
    public static final int tv_go_course = 2131365415;
    public static final int tv_go_exercise = 2131365416;
    public static final int tv_has_get = 2131365428;
    public static final int tv_img_fail = 2131365445;
    public static final int tv_last_study = 2131365482;
    public static final int tv_master_type = 2131365505;
    public static final int tv_no_network_tips = 2131365543;
    public static final int tv_node_name = 2131365544;
    public static final int tv_tips = 2131365782;
    public static final int tv_title = 2131365785;
    public static final int tv_update_content = 2131365835;
    /**
     * viewPager (2131365980) precedes view_line (2131366008) because 'P' is 0x50 and '_' is 0x5F,
     * so uppercase letters sort below the underscore.
     */
    public static final int viewPager = 2131365980;
    public static final int view_line = 2131366008;
    public static final int wait = 2131366081;
    /**
     * wheelView, at 2131366100 or 0x7F0A10D4, is the largest key in the class.
     */
    public static final int wheelView = 2131366100;
}
