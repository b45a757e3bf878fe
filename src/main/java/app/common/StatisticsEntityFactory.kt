/*
 * Builds the StatisticsEntity that StatisticsHelper fills with the action data and uploads. User
 * and network fields are read from the Application held by CacheConfig. When that Application is
 * null they stay unset. The device model, OS, app version, channel code and OS name are set in
 * every case.
 */
package app.common

import android.app.Application
import android.os.Build
import android.text.TextUtils
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.core.utils.StatisticsEntity

object StatisticsEntityFactory {
    fun buildEntity(): StatisticsEntity {
        val context: Application? = CacheConfig.getInstance().application
        val entity = StatisticsEntity()
        context?.let {
            entity.userId = UserUtils.getUserId(it)
            entity.userState = LoginEvent.getUserState(it)
            entity.netType = LoginEvent.getNetType(it)
            // An empty province or city becomes "-1".
            entity.province = if (TextUtils.isEmpty(UserUtils.getProvince(it)))"-1" else UserUtils.getProvince(it)
            entity.city = if (TextUtils.isEmpty(UserUtils.getCity(it)))"-1" else  UserUtils.getCity(it)
            // Strips both ASCII and full-width commas after the "-1" default is applied, so "A,B"
            // becomes "AB" and "-1" is kept.
            entity.city = entity.city?.replace(",", "")
            entity.city = entity.city?.replace("，", "")
            entity.appSource = DensityUtils.getAppSource(it)
        }
        entity.deviceModel = Build.MANUFACTURER + " " + Build.MODEL
        entity.osVersion = DensityUtils.getOsVersion()
        entity.appVersion = DensityUtils.getAppVersion()
        entity.channelCode = AppConfig.getStatisticsChannelCode()
        entity.deviceOS = "Android"
        return entity
    }
}
