/*
 * Declares a fixed table of named int constants, with no methods and no state that changes at run
 * time. Every field is public, static and final with a literal initializer, so each one is a
 * compile-time constant. The Java compiler copies such a value into any class that reads it
 * instead of looking it up here. A change to a value here therefore only reaches callers that are
 * recompiled afterwards. Within this class every value is distinct, so one constant can be told
 * apart from another by its number alone.
 */
package app.resources3;

/**
 * The class is final, so it cannot be subclassed, and fields are read through the class name, as
 * in ColorIds.white, so no instance is needed. Declaration order has no effect on any value,
 * because each initializer is a literal that refers to no other field.
 */
public final class ColorIds {
  /**
   * The stored number is all this field carries; nothing in this class maps it to any other value,
   * so comparing two constants only tells whether they hold the same number.
   */
  public static final int colorCommon = 2131099815;
  
  public static final int color_alpha40 = 2131099820;
  
  /**
   * The name is used exactly as written, spelling included; renaming it means updating every
   * reader, because the compiler resolves fields by their exact name.
   */
  public static final int color_calue_2E303C = 2131099823;
  
  /**
   * The characters after color_value_ are part of the identifier only: this field holds
   * 2131099831, not the number its suffix spells, so no value can be derived by parsing a name.
   */
  public static final int color_value_000000 = 2131099831;
  
  public static final int color_value_00046d = 2131099832;
  
  public static final int color_value_005df1 = 2131099833;
  
  public static final int color_value_007f00 = 2131099836;
  
  public static final int color_value_00ffffff = 2131099843;
  
  public static final int color_value_0577ff = 2131099846;
  
  public static final int color_value_060518 = 2131099848;
  
  public static final int color_value_0863f2 = 2131099851;
  
  /**
   * Names that share characters do not share values: this field holds 2131099853, while
   * color_value_6bbfff holds the unrelated 2131099967.
   */
  public static final int color_value_0D6bbfff = 2131099853;
  
  public static final int color_value_0df5a623 = 2131099855;
  
  public static final int color_value_121212 = 2131099858;
  
  public static final int color_value_161514 = 2131099860;
  
  public static final int color_value_1a000000 = 2131099864;
  
  public static final int color_value_1a191b = 2131099865;
  
  public static final int color_value_1a1c1f = 2131099867;
  
  public static final int color_value_1afdbf41 = 2131099868;
  
  public static final int color_value_1aff4c38 = 2131099869;
  
  public static final int color_value_1aff7767 = 2131099871;
  
  public static final int color_value_1affffff = 2131099872;
  
  public static final int color_value_1d1b25 = 2131099873;
  
  public static final int color_value_282828 = 2131099883;
  
  public static final int color_value_2b3256 = 2131099885;
  
  public static final int color_value_303030 = 2131099889;
  
  public static final int color_value_323232 = 2131099893;
  
  public static final int color_value_333333 = 2131099896;
  
  public static final int color_value_33ffe59a = 2131099897;
  
  public static final int color_value_343131 = 2131099899;
  
  public static final int color_value_353e54 = 2131099900;
  
  /**
   * Letter case in these suffixes varies, as in 37D287 here against lower case elsewhere, and Java
   * identifiers are case-sensitive, so each use must match the case exactly.
   */
  public static final int color_value_37D287 = 2131099903;
  
  public static final int color_value_383a3d = 2131099904;
  
  public static final int color_value_3d2e2f = 2131099910;
  
  public static final int color_value_3f51b5 = 2131099912;
  
  public static final int color_value_4381ff = 2131099917;
  
  public static final int color_value_474961 = 2131099921;
  
  public static final int color_value_4a4a4a = 2131099926;
  
  public static final int color_value_4b4b4b = 2131099929;
  
  public static final int color_value_555555 = 2131099945;
  
  public static final int color_value_56595e = 2131099947;
  
  public static final int color_value_586a91 = 2131099949;
  
  public static final int color_value_593A22 = 2131099950;
  
