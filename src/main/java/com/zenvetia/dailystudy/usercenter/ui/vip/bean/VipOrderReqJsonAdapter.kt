/*
 * Converts VipOrderReq to and from JSON with Moshi. fromJson collects the seven keys into nullable
 * locals and builds the object from productList alone. It then assigns each string property only
 * when its key was present, so absent keys keep the defaults computed at construction. Any key
 * present with a JSON null is rejected, and productList is also rejected if absent. toJson writes
 * all seven properties, with productList first.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter for the [VipOrderReq] model.
 *
 * 想要调用moshi的序列化，bean类需要加注解@JsonClass(generateAdapter = true)生成代码
 */
class VipOrderReqJsonAdapter(
        moshi: Moshi
) : JsonAdapter<VipOrderReq>() {
  /**
   * selectName indices follow this list: 0 is productList, and 1 to 6 are the string properties in
   * the order of the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productList", "nickName",
                                                                  "appId", "channelCode", "secChannelCode", "openId", "userId")

  private val productListAdapter: JsonAdapter<List<VipProductInfo>> =
      moshi.adapter<List<VipProductInfo>>(Types.newParameterizedType(List::class.java,
      VipProductInfo::class.java), emptySet(), "productList")

  /**
   * Shared by all six string properties for both reading and writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "nickName")

  override fun fromJson(reader: JsonReader): VipOrderReq {
    reader.beginObject()
    var productList: List<VipProductInfo>? = null
    var nickName: String? = null
    var appId: String? = null
    var channelCode: String? = null
    var secChannelCode: String? = null
    var openId: String? = null
    var userId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> productList = productListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "productList", "productList", reader)
        1 -> nickName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickName",
            "nickName", reader)
        2 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId", reader)
        3 -> channelCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelCode", "channelCode", reader)
        4 -> secChannelCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secChannelCode", "secChannelCode", reader)
        5 -> openId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openId", "openId", reader)
        6 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Building the object runs the property initializers, so UserManager is read here even when
    // every string key came from the JSON.
    val vipOrderItemReq = VipOrderReq(productList ?: throw Util.missingProperty("productList", "productList", reader))
    // The Elvis keeps the default only for absent keys. For example,
    // {"productList":[...],"channelCode":"WEB"} yields channelCode WEB, while nickName, appId,
    // secChannelCode, openId and userId keep their initial values.
    vipOrderItemReq.nickName = nickName ?: vipOrderItemReq.nickName
    vipOrderItemReq.appId = appId ?: vipOrderItemReq.appId
    vipOrderItemReq.channelCode = channelCode ?: vipOrderItemReq.channelCode
    vipOrderItemReq.secChannelCode = secChannelCode ?: vipOrderItemReq.secChannelCode
    vipOrderItemReq.openId = openId ?: vipOrderItemReq.openId
    vipOrderItemReq.userId = userId ?: vipOrderItemReq.userId
    return vipOrderItemReq
  }

  /**
   * All seven properties are non-null, so every key is written. Reading the output back through
   * fromJson therefore replaces every default with the written value.
   */
  override fun toJson(writer: JsonWriter, value_: VipOrderReq?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productList")
    productListAdapter.toJson(writer, value_.productList)
    writer.name("nickName")
    stringAdapter.toJson(writer, value_.nickName)
    writer.name("appId")
    stringAdapter.toJson(writer, value_.appId)
    writer.name("channelCode")
    stringAdapter.toJson(writer, value_.channelCode)
    writer.name("secChannelCode")
    stringAdapter.toJson(writer, value_.secChannelCode)
    writer.name("openId")
    stringAdapter.toJson(writer, value_.openId)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }

  /**
   * 33 = 21 characters of GeneratedJsonAdapter( plus 11 for VipOrderReq plus 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("VipOrderReq").append(')')
  }
}
