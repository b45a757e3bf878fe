/*
 * Serializes TeacherInfoBean to and from a JSON object with lecturerId, lecturerName,
 * lecturerHeadImgUrl and personalProfile. Reading accepts any key order and skips names outside
 * the options table together with their values. Absent or null keys stay null, and no key is
 * required, so an empty object {} yields a bean with four nulls. Writing emits the same four keys
 * in the same order.
 */
package com.zenvetia.dailystudy.usercenter.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TeacherInfoBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TeacherInfoBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lecturerId", "lecturerName", "lecturerHeadImgUrl",
      "personalProfile")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "lecturerId")

  /**
   * One shared String? adapter reads and writes all three text fields; it is created once with the
   * adapter, not on each call.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "lecturerName")

  override fun fromJson(reader: JsonReader): TeacherInfoBean {
    var lecturerId: Int? = null
    var lecturerName: String? = null
    var lecturerHeadImgUrl: String? = null
    var personalProfile: String? = null
    reader.beginObject()
    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> lecturerId = nullableIntAdapter.fromJson(reader)
        1 -> lecturerName = stringAdapter.fromJson(reader)
        2 -> lecturerHeadImgUrl = stringAdapter.fromJson(reader)
        3 -> personalProfile = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return TeacherInfoBean(
        lecturerId = lecturerId,
        lecturerName = lecturerName,
        lecturerHeadImgUrl = lecturerHeadImgUrl,
        personalProfile = personalProfile
    )
  }

  override fun toJson(writer: JsonWriter, value_: TeacherInfoBean?) {
    // Throws instead of writing null; callers that may pass null need the nullSafe() wrapper named
    // in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lecturerId")
    nullableIntAdapter.toJson(writer, value_.lecturerId)
    writer.name("lecturerName")
    stringAdapter.toJson(writer, value_.lecturerName)
    writer.name("lecturerHeadImgUrl")
    stringAdapter.toJson(writer, value_.lecturerHeadImgUrl)
    writer.name("personalProfile")
    stringAdapter.toJson(writer, value_.personalProfile)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("TeacherInfoBean").append(')')
    }
}
