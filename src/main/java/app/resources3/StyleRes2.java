/*
 * Holds int keys for style entries as compile-time constants, with values rising from 0x7F130006
 * to 0x7F1304F1 in ASCII order of name. As a result, every capitalised name comes before every
 * lowercase one.
 */
package app.resources3;

public final class StyleRes2 {
    public static final int AnimBottom = 2131951622;
    public static final int AppBaseTheme = 2131951628;
    public static final int AppTheme = 2131951631;
    public static final int AppTheme_NoActionBar = 2131951632;
    public static final int ChooseStar = 2131951905;
    public static final int DialogTheme = 2131951918;
    public static final int PtrHeaderTextAppearance = 2131951988;
    public static final int Theme_DeviceDefault_Dialog_Alert = 2131952420;
    public static final int TransparentDialogTheme = 2131952423;
    /**
     * The activity_protocol_confirm_style keys (2131952783 to 2131952785) come before the
     * activity_protocol_style keys (2131952786 to 2131952790) because, after the shared prefix,
     * 'c' sorts below 's'.
     */
    public static final int activity_protocol_confirm_style_btns = 2131952783;
    public static final int activity_protocol_confirm_style_items = 2131952784;
    public static final int activity_protocol_confirm_style_titles = 2131952785;
    public static final int activity_protocol_style_column_content = 2131952786;
    public static final int activity_protocol_style_column_title = 2131952787;
    public static final int activity_protocol_style_userinfo = 2131952788;
    public static final int activity_protocol_style_userinfo_content = 2131952789;
    public static final int activity_protocol_style_userinfo_title = 2131952790;
    public static final int activity_setting_style_title = 2131952792;
    public static final int advisorDialogTheme = 2131952795;
    /**
     * commonDialogTheme (2131952812) precedes common_notlogin_style_image (2131952817) because 'D'
     * is 0x44 and '_' is 0x5F.
     */
    public static final int commonDialogTheme = 2131952812;
    public static final int common_notlogin_style_image = 2131952817;
    public static final int common_notlogin_style_message = 2131952818;
    public static final int from_right = 2131952828;
    public static final int rightInRightOut = 2131952870;
    public static final int shareDialogTheme = 2131952873;
    /**
     * The four video keys run from 2131952878 to 2131952881 without a gap, ordered
     * DialogLandscape, DialogPortrait, Gift, NoDim by letter.
     */
    public static final int videoDialogLandscapeTheme = 2131952878;
    public static final int videoDialogPortraitTheme = 2131952879;
    public static final int videoGiftTheme = 2131952880;
    public static final int videoNoDimDialogTheme = 2131952881;
}
