/*
 * Takes a single low-power AMap location reading and stores the coordinates, province and city
 * through UserUtils. One shared instance comes from obtain and holds the application context.
 * startLocation tears down any old client, builds a new one with fresh options and the shared
 * listener, and starts it. The listener saves a successful fix, or falls back to the client's last
 * known fix. After a non-null result it stops and destroys the client, so a later reading needs
 * another startLocation.
 */
package app.common

import android.annotation.SuppressLint
import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.location.AMapLocationQualityReport
import com.amap.api.location.CoordinateConverter
import app.resources3.LearnStringRes

/**
 * （高德）定位功能单例工具类
 */
class LocationManager(context: Context?) {

    /**
     * Used to create the client and for every UserUtils save. While it is null, startLocation
     * returns without starting anything.
     */
    private var context: Context? = null
    /**
     * Created on each startLocation and set to null by destroyClient. So it is non-null only
     * between a start and either the first non-null callback or an explicit destroy.
     */
    private var locationClient: AMapLocationClient? = null
    /**
     * Created once in init and handed to every new client.
     */
    private var locationListener: AMapLocationListener? = null
    private var clientOption: AMapLocationClientOption? = null

    init {
        this.context = context

        /**
         * 定位回调监听
         */
        locationListener = AMapLocationListener { loc ->
            if (loc!= null) {
                // The debug report is assembled before the error code is checked, so both outcomes
                // are logged.
                logLocationReport(loc)
                // Error code 0 marks a successful fix. Any other code falls back to the last known
                // location.
                if (loc.errorCode == 0) {
                    /*定位成功回调信息，保存地址信息*/
                    saveLocation(loc)
                } else {
                    /*定位失败（使用最后一次定位信息）*/
                    useLastKnownLocation()
                }
                // Stopping and destroying come after the fallback because useLastKnownLocation
                // reads through locationClient, which destroyClient sets to null.
                stopLocation()//停止定位
                destroyClient()//销毁定位客户端

            } else {
                // A null result also falls back, but it leaves the client running and undestroyed.
                useLastKnownLocation()
            }
        }
    }

    /**
     * 销毁定位客户端
     */
    fun destroyClient() {
        // The option is cleared together with the client so the two stay paired. A second call
        // finds null and does nothing.
        if (null != locationClient) {
            locationClient?.onDestroy()
            locationClient = null
            clientOption = null
        }
    }

    /**
     * 获取最后的定位信息
     */
    private fun useLastKnownLocation() {
        // This is null once the client has been destroyed, and then nothing is saved.
        val location = locationClient?.lastKnownLocation // 最后一次的定位信息
        // A cached fix is used only if it also had error code 0.
        if ((null != location) && (0 == location.errorCode)) {
            saveLocation(location)
        }
    }


    /**
     * 保存定位信息
     * @param loc Amap 定位回调
     */

    private fun saveLocation(loc: AMapLocation) {

        // The coordinates are saved as longitude;latitude text, so longitude 116.4 and latitude
        // 39.9 become "116.4;39.9".
        val lat = loc.latitude
        val long = loc.longitude
        // When AMap data is not available for the point, province and city are both saved as 海外.
        // The raw coordinates are saved in either case.
        val available = CoordinateConverter.isAMapDataAvailable(lat, long)

        /* 保存当前经纬度及省市 */
        UserUtils.saveLongitudeLatitude(context, "$long;$lat")
        UserUtils.saveProvince(context, if (available) loc.province else "海外")
        UserUtils.saveCity(context, if (available) loc.city else "海外")
        StringBuilder().append("保存位置信息：\navailable:").append(available)
            .append("\n省份:").append(loc.province).append("\n城市:").append(loc.city)

    }

