/*
 * Converts WonderfulInfo to and from a JSON object with the keys name and time, handing each value
 * to Moshi's String and Int adapters. Reading accepts a null or absent name and skips unknown
 * keys, but requires time. Writing emits both keys.
 */
package com.zenvetia.im.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WonderfulInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WonderfulInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "time")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "time")

  @Suppress("DEPRECATION")
  public override fun fromJson(reader: JsonReader): WonderfulInfo {
    var name: String? = null
    var time: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options: 0 for name, 1 for time, or -1 for any other
      // key, which is then skipped along with its value.
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader)
        }
        1 -> {
          // An explicit JSON null for time throws here, while an absent time is caught after the
          // loop.
          time = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WonderfulInfo(
        name = name,
        time = time ?: throw Util.missingProperty("time", "time", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WonderfulInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("time")
    intAdapter.toJson(writer, value_.time)
    writer.endObject()
  }

  /**
   * The capacity of 35 is the exact length of GeneratedJsonAdapter(WonderfulInfo): 21 + 13 + 1
   * characters.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("WonderfulInfo").append(')')
  }
}
