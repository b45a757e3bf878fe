/*
 * Converts a CommentTitleEntity to and from a JSON object with three optional fields. The two
 * integers share one adapter, and the JSONObject field uses a second. fromJson walks the object
 * once, sending each name through the options table to a local variable, and builds the entity
 * only after endObject, so field order in the input does not matter. toJson writes the fields back
 * in a fixed order. Both adapters are taken from the Moshi instance in the constructor, so
 * construction fails if that instance can't supply one for JSONObject.
 */
package com.zenvetia.dailystudy.quality.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.json.JSONObject

class CommentTitleEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CommentTitleEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "evaluateCount", "starRateAvg", "tabContentMap")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "evaluateCount")

    private val tabContentMapAdapter: JsonAdapter<JSONObject?> = moshi.adapter(JSONObject::class.java,
        emptySet(), "tabContentMap")

    override fun fromJson(reader: JsonReader): CommentTitleEntity {
        var evaluateCount: Int? = null
        var starRateAvg: Int? = null
        var tabContentMap: JSONObject? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the field's index in options, or -1 for an unknown name. For
            // {"starRateAvg":4,"x":[1]} the loop sets starRateAvg to 4, skips x, and leaves the
            // other two fields null.
            when (reader.selectName(options)) {
                0 -> evaluateCount = nullableIntAdapter.fromJson(reader)
                1 -> starRateAvg = nullableIntAdapter.fromJson(reader)
                2 -> tabContentMap = tabContentMapAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CommentTitleEntity(
            evaluateCount = evaluateCount,
            starRateAvg = starRateAvg,
            tabContentMap = tabContentMap
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommentTitleEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("evaluateCount")
        nullableIntAdapter.toJson(writer, value_.evaluateCount)
        writer.name("starRateAvg")
        nullableIntAdapter.toJson(writer, value_.starRateAvg)
        writer.name("tabContentMap")
        tabContentMapAdapter.toJson(writer, value_.tabContentMap)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(40)
        .append("GeneratedJsonAdapter(").append("CommentTitleEntity").append(')')
        .toString()
}
