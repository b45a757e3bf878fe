/*
 * Reads and writes a SectionForwardInfo as a JSON object with one required string key, "section".
 * fromJson matches each name against the options table, skips unknown names with their values, and
 * builds the value only after endObject, so a missing or null section throws instead of yielding
 * an object. toJson writes the same single key back.
 */
package com.zenvetia.dailystudy.usercenter.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.zenvetia.im.entity.SectionForwardInfo

class SectionForwardInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SectionForwardInfo>() {
  /**
   * selectName returns 0 when the name is "section" and -1 for any other name; a repeated
   * "section" key keeps the last value read.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("section")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "section")

  override fun fromJson(reader: JsonReader): SectionForwardInfo {
    var section: String? = null
    reader.beginObject()
    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          section = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("section",
              "section", reader)
        }
      }
    }
    reader.endObject()
    return SectionForwardInfo(
        section = section ?: throw Util.missingProperty("section", "section", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SectionForwardInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("section")
    stringAdapter.toJson(writer, value_.section)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SectionForwardInfo").append(')')
    }
}
