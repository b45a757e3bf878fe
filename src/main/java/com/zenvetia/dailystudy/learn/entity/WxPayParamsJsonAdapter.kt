/*
 * Reads and writes WxPayParams as a JSON object of seven string fields with Moshi. fromJson
 * collects each recognised field into a local variable and skips unknown names. It then copies
 * only the fields that appeared onto a freshly constructed WxPayParams, so absent keys keep
 * whatever the no-argument constructor set. toJson writes all seven names in one fixed order
 * through a single shared String adapter.
 */
package com.zenvetia.dailystudy.learn.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class WxPayParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WxPayParams>() {

  /**
   * The position in this list is the index that selectName returns, so this order must match the
   * when branches in fromJson: 0 is sign and 6 is nonceStr.
   */
  private val options: JsonReader.Options = JsonReader.Options
      .of("sign", "prepayId", "partnerId", "appId", "packageValue", "timeStamp",
        "nonceStr")

  /**
   * One String adapter serves all seven fields, for both reading and writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sign")

  override fun fromJson(reader: JsonReader): WxPayParams {
    var sign: String? = null
    var prepayId: String? = null
    var partnerId: String? = null
    var appId: String? = null
    var packageValue: String? = null
    var timeStamp: String? = null
    var nonceStr: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A known key whose value is JSON null throws a JsonDataException that names the field,
        // instead of storing null.
        0 -> sign = stringAdapter.fromJson(reader) ?: throw unexpectedNull("sign", "sign", reader)
        1 -> prepayId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("prepayId",
            "prepayId", reader)
        2 -> partnerId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("partnerId",
            "partnerId", reader)
        3 -> appId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("appId", "appId",
            reader)
        4 -> packageValue = stringAdapter.fromJson(reader) ?: throw unexpectedNull("packageValue",
            "packageValue", reader)
        5 -> timeStamp = stringAdapter.fromJson(reader) ?: throw unexpectedNull("timeStamp",
            "timeStamp", reader)
        6 -> nonceStr = stringAdapter.fromJson(reader) ?: throw unexpectedNull("nonceStr",
            "nonceStr", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    val result = WxPayParams()

    // The elvis fallback keeps the constructor's value for any key missing from the input, so only
    // fields actually read are overwritten.
    result.also {
      it.sign = sign ?: it.sign
      it.prepayId = prepayId ?: it.prepayId
      it.partnerId = partnerId ?: it.partnerId
      it.appId = appId ?: it.appId
      it.packageValue = packageValue ?: it.packageValue
      it.timeStamp = timeStamp ?: it.timeStamp
      it.nonceStr = nonceStr ?: it.nonceStr
    }

    return result
  }

  override fun toJson(writer: JsonWriter, value: WxPayParams?) {
    // Null input is rejected, so a caller that needs to write null must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sign")
    stringAdapter.toJson(writer, value.sign)
    writer.name("prepayId")
    stringAdapter.toJson(writer, value.prepayId)
    writer.name("partnerId")
    stringAdapter.toJson(writer, value.partnerId)
    writer.name("appId")
    stringAdapter.toJson(writer, value.appId)
    writer.name("packageValue")
    stringAdapter.toJson(writer, value.packageValue)
    writer.name("timeStamp")
    stringAdapter.toJson(writer, value.timeStamp)
    writer.name("nonceStr")
    stringAdapter.toJson(writer, value.nonceStr)
    writer.endObject()
  }

  /**
   * The capacity 33 is exactly the length of "GeneratedJsonAdapter(WxPayParams)": 21 + 11 + 1
   * characters.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("WxPayParams").append(')')
  }
}
