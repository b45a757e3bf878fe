/*
 * Plain holder for a type string, an integer total and a unit.
 */
package com.zenvetia.dailystudy.usercenter.entity

import com.zenvetia.core.IKeepEntity

data class DailyDataBean(
    var dailyType: String,
    var total: Int,
    var unit: String
) : IKeepEntity
