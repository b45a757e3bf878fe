/*
 * Reads and writes PostRecoCourseBean as a flat JSON object with eleven keys. fromJson stores each
 * key in a local nullable variable and builds the bean only after endObject. coursePackageId is
 * the only required value: a JSON null for it and a missing key both throw JsonDataException. Four
 * adapter fields serve all eleven keys, grouped by type, and toJson writes every key in the same
 * order as options.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostRecoCourseBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostRecoCourseBean>() {
  /**
   * The position of each name is the index selectName returns, and the when branches in fromJson
   * depend on it.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("coursePackageId", "signNum", "coursePackageName",
      "courseLecturerAvatar", "courseLecturerId", "courseLecturerName", "courseLecturerDesc",
      "sellType", "payPrice", "goldNum", "productSkuId")

  /**
   * Adapter for primitive int, used only for the non-null coursePackageId.
   */
  private val coursePackageIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "coursePackageId")

  /**
   * Adapter for boxed Integer that accepts null; despite its name it serves all six Int? fields.
   */
  private val signNumAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "signNum")

  /**
   * The name argument only labels error messages; this one adapter handles all four String?
   * fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "coursePackageName")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "payPrice")

  override fun fromJson(reader: JsonReader): PostRecoCourseBean? {
    // Every local starts as null, so a missing optional key leaves its property null, and
    // coursePackageId is checked after the loop.
    var coursePackageId: Int? = null
    var signNum: Int? = null
    var coursePackageName: String? = null
    var courseLecturerAvatar: String? = null
    var courseLecturerId: Int? = null
    var courseLecturerName: String? = null
    var courseLecturerDesc: String? = null
    var sellType: Int? = null
    var payPrice: Float? = null
    var goldNum: Int? = null
    var productSkuId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys have their name and value skipped, so the object can carry extra fields.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for the required id throws at once, with the reader's path in
          // the message.
          coursePackageId = coursePackageIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coursePackageId",
              "coursePackageId", reader)
        }
        // If a key appears twice, the later assignment overwrites the earlier one.
        1 -> signNum = signNumAdapter.fromJson(reader)
        2 -> coursePackageName = stringAdapter.fromJson(reader)
        3 -> courseLecturerAvatar = stringAdapter.fromJson(reader)
        4 -> courseLecturerId = signNumAdapter.fromJson(reader)
        5 -> courseLecturerName = stringAdapter.fromJson(reader)
        6 -> courseLecturerDesc = stringAdapter.fromJson(reader)
        7 -> sellType = signNumAdapter.fromJson(reader)
        8 -> payPrice = nullableFloatAdapter.fromJson(reader)
        9 -> goldNum = signNumAdapter.fromJson(reader)
        10 -> productSkuId = signNumAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Reaching here with coursePackageId still null means the key never appeared, so
    // missingProperty throws.
    return PostRecoCourseBean(
        coursePackageId = coursePackageId ?: throw
        Util.missingProperty("coursePackageId", "coursePackageId", reader),
        signNum = signNum,
        coursePackageName = coursePackageName,
        courseLecturerAvatar = courseLecturerAvatar,
        courseLecturerId = courseLecturerId,
        courseLecturerName = courseLecturerName,
        courseLecturerDesc = courseLecturerDesc,
        sellType = sellType,
        payPrice = payPrice,
        goldNum = goldNum,
        productSkuId = productSkuId
    )
  }

  override fun toJson(writer: JsonWriter, value_: PostRecoCourseBean?) {
    // Null is rejected, so callers must use nullSafe to write a null bean.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coursePackageId")
    // Written through the primitive adapter, since this property can never be null.
    coursePackageIdAdapter.toJson(writer, value_.coursePackageId)
    writer.name("signNum")
    signNumAdapter.toJson(writer, value_.signNum)
    writer.name("coursePackageName")
    stringAdapter.toJson(writer, value_.coursePackageName)
    writer.name("courseLecturerAvatar")
    stringAdapter.toJson(writer, value_.courseLecturerAvatar)
    writer.name("courseLecturerId")
    signNumAdapter.toJson(writer, value_.courseLecturerId)
    writer.name("courseLecturerName")
    stringAdapter.toJson(writer, value_.courseLecturerName)
    writer.name("courseLecturerDesc")
    stringAdapter.toJson(writer, value_.courseLecturerDesc)
    writer.name("sellType")
    signNumAdapter.toJson(writer, value_.sellType)
    writer.name("payPrice")
    nullableFloatAdapter.toJson(writer, value_.payPrice)
    writer.name("goldNum")
    signNumAdapter.toJson(writer, value_.goldNum)
    writer.name("productSkuId")
    signNumAdapter.toJson(writer, value_.productSkuId)
    writer.endObject()
  }

  /**
   * Returns a fixed label that names the target type, used only for debugging output.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PostRecoCourseBean").append(')')
    }
}
