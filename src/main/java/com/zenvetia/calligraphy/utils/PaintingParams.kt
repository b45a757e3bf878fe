/*
 * Keeps a JSON object of extra request parameters, saved in CacheStore under "PaintingParamsCache"
 * and loaded when the object is first used. appendParamsToUri, fillMissingParams and
 * addParamsToForm each add every stored key that the request does not already carry, so a value
 * set by the caller wins over the stored one. saveParams replaces the object in memory and in the
 * cache together. The getters read single fields from it.
 */
package com.zenvetia.calligraphy.utils

import android.net.Uri
import android.text.TextUtils
import app.userinfo.CacheStore
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import okhttp3.FormBody

object PaintingParams {
    private var paramsJson: JsonObject? = null

    init {
        val cache = CacheStore.getString("PaintingParamsCache", "")
        try {
            // An empty or non-object cache value makes asJsonObject throw; the error is printed
            // and paramsJson stays null, so the adding methods do nothing.
            paramsJson = JsonParser.parseString(cache).asJsonObject
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun appendParamsToUri(builder: Uri.Builder?, keys: Set<String?>) {
        if (paramsJson == null) {
            return
        }
        for (key in paramsJson!!.keySet()) {
            if (!keys.contains(key)) {
                builder?.appendQueryParameter(key, convString2(paramsJson!![key]))
            }
        }
    }

    fun fillMissingParams(json: JsonObject) {
        paramsJson?.let { params ->
            params.keySet().forEach { key ->
                if (!json.has(key)) {
                    json.add(key, params[key])
                }
            }
        }
    }

    fun addParamsToForm(builder: FormBody.Builder) {
        // Building only serves to read the field names already added; the builder keeps its fields
        // and gets the missing ones appended below.
        val formBody = builder.build()
        val keys: MutableList<String> = ArrayList()
        for (i in 0 until formBody.size) {
            keys.add(formBody.name(i))
        }
        paramsJson?.let { params ->
            params.keySet().forEach { key ->
                if (!keys.contains(key)) {
                    // A JSON null becomes the text "null", a primitive its plain value, and an
                    // object or array its JSON text, e.g. {"a":1}.
                    val string = convString2(params[key])
                    builder.add(key, string)
                }
            }
        }
    }

    // JsonElement(一般为基本类型)转String
    fun convString2(item: JsonElement): String {
        return when (item) {
            is JsonNull -> {
                "null"
            }

            is JsonPrimitive -> {
                item.asString
            }

            else -> {
                item.toString()
            }
        }
    }

    val defaultBrand: String
        get() {
            val result = paramsJson?.get("defaultBrand")?.asString
            // A missing or empty defaultBrand gives "1".
            return if (TextUtils.isEmpty(result)) "1" else result ?: ""
        }

    fun getSkuList(): List<String> {
        val result = paramsJson?.get("skuList")?.asString
        // "a,b" gives ["a", "b"]; a missing or empty skuList gives an empty list.
        return if (result.isNullOrEmpty()) ArrayList() else result.split(",")
    }

    val skuType: String
        get() {
            return paramsJson?.get("skuType")?.asString ?: ""
        }

    fun saveParams(json: JsonObject) {
        paramsJson = json
        val paramsStr = json.toString()
        CacheStore.putString("PaintingParamsCache", paramsStr)
    }
}
