/*
 * Reads and writes Number objects as JSON objects with the keys "num" and "analysis". The num
 * value is delegated to a FiveElement adapter from the Moshi instance, and analysis is read as a
 * String. Unlike a bean filled field by field, Number is built once through its constructor from
 * the two decoded values.
 */
package com.zenvetia.dailystudy.usercenter.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NumberJsonAdapter(moshi: Moshi) : JsonAdapter<Number>() {
    /**
     * Index 0 must stay paired with the num branch and index 1 with the analysis branch in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("num", "analysis")

    private val fiveElementAdapter: JsonAdapter<FiveElement?> = moshi.adapter(FiveElement::class.java,
        emptySet(), "num")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "analysis")

    override fun toString(): String =
       buildString(28) {
            append("GeneratedJsonAdapter(").append("Number").append(')')
        }

    override fun fromJson(reader: JsonReader): Number {
        // No Set flags are needed, because both an absent key and an explicit null pass null to
        // the constructor. For example, {} yields Number(num = null, analysis = null).
        var num1: FiveElement? = null
        var analysis1: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> num1 = this.fiveElementAdapter.fromJson(reader)
                1 -> analysis1 = this.stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Duplicate keys keep the last value read.
        return Number(
            num = num1,
            analysis = analysis1)
    }

    override fun toJson(writer: JsonWriter, value_: Number?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("num")
        this.fiveElementAdapter.toJson(writer, value_.num)
        writer.name("analysis")
        this.stringAdapter.toJson(writer, value_.analysis)
        writer.endObject()
    }
}
