package com.zenvetia.core.utils

import android.content.Context
import android.net.Uri
import app.common.UserUtils
import app.userinfo.AppPreferences
import app.userinfo.CacheStore
import app.userinfo.UserManager

/**
 * The course screens' view of the signed-in user. The user's fields live in UserManager (through
 * UserUtils); the per-device flags of the exam and video screens live in CacheStore.
 */
object AccountUtils {

    private const val KEY_NIGHT_MODE = "exam_night_mode"
    private const val KEY_AUTO_NEXT = "exam_auto_next"
    private const val KEY_QUIZZES_GUIDE = "quizzes_guide_shown"
    private const val KEY_SETTING_GUIDE = "exam_setting_guide_visible"
    private const val KEY_VALIDITY_TIP = "package_validity_tip_shown_"
    private const val KEY_ATTEND_RECORD = "attend_record_"
    private const val KEY_APK_DOWNLOAD = "apk_download_complete_id"
    private const val KEY_ORDER_SUM = "order_sum"
    private const val KEY_FLAG = "flag"
    private const val KEY_GROUP_STATUS = "group_status"
    private const val KEY_CALENDAR_AUTH = "calendar_auth_status"

    @JvmStatic fun isLogin(context: Context?): Boolean = UserUtils.isLogin(context)
    @JvmStatic fun isLoggedIn(context: Context?): Boolean = isLogin(context)

    @JvmStatic fun getUserId(context: Context?): String = UserUtils.getUserId(context)
    @JvmStatic fun getIntUserId(context: Context?): Int = UserUtils.getUserIntId(context)
    @JvmStatic fun getAccountId(context: Context?): String = getUserId(context)
    @JvmStatic fun getStuId(context: Context?): String = getUserId(context)
    @JvmStatic fun getStudentId(context: Context?): String = getUserId(context)
    @JvmStatic fun getUserNumber(context: Context?): String = UserUtils.getUserNumber(context)
    @JvmStatic fun getUserCode(context: Context?): String = UserUtils.getUserCode(context)
    @JvmStatic fun getUserAuth(context: Context?): String = UserUtils.getUserAuth(context)
    @JvmStatic fun getTouristId(context: Context?): String = UserManager.tempUserId.get().toString()

    @JvmStatic fun getUserName(context: Context?): String = UserUtils.getUserName(context)
    @JvmStatic fun getNickName(context: Context?): String = UserUtils.getUserName(context)
    @JvmStatic fun getPhone(context: Context?): String = UserUtils.getPhoneNum(context)
    @JvmStatic fun getPhoneNum(context: Context?): String = UserUtils.getPhoneNum(context)
    @JvmStatic fun getMobile(context: Context?): String = UserUtils.getPhoneNum(context)
    @JvmStatic fun getCityName(context: Context?): String = UserUtils.getCity(context)
    @JvmStatic fun getBirthday(context: Context?): String = UserManager.getBirthDay().get()
    @JvmStatic fun getGender(context: Context?): String = UserManager.getGender().get().toString()

    @JvmStatic fun getAvatarUrl(context: Context?): String = UserManager.headImgUrl.get()
    @JvmStatic fun saveAvatarUrl(context: Context?, url: String?) = UserManager.headImgUrl.set(url ?: "")
    @JvmStatic fun saveNickName(context: Context?, nickName: String?) = UserManager.nickName.set(nickName ?: "")
    @JvmStatic fun saveBirthday(context: Context?, birthday: String?) = UserManager.getBirthDay().set(birthday ?: "")
    /** The server's sex field: a number, kept as the user's gender (0 when it is none). */
    @JvmStatic fun saveGender(context: Context?, sex: String?) = UserManager.getGender().set(sex?.toIntOrNull() ?: 0)
    /** Whether the user has given a real name. */
    @JvmStatic fun isAuthenticated(context: Context?): Boolean = UserManager.getRealName().get().isNotEmpty()
    /** The user's province and city. */
    @JvmStatic fun getAddress(context: Context?): String = UserManager.getProvince().get() + UserManager.getCity().get()
    @JvmStatic fun getDistrict(context: Context?): String = UserManager.getCity().get()
    /** How many orders the user has placed, as the order list last counted them. */
    @JvmStatic fun getOrderSum(context: Context?): Int = CacheStore.getInt(KEY_ORDER_SUM, 0)
    /** Signs out (the login state and the user go) and opens the login screen. */
    @JvmStatic fun logout(context: Context?) = UserManager.logout()
    /** Tells the Flutter pages that the user's profile changed. */
    @JvmStatic fun refreshUserInfo() = com.zenvetia.dailystudy.FlutterMethodChannel.refreshUserInfo()
    @JvmStatic fun getAvatarUrl(userId: String?): String = UserUtils.getAvatarUrl(userId)
    @JvmStatic fun toUri(url: String?): Uri = Uri.parse(url ?: "")

