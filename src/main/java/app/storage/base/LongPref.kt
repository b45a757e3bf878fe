package app.storage.base

import com.tencent.mmkv.MMKV

/**
 * Long preference backed by MMKV.
 */
open class LongPref(
    private val key : String,
    mmkv: MMKV
) : PrefBase<Long>(key, mmkv) {

    open fun put(value : Long) = putLong(value)
    /**
     * Reads 0 when the key has never been written.
     */
    override fun get() = decodeLong2(DEFAULT_VALUE)

    override fun getOrDefault(default: Long) = decodeLong2(default)

    /** The stored value, or the given fallback when nothing was written. */
    fun get(default: Long) = decodeLong2(default)

    override fun set(t: Long) = putLong(t)

    /**
     * Callers can pass a fallback other than 0.
     */
    open fun decodeLong2(defValue : Long) : Long {
        return mmkv.decodeLong(key, defValue)
    }

    fun putLong(value : Long) {
        mmkv.encode(key, value)
    }

    companion object {
        private const val DEFAULT_VALUE = 0L
    }
}
