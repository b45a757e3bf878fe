/*
 * Int constants, one per name, with values rising strictly from 2131951631 to 2131952889. Names
 * that start with an upper-case letter come first and hold the five lowest values, because
 * upper-case letters sort before lower-case ones.
 */
package app.res2;

/** @noinspection all*/
public final class StyleRes2 {
	public static final int AppTheme = 2131951631;

	public static final int CouponListDialogTheme = 2131951908;

	public static final int DialogActivity = 2131951914;

	public static final int MyCouponTabText = 2131951964;

	public static final int OrderTabLayoutStyle = 2131951968;

	/**
	 * The four activity_order_detail_style_ constants are consecutive, from 2131952779 to
	 * 2131952782. Price comes before title, and each base name comes before its _margin form.
	 */
	public static final int activity_order_detail_style_price = 2131952779;

	public static final int activity_order_detail_style_price_margin = 2131952780;

	public static final int activity_order_detail_style_title = 2131952781;

	public static final int activity_order_detail_style_title_margin = 2131952782;

	public static final int activity_setting_style_column = 2131952791;

	public static final int couponsCheck = 2131952819;

	public static final int loadingLoginTheme = 2131952847;

	public static final int login_tab = 2131952848;

	public static final int merge_login_tab_style_tabitem = 2131952855;

	public static final int order_detail_margin_end = 2131952860;

	public static final int order_detail_margin_start = 2131952861;

	public static final int public_goto_see_button = 2131952868;

	public static final int tab_text_size = 2131952875;

	public static final int videoDialogPortraitTheme = 2131952879;

	public static final int vote_detail_activity_style = 2131952889;
}
