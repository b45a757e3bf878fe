/*
 * Reads and writes AuthorSortItemDataObject through Moshi as a JSON object holding a string index
 * and a list of strings. Both field adapters are resolved once from the given Moshi instance.
 * fromJson matches keys through a prebuilt options table and skips any others, and toJson writes
 * index then list.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AuthorSortItemDataObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthorSortItemDataObject>() {
    /**
     * Position sets the selectName result: 0 for index and 1 for list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("index", "list")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "index")
    /**
     * Built for the parameterized type List<String>, so each array element is read by Moshi's
     * String adapter.
     */
    private val listAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "list")

    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("AuthorSortItemDataObject").append(')') }

    /**
     * Keys may come in any order. A missing key leaves its field null, and a repeated key keeps
     * the last value read.
     */
    override fun fromJson(reader: JsonReader): AuthorSortItemDataObject {
        var index: String? = null
        var list: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> index = stringAdapter.fromJson(reader)
                1 -> list = listAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader at the next key,
                    // whether that value is an object or an array.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return AuthorSortItemDataObject(
            index = index,
            list = list,
        )
    }

    /**
     * A null argument throws. Both keys are always written, index first.
     */
    override fun toJson(writer: JsonWriter, value_: AuthorSortItemDataObject?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("index")
        stringAdapter.toJson(writer, value_.index)
        writer.name("list")
        listAdapter.toJson(writer, value_.list)
        writer.endObject()
    }
}
