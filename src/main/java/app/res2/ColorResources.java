/*
 * Gives each color name a distinct int identifier through public static final fields; the class
 * has no methods and no mutable state. Most fields take their value from an initializer, which
 * makes them compile-time constants that javac copies into every class that reads them. Sixteen
 * fields are declared without a value and are filled by the static block at the end. Reads of
 * those sixteen go through this class at run time and trigger its initialization. Top to bottom,
 * names sort by character code, case-sensitively, and the values rise in the same order, so no two
 * fields share a value.
 */
package app.res2;

/**
 *   颜色统一名称
 *   color_value + 颜色值
 *   方便查看;
 */
public final class ColorResources {
    /**
     * Holds 0x7f060059, the smallest value in the table. Every later field, including those set in
     * the static block, holds a larger one, up to 0x7f0605ed at white. The upper sixteen bits are
     * always 0x7f06.
     */
    public static final int calendar_year_bg = 0x7f060059;

    /**
     * Adding 5 to calendar_year_bg gives this value, but the step to the next field is 0x49 (0x5e
     * to 0xa7). No fixed offset links one field to another, so each color must be read from its
     * own field and never computed from a neighbour.
     */
    public static final int change_phone_btn_text_color = 0x7f06005e;

    /**
     * colorCommon sorts ahead of the color_ names because uppercase C (0x43) is below the
     * underscore (0x5f). Its value 0x7f0600a7 is also below theirs, which keeps name order and
     * value order in step.
     */
    public static final int colorCommon = 0x7f0600a7;

    /**
     * The hex-looking text in a name is not the stored number. color_30CE0000 holds 0x7f0600aa,
     * and nothing in this class ties the two together.
     */
    public static final int color_30CE0000 = 0x7f0600aa;

    public static final int color_33000000 = 0x7f0600ab;

    public static final int color_alpha40 = 0x7f0600ac;

    /**
     * The spelling is color_calue, so this field sits among the color_ names and not in the
     * color_value_ run. color_value_2e303b, at 0x7f0600ee, is a separate field with its own value,
     * so callers must use the exact name they mean.
     */
    public static final int color_calue_2E303C = 0x7f0600af;

    public static final int color_half_transparent = 0x7f0600b2;

    public static final int color_red_002A2A = 0x7f0600b4;

    public static final int color_red_66ce0000 = 0x7f0600b5;

    /**
     * Start of the color_value_ run, which holds most of the fields. Inside it, names sort digits
     * first, then uppercase, then lowercase letters.
     */
    public static final int color_value_000000 = 0x7f0600b7;

    public static final int color_value_00046d = 0x7f0600b8;

    public static final int color_value_005df1 = 0x7f0600b9;

    public static final int color_value_0064fc = 0x7f0600ba;

    public static final int color_value_007dfc = 0x7f0600bb;

    public static final int color_value_007f00 = 0x7f0600bc;

    public static final int color_value_0088ff = 0x7f0600bd;

    public static final int color_value_008bff = 0x7f0600be;

    public static final int color_value_00aeff = 0x7f0600bf;

    public static final int color_value_00ccff = 0x7f0600c0;

    public static final int color_value_00cd9f = 0x7f0600c1;

    public static final int color_value_00ff90 = 0x7f0600c2;

    /**
     * Eight- and six-character suffixes share one sorted run. 00ffffff comes after 00ff90 because,
     * at the fifth character, '9' (0x39) is below 'f' (0x66).
     */
    public static final int color_value_00ffffff = 0x7f0600c3;

    public static final int color_value_040046 = 0x7f0600c4;

    public static final int color_value_0458ba = 0x7f0600c5;

    public static final int color_value_0577ff = 0x7f0600c6;

    public static final int color_value_06000000 = 0x7f0600c7;

    public static final int color_value_060518 = 0x7f0600c8;

    public static final int color_value_0677ff = 0x7f0600c9;

    public static final int color_value_070707 = 0x7f0600ca;

    public static final int color_value_0863f2 = 0x7f0600cb;

    public static final int color_value_09abfa = 0x7f0600cc;

    /**
     * Uppercase D (0x44) sorts below lowercase b (0x62), so 0D6bbfff comes before 0b77ff. Its
     * value 0x7f0600cd is one below 0b77ff's 0x7f0600ce, matching that order.
     */
    public static final int color_value_0D6bbfff = 0x7f0600cd;

    public static final int color_value_0b77ff = 0x7f0600ce;

    public static final int color_value_0df5a623 = 0x7f0600cf;

    public static final int color_value_101010 = 0x7f0600d0;

    public static final int color_value_11549f = 0x7f0600d1;

    public static final int color_value_121212 = 0x7f0600d2;

    public static final int color_value_141414 = 0x7f0600d3;

    public static final int color_value_161514 = 0x7f0600d4;

    /**
     * The value jumps from 0x7f0600d4 to 0x7f0600d6 here, and no field in this class holds
     * 0x7f0600d5. Gaps like this occur throughout, so a field's position in the list cannot be
     * turned into its value.
     */
    public static final int color_value_181818 = 0x7f0600d6;

    public static final int color_value_191919 = 0x7f0600d7;

    /**
     * 1a000000 sorts ahead of 1a191b because '0' is below '1' at the third character, even though
     * the suffixes differ in length. Its value 0x7f0600d8 keeps the rising order.
     */
    public static final int color_value_1a000000 = 0x7f0600d8;

