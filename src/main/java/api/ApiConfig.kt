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

    /** The H5 pages of the ZhouYi tab (calculation, almanac by date, almanac); callers append the query. */
    @JvmStatic
    fun zhouYiCalcUrl(): String = NetConfig.getH5BaseUrl() + "/zhouyiCalc?"

    @JvmStatic
    fun huangLiDateUrl(): String = NetConfig.getH5BaseUrl() + "/huangLiDate?"

    @JvmStatic
    fun huangLiUrl(): String = NetConfig.getH5BaseUrl() + "/huangLi?"

    /** The app's channel code, which the gateway also takes as its app key. */
    @JvmStatic
    fun getChannelCode(): String = app.config.ApiConfig.appKey

    @JvmStatic
    fun getGatewayAppSecret(): String = com.zenvetia.calligraphy.base.AppConfig.getGatewayAppSecretRelease()
}
