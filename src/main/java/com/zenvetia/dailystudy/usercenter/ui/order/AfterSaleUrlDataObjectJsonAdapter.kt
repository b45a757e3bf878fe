/*
 * Converts AfterSaleUrlDataObject to and from a JSON object with a single optional field,
 * appealUrl, handled by a String adapter taken from Moshi. Reading skips unknown names, and
 * writing always emits the appealUrl name.
 */
package com.zenvetia.dailystudy.usercenter.ui.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AfterSaleUrlDataObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AfterSaleUrlDataObject>() {
    /**
     * Index 0 of this list is the branch matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appealUrl")

    private val appealUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "appealUrl")

    override fun fromJson(reader: JsonReader): AfterSaleUrlDataObject {
        var appealUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Nothing is required, so an empty object or an explicit null yields a bean with a
                // null appealUrl.
                0 -> appealUrl = appealUrlAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AfterSaleUrlDataObject(
                appealUrl = appealUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: AfterSaleUrlDataObject?) {
        // Null beans are rejected here, so callers must use nullSafe() to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appealUrl")
        appealUrlAdapter.toJson(writer, value_.appealUrl)
        writer.endObject()
    }

    /**
     * 44 is the exact length: a 21-character prefix, a 22-character type name and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("AfterSaleUrlDataObject").append(')')
    }
}
