/*
 * Pairs each find-page entry with a drawable icon and a fixed title, both read through the
 * constructor properties.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import androidx.annotation.DrawableRes
import res.R

/** The entries of the nutrition and psychology headers of the find page: their icon and title. */
enum class NutritionType(@DrawableRes val iconRes: Int, val title: String) {
    DAILY_DIET(R.drawable.nutrition_daily_diet_icon, "每日饮食"),
    FOOD_RECOMMEND(R.drawable.nutrition_food_recommend_icon, "食谱推荐"),
    HEALTH_TEST(R.drawable.nutrition_health_test_icon, "健康测评"),
    HEALTH_RECORD(R.drawable.nutrition_health_record_icon, "健康记录"),
    FOOD_KCAL(R.drawable.nutrition_food_kcal_icon, "食物热量"),
    FOOD_COMPARE(R.drawable.nutrition_food_compare_icon, "食物对比"),
    HEALTH_CAL(R.drawable.nutrition_health_cal_icon, "健康计算"),
    /**
     * The three PSYCHOLOGY_ entries follow the seven nutrition ones; declaration order sets each
     * entry's ordinal and its place in values(), so moving a line changes both.
     */
    PSYCHOLOGY_TEST(R.drawable.nutrition_psychology_test_icon, "心理测试"),
    PSYCHOLOGY_VOICE(R.drawable.nutrition_psychology_voice_icon, "声音疗愈"),
    PSYCHOLOGY_MUSE(R.drawable.nutrition_psychology_muse_icon, "冥想")
}
