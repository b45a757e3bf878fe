/*
 * Holds a table of named int constants that other code reads as ViewIds.name; apart from a
 * constructor, the class has no behaviour of its own. The fields come in two kinds that sit side
 * by side in one numeric sequence. Some are initialized at their declaration with an int literal,
 * which makes them compile-time constants that the compiler copies into any class that reads them.
 * The rest are blank finals that receive their values only when the static initializer near the
 * end runs. Reading a blank final from elsewhere forces ViewIds to initialize first, while reading
 * an inline constant does not.
 */
package app.resources;

/**
 * 资源id
 */
public final class ViewIds {

    /**
     * Declared without an initializer, so this is a blank final that gets 2131361854 from the
     * static block. Because it is not a constant variable, it cannot serve as a switch case label
     * or an annotation element value, and any code that reads it causes ViewIds to be initialized
     * first.
     */
    public static final int act_send_cate_include;

    /**
     * Another blank final; its value 2131361873 comes from the static block. Any field of this
     * kind that is added must also get exactly one assignment there, or the class will not
     * compile.
     */
    public static final int action_layout;

    public static final int actionbarButtonBack;

    public static final int actionbarTitle;

    public static final int ad_view;

    public static final int anim_record;

    public static final int appbar;

    public static final int attent_btn_img;

    public static final int attent_btn_text;

    public static final int attention_cllayout;

    public static final int author;

    public static final int avatar_overlay;

    public static final int back_btn;

    public static final int back_ic;

    public static final int banner;

    public static final int banner_indicator;

    public static final int barrier;

    public static final int barrier1;

    public static final int barrier_topic_label;

    public static final int base_content;

    public static final int base_left_btn;

    public static final int base_mid_line;

    public static final int base_right_btn;

    public static final int base_sec_title;

    public static final int base_title;

    public static final int booking_llyt;

    public static final int bottom_bg;

    public static final int bottom_divider;

    public static final int bottom_layout;

    public static final int btn_bevip;

    public static final int btn_category;

    public static final int btn_change;

    public static final int btn_clear;

    public static final int btn_close;

    public static final int btn_comment;

    public static final int btn_copy;

    public static final int btn_discovery;

    /**
     * Initialized inline, so unlike the blank finals around it this is a constant variable. The
     * compiler copies 2131362210 into each class that reads it, and such reads do not initialize
     * ViewIds. If the literal is changed, callers that are not recompiled keep the old number. The
     * value falls between btn_discovery, assigned 2131362209 in the block, and btn_download,
     * assigned 2131362211.
     */
    public static final int btn_down = 2131362210;

    public static final int btn_download;

    public static final int btn_footprint;

    public static final int btn_go;

    /**
     * Inline constant 2131362217, sitting between btn_go (2131362216) and btn_learn (2131362218),
     * which are both assigned in the block. A switch over ids can use this field as a case label
     * but cannot use either of its neighbours.
     */
    public static final int btn_info = 2131362217;

    public static final int btn_learn;

    public static final int btn_left;

    public static final int btn_make;

    public static final int btn_more;

    public static final int btn_mytask;

    /**
     * Inline constant 2131362229. The sequence is not contiguous: btn_mytask holds 2131362227 and
     * btn_painting_crop holds 2131362235. Code therefore cannot reach one id from another by
     * adding a fixed offset and has to name each field it needs.
     */
    public static final int btn_negative = 2131362229;

    public static final int btn_painting_crop;

    public static final int btn_painting_save;

    public static final int btn_painting_search;

    /**
     * Inline constant 2131362241, which is 12 more than btn_negative's 2131362229. Because both
     * are compile-time constants, the two can appear together as case labels in one switch, and
     * btn_praise follows at 2131362242.
     */
    public static final int btn_positive = 2131362241;

    public static final int btn_praise;

    /**
     * Inline constant 2131362244, one more than the gap after btn_praise (2131362242). It pairs
     * with btn_register_toolbar at 2131362245, so the two differ by exactly one and must stay
     * distinct for a comparison to tell them apart.
     */
    public static final int btn_register_detail = 2131362244;

    /**
     * Inline constant 2131362245. The block-assigned btn_save (2131362247) comes next, so this run
     * mixes both kinds of field.
     */
    public static final int btn_register_toolbar = 2131362245;

    public static final int btn_save;

    public static final int btn_search;

    /**
     * Inline constant 2131362249, between btn_search (2131362248) and btn_share (2131362252), both
     * of which come from the static block.
     */
    public static final int btn_send = 2131362249;

    public static final int btn_share;

    /**
     * Inline constant 2131362254, paired with btn_slide_right at 2131362255. Since both are
     * constant variables, readers of either one inline the literal and do not trigger class
     * initialization.
     */
    public static final int btn_slide_left = 2131362254;

    /**
     * Inline constant 2131362255. The blank final btn_submit that follows holds 2131362260, so the
     * values jump by five here.
     */
    public static final int btn_slide_right = 2131362255;

    public static final int btn_submit;

    public static final int btn_topic;

    public static final int btn_upload;

    public static final int btn_user;

    public static final int btn_work;

    public static final int button;

    public static final int button_album;

    public static final int button_camera;

    public static final int button_mate_works;

    /**
     * Inline constant 2131362316. Directly after it comes cate_title, assigned 2131362317 in the
     * block, while the preceding button_mate_works holds 2131362278.
     */
    public static final int cate_text = 2131362316;

    public static final int cate_title;

    public static final int cate_title_desc;

    public static final int category_close;

    public static final int category_confirm;

    public static final int category_div;

    /**
     * Inline constant 2131362323. category_tab, assigned 2131362324 later in the static block,
     * sits between this field and category_text (2131362325). Of these three consecutive values,
     * the middle one is only available once ViewIds has initialized.
     */
    public static final int category_recycler = 2131362323;

    public static final int category_tab;

    /**
     * Inline constant 2131362325, one more than the block-assigned category_tab (2131362324) and
     * one less than category_title (2131362326).
     */
    public static final int category_text = 2131362325;

    public static final int category_title;

    public static final int category_viewpager;

    public static final int collapsing;

    public static final int column_recyclerview;

    public static final int column_title;

    public static final int column_top;

    public static final int column_view;

    public static final int coordinator;

    public static final int coordinator_layout;

    public static final int course_avatars;

    public static final int course_btn;

    public static final int course_img;

    public static final int course_img_anim;

    public static final int course_img_card;

    public static final int course_label;

    public static final int course_name;

    public static final int course_name_label;

    public static final int course_num_bg;

    public static final int course_preview;

    public static final int course_sign_free;

    public static final int course_signup_text;

    public static final int course_start_time;

    /**
     * Inline constant 2131362583, directly followed by crop_image at 2131362584. The static block
     * assigns crop_image but does not assign this field, because a final field with an initializer
     * cannot be assigned again.
     */
    public static final int crop_feature = 2131362583;

    public static final int crop_image;

    public static final int crop_next;