  public static final int color_value_5dc478 = 2131099953;
  
  public static final int color_value_5e5e5e = 2131099954;
  
  public static final int color_value_626465 = 2131099958;
  
  public static final int color_value_666666 = 2131099963;
  
  public static final int color_value_684842 = 2131099964;
  
  public static final int color_value_686868 = 2131099965;
  
  public static final int color_value_6bbfff = 2131099967;
  
  public static final int color_value_73757f = 2131099970;
  
  public static final int color_value_75fef4f5 = 2131099971;
  
  public static final int color_value_766552 = 2131099972;
  
  public static final int color_value_777777 = 2131099973;
  
  public static final int color_value_787a7f = 2131099974;
  
  /**
   * This field and color_value_7e7d82 just below differ only in letter case, yet they are separate
   * constants with different values, 2131099976 and 2131099979. Using one in place of the other
   * compiles without error but reads a different number.
   */
  public static final int color_value_7E7D82 = 2131099976;
  
  public static final int color_value_7e7d82 = 2131099979;
  
  public static final int color_value_80000000 = 2131099980;
  
  public static final int color_value_80323232 = 2131099982;
  
  public static final int color_value_888888 = 2131099989;
  
  public static final int color_value_8b0041 = 2131099993;
  
  public static final int color_value_8d550e = 2131099998;
  
  public static final int color_value_8d681B = 2131099999;
  
  public static final int color_value_947044 = 2131100003;
  
  public static final int color_value_979EA7 = 2131100008;
  
  public static final int color_value_989AA6 = 2131100011;
  
  public static final int color_value_99000000 = 2131100012;
  
  public static final int color_value_99323232 = 2131100013;
  
  public static final int color_value_999999 = 2131100015;
  
  public static final int color_value_9a9da6 = 2131100018;
  
  public static final int color_value_9f0000 = 2131100023;
  
  /**
   * Another case-only pair: color_value_AF8552 holds 2131100024, while color_value_af8552 further
   * down holds 2131100043.
   */
  public static final int color_value_AF8552 = 2131100024;
  
  /**
   * color_value_FF4C38 (2131100029) and color_value_ff4c38 (2131100244) are also distinct
   * constants, despite names that differ only in case.
   */
  public static final int color_value_FF4C38 = 2131100029;
  
  public static final int color_value_a15b3f = 2131100032;
  
  public static final int color_value_a8a8a8 = 2131100037;
  
  public static final int color_value_aaaaaa = 2131100039;
  
  public static final int color_value_acacac = 2131100040;
  
  public static final int color_value_af8552 = 2131100043;
  
  public static final int color_value_b3000000 = 2131100046;
  
  public static final int color_value_b4b4b4 = 2131100048;
  
  public static final int color_value_b5b5b5 = 2131100049;
  
  public static final int color_value_b8bbbf = 2131100052;
  
  public static final int color_value_bcc0d2 = 2131100057;
  
  public static final int color_value_be925e = 2131100060;
  
  public static final int color_value_c3c3ca = 2131100065;
  
  public static final int color_value_c54044 = 2131100067;
  
  public static final int color_value_cc979797 = 2131100075;
  
  public static final int color_value_cccccc = 2131100076;
  
  public static final int color_value_ce0000 = 2131100077;
  
  public static final int color_value_d2a273 = 2131100082;
  
  public static final int color_value_d8d8d8 = 2131100088;
  
  public static final int color_value_d9d9d9 = 2131100091;
  
  public static final int color_value_daad73 = 2131100092;
  
  public static final int color_value_dc383d = 2131100099;
  
  public static final int color_value_dcdcdc = 2131100101;
  
  public static final int color_value_dd5f46 = 2131100103;
  
  public static final int color_value_dddddd = 2131100104;
  
  public static final int color_value_e0bc77 = 2131100110;
  
  public static final int color_value_e3e3e3 = 2131100114;
  
  public static final int color_value_e5e5e5 = 2131100120;
  
  public static final int color_value_e8ceb9 = 2131100124;
  
