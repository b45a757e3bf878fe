/*
 * Reads and writes a StudentWxInfo as a JSON object of five nullable string members. A single
 * shared String adapter handles every member. fromJson accepts members in any order and ignores
 * unknown ones, while toJson always emits all five in a fixed order.
 */
package com.zenvetia.calligraphy.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated adapter for [StudentWxInfo].
 */
class StudentWxInfoJsonAdapter(moshi: Moshi) : JsonAdapter<StudentWxInfo>() {
  /**
   * Positions 0 to 4 must match the branches in fromJson, and keys are matched exactly against
   * these names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("openId", "unionId",
      "wxHeadImg", "wxNikeName", "wxNumStatus")

  /**
   * This adapter is used for all five members, not only openId; the trailing name does not limit
   * where it is used.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "openId")

  /**
   * A missing member stays null, and a JSON null value also gives null rather than an error,
   * because no member is required.
   */
  override fun fromJson(reader: JsonReader): StudentWxInfo {
    reader.beginObject()
    var openId: String? = null
    var unionId: String? = null
    var wxHeadImg: String? = null
    var wxNikeName: String? = null
    var wxNumStatus: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> openId = stringAdapter.fromJson(reader)
        1 -> unionId = stringAdapter.fromJson(reader)
        2 -> wxHeadImg = stringAdapter.fromJson(reader)
        3 -> wxNikeName = stringAdapter.fromJson(reader)
        4 -> wxNumStatus = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the whole value, including nested content, keeps the reader positioned at the
          // next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StudentWxInfo(
        openId = openId,
        unionId = unionId,
        wxHeadImg = wxHeadImg,
        wxNikeName = wxNikeName,
        wxNumStatus = wxNumStatus
    )
  }

  /**
   * The null root is refused before beginObject, so nothing partial is written. The members are
   * then emitted in declaration order, whatever order they were read in.
   */
  override fun toJson(writer: JsonWriter, value_: StudentWxInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("openId")
    stringAdapter.toJson(writer, value_.openId)
    writer.name("unionId")
    stringAdapter.toJson(writer, value_.unionId)
    writer.name("wxHeadImg")
    stringAdapter.toJson(writer, value_.wxHeadImg)
    writer.name("wxNikeName")
    stringAdapter.toJson(writer, value_.wxNikeName)
    writer.name("wxNumStatus")
    stringAdapter.toJson(writer, value_.wxNumStatus)
    writer.endObject()
  }

  /**
   * The capacity of 35 is 21 for "GeneratedJsonAdapter(", plus 13 for "StudentWxInfo", plus 1 for
   * ")".
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("StudentWxInfo").append(')') }
}
