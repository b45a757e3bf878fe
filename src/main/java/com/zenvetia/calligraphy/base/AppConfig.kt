/*
 * Loads an encrypted JSON asset and serves its settings through typed getters. init must run
 * first: it decrypts the "app_config" asset with PhoneCipher and stores the parsed JSONObject in
 * the single config field that every config-backed getter reads. Many getters call
 * ensureInitialized, so calling them before init throws an IllegalAccessException. The Kotlin
 * properties near the top forward to the getter functions, so Kotlin and Java callers reach the
 * same values. A few getters return fixed strings and never touch the config.
 */
package com.zenvetia.calligraphy.base

import android.content.Context
import com.zenvetia.calligraphy.utils.DensityUtils
import org.json.JSONObject
import pb.PhoneCipher

object AppConfig {
    /**
     * Assigned only by init; because it is lateinit, reading it before init throws instead of
     * yielding null.
     */
    private lateinit var config: JSONObject

    /** The settings themselves, for callers that reach them through instance. */
    @JvmField
    val instance: AppConfig = this

    /**
     * JvmName renames this property's getter because its default JVM name, getUmengAppKey, would
     * clash with the function of the same name below. The other renamed properties avoid the same
     * kind of clash.
     */
    val umengAppKey: String
        @JvmName("umengAppKeyValue") get() = getUmengAppKey()

    /**
     * No rename is needed here, since the default getter name getBuglyDebugAppId differs from
     * getBuglyAppKeyDebug.
     */
    val buglyDebugAppId: String
        get() = getBuglyAppKeyDebug()

    val buglyReleaseAppId: String
        get() = getBuglyAppKeyRelease()

    /** The id the app is known by to the backend: its WeChat app key, as the request headers send it. */
    val appId: String
        get() = getWxAppKeyRelease()

    val appBrandKey: String
        @JvmName("appBrandKeyValue") get() = getAppBrandKey()

    val statisticsChannelCode: String
        @JvmName("statisticsChannelCodeValue") get() = getStatisticsChannelCode()

    val isZhouyiApp: Boolean
        @JvmName("isZhouyiAppValue") get() = isZhouyiApp()

    val isSiteApp: Boolean
        @JvmName("isSiteAppValue") get() = isSiteApp()

    val isShowBbsForward: Boolean
        @JvmName("isShowBbsForwardValue") get() = isShowBbsForward()

    val wdCloudMallAppKey: String
        @JvmName("wdCloudMallAppKeyValue") get() = getWdCloudMallAppKey()

    val wxAppKeyRelease: String
        @JvmName("wxAppKeyReleaseValue") get() = getWxAppKeyRelease()

    val appSource: String
        @JvmName("appSourceValue") get() = getAppSource()

    val appDailyStudyKey: String
        @JvmName("appDailyStudyKeyValue") get() = getAppDailyStudyKey()

    val dailyStudyModuleName: String
        @JvmName("dailyStudyModuleNameValue") get() = getDailyStudyModuleName()

    // Reads the encrypted "app_config" asset and decrypts it into the config object.
    fun init(context: Context) {
        // Any failure, such as a missing asset, a failed decrypt or malformed JSON, is printed and
        // rethrown as IllegalAccessException without the original cause, and config stays unset.
        try {
            val inputStream = context.assets.open("app_config")
            // Reads the whole asset as one string and closes the reader afterwards.
            val stringBuilder = inputStream.bufferedReader().use { it.readText() }
            val decrypt = PhoneCipher.decrypt(stringBuilder, PhoneCipher.KEY)
            config = JSONObject(decrypt)
        } catch (e: Exception) {
            e.printStackTrace()
            throw IllegalAccessException("init config error")
        }
    }
    fun getAppBrandKey(): String {
        ensureInitialized()
        // optString yields an empty string when the key is absent, so a missing entry does not
        // throw here.
        return config.optString("APP_BRAND_KEY")
    }

    fun getAppCode(): String {
        ensureInitialized()
        return config.optString("APP_CODE")
    }

    fun getBuglyAppKeyDebug(): String {
        ensureInitialized()
        return config.optString("BUGLY_APPKEY_DEBUG")
    }

    fun getBuglyAppKeyRelease(): String {
        ensureInitialized()
        return config.optString("BUGLY_APPKEY_RELEASE")
    }

    fun getGatewayAppKeyDebug(): String {
        ensureInitialized()
        return config.optString("GATEWAY_APPKEY_DEBUG")
    }

    fun getGatewayAppKeyRelease(): String {
        ensureInitialized()
        return config.optString("GATEWAY_APPKEY_RELEASE")
    }

