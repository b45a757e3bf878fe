/*
 * Converts GXSignUpBean to and from a JSON object with three required string fields: wxChatCode,
 * originId and path. Reading matches names against a prebuilt options table and holds each value
 * in a local variable, building the bean only after the object closes. Writing emits the three
 * names in that fixed order.
 */
package com.zenvetia.bf.trial

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GXSignUpBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GXSignUpBean>() {
    /**
     * The index order here is what the when branches below depend on: 0 is wxChatCode, 1 is
     * originId and 2 is path.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("wxChatCode", "originId", "path")

    /**
     * One String adapter serves all three fields, and the field name passed here only labels its
     * errors.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "wxChatCode")

    override fun fromJson(reader: JsonReader): GXSignUpBean {
        reader.beginObject()
        var wxChatCode: String? = null
        var originId: String? = null
        var path: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null throws unexpectedNull at once. A key that is absent leaves
                // its local as null, which is caught by missingProperty after endObject.
                0 -> wxChatCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "wxChatCode",
                        "wxChatCode",
                        reader
                    )

                1 -> originId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "originId",
                        "originId",
                        reader
                    )

                2 -> path = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "path",
                        "path",
                        reader
                    )
            }
        }
        reader.endObject()
        return GXSignUpBean(
            wxChatCode = wxChatCode
                ?: throw Util.missingProperty(
                    "wxChatCode",
                    "wxChatCode",
                    reader
                ),
            originId = originId
                ?: throw Util.missingProperty(
                    "originId",
                    "originId",
                    reader
                ),
            path = path
                ?: throw Util.missingProperty(
                    "path",
                    "path",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value_: GXSignUpBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("wxChatCode")
        stringAdapter.toJson(writer, value_.wxChatCode)
        writer.name("originId")
        stringAdapter.toJson(writer, value_.originId)
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.endObject()
    }

    /**
     * The buffer size of 34 equals the length of the text built,
     * GeneratedJsonAdapter(GXSignUpBean).
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("GXSignUpBean")
        append(')')
    }
}
