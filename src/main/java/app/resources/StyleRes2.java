/*
 * Holds int constants for dialog, text and theme styles, each a public static final literal that
 * javac inlines into its callers, so changes reach a caller only after it is recompiled. The class
 * has no methods and no state.
 */
package app.resources;

public final class StyleRes2 {

    /**
     * 说明: dialog图片界面动画
     */
    public static final int dialogAnim = 2131952825;

    /**
     * 说明: dialog图片界面上下切换动画
     */
    public static final int bootomAnimStyle = 2131952809;

    /**
     * Every upper-camel-case constant here, such as BBSDialogActivity (2131951633) or AppTheme
     * (2131951631, the lowest value), lies in the 2131951xxx range. Every lower-case one, such as
     * dialogAnim (2131952825), lies in the 2131952xxx range. Declaration order follows neither
     * split.
     */
    public static final int BBSDialogActivity = 2131951633;

    /**
     * 说明: 构建dialog窗口,密度值
     */
    public static final int commonDialogTheme = 2131952812;

    public static final int DialogMenuSelect = 2131951917;

    public static final int BbsBottomDialogStyle = 2131951896;

    public static final int DialogChooseSendType = 2131951915;


    /**
     * 说明: 名人名画combo页面种类栏，tab选中value说明
     */

    public static final int category_text_size = 2131952810;
    /**
     * 说明:图片保存分享界面，关闭按钮字体色值
     */
    public static final int iamge_share_dialog_closed_style = 2131952834;

    /**
     * 说明:发布帖子界面，发布按钮正常状态字体色值
     */
    public static final int act_send_content_txt = 2131952777;

    /**
     * 说明:发布帖子界面，发布按钮不可点击状态字体色值
     */
    public static final int act_send_content_count = 2131952776;
    /**
     * 说明:发布帖子界面，右上角图片文字字体色值
     */
    public static final int act_send_img = 2131952778;

    /**
     * 说明:发布帖子界面，切换类型 tab 字体色值
     */
    public static final int send_cate_txt = 2131952871;
    /**
     * 说明:发布帖子界面，帖子封面下标选中后字体色值
     */
    public static final int post_learn_by_teacher = 2131952866;

    /**
     * 说明:图片裁剪界面，切换tab颜色
     */
    public static final int crop_tab_style = 2131952822;

    /**
     * 说明:发布作业成功界面分享作品弹框大面积字体色值
     */
    public static final int dialog_sharework_large_submit_style = 2131952826;

    public static final int AppTheme= 2131951631;

    public static final int PaintingDailyCardDialogStyle = 2131951970;
    public static final int PaintingDetailInfoDialogStyle = 2131951971;

    public static final int PaintingGiftCourseDialogStyle = 2131951972;

    public static final int QuizShareDialogStyle = 2131951989;
    public static final int MainStyle = 2131951944;

    public static final int OperateTextView = 2131951967;


}