    fun getGatewayAppSecretDebug(): String {
        ensureInitialized()
        return config.optString("GATEWAY_APPSECRET_DEBUG")
    }

    fun getGatewayAppSecretRelease(): String {
        ensureInitialized()
        return config.optString("GATEWAY_APPSECRET_RELEASE")
    }

    fun isSiteApp(): Boolean {
        // An absent key reads as false.
        return config.optBoolean("IS_SITE_APP")
    }

    fun isGxApp(): Boolean = config.optBoolean("IS_GX_APP", false)

    /** Sharing is offered unless the config turns it off. */
    fun isShareEnabled(): Boolean = config.optBoolean("SHARE_ENABLED", true)

    fun isZhouyiApp(): Boolean {
        return config.optBoolean("IS_ZHOUYI_APP", false)
    }

    fun isLearnPageWxSubscribe(): Boolean {
        ensureInitialized()
        return config.optBoolean("LEARN_PAGE_WX_SUBSCRIBE")
    }

    fun getLiveButtonText(): String {
        return config.optString("LIVE_BUTTON_TEXT")
    }

    fun isMessageVisible(): Boolean {
        ensureInitialized()
        return config.optBoolean("MESSAGE_VISIBLE")
    }

    fun isNeedSscp(): Boolean {
        return config.optBoolean("NEED_SSCP", false)
    }

    fun isNutritionMemberVisible(): Boolean {
        ensureInitialized()
        return config.optBoolean("NUTRITION_MEMBER_VISIBILE")
    }

    fun getOnlyShowSku(): Int {
        // optInt returns 0 when the key is missing or its value is not a number.
        return config.optInt("ONLY_SHOW_SKU")
    }

    fun isShowBbsForward(): Boolean {
        // Defaults to true, so the feature stays on unless the config sets it to false; the next
        // three flags behave the same way.
        return config.optBoolean("SHOW_BBS_FORWARD", true)
    }

    fun isShowImagePreviewShare(): Boolean {
        return config.optBoolean("SHOW_IMAGE_PREVIEW_SHARE", true)
    }

    fun getShowMyCoupon(): Boolean {
        return config.optBoolean("SHOW_MY_COUPON", true)
    }

    fun getShowMyScore(): Boolean {
        return config.optBoolean("SHOW_MY_SCORE", true)
    }

    fun getStatisticsChannelCode(): String {
        ensureInitialized()
        return config.optString("STATISTICS_CHANNEL_CODE")
    }

    fun getUmengAppKey(): String {
        // The key is chosen from the context held by AppContextHolder: a debuggable build reads
        // UMENG_APPKEY_DEBUG, and any other build reads UMENG_APPKEY.
        val key = if (DensityUtils.isDebuggable(AppContextHolder.getContext())) "UMENG_APPKEY_DEBUG"
        else "UMENG_APPKEY"
        return config.optString(key)
    }

    fun isUserinfoWxbindVisible(): Boolean {
        ensureInitialized()
        return config.optBoolean("USERINFO_WXBIND_VISIBILE")
    }

    /** The host that the app's image paths are joined to. */
    val imageHost: String
        get() {
            ensureInitialized()
            return config.optString("IMAGE_HOST")
        }

    fun getWdCloudMallAppKey(): String {
        return config.optString("WD_CLOUD_MALL_APP_KEY")
    }

    fun getWdCloudMallHomeUrl(): String {
        return config.optString("WD_CLOUD_MALL_HOME_URL")
    }

    fun isWxLoginVisible(): Boolean {
        ensureInitialized()
        return config.optBoolean("WXLOGIN_VISIBILE")
    }

    fun getWxAppKeyRelease(): String {
        ensureInitialized()
        return config.optString("WX_APPKEY_RELEASE")
    }

    private fun ensureInitialized() {
        // ::config.isInitialized tests the lateinit field without triggering its access exception.
        if (!::config.isInitialized) throw IllegalAccessException("need init config")
    }

    /**
     * This value and those below are fixed, do not depend on init, and can be read at any time.
     */
    fun getFreeStudyAppId(): String {
        return "FREE_STUDY_APP"
    }

    fun getAppSource(): String {
        return "melsanor_app_android"
    }

    fun getAppDailyStudyKey(): String {
        return "APP_DAILY_STUDY"
    }

    fun getDailyStudyModuleName(): String {
        return "com_zenvetia_dailystudy"
    }

    fun getFreeStudyBackKey(): String {
        return "melsanor_back_freestudy"
    }

    fun getFreeStudyBackTarget(): String {
        return "melsanor_back_freestudy"
    }

    fun getPrimaryToken(): String = "YOUR_PRIMARY_TOKEN"
    fun getSecondaryToken(): String = "YOUR_SECONDARY_TOKEN"
}