    public static final int color_value_1a191b = 0x7f0600d9;

    public static final int color_value_1a1c1f = 0x7f0600db;

    public static final int color_value_1afdbf41 = 0x7f0600dc;

    public static final int color_value_1aff4c38 = 0x7f0600dd;

    public static final int color_value_1aff7347 = 0x7f0600de;

    public static final int color_value_1aff7767 = 0x7f0600df;

    public static final int color_value_1affffff = 0x7f0600e0;

    public static final int color_value_1d1b25 = 0x7f0600e1;

    /**
     * Has no initializer; the static block assigns 0x7f0600e2, between its neighbours 0x7f0600e1
     * and 0x7f0600e3. Because it is not a compile-time constant, it cannot be a switch case label
     * or an annotation value, while its initialized neighbours can.
     */
    public static final int color_value_1f81d2;

    public static final int color_value_210000 = 0x7f0600e3;

    public static final int color_value_222031 = 0x7f0600e4;

    public static final int color_value_222222 = 0x7f0600e5;

    /**
     * Also declared blank and set to 0x7f0600e6 in the static block. A final field without an
     * initializer must be assigned exactly once there, or the class does not compile.
     */
    public static final int color_value_240400;

    public static final int color_value_2592ff = 0x7f0600e7;

    public static final int color_value_26000000 = 0x7f0600e8;

    public static final int color_value_262626 = 0x7f0600e9;

    public static final int color_value_282828 = 0x7f0600eb;

    public static final int color_value_2a2a2a = 0x7f0600ec;

    public static final int color_value_2b3256 = 0x7f0600ed;

    public static final int color_value_2e303b = 0x7f0600ee;

    public static final int color_value_2f2c29 = 0x7f0600ef;

    public static final int color_value_303337 = 0x7f0600f2;

    public static final int color_value_317e57 = 0x7f0600f3;

    public static final int color_value_322f2c = 0x7f0600f4;

    public static final int color_value_323232 = 0x7f0600f5;

    public static final int color_value_3300cd9f = 0x7f0600f6;

    public static final int color_value_33323232 = 0x7f0600f7;

    /**
     * Gets 0x7f0600f8 from the static block. A class that reads this field loads the value at run
     * time, so changing the assignment takes effect without recompiling readers. The initialized
     * fields are different: javac copies their values into each reader, so readers must be rebuilt
     * after a change.
     */
    public static final int color_value_333333;

    public static final int color_value_33ffe59a = 0x7f0600f9;

    public static final int color_value_33ffffff = 0x7f0600fa;

    public static final int color_value_343131 = 0x7f0600fb;

    public static final int color_value_353e54 = 0x7f0600fc;

    public static final int color_value_363538 = 0x7f0600fd;

    public static final int color_value_363636 = 0x7f0600fe;

    public static final int color_value_37D287 = 0x7f0600ff;

    public static final int color_value_383a3d = 0x7f060100;

    public static final int color_value_383d4c = 0x7f060101;

    public static final int color_value_38cda2 = 0x7f060102;

    public static final int color_value_393939 = 0x7f060103;

    public static final int color_value_3b3d4c = 0x7f060104;

    public static final int color_value_3c5f96 = 0x7f060105;

    public static final int color_value_3d2e2f = 0x7f060106;

    public static final int color_value_3f3f3f = 0x7f060107;

    public static final int color_value_3f51b5 = 0x7f060108;

    public static final int color_value_3f9eff = 0x7f060109;

    public static final int color_value_40000000 = 0x7f06010a;

    public static final int color_value_4285f4 = 0x7f06010b;

    public static final int color_value_434f6e = 0x7f06010c;

    public static final int color_value_4381ff = 0x7f06010d;

    public static final int color_value_446df2 = 0x7f06010e;

    public static final int color_value_451d1d1d = 0x7f06010f;

    public static final int color_value_464646 = 0x7f060110;

    public static final int color_value_474961 = 0x7f060111;

    public static final int color_value_47da7c = 0x7f060112;

    public static final int color_value_485064 = 0x7f060113;

    public static final int color_value_486daa = 0x7f060114;

    public static final int color_value_48d05c = 0x7f060115;

    public static final int color_value_4a4a4a = 0x7f060116;

    public static final int color_value_4a4ed1 = 0x7f060117;

    public static final int color_value_4a90e2 = 0x7f060118;

    public static final int color_value_4b4b4b = 0x7f060119;

    public static final int color_value_4d323232 = 0x7f06011a;

    public static final int color_value_4dacff = 0x7f06011b;

    public static final int color_value_4dc6ff = 0x7f06011c;

    public static final int color_value_4ddbff = 0x7f06011d;

    public static final int color_value_4dffffff = 0x7f06011e;

    public static final int color_value_4f93e1 = 0x7f06011f;

    public static final int color_value_505d6b = 0x7f060121;

    public static final int color_value_50db72 = 0x7f060122;

    public static final int color_value_50ffffff = 0x7f060123;

    public static final int color_value_515151 = 0x7f060124;

    public static final int color_value_515d6b = 0x7f060125;

    public static final int color_value_52ff5a47 = 0x7f060126;

    public static final int color_value_53cf90 = 0x7f060127;

    public static final int color_value_54000000 = 0x7f060128;

