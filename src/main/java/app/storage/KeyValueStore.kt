package app.storage

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

/**
 * Values kept across launches by key, written as JSON into their own MMKV file: the find page
 * keeps the sku tabs it fetched here ("HomePage.all_sku"), and the learn page reads them back.
 */
class KeyValueStore private constructor() {
    private val store by lazy { MMKV.mmkvWithID("KeyValueStore", MMKV.MULTI_PROCESS_MODE, null) }

    @PublishedApi
    internal val gson = Gson()

    /** Stores value under key; null removes the key. */
    fun put(key: String, value: Any?) {
        if (value == null) store.removeValueForKey(key) else store.encode(key, gson.toJson(value))
    }

    @PublishedApi
    internal fun json(key: String): String? = store.decodeString(key, null)

    /** The value stored under key read as a T, or null when there is none. */
    inline fun <reified T> read(key: String): T? =
        json(key)?.let { gson.fromJson<T>(it, object : TypeToken<T>() {}.type) }

    companion object {
        private val instance = KeyValueStore()

        @JvmStatic
        fun getInstance(): KeyValueStore = instance
    }
}
