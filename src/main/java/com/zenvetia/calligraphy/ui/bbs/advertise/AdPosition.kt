package com.zenvetia.calligraphy.ui.bbs.advertise

/**
 * The places an advert can show. The constant's name is the template key the advert service
 * is asked for.
 */
enum class AdPosition {
    AD_APP_OPEN_SCREEN,
    AD_APP_FLASH_OPEN_SCREEN,
    AD_APP_INDEX_OPEN_SCREEN,
    AD_APP_STUDY_OPEN_SCREEN,
    AD_APP_COURSE_OPEN_SCREEN,
    AD_APP_MALL_OPEN_SCREEN,
    AD_APP_UC_OPEN_SCREEN,
    AD_APP_FP_OPEN_SCREEN,
    AD_APP_OPEN_SHOW_COURSE,
    AD_APP_DISCOVERY_TOP_BANNER,
    AD_APP_GREAT_COURSE_TOP_BANNER,
    AD_APP_EC_DEFAULT,
    AD_APP_HEALTH_TEST_RESULT,
    AD_APP_TEST_CALC_RESULT_BOTTOM_OF_ZY;

    /** The template key, as the advert request sends it. */
    val type: String
        get() = name
}
