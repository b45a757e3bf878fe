/*
 * Reads and writes ContentTimeSortDataObject through Moshi as a JSON object holding name,
 * searchKey and a list of ContentTimeSortItemDataObject. The adapters are resolved once at
 * construction. A single String adapter serves both string fields, so only two adapters are needed
 * for three keys. fromJson matches keys through the options table, and toJson writes all three
 * keys in table order.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ContentTimeSortDataObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentTimeSortDataObject>() {
    /**
     * Position sets the selectName result: 0 for name, 1 for searchKey and 2 for list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "searchKey", "list")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")
    /**
     * Built for the parameterized type List<ContentTimeSortItemDataObject>, so each element goes
     * through Moshi's adapter for that item type.
     */
    private val listAdapter: JsonAdapter<List<ContentTimeSortItemDataObject>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ContentTimeSortItemDataObject::class.java),
            emptySet(), "list")

    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("ContentTimeSortDataObject").append(')') }

    /**
     * A missing key leaves its field null, and a repeated key keeps the last value read. Unknown
     * keys and their values are skipped, so the reader ends each pass at a key or at the object's
     * end.
     */
    override fun fromJson(reader: JsonReader): ContentTimeSortDataObject {
        var name: String? = null
        var searchKey: String? = null
        var list: List<ContentTimeSortItemDataObject>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                // Reuses the name adapter, since both fields are plain strings.
                1 -> searchKey = stringAdapter.fromJson(reader)
                2 -> list = listAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return ContentTimeSortDataObject(
            name = name,
            searchKey = searchKey,
            list = list,
        )
    }

    /**
     * A null argument throws. Otherwise name, searchKey and list are written in that order, every
     * time.
     */
    override fun toJson(writer: JsonWriter, value_: ContentTimeSortDataObject?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("searchKey")
        stringAdapter.toJson(writer, value_.searchKey)
        writer.name("list")
        listAdapter.toJson(writer, value_.list)
        writer.endObject()
    }
}
