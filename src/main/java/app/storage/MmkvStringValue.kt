/*
 * Stores one String under a fixed key in MMKV, with a constructor default that get() uses and that
 * also serves as the last fallback.
 */
package app.storage

import app.storage.base.PrefBase
import com.tencent.mmkv.MMKV

open class MmkvStringValue(
    private val key: String,
    mmkv: MMKV,
    private val defaultValue: String = ""
) : PrefBase<String>(key, mmkv) {

    override fun get(): String {
        return getOrDefault(defaultValue)
    }

    /**
     * 读取值，不存在时返回给定的默认值，结果为null时返回构造时的默认值
     */
    override fun getOrDefault(default: String): String {
        // decodeString returns the passed default for a missing key but its result is nullable. On
        // null the elvis returns the constructor default, so with defaultValue "guest" the result
        // is "guest" even for getOrDefault("x").
        return mmkv.decodeString(key, default) ?: defaultValue
    }

    override fun set(t: String) {
        mmkv.encode(key, t)
    }
}