  public static final int color_value_e8e8e8 = 2131100125;
  
  public static final int color_value_e8ebed = 2131100126;
  
  public static final int color_value_e9e9e9 = 2131100128;
  
  public static final int color_value_ea4261 = 2131100129;
  
  public static final int color_value_eb9999 = 2131100130;
  
  public static final int color_value_ec4734 = 2131100132;
  
  public static final int color_value_ecb260 = 2131100133;
  
  public static final int color_value_ed1f21 = 2131100135;
  
  public static final int color_value_ededed = 2131100138;
  
  public static final int color_value_eeeeee = 2131100141;
  
  public static final int color_value_efefef = 2131100142;
  
  public static final int color_value_efeff4 = 2131100143;
  
  public static final int color_value_effffb = 2131100145;
  
  public static final int color_value_f02b2b = 2131100147;
  
  public static final int color_value_f0f0f0 = 2131100150;
  
  public static final int color_value_f0f2f4 = 2131100152;
  
  public static final int color_value_f25a3d = 2131100156;
  
  public static final int color_value_f2f2f2 = 2131100158;
  
  public static final int color_value_f3f3f3 = 2131100161;
  
  public static final int color_value_f45610 = 2131100164;
  
  public static final int color_value_f45911 = 2131100165;
  
  public static final int color_value_f5500f = 2131100171;
  
  public static final int color_value_f55911 = 2131100172;
  
  public static final int color_value_f5f5f5 = 2131100174;
  
  public static final int color_value_f6e9ca = 2131100176;
  
  public static final int color_value_f6f6f6 = 2131100177;
  
  public static final int color_value_f6f7f9 = 2131100178;
  
  public static final int color_value_f6f7fa = 2131100179;
  
  public static final int color_value_f7f7f7 = 2131100181;
  
  public static final int color_value_f86416 = 2131100183;
  
  public static final int color_value_f86960 = 2131100184;
  
  public static final int color_value_f8f8f7 = 2131100189;
  
  public static final int color_value_f8f8f8 = 2131100190;
  
  public static final int color_value_f97d6a = 2131100192;
  
  public static final int color_value_f9f9f9 = 2131100194;
  
  public static final int color_value_f9fafb = 2131100195;
  
  public static final int color_value_fa6958 = 2131100198;
  
  public static final int color_value_fadaab = 2131100199;
  
  public static final int color_value_fae5a1 = 2131100200;
  
  public static final int color_value_fbeacc = 2131100204;
  
  public static final int color_value_fc8f24 = 2131100208;
  
  public static final int color_value_fce1e1 = 2131100211;
  
  public static final int color_value_fd0502 = 2131100213;
  
  public static final int color_value_fd701b = 2131100215;
  
  public static final int color_value_fd9225 = 2131100216;
  
  public static final int color_value_fd9324 = 2131100217;
  
  public static final int color_value_fd9325 = 2131100218;
  
  public static final int color_value_fdb829 = 2131100220;
  
  public static final int color_value_fdf0e0 = 2131100223;
  
  public static final int color_value_fdf6ee = 2131100224;
  
  public static final int color_value_fe3a34 = 2131100228;
  
  public static final int color_value_fe6631 = 2131100230;
  
  public static final int color_value_fe7e6e = 2131100233;
  
  public static final int color_value_feeaea = 2131100235;
  
  public static final int color_value_fefac7 = 2131100237;
  
  /**
   * Up to color_value_t30_cccccc, values rise with each declaration, for example 2131100239 here
   * after 2131100237 above. That ordering is a pattern in the data, not a rule the compiler
   * enforces.
   */
  public static final int color_value_ff000000 = 2131100239;
  
  public static final int color_value_ff1010 = 2131100240;
  
  public static final int color_value_ff3145 = 2131100241;
  
  public static final int color_value_ff4081 = 2131100242;
  
  public static final int color_value_ff4c38 = 2131100244;
  
  public static final int color_value_ff614f = 2131100246;
  
