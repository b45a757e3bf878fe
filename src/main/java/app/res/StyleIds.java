/*
 * Named int constants whose values rise in the same order as the names sort, with every name
 * starting in a capital letter placed before the lower-case ones; AppTheme is lowest at 2131951631
 * and topStyle highest at 2131952877. Being compile-time constants, the values are copied into
 * callers, which need a rebuild after any change.
 */
package app.res;

public final class StyleIds {

	public static final int AppTheme = 2131951631;

	public static final int ConfirmCancelPayDialogStyle = 2131951906;

	public static final int FlutterTheme = 2131951922;

	public static final int GuideViewLearnDialogStyle = 2131951923;

	public static final int LaunchingFullScreen = 2131951925;

	public static final int NPSFirstTagIconText = 2131951965;

	public static final int NPSFirstTagText = 2131951966;

	public static final int RideoStyle = 2131951990;

	public static final int TodayCourseListDialogStyle = 2131952421;

	/**
	 * The bmi_ entries from here through bmi_data_text_light take the eleven consecutive values
	 * 2131952798 to 2131952808.
	 */
	public static final int bmi_cal_cardview = 2131952798;

	public static final int bmi_cal_clear_style = 2131952799;

	public static final int bmi_cal_div_style = 2131952800;

	public static final int bmi_cal_progress_txt = 2131952801;

	public static final int bmi_cal_submit_style = 2131952802;

	public static final int bmi_cal_value_content = 2131952803;

	public static final int bmi_cal_value_title = 2131952804;

	public static final int bmi_card_bg_style = 2131952805;

	public static final int bmi_data_text = 2131952806;

	public static final int bmi_data_text_large = 2131952807;

	public static final int bmi_data_text_light = 2131952808;

	public static final int commonDialogTheme = 2131952812;

	public static final int dialogAnim = 2131952825;

	public static final int gxvideo_tab_text = 2131952829;

	public static final int healthy_cal_item_title = 2131952830;

	public static final int healthy_calculate_tab = 2131952831;

	/**
	 * The four instalment_ entries run consecutively from 2131952835 to 2131952838.
	 */
	public static final int instalment_confirm_title = 2131952835;

	public static final int instalment_info_text = 2131952836;

	public static final int instalment_info_text_black = 2131952837;

	public static final int instalment_money = 2131952838;

	/**
	 * The six mall_found_prod_ entries run consecutively from 2131952849 to 2131952854.
	 */
	public static final int mall_found_prod_add = 2131952849;

	public static final int mall_found_prod_count = 2131952850;

	public static final int mall_found_prod_img = 2131952851;

	public static final int mall_found_prod_name = 2131952852;

	public static final int mall_found_prod_price = 2131952853;

	public static final int mall_found_prod_price_unit = 2131952854;

	public static final int mine_info_text_dart_style = 2131952856;

	public static final int mine_info_text_light_style = 2131952857;

	public static final int npsRatingBar = 2131952859;

	public static final int shareCheck = 2131952872;

	public static final int topDialogTheme = 2131952876;

	public static final int topStyle = 2131952877;
}
