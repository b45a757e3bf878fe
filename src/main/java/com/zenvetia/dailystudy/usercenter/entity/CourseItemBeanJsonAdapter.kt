/*
 * Converts CourseItemBean to and from JSON with Moshi, looking up one delegate adapter per value
 * type when it is built. fromJson reads the object's keys into local variables and builds the bean
 * only after endObject. toJson writes all nine properties in a fixed order. courseId is the only
 * required property, and the timer is never read or written.
 */
package com.zenvetia.dailystudy.usercenter.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CourseItemBeanJsonAdapter(moshi: Moshi) : JsonAdapter<CourseItemBean>() {
  /**
   * selectName returns the position of a matched name in this list, so the order here must match
   * the branches 0 to 8 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("courseName", "courseId",
      "courseSort", "courseBeginTime", "courseEndTime", "hasWork", "courseStatus", "skuTaskTypeId",
      "freeTryFlag")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "courseName")

  /**
   * This primitive int delegate is used only for courseId, while the nullable Int fields share
   * integerAdapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "courseId")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "courseBeginTime")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "hasWork")

  /**
   * For example, {"courseName":"A","courseId":7} gives a bean with name A, id 7 and the other
   * seven fields null. A repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): CourseItemBean {
    var courseName: String? = null
    var courseId: Int? = null
    var courseSort: String? = null
    var courseBeginTime: Long? = null
    var courseEndTime: Long? = null
    var hasWork: Int? = null
    var courseStatus: Int? = null
    var skuTaskTypeId: Int? = null
    var freeTryFlag: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // unknown name: skip it and its value
          reader.skipName()
          reader.skipValue()
        }
        0 -> courseName = stringAdapter.fromJson(reader)
        1 -> {
          val _tmp1 = intAdapter.fromJson(reader)
          // An explicit JSON null for courseId is rejected here instead of being stored.
          courseId = _tmp1 ?: throw Util.unexpectedNull("courseId", "courseId",
              reader)

        }
        2 -> courseSort = stringAdapter.fromJson(reader)
        3 -> courseBeginTime = longAdapter.fromJson(reader)
        4 -> courseEndTime = longAdapter.fromJson(reader)
        5 -> hasWork = integerAdapter.fromJson(reader)
        6 -> courseStatus = integerAdapter.fromJson(reader)
        7 -> skuTaskTypeId = integerAdapter.fromJson(reader)
        8 -> freeTryFlag = integerAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return CourseItemBean(
        courseName = courseName,
        courseId = courseId ?: throw Util.missingProperty("courseId", "courseId", reader),
        courseSort = courseSort,
        courseBeginTime = courseBeginTime,
        courseEndTime = courseEndTime,
        hasWork = hasWork,
        courseStatus = courseStatus,
        skuTaskTypeId = skuTaskTypeId,
        freeTryFlag = freeTryFlag
    )
  }

  override fun toJson(writer: JsonWriter, value_: CourseItemBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Nullable values go to the delegates as they are, so whether a null field shows up in the
    // output depends on the writer's serializeNulls setting.
    writer.name("courseName")
    stringAdapter.toJson(writer, value_.courseName)
    writer.name("courseId")
    intAdapter.toJson(writer, value_.courseId)
    writer.name("courseSort")
    stringAdapter.toJson(writer, value_.courseSort)
    writer.name("courseBeginTime")
    longAdapter.toJson(writer, value_.courseBeginTime)
    writer.name("courseEndTime")
    longAdapter.toJson(writer, value_.courseEndTime)
    writer.name("hasWork")
    integerAdapter.toJson(writer, value_.hasWork)
    writer.name("courseStatus")
    integerAdapter.toJson(writer, value_.courseStatus)
    writer.name("skuTaskTypeId")
    integerAdapter.toJson(writer, value_.skuTaskTypeId)
    writer.name("freeTryFlag")
    integerAdapter.toJson(writer, value_.freeTryFlag)
    writer.endObject()
  }

  /**
   * A capacity of 36 is exactly the length of GeneratedJsonAdapter(CourseItemBean).
   */
  override fun toString(): String = StringBuilder(36)
      .append("GeneratedJsonAdapter(").append("CourseItemBean").append(')').toString()
}