  public static final int color_value_ff684c = 2131100249;
  
  public static final int color_value_ff694b = 2131100250;
  
  public static final int color_value_ff6a0b = 2131100251;
  
  public static final int color_value_ff6b00 = 2131100253;
  
  public static final int color_value_ff6b49 = 2131100254;
  
  public static final int color_value_ff6c5f = 2131100255;
  
  public static final int color_value_ff6d49 = 2131100256;
  
  public static final int color_value_ff7136 = 2131100257;
  
  public static final int color_value_ff771a = 2131100260;
  
  public static final int color_value_ff7767 = 2131100261;
  
  public static final int color_value_ff7c0b = 2131100263;
  
  public static final int color_value_ff7d6e = 2131100264;
  
  public static final int color_value_ff7e67 = 2131100265;
  
  public static final int color_value_ff8166 = 2131100267;
  
  public static final int color_value_ff8e00 = 2131100272;
  
  public static final int color_value_ff8f00 = 2131100274;
  
  public static final int color_value_ff9001 = 2131100275;
  
  public static final int color_value_ff9335 = 2131100277;
  
  public static final int color_value_ff9467 = 2131100280;
  
  public static final int color_value_ff9865 = 2131100284;
  
  public static final int color_value_ffb725 = 2131100288;
  
  public static final int color_value_ffe2cd = 2131100292;
  
  public static final int color_value_ffe4c8 = 2131100294;
  
  public static final int color_value_ffe59a = 2131100295;
  
  public static final int color_value_ffead9 = 2131100297;
  
  public static final int color_value_ffebb2 = 2131100299;
  
  public static final int color_value_ffffff = 2131100317;
  
  public static final int color_value_t0_000000 = 2131100318;
  
  public static final int color_value_t0_ffffff = 2131100319;
  
  public static final int color_value_t30_323232 = 2131100323;
  
  public static final int color_value_t30_666666 = 2131100324;
  
  public static final int color_value_t30_cccccc = 2131100325;
  
  /**
   * From here through color_value_fffdf9 the values, 2131100306 to 2131100315, are lower than the
   * 2131100325 just above, so declaration order no longer follows numeric order. They fall in the
   * gap between color_value_ffebb2 (2131100299) and color_value_ffffff (2131100317), so none
   * repeats an earlier value.
   */
  public static final int color_value_fff7e2 = 2131100306;

  public static final int color_value_fff7ee = 2131100307;

  public static final int color_value_fff8da = 2131100308;

  public static final int color_value_fff9f9 = 2131100310;

  public static final int color_value_fffab8 = 2131100311;

  public static final int color_value_fffaeb = 2131100312;

  public static final int color_value_fffcf9 = 2131100314;

  public static final int color_value_fffdf9 = 2131100315;

  /**
   * The three default_circle_indicator constants hold consecutive values, 2131100413, 2131100414
   * and 2131100415, but each is an independent literal, so editing one does not shift the others.
   */
  public static final int default_circle_indicator_fill_color = 2131100413;
  
  public static final int default_circle_indicator_page_color = 2131100414;
  
  public static final int default_circle_indicator_stroke_color = 2131100415;
  
  /**
   * main_tab_color and main_tab_color_select likewise hold adjacent numbers, 2131100831 and
   * 2131100832, with no link in code between them beyond their names.
   */
  public static final int main_tab_color = 2131100831;
  
  public static final int main_tab_color_select = 2131100832;
  
  public static final int message_time = 2131100947;
  
  public static final int ring_color = 2131101061;
  
  public static final int ring_progress_color = 2131101062;
  
  /**
   * transparent (2131101153) is declared before translucence (2131101152) even though its value is
   * one higher; the two are distinct, and neither is derived from the other.
   */
  public static final int transparent = 2131101153;
  
  public static final int translucence = 2131101152;
  
  /**
   * white is a separate constant from color_value_ffffff: they hold 2131101165 and 2131100317, so
   * swapping one name for the other yields a different number.
   */
  public static final int white = 2131101165;
}
