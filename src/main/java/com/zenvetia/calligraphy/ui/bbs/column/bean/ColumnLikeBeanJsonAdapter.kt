/*
 * Converts ColumnLikeBean to and from JSON with Moshi using the nickname and avatar keys, both
 * nullable. fromJson matches keys by index in any order, skips unknown keys and leaves missing
 * ones null, so an empty object gives a bean with two null fields.
 */
package com.zenvetia.calligraphy.ui.bbs.column.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ColumnLikeBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ColumnLikeBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("nickname", "avatar")

  /**
   * One nullable string adapter is shared by both fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "nickname")

  public override fun fromJson(reader: JsonReader): ColumnLikeBean? {
    var nickname: String? = null
    var avatar: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> nickname = stringAdapter.fromJson(reader)
        1 -> avatar = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key overwrites the earlier value, so the last occurrence wins.
    return ColumnLikeBean(
        nickname=nickname,
        avatar=avatar
    )
  }

  /**
   * Both keys are named in the output every time, whatever their values.
   */
  public override fun toJson(writer: JsonWriter, value: ColumnLikeBean?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nickname")
    stringAdapter.toJson(writer, value.nickname)
    writer.name("avatar")
    stringAdapter.toJson(writer, value.avatar)
    writer.endObject()
  }

  public override fun toString(): String {
    return StringBuilder(36).append("GeneratedJsonAdapter(").append("ColumnLikeBean")
    .append(')').toString()
  }
}
