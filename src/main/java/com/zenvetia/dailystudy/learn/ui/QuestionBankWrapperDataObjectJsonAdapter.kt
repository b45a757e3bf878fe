/*
 * Moshi adapter that converts a QuestionBankWrapperDataObject to and from a JSON object with the
 * keys contentTypeName, code and content. Each field goes through its own delegate adapter built
 * once from the Moshi instance. On read, keys are matched by index against a prebuilt options
 * table. On write, the three keys are emitted in a fixed order.
 */
package com.zenvetia.dailystudy.learn.ui

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class QuestionBankWrapperDataObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuestionBankWrapperDataObject>() {

    /**
     * The index of each name here is the case number used in fromJson, so reordering this list
     * requires changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentTypeName", "code",
        "content")

    private val contentTypeNameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "contentTypeName")

    private val codeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "code")

    /**
     * Built from a parameterized ArrayList<QuestionBankDataObject> type so that each element of
     * the content array is decoded by Moshi's adapter for QuestionBankDataObject.
     */
    private val contentAdapter: JsonAdapter<ArrayList<QuestionBankDataObject>> =
        moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
        QuestionBankDataObject::class.java), emptySet(), "content")

    override fun toString(): String = "GeneratedJsonAdapter(QuestionBankWrapperDataObject)"

    /**
     * Any of the three keys that is absent from the input stays null in the result, and a repeated
     * key keeps its last value. For example, {"code":3,"extra":1} yields contentTypeName = null,
     * code = 3 and content = null.
     */
    override fun fromJson(reader: JsonReader): QuestionBankWrapperDataObject {
        var contentTypeName: String? = null
        var code: Int? = null
        var content: ArrayList<QuestionBankDataObject>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> contentTypeName = contentTypeNameAdapter.fromJson(reader)
                1 -> code = codeAdapter.fromJson(reader)
                2 -> content = contentAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return QuestionBankWrapperDataObject(
            contentTypeName = contentTypeName,
            code = code,
            content = content
        )
    }

    /**
     * Writes every name even when its field is null, leaving how a null is rendered to each
     * delegate adapter and the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: QuestionBankWrapperDataObject?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentTypeName")
        contentTypeNameAdapter.toJson(writer, value.contentTypeName)
        writer.name("code")
        codeAdapter.toJson(writer, value.code)
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.endObject()
    }
}
