package app.storage.base

import com.tencent.mmkv.MMKV

/**
 * Abstract base for typed MMKV-backed preference properties.
 */
abstract class PrefBase<T : Any?>(
    private val key : String,
    val mmkv: MMKV
) {

    abstract fun get(): T

    abstract fun getOrDefault(default: T): T

    abstract fun set(t: T)

    /** The stored value, read and written through get and set. */
    var value: T
        get() = get()
        set(t) = set(t)

    @JvmName("readValue") fun getValue(): T = get()

    @JvmName("readValueOr") fun getValue(default: T): T = getOrDefault(default)

    @JvmName("writeValue") fun setValue(t: T) = set(t)

    fun value(): T = get()

    /**
     * Deletes only this key; other entries in the same MMKV instance stay.
     */
    fun remove() {
        mmkv.removeValueForKey(key)
    }

}
