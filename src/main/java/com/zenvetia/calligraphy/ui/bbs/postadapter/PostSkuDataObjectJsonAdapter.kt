/*
 * Reads and writes PostSkuDataObject as a JSON object with two nullable fields, taskTypeId and
 * taskTypeName. fromJson matches each key against a prebuilt options table and hands the value to
 * that field's typed adapter. toJson always writes both names and passes the field values, null or
 * not, to the same adapters.
 */
package com.zenvetia.calligraphy.ui.bbs.postadapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PostSkuDataObjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostSkuDataObject>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is taskTypeId and 1 is
   * taskTypeName.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("taskTypeId", "taskTypeName")

  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null reads as null.
   */
  private val taskTypeIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "taskTypeId")

  private val taskTypeNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "taskTypeName")

  override fun fromJson(reader: JsonReader): PostSkuDataObject {
    // A missing key leaves its field null, and a repeated key keeps the last value read.
    var taskTypeId: Int? = null
    var taskTypeName: String? = null
    reader.beginObject()
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> taskTypeId = taskTypeIdAdapter.fromJson(reader)
        1 -> taskTypeName = taskTypeNameAdapter.fromJson(reader)
        -1 -> {
          // An unknown key gives -1, and both its name and its value are skipped so the reader
          // lands on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PostSkuDataObject(
        taskTypeId = taskTypeId,
        taskTypeName = taskTypeName
    )
  }

  override fun toJson(writer: JsonWriter, value_: PostSkuDataObject?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("taskTypeId")
    taskTypeIdAdapter.toJson(writer, value_.taskTypeId)
    writer.name("taskTypeName")
    taskTypeNameAdapter.toJson(writer, value_.taskTypeName)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PostSkuDataObject").append(')')
    }
}
