/*
 * Converts a MultiOrderBean<T> to and from a JSON object with a required integer "type" and an
 * optional "data". The type of "data" comes from the single Type given to the constructor.
 * fromJson rejects a null value for either name and rejects a missing "type". It builds the bean
 * from type alone, then assigns data only if it was read. toJson writes both names in a fixed
 * order.
 */
package com.zenvetia.dailystudy.learn.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

@Suppress("DEPRECATION", "UNCHECKED_CAST", "USELESS_CAST")
class MultiOrderBeanJsonAdapter<T: CommonStatus>(moshi: Moshi, vararg types: Type) : JsonAdapter<MultiOrderBean<T>>() {
    /**
     * Exactly one Type must be passed, for T; any other count throws IllegalArgumentException.
     */
    init {
        require(types.size == 1) {
            ("TypeVariable mismatch: Expecting 1 type for generic type variables [T]" +
                ", but received " + types.size)
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

    /**
     * Typed as non-null Int; the check in fromJson reports a null result as an error naming the
     * property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "type")

    /**
     * Chosen from types[0], so the data value is parsed as whatever concrete type T was requested.
     */
    private val dataAdapter: JsonAdapter<T> = moshi.adapter<T>(types[0], emptySet(), "data")

    override fun fromJson(reader: JsonReader): MultiOrderBean<T> {
        reader.beginObject()
        var type: Int? = null
        var data_: T? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                }
                1 -> {
                    data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "data", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent "type" is only detected here, after the whole object has been read.
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        val result = MultiOrderBean<T>(
            type = type)
        // Without a "data" name, data keeps the value MultiOrderBean gives it at construction.
        // Example: {"type":2} yields type 2 with that initial data.
        result.data = data_ ?: result.data
        return result
    }

    override fun toJson(writer: JsonWriter, value_: MultiOrderBean<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * 36 is the exact result length: 21 for "GeneratedJsonAdapter(", 14 for the class name and 1
     * for ")".
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("MultiOrderBean").append(')')
    }
}