    public static final int crop_tab;

    public static final int crop_viewpager;

    public static final int divider;

    public static final int divider_below_tab;

    public static final int division_view;

    public static final int dynasty;

    public static final int end_btn_barrier;

    public static final int et_experience;

    public static final int et_input;

    public static final int et_search;

    public static final int feature_icon;

    public static final int feature_name;

    public static final int feedbackView;

    public static final int flow;

    public static final int footer;

    public static final int fragment_container;

    public static final int frame_rv;

    public static final int free_layout;

    public static final int free_text;

    public static final int free_time;

    public static final int friends_group;

    public static final int gold_num;

    public static final int group;

    public static final int header;

    public static final int header_content;

    public static final int home_ad_close;

    public static final int home_ad_image;

    public static final int home_ad_image_layout;

    public static final int hot_course;

    public static final int imageView;

    public static final int image_again_crop;

    public static final int image_preview;

    public static final int image_save;

    public static final int image_save_cancel;

    public static final int image_share_bbs;

    public static final int image_share_work;

    public static final int image_timeline;

    public static final int image_weixin;

    public static final int img_and_video_clyt;

    public static final int include_bottom;

    public static final int include_content;

    public static final int include_detail;

    public static final int include_head;

    public static final int include_post_detail;

    /**
     * Inline constant 2131363146. Between include_post_detail (2131363144) and include_user
     * (2131363150) it is the only id whose number is fixed at compile time.
     */
    public static final int include_tab = 2131363146;

    public static final int include_user;

    public static final int indicator;

    public static final int indicator_comment;

    public static final int indicator_copy;

    public static final int indicator_info;

    public static final int indicator_praise;

    public static final int interest_closed;

    public static final int interest_desc;

    public static final int interest_recyclerview;

    public static final int interest_skip;

    public static final int interest_title;

    public static final int item_course_checkbox;

    public static final int item_course_name;

    public static final int item_course_status;

    public static final int item_course_teacher;

    public static final int item_course_time;

    public static final int item_img;

    public static final int item_img_add;

    public static final int item_img_del;

    public static final int item_img_text;

    public static final int item_text;

    public static final int iv_activity;

    public static final int iv_ad;

    public static final int iv_arrow;

    public static final int iv_avatar;

    public static final int iv_back;

    public static final int iv_banner;

    public static final int iv_bcg;

    public static final int iv_bcg_bottom;

    public static final int iv_blur;

    public static final int iv_bottom_function;

    public static final int iv_button;

    public static final int iv_clear_key;

    public static final int iv_close;

    public static final int iv_copy;

    public static final int iv_course_avatar;

    public static final int iv_cover;

    public static final int iv_cover_play;

    public static final int iv_delete_sound;

    public static final int iv_delete_video;

    public static final int iv_discount;

    public static final int iv_down;

    public static final int iv_empty;

    public static final int iv_follow;

    public static final int iv_fun1;

    public static final int iv_fun2;

    public static final int iv_head;

    /**
     * Inline constant 2131363396, between iv_head (2131363392) and iv_icon (2131363398), which are
     * both blank finals.
     */
    public static final int iv_hot = 2131363396;

    public static final int iv_icon;

    public static final int iv_image;

    public static final int iv_index;

    /**
     * Inline constant 2131363419; iv_index is 2131363414 and iv_mask is 2131363434. A comparison
     * such as id == ViewIds.iv_is_master compiles to a check against the literal itself.
     */
    public static final int iv_is_master = 2131363419;

    public static final int iv_mask;

    public static final int iv_menu;

    /**
     * Inline constant 2131363442. It is followed by iv_new at 2131363444 and then by the
     * block-assigned iv_new_works at 2131363451.
     */
    public static final int iv_music = 2131363442;

    /**
     * Inline constant 2131363444, which is two above iv_music. A switch may list both fields as
     * case labels because the values differ.
     */
    public static final int iv_new = 2131363444;

    public static final int iv_new_works;

    public static final int iv_notice;

    public static final int iv_painting;

    public static final int iv_pic;

    public static final int iv_pic1;

    public static final int iv_pic2;

    public static final int iv_pic3;

    public static final int iv_pic_frame;

    public static final int iv_pic_scene;

    public static final int iv_picture;

    /**
     * Inline constant 2131363476, in a run of consecutive values with iv_picture (2131363475) and
     * iv_play_audio (2131363477), which are both blank finals. Adjacent numbers therefore do not
     * mean that fields are of the same kind.
     */
    public static final int iv_play = 2131363476;

    public static final int iv_play_audio;

    public static final int iv_play_video;

    public static final int iv_praise;

    public static final int iv_qrcode;

    public static final int iv_quote;

    public static final int iv_rank;

    public static final int iv_right;

    public static final int iv_rule;

    public static final int iv_search;

    public static final int iv_sku;

    public static final int iv_start;

    /**
     * Inline constant 2131363538; the next block-assigned field, iv_thumb, holds 2131363540.
     */
    public static final int iv_teacher = 2131363538;

    public static final int iv_thumb;

    public static final int iv_timeline;

    /**
     * Inline constant 2131363548, one less than iv_to_master (2131363549). iv_timeline
     * (2131363544) and iv_topic_die (2131363554) on either side are assigned in the block.
     */
    public static final int iv_to_arrow = 2131363548;

    /**
     * Inline constant 2131363549; together with iv_to_arrow it forms an adjacent pair of
     * compile-time constants.
     */
    public static final int iv_to_master = 2131363549;

    public static final int iv_topic_die;

    public static final int iv_topic_end;

    public static final int iv_video_back;

    public static final int iv_video_cover;

    public static final int iv_video_start;

    public static final int iv_vip;

    public static final int iv_wechat;

    public static final int iv_whiteline;

    public static final int iv_wrong;

    public static final int iv_zoom;

    /**
     * Inline constant 2131363601, one less than layout_appbar, which the static block assigns
     * 2131363602.
     */
    public static final int layout_ad = 2131363601;

    public static final int layout_appbar;

    public static final int layout_banner;

    public static final int layout_bottom;

    public static final int layout_category;

    public static final int layout_comment;

    public static final int layout_commentme;

    public static final int layout_container;

    public static final int layout_content;

    public static final int layout_control;

    public static final int layout_coordinator;

    public static final int layout_course;

    public static final int layout_cover;

    public static final int layout_dotline;

    public static final int layout_empty;

    public static final int layout_fans;

    public static final int layout_focus;

    public static final int layout_follow;

    public static final int layout_following;

    public static final int layout_frame;

    public static final int layout_header;

    public static final int layout_index;

    public static final int layout_info;

    public static final int layout_input;

    /**
     * Inline constant 2131363647, falling between layout_input (2131363646) and layout_keyboard
     * (2131363649).
     */
    public static final int layout_intercept = 2131363647;

    public static final int layout_keyboard;

    public static final int layout_label;

    public static final int layout_mask;

    public static final int layout_menu;

