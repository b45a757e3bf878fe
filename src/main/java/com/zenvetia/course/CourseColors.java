/*
 * Each colour id the course screens read is gathered here as a constant under its resource name,
 * so their code names one class whichever id class defines the colour. The color_value fields come
 * from app.resources3.ColorIds or app.res2.ColorResources, chosen name by name. The remaining four
 * come from this module's R.color. Each field takes its source's value when this class is
 * initialised. A name moved between the two id classes must also be moved here, or this class
 * stops compiling.
 */
package com.zenvetia.course;

/**
 * Colour ids of the course screens. A name with a committed number takes it from the id class that holds
 * it; the others are the ids aapt gives the course resources.
 */
public final class CourseColors {
    /**
     * Most grey and white shades come from app.resources3.ColorIds.
     */
    public static final int color_value_1a000000 = app.resources3.ColorIds.color_value_1a000000;
    public static final int color_value_323232 = app.resources3.ColorIds.color_value_323232;
    public static final int color_value_333333 = app.resources3.ColorIds.color_value_333333;
    /**
     * The first field taken from app.res2.ColorResources; the lines below alternate between the
     * two classes, so each must stay paired with the class that defines its name.
     */
    public static final int color_value_3b3d4c = app.res2.ColorResources.color_value_3b3d4c;
    public static final int color_value_666666 = app.resources3.ColorIds.color_value_666666;
    public static final int color_value_99333333 = app.res2.ColorResources.color_value_99333333;
    public static final int color_value_999999 = app.resources3.ColorIds.color_value_999999;
    public static final int color_value_cccccc = app.resources3.ColorIds.color_value_cccccc;
    public static final int color_value_ce0000 = app.resources3.ColorIds.color_value_ce0000;
    public static final int color_value_d9d9d9 = app.resources3.ColorIds.color_value_d9d9d9;
    public static final int color_value_db3434 = app.res2.ColorResources.color_value_db3434;
    public static final int color_value_e26666 = app.res2.ColorResources.color_value_e26666;
    public static final int color_value_e5e5e5 = app.resources3.ColorIds.color_value_e5e5e5;
    public static final int color_value_f5a623 = app.res2.ColorResources.color_value_f5a623;
    public static final int color_value_fafafa = app.res2.ColorResources.color_value_fafafa;
    public static final int color_value_ff7767 = app.resources3.ColorIds.color_value_ff7767;
    public static final int color_value_ffffff = app.resources3.ColorIds.color_value_ffffff;
    public static final int color_value_t50_ffffff = app.res2.ColorResources.color_value_t50_ffffff;
    /**
     * From here on the ids are this module's own R.color entries, each paired with a _night name.
     */
    public static final int exam_tiku_analysis_option_divide_line = R.color.exam_tiku_analysis_option_divide_line;
    public static final int exam_tiku_analysis_option_divide_line_night = R.color.exam_tiku_analysis_option_divide_line_night;
    public static final int selector_question_submit_enable_state_color = R.color.selector_question_submit_enable_state_color;
    public static final int selector_question_submit_enable_state_color_night = R.color.selector_question_submit_enable_state_color_night;
}
