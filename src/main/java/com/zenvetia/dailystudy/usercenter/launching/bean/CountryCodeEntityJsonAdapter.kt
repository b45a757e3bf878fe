/*
 * Converts CountryCodeEntity to and from JSON with Moshi, where short, name and tel must all be
 * present and non-null strings. fromJson handles the two failure cases at different points. An
 * explicit JSON null fails as soon as it is read, through unexpectedNull. A key that never appears
 * fails only after the object closes, through missingProperty. toJson writes the three keys in a
 * fixed order through the same single string adapter.
 */
package com.zenvetia.dailystudy.usercenter.launching.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class CountryCodeEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CountryCodeEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("short", "name", "tel")

  /**
   * The non-null String type is shared by all three fields, and each call site checks for null
   * itself.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "short")

  override fun fromJson(reader: JsonReader): CountryCodeEntity {
    var short: String? = null
    var name: String? = null
    var tel: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value fails here at read time, and the error carries the reader's current path.
        0 -> short = stringAdapter.fromJson(reader) ?: throw unexpectedNull("short", "short",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        2 -> tel = stringAdapter.fromJson(reader) ?: throw unexpectedNull("tel", "tel", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped, name and value together.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required checks run after the object closes, so keys may come in any order;
    // {"short":"x","name":"y"} gets past the loop and then fails here on tel.
    return CountryCodeEntity(
        short = short ?: throw missingProperty("short", "short", reader),
        name = name ?: throw missingProperty("name", "name", reader),
        tel = tel ?: throw missingProperty("tel", "tel", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CountryCodeEntity?) {
    // Null input throws, so nullable use requires nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("short")
    stringAdapter.toJson(writer, value_.short)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("tel")
    stringAdapter.toJson(writer, value_.tel)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CountryCodeEntity").append(')')
    }
}
