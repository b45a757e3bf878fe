/*
 * Converts PostDataParam to and from JSON with Moshi for the keys templateKey, index and pageNum.
 * fromJson fills only the keys it finds, leaving the others null and skipping unknown ones. toJson
 * writes all three keys on every call.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PostDataParamJsonAdapter(moshi: Moshi) : JsonAdapter<PostDataParam>() {

    /**
     * Positions 0 to 2 here are the case labels in fromJson; reordering one without the other
     * swaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("templateKey", "index", "pageNum")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "templateKey")

    /**
     * A boxed Integer adapter shared by index and pageNum.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "index")

    override fun fromJson(reader: JsonReader): PostDataParam {
        var templateKey: String? = null
        var index: Int? = null
        var pageNum: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> templateKey = stringAdapter.fromJson(reader)
                1 -> index = intAdapter.fromJson(reader)
                2 -> pageNum = intAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PostDataParam(templateKey, index, pageNum)
    }

    override fun toJson(writer: JsonWriter, value_: PostDataParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order on each call.
        writer.beginObject()
        writer.name("templateKey")
        stringAdapter.toJson(writer, value_.templateKey)
        writer.name("index")
        intAdapter.toJson(writer, value_.index)
        writer.name("pageNum")
        intAdapter.toJson(writer, value_.pageNum)
        writer.endObject()
    }

    override fun toString(): String {
        // 35 is the exact length of the result: 21 for the prefix, 13 for "PostDataParam" and 1
        // for ')'.
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("PostDataParam").append(')')
        }
    }
}
