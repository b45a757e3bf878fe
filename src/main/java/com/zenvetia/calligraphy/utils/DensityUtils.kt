package com.zenvetia.calligraphy.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.MediaStore
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.zenvetia.calligraphy.base.AppContextHolder
import java.util.Locale

/**
 * Sizes, device facts, input checks, image URLs and files that many screens share.
 */
object DensityUtils {

    private const val CHANNEL_META = "UMENG_CHANNEL"
    private const val DEFAULT_CHANNEL = "default"

    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Float {
        val metrics = (context ?: AppContextHolder.get()).resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
    }

    @JvmStatic
    fun dpToPx(dp: Int): Float = dpToPx(null, dp.toFloat())

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Float = dpToPx(context, dp)

    @JvmStatic
    fun dip2px(context: Context, dp: Float): Float = dpToPx(context, dp)

    @JvmStatic
    fun dp(dp: Int): Float = dpToPx(dp)

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenWidthPx(context: Context): Int = getScreenWidth(context)

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** 11 digits starting with 1, as mainland mobile numbers are. */
    @JvmStatic
    fun isPhoneNumber(phone: String?): Boolean = phone != null && Regex("^1\\d{10}$").matches(phone)

    @JvmStatic
    fun isValidPhone(phone: String?): Boolean = isPhoneNumber(phone)

    @JvmStatic
    fun isPhoneValid(phone: String?): Boolean = isPhoneNumber(phone)

    @JvmStatic
    fun isMobileNumber(phone: String?): Boolean = isPhoneNumber(phone)

    /** Chinese characters, letters, digits and underscores only. */
    @JvmStatic
    fun isValidNickname(nickname: String): Boolean = Regex("^[\\u4e00-\\u9fa5A-Za-z0-9_]+$").matches(nickname)

    /** True when the text holds anything but Chinese, letters, digits, white space and common punctuation. */
    @JvmStatic
    fun hasIllegalChars(text: String): Boolean =
        !Regex("^[\\u4e00-\\u9fa5A-Za-z0-9\\s,.!?;:，。！？；：、()（）\"“”'-]*$").matches(text)

    @JvmStatic
    fun getChannel(context: Context): String = try {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        info.metaData?.get(CHANNEL_META)?.toString() ?: DEFAULT_CHANNEL
    } catch (e: Exception) {
        DEFAULT_CHANNEL
    }

    @JvmStatic
    fun getMarketChannel(context: Context): String = getChannel(context)

    @JvmStatic
    fun isDebuggable(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    @JvmStatic
    fun isInMainProcess(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val name = am.runningAppProcesses?.find { it.pid == Process.myPid() }?.processName
        return name == context.packageName
    }

    /** The source the statistics report the app as. */
    @JvmStatic
    fun getAppSource(context: Context?): String = com.zenvetia.calligraphy.base.AppConfig.getAppSource()

    @JvmStatic
    fun getAppVersion(): String {
        val app = AppContextHolder.get()
        return try {
            app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic fun getOsType(): String = "android"
    @JvmStatic fun getOsVersion(): String = Build.VERSION.RELEASE ?: ""
    @JvmStatic fun getLanguage(): String = Locale.getDefault().language
    @JvmStatic fun getVendor(): String = Build.MANUFACTURER ?: ""
    @JvmStatic fun getModel(): String = Build.MODEL ?: ""

    /**
     * The first address of a comma-separated list, with a scheme-less "//host" given https.
     */
    @JvmStatic
    fun resolveUrl(url: String?): String {
        val first = url?.split(",")?.firstOrNull { it.isNotBlank() }?.trim() ?: return ""
        return if (first.startsWith("//")) "https:$first" else first
    }

    @JvmStatic
    fun toPicUrl(url: String?): String = resolveUrl(url)

    @JvmStatic
    fun parseImageUrl(url: String?): Uri = Uri.parse(resolveUrl(url))

    @JvmStatic
    fun formatImageUrl(url: String?): Uri = parseImageUrl(url)

    /** A price with at most two decimals, none when whole. */
    @JvmStatic
    fun formatPrice(price: Any?): String = pricing.PriceFormatter.formatPrice(price)

    /** Keeps letters, digits, '.', '-' and '_'; every other character becomes '_'. */
    @JvmStatic
    fun sanitizeFileName(name: String?): String = name?.replace(Regex("[^A-Za-z0-9._-]"), "_") ?: ""

    /** The app's own files directory, with a trailing separator. */
    @JvmStatic
    fun getRootDir(): String = AppContextHolder.get().filesDir.absolutePath + "/"

    /** Writes the bitmap into the gallery; true when it was stored. */
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap): Boolean {
        val title = "IMG_" + System.currentTimeMillis()
        @Suppress("DEPRECATION")
        return MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, title, null) != null
    }

    /** The rotation in degrees that the file's EXIF data asks for, 0 when it has none. */
    @JvmStatic
    fun getExifOrientation(path: String): Int = try {
        when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    } catch (e: Exception) {
        0
    }

    @JvmStatic
    fun rotateBitmap(degrees: Int, bitmap: Bitmap): Bitmap {
        if (degrees == 0) return bitmap
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    @JvmStatic
    fun hideSoftInput(activity: Activity, view: View) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Takes the focus to the view and closes the keyboard, before a picker opens over it. */
    @JvmStatic
    fun moveToView(activity: Activity, view: View) {
        activity.currentFocus?.clearFocus()
        view.requestFocus()
        hideSoftInput(activity, view)
    }
}

/** The community screens' name for DensityUtils. */
typealias DensityHelper = DensityUtils
