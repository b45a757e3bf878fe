/*
 * Reads and writes OfoForecastTeacherBean as a JSON object through Moshi. fromJson matches each
 * key against a fixed name table, fills local variables by table index and builds the bean once
 * the object closes. Only id and counselor are required: a JSON null for either throws right away,
 * and a missing one throws after the loop. The other five strings stay null when absent. toJson
 * writes all seven keys in the same fixed order, using the same three shared adapters that are
 * built once in the constructor.
 */
package com.zenvetia.dailystudy.ofo.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OfoForecastTeacherBeanJsonAdapter(moshi: Moshi) : JsonAdapter<OfoForecastTeacherBean>() {
    /**
     * selectName returns a position in this list, and the when branches in fromJson depend on it:
     * 0 is id, 1 is counselor and 6 is cateTitle. Reordering these names changes which variable
     * each key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "counselor",
            "counselorIntro", "counselorUrl", "jobTime", "tags",
            "cateTitle"
            )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val counselorAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "counselor")

    /**
     * One instance serves all five optional string fields; counselor has its own field only so its
     * read can carry its own null check.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "counselorIntro")

    /**
     * The 44 is only an initial capacity hint for the builder; it does not limit the result.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("OfoForecastTeacherBean").append(')')
    }

    override fun fromJson(reader: JsonReader): OfoForecastTeacherBean {
        var id: Int? = null
        var counselor: String? = null
        var counselorIntro: String? = null
        var counselorUrl: String? = null
        var jobTime: String? = null
        var tags: String? = null
        var cateTitle: String? = null
        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one, because each branch simply
        // reassigns its variable.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // -1 if the name encountered is not recognized.
                -1 -> {
                    // Both the name and its value must be skipped so the reader stays aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null here throws unexpectedNull. This is different from an
                // absent key, which reaches missingProperty below.
                0 -> id = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                1 -> counselor = counselorAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("counselor", "counselor", reader)
                2 -> counselorIntro = stringAdapter.fromJson(reader)
                3 -> counselorUrl = stringAdapter.fromJson(reader)
                4 -> jobTime = stringAdapter.fromJson(reader)
                5 -> tags = stringAdapter.fromJson(reader)
                6 -> cateTitle = stringAdapter.fromJson(reader)
            }
        }
        // This consumes the closing brace; it must run only after hasNext reports no more keys.
        reader.endObject()
        // Example: input {"counselor":"A"} leaves id null, so missingProperty("id") is thrown; any
        // absent optional field passes through as null.
        return OfoForecastTeacherBean(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            counselor = counselor ?: throw Util.missingProperty("counselor", "counselor", reader),
            counselorIntro = counselorIntro,
                    counselorUrl = counselorUrl,
                    jobTime = jobTime, tags = tags, cateTitle = cateTitle
                )
    }

    /**
     * This adapter does not accept a null bean; callers that need null must wrap it with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: OfoForecastTeacherBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("counselor")
        counselorAdapter.toJson(writer, value_.counselor)
        writer.name("counselorIntro")
        stringAdapter.toJson(writer, value_.counselorIntro)
        writer.name("counselorUrl")
        stringAdapter.toJson(writer, value_.counselorUrl)
        writer.name("jobTime")
        stringAdapter.toJson(writer, value_.jobTime)
        writer.name("tags")
        stringAdapter.toJson(writer, value_.tags)
        writer.name("cateTitle")
        stringAdapter.toJson(writer, value_.cateTitle)
        writer.endObject()
    }
}
