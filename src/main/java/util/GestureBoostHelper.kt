package util

/**
 * Whether the device's ROM has GestureBoostManager (a vendor class whose singleton keeps the first
 * context it is given); the web page then hands it the application context when it closes.
 */
object GestureBoostHelper {
    @JvmStatic
    fun isSupported(): Boolean = try {
        Class.forName("android.gestureboost.GestureBoostManager")
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}