    public static final int color_value_555555 = 0x7f060129;

    /**
     * Holds 0x7f06012a, and the next field, 56595e, holds 0x7f06012b. The two names differ only in
     * case and are separate fields. The uppercase one sorts first because 'E' (0x45) is below 'e'
     * (0x65).
     */
    public static final int color_value_56595E = 0x7f06012a;

    public static final int color_value_56595e = 0x7f06012b;

    public static final int color_value_56a7fd = 0x7f06012c;

    public static final int color_value_586a91 = 0x7f06012d;

    public static final int color_value_593A22 = 0x7f06012e;

    public static final int color_value_597eff = 0x7f06012f;

    public static final int color_value_5d6567 = 0x7f060130;

    public static final int color_value_5dc478 = 0x7f060131;

    public static final int color_value_5e5e5e = 0x7f060132;

    /**
     * Values skip 0x7f060133 just before this field, so there is no field between 5e5e5e at
     * 0x7f060132 and this one at 0x7f060134.
     */
    public static final int color_value_61b308 = 0x7f060134;

    public static final int color_value_62615f = 0x7f060135;

    public static final int color_value_626465 = 0x7f060136;

    public static final int color_value_646464 = 0x7f060137;

    public static final int color_value_64b9fa = 0x7f060138;

    public static final int color_value_65272727 = 0x7f060139;

    /**
     * color_value_666 and color_value_666666 are distinct fields. The shorter name sorts first
     * because it is a prefix of the longer one, and it holds 0x7f06013a, one below the 0x7f06013b
     * that the static block gives color_value_666666.
     */
    public static final int color_value_666 = 0x7f06013a;

    public static final int color_value_666666;

    public static final int color_value_684842 = 0x7f06013c;

    public static final int color_value_686868 = 0x7f06013d;

    public static final int color_value_6b91b2 = 0x7f06013e;

    public static final int color_value_6bbfff = 0x7f06013f;

    public static final int color_value_6e7273 = 0x7f060140;

    public static final int color_value_707070 = 0x7f060141;

    public static final int color_value_73757f = 0x7f060142;

    public static final int color_value_75fef4f5 = 0x7f060143;

    public static final int color_value_766552 = 0x7f060144;

    /**
     * Blank like its neighbours in the static block, which gives it 0x7f060145, between 766552 at
     * 0x7f060144 and 787a7f at 0x7f060146.
     */
    public static final int color_value_777777;

    public static final int color_value_787a7f = 0x7f060146;

    public static final int color_value_797979 = 0x7f060147;

    /**
     * 7E7D82 and 7e7d82 differ only in case but hold 0x7f060148 and 0x7f06014b. 7d7d7d sits
     * between them at 0x7f06014a because lowercase d sorts below e, and 0x7f060149 is held by no
     * field.
     */
    public static final int color_value_7E7D82 = 0x7f060148;

    public static final int color_value_7d7d7d = 0x7f06014a;

    public static final int color_value_7e7d82 = 0x7f06014b;

    public static final int color_value_80000000 = 0x7f06014c;

    public static final int color_value_801051a6 = 0x7f06014d;

    public static final int color_value_80323232 = 0x7f06014e;

    public static final int color_value_803c5f96 = 0x7f06014f;

    public static final int color_value_80a5400e = 0x7f060150;

    public static final int color_value_846c45 = 0x7f060151;

    public static final int color_value_848484 = 0x7f060152;

    public static final int color_value_84bf07 = 0x7f060153;

    public static final int color_value_878c8c = 0x7f060154;

    public static final int color_value_888888 = 0x7f060155;

    public static final int color_value_88dc7b = 0x7f060156;

    public static final int color_value_88dfb6 = 0x7f060157;

    public static final int color_value_898989 = 0x7f060158;

    public static final int color_value_8b0041 = 0x7f060159;

    public static final int color_value_8b8cf6 = 0x7f06015a;

    public static final int color_value_8c8c8c = 0x7f06015b;

    public static final int color_value_8cc4ff = 0x7f06015c;

    public static final int color_value_8d3912 = 0x7f06015d;

    public static final int color_value_8d550e = 0x7f06015e;

    public static final int color_value_8d681B = 0x7f06015f;

    public static final int color_value_8e8e8e = 0x7f060160;

    public static final int color_value_9082bd = 0x7f060161;

    public static final int color_value_90ffffff = 0x7f060162;

    public static final int color_value_947044 = 0x7f060163;

    public static final int color_value_949494 = 0x7f060164;

    public static final int color_value_959595 = 0x7f060165;

    public static final int color_value_969696 = 0x7f060166;

    public static final int color_value_979797 = 0x7f060167;

    public static final int color_value_979EA7 = 0x7f060168;

    public static final int color_value_97a4d7 = 0x7f060169;

    public static final int color_value_989A99 = 0x7f06016a;

    public static final int color_value_989AA6 = 0x7f06016b;

    public static final int color_value_99000000 = 0x7f06016c;

    public static final int color_value_99323232 = 0x7f06016d;

    public static final int color_value_99333333 = 0x7f06016e;

    /**
     * Set to 0x7f06016f in the static block. It sorts after 99333333 because, at the third
     * character, '9' is above '3'.
     */
    public static final int color_value_999999;

    public static final int color_value_99ffffff = 0x7f060170;

