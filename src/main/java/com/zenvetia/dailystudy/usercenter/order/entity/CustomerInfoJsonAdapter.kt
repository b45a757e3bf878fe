/*
 * Reads and writes CustomerInfo as a JSON object with the two string keys wxChatCode and wxChatId,
 * using Moshi's streaming reader and writer. fromJson matches each name by its index in the
 * options table, skips any other key together with its value, and requires both keys to be present
 * and non-null. toJson writes the two keys in that same order.
 */
package com.zenvetia.dailystudy.usercenter.order.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CustomerInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomerInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("wxChatCode", "wxChatId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "wxChatCode")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CustomerInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): CustomerInfo {
        var wxChatCode: String? = null
        var wxChatId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull. A key that appears twice keeps its
                // last value.
                0 -> wxChatCode = stringAdapter.fromJson(reader) ?: throw
                        unexpectedNull("wxChatCode", "wxChatCode", reader)
                1 -> wxChatId = stringAdapter.fromJson(reader) ?: throw
                        unexpectedNull("wxChatId", "wxChatId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"wxChatCode":"a","x":1} skips x and then throws missingProperty for
        // wxChatId.
        return CustomerInfo(
            wxChatCode = wxChatCode ?: throw missingProperty("wxChatCode", "wxChatCode", reader),
            wxChatId = wxChatId ?: throw missingProperty("wxChatId", "wxChatId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CustomerInfo?) {
        // Nulls are rejected here; wrapping the adapter with nullSafe() writes a JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("wxChatCode")
        stringAdapter.toJson(writer, value_.wxChatCode)
        writer.name("wxChatId")
        stringAdapter.toJson(writer, value_.wxChatId)
        writer.endObject()
    }
}
