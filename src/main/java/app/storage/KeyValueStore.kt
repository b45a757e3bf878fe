package app.storage

import app.userinfo.CacheStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Values the screens share by key (for example the home page's SKU list under "HomePage.all_sku"),
 * kept as JSON in the app's cache store so that they outlive the process.
 */
class KeyValueStore private constructor() {

    fun put(key: String, value: Any?) {
        CacheStore.putString(PREFIX + key, if (value == null) "" else Gson().toJson(value))
    }

    inline fun <reified T> read(key: String): T? {
        val json = readJson(key)
        if (json.isEmpty()) return null
        return runCatching { Gson().fromJson<T>(json, object : TypeToken<T>() {}.type) }.getOrNull()
    }

    fun readJson(key: String): String = CacheStore.getString(PREFIX + key, "")

    companion object {
        private const val PREFIX = "kv."
        private val instance = KeyValueStore()

        @JvmStatic
        fun get() = instance

        @JvmStatic
        fun getInstance() = instance
    }
}
