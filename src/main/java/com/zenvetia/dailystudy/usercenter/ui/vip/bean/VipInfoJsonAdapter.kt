/*
 * Converts VipInfo to and from JSON objects with Moshi. fromJson reads keys in any order, matching
 * each against options by index, and keeps the values in nullable locals. It builds VipInfo only
 * after the closing brace. An absent expireDate or memberName stays null, but vipList and
 * vipService must be present and non-null. toJson writes the fields in the same order as options.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter for the [VipInfo] model.
 *
 * 想要调用moshi的序列化，bean类需要加注解@JsonClass(generateAdapter = true)生成代码
 */
class VipInfoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<VipInfo>() {
  /**
   * selectName returns 0 for expireDate through 3 for vipService, or -1 for any other key, and the
   * when branches in fromJson rely on these indices. Reordering these names without renumbering
   * the branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("expireDate", "memberName",
                                                                  "vipList", "vipService")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "expireDate")

  private val vipListAdapter: JsonAdapter<List<VipProd>> =
      moshi.adapter<List<VipProd>>(Types.newParameterizedType(List::class.java,
      VipProd::class.java), emptySet(), "vipList")

  private val vipServiceAdapter: JsonAdapter<List<VipIntro>> =
      moshi.adapter<List<VipIntro>>(Types.newParameterizedType(List::class.java,
      VipIntro::class.java), emptySet(), "vipService")

  override fun fromJson(reader: JsonReader): VipInfo {
    reader.beginObject()
    var expireDate: String? = null
    var memberName: String? = null
    var vipList: List<VipProd>? = null
    var vipService: List<VipIntro>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> expireDate = stringAdapter.fromJson(reader)
        1 -> memberName = stringAdapter.fromJson(reader)
        // A present but null vipList fails here at once, while an absent one fails later in the
        // constructor call with missingProperty. A repeated key simply overwrites the earlier
        // value.
        2 -> vipList = vipListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vipList",
            "vipList", reader)
        3 -> vipService = vipServiceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "vipService", "vipService", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VipInfo(
        expireDate = expireDate,
        memberName = memberName,
        vipList = vipList ?: throw Util.missingProperty("vipList", "vipList", reader),
        vipService = vipService ?: throw Util.missingProperty("vipService", "vipService", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VipInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("expireDate")
    stringAdapter.toJson(writer, value_.expireDate)
    writer.name("memberName")
    stringAdapter.toJson(writer, value_.memberName)
    writer.name("vipList")
    vipListAdapter.toJson(writer, value_.vipList)
    writer.name("vipService")
    vipServiceAdapter.toJson(writer, value_.vipService)
    writer.endObject()
  }

  /**
   * 29 is the exact length of GeneratedJsonAdapter(VipInfo): 21 + 7 + 1 characters.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("VipInfo").append(')')
  }
}