    /**
     * 设置定位模式
     */
    private fun buildClientOption(): AMapLocationClientOption {
        // httpTimeOut and interval are in milliseconds, so 30000 is 30 s and 2000 is 2 s.
        // setLocationProtocol is a static call on the option class, so its setting is not limited
        // to this instance.
        return AMapLocationClientOption().apply {
            /* 设置定位模式：低功耗 */
            locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving
            /* 设置是否使用GPS
             * 选填：true 使用GPS;false 不使用GPS
             */
            isGpsFirst = false
            /* 设置HTTP超时的时间 */
            httpTimeOut = 30000
            /* 设置定位间隔（毫秒） */
            interval = 2000
            /* 设置是否返回地址信息
             * 选填：true 返回;false 不返回
             */
            isNeedAddress = true
            /* 设置是否单次定位 */
            isOnceLocation = true
            /* 设置是否等待wifi刷新 */
            isOnceLocationLatest = true
            /* 设置高德定位服务的网络访问协议：使用https协议进行联网请求 */
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS)
            /* 设置是否开启传感器
             * 选填：true 开启;false 不开启
             */
            isSensorEnable = true
            /* 设置是否开启wifi
             * 选填：true 开启;false 不开启
             */
            isWifiScan = true
            /* 设置是否开启定位缓存机制
             * 选填：true 开启;false 不开启
             */
            isLocationCacheEnable = true
            /* 设置获取地址信息的语言 */
            geoLanguage = AMapLocationClientOption.GeoLanguage.DEFAULT
        }
    }

    /**定位开始**/
    fun startLocation() {
        // A local non-null copy of the field; with no context nothing starts.
        val context = this.context ?: return
        // Stopping and destroying first means a repeated call replaces the old client instead of
        // leaving two running.
        stopLocation()
        destroyClient()
        locationClient = AMapLocationClient(context)

        clientOption = buildClientOption()

        // The option and listener are set before the client starts, so the first reading already
        // uses them.
        locationClient?.setLocationOption(clientOption)
        locationClient?.setLocationListener(locationListener)
        locationClient?.startLocation()
    }

    /** A fresh reading, as the launcher asks for one on each start. */
    fun reset() = startLocation()

    /** 停止定位  */
    fun stopLocation() {
        // Does nothing when no client exists.
        locationClient?.stopLocation()
    }

    companion object {

        /**
         * The stored instance keeps whatever context obtain passed, which is the application
         * context of the first caller.
         */
        @SuppressLint("StaticFieldLeak")
        private var instance: LocationManager? = null
        /**
         * Guards creation so that concurrent first calls end up sharing one instance.
         */
        private val lock = Object()

        @JvmStatic
        fun getInstance(context: Context?): LocationManager = obtain(context)

        /**
         * The first call's context wins, and contexts passed later are ignored. A null first
         * context leaves an instance whose startLocation never runs.
         */
        fun obtain(context: Context?): LocationManager {
            synchronized(lock) {
                if (instance == null) {

                    instance = LocationManager(context?.applicationContext)
                }
                // Non-null here, since under the lock the instance was either just set or already
                // existed.
                return instance!!
            }
        }

        /**
         * 定位报告会拼接
         * */
        private fun logLocationReport(loc: AMapLocation) {
            // Only debug builds go on to assemble the report.
            if (!AppConfig.getInstance().isDebug()) return
            val builder = StringBuffer()
            if (loc.errorCode == 0) {
                builder.append("定位成功\n")
                builder.append("定位类型: " + loc.locationType + "\n")
                builder.append("经    度    : " + loc.longitude + "\n")
                builder.append("纬    度    : " + loc.latitude + "\n")
                builder.append("精    度    : " + loc.accuracy + "米" + "\n")
                builder.append("提供者    : " + loc.provider + "\n")

                builder.append("速    度    : " + loc.speed + "米/秒" + "\n")
                builder.append("角    度    : " + loc.bearing + "\n")
                builder.append("星    数    : " + loc.satellites + "\n")
                builder.append("国    家    : " + loc.country + "\n")
                builder.append("省            : " + loc.province + "\n")
                builder.append("市            : " + loc.city + "\n")
                builder.append("城市编码 : " + loc.cityCode + "\n")
                builder.append("区            : " + loc.district + "\n")
                builder.append("区域 码   : " + loc.adCode + "\n")
                builder.append("地    址    : " + loc.address + "\n")
                builder.append("兴趣点    : " + loc.poiName + "\n")
                // The fix time is passed to formatTimestamp as the decimal text of its epoch
                // millis.
                builder.append("定位时间: " + TimeUtils2.formatTimestamp(loc.time.toString()) + "\n")
            } else {
                builder.append("定位失败" + "\n")
                builder.append("错误码:" + loc.errorCode + "\n")
                builder.append("错误信息:" + loc.errorInfo + "\n")
                builder.append("错误描述:" + loc.locationDetail + "\n")
            }

            //定位质量报告
            builder.append("***定位质量报告***").append("\n")
            builder.append("* WIFI开关：").append(if (loc.locationQualityReport.isWifiAble) "开启" else "关闭").append("\n")
            /* GPS状态 */
            val gpsStatus = loc.locationQualityReport.getGPSStatus()
            var gpsStatusString: String? = ""
            // A GPS state not listed here leaves the status text empty.
            when (gpsStatus) {
                AMapLocationQualityReport.GPS_STATUS_OK -> gpsStatusString = AppConfig.getInstance().getStringRes(LearnStringRes.core_gps_status_ok)
                AMapLocationQualityReport.GPS_STATUS_NOGPSPROVIDER -> gpsStatusString = AppConfig.getInstance().getStringRes(LearnStringRes.core_gps_status_nogpsprovider)
                AMapLocationQualityReport.GPS_STATUS_OFF -> gpsStatusString = AppConfig.getInstance().getStringRes(LearnStringRes.core_gps_status_off)
                AMapLocationQualityReport.GPS_STATUS_MODE_SAVING -> gpsStatusString = AppConfig.getInstance().getStringRes(LearnStringRes.core_gps_status_mode_saving)
                AMapLocationQualityReport.GPS_STATUS_NOGPSPERMISSION -> gpsStatusString = AppConfig.getInstance().getStringRes(LearnStringRes.core_gps_status_nogpspermission)
            }
            builder.append("* GPS状态：").append(gpsStatusString).append("\n")
            builder.append("* GPS星数：").append(loc.locationQualityReport.getGPSSatellites()).append("\n")
            builder.append("* 网络类型：" + loc.locationQualityReport.getNetworkType()).append("\n")
            builder.append("* 网络耗时：" + loc.locationQualityReport.getNetUseTime()).append("\n")
            builder.append("****************").append("\n")
            /* 定位之后的回调时间 */
            builder.append("回调时间: " + TimeUtils2.formatTimestamp(System.currentTimeMillis().toString()) + "\n")
            builder.toString()
        }
    }

}
