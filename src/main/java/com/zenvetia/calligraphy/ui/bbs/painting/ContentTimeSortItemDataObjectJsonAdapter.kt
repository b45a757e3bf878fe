/*
 * Reads and writes ContentTimeSortItemDataObject through Moshi as a JSON object with string name
 * and cover fields and an integer type. The String adapter is shared by name and cover, and the
 * integer adapter handles type. Keys are matched through a prebuilt options table, and unknown
 * keys are skipped.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentTimeSortItemDataObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentTimeSortItemDataObject>() {
    /**
     * Position sets the selectName result: 0 for name, 1 for cover and 2 for type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "cover", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")
    /**
     * Int::class.javaObjectType asks Moshi for the boxed Integer adapter, which matches the
     * nullable Int? field type.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "type")

    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("ContentTimeSortItemDataObject").append(')') }

    /**
     * A missing key leaves its field null, so an object lacking type gives type = null. A repeated
     * key keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): ContentTimeSortItemDataObject {
        var name: String? = null
        var cover: String? = null
        var type: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                1 -> cover = stringAdapter.fromJson(reader)
                2 -> type = integerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value moves the reader to the next key,
                    // whatever shape the unknown value has.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return ContentTimeSortItemDataObject(
            name = name,
            cover = cover,
            type = type,
        )
    }

    /**
     * A null argument throws. Otherwise name, cover and type are written in that fixed order.
     */
    override fun toJson(writer: JsonWriter, value_: ContentTimeSortItemDataObject?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("cover")
        stringAdapter.toJson(writer, value_.cover)
        writer.name("type")
        integerAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
