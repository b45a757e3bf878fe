/*
 * Stores one Boolean under a fixed key in MMKV: reads fall back to defValue, or to the caller's
 * default in getOrDefault, and writes encode straight to the store.
 */
package app.storage.base

import com.tencent.mmkv.MMKV

/**
 * Boolean preference backed by MMKV.
 */
open class BooleanPref(
    private val key : String,
    mmkv: MMKV,
    private val defValue : Boolean = false
) : PrefBase<Boolean>(key, mmkv) {
    override fun get() = decodeBool2(defValue)
    /**
     * The cast throws when value is null or not a Boolean, so callers must pass a real Boolean.
     */
    open fun put(value : Any?) = putBool(value as Boolean)

    // The login flag is read under these names too.
    fun isLoggedIn(): Boolean = get()
    /**
     * The JvmName annotations give these property getters distinct JVM names so they do not clash
     * with the isLoggedIn and isLogin functions.
     */
    @get:JvmName("loggedIn") val isLoggedIn: Boolean get() = get()
    fun isLogin(): Boolean = get()
    fun isAvailable(): Boolean = get()
    @get:JvmName("login") val isLogin: Boolean get() = get()

    override fun getOrDefault(default: Boolean) = decodeBool2(default)

    override fun set(t: Boolean) = putBool(t)

    open fun decodeBool2(defValue : Boolean) : Boolean {
        return mmkv.decodeBool(key, defValue)
    }

    open fun putBool(value : Boolean) {
        mmkv.encode(key, value)
    }
}
