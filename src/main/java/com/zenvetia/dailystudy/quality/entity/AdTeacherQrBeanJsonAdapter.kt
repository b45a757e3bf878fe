/*
 * Converts AdTeacherQrBean to and from JSON with Moshi, using one shared adapter for its three
 * integer fields and another for its four string fields. fromJson scans the keys against seven
 * known names, skips any other key along with its value, and builds the bean from whatever it
 * found. toJson emits all seven names in a fixed order.
 */
package com.zenvetia.dailystudy.quality.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Json serialization support for com.zenvetia.dailystudy.quality.entity.AdTeacherQrBean
 */
public class AdTeacherQrBeanJsonAdapter(moshi: Moshi) : JsonAdapter<AdTeacherQrBean>() {
  /**
   * These index positions drive the when branches below, with groupCodeId at 0 through toSdUserId
   * at 6. Reordering one side without the other assigns values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("groupCodeId", "groupUser263",
      "groupUserQrCode", "groupUserWx", "orderNo", "toBfUserId", "toSdUserId")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "groupCodeId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "groupUser263")

  override fun fromJson(reader: JsonReader): AdTeacherQrBean = reader.run {
    beginObject()
    var groupCodeId: Int? = null
    var groupUser263: String? = null
    var groupUserQrCode: String? = null
    var groupUserWx: String? = null
    var orderNo: String? = null
    var toBfUserId: Int? = null
    var toSdUserId: Int? = null
    while (hasNext()) {
      when (selectName(options)) {
        0 -> groupCodeId = integerAdapter.fromJson(reader)
        1 -> groupUser263 = stringAdapter.fromJson(reader)
        2 -> groupUserQrCode = stringAdapter.fromJson(reader)
        3 -> groupUserWx = stringAdapter.fromJson(reader)
        4 -> orderNo = stringAdapter.fromJson(reader)
        5 -> toBfUserId = integerAdapter.fromJson(reader)
        6 -> toSdUserId = integerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          // Names that are not in options arrive here as -1. skipValue consumes the whole value,
          // including a nested object or array, so the loop resumes at the next key.
          skipValue()
        }
      }
    }
    endObject()
    AdTeacherQrBean(
        groupCodeId = groupCodeId,
        groupUser263 = groupUser263,
        groupUserQrCode = groupUserQrCode,
        groupUserWx = groupUserWx,
        orderNo = orderNo,
        toBfUserId = toBfUserId,
        toSdUserId = toSdUserId
    )
  }

  /**
   * A null bean throws instead of producing JSON null; nullSafe is the way to write null.
   */
  override fun toJson(writer: JsonWriter, value: AdTeacherQrBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("groupCodeId")
      integerAdapter.toJson(writer, value.groupCodeId)
      name("groupUser263")
      stringAdapter.toJson(writer, value.groupUser263)
      name("groupUserQrCode")
      stringAdapter.toJson(writer, value.groupUserQrCode)
      name("groupUserWx")
      stringAdapter.toJson(writer, value.groupUserWx)
      name("orderNo")
      stringAdapter.toJson(writer, value.orderNo)
      name("toBfUserId")
      integerAdapter.toJson(writer, value.toBfUserId)
      name("toSdUserId")
      integerAdapter.toJson(writer, value.toSdUserId)
      endObject()
    }
  }

  /**
   * 37 is the exact length: a 21-character prefix, 15 characters for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AdTeacherQrBean").append(')') }
}
