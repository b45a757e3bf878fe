/*
 * Named int constants whose values ascend in declaration order, from black at 2131099719 to white
 * at 2131101165. They are compile-time constants inlined into callers. A class of the same simple
 * name in app.res holds other entries, so code using both must qualify one.
 */
package app.res.common;

public final class ColorIds {

    public static final int black = 2131099719;

    public static final int color_value_141414 = 2131099859;

    public static final int color_value_17181a = 2131099861;

    public static final int color_value_1a1a1c = 2131099866;

    public static final int color_value_28272c = 2131099882;

    public static final int color_value_30000000 = 2131099888;

    public static final int color_value_40000000 = 2131099914;

    public static final int color_value_50000000 = 2131099936;

    public static final int color_value_60fffefe = 2131099955;

    public static final int color_value_7b5d3a = 2131099977;

    public static final int color_value_999999 = 2131100015;

    public static final int color_value_aeb2ba = 2131100041;

    public static final int color_value_c3c3ca = 2131100065;

    public static final int color_value_db3438 = 2131100095;

    public static final int color_value_f44044 = 2131100163;

    public static final int color_value_fa4a0a = 2131100196;

    public static final int color_value_fce0bb = 2131100210;

    /**
     * 2131100244 differs from the 2131100479 of app.res.ColorIds.ff4c38, so the two names do not
     * refer to the same entry.
     */
    public static final int color_value_ff4c38 = 2131100244;

    public static final int header_smart_refresh_bcgcolor = 2131100496;

    public static final int header_smart_refresh_textcolor = 2131100497;

    public static final int new_toast_bgcolor = 2131101013;

    public static final int photo_preview_del_text = 2131101023;

    public static final int toast_icon_textcolor = 2131101143;

    public static final int toast_text_textcolor = 2131101144;

    public static final int toast_textcolor = 2131101145;

    /**
     * Identical to app.res.ColorIds.transparent, 2131101153.
     */
    public static final int transparent = 2131101153;

    public static final int white = 2131101165;
}
