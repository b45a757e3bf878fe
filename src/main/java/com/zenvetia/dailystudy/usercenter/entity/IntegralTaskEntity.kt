/*
 * Holds one points task read from JSON: its id, display text, reward, completion condition and
 * state, claim status, and type fields.
 */
package com.zenvetia.dailystudy.usercenter.entity

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * The generated adapter's defaults constructor relies on the defaults below whenever a key is
 * missing.
 */
@JsonClass(generateAdapter = true)
data class IntegralTaskEntity(
        //任务id
        val tplId: Int = 0,
        //任务名称
        val tplName: String? = "",
        //任务icon
        val tplIcon: String? = "",
        //任务描述
        val tplMsg:String? = "",
        //任务可获得积分
        val availableIntegralAmount: Int? = 0,
        //完成任务需要条件
        val taskRequire: Int? = 0,
        //完成任务条件是否已达成
        val userComplete: Int? = 0,
        //用户是否已领取
        val receiveStatus: Int = 0,
        //任务模板类型
        val tplType: String = "",
        //任务时间类型
        var taskType: Int = 0,
) : IKeepEntity {
}
