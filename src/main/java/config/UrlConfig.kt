package config

import com.zenvetia.core.net.NetConfig

/** The user centre's addresses, on NetConfig's host (so the zenvetia.baseUrl setting moves them). */
object UrlConfig {
    /** The user centre's API root, without a trailing slash; callers append the action's path. */
    @JvmStatic
    fun ucenterBaseUrl(): String = NetConfig.getBaseUrl()

    /** The H5 page that shows an order's user agreement; callers append the query's fields. */
    @JvmStatic
    fun protocolPageUrl(): String = NetConfig.getH5BaseUrl() + "/protocolPage?"
}
