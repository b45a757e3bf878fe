package app.config

import com.zenvetia.core.net.NetConfig

/**
 * The backend addresses the app.network2 services start from, and the channel code the header
 * interceptor sends. All addresses stand on NetConfig's host, so the zenvetia.baseUrl setting moves
 * them together; those that Retrofit takes as they are end with a slash.
 */
object ApiConfig {
    /** The app's channel code, as the plain-text requests send it. */
    const val appKey = "CS_APP_ANDROID"

    val mainApi: String get() = NetConfig.getApiDomain()
    val centerDomain: String get() = NetConfig.getCenterDomain()
    val communityDomain: String get() = NetConfig.getHost() + NetConfig.getCommunityPath()
    val communityDomain1: String get() = communityDomain

    /** Without the trailing slash: the services add it. */
    val courseEnv: String get() = NetConfig.getCourseEnv()
    val examServer: String get() = NetConfig.getExamServer()
}
