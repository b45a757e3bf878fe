/*
 * Named int constants whose values ascend in declaration order. Each is a compile-time constant,
 * so code that uses it holds its own copy of the number and must be recompiled when a value
 * changes. A class with the same simple name exists in app.res.common, so code that needs both
 * must qualify one of them.
 */
package app.res;

public final class ColorIds {

	/**
	 * Names starting with an underscore keep it in every use, since a Java identifier cannot begin
	 * with a digit.
	 */
	public static final int _222222 = 2131099650;

	public static final int _240400 = 2131099651;

	public static final int _666666 = 2131099654;

	public static final int _F1260A = 2131099657;

	public static final int activity_iorder_detail_textcolor_title = 2131099693;

	public static final int answer_progress_text_color = 2131099709;

	public static final int color_value_0577ff = 2131099846;

	public static final int color_value_323232 = 2131099893;

	public static final int color_value_888888 = 2131099989;

	public static final int color_value_e5e5e5 = 2131100120;

	public static final int course_data_info_file_status_selector_txtcolor = 2131100409;

	public static final int daily_luck_result_sex_text_color = 2131100412;

	public static final int divination_record_sex_text_color = 2131100460;

	public static final int evaluation_guide_member_text_color = 2131100475;

	public static final int evaluation_previous_text_color = 2131100476;

	public static final int evaluation_question_option_text_color = 2131100477;

	/**
	 * Holds 2131100479, not the 2131100244 of app.res.common.ColorIds.color_value_ff4c38, so the
	 * two names are separate entries and not interchangeable.
	 */
	public static final int ff4c38 = 2131100479;

	public static final int food_green = 2131100481;

	public static final int food_red = 2131100482;

	public static final int food_yellow = 2131100483;

	public static final int healtht_cal_input = 2131100500;

	public static final int healthy_calculate_tab_color = 2131100501;

	public static final int learn_on_down = 2131100509;

	public static final int learn_wait_down = 2131100510;

	public static final int main_tab_tiny = 2131100833;

	public static final int mine_fragment_list_line = 2131100948;

	public static final int mine_info_text_dark = 2131100949;

	public static final int mine_info_text_light = 2131100950;

	public static final int modify_nickname_edit_tips = 2131100957;

	public static final int my_prize_tag_text_color = 2131101009;

	public static final int my_prize_use_text_color = 2131101010;

	public static final int person_activity_info_bg = 2131101020;

	public static final int person_activity_info_name = 2131101021;

	public static final int person_activity_title = 2131101022;

	public static final int test = 2131101114;

	/**
	 * Shares the value 2131101153 with app.res.common.ColorIds.transparent, so either reference
	 * yields the same id.
	 */
	public static final int transparent = 2131101153;

	public static final int zhouyi_dialog_solar_lunar_text_color = 2131101167;

	public static final int zhouyi_sex_text_color = 2131101168;
}
