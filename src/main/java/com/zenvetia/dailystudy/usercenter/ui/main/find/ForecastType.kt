/*
 * Six fixed forecast entries, each pairing a title, a short description and an icon drawable id.
 * Every description except PHONE contains a newline that splits it into two lines.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import app.res.DrawableIds

enum class ForecastType(val title: String, val desc: String, val icon: Int) {
    YEAR("大运流年", "十年大运\n起伏", DrawableIds.ofo_forecast_year_ic),
    LUCK("法事祈福", "补财、桃花\n化煞", DrawableIds.ofo_forecast_luck_ic),
    NAME("起名改名", "定制改名\n服务", DrawableIds.ofo_forecast_name_ic),
    BAZI("八字预测", "奇门、八字\n六爻", DrawableIds.ofo_forecast_bazi_ic),
    FENGSHUI("风水调解", "全屋家居\n建议", DrawableIds.ofo_forecast_fengshui_ic),
    PHONE("手机号吉凶", "性格、失业 桃花", DrawableIds.ofo_forecast_phone_ic),
}