    /**
     * 9D483E holds 0x7f060171, and the lowercase 9d483e below holds 0x7f060174. The two fields
     * between them, 9a9da6 and 9b9b9b, sort after the uppercase D and before lowercase d.
     */
    public static final int color_value_9D483E = 0x7f060171;

    public static final int color_value_9a9da6 = 0x7f060172;

    public static final int color_value_9b9b9b = 0x7f060173;

    public static final int color_value_9d483e = 0x7f060174;

    public static final int color_value_9da4ef = 0x7f060175;

    public static final int color_value_9e9e9e = 0x7f060176;

    public static final int color_value_9f0000 = 0x7f060177;

    /**
     * AF8552 holds 0x7f060178, far from the lowercase af8552 at 0x7f06018b. All uppercase-letter
     * suffixes sort before every lowercase one, so fields from CA9E48 through a-prefixed names
     * fall between them.
     */
    public static final int color_value_AF8552 = 0x7f060178;

    public static final int color_value_CA9E48 = 0x7f060179;

    /**
     * Set to 0x7f06017a in the static block. It sits between CA9E48 at 0x7f060179 and FB9337 at
     * 0x7f06017b.
     */
    public static final int color_value_F1260A;

    public static final int color_value_FB9337 = 0x7f06017b;

    public static final int color_value_FD7344 = 0x7f06017c;

    /**
     * FF4C38 holds 0x7f06017d. The lowercase ff4c38 further down holds 0x7f060254, a difference of
     * 0xd7 (215), so the two spellings are not interchangeable.
     */
    public static final int color_value_FF4C38 = 0x7f06017d;

    /**
     * 0x7f06017e is held by no field, so the value rises by two here as the run moves from
     * uppercase to lowercase suffixes.
     */
    public static final int color_value_a0a0a0 = 0x7f06017f;

    public static final int color_value_a15b3f = 0x7f060180;

    public static final int color_value_a1c7f3 = 0x7f060181;

    public static final int color_value_a2a8b2 = 0x7f060182;

    public static final int color_value_a50000 = 0x7f060183;

    public static final int color_value_a7a8b0 = 0x7f060184;

    public static final int color_value_a8a8a8 = 0x7f060185;

    public static final int color_value_aa5900 = 0x7f060186;

    public static final int color_value_aaaaaa = 0x7f060187;

    public static final int color_value_acacac = 0x7f060188;

    public static final int color_value_af221a = 0x7f06018a;

    public static final int color_value_af8552 = 0x7f06018b;

    public static final int color_value_afc2d8 = 0x7f06018c;

    public static final int color_value_b2b2b2 = 0x7f06018d;

    public static final int color_value_b3000000 = 0x7f06018e;

    public static final int color_value_b3b3b3 = 0x7f06018f;

    public static final int color_value_b4b4b4 = 0x7f060190;

    public static final int color_value_b5b5b5 = 0x7f060191;

    public static final int color_value_b63cff = 0x7f060192;

    public static final int color_value_b8b8b6 = 0x7f060193;

    /**
     * Blank and set to 0x7f060194 in the static block. Adding a field without an initializer
     * always needs a matching assignment there.
     */
    public static final int color_value_b8bbbf;

    public static final int color_value_bb6600 = 0x7f060195;

    public static final int color_value_bbbbbb = 0x7f060196;

    public static final int color_value_bbc6d0 = 0x7f060197;

    public static final int color_value_bcbcbc = 0x7f060198;

    public static final int color_value_bcc0d2 = 0x7f060199;

    public static final int color_value_bdbdbd = 0x7f06019a;

    public static final int color_value_bdc0ba = 0x7f06019b;

    public static final int color_value_be925e = 0x7f06019c;

    public static final int color_value_bebebe = 0x7f06019d;

    public static final int color_value_bfc3fd = 0x7f06019e;

    public static final int color_value_c0c0c0 = 0x7f06019f;

    public static final int color_value_c1c1c1 = 0x7f0601a0;

    /**
     * Set to 0x7f0601a1 in the static block, filling the value between c1c1c1 at 0x7f0601a0 and
     * c4c4c4 at 0x7f0601a2.
     */
    public static final int color_value_c3c3ca;

    public static final int color_value_c4c4c4 = 0x7f0601a2;

    public static final int color_value_c54044 = 0x7f0601a3;

    public static final int color_value_c5c5c5 = 0x7f0601a4;

    public static final int color_value_c7c7c7 = 0x7f0601a5;

    public static final int color_value_c8c8c8 = 0x7f0601a6;

    public static final int color_value_cacaca = 0x7f0601a7;

    public static final int color_value_cbc7cd = 0x7f0601a8;

    public static final int color_value_cbcacd = 0x7f0601a9;

    public static final int color_value_cbcbcb = 0x7f0601aa;

    public static final int color_value_cc979797 = 0x7f0601ab;

    /**
     * cccccc and ce0000 are two blank fields in a row. The static block gives them 0x7f0601ac and
     * 0x7f0601ad, and the initialized ce0200 that follows holds 0x7f0601ae.
     */
    public static final int color_value_cccccc;

    public static final int color_value_ce0000;

    public static final int color_value_ce0200 = 0x7f0601ae;

    public static final int color_value_cecece = 0x7f0601af;

    public static final int color_value_cfcfcf = 0x7f0601b0;

    public static final int color_value_d0021b = 0x7f0601b1;

