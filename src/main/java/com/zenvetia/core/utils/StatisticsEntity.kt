package com.zenvetia.core.utils

/**
 * One statistics event: the user and device state that StatisticsEntityFactory fills, and the
 * page, action and action id that StatisticsHelper reports.
 */
class StatisticsEntity {
    var userId: String? = null
    var userState: Int? = null
    var netType: Int? = null
    var province: String? = null
    var city: String? = null
    var deviceModel: String? = null
    var osVersion: String? = null
    var appVersion: String? = null
    var appSource: String? = null
    var channelCode: String? = null
    var deviceOS: String? = null
    var actionId: String? = null
    var actionKey: String? = null
    var pageKey: String? = null
}
