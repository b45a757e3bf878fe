/*
 * Moshi adapter that reads and writes ExtUserInfo as a JSON object with the keys name and avatar.
 * Keys it does not know are skipped when reading. A key that is missing leaves that field null.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExtUserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ExtUserInfo>() {
    /**
     * The index of each name here matches the 0 and 1 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "avatar")

    /**
     * One String adapter serves both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    override fun fromJson(reader: JsonReader): ExtUserInfo {
        reader.beginObject()
        var name: String? = null
        var avatar: String? = null
        while (reader.hasNext()) {
            // selectName returns the index of a matched name, or -1 without consuming the name.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                1 -> avatar = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ExtUserInfo(
                name = name,
                avatar = avatar
        )
    }

    override fun toJson(writer: JsonWriter, value: ExtUserInfo?) {
        // A null value throws here instead of writing JSON null. Both keys are written even when
        // their values are null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("avatar")
        stringAdapter.toJson(writer, value.avatar)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ExtUserInfo").append(')')
    }
}
