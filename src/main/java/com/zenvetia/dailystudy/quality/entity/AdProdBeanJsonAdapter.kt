/*
 * Converts AdProdBean to and from JSON with Moshi. fromJson reads the object's keys one at a time,
 * matches each against a fixed list of seven names and collects the values in locals before
 * building the bean. toJson writes the same seven names back in that order. Three shared child
 * adapters handle the string, string-array and integer fields.
 */
package com.zenvetia.dailystudy.quality.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Json serialization support for com.zenvetia.dailystudy.quality.entity.AdProdBean
 */
public class AdProdBeanJsonAdapter(moshi: Moshi) : JsonAdapter<AdProdBean>() {
  /**
   * The order of these names fixes the index that selectName returns, so it must stay in step with
   * the when branches in fromJson, where descInfoImgs is 0 and saleCount is 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("descInfoImgs", "headImg",
      "labelList", "productSkuId", "productTitle", "publicStatus", "saleCount")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "descInfoImgs")

  private val stringArrayAdapter: JsonAdapter<Array<String>?> =
      moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "labelList")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "productSkuId")

  override fun fromJson(reader: JsonReader): AdProdBean = reader.run {
    beginObject()
    var descInfoImgs: String? = null
    var headImg: String? = null
    var labelList: Array<String>? = null
    var productSkuId: Int? = null
    var productTitle: String? = null
    var publicStatus: Int? = null
    var saleCount: Int? = null
    while (hasNext()) {
      // A key that appears twice overwrites the earlier value. A key that never appears leaves its
      // field null, because every field is nullable and no defaults are applied.
      when (selectName(options)) {
        0 -> descInfoImgs = stringAdapter.fromJson(reader)
        1 -> headImg = stringAdapter.fromJson(reader)
        2 -> labelList = stringArrayAdapter.fromJson(reader)
        3 -> productSkuId = integerAdapter.fromJson(reader)
        4 -> productTitle = stringAdapter.fromJson(reader)
        5 -> publicStatus = integerAdapter.fromJson(reader)
        6 -> saleCount = integerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    AdProdBean(
        descInfoImgs = descInfoImgs,
        headImg = headImg,
        labelList = labelList,
        productSkuId = productSkuId,
        productTitle = productTitle,
        publicStatus = publicStatus,
        saleCount = saleCount
    )
  }

  /**
   * A null bean is rejected outright, so callers that need to write null must go through the
   * nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value: AdProdBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("descInfoImgs")
      stringAdapter.toJson(writer, value.descInfoImgs)
      name("headImg")
      stringAdapter.toJson(writer, value.headImg)
      name("labelList")
      stringArrayAdapter.toJson(writer, value.labelList)
      name("productSkuId")
      integerAdapter.toJson(writer, value.productSkuId)
      name("productTitle")
      stringAdapter.toJson(writer, value.productTitle)
      name("publicStatus")
      integerAdapter.toJson(writer, value.publicStatus)
      name("saleCount")
      integerAdapter.toJson(writer, value.saleCount)
      endObject()
    }
  }

  /**
   * The capacity of 32 matches the result exactly: 21 characters for the prefix, 10 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("AdProdBean").append(')') }
}
