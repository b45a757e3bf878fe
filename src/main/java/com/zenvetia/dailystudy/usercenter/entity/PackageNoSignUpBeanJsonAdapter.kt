/*
 * Converts PackageNoSignUpBean to and from a JSON object with Moshi. fromJson walks the object's
 * keys and uses the options table to turn each key into a branch index. lecturerId and signNum
 * must be present and non-null, the string fields and detailList may be null or absent, and
 * unknown keys are skipped. toJson writes all six keys in a fixed order, passing null values on to
 * the field adapters.
 */
package com.zenvetia.dailystudy.usercenter.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PackageNoSignUpBeanJsonAdapter(moshi: Moshi) : JsonAdapter<PackageNoSignUpBean>() {
  /**
   * The position of each name here is the branch number used in fromJson's when, so reordering
   * this list changes which field a key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lecturerId", "lecturerName",
      "bannerPic", "recommendPic", "signNum", "detailList")

  /**
   * This one Int adapter serves both lecturerId and signNum.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "lecturerId")

  /**
   * This adapter is shared by lecturerName, bannerPic and recommendPic.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "lecturerName")

  private val listAdapter: JsonAdapter<List<CourseItemBean>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CourseItemBean::class.java),
      emptySet(), "detailList")

  /**
   * The capacity of 41 equals the length of the finished text: 21 characters for the prefix, 19
   * for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PackageNoSignUpBean").append(')') }

  override fun fromJson(reader: JsonReader): PackageNoSignUpBean {
    // Each value starts as null so that after the loop an unseen required key can be told apart
    // from a value that was read.
    var lecturerId: Int? = null
    var lecturerName: String? = null
    var bannerPic: String? = null
    var recommendPic: String? = null
    var signNum: Int? = null
    var detailList: List<CourseItemBean>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails at once, so {"lecturerId":null} throws unexpectedNull, while {}
        // gets through the loop and then fails at missingProperty.
        0 ->
            lecturerId = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("lecturerId", "lecturerId", reader)
        // A null value and a missing key both leave the string as null, so callers cannot tell the
        // two apart.
        1 -> lecturerName = stringAdapter.fromJson(reader)
        2 -> bannerPic = stringAdapter.fromJson(reader)
        3 -> recommendPic = stringAdapter.fromJson(reader)
        4 ->
            signNum = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("signNum", "signNum", reader)
        // A key that appears twice is assigned twice, so the later value wins.
        5 -> detailList = listAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName must come before skipValue so the reader moves past both the key and its
          // value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PackageNoSignUpBean(
        lecturerId = lecturerId ?: throw Util.missingProperty("lecturerId", "lecturerId", reader),
        lecturerName = lecturerName,
        bannerPic = bannerPic,
        recommendPic = recommendPic,
        signNum = signNum ?: throw Util.missingProperty("signNum", "signNum", reader),
        detailList = detailList
    )
  }

  /**
   * Rejects a null value with an exception rather than writing JSON null; wrapping the adapter
   * with nullSafe() is the way to allow null.
   */
  override fun toJson(writer: JsonWriter, value_: PackageNoSignUpBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lecturerId")
    intAdapter.toJson(writer, value_.lecturerId)
    writer.name("lecturerName")
    stringAdapter.toJson(writer, value_.lecturerName)
    writer.name("bannerPic")
    stringAdapter.toJson(writer, value_.bannerPic)
    writer.name("recommendPic")
    stringAdapter.toJson(writer, value_.recommendPic)
    writer.name("signNum")
    intAdapter.toJson(writer, value_.signNum)
    writer.name("detailList")
    listAdapter.toJson(writer, value_.detailList)
    writer.endObject()
  }
}
