package com.zenvetia.core.utils;

/**
 * The provinces as {name, region id}, with the ids of the free-course location screen's region
 * list, so that a located province selects the same region as picking it from that list.
 */
public final class DistrictData {
    public static final Object[][] PROVINCES = {
        {"上海市", 1},
        {"云南省", 2},
        {"内蒙古自治区", 3},
        {"北京市", 4},
        {"吉林省", 6},
        {"四川省", 7},
        {"天津市", 8},
        {"宁夏回族自治区", 9},
        {"安徽省", 10},
        {"山东省", 11},
        {"山西省", 12},
        {"广东省", 13},
        {"广西壮族自治区", 14},
        {"新疆维吾尔自治区", 15},
        {"江苏省", 16},
        {"江西省", 17},
        {"河北省", 18},
        {"河南省", 19},
        {"浙江省", 20},
        {"海南省", 21},
        {"湖北省", 22},
        {"湖南省", 23},
        {"甘肃省", 25},
        {"福建省", 26},
        {"贵州省", 28},
        {"辽宁省", 29},
        {"重庆市", 30},
        {"陕西省", 31},
        {"青海省", 32},
        {"黑龙江省", 34}
    };

    private DistrictData() {
    }
}
