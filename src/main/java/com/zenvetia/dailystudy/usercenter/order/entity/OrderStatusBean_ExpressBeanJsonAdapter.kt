/*
 * Maps a single express entry of an order status, its expressNo and expressCompany strings, to and
 * from OrderStatusBean.ExpressBean. One nullable String delegate reads and writes both fields. Set
 * flags keep an absent key, which leaves the bean's default, apart from an explicit null, which
 * clears the field.
 */
package com.zenvetia.dailystudy.usercenter.order.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderStatusBean_ExpressBeanJsonAdapter(moshi: Moshi) : JsonAdapter<OrderStatusBean.ExpressBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("expressNo", "expressCompany")

  /**
   * Shared by both keys; a JSON null comes back as null and is stored.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "expressNo")

  /**
   * For {"expressNo":"A1"} only expressNo is assigned, and expressCompany keeps the constructor's
   * value.
   */
  override fun fromJson(reader: JsonReader): OrderStatusBean.ExpressBean {
    reader.beginObject()
    var expressNo: String? = null
    var expressNoSet: Boolean = false
    var expressCompany: String? = null
    var expressCompanySet: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          expressNo = stringAdapter.fromJson(reader)
          expressNoSet = true
        }
        1 -> {
          expressCompany = stringAdapter.fromJson(reader)
          expressCompanySet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys such as extra fields are skipped whole, nested values included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = OrderStatusBean.ExpressBean()
    if (expressNoSet) {
      result.expressNo = expressNo
    }
    if (expressCompanySet) {
      result.expressCompany = expressCompany
    }
    return result
  }

  /**
   * Both keys are always written, in the order of the name table.
   */
  override fun toJson(writer: JsonWriter, value: OrderStatusBean.ExpressBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("expressNo")
    stringAdapter.toJson(writer, value.expressNo)
    writer.name("expressCompany")
    stringAdapter.toJson(writer, value.expressCompany)
    writer.endObject()
  }

  /**
   * 49 is the label length: 21 for the prefix, 27 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("OrderStatusBean.ExpressBean").append(')')
  }
}
