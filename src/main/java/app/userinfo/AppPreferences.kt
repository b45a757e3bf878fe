/*
 * Keeps the app's persistent settings in one MMKV store, each setting a typed wrapper (boolean,
 * long, int, string or a collection with its element type) bound to its own key, and callers read
 * and write through those wrappers. The getter functions mostly hand back the same wrapper objects
 * under other names, and a few return the current value itself. Two string settings keep an
 * in-memory copy after a read, and one wrapper keeps a bounded log. Kotlin runs object
 * initializers top-down, so the store is created before any wrapper that uses it.
 */
package app.userinfo

import app.storage.base.BooleanPref
import app.storage.base.LongPref
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import app.storage.MmkvIntValue
import app.storage.MmkvStringValue
import app.storage.MmkvValue

object AppPreferences {
    /**
     * A null from MMKV fails here through !!, which aborts loading the whole object, so no wrapper
     * is ever built over a null store.
     */
    @JvmStatic
    private val Store = MMKV.mmkvWithID("AppInfo", MMKV.SINGLE_PROCESS_MODE, "AppInfo")!!

    @JvmStatic
    val loginStatus = BooleanPref("loginStatus", Store)

    @JvmStatic
    val deviceUuid = LongPref("device_uuid", Store)

    // Callers also reach the store as getInstance() and the flags through getters of their own.
    @JvmStatic fun getInstance() = this
    /**
     * The JvmName is needed because the property's own getter already compiles to getLoginStatus()
     * with the same JVM signature; Java callers reach this one as loginStatusPref().
     */
    @JvmName("loginStatusPref") fun getLoginStatus() = loginStatus
    fun loginStatus() = loginStatus
    fun isLogin(): Boolean = loginStatus.get()
    fun isGuideEnabled(): Boolean = guideEnabled.get()

    fun clearLoginStatus() {
        // Deleting the key, instead of writing false, leaves the next read to the wrapper's
        // default.
        loginStatus.remove()
    }

    /**
     * Keeps the token in memory after the first read; the field is volatile so that a value
     * written under the lock by one thread is seen by unlocked reads on others.
     */
    @JvmStatic
    val userAuth = object : MmkvStringValue("user_auth", Store) {
        @Volatile
        private var cachedValue: String? = null

        // Only the first read reaches the store, so the default passed on that call is the one
        // that counts: a later call with another default still returns the cached string.
        override fun getOrDefault(defaultValue: String): String {
            if (cachedValue == null) {
                synchronized(this) {
                    cachedValue = super.getOrDefault(defaultValue)
                }
            }
            return cachedValue ?: "SP_userAuthDefaultValue"
        }

        // The store is written first and the cache second; until the cache line runs, a concurrent
        // reader can still get the previous token.
        override fun set(value: String) {
            super.set(value)
            synchronized(this) {
                cachedValue = value
            }
        }
    }

    //是否可以快速登录
    @JvmStatic
    val canLoginFast = BooleanPref("isCanLoginFast", Store)

    /**
     * Same JvmName renaming as above, since each property getter already holds the plain get name
     * on the JVM.
     */
    @JvmName("canLoginFastPref") fun getCanLoginFast() = canLoginFast
    @JvmName("jointMallBrandIdPref") fun getJointMallBrandId() = jointMallBrandId
    @JvmName("apiMallBrandIdPref") fun getApiMallBrandId() = apiMallBrandId

    // The same settings under the names other screens read them by.
    fun oneClickLogin() = canLoginFast
    @get:JvmName("oneClickLoginEnabledPref") val oneClickLoginEnabled get() = canLoginFast
    fun loginState() = loginStatus
    fun loginSettings() = LoginSettings
    fun getLoginConfig() = LoginSettings
    fun secureWindow() = forbidRecordingScreen
    @JvmName("videoScreenShotTipsPref") fun getVideoScreenShotTips() = videoScreenShotTips
    @JvmName("showMiniAppEntryPref") fun getShowMiniAppEntry() = showMiniAppEntry
    @JvmName("normalHomeWorkSkuPref") fun getNormalHomeWorkSku() = normalHomeWorkSku
    @JvmName("normalHomeWorkEnabledPref") fun getNormalHomeWorkEnabled() = normalHomeWorkEnabled
    /**
     * The brand id comes from the joint mall setting, not from the API mall one.
     */
    fun getBrandId(): Int = jointMallBrandId.get()
    @JvmName("appQrCodeValue") fun getAppQrCode(): String = appQrCode.get()
    /** The signed-in user. */
    fun getUser() = app.userinfo.UserManager.getUser()
    /**
     * Returns the user, the same as getUser(), not the MMKV store.
     */
    fun getStore() = getUser()

    /** Whether one-click login is offered, as the login entries ask it. */
    object LoginSettings {
        val isOneClick: Boolean get() = canLoginFast.get()
        fun oneClickLoginEnabled() = isOneClick
        fun isOneClickEnabled() = isOneClick
    }

    // The device and push identifiers under the names the feedback page's debug view reads.
    fun getDeviceUUID() = deviceUuid
    fun getOaid() = deviceOaid
    fun getTencentPushToken() = tpnsPushRegId
    fun getHuaweiPushToken() = brandPushToken
    @JvmName("xiaomiPushTokenPref") fun getXiaomiPushToken() = xiaomiPushToken

