/*
 * Converts ColumnInfoBean to and from JSON with Moshi, reading the four keys in any order and
 * skipping unknown ones. The three strings may be null or absent, but columnId must be present and
 * non-null or fromJson throws.
 */
package com.zenvetia.calligraphy.ui.bbs.column.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ColumnInfoBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ColumnInfoBean>() {
  /**
   * Option indexes 0 to 3 follow this key order and select the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("columnName", "coverPic", "descPic", "columnId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "columnName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "columnId")

  public override fun fromJson(reader: JsonReader): ColumnInfoBean? {
    var columnName: String? = null
    var coverPic: String? = null
    var descPic: String? = null
    // Boxed so that a columnId that never appeared can be told apart from a parsed value after the
    // loop.
    var columnId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> columnName = stringAdapter.fromJson(reader)
        1 -> coverPic = stringAdapter.fromJson(reader)
        2 -> descPic = stringAdapter.fromJson(reader)
        // An explicit JSON null for columnId throws here, while a key that never appears is caught
        // only after endObject.
        3 -> columnId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("columnId", "columnId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key keeps its last value, since each match overwrites the local.
    return ColumnInfoBean(
        columnName=columnName,
        coverPic=coverPic,
        descPic=descPic,
        columnId=columnId ?: throw Util.missingProperty("columnId", "columnId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ColumnInfoBean?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("columnName")
    stringAdapter.toJson(writer, value.columnName)
    writer.name("coverPic")
    stringAdapter.toJson(writer, value.coverPic)
    writer.name("descPic")
    stringAdapter.toJson(writer, value.descPic)
    writer.name("columnId")
    intAdapter.toJson(writer, value.columnId)
    writer.endObject()
  }

  public override fun toString(): String {
    return StringBuilder(36).append("GeneratedJsonAdapter(").append("ColumnInfoBean")
    .append(')').toString()
  }
}
