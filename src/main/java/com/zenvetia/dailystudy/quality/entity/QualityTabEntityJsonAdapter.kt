/*
 * Reads and writes QualityTabEntity as a JSON object with a title string and two integer view
 * types, all three required. fromJson keeps each value in a nullable local and rejects an explicit
 * JSON null at once. After the object closes, it rejects any name that never appeared. toJson
 * writes the three names in a fixed order.
 */
package com.zenvetia.dailystudy.quality.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class QualityTabEntityJsonAdapter(moshi: Moshi) : JsonAdapter<QualityTabEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "title",
      "startViewType",
      "endViewType")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * One primitive Int adapter serves both view-type fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "startViewType")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("QualityTabEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): QualityTabEntity {
    var title: String? = null
    var startViewType: Int? = null
    var endViewType: Int? = null
    reader.beginObject()
    // A repeated name overwrites the earlier value, and names outside options are skipped along
    // with their values.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = titleAdapter.fromJson(reader)
          // These null checks report a JSON null value, while the elvis checks at construction
          // report a name that is absent altogether.
          if (title == null) {
              throw Util.unexpectedNull("title", "title", reader)
          }
        }
        1 -> {
          startViewType = intAdapter.fromJson(reader)
          if (startViewType == null) {
              throw Util.unexpectedNull("startViewType", "startViewType",
              reader)
          }
        }
        2 -> {
          endViewType = intAdapter.fromJson(reader)
          if (endViewType == null) {
              throw Util.unexpectedNull("endViewType", "endViewType", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"title":"a","startViewType":1} gets through the loop but throws missingProperty
    // for endViewType here.
    return QualityTabEntity(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        startViewType = startViewType ?: throw Util.missingProperty("startViewType", "startViewType", reader),
        endViewType = endViewType ?: throw Util.missingProperty("endViewType", "endViewType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: QualityTabEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("startViewType")
    intAdapter.toJson(writer, value_.startViewType)
    writer.name("endViewType")
    intAdapter.toJson(writer, value_.endViewType)
    writer.endObject()
  }
}
