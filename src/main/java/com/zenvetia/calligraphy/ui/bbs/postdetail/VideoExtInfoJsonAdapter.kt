/*
 * Reads and writes VideoExtInfo as a JSON object with the keys h5Url, text and
 * studyCourseStudentList. h5Url and text share one nullable String adapter, and the list goes
 * through an adapter for List<ExtUserInfo>. All three properties are nullable, so a missing or
 * null key leaves its property null instead of raising an error. fromJson passes whatever it read
 * straight to the constructor.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class VideoExtInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoExtInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("h5Url", "text",
      "studyCourseStudentList")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "h5Url")

  /**
   * Moshi resolves the element type from the parameterized List type, so each array item is read
   * by the ExtUserInfo adapter from the same Moshi instance.
   */
  private val studyCourseStudentListAdapter: JsonAdapter<List<ExtUserInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ExtUserInfo::class.java),
      emptySet(), "studyCourseStudentList")

  public override fun fromJson(reader: JsonReader): VideoExtInfo {
    reader.beginObject()
    var h5Url: String? = null
    var text: String? = null
    var studyCourseStudentList: List<ExtUserInfo>? = null
    // Unknown keys are skipped with their values, and a repeated key keeps the last value read.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> h5Url = stringAdapter.fromJson(reader)
        1 -> text = stringAdapter.fromJson(reader)
        2 -> studyCourseStudentList = studyCourseStudentListAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    return VideoExtInfo(
        h5Url = h5Url,
        text = text,
        studyCourseStudentList = studyCourseStudentList
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VideoExtInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("h5Url")
    stringAdapter.toJson(writer, value_.h5Url)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("studyCourseStudentList")
    studyCourseStudentListAdapter.toJson(writer, value_.studyCourseStudentList)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("VideoExtInfo").append(')')
  }
}