    public static final int layout_mic;

    public static final int layout_middle;

    public static final int layout_mycomment;

    public static final int layout_mypraise;

    public static final int layout_names;

    public static final int layout_nav;

    public static final int layout_notice;

    public static final int layout_operate;

    public static final int layout_options;

    public static final int layout_painting;

    public static final int layout_pic;

    public static final int layout_pics;

    /**
     * Inline constant 2131363673, between layout_pics (2131363671) and layout_praise (2131363674).
     */
    public static final int layout_poster = 2131363673;

    public static final int layout_praise;

    public static final int layout_praiseme;

    public static final int layout_prime;

    public static final int layout_question;

    public static final int layout_refresh;

    public static final int layout_result;

    /**
     * Inline constant 2131363689; layout_result holds 2131363687 and layout_round holds
     * 2131363690.
     */
    public static final int layout_root = 2131363689;

    public static final int layout_round;

    public static final int layout_search;

    public static final int layout_see;

    public static final int layout_share;

    /**
     * Inline constant 2131363699, between layout_share (2131363697) and layout_smart (2131363700).
     */
    public static final int layout_sku_vip = 2131363699;

    public static final int layout_smart;

    public static final int layout_sub_comment;

    public static final int layout_synopsis;

    public static final int layout_tab;

    /**
     * Inline constant 2131363707, with layout_tab at 2131363706 and layout_title at 2131363708, so
     * one compile-time constant sits between two block-assigned values.
     */
    public static final int layout_thumb = 2131363707;

    public static final int layout_title;

    public static final int layout_toolbar;

    public static final int layout_toolbar_die;

    public static final int layout_top;

    public static final int layout_top_shadow;

    /**
     * Inline constant 2131363717; layout_top_shadow holds 2131363716 and layout_topic_container
     * holds 2131363718.
     */
    public static final int layout_topic = 2131363717;

    public static final int layout_topic_container;

    public static final int layout_topic_die;

    public static final int layout_user;

    public static final int layout_video;

    public static final int layout_video_container;

    public static final int layout_video_full;

    public static final int layout_vip;

    public static final int like_text;

    public static final int line;

    public static final int line_commentme;

    public static final int line_mycomment;

    public static final int line_mypraise;

    public static final int line_praiseme;

    public static final int ll_interest_bottom;

    public static final int ll_interest_top;

    public static final int ll_submit_num;

    public static final int main;

    /**
     * Inline constant 2131363905, paired with mask_top at 2131363906. The nearest block-assigned
     * neighbours, main (2131363874) and menu_img (2131363960), are much farther away.
     */
    public static final int mask_bottom = 2131363905;

    /**
     * Inline constant 2131363906, one more than mask_bottom.
     */
    public static final int mask_top = 2131363906;

    public static final int menu_img;

    public static final int no_data_layout;

    public static final int noclass_close;

    public static final int noclass_goto;

    public static final int noclass_img;

    public static final int noclass_text;

    public static final int painting_main;

    public static final int photo_bg;

    public static final int photo_layout;

    public static final int photo_view;

    public static final int pic_frame;

    public static final int pic_tab;

    public static final int pic_vp;

    public static final int preview_title_back;

    public static final int preview_title_del;

    public static final int preview_title_save;

    public static final int preview_title_text;

    public static final int price_num;

    public static final int prize_amount;

    public static final int qrcode;

    public static final int qrcode_bg;

    public static final int quote_comment;

    public static final int quote_comment_content;

    public static final int quote_comment_img;

    public static final int quote_like_content;

    public static final int quote_play_video_ic;

    public static final int receive_content;

    public static final int receive_date;

    public static final int reco_column_clyt;

    public static final int reco_course;

    public static final int reco_signin_clyt;

    public static final int recommend_title;

    public static final int recycler;

    public static final int recycler_category;

    /**
     * This field and recycler_category are separate fields with separate values, 2131364443 here
     * and 2131364442 there. Code that checks one of them does not match a view tagged with the
     * other, and renaming either one to the other's name would clash at compile time.
     */
    public static final int recycler_cateogry;

    public static final int recycler_comment;

    public static final int recycler_content;

    public static final int recycler_keys;

    public static final int recycler_left;

    public static final int recycler_mate;

    public static final int recycler_painter;

    public static final int recycler_painting;

    public static final int recycler_right;

    public static final int recycler_send_type;

    public static final int recycler_sort2;

    /**
     * Inline constant 2131364461, which sits between recycler_sort2 (2131364460) and recycler_time
     * (2131364462).
     */
    public static final int recycler_tags = 2131364461;

    public static final int recycler_time;

    public static final int recycler_user;

    public static final int recycler_view;

    public static final int round_layout;

    public static final int rv_comment;

    public static final int rv_friend;

    public static final int rv_label;

    public static final int rv_list;

    public static final int save_btn;

    public static final int save_standard_definition;

    public static final int save_super_definition;

    /**
     * scrollView (2131364620), scroll_content (2131364621) and scroll_view (2131364622) are three
     * different ints. This field and scroll_view do not stand for the same value.
     */
    public static final int scrollView;

    public static final int scroll_content;

    public static final int scroll_view;

    public static final int send_category_ic;

    public static final int send_choice_img;

    public static final int send_choice_img_txt;

    public static final int send_choice_video;

    public static final int send_choice_video_txt;

    public static final int send_course_date;

    public static final int send_course_date_value;

    public static final int send_course_imgs_warn;

    public static final int send_course_imgs_warn_close;

    public static final int send_course_name;

    public static final int send_course_teacher;

    public static final int send_course_teacher_value;

    public static final int send_feature_choice;

    public static final int send_for_everyone;

    public static final int send_hello;

    public static final int send_img_feature;

    public static final int send_info_category;

    public static final int send_info_category_bdiv;

    public static final int send_info_category_tdiv;

    public static final int send_info_category_text;

    public static final int send_info_division;

    public static final int send_info_name;

    public static final int send_info_original;

    public static final int send_info_scroll;

    public static final int send_post_imgs;

    public static final int send_post_input;

    public static final int send_post_input_count;

    public static final int send_post_title_back;

    public static final int send_post_title_submit;

    public static final int send_post_title_text;

    public static final int send_station_cate;

    public static final int send_station_cate_hint;

    public static final int send_station_cate_ic;

    public static final int send_station_cate_title;

    public static final int send_type_one;

    public static final int send_type_three;

    public static final int send_type_two;

    public static final int send_video_del;

    public static final int send_video_feature;

    public static final int send_video_play;

    public static final int send_video_preview;

    public static final int share_cancel;

    public static final int share_close;

    public static final int share_desc;

    public static final int share_menu;

    public static final int share_title;

    public static final int share_title_ic;

    public static final int share_wxchat;

    public static final int share_wxtimeline;

    public static final int sharework_bottom_bg;

    public static final int sharework_close;

    public static final int sharework_conent_hint;

    public static final int sharework_content;

    public static final int sharework_item;

