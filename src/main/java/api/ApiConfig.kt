package api

import com.zenvetia.core.net.NetConfig

/** The build type the app runs as, and the backend's addresses from NetConfig. */
object ApiConfig {
    @Volatile
    private var buildType = BuildType.RELEASE

    @JvmStatic
    fun getBuildType(): BuildType = buildType

    @JvmStatic
    fun setBuildType(type: BuildType) {
        buildType = type
    }

    /** The build type's name, as the services' source codes carry it. */
    @JvmStatic
    fun envName(): String = buildType.name

    @JvmStatic
    fun getZenvetiaApi(): String = NetConfig.getZenvetiaApi()

    @JvmStatic
    fun getBaseUrl(): String = NetConfig.getBaseUrl()

    /** The H5 page that shows a featured video's WeChat QR code; callers append its query. */
    @JvmStatic
    fun h5PageUrl(): String = NetConfig.getH5BaseUrl() + "/videoQrCode?"

    // The H5 tool pages (almanac, divination) and the mall's item page; callers append the query or the item number.
    @JvmStatic fun zhouYiUrl(): String = NetConfig.getH5BaseUrl() + "/zhouyi?"
    @JvmStatic fun zhouYiCalcUrl(): String = NetConfig.getH5BaseUrl() + "/zhouyi/calc?"
    @JvmStatic fun huangLiUrl(): String = NetConfig.getH5BaseUrl() + "/huangli?"
    @JvmStatic fun huangLiDateUrl(): String = NetConfig.getH5BaseUrl() + "/huangli/date?"
    @JvmStatic fun getItemDetailBaseUrl(): String = NetConfig.getH5BaseUrl() + "/itemDetail/"
    @JvmStatic val zhouYiUrl: String get() = zhouYiUrl()
    @JvmStatic val huangliUrl: String get() = huangLiUrl()
    @JvmStatic val huangliDateUrl: String get() = huangLiDateUrl()

    /** The app's channel code, which the gateway also takes as its app key. */
    @JvmStatic
    fun getChannelCode(): String = app.config.ApiConfig.appKey

    @JvmStatic
    fun getGatewayAppSecret(): String = com.zenvetia.calligraphy.base.AppConfig.getGatewayAppSecretRelease()
}
