/*
 * Reads and writes StudyCourseStudentEntity as a JSON object with the keys avatar and name, both
 * handled by one String adapter.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class StudyCourseStudentEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StudyCourseStudentEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("avatar", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "avatar")

  public override fun fromJson(reader: JsonReader): StudyCourseStudentEntity {
    reader.beginObject()
    var avatar: String? = null
    var name: String? = null
    // Unknown keys are skipped with their values, a missing key leaves its property null, and a
    // repeated key keeps the last value read.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> avatar = stringAdapter.fromJson(reader)
        1 -> name = stringAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    return StudyCourseStudentEntity(
        avatar = avatar,
        name = name
    )
  }

  /**
   * Writes avatar and then name through the same adapter the reader uses; a null value itself is
   * rejected before anything is written.
   */
  public override fun toJson(writer: JsonWriter, value_: StudyCourseStudentEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatar")
    stringAdapter.toJson(writer, value_.avatar)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("StudyCourseStudentEntity").append(')')
  }
}
