/*
 * Converts HomeCheckInBannerDataObject to and from a JSON object of fifteen nullable fields using
 * Moshi. fromJson matches each key against options by index and passes the value to one of three
 * shared adapters, for Int, String and Double. Keys not listed are skipped, and missing keys stay
 * null. toJson writes every field in the same fixed order as the options list.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class HomeCheckInBannerDataObjectJsonAdapter(moshi: Moshi) :
    JsonAdapter<HomeCheckInBannerDataObject>() {
  /**
   * The order here is the contract with fromJson, because selectName returns a position in this
   * list; "status", for example, is index 9. Reordering or inserting a name without changing the
   * when branches assigns values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("activityId", "imGroupId",
      "imGroupName", "picUrl", "userAvatar", "signNum", "activityTitle", "startTime", "endTime",
      "status", "sellType", "goldNum", "payPrize", "productSkuId", "prizeAmount")

  /**
   * This one instance decodes and encodes every Int field (signNum, status, goldNum and the rest),
   * not only activityId.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "activityId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "imGroupId")

  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "payPrize")

  public override fun fromJson(reader: JsonReader): HomeCheckInBannerDataObject {
    var activityId: Int? = null
    var imGroupId: String? = null
    var imGroupName: String? = null
    var picUrl: String? = null
    var userAvatar: String? = null
    var signNum: Int? = null
    var activityTitle: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var status: Int? = null
    var sellType: Int? = null
    var goldNum: Int? = null
    var payPrize: Double? = null
    var productSkuId: Int? = null
    var prizeAmount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> activityId = intAdapter.fromJson(reader)
        1 -> imGroupId = stringAdapter.fromJson(reader)
        2 -> imGroupName = stringAdapter.fromJson(reader)
        3 -> picUrl = stringAdapter.fromJson(reader)
        4 -> userAvatar = stringAdapter.fromJson(reader)
        5 -> signNum = intAdapter.fromJson(reader)
        6 -> activityTitle = stringAdapter.fromJson(reader)
        7 -> startTime = stringAdapter.fromJson(reader)
        8 -> endTime = stringAdapter.fromJson(reader)
        9 -> status = intAdapter.fromJson(reader)
        10 -> sellType = intAdapter.fromJson(reader)
        11 -> goldNum = intAdapter.fromJson(reader)
        12 -> payPrize = doubleAdapter.fromJson(reader)
        13 -> productSkuId = intAdapter.fromJson(reader)
        14 -> prizeAmount = intAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader on the next name, whether the unknown
          // value is a scalar, an array or an object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent fields are passed as null, so an empty object {} yields an instance with every
    // property null.
    return HomeCheckInBannerDataObject(
        activityId = activityId,
        imGroupId = imGroupId,
        imGroupName = imGroupName,
        picUrl = picUrl,
        userAvatar = userAvatar,
        signNum = signNum,
        activityTitle = activityTitle,
        startTime = startTime,
        endTime = endTime,
        status = status,
        sellType = sellType,
        goldNum = goldNum,
        payPrize = payPrize,
        productSkuId = productSkuId,
        prizeAmount = prizeAmount
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HomeCheckInBannerDataObject?) {
    // A null object is rejected here instead of being written as JSON null; callers that need
    // nulls must use the wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activityId")
    intAdapter.toJson(writer, value_.activityId)
    writer.name("imGroupId")
    stringAdapter.toJson(writer, value_.imGroupId)
    writer.name("imGroupName")
    stringAdapter.toJson(writer, value_.imGroupName)
    writer.name("picUrl")
    stringAdapter.toJson(writer, value_.picUrl)
    writer.name("userAvatar")
    stringAdapter.toJson(writer, value_.userAvatar)
    writer.name("signNum")
    intAdapter.toJson(writer, value_.signNum)
    writer.name("activityTitle")
    stringAdapter.toJson(writer, value_.activityTitle)
    writer.name("startTime")
    stringAdapter.toJson(writer, value_.startTime)
    writer.name("endTime")
    stringAdapter.toJson(writer, value_.endTime)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("sellType")
    intAdapter.toJson(writer, value_.sellType)
    writer.name("goldNum")
    intAdapter.toJson(writer, value_.goldNum)
    writer.name("payPrize")
    doubleAdapter.toJson(writer, value_.payPrize)
    writer.name("productSkuId")
    intAdapter.toJson(writer, value_.productSkuId)
    writer.name("prizeAmount")
    intAdapter.toJson(writer, value_.prizeAmount)
    writer.endObject()
  }

  /**
   * 49 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 27 for the
   * type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("HomeCheckInBannerDataObject").append(')')
  }
}
