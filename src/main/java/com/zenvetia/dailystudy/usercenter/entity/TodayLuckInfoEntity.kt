/*
 * Holds five nullable text fields and a required Int isEffective; TodayLuckInfoEntityJsonAdapter
 * handles its JSON form.
 */
package com.zenvetia.dailystudy.usercenter.entity

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class TodayLuckInfoEntity(val luckyColor: String?,  val luckyNumber: String?,  val luckyFood: String?,  val fortunePosition: String?,  val romanticPosition: String?, val isEffective: Int):IKeepEntity {
}
