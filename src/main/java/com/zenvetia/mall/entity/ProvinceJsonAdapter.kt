/*
 * Converts Province to and from JSON with Moshi, reading code, name and the recursive children
 * list. fromJson requires all three keys with non-null values and skips unknown keys; toJson
 * writes the three keys in order.
 */
package com.zenvetia.mall.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProvinceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Province>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "children")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  /**
   * Built for List<Province>, so Moshi decodes each child with its Province adapter, nesting to
   * any depth.
   */
  private val listOfProvinceAdapter: JsonAdapter<List<Province>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Province::class.java), emptySet(),
      "children")

  override fun toString(): String {
      return buildString(30) {
          append("GeneratedJsonAdapter(")
          append("Province")
          append(')')
      }
  }

  override fun fromJson(reader: JsonReader): Province {
    var code: String? = null
    var name: String? = null
    var children: List<Province>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> { // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A present key with a JSON null fails immediately through unexpectedNull, unlike an
        // absent key, which fails later through missingProperty.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> children = listOfProvinceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("children", "children",
            reader)
      }
    }
    reader.endObject()
    // Every property is required: an absent key throws only after the whole object has been read.
    // A leaf region therefore needs an explicit empty children array.
    return Province(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        children = children ?: throw Util.missingProperty("children", "children", reader)
    )
  }

  /**
   * Rejects a null Province; wrap this adapter with nullSafe() to write null.
   */
  override fun toJson(writer: JsonWriter, value_: Province?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("children")
    listOfProvinceAdapter.toJson(writer, value_.children)
    writer.endObject()
  }
}
