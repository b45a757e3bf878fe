/*
 * Gives key-based access to a separate MMKV cache opened in multi-process mode, where each get or
 * put builds a short-lived typed wrapper over the shared store for that one call. Objects go in
 * either as Parcelables or as JSON strings, and getObject picks the same route from the class it
 * is given, so a value must be read back with the class it was written as.
 */
package app.userinfo

import android.os.Parcelable
import app.storage.base.BooleanPref
import app.storage.base.LongPref
import com.tencent.mmkv.MMKV
import app.storage.MmkvIntValue
import app.storage.MmkvStringValue
import app.common.JsonUtils

object CacheStore {
    @JvmStatic
    private val Store = MMKV.mmkvWithID("CacheInfo", MMKV.MULTI_PROCESS_MODE, "CacheInfo")!!

    fun remove(key: String) {
        Store.removeValueForKey(key)
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return MmkvIntValue(key, Store).getOrDefault(defaultValue)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return LongPref(key, Store).decodeLong2(defaultValue)
    }

    fun <T> getObject(key: String, classItem: Class<T>): T? {
        return if (Parcelable::class.java.isAssignableFrom(classItem)) {
            Store.decodeParcelable(key, classItem as Class<Parcelable>) as T?
        } else {
            // A blank or missing string yields null rather than a parse attempt.
            Store.decodeString(key, null)
                .takeIf { !it.isNullOrBlank() }?.let { JsonUtils.fromJson(it, classItem) }
        }
    }

    fun getString(key: String, dafault: String): String {
        return MmkvStringValue(key, Store).getOrDefault(dafault)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return BooleanPref(key, Store).decodeBool2(defaultValue)
    }

    fun putInt(key: String, value: Int) {
        MmkvIntValue(key, Store).set(value)
    }

    fun putLong(key: String, value: Long) {
        LongPref(key, Store).putLong(value)
    }

    fun putString(key: String, value: String) {
        MmkvStringValue(key, Store).set(value)
    }

    fun putBoolean(key: String, value: Boolean) {
        BooleanPref(key, Store).putBool(value)
    }

    fun putObject(key: String, item: Any): Boolean {
        // encode returns a Boolean, so the JSON path is taken only when the item is not a
        // Parcelable.
        return (item as? Parcelable)?.let { Store.encode(key, it) } ?: Store.encode(key, JsonUtils.toJson(item))
    }

    // The same store under the forms some callers use.
    val instance: CacheStore get() = this

    fun put(key: String, item: Any) = putObject(key, item)

    fun saveTabPosition(key: String, position: Int) = putInt(key, position)
}