    /** The user id that the schedule screen's tracking events carry. */
    @JvmStatic fun getTrackParams(context: Context?): String = getUserId(context)
    @JvmStatic fun getBackTrackParams(context: Context?): String = getUserId(context)

    @JvmStatic fun getLatLng(context: Context?): String = AppPreferences.latitudeLongitude.get()
    /** The WeChat login result that WXEntryActivity broadcasts, kept as it came. */
    @JvmStatic fun setWxLoginData(context: Context?, data: String?) = CacheStore.putString("wxLoginData", data ?: "")
    @JvmStatic fun isLocationCached(context: Context?): Boolean = getLatLng(context).isNotEmpty()

    @JvmStatic fun isOneClickLoginEnabled(context: Context?): Boolean = UserUtils.isOneClickLoginAvailable(context)
    /** Whether the course calendar's entry shows (on unless the user turned it off). */
    @JvmStatic fun isScheduleEnabled(context: Context?): Boolean = CacheStore.getBoolean("scheduleEnabled", true)
    @JvmStatic fun isWifiConnected(context: Context): Boolean = DisplayUtils.isWifi(context)

    @JvmStatic fun isNightMode(context: Context?): Boolean = CacheStore.getBoolean(KEY_NIGHT_MODE, false)
    @JvmStatic fun isNightModeEnabled(context: Context?): Boolean = isNightMode(context)
    @JvmStatic fun isAutoNext(context: Context?): Boolean = CacheStore.getBoolean(KEY_AUTO_NEXT, false)
    /** Whether the user is in the study group (0: not yet, so the free-course page offers the group entry). */
    @JvmStatic fun getGroupStatus(context: Context?): Int = CacheStore.getInt(KEY_GROUP_STATUS, 0)

    /** Opens the login screen. */
    @JvmStatic fun login(context: Context?) { if (context != null) com.zenvetia.calligraphy.base.startLoginActivity(context) }

    @JvmStatic fun isQuizzesGuideShown(context: Context?): Boolean = CacheStore.getBoolean(KEY_QUIZZES_GUIDE, false)
    @JvmStatic fun setQuizzesGuideShown(context: Context?) = CacheStore.putBoolean(KEY_QUIZZES_GUIDE, true)

    /** The exam screen's setting guide shows until it is closed once. */
    @JvmStatic fun shouldShowSettingGuide(context: Context?): Boolean = CacheStore.getBoolean(KEY_SETTING_GUIDE, true)
    /** The flag that the exam result screen clears before it opens a question. */
    @JvmStatic fun setFlag(context: Context?, flag: Boolean) = CacheStore.putBoolean(KEY_FLAG, flag)
    @JvmStatic fun setSettingGuideVisible(context: Context?, visible: Boolean) = CacheStore.putBoolean(KEY_SETTING_GUIDE, visible)

    @JvmStatic fun isValidityTipShown(context: Context?, packageId: Any?): Boolean =
        CacheStore.getBoolean(KEY_VALIDITY_TIP + packageId, false)

    /** The course (by its on-show id) whose attendance this user already recorded, "" when none. */
    @JvmStatic fun getAttendRecord(context: Context?, courseOnShowId: String?): String =
        CacheStore.getString(KEY_ATTEND_RECORD + getUserId(context) + "_" + courseOnShowId, "")

    @JvmStatic fun saveAttendRecord(context: Context?, courseOnShowId: String) =
        CacheStore.putString(KEY_ATTEND_RECORD + getUserId(context) + "_" + courseOnShowId, courseOnShowId)

    /** Keeps the id of the app update's finished download. */
    @JvmStatic fun onDownloadComplete(context: Context?, downloadId: Long) = CacheStore.putLong(KEY_APK_DOWNLOAD, downloadId)

    /** Forgets the app update's download (it was removed). */
    @JvmStatic fun clearDownloadInfo(context: Context?) = CacheStore.remove(KEY_APK_DOWNLOAD)

    /** Whether signed-up lectures go into the system calendar: 0 not asked yet, 1 yes, 2 no. */
    @JvmStatic fun getCalendarAuthStatus(context: Context?): Int = CacheStore.getInt(KEY_CALENDAR_AUTH, 0)
    @JvmStatic fun setCalendarAuthStatus(context: Context?, status: Int) = CacheStore.putInt(KEY_CALENDAR_AUTH, status)
}