    public static final int color_value_d2a273 = 0x7f0601b2;

    public static final int color_value_d5d3d4 = 0x7f0601b3;

    public static final int color_value_d5d5d5 = 0x7f0601b4;

    public static final int color_value_d6d6d6 = 0x7f0601b5;

    public static final int color_value_d7d3d3 = 0x7f0601b6;

    public static final int color_value_d8a350 = 0x7f0601b7;

    public static final int color_value_d8d8d8 = 0x7f0601b8;

    public static final int color_value_d9a6a5 = 0x7f0601b9;

    public static final int color_value_d9d8d8 = 0x7f0601ba;

    public static final int color_value_d9d9d9 = 0x7f0601bb;

    public static final int color_value_daad73 = 0x7f0601bc;

    public static final int color_value_dadada = 0x7f0601bd;

    public static final int color_value_db3434 = 0x7f0601be;

    /**
     * The value skips 0x7f0601bf between db3434 and this field, another gap in the sequence.
     */
    public static final int color_value_db4040 = 0x7f0601c0;

    public static final int color_value_dbdbdb = 0x7f0601c1;

    public static final int color_value_dbdfea = 0x7f0601c2;

    public static final int color_value_dc383d = 0x7f0601c3;

    public static final int color_value_dc4c4c = 0x7f0601c4;

    public static final int color_value_dcdcdc = 0x7f0601c5;

    public static final int color_value_dd4c4c = 0x7f0601c6;

    public static final int color_value_dd5f46 = 0x7f0601c7;

    public static final int color_value_dddddd = 0x7f0601c8;

    public static final int color_value_de0000 = 0x7f0601c9;

    public static final int color_value_dedcd8 = 0x7f0601ca;

    public static final int color_value_df5959 = 0x7f0601cb;

    public static final int color_value_dfa85d = 0x7f0601cc;

    public static final int color_value_e0000000 = 0x7f0601cd;

    public static final int color_value_e0bc77 = 0x7f0601ce;

    public static final int color_value_e15856 = 0x7f0601cf;

    public static final int color_value_e1e1e1 = 0x7f0601d0;

    public static final int color_value_e26666 = 0x7f0601d1;

    public static final int color_value_e3e3e3 = 0x7f0601d2;

    public static final int color_value_e4e1e1 = 0x7f0601d3;

    public static final int color_value_e4e4e4 = 0x7f0601d4;

    public static final int color_value_e54040 = 0x7f0601d5;

    public static final int color_value_e5665f = 0x7f0601d6;

    public static final int color_value_e58283 = 0x7f0601d7;

    public static final int color_value_e5e5e5 = 0x7f0601d8;

    public static final int color_value_e67f7f = 0x7f0601d9;

    public static final int color_value_e6e6e6 = 0x7f0601da;

    public static final int color_value_e77f7f = 0x7f0601db;

    public static final int color_value_e8ceb9 = 0x7f0601dc;

    public static final int color_value_e8e8e8 = 0x7f0601dd;

    public static final int color_value_e8ebed = 0x7f0601de;

    public static final int color_value_e9c571 = 0x7f0601df;

    public static final int color_value_e9e9e9 = 0x7f0601e0;

    public static final int color_value_ea4261 = 0x7f0601e1;

    public static final int color_value_eb9999 = 0x7f0601e2;

    public static final int color_value_ebebeb = 0x7f0601e3;

    public static final int color_value_ec4734 = 0x7f0601e4;

    public static final int color_value_ecb260 = 0x7f0601e5;

    public static final int color_value_ececec = 0x7f0601e6;

    public static final int color_value_ed1f21 = 0x7f0601e7;

    public static final int color_value_ed4936 = 0x7f0601e8;

    public static final int color_value_ed5a5a = 0x7f0601e9;

    public static final int color_value_ededed = 0x7f0601ea;

    public static final int color_value_ee1c1c = 0x7f0601eb;

    public static final int color_value_ee7164 = 0x7f0601ec;

    public static final int color_value_eeeeee = 0x7f0601ed;

    public static final int color_value_efefef = 0x7f0601ee;

    public static final int color_value_efeff4 = 0x7f0601ef;

    public static final int color_value_eff1f9 = 0x7f0601f0;

    public static final int color_value_effffb = 0x7f0601f1;

    /**
     * A worded suffix inside the hex run. It still sorts by character: after effffb because 'f' is
     * below 'x' at the second character, and before f02b2b because 'e' is below 'f'.
     */
    public static final int color_value_expried_download_btn = 0x7f0601f2;

    public static final int color_value_f02b2b = 0x7f0601f3;

    public static final int color_value_f08336 = 0x7f0601f4;

    public static final int color_value_f0b2b2 = 0x7f0601f5;

    public static final int color_value_f0f0f0 = 0x7f0601f6;

    public static final int color_value_f0f1f5 = 0x7f0601f7;

    public static final int color_value_f0f2f4 = 0x7f0601f8;

    public static final int color_value_f1efef = 0x7f0601f9;

    public static final int color_value_f1f0f8 = 0x7f0601fa;

    public static final int color_value_f1f6ff = 0x7f0601fb;

    public static final int color_value_f25a3d = 0x7f0601fc;

    public static final int color_value_f271fe = 0x7f0601fd;

    public static final int color_value_f2f2f2 = 0x7f0601fe;