    public static final int sharework_list;

    public static final int sharework_next;

    public static final int sharework_pre;

    public static final int sharework_submit;

    public static final int sign_up_btn;

    public static final int sign_up_btn_llyt;

    public static final int sign_up_gold_llyt;

    public static final int signin_title;

    public static final int signup_count;

    public static final int signup_gold_ic;

    public static final int signup_gold_img;

    public static final int signup_gold_num;

    public static final int signup_num;

    public static final int smart_footer;

    public static final int smart_header;

    public static final int smart_refresh;

    public static final int space;

    public static final int star_bar;

    public static final int start_btn_barrier;

    public static final int submit_btn;

    public static final int submit_gold_layout;

    public static final int submit_gold_llyt;

    public static final int sv_tab;

    /**
     * Inline constant 2131364938, one more than sv_tab (2131364937) and well below tab_bg
     * (2131364946).
     */
    public static final int swipe_layout = 2131364938;

    public static final int tab_bg;

    /**
     * Inline constant 2131364947. It is followed by the blank final tab_layout (2131364948) and
     * the inline tab_praise (2131364951).
     */
    public static final int tab_comment = 2131364947;

    /**
     * tab_layout (2131364948) and tablayout (2131364952) are distinct fields with distinct values,
     * so they cannot be used in place of each other.
     */
    public static final int tab_layout;

    /**
     * Inline constant 2131364951, which lies one below tablayout (2131364952).
     */
    public static final int tab_praise = 2131364951;

    public static final int tablayout;

    public static final int teacher_icon;

    public static final int teacher_learn;

    public static final int text1;

    public static final int text2;

    public static final int text3;

    public static final int text4;

    public static final int timeline_icon;

    public static final int timeline_text;

    public static final int tip;

    public static final int title;

    public static final int title_bar;

    public static final int title_desc;

    public static final int title_name_llyt;

    public static final int title_text;

    public static final int titlebar_back;

    public static final int titlebar_text;

    public static final int toolbar;

    public static final int toolbar_division;

    public static final int toolbar_layout;

    public static final int top_dotline;

    public static final int topic_group;

    public static final int topic_ic;

    public static final int topic_layout;

    public static final int topic_text;

    public static final int tv_amount;

    /**
     * Inline constant 2131365184, followed by tv_author_title at 2131365185. tv_amount
     * (2131365171) and tv_below (2131365196) on either side come from the block.
     */
    public static final int tv_author = 2131365184;

    public static final int tv_author_title = 2131365185;

    public static final int tv_below;

    public static final int tv_button;

    public static final int tv_cancel;

    /**
     * Inline constant 2131365233, between tv_cancel (2131365231) and tv_category_title
     * (2131365235).
     */
    public static final int tv_category = 2131365233;

    /**
     * Inline constant 2131365235, one below tv_cateogry_content (2131365236), which is a separate
     * blank final with its own value.
     */
    public static final int tv_category_title = 2131365235;

    public static final int tv_cateogry_content;

    public static final int tv_cateogry_painter;

    public static final int tv_cateogry_time;

    public static final int tv_cateogry_title;

    public static final int tv_class_name;

    public static final int tv_class_name_title;

    public static final int tv_clock_in;

    public static final int tv_comment;

    /**
     * Inline constant 2131365264, between tv_comment (2131365260) and tv_commentme (2131365266).
     */
    public static final int tv_comment_time = 2131365264;

    public static final int tv_commentme;

    public static final int tv_content;

    public static final int tv_content_title;

    public static final int tv_copy;

    public static final int tv_copyright;

    public static final int tv_count;

    /**
     * tv_count_down (2131365284) and tv_countdown (2131365285) are different ids, so code that
     * compares against one does not match the other.
     */
    public static final int tv_count_down;

    public static final int tv_countdown;

    public static final int tv_course_fetch;

    public static final int tv_course_info;

    public static final int tv_course_name;

    public static final int tv_course_teacher;

    public static final int tv_course_type;

    public static final int tv_date;

    /**
     * Inline constant 2131365333. The values jump from tv_date at 2131365323 to tv_down at
     * 2131365342.
     */
    public static final int tv_desc = 2131365333;

    public static final int tv_down;

    public static final int tv_duration;

    /**
     * Inline constant 2131365348, one above tv_duration (2131365347).
     */
    public static final int tv_edit = 2131365348;

    public static final int tv_empty;

    public static final int tv_example_title;

    /**
     * Inline constant 2131365366; the next value, tv_follow, is 2131365382.
     */
    public static final int tv_fans_num = 2131365366;

    public static final int tv_follow;

    /**
     * Inline constant 2131365383, one more than the block-assigned tv_follow.
     */
    public static final int tv_follow_num = 2131365383;

    public static final int tv_free;

    public static final int tv_hit;

    /**
     * Inline constant 2131365448, one below tv_index (2131365449). Use the name as spelled,
     * because code that refers to it must match this exact identifier.
     */
    public static final int tv_importrant = 2131365448;

    public static final int tv_index;

    /**
     * Inline constant 2131365455, two below tv_input (2131365457).
     */
    public static final int tv_infos = 2131365455;

    public static final int tv_input;

    public static final int tv_interest0;

    public static final int tv_interest1;

    public static final int tv_interest2;

    public static final int tv_interest3;

    /**
     * Inline constant 2131365462. It continues the run tv_interest0 to tv_interest3 (2131365458 to
     * 2131365461), and tv_intro_title follows at 2131365463.
     */
    public static final int tv_intro = 2131365462;

    public static final int tv_intro_title;

    public static final int tv_invite;

    /**
     * Inline constant 2131365477, between tv_invite (2131365466) and tv_label (2131365480).
     */
    public static final int tv_key = 2131365477;

    public static final int tv_label;

    public static final int tv_make_pic;

    /**
     * Inline constant 2131365502, followed by tv_mark_important at 2131365503; tv_make_pic holds
     * 2131365501.
     */
    public static final int tv_mark = 2131365502;

    public static final int tv_mark_important = 2131365503;

    public static final int tv_mate_title;

    /**
     * Inline constant 2131365507, one more than tv_mate_title (2131365506).
     */
    public static final int tv_material = 2131365507;

    public static final int tv_money;

    public static final int tv_more;

    public static final int tv_more_work_class;

    public static final int tv_mycomment;

    public static final int tv_mypraise;

    public static final int tv_name;

    public static final int tv_nav_next;

    public static final int tv_nav_prev;

    public static final int tv_nav_restart;

    public static final int tv_nickname;

    public static final int tv_notice1;

    public static final int tv_notice2;

    public static final int tv_option;

    public static final int tv_package_name;

    /**
     * Inline constant 2131365579, which starts a run up to tv_painting_title (2131365588). Within
     * that run, tv_painting_learn (2131365584) is the one field assigned in the static block.
     */
    public static final int tv_painter = 2131365579;

    public static final int tv_painting_comment = 2131365580;