    /** The vendor push service's registration id. */
    val xiaomiPushToken = MmkvStringValue("xiaomi_push_token", Store)

    //位置信息
    @JvmStatic
    val latitudeLongitude = MmkvStringValue("latitudeLongtitude", Store)

    //消息是否加密
    @JvmStatic
    val encryptStatus = BooleanPref("encryptStatus", Store)

    //题目解析是否加密
    @JvmStatic
    val questionEncryptStatus = BooleanPref("questionencryptStatus", Store)

    @JvmStatic
    val videoScreenShotTips = BooleanPref("videoScreenShotTips", Store)

    //商城tab开关
    @JvmStatic
    val showMallEntry = BooleanPref("showMallEntry", Store)

    //小程序入口开关
    @JvmStatic
    val showMiniAppEntry = BooleanPref("showMiniAppEntry", Store)

    //入驻商城的品牌
    @JvmStatic
    val jointMallBrandId = MmkvIntValue("jointMallBrandId", Store)

    //API商城的品牌
    @JvmStatic
    val apiMallBrandId = MmkvIntValue("apiMallBrandId", Store)

    //APP分享二维码
    @JvmStatic
    val appQrCode = MmkvStringValue("appQrCode", Store)

    //APP闪屏开屏广告
    @JvmStatic
    val appAdOpenScreen = MmkvStringValue("appAdOpenScreen", Store)

    @JvmStatic
    val pushRegId = MmkvStringValue("push_regid", Store)

    @JvmStatic
    val tpnsPushRegId = MmkvStringValue("tpns_push_regid", Store)

    //展示市场功能引导弹窗
    val showMarketGuideDialog = BooleanPref("showMarketGuideDialog", Store)

    //展示市场功能引导弹窗日期
    val showMarketGuideDate = LongPref("showMarketGuideDate", Store)

    //展示过的通知信息中的推荐课程
    private val showedRecommendPaintingMsgIds = MmkvValue<HashSet<Int>>(
        "showedRecommendPaintingMsgIds", Store, object : TypeToken<HashSet<Int>>() {}.type
    )


    @JvmStatic
    val confirmUserPrivacy = BooleanPref("confirm_user_privacy", Store)

    /**
     * 是否海外登录
     */
    @JvmStatic
    val loginIsAbroad = BooleanPref("loginIsAbroad", Store, false)

    /**
     * 登录选择的国家码
     */
    @JvmStatic
    val loginCountryCode = MmkvStringValue("loginCountryCode", Store, "")

    /**
     * Unlike most flags here, this one reads true until it is written.
     */
    @JvmStatic
    val forbidRecordingScreen =
        BooleanPref("forbidRecordingScreen", Store, true)

    @JvmStatic
    val guideEnabled = BooleanPref("guideEnabled", Store, false)

    @JvmStatic
    val contactEnabled = BooleanPref("contactEnabled", Store, false)

    @JvmStatic
    val brandPushToken = MmkvStringValue("brand_push_token", Store)

    val lastShowDailyCheckDate = MmkvStringValue("lastShowDailyCheckDate", Store)
    //服务器地址
    @JvmStatic
    val specialHost = MmkvStringValue("specialHost", Store)

    //展示课程购买引导后购买的Sku列表
    @JvmStatic
    val showedVipBenefitSkuList = MmkvValue<HashSet<Int>>(
        "showedVipBenefitSkuList",
        Store,
        object: TypeToken<HashSet<Int>>(){}.type)

    @JvmStatic
    val normalHomeWorkEnabled = MmkvIntValue("normalHomeWorkEnabled", Store)

    /**
     * The TypeToken carries the Set<Int> element type that the erased generic would lose, so
     * reading back knows the elements are ints.
     */
    @JvmStatic
    val normalHomeWorkSku = MmkvValue<Set<Int>>(
        "normalHomeWorkSku",
        Store,
        object: TypeToken<Set<Int>>(){}.type)

    /**
     * Caches the first non-empty id it reads; while the stored value is empty, every call goes
     * back to the store.
     */
    val deviceOaid = object : MmkvStringValue("deviceOAID", Store) {
        private var cachedValue: String? = null

        override fun get(): String {
            return if (cachedValue.isNullOrEmpty()) super.get().apply { cachedValue = this }!! else cachedValue!!
        }
    }

    @JvmStatic
    val wxLoginPage = MmkvStringValue("wxLoginPage", Store, "")

    //是否显示"我的社群"选项
    @JvmStatic
    val showMineGroup = BooleanPref("showMineGroup", Store)

    /** The logger's info lines, one a line, oldest first; only the last LogStore.MAX_LINES stay. */
    @JvmStatic
    val logStore = LogStore("loggerLines", Store)

    class LogStore(key: String, mmkv: MMKV) : MmkvStringValue(key, mmkv) {
        // Each call rewrites the whole string: stored lines a, blank, b plus log("c") drop the
        // blank and save a, b, c joined by newlines; with 200 lines stored the oldest goes. A line
        // holding its own newline counts as several lines from the next call on.
        fun log(line: String) {
            set((get().lines().filter { it.isNotEmpty() } + line).takeLast(MAX_LINES).joinToString("\n"))
        }

        companion object {
            const val MAX_LINES = 200
        }
    }
}
