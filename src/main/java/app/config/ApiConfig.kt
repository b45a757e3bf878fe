package app.config

import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.core.net.NetConfig

/**
 * The addresses the Retrofit services start from (all on NetConfig's host) and the gateway key that
 * every request carries as its channel code.
 */
object ApiConfig {
    val appKey: String
        get() = AppConfig.getGatewayAppKeyRelease()

    val mainApi: String
        get() = NetConfig.getApiDomain()

    val centerDomain: String
        get() = NetConfig.getCenterDomain()

    val communityDomain: String
        get() = NetConfig.getCommunityDomain() + NetConfig.getCommunityPath()

    val communityDomain1: String
        get() = communityDomain

    val courseEnv: String
        get() = NetConfig.getCourseEnv()

    val examServer: String
        get() = NetConfig.getExamServer()
}
