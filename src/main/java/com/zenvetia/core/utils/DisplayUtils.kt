package com.zenvetia.core.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.util.Base64
import android.view.View
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.utils.DensityUtils
import java.io.File
import java.io.FileOutputStream
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Sizes, text clean-up and small device checks for the course screens. Sizes and images go
 * through DensityUtils.
 */
object DisplayUtils {

    private const val CLICK_INTERVAL_MS = 1000L

    private var lastClickTime = 0L

    @JvmStatic fun dpToPx(context: Context?, dp: Float): Float = DensityUtils.dpToPx(context, dp)
    @JvmStatic fun dipToPx(context: Context?, dp: Float): Float = dpToPx(context, dp)
    @JvmStatic fun dip2px(context: Context?, dp: Float): Float = dpToPx(context, dp)
    @JvmStatic fun dp2px(context: Context?, dp: Float): Float = dpToPx(context, dp)
    @JvmStatic fun dp(context: Context?, dp: Float): Float = dpToPx(context, dp)

    @JvmStatic fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
    @JvmStatic fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /**
     * False for a second click within a second of the last allowed one, so a double tap opens a
     * screen once.
     */
    @JvmStatic
    fun canClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < CLICK_INTERVAL_MS) return false
        lastClickTime = now
        return true
    }

    @JvmStatic fun isClickAllowed(): Boolean = canClick()

    /** Adds "key=value" after '?' or, when the url already has a query, after '&'. */
    @JvmStatic
    fun appendUrlParam(url: String?, param: String): String {
        val base = url ?: ""
        return base + (if (base.contains('?')) "&" else "?") + param
    }

    /** True when the text holds a character outside the Basic Multilingual Plane or a symbol-other one. */
    @JvmStatic
    fun containsEmoji(text: String?): Boolean = text != null && text.codePoints().anyMatch {
        Character.isSupplementaryCodePoint(it) || Character.getType(it) == Character.OTHER_SYMBOL.toInt()
    }

    /** The file's bytes as Base64 without line breaks, "" when it cannot be read. */
    @JvmStatic
    fun encodeImageFile(path: String?): String = try {
        Base64.encodeToString(File(path ?: "").readBytes(), Base64.NO_WRAP)
    } catch (e: Exception) {
        ""
    }

    @JvmStatic
    fun formatDate(time: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(time))

    /** 90.0 gives "90", 92.5 gives "92.5"; null gives "0". */
    @JvmStatic
    fun formatNumber(value: Number?): String =
        if (value == null) "0" else BigDecimal(value.toString()).stripTrailingZeros().toPlainString()

    @JvmStatic
    fun formatScore(value: Number?): String = formatNumber(value)

    @JvmStatic
    fun getAppVersion(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }

    /** Where downloaded coursewares are kept, with a trailing separator. */
    @JvmStatic
    fun getCoursewareDir(): String {
        val dir = File(AppContextHolder.get().filesDir, "courseware")
        dir.mkdirs()
        return dir.absolutePath + "/"
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity, view: View) = DensityUtils.hideSoftInput(activity, view)

    @JvmStatic
    fun isValidNickname(nickname: String): Boolean = DensityUtils.isValidNickname(nickname)

    @JvmStatic
    fun isWifi(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    /** Takes the open tag off the start and the close tag off the end, when both are there. */
    @JvmStatic
    fun removeEnclosingTags(content: String?, open: String, close: String): String {
        val text = content ?: return ""
        return if (text.startsWith(open) && text.endsWith(close) && text.length >= open.length + close.length) {
            text.substring(open.length, text.length - close.length)
        } else {
            text
        }
    }

    /** Takes every open and close tag out of the text. */
    @JvmStatic
    fun removeTags(content: String?, open: String, close: String): String =
        (content ?: "").replace(open, "").replace(close, "")

    @JvmStatic
    fun replaceTag(content: String?, open: String, close: String): String = removeTags(content, open, close)

    /** Writes the bitmap as a PNG into the cache directory and answers its path. */
    @JvmStatic
    fun saveBitmapToFile(context: Context, bitmap: Bitmap): String {
        val file = File(context.cacheDir, "share_" + System.currentTimeMillis() + ".png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    @JvmStatic
    fun saveBitmapToAlbum(context: Context, bitmap: Bitmap?): Boolean = bitmap != null && DensityUtils.saveBitmap(context, bitmap)

    @JvmStatic
    fun saveBitmapToGallery(context: Context, bitmap: Bitmap): Boolean = DensityUtils.saveBitmap(context, bitmap)
}