    public static final int tv_painting_creator = 2131365581;

    public static final int tv_painting_hit = 2131365582;

    public static final int tv_painting_intro = 2131365583;

    /**
     * The only blank final inside the tv_painter to tv_painting_title run. Its value 2131365584
     * becomes readable only after class initialization, unlike the neighbours at 2131365583 and
     * 2131365585.
     */
    public static final int tv_painting_learn;

    public static final int tv_painting_name = 2131365585;

    public static final int tv_painting_praise = 2131365586;

    public static final int tv_painting_time = 2131365587;

    public static final int tv_painting_title = 2131365588;

    public static final int tv_playtime;

    public static final int tv_praise;

    /**
     * Inline constant 2131365605, paired with tv_praise_time (2131365606). tv_praise (2131365604)
     * and tv_praiseme (2131365607) come from the block.
     */
    public static final int tv_praise_num = 2131365605;

    public static final int tv_praise_time = 2131365606;

    public static final int tv_praiseme;

    public static final int tv_question;

    public static final int tv_record_button;

    public static final int tv_record_note;

    public static final int tv_reply;

    public static final int tv_require;

    public static final int tv_require_title;

    /**
     * Inline constant 2131365652, between tv_require_title (2131365650) and tv_retry (2131365654).
     */
    public static final int tv_result_ratio = 2131365652;

    public static final int tv_retry;

    /**
     * Inline constant 2131365664; tv_see follows at 2131365667.
     */
    public static final int tv_search = 2131365664;

    public static final int tv_see;

    public static final int tv_select_all;

    public static final int tv_share;

    public static final int tv_sign_count;

    public static final int tv_sign_up;

    public static final int tv_sign_up_count;

    /**
     * Inline constant 2131365702, one more than tv_sign_up_count (2131365701).
     */
    public static final int tv_size = 2131365702;

    public static final int tv_submit_multi;

    /**
     * Inline constant 2131365732, one more than tv_submit_multi (2131365731).
     */
    public static final int tv_submit_num = 2131365732;

    public static final int tv_subtitle;

    public static final int tv_synopsis;

    /**
     * Inline constant 2131365745, between tv_synopsis (2131365744) and tv_tab_comment
     * (2131365746).
     */
    public static final int tv_tab = 2131365745;

    public static final int tv_tab_comment;

    public static final int tv_tab_copy;

    public static final int tv_tab_focus;

    public static final int tv_tab_hot;

    public static final int tv_tab_info;

    public static final int tv_tab_new;

    public static final int tv_tab_praise;

    public static final int tv_tab_prime;

    public static final int tv_tab_rule;

    public static final int tv_teacher;

    public static final int tv_teacher_title;

    public static final int tv_text;

    public static final int tv_time;

    public static final int tv_time_audio;

    public static final int tv_time_title;

    public static final int tv_timeline;

    public static final int tv_title;

    /**
     * Inline constant 2131365800, between tv_title (2131365785) and tv_topic (2131365802).
     */
    public static final int tv_to_nickname = 2131365800;

    public static final int tv_topic;

    public static final int tv_topic_info;

    public static final int tv_topic_name;

    /**
     * Inline constant 2131365810, four above tv_topic_name (2131365806).
     */
    public static final int tv_topic_name_toolbar = 2131365810;

    public static final int tv_translate;

    public static final int tv_translte_title;

    public static final int tv_username;

    public static final int tv_vertical;

    /**
     * Inline constant 2131365850, with tv_vertical below at 2131365846 and tv_wechat above at
     * 2131365864.
     */
    public static final int tv_visit = 2131365850;

    public static final int tv_wechat;

    public static final int tv_whiteline;

    public static final int tv_wholetext;

    public static final int tv_wxid;

    public static final int tv_year;

    public static final int type_show_img;

    public static final int type_show_text;

    public static final int user_avatar;

    public static final int user_interect;

    public static final int user_label_img;

    public static final int user_label_text;

    public static final int user_likes;

    public static final int user_name;

    public static final int view_anim;

    public static final int view_avatar;

    public static final int view_bcg;

    public static final int view_bcg_audio;

    public static final int view_crop;

    public static final int view_divider;

    public static final int view_mask;

    /**
     * Inline constant 2131366014, between view_mask (2131366012) and view_pager (2131366017).
     */
    public static final int view_notice = 2131366014;

    /**
     * view_pager (2131366017) and viewpager (2131366040) are separate ids with different values.
     */
    public static final int view_pager;

    public static final int view_progress;

    public static final int view_sound;

    public static final int view_video;

    public static final int view_vips;

    public static final int viewpager;

    public static final int viewpager_images;

    public static final int vip_btn;

    public static final int vip_icon;

    public static final int webview_content;

    public static final int wechat;

    public static final int wechat_icon;

    /**
     * Blank final that is assigned 2131366093 at the end of the static block. That leaves a gap of
     * 16117554 below Integer.MAX_VALUE (2147483647), so int arithmetic on these ids can overflow
     * with offsets of that size.
     */
    public static final int wechat_text;

