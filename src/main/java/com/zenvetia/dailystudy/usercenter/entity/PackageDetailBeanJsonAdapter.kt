/*
 * Converts PackageDetailBean to and from a JSON object with Moshi. fromJson matches each key
 * against a fixed table of names and decodes the value with an adapter for its type. The results
 * gather in nullable locals, and the bean is built only after the object closes, failing if a
 * required field never appeared. toJson writes the thirteen keys in a fixed order. advCourseList
 * is not in the name table, so it is never read or written.
 */
package com.zenvetia.dailystudy.usercenter.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class PackageDetailBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PackageDetailBean>() {
  /**
   * Positions in this table are the indices that selectName returns, and they must match the when
   * branches in fromJson. For example, "payPrice" is index 10 and "unlockType" is index 12.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("signStatus", "coursePackageId",
      "courseTitle", "freeLimitedTime", "systemTime", "signData", "unsignData", "sellType",
      "goldNum", "productSkuId", "payPrice", "courseType", "unlockType")

  /**
   * Shared by the three non-null Int fields: signStatus, coursePackageId and unlockType. A null
   * result is turned into an unexpectedNull error at each use.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "signStatus")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "courseTitle")

  /**
   * javaObjectType asks for the boxed Long adapter, which lets a JSON null through. The primitive
   * adapter below is used for the required systemTime.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "freeLimitedTime")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "systemTime")

  private val signDataAdapter: JsonAdapter<PackageSignUpBean?> =
      moshi.adapter(PackageSignUpBean::class.java, emptySet(), "signData")

  private val unsignDataAdapter: JsonAdapter<PackageNoSignUpBean?> =
      moshi.adapter(PackageNoSignUpBean::class.java, emptySet(), "unsignData")

  /**
   * One boxed Int adapter serves sellType, goldNum, productSkuId and courseType.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "sellType")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "payPrice")

  /**
   * Keys may arrive in any order, and a repeated key overwrites the earlier value.
   */
  public override fun fromJson(reader: JsonReader): PackageDetailBean {
    var signStatus: Int? = null
    var coursePackageId: Int? = null
    var courseTitle: String? = null
    var freeLimitedTime: Long? = null
    var systemTime: Long? = null
    var signData: PackageSignUpBean? = null
    var unsignData: PackageNoSignUpBean? = null
    var sellType: Int? = null
    var goldNum: Int? = null
    var productSkuId: Int? = null
    var payPrice: Float? = null
    var courseType: Int? = null
    var unlockType: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the key's index in options, or -1 when the name is not listed.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here with unexpectedNull. A key that is
        // absent altogether fails later with missingProperty.
        0 -> signStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signStatus",
            "signStatus", reader)
        1 -> coursePackageId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "coursePackageId", "coursePackageId", reader)
        // For nullable fields, an explicit null and an absent key both leave the local at null.
        2 -> courseTitle = stringAdapter.fromJson(reader)
        3 -> freeLimitedTime = nullableLongAdapter.fromJson(reader)
        4 -> systemTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("systemTime",
            "systemTime", reader)
        5 -> signData = signDataAdapter.fromJson(reader)
        6 -> unsignData = unsignDataAdapter.fromJson(reader)
        7 -> sellType = nullableIntAdapter.fromJson(reader)
        8 -> goldNum = nullableIntAdapter.fromJson(reader)
        9 -> productSkuId = nullableIntAdapter.fromJson(reader)
        10 -> payPrice = nullableFloatAdapter.fromJson(reader)
        11 -> courseType = nullableIntAdapter.fromJson(reader)
        12 -> unlockType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unlockType",
            "unlockType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only after endObject. For example, {"signStatus":1} gets through
    // the loop and then throws missingProperty for coursePackageId. advCourseList is not passed,
    // so it keeps its default of null.
    return PackageDetailBean(
        signStatus = signStatus ?: throw Util.missingProperty("signStatus", "signStatus", reader),
        coursePackageId = coursePackageId ?: throw Util.missingProperty("coursePackageId",
            "coursePackageId", reader),
        courseTitle = courseTitle,
        freeLimitedTime = freeLimitedTime,
        systemTime = systemTime ?: throw Util.missingProperty("systemTime", "systemTime", reader),
        signData = signData,
        unsignData = unsignData,
        sellType = sellType,
        goldNum = goldNum,
        productSkuId = productSkuId,
        payPrice = payPrice,
        courseType = courseType,
        unlockType = unlockType ?: throw Util.missingProperty("unlockType", "unlockType", reader)
    )
  }

  /**
   * A null bean is rejected. Callers that need null support wrap the adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: PackageDetailBean?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("signStatus")
    intAdapter.toJson(writer, value_.signStatus)
    writer.name("coursePackageId")
    intAdapter.toJson(writer, value_.coursePackageId)
    writer.name("courseTitle")
    // Nullable fields are handed to the writer even when they are null. Whether a key with a null
    // value shows up in the output depends on the writer's serializeNulls setting.
    stringAdapter.toJson(writer, value_.courseTitle)
    writer.name("freeLimitedTime")
    nullableLongAdapter.toJson(writer, value_.freeLimitedTime)
    writer.name("systemTime")
    longAdapter.toJson(writer, value_.systemTime)
    writer.name("signData")
    signDataAdapter.toJson(writer, value_.signData)
    writer.name("unsignData")
    unsignDataAdapter.toJson(writer, value_.unsignData)
    writer.name("sellType")
    nullableIntAdapter.toJson(writer, value_.sellType)
    writer.name("goldNum")
    nullableIntAdapter.toJson(writer, value_.goldNum)
    writer.name("productSkuId")
    nullableIntAdapter.toJson(writer, value_.productSkuId)
    writer.name("payPrice")
    nullableFloatAdapter.toJson(writer, value_.payPrice)
    writer.name("courseType")
    nullableIntAdapter.toJson(writer, value_.courseType)
    writer.name("unlockType")
    intAdapter.toJson(writer, value_.unlockType)
    writer.endObject()
  }

  /**
   * The capacity of 39 is the exact length of the result: "GeneratedJsonAdapter(" has 21
   * characters, "PackageDetailBean" has 17 and ")" has 1.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PackageDetailBean").append(')')
  }
}
