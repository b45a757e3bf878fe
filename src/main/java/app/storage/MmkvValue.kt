/*
 * Keeps one value in MMKV as a JSON string under a fixed key and parses it back with the Type
 * given at construction. get and getOrNull read and parse, put serializes and stores, and remove
 * deletes the key.
 */
package app.storage

import com.tencent.mmkv.MMKV
import app.common.JsonUtils
import java.lang.reflect.Type

/**
 * Mmkv对象类型的基类，
 * 提供具体类型的get、put、remove方法
 */
open class MmkvValue<T>(
    private val key: String,
    private val mmkv: MMKV,
    private val typeToken: Type
) {
    /**
     * 可空类型的默认值：null，直接返回可空类型
     */
    fun get(): T? {
        val str = mmkv.decodeString(key,null)
        // A missing key or a stored empty string reads back as null without calling the parser.
        return if (str.isNullOrEmpty()) null else JsonUtils.fromJson(str,typeToken)
    }

    fun getOrNull(): T? = get()

    /**
     * 删除键值
     */
    fun remove() {
        mmkv.removeValueForKey(key)
    }

    /**
     * 写入数据
     */
    fun <V> put(value: V) {
        mmkv.encode(key, JsonUtils.toJson(value))
    }
}