    public static final int color_value_f2f3ff = 0x7f0601ff;

    public static final int color_value_f3eff3 = 0x7f060200;

    /**
     * Blank and set to 0x7f060201 in the static block. Nearby, the values skip 0x7f060203 and
     * 0x7f060205 around f45610.
     */
    public static final int color_value_f3f3f3;

    public static final int color_value_f3f4f5 = 0x7f060202;

    public static final int color_value_f45610 = 0x7f060204;

    public static final int color_value_f46946 = 0x7f060206;

    public static final int color_value_f4e3c9 = 0x7f060207;

    public static final int color_value_f4f4f4 = 0x7f060208;

    public static final int color_value_f4f6fd = 0x7f060209;

    public static final int color_value_f4f7fc = 0x7f06020a;

    public static final int color_value_f5500f = 0x7f06020b;

    public static final int color_value_f55911 = 0x7f06020c;

    public static final int color_value_f5a623 = 0x7f06020d;

    public static final int color_value_f5f5f5 = 0x7f06020e;

    public static final int color_value_f6554a = 0x7f06020f;

    public static final int color_value_f6e9ca = 0x7f060210;

    public static final int color_value_f6f6f6 = 0x7f060211;

    public static final int color_value_f6f7f9 = 0x7f060212;

    public static final int color_value_f6f7fa = 0x7f060213;

    public static final int color_value_f77878 = 0x7f060214;

    public static final int color_value_f7f7f7 = 0x7f060215;

    public static final int color_value_f82140 = 0x7f060216;

    public static final int color_value_f86416 = 0x7f060217;

    public static final int color_value_f86960 = 0x7f060218;

    public static final int color_value_f8902e = 0x7f060219;

    public static final int color_value_f8920e = 0x7f06021a;

    public static final int color_value_f8d288 = 0x7f06021b;

    public static final int color_value_f8d9d9 = 0x7f06021c;

    public static final int color_value_f8f8f7 = 0x7f06021d;

    public static final int color_value_f8f8f8 = 0x7f06021e;

    public static final int color_value_f95656 = 0x7f06021f;

    public static final int color_value_f97d6a = 0x7f060220;

    public static final int color_value_f98d8d = 0x7f060221;

    public static final int color_value_f9f9f9 = 0x7f060222;

    public static final int color_value_f9fafb = 0x7f060223;

    /**
     * The value skips 0x7f060224 between f9fafb and this field. Further on, 0x7f060232 is skipped
     * before fce1e1.
     */
    public static final int color_value_fa5050 = 0x7f060225;

    public static final int color_value_fa6958 = 0x7f060226;

    public static final int color_value_fadaab = 0x7f060227;

    public static final int color_value_fae5a1 = 0x7f060228;

    public static final int color_value_fafafa = 0x7f060229;

    public static final int color_value_fb9a9b = 0x7f06022a;

    public static final int color_value_fb9f9f = 0x7f06022b;

    public static final int color_value_fbeacc = 0x7f06022c;

    public static final int color_value_fbfbfb = 0x7f06022d;

    public static final int color_value_fbfcfe = 0x7f06022e;

    public static final int color_value_fc5a5a = 0x7f06022f;

    public static final int color_value_fc8f24 = 0x7f060230;

    public static final int color_value_fcbc34 = 0x7f060231;

    public static final int color_value_fce1e1 = 0x7f060233;

    public static final int color_value_fcfcfc = 0x7f060234;

    public static final int color_value_fd0502 = 0x7f060235;

    public static final int color_value_fd2c4b = 0x7f060236;

    public static final int color_value_fd701b = 0x7f060237;

    public static final int color_value_fd9225 = 0x7f060238;

    public static final int color_value_fd9324 = 0x7f060239;

    public static final int color_value_fd9325 = 0x7f06023a;

    public static final int color_value_fd9d9d = 0x7f06023b;

    public static final int color_value_fdb829 = 0x7f06023c;

    public static final int color_value_fdc47f = 0x7f06023d;

    public static final int color_value_fdecff = 0x7f06023e;

    public static final int color_value_fdf0e0 = 0x7f06023f;

    public static final int color_value_fdf6ee = 0x7f060240;

    public static final int color_value_fdf7f7 = 0x7f060241;

    public static final int color_value_fdfaf9 = 0x7f060242;

    public static final int color_value_fdfdfd = 0x7f060243;

    public static final int color_value_fe3a34 = 0x7f060244;

    public static final int color_value_fe574c = 0x7f060245;

    public static final int color_value_fe6631 = 0x7f060246;

    public static final int color_value_fe7365 = 0x7f060247;

    public static final int color_value_fe7867 = 0x7f060248;

    public static final int color_value_fe7e6e = 0x7f060249;

    public static final int color_value_feb086 = 0x7f06024a;

    public static final int color_value_feeaea = 0x7f06024b;

    public static final int color_value_fef3f3 = 0x7f06024c;

    public static final int color_value_fefac7 = 0x7f06024d;

    public static final int color_value_ff0000 = 0x7f06024e;

    /**
     * ff000000 sorts after ff0000 because the shorter name is its prefix. The two hold 0x7f06024f
     * and 0x7f06024e and are unrelated fields.
     */
    public static final int color_value_ff000000 = 0x7f06024f;

    public static final int color_value_ff1010 = 0x7f060250;

    public static final int color_value_ff3145 = 0x7f060251;

