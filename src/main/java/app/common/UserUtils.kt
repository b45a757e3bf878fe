/*
 * None of the methods read their context parameter. Most methods get or set one value in a store,
 * and many names just call another member. The per-course and per-class entries use CacheStore
 * keys made from a fixed prefix plus ids. The savers store a null argument as empty text.
 */
package app.common

import android.content.Context
import android.util.Log
import app.userinfo.AppPreferences
import app.userinfo.CacheStore
import app.userinfo.UserManager

/**
 * The signed-in user as the older screens ask for it, by context. Everything is read from and
 * written to UserManager, AppPreferences and CacheStore.
 */
object UserUtils {
    @JvmStatic fun isLogin(context: Context?): Boolean = AppPreferences.loginStatus.get()
    @JvmStatic fun isLoggedIn(context: Context?): Boolean = isLogin(context)

    /**
     * The numeric id becomes text, so an id of 1024 is returned as "1024".
     */
    @JvmStatic fun getUserId(context: Context?): String = UserManager.userId.get().toString()
    @JvmStatic fun getUser(context: Context?): String = getUserId(context)
    @JvmStatic fun getUserIntId(context: Context?): Int = UserManager.userId.get()
    @JvmStatic fun getIntUserId(context: Context?): Int = getUserIntId(context)
    /**
     * The external id is a number in UserManager and is returned as its text.
     */
    @JvmStatic fun getUserNumber(context: Context?): String = UserManager.extUserId.get().toString()
    @JvmStatic fun getUserCode(context: Context?): String = getUserNumber(context)
    @JvmStatic fun getUserAuth(context: Context?): String = AppPreferences.userAuth.get()

    @JvmStatic fun getUserName(context: Context?): String = UserManager.nickName.get()
    @JvmStatic fun getNickName(context: Context?): String = getUserName(context)
    @JvmStatic fun getNickname(context: Context?): String = getUserName(context)
    /**
     * A null name is stored as "", so getUserName then returns empty text rather than null.
     */
    @JvmStatic fun saveUserName(context: Context?, name: String?) = UserManager.nickName.set(name ?: "")
    @JvmStatic fun getPhoneNum(context: Context?): String = UserManager.phone.get()

    /** The avatar of a user: only the signed-in user's own is known here. */
    @JvmStatic
    fun getAvatarUrl(userId: String?): String =
        if (userId == UserManager.userId.get().toString()) UserManager.headImgUrl.get() else ""

    /**
     * The ids are compared as text, so "007" does not match the signed-in id 7, and a null id
     * gives "".
     */
    @JvmStatic fun getAccountAvatarByUserId(userId: String?): String = getAvatarUrl(userId)

    @JvmStatic fun getProvince(context: Context?): String = UserManager.getProvince().get()
    /**
     * A null province is stored as "", and the same holds for saveCity.
     */
    @JvmStatic fun saveProvince(context: Context?, province: String?) = UserManager.getProvince().set(province ?: "")
    @JvmStatic fun getCity(context: Context?): String = UserManager.getCity().get()
    @JvmStatic fun saveCity(context: Context?, city: String?) = UserManager.getCity().set(city ?: "")
    @JvmStatic fun saveLongitudeLatitude(context: Context?, value: String) = AppPreferences.latitudeLongitude.set(value)
    @JvmStatic fun isWechatBound(context: Context?): Boolean = UserManager.getIsBindWx().get()

    @JvmStatic fun getRegId(context: Context?): String = AppPreferences.pushRegId.get()
    /**
     * A null id is stored as "", which getRegId then returns.
     */
    @JvmStatic fun saveRegistrationId(context: Context?, regId: String?) = AppPreferences.pushRegId.set(regId ?: "")
    @JvmStatic fun setDeviceUuid(context: Context?, uuid: Long) = AppPreferences.deviceUuid.put(uuid)
    @JvmStatic fun isEncryptEnabled(context: Context?): Boolean = AppPreferences.encryptStatus.get()
    @JvmStatic fun setEncryptEnabled(context: Context?, enabled: Boolean) = AppPreferences.encryptStatus.putBool(enabled)

    /** Whether the one-click login was found usable on this device. */
    @JvmStatic fun isOneClickLoginAvailable(context: Context?): Boolean = AppPreferences.canLoginFast.get()
    @JvmStatic fun shouldOneClickLogin(context: Context?): Boolean = isOneClickLoginAvailable(context)
    /**
     * This stores the pre-login check's result, which isOneClickLoginAvailable and
     * shouldOneClickLogin read back.
     */
    @JvmStatic fun setPreLoginResult(context: Context?, available: Boolean) = AppPreferences.canLoginFast.putBool(available)

    /**
     * The path goes under "patch_path", so getStringValue(context, "patch_path") reads it back.
     */
    @JvmStatic fun setPatchPath(context: Context?, path: String) = CacheStore.putString("patch_path", path)
    /**
     * A key that was never written gives "".
     */
    @JvmStatic fun getStringValue(context: Context?, key: String): String = CacheStore.getString(key, "")
    @JvmStatic fun putStringValue(context: Context?, key: String, value: String) = CacheStore.putString(key, value)

    /** Adds a span of watching to what the user has watched of a course. */
    @JvmStatic
    fun saveWatchDuration(context: Context?, courseId: Any?, duration: Long) {
        // The key joins the current user id and the course id's text, so user 12 and course 5 give
        // "watch_duration_12_5". Each user keeps a separate total, and a null course id becomes
        // "null".
        val key = "watch_duration_${UserManager.userId.get()}_$courseId"
        // The new span is added to the stored total. Saving 30 and then 45 leaves 75.
        CacheStore.putLong(key, CacheStore.getLong(key, 0) + duration)
    }

    /**
     * This reads the key saveWatchDuration writes and gives 0 before the first save.
     */
    @JvmStatic
    fun getWatchDuration(context: Context?, courseId: Any?): Long =
        CacheStore.getLong("watch_duration_${UserManager.userId.get()}_$courseId", 0)

    /** A class counts as joined until the prompt to add its teacher was shown once. */
    @JvmStatic
    fun hasJoinedClass(context: Context?, classId: Any?): Boolean =
        !CacheStore.getBoolean("wechat_prompt_shown_$classId", false)

    /**
     * Once this is called, hasJoinedClass returns false for that class id. The key holds the class
     * id only, not the user.
     */
    @JvmStatic
    fun markWechatPromptShown(context: Context?, classId: Any?) =
        CacheStore.putBoolean("wechat_prompt_shown_$classId", true)

    @JvmStatic
    fun recordEvent(context: Context?, event: String) {
        // Only writes a log line with the current user id; nothing is stored.
        Log.i("UserUtils", "event $event user ${UserManager.userId.get()}")
    }
}
