/*
 * Converts SectionForwardInfo to and from a JSON object with one required section key. fromJson
 * matches each name in the object against options, reads section through the string adapter and
 * skips any other key, then builds the object. toJson writes that single key back.
 */
package com.zenvetia.im.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SectionForwardInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SectionForwardInfo>() {
    /**
     * Index 0 in selectName results corresponds to section, and a name that doesn't match gives
     * -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("section")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "section")

    @ExperimentalStdlibApi
    override fun fromJson(reader: JsonReader): SectionForwardInfo {
        reader.beginObject()
        var section: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> section = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("section", "section", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing section key throws here, while an explicit null value has already thrown
        // inside the loop; for example, {} fails here and {"section":null} fails above.
        return SectionForwardInfo(
                section = section ?: throw Util.missingProperty("section", "section", reader)
        )
    }

    @ExperimentalStdlibApi
    override fun toJson(writer: JsonWriter, value_: SectionForwardInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("section")
        stringAdapter.toJson(writer, value_.section)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SectionForwardInfo").append(')')
    }
}