    public static final int color_value_ff4081 = 0x7f060252;

    public static final int color_value_ff4336 = 0x7f060253;

    public static final int color_value_ff4c38 = 0x7f060254;

    public static final int color_value_ff5e31 = 0x7f060255;

    public static final int color_value_ff614f = 0x7f060256;

    public static final int color_value_ff6636 = 0x7f060257;

    public static final int color_value_ff6666 = 0x7f060258;

    public static final int color_value_ff684c = 0x7f060259;

    public static final int color_value_ff694b = 0x7f06025a;

    public static final int color_value_ff6a0b = 0x7f06025b;

    public static final int color_value_ff6a4e = 0x7f06025c;

    public static final int color_value_ff6b00 = 0x7f06025d;

    public static final int color_value_ff6b49 = 0x7f06025e;

    public static final int color_value_ff6c5f = 0x7f06025f;

    public static final int color_value_ff6d49 = 0x7f060260;

    public static final int color_value_ff7136 = 0x7f060261;

    public static final int color_value_ff7200 = 0x7f060262;

    public static final int color_value_ff745a = 0x7f060263;

    public static final int color_value_ff771a = 0x7f060264;

    /**
     * Set to 0x7f060265 in the static block. It is distinct from 1aff7767 at 0x7f0600df, which
     * shares the last six characters of its suffix.
     */
    public static final int color_value_ff7767;

    public static final int color_value_ff7779 = 0x7f060266;

    public static final int color_value_ff7c0b = 0x7f060267;

    public static final int color_value_ff7d6e = 0x7f060268;

    public static final int color_value_ff7e67 = 0x7f060269;

    public static final int color_value_ff7f5a = 0x7f06026a;

    public static final int color_value_ff8166 = 0x7f06026b;

    public static final int color_value_ff8484 = 0x7f06026c;

    public static final int color_value_ff8594 = 0x7f06026d;

    public static final int color_value_ff8818 = 0x7f06026e;

    public static final int color_value_ff8ca2 = 0x7f06026f;

    public static final int color_value_ff8e00 = 0x7f060270;

    public static final int color_value_ff8e5b = 0x7f060271;

    public static final int color_value_ff8f00 = 0x7f060272;

    public static final int color_value_ff9001 = 0x7f060273;

    public static final int color_value_ff908f = 0x7f060274;

    public static final int color_value_ff9335 = 0x7f060275;

    public static final int color_value_ff9336 = 0x7f060276;

    public static final int color_value_ff9451 = 0x7f060277;

    public static final int color_value_ff9467 = 0x7f060278;

    public static final int color_value_ff9560 = 0x7f060279;

    public static final int color_value_ff9696 = 0x7f06027a;

    public static final int color_value_ff9800 = 0x7f06027b;

    public static final int color_value_ff9865 = 0x7f06027c;

    public static final int color_value_ffa100 = 0x7f06027d;

    public static final int color_value_ffa748 = 0x7f06027e;

    public static final int color_value_ffaf17 = 0x7f06027f;

    public static final int color_value_ffb725 = 0x7f060280;

    public static final int color_value_ffbdb2 = 0x7f060281;

    public static final int color_value_ffc321 = 0x7f060282;

    public static final int color_value_ffd085 = 0x7f060283;

    public static final int color_value_ffe2cd = 0x7f060284;

    public static final int color_value_ffe4A9 = 0x7f060285;

    public static final int color_value_ffe4c8 = 0x7f060286;

    public static final int color_value_ffe59a = 0x7f060287;

    public static final int color_value_ffe7cb = 0x7f060288;

    public static final int color_value_ffead9 = 0x7f060289;

    public static final int color_value_ffeaea = 0x7f06028a;

    public static final int color_value_ffebb2 = 0x7f06028b;

    public static final int color_value_ffede5 = 0x7f06028c;

    public static final int color_value_ffefbb = 0x7f06028d;

    public static final int color_value_fff2e5 = 0x7f06028e;

    public static final int color_value_fff3df = 0x7f06028f;

    public static final int color_value_fff5f5 = 0x7f060290;

    public static final int color_value_fff6f5 = 0x7f060291;

    public static final int color_value_fff7e2 = 0x7f060292;

    public static final int color_value_fff7ee = 0x7f060293;

    public static final int color_value_fff8da = 0x7f060294;

    public static final int color_value_fff9ef = 0x7f060295;

    public static final int color_value_fff9f9 = 0x7f060296;

    public static final int color_value_fffab8 = 0x7f060297;

    public static final int color_value_fffaeb = 0x7f060298;

    public static final int color_value_fffbf5 = 0x7f060299;

    public static final int color_value_fffcf9 = 0x7f06029a;

    public static final int color_value_fffdf9 = 0x7f06029b;

    public static final int color_value_ffff00 = 0x7f06029c;

    public static final int color_value_ffffff = 0x7f06029d;

    /**
     * Names with a t prefix come after every hex suffix because 't' is above 'f'. This part of the
     * run starts at 0x7f06029e.
     */
    public static final int color_value_t0_000000 = 0x7f06029e;

    public static final int color_value_t0_ffffff = 0x7f06029f;

    /**
     * t100 sorts between t0_ffffff and t20_ce0000 because names are compared character by
     * character: '1' comes after '0' and before '2'. The number after t is not compared as a
     * whole.
     */
    public static final int color_value_t100_000000 = 0x7f0602a0;

