/*
 * Reads and writes AdvertisingEntityObject as JSON that carries no fields. fromJson walks any
 * object, discards every name and value, and returns a new AdvertisingEntityObject. toJson always
 * writes an empty object and rejects null.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdvertisingEntityObjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdvertisingEntityObject>() {
  /**
   * This option list is empty, so selectName never matches and returns -1 for every name. Each
   * entry therefore goes to the skip branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): AdvertisingEntityObject {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject comes after the loop so the reader is left just past the closing brace for
    // whatever parse encloses it.
    reader.endObject()
    return AdvertisingEntityObject()
  }

  override fun toJson(writer: JsonWriter, value_: AdvertisingEntityObject?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AdvertisingEntityObject").append(')')
    }
}
