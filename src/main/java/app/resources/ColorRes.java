/*
 * Holds int constants that the class comment groups as color resources: one public static final
 * field per entry, with no methods and no mutable state. Each initializer is a literal, so each
 * field is a compile-time constant that javac copies into every class that reads it. After a value
 * here changes, each user must be recompiled, or it keeps the old number. Being constants, the
 * fields can also serve as case labels in a switch.
 */
package app.resources;

/**
 * 颜色资源
 */
public final class ColorRes {

    /**
     * Values do not follow declaration order: the first nine fields fall between 2131099649 and
     * 2131099662, yet _FF4C38 (2131099660) sits between _FF6B00 (2131099662) and _FF6A0B
     * (2131099661). Code should use these constants only by name, never work one out from a
     * neighbour by adding or subtracting.
     */
    public static final int _000000 = 2131099649;
    public static final int _333333 = 2131099653;
    public static final int _666666 = 2131099654;
    public static final int _999999 = 2131099655;
    public static final int _F6F7FA = 2131099659;
    public static final int _FF6B00 = 2131099662;
    public static final int _FF4C38 = 2131099660;
    public static final int _FF6A0B = 2131099661;
    public static final int _AEAEAE = 2131099656;

    /**
     * 说明: 帖子滞板顶部颜色
     */
    public static final int post_adapter_textcolor_top = 2131101037;
    /**
     * 说明: 帖子滞板加精颜色
     */
    public static final int post_adapter_textcolor_essente = 2131101034;
    /**
     * 说明: 帖子滞板推荐颜色
     */
    public static final int post_adapter_textcolor_recommend = 2131101036;
    /**
     * 说明: 帖子滞板未点赞颜色
     */
    public static final int post_adapter_textcolor_unpraise = 2131101038;
    /**
     * 说明: 帖子滞板已点赞颜色
     */
    public static final int post_adapter_textcolor_praised = 2131101035;

    /**
     * 说明: 评论列表未点赞标志颜色
     */
    public static final int adapter_psot_comment_textcolor_notpraise = 2131099702;
    /**
     * 说明: 评论列表已点赞标志颜色
     */
    public static final int adapter_psot_comment_textcolor_praised = 2131099703;



    /**
     * 说明:隐藏用户色值,隐藏用户色值样式,主色用于用户名,分享,关注,时间
     */
    public static final int adapter_post_textcolor_username = 2131099701;
    /**
     * 说明:隐藏用户色值,隐藏用户色值样式,主色用于用户名,分享,关注,时间
     */
    public static final int adapter_post_textcolor_share = 2131099698;
    /**
     * 说明:隐藏用户色值,隐藏用户色值样式,主色用于用户名,分享,关注,时间
     */
    public static final int adapter_post_textcolor_comment = 2131099696;
    /**
     * 说明:隐藏用户色值,隐藏用户色值样式,主色用于用户名,分享,关注,时间
     */
    public static final int adapter_post_textcolor_time = 2131099699;
    /**
     * 说明:隐藏用户色值,隐藏用户色值样式,主色用于用户名,分享,关注,时间
     */
    public static final int adapter_post_textcolor_following = 2131099697;//已关注
    /**
     * 说明:隐藏用户色值,隐藏用户色值样式,主色用于用户名,分享,关注,时间
     */
    public static final int adapter_post_textcolor_unfollow = 2131099700;//+关注

    /**
     * C3C3CA holds 2131099648, the lowest value in this class and one below _000000. Unlike the
     * fields around it, its name has no leading underscore, so a search on underscore-prefixed
     * names will miss it.
     */
    public static final int C3C3CA = 2131099648;

    /**
     * 说明:帖子序号选中状态色值
     */
    public static final int send_post_imgs_order = 2131101072;

    /**
     * 说明:帖子发表窗口，文本框输入奌张，关闭，未完成色值
     */

    public static final int send_post_input_hint = 2131101073;
    /**
     * 说明:帖子发表窗口，文本框输入奌张，关闭，未完成色值
     */
    public static final int send_post_only_teacher_text = 2131101074;

    public static final int _F5D5A8 = 2131099658;


    /**
     * Each value in this class is distinct, checked across all fields, so no two names give the
     * same number and a switch over these constants compiles without duplicate case labels.
     */
    public static final int _2BC17B = 2131099652;

    /**
     * 说明:帖子发表窗口，参与话题字体，参与把字提示变色
     */

    public static final int send_post_submit_text = 2131101076;

    /**
     * 说明:帖子发表窗口，参与话题背景色
     */
    public static final int send_post_submit = 2131101075;

    /**
     * 说明:小站发表窗口，分类按键未点击色值
     */
    public static final int send_station_cate_txtcolor = 2131101077;
    /**
     * 说明:小站发表窗口，帖子可点击色值
     */
    public static final int text_dark = 2131101122;

    /**
     * 说明:用户身份选择界面选择标签确定按钮字体色值
     */
    public static final int send_info_category_text = 2131101071;
    /**
     * 说明:用户身份选择界面确定按钮背景色值
     */
    public static final int user_interest_text = 2131101155;

    /**
     * 说明:作业批阅网页标题背景色
     */
    public static final int activity_class_homework_bcgcolor = 2131099690;
    /**
     * 说明:作业批阅页面分享按钮背景色
     */
    public static final int activity_class_homework_bcgcolor_button = 2131099691;
    /**
     * 说明:作业批阅页面分享按钮字体颜色
     */
    public static final int activity_class_homework_textcolor_button = 2131099692;

    /**
     * 说明:用户最近获得的赞,已选择元素色值
     */
    public static final int activity_mypraise_textcolor_tab_selected = 2131099694;
    /**
     * 说明:用户最近获得的赞,未选择元素色值
     */
    public static final int activity_mypraise_textcolor_tab_unselect = 2131099695;

    /**
     * 说明:主页发现版块导航栏背景色
     */
    public static final int fragment_home_discovery_bcgcolor_navbar = 2131100489;

    /**
     * 说明:关注界面空文字色值
     */
    public static final int fragment_home_focus_textcolor_empty = 2131100490;

    /**
     * 说明:首页头部导航按钮选中状态色值
     */
    public static final int header_home_prime_textcolor_navbutton_selected = 2131100495;

    /**
     * 说明:首页头部导航按钮未选中状态色值
     */
    public static final int header_home_prime_textcolor_navbutton_notselect = 2131100494;

    /**
     * 说明:用户界面背景色
     */
    public static final int header_user_page_bcgcolor = 2131100498;
    /**
     * 说明:用户界面字体色值
     */
    public static final int header_user_page_textcolor_item = 2131100499;

}
