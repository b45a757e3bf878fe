/*
 * Reads and writes ComplaintItemEntity as a JSON object with an id key and a problem key, using an
 * Int? and a String? adapter built once from Moshi. Both fields are nullable, so missing keys
 * simply stay null and no mask or reflection is needed.
 */
package com.zenvetia.im.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ComplaintItemEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ComplaintItemEntity>() {

    /**
     * Index 0 maps to id and index 1 to problem in the when of fromJson.
     */
    private val options = JsonReader.Options.of("id", "problem")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "problem")

    override fun fromJson(reader: JsonReader): ComplaintItemEntity {
        var id: Int? = null
        var problem: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null or a missing key both leave null, and a repeated key keeps its last
                // value.
                0 -> id = intAdapter.fromJson(reader)
                1 -> problem = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return ComplaintItemEntity(
            id = id,
            problem = problem
        )
    }

    override fun toJson(writer: JsonWriter, value: ComplaintItemEntity?) {
        // A null root value is refused instead of being written as JSON null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("id")
        intAdapter.toJson(writer, value.id)

        writer.name("problem")
        stringAdapter.toJson(writer, value.problem)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"ComplaintItemEntity"})"
}
