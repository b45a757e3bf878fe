/*
 * Reads and writes AuthorSortDataObject through Moshi as a JSON object with a string name and a
 * list of AuthorSortItemDataObject. The field adapters come from the Moshi instance at
 * construction and are reused on every call. fromJson matches keys through a prebuilt options
 * table, and toJson writes the keys in a fixed order.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AuthorSortDataObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthorSortDataObject>() {
    /**
     * The order here sets the indexes that selectName returns: 0 for name and 1 for list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "list")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")
    /**
     * Built for the parameterized type List<AuthorSortItemDataObject>, so each element goes
     * through whatever adapter Moshi resolves for that item type.
     */
    private val listAdapter: JsonAdapter<List<AuthorSortItemDataObject>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AuthorSortItemDataObject::class.java),
            emptySet(), "list")

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("AuthorSortDataObject").append(')') }

    /**
     * A missing key leaves its field null. A repeated key keeps the last value read. An unknown
     * key is skipped with its value, so extra fields never stop parsing.
     */
    override fun fromJson(reader: JsonReader): AuthorSortDataObject {
        var name: String? = null
        var list: List<AuthorSortItemDataObject>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                1 -> list = listAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return AuthorSortDataObject(
            name = name,
            list = list,
        )
    }

    /**
     * A null value throws instead of writing JSON null. Otherwise name and then list are always
     * written, whatever their values.
     */
    override fun toJson(writer: JsonWriter, value_: AuthorSortDataObject?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("list")
        listAdapter.toJson(writer, value_.list)
        writer.endObject()
    }
}
