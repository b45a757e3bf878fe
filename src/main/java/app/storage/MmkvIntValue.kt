/*
 * Stores one Int under a fixed key in the MMKV instance handed to the base class, and reads back 0
 * when nothing is stored.
 */
package app.storage

import app.storage.base.PrefBase
import com.tencent.mmkv.MMKV

open class MmkvIntValue(
    private val key: String,
    mmkv: MMKV
) : PrefBase<Int>(key, mmkv) {

    /**
     * 读取值，不存在时返回0
     */
    override fun get(): Int {
        return getOrDefault(0)
    }

    /**
     * 读取值，不存在时返回给定的默认值
     */
    override fun getOrDefault(default: Int): Int {
        // decodeInt returns the default only for a missing key, so getOrDefault(7) gives 7 when
        // unset but 0 when 0 was stored.
        return mmkv.decodeInt(key, default)
    }

    override fun set(value: Int) {
        mmkv.encode(key, value)
    }
}
