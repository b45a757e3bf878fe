/*
 * Converts ColumnZanBean to and from JSON with Moshi using the zanNum and taskPicUrl keys. Both
 * fields are nullable, so fromJson does not throw for a missing or null field; unknown keys are
 * skipped and keys may arrive in any order.
 */
package com.zenvetia.calligraphy.ui.bbs.column.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ColumnZanBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ColumnZanBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("zanNum", "taskPicUrl")

  /**
   * Int::class.javaObjectType asks for the boxed Integer adapter, so a JSON null for zanNum reads
   * as null instead of being rejected.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "zanNum")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "taskPicUrl")

  public override fun fromJson(reader: JsonReader): ColumnZanBean? {
    var zanNum: Int? = null
    var taskPicUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing zanNum stays null, the same as an explicit null.
        0 -> zanNum = intAdapter.fromJson(reader)
        1 -> taskPicUrl = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ColumnZanBean(
        zanNum=zanNum,
        taskPicUrl=taskPicUrl
    )
  }

  /**
   * Both keys are named in the output every time, whatever their values.
   */
  public override fun toJson(writer: JsonWriter, value: ColumnZanBean?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("zanNum")
    intAdapter.toJson(writer, value.zanNum)
    writer.name("taskPicUrl")
    stringAdapter.toJson(writer, value.taskPicUrl)
    writer.endObject()
  }

  public override fun toString(): String {
    return StringBuilder(35).append("GeneratedJsonAdapter(").append("ColumnZanBean")
    .append(')').toString()
  }
}
