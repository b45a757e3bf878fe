package app.network2

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.zenvetia.core.net.NetConfig
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The app's API on NetConfig's domain: the services of the parts are made here. Answers are read
 * by Moshi through the JSON adapters the beans carry (the envelope beans among them), and a class
 * without one by Gson (org.json's JSONObject from its text); request bodies (JsonObject, beans) are
 * written by Gson, org.json's JSONObject as its text. The Retrofit follows NetConfig: a changed
 * domain gets a new one.
 */
object ZenvetiaService {
    private val client = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .retryOnConnectionFailure(false)
        .build()

    private val gson: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()

    /** Hands a class that has no generated Moshi adapter to Gson. */
    private val gsonFallback = JsonAdapter.Factory { type, annotations, _ ->
        val raw = Types.getRawType(type)
        val platform = raw.isPrimitive || raw.name.startsWith("java.") || raw.name.startsWith("kotlin.") ||
            raw.name.startsWith("android.")
        if (annotations.isNotEmpty() || platform || raw.isAnnotationPresent(JsonClass::class.java)) {
            null
        } else {
            object : JsonAdapter<Any>() {
                // org.json's JSONObject is read from and written as its text; Gson would look for
                // its inner map's field.
                override fun fromJson(reader: JsonReader): Any? = reader.readJsonValue()?.let {
                    if (raw == JSONObject::class.java) JSONObject(gson.toJson(it)) else gson.fromJson<Any>(gson.toJsonTree(it), type)
                }

                override fun toJson(writer: JsonWriter, value: Any?) {
                    val text = if (value is JSONObject) value.toString() else gson.toJson(value, type)
                    writer.jsonValue(gson.fromJson(text, Any::class.java))
                }
            }
        }
    }

    private val JSON = "application/json; charset=UTF-8".toMediaType()

    private val converters = object : Converter.Factory() {
        private val moshi = MoshiConverterFactory.create(Moshi.Builder().add(gsonFallback).build())
        private val gsonBodies = GsonConverterFactory.create(gson)

        override fun responseBodyConverter(
            type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
        ): Converter<ResponseBody, *>? = moshi.responseBodyConverter(type, annotations, retrofit)

        override fun requestBodyConverter(
            type: Type, parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>, retrofit: Retrofit
        ): Converter<*, RequestBody>? =
            // org.json's JSONObject is written as its own text; Gson would write its inner map.
            if (type == JSONObject::class.java) Converter<JSONObject, RequestBody> { it.toString().toRequestBody(JSON) }
            else gsonBodies.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }

    private var current: Retrofit? = null

    @JvmStatic
    val retrofit: Retrofit
        @Synchronized get() {
            val baseUrl = NetConfig.getApiDomain()
            current?.takeIf { it.baseUrl().toString() == baseUrl }?.let { return it }
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(converters)
                .build()
                .also { current = it }
        }

    @JvmStatic
    val instance: ZenvetiaService
        get() = this

    @JvmStatic
    fun <S> create(service: Class<S>): S = retrofit.create(service)
}
