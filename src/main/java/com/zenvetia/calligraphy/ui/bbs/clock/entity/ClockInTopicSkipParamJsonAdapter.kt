/*
 * Converts between JSON objects and ClockInTopicSkipParam, the type of ClockInTopicInfoEntity's
 * skipParam field. Five keys map to constructor arguments of the same names: three strings and two
 * ints, all nullable. fromJson accepts the keys in any order and skips unknown ones. toJson writes
 * all five in the fixed order of options.
 */
package com.zenvetia.calligraphy.ui.bbs.clock.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClockInTopicSkipParamJsonAdapter(moshi: Moshi) :
    JsonAdapter<ClockInTopicSkipParam>() {
    /**
     * Case numbers in fromJson are positions in this list, so the two must be edited together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("imGroupId", "bfGroupId", "mpAppId",
            "imGroupName", "skuId")

    /**
     * Shared by imGroupId, mpAppId and imGroupName.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "imGroupId")

    /**
     * Boxed Integer adapter for bfGroupId and skuId, so a JSON null reads as null rather than
     * raising an error.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "bfGroupId")


    override fun toString(): String = "GeneratedJsonAdapter(${"ClockInTopicSkipParam"})"

    /**
     * No key is required. A missing key or a JSON null leaves its field null, and a repeated key
     * keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ClockInTopicSkipParam {
        var imGroupId: String? = null
        var bfGroupId: Int? = null
        var mpAppId: String? = null
        var imGroupName: String? = null
        var skuId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> imGroupId = stringAdapter.fromJson(reader)
                1 -> bfGroupId = intAdapter.fromJson(reader)
                2 -> mpAppId = stringAdapter.fromJson(reader)
                3 -> imGroupName = stringAdapter.fromJson(reader)
                4 -> skuId = intAdapter.fromJson(reader)
                -1 -> {
                    // The name was not consumed by selectName, so it is skipped first, then its
                    // value, whatever its shape.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object here leaves the reader positioned for the enclosing
        // ClockInTopicInfoEntity parse.
        reader.endObject()
        return ClockInTopicSkipParam(
            imGroupId = imGroupId,
            bfGroupId = bfGroupId,
            mpAppId = mpAppId,
            imGroupName = imGroupName,
            skuId = skuId
        )
    }

    override fun toJson(writer: JsonWriter,
                        value_: ClockInTopicSkipParam?) {
        // Direct calls with null fail here. Nested use from the skipParam field passes a null
        // skipParam straight to this method, unless Moshi's resolved adapter is null-safe.
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("imGroupId")
        stringAdapter.toJson(writer, value_.imGroupId)
        writer.name("bfGroupId")
        intAdapter.toJson(writer, value_.bfGroupId)
        writer.name("mpAppId")
        stringAdapter.toJson(writer, value_.mpAppId)
        writer.name("imGroupName")
        stringAdapter.toJson(writer, value_.imGroupName)
        writer.name("skuId")
        intAdapter.toJson(writer, value_.skuId)
        writer.endObject()
    }
}
