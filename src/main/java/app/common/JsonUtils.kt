package app.common

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import java.lang.reflect.Type

/**
 * JSON through Gson. Reading null, blank or malformed text gives null rather than an exception.
 */
object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    @JvmStatic
    fun toJsonString(value: Any?): String = toJson(value)

    @JvmStatic
    fun objToJson(value: Any?): String = toJson(value)

    @JvmStatic
    fun toJsonData(value: Any?): JsonElement = gson.toJsonTree(value)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T? {
        if (json.isNullOrBlank()) return null
        return try {
            gson.fromJson<T>(json, type)
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? = fromJson<T>(json, clazz as Type)

    @JvmStatic
    fun <T> fromJson(json: String?, token: TypeToken<T>): T? = fromJson<T>(json, token.type)

    @JvmStatic
    fun <T> fromJson(json: JSONObject?, clazz: Class<T>): T? = fromJson(json?.toString(), clazz)

    @JvmStatic
    fun <T> parseObject(json: String?, clazz: Class<T>): T? = fromJson(json, clazz)

    @JvmStatic
    fun <T> parse(json: String?, clazz: Class<T>): T? = fromJson(json, clazz)

    @JvmStatic
    fun <T> parseList(json: String?, token: TypeToken<List<T>>): List<T>? = fromJson(json, token)

    @JvmStatic
    fun <T> jsonToList(json: String?, token: TypeToken<List<T>>): List<T>? = fromJson(json, token)

    /** The fields of an object as a map of names to values; null gives an empty map. */
    @JvmStatic
    fun toMap(value: Any?): Map<String, Any> =
        fromJson<Map<String, Any>>(toJson(value), object : TypeToken<Map<String, Any>>() {}) ?: emptyMap()
}