    static {
        // The JVM runs this block once, under the class initialization lock, on the first active
        // use of ViewIds. Examples are reading a blank final or calling the constructor. Until it
        // finishes, the blank finals read as 0, which can only be seen if initialization re-enters
        // itself. Because every right-hand side here is a literal, the order of the statements
        // does not change any value.
        act_send_cate_include = 2131361854;
        // The compiler rejects the class if a blank final is left unassigned or is assigned twice.
        // For that reason, fields that already carry an inline literal, such as btn_down, are left
        // out of this block.
        action_layout = 2131361873;
        actionbarButtonBack = 2131361881;
        actionbarTitle = 2131361882;
        ad_view = 2131361969;
        anim_record = 2131362003;
        appbar = 2131362013;
        attent_btn_img = 2131362025;
        attent_btn_text = 2131362026;
        attention_cllayout = 2131362027;
        author = 2131362032;
        avatar_overlay = 2131362040;
        back_btn = 2131362043;
        back_ic = 2131362044;
        banner = 2131362047;
        banner_indicator = 2131362049;
        barrier = 2131362057;
        barrier1 = 2131362058;
        barrier_topic_label = 2131362060;
        base_content = 2131362062;
        base_left_btn = 2131362063;
        base_mid_line = 2131362064;
        base_right_btn = 2131362065;
        base_sec_title = 2131362066;
        base_title = 2131362067;
        booking_llyt = 2131362166;
        bottom_bg = 2131362172;
        bottom_divider = 2131362174;
        bottom_layout = 2131362176;
        btn_bevip = 2131362197;
        btn_category = 2131362199;
        btn_change = 2131362201;
        btn_clear = 2131362203;
        btn_close = 2131362204;
        btn_comment = 2131362205;
        btn_copy = 2131362207;
        btn_discovery = 2131362209;
        // btn_down is not assigned between btn_discovery and this line because its 2131362210 is
        // fixed at the declaration, and a second assignment to that final field would not compile.
        btn_download = 2131362211;
        btn_footprint = 2131362215;
        btn_go = 2131362216;
        btn_learn = 2131362218;
        btn_left = 2131362221;
        btn_make = 2131362223;
        btn_more = 2131362224;
        btn_mytask = 2131362227;
        btn_painting_crop = 2131362235;
        btn_painting_save = 2131362236;
        btn_painting_search = 2131362237;
        btn_praise = 2131362242;
        btn_save = 2131362247;
        btn_search = 2131362248;
        btn_share = 2131362252;
        btn_submit = 2131362260;
        btn_topic = 2131362263;
        btn_upload = 2131362265;
        btn_user = 2131362268;
        btn_work = 2131362272;
        button = 2131362274;
        button_album = 2131362276;
        button_camera = 2131362277;
        button_mate_works = 2131362278;
        cate_title = 2131362317;
        cate_title_desc = 2131362318;
        category_close = 2131362319;
        category_confirm = 2131362320;
        category_div = 2131362321;
        category_tab = 2131362324;
        category_title = 2131362326;
        category_viewpager = 2131362327;
        collapsing = 2131362439;
        column_recyclerview = 2131362446;
        column_title = 2131362448;
        column_top = 2131362449;
        column_view = 2131362450;
        coordinator = 2131362505;
        coordinator_layout = 2131362507;
        course_avatars = 2131362539;
        course_btn = 2131362540;
        course_img = 2131362550;
        course_img_anim = 2131362551;
        course_img_card = 2131362552;
        course_label = 2131362554;
        course_name = 2131362558;
        course_name_label = 2131362559;
        course_num_bg = 2131362560;
        course_preview = 2131362561;
        course_sign_free = 2131362564;
        course_signup_text = 2131362565;
        course_start_time = 2131362566;
        // crop_feature, at 2131362583, is not assigned here for the same reason: it already has an
        // inline initializer.
        crop_image = 2131362584;
        crop_next = 2131362591;
        crop_tab = 2131362592;
        crop_viewpager = 2131362593;
        divider = 2131362678;
        divider_below_tab = 2131362679;
        division_view = 2131362681;
        dynasty = 2131362700;
        end_btn_barrier = 2131362728;
        et_experience = 2131362742;
        et_input = 2131362746;
        et_search = 2131362758;
        feature_icon = 2131362784;
        feature_name = 2131362785;
        feedbackView = 2131362787;
        flow = 2131362837;
        footer = 2131362845;
        fragment_container = 2131362875;
        frame_rv = 2131362920;
        free_layout = 2131362922;
        free_text = 2131362923;
        free_time = 2131362924;
        friends_group = 2131362945;
        gold_num = 2131362964;
        group = 2131362983;
        header = 2131363056;
        header_content = 2131363060;
        home_ad_close = 2131363074;
        home_ad_image = 2131363075;
        home_ad_image_layout = 2131363076;
        hot_course = 2131363082;
        imageView = 2131363112;
        image_again_crop = 2131363114;
        image_preview = 2131363118;
        image_save = 2131363120;
        image_save_cancel = 2131363121;
        image_share_bbs = 2131363124;
        image_share_work = 2131363125;
        image_timeline = 2131363127;
        image_weixin = 2131363128;
        img_and_video_clyt = 2131363129;
        include_bottom = 2131363135;
        include_content = 2131363137;
        include_detail = 2131363138;
        include_head = 2131363141;
        include_post_detail = 2131363144;
        include_user = 2131363150;
        indicator = 2131363152;
        indicator_comment = 2131363153;
        indicator_copy = 2131363155;
        indicator_info = 2131363156;
        indicator_praise = 2131363158;
        interest_closed = 2131363192;
        interest_desc = 2131363193;
        interest_recyclerview = 2131363194;
        interest_skip = 2131363195;
        interest_title = 2131363196;
        item_course_checkbox = 2131363208;
        item_course_name = 2131363209;
        item_course_status = 2131363210;
        item_course_teacher = 2131363211;
        item_course_time = 2131363212;
        item_img = 2131363215;
        item_img_add = 2131363216;
        item_img_del = 2131363217;
        item_img_text = 2131363218;
        item_text = 2131363248;
        iv_activity = 2131363264;
        iv_ad = 2131363265;
        iv_arrow = 2131363281;
        iv_avatar = 2131363282;
        iv_back = 2131363284;
        iv_banner = 2131363289;
        iv_bcg = 2131363291;
        iv_bcg_bottom = 2131363292;
        iv_blur = 2131363298;
        iv_bottom_function = 2131363300;
        iv_button = 2131363303;
        iv_clear_key = 2131363318;
        iv_close = 2131363321;
        iv_copy = 2131363329;
        iv_course_avatar = 2131363335;
        iv_cover = 2131363342;
        iv_cover_play = 2131363344;
        iv_delete_sound = 2131363351;
        iv_delete_video = 2131363352;
        iv_discount = 2131363353;
        iv_down = 2131363355;
        iv_empty = 2131363364;
        iv_follow = 2131363374;
        iv_fun1 = 2131363380;
        iv_fun2 = 2131363381;
        iv_head = 2131363392;
        iv_icon = 2131363398;
        iv_image = 2131363409;
        iv_index = 2131363414;
        iv_mask = 2131363434;
        iv_menu = 2131363435;
        iv_new_works = 2131363451;
        iv_notice = 2131363455;
        iv_painting = 2131363465;
        iv_pic = 2131363469;
        iv_pic1 = 2131363470;
        iv_pic2 = 2131363471;
        iv_pic3 = 2131363472;
        iv_pic_frame = 2131363473;
        iv_pic_scene = 2131363474;
        iv_picture = 2131363475;
        iv_play_audio = 2131363477;
        iv_play_video = 2131363479;
        iv_praise = 2131363481;
        iv_qrcode = 2131363493;
        iv_quote = 2131363497;
        iv_rank = 2131363498;
        iv_right = 2131363504;
        iv_rule = 2131363506;
        iv_search = 2131363508;
        iv_sku = 2131363523;
        iv_start = 2131363534;
        iv_thumb = 2131363540;
        iv_timeline = 2131363544;
        iv_topic_die = 2131363554;
        iv_topic_end = 2131363555;
        iv_video_back = 2131363560;
        iv_video_cover = 2131363561;
        iv_video_start = 2131363562;
        iv_vip = 2131363564;
        iv_wechat = 2131363568;
        iv_whiteline = 2131363571;
        iv_wrong = 2131363572;
        iv_zoom = 2131363575;
        layout_appbar = 2131363602;
        layout_banner = 2131363606;
        layout_bottom = 2131363607;
        layout_category = 2131363610;
        layout_comment = 2131363613;
        layout_commentme = 2131363614;
        layout_container = 2131363615;
        layout_content = 2131363616;
        layout_control = 2131363617;
        layout_coordinator = 2131363619;
        layout_course = 2131363621;
        layout_cover = 2131363622;
        layout_dotline = 2131363624;
        layout_empty = 2131363626;
        layout_fans = 2131363628;
        layout_focus = 2131363630;
        layout_follow = 2131363631;
        layout_following = 2131363632;
        layout_frame = 2131363633;
        layout_header = 2131363636;
        layout_index = 2131363639;
        layout_info = 2131363644;
        layout_input = 2131363646;
        layout_keyboard = 2131363649;
        layout_label = 2131363651;
        layout_mask = 2131363654;
        layout_menu = 2131363655;
        layout_mic = 2131363656;
        layout_middle = 2131363657;
        layout_mycomment = 2131363658;
        layout_mypraise = 2131363659;
        layout_names = 2131363660;
        layout_nav = 2131363661;
        layout_notice = 2131363662;
        layout_operate = 2131363665;
        layout_options = 2131363666;
        layout_painting = 2131363668;
        layout_pic = 2131363670;
        layout_pics = 2131363671;
        layout_praise = 2131363674;
        layout_praiseme = 2131363675;
        layout_prime = 2131363677;
        layout_question = 2131363680;
        layout_refresh = 2131363683;
        layout_result = 2131363687;
        layout_round = 2131363690;
        layout_search = 2131363691;
        layout_see = 2131363693;
        layout_share = 2131363697;
        layout_smart = 2131363700;
        layout_sub_comment = 2131363703;
        layout_synopsis = 2131363705;
        layout_tab = 2131363706;
        layout_title = 2131363708;
        layout_toolbar = 2131363713;
        layout_toolbar_die = 2131363714;
        layout_top = 2131363715;
        layout_top_shadow = 2131363716;
        layout_topic_container = 2131363718;
        layout_topic_die = 2131363719;
        layout_user = 2131363721;
        layout_video = 2131363722;
        layout_video_container = 2131363723;
        layout_video_full = 2131363724;
        layout_vip = 2131363725;
        like_text = 2131363740;
        line = 2131363741;
        line_commentme = 2131363751;
        line_mycomment = 2131363752;
        line_mypraise = 2131363753;
        line_praiseme = 2131363754;
        ll_interest_bottom = 2131363801;
        ll_interest_top = 2131363802;
        ll_submit_num = 2131363815;
        main = 2131363874;
        menu_img = 2131363960;
        no_data_layout = 2131364153;
        noclass_close = 2131364161;
        noclass_goto = 2131364162;
        noclass_img = 2131364163;
        noclass_text = 2131364164;
        painting_main = 2131364254;
        photo_bg = 2131364295;
        photo_layout = 2131364297;
        photo_view = 2131364298;
        pic_frame = 2131364301;
        pic_tab = 2131364303;
        pic_vp = 2131364304;
        preview_title_back = 2131364334;
        preview_title_del = 2131364335;
        preview_title_save = 2131364336;
        preview_title_text = 2131364337;
        price_num = 2131364338;
        prize_amount = 2131364343;
        qrcode = 2131364385;
        qrcode_bg = 2131364386;
        quote_comment = 2131364395;
        quote_comment_content = 2131364396;
        quote_comment_img = 2131364397;
        quote_like_content = 2131364399;
        quote_play_video_ic = 2131364400;
        receive_content = 2131364427;
        receive_date = 2131364428;
        reco_column_clyt = 2131364429;
        reco_course = 2131364430;
        reco_signin_clyt = 2131364431;
        recommend_title = 2131364435;
        recycler = 2131364440;
        recycler_category = 2131364442;
        // This is the assignment for recycler_cateogry, one more than recycler_category on the
        // previous line. The two names are distinct fields, so assigning one does not set the
        // other.
        recycler_cateogry = 2131364443;
        recycler_comment = 2131364444;
        recycler_content = 2131364445;
        recycler_keys = 2131364450;
        recycler_left = 2131364452;
        recycler_mate = 2131364453;
        recycler_painter = 2131364456;
        recycler_painting = 2131364457;
        recycler_right = 2131364458;
        recycler_send_type = 2131364459;
        recycler_sort2 = 2131364460;
        recycler_time = 2131364462;
        recycler_user = 2131364463;
        recycler_view = 2131364464;
        round_layout = 2131364550;
        rv_comment = 2131364565;
        rv_friend = 2131364575;
        rv_label = 2131364579;
        rv_list = 2131364580;
        save_btn = 2131364599;
        save_standard_definition = 2131364603;
        save_super_definition = 2131364604;
        scrollView = 2131364620;
        scroll_content = 2131364621;
        scroll_view = 2131364622;
        send_category_ic = 2131364667;
        send_choice_img = 2131364668;
        send_choice_img_txt = 2131364669;
        send_choice_video = 2131364670;
        send_choice_video_txt = 2131364671;
        send_course_date = 2131364672;
        send_course_date_value = 2131364673;
        send_course_imgs_warn = 2131364674;
        send_course_imgs_warn_close = 2131364675;
        send_course_name = 2131364676;
        send_course_teacher = 2131364677;
        send_course_teacher_value = 2131364678;
        send_feature_choice = 2131364679;
        send_for_everyone = 2131364680;
        send_hello = 2131364681;
        send_img_feature = 2131364682;
        send_info_category = 2131364683;
        send_info_category_bdiv = 2131364684;
        send_info_category_tdiv = 2131364685;
        send_info_category_text = 2131364686;
        send_info_division = 2131364687;
        send_info_name = 2131364688;
        send_info_original = 2131364689;
        send_info_scroll = 2131364690;
        send_post_imgs = 2131364691;
        send_post_input = 2131364692;
        send_post_input_count = 2131364693;
        send_post_title_back = 2131364694;
        send_post_title_submit = 2131364695;
        send_post_title_text = 2131364696;
        send_station_cate = 2131364697;
        send_station_cate_hint = 2131364698;
        send_station_cate_ic = 2131364699;
        send_station_cate_title = 2131364700;
        send_type_one = 2131364701;
        send_type_three = 2131364702;
        send_type_two = 2131364703;
        send_video_del = 2131364704;
        send_video_feature = 2131364705;
        send_video_play = 2131364706;
        send_video_preview = 2131364707;
        share_cancel = 2131364726;
        share_close = 2131364727;
        share_desc = 2131364729;
        share_menu = 2131364731;
        share_title = 2131364733;
        share_title_ic = 2131364734;
        share_wxchat = 2131364735;
        share_wxtimeline = 2131364736;
        sharework_bottom_bg = 2131364739;
        sharework_close = 2131364740;
        sharework_conent_hint = 2131364741;
        sharework_content = 2131364742;
        sharework_item = 2131364743;
        sharework_list = 2131364744;
        sharework_next = 2131364745;
        sharework_pre = 2131364746;
        sharework_submit = 2131364747;
        sign_up_btn = 2131364764;
        sign_up_btn_llyt = 2131364765;
        sign_up_gold_llyt = 2131364766;
        signin_title = 2131364776;
        signup_count = 2131364777;
        signup_gold_ic = 2131364779;
        signup_gold_img = 2131364780;
        signup_gold_num = 2131364781;
        signup_num = 2131364783;
        smart_footer = 2131364802;
        smart_header = 2131364803;
        smart_refresh = 2131364804;
        space = 2131364815;
        star_bar = 2131364844;
        start_btn_barrier = 2131364851;
        submit_btn = 2131364862;
        submit_gold_layout = 2131364863;
        submit_gold_llyt = 2131364864;
        sv_tab = 2131364937;
        tab_bg = 2131364946;
        tab_layout = 2131364948;
        tablayout = 2131364952;
        teacher_icon = 2131364974;
        teacher_learn = 2131364976;
        text1 = 2131364997;
        text2 = 2131364998;
        text3 = 2131364999;
        text4 = 2131365000;
        timeline_icon = 2131365028;
        timeline_text = 2131365029;
        tip = 2131365031;
        title = 2131365038;
        title_bar = 2131365040;
        title_desc = 2131365043;
        title_name_llyt = 2131365047;
        title_text = 2131365049;
        titlebar_back = 2131365052;
        titlebar_text = 2131365053;
        toolbar = 2131365090;
        toolbar_division = 2131365092;
        toolbar_layout = 2131365093;
        top_dotline = 2131365105;
        topic_group = 2131365111;
        topic_ic = 2131365112;
        topic_layout = 2131365113;
        topic_text = 2131365114;
        tv_amount = 2131365171;
        tv_below = 2131365196;
        tv_button = 2131365220;
        tv_cancel = 2131365231;
        tv_cateogry_content = 2131365236;
        tv_cateogry_painter = 2131365237;
        tv_cateogry_time = 2131365238;
        tv_cateogry_title = 2131365239;
        tv_class_name = 2131365246;
        tv_class_name_title = 2131365247;
        tv_clock_in = 2131365250;
        tv_comment = 2131365260;
        tv_commentme = 2131365266;
        tv_content = 2131365276;
        tv_content_title = 2131365277;
        tv_copy = 2131365280;
        tv_copyright = 2131365281;
        tv_count = 2131365283;
        tv_count_down = 2131365284;
        tv_countdown = 2131365285;
        tv_course_fetch = 2131365300;
        tv_course_info = 2131365301;
        tv_course_name = 2131365304;
        tv_course_teacher = 2131365308;
        tv_course_type = 2131365311;
        tv_date = 2131365323;
        tv_down = 2131365342;
        tv_duration = 2131365347;
        tv_empty = 2131365353;
        tv_example_title = 2131365361;
        tv_follow = 2131365382;
        tv_free = 2131365395;
        tv_hit = 2131365438;
        tv_index = 2131365449;
        tv_input = 2131365457;
        tv_interest0 = 2131365458;
        tv_interest1 = 2131365459;
        tv_interest2 = 2131365460;
        tv_interest3 = 2131365461;
        tv_intro_title = 2131365463;
        tv_invite = 2131365466;
        tv_label = 2131365480;
        tv_make_pic = 2131365501;
        tv_mate_title = 2131365506;
        tv_money = 2131365518;
        tv_more = 2131365521;
        tv_more_work_class = 2131365524;
        tv_mycomment = 2131365528;
        tv_mypraise = 2131365529;
        tv_name = 2131365530;
        tv_nav_next = 2131365535;
        tv_nav_prev = 2131365536;
        tv_nav_restart = 2131365537;
        tv_nickname = 2131365540;
        tv_notice1 = 2131365547;
        tv_notice2 = 2131365548;
        tv_option = 2131365560;
        tv_package_name = 2131365577;
        // This is the only tv_painting_ field assigned in this block; the others in that run carry
        // inline literals.
        tv_painting_learn = 2131365584;
        tv_playtime = 2131365602;
        tv_praise = 2131365604;
        tv_praiseme = 2131365607;
        tv_question = 2131365627;
        tv_record_button = 2131365639;
        tv_record_note = 2131365641;
        tv_reply = 2131365648;
        tv_require = 2131365649;
        tv_require_title = 2131365650;
        tv_retry = 2131365654;
        tv_see = 2131365667;
        tv_select_all = 2131365669;
        tv_share = 2131365685;
        tv_sign_count = 2131365696;
        tv_sign_up = 2131365700;
        tv_sign_up_count = 2131365701;
        tv_submit_multi = 2131365731;
        tv_subtitle = 2131365734;
        tv_synopsis = 2131365744;
        tv_tab_comment = 2131365746;
        tv_tab_copy = 2131365747;
        tv_tab_focus = 2131365749;
        tv_tab_hot = 2131365750;
        tv_tab_info = 2131365751;
        tv_tab_new = 2131365752;
        tv_tab_praise = 2131365753;
        tv_tab_prime = 2131365754;
        tv_tab_rule = 2131365755;
        tv_teacher = 2131365761;
        tv_teacher_title = 2131365763;
        tv_text = 2131365769;
        tv_time = 2131365774;
        tv_time_audio = 2131365775;
        tv_time_title = 2131365776;
        tv_timeline = 2131365777;
        tv_title = 2131365785;
        tv_topic = 2131365802;
        tv_topic_info = 2131365805;
        tv_topic_name = 2131365806;
        tv_translate = 2131365826;
        tv_translte_title = 2131365827;
        tv_username = 2131365840;
        tv_vertical = 2131365846;
        tv_wechat = 2131365864;
        tv_whiteline = 2131365871;
        tv_wholetext = 2131365873;
        tv_wxid = 2131365877;
        tv_year = 2131365878;
        type_show_img = 2131365884;
        type_show_text = 2131365885;
        user_avatar = 2131365902;
        user_interect = 2131365906;
        user_label_img = 2131365908;
        user_label_text = 2131365910;
        user_likes = 2131365913;
        user_name = 2131365914;
        view_anim = 2131365986;
        view_avatar = 2131365987;
        view_bcg = 2131365988;
        view_bcg_audio = 2131365989;
        view_crop = 2131365998;
        view_divider = 2131365999;
        view_mask = 2131366012;
        view_pager = 2131366017;
        view_progress = 2131366020;
        view_sound = 2131366022;
        view_video = 2131366038;
        view_vips = 2131366039;
        viewpager = 2131366040;
        viewpager_images = 2131366041;
        vip_btn = 2131366043;
        vip_icon = 2131366053;
        webview_content = 2131366086;
        wechat = 2131366088;
        wechat_icon = 2131366090;
        // This is the last statement of the block. Once it has completed, class initialization is
        // done and all of the blank finals hold their final values.
        wechat_text = 2131366093;
    }

    /**
     * Public no-arg constructor. new ViewIds() compiles and returns an object with no instance
     * state, and it runs the static block first if ViewIds has not yet been initialized.
     */
    public ViewIds() {
        // This explicit call to Object's constructor has the same effect as the one the compiler
        // would insert if it were left out.
        super();
    }

}
