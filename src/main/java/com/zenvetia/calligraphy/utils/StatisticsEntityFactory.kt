/*
 * Builds a StatisticsEntity filled with the current user's state, location, network, device and
 * app details, used as the base of each analytics record. Values that need the application context
 * are set only when AppRuntime has an application. Province and city fall back to "-1" when empty.
 */
package com.zenvetia.calligraphy.utils

import android.app.Application
import android.os.Build
import android.text.TextUtils
import app.userinfo.UserManager
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.core.utils.StatisticsEntity
import app.common.LoginEvent
import com.zenvetia.calligraphy.base.AppRuntime

object StatisticsEntityFactory {
    fun createStatisticsEntity(): StatisticsEntity {
        val application: Application? = AppRuntime.getInstance().application
        val entity = StatisticsEntity()

        // Without an application, userState, netType and appSource stay unset; the sender then
        // posts 0, 0 and "".
        application?.run {
            entity.userState = LoginEvent.getUserState(this)
            entity.netType =
                LoginEvent.getNetType(this)
            entity.appSource = DensityUtils.getAppSource(this)
        }

        // The user id goes through Int before becoming text, so the id that gets sent is a whole
        // number.
        entity.userId = UserManager.getUserId().value.toInt().toString()
        entity.province =
            if (TextUtils.isEmpty(UserManager.getProvince().value)) "-1" else UserManager.getProvince().value
        entity.city = if (TextUtils.isEmpty(UserManager.getCity().value)) "-1" else UserManager.getCity().value
        // Both ASCII and full-width commas are stripped, so a city "A，B" is sent as "AB".
        entity.city = entity.city?.replace(",", "")
        entity.city = entity.city?.replace("，", "")
        // Joined as manufacturer, a space, then model.
        entity.deviceModel = StringBuilder().append(Build.MANUFACTURER)
            .append(" ").append(Build.MODEL).toString()
        entity.osVersion = DensityUtils.getOsVersion()
        entity.appVersion = DensityUtils.getAppVersion()
        entity.channelCode = AppConfig.statisticsChannelCode
        entity.deviceOS = "Android"

        return entity
    }
}