    public static final int color_value_t20_ce0000 = 0x7f0602a1;

    public static final int color_value_t20_ffffff = 0x7f0602a2;

    public static final int color_value_t30_323232 = 0x7f0602a3;

    public static final int color_value_t30_666666 = 0x7f0602a4;

    public static final int color_value_t30_cccccc = 0x7f0602a5;

    public static final int color_value_t40_000000 = 0x7f0602a6;

    public static final int color_value_t50_ce0000 = 0x7f0602a7;

    public static final int color_value_t50_ffffff = 0x7f0602a8;

    public static final int color_value_t70_ce0000 = 0x7f0602a9;

    public static final int color_value_t80_ffffff = 0x7f0602aa;

    /**
     * Set to 0x7f0602f8 in the static block, 0x4e above the last color_value_ field at 0x7f0602aa.
     * course_packagelist_item_progressbarbackground follows at 0x7f0602fa, so 0x7f0602f9 is held
     * by no field.
     */
    public static final int coupon_date_use_textcolor;

    public static final int course_packagelist_item_progressbarbackground = 0x7f0602fa;

    public static final int exercise_toast_light_black = 0x7f06033e;

    public static final int fragment_download_done_background_now = 0x7f060346;

    public static final int fragment_download_done_background_space = 0x7f060347;

    public static final int fragment_download_done_textcolor_now_stream = 0x7f060348;

    /**
     * main_tab_color and main_tab_color_select hold the consecutive values 0x7f06049f and
     * 0x7f0604a0. The shorter name sorts first because it is a prefix of the longer one.
     */
    public static final int main_tab_color = 0x7f06049f;

    public static final int main_tab_color_select = 0x7f0604a0;

    /**
     * The exact spelling transparrent must be used. This field holds 0x7f060512 and is separate
     * from the field transparent, which the static block sets to 0x7f0605e1.
     */
    public static final int message_text_transparrent = 0x7f060512;

    public static final int message_time = 0x7f060513;

    public static final int mine_fragment_list_line = 0x7f060514;

    public static final int new_toast_bgcolor = 0x7f060555;

    public static final int order_tab_color = 0x7f06055a;

    public static final int person_activity_info_bg = 0x7f06055c;

    public static final int person_activity_info_name = 0x7f06055d;

    public static final int person_activity_title = 0x7f06055e;

    public static final int question_selected_red_light = 0x7f06057c;

    public static final int ring_color = 0x7f060585;

    public static final int ring_progress_color = 0x7f060586;

    public static final int sign_activity_complete = 0x7f060596;

    public static final int sign_activity_hint_tips = 0x7f060597;

    public static final int sign_activity_line = 0x7f060598;

    /**
     * sign_activity_line1 follows sign_activity_line, holding 0x7f060599 against 0x7f060598.
     */
    public static final int sign_activity_line1 = 0x7f060599;

    public static final int sign_in_button_color_unchecked = 0x7f06059a;

    /**
     * Spelled speification and set to 0x7f06059c in the static block. 0x7f06059b, between it and
     * sign_in_button_color_unchecked, is held by no field.
     */
    public static final int speification_selected_item;

    public static final int text_color_da1 = 0x7f0605c0;

    public static final int toast_icon_textcolor = 0x7f0605d7;

    public static final int toast_text_textcolor = 0x7f0605d8;

    public static final int toast_textcolor = 0x7f0605d9;

    public static final int translucence = 0x7f0605e0;

    /**
     * Set to 0x7f0605e1 in the static block, one above translucence at 0x7f0605e0. The next field,
     * vip_coupon_get_text, jumps to 0x7f0605e9.
     */
    public static final int transparent;

    public static final int vip_coupon_get_text = 0x7f0605e9;

    /**
     * Holds 0x7f0605ed, the largest value here. A field appended after this one keeps the rising
     * order only if its value is greater.
     */
    public static final int white = 0x7f0605ed;

    static {
        // Runs once, when the class is initialized, and assigns the sixteen fields declared
        // without a value. None of the assignments reads another field, so their order has no
        // effect, but each field must be assigned exactly once.
        color_value_1f81d2 = 0x7f0600e2;
        color_value_240400 = 0x7f0600e6;
        color_value_333333 = 0x7f0600f8;
        color_value_666666 = 0x7f06013b;
        color_value_777777 = 0x7f060145;
        color_value_999999 = 0x7f06016f;
        color_value_F1260A = 0x7f06017a;
        color_value_b8bbbf = 0x7f060194;
        color_value_c3c3ca = 0x7f0601a1;
        color_value_cccccc = 0x7f0601ac;
        // Gets 0x7f0601ad, one above the 0x7f0601ac that the preceding line gives cccccc.
        color_value_ce0000 = 0x7f0601ad;
        color_value_f3f3f3 = 0x7f060201;
        color_value_ff7767 = 0x7f060265;
        // The only blank field from the coupon_ group; its 0x7f0602f8 is below
        // course_packagelist_item_progressbarbackground's 0x7f0602fa.
        coupon_date_use_textcolor = 0x7f0602f8;
        speification_selected_item = 0x7f06059c;
        // The last assignment; transparent's 0x7f0605e1 sits between translucence and
        // vip_coupon_get_text.
        transparent = 0x7f0605e1;
    }
}
