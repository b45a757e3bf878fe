/*
 * Moshi adapter converting OfoForecastBean to and from a JSON object with the keys kaTitle,
 * serverInfo and kaServerList. Reading matches each key to its index in options, keeps the last
 * value of a repeated key, and skips unknown keys together with their values. Writing emits all
 * three keys in that fixed order. kaTitle and kaServerList are required, while serverInfo may be
 * null or absent.
 */
package com.zenvetia.dailystudy.ofo.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class OfoForecastBeanJsonAdapter(moshi: Moshi) : JsonAdapter<OfoForecastBean>() {

    /**
     * The order of these names fixes the indexes 0 to 2 that fromJson switches on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("kaTitle", "serverInfo", "kaServerList")

    private val kaTitleAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "kaTitle")
    private val serverInfoAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "serverInfo")
    private val kaServerListAdapter: JsonAdapter<List<OfoForecastTeacherBean>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, OfoForecastTeacherBean::class.java),
        emptySet<Annotation>(), "kaServerList")

    override fun fromJson(reader: JsonReader): OfoForecastBean {
        var kaTitle: String? = null
        var serverInfo: String? = null
        var kaServerList: List<OfoForecastTeacherBean>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails at once; an absent field fails
                // only after the whole object is read, when the bean is built.
                0 -> kaTitle = this.kaTitleAdapter.fromJson(reader)
                    ?: throw unexpectedNull("kaTitle", "kaTitle", reader)
                1 -> serverInfo = this.serverInfoAdapter.fromJson(reader)
                2 -> kaServerList = this.kaServerListAdapter.fromJson(reader)
                    ?: throw unexpectedNull("kaServerList", "kaServerList", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName and skipValue together discard the unknown key and its value,
                    // whatever its nesting.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return OfoForecastBean(
            kaTitle = kaTitle ?: throw missingProperty("kaTitle", "kaTitle", reader),
            serverInfo = serverInfo,
            kaServerList = kaServerList ?: throw missingProperty("kaServerList", "kaServerList", reader)
        )
    }

    /**
     * Null input throws, so nullable values need this adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: OfoForecastBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("kaTitle")
        this.kaTitleAdapter.toJson(writer, value_.kaTitle)
        writer.name("serverInfo")
        this.serverInfoAdapter.toJson(writer, value_.serverInfo)
        writer.name("kaServerList")
        this.kaServerListAdapter.toJson(writer, value_.kaServerList)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("OfoForecastBean").append(')')
        }
    }
}
