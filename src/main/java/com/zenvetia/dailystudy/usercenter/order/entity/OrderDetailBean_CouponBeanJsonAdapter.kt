/*
 * Parses a JSON object into an OrderDetailBean.CouponBean and writes one back out. fromJson
 * matches each name against the fixed options table and decodes the value through one of four
 * shared delegate adapters. It keeps every value in a local until the object ends, then copies
 * them onto a bean built with the no-argument constructor. A key that is absent keeps whatever
 * that constructor set. An explicit JSON null is rejected for every field except couponUsage.
 * toJson always writes all eleven keys in the same order as the options table.
 */
package com.zenvetia.dailystudy.usercenter.order.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.unexpectedNull

class OrderDetailBean_CouponBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderDetailBean.CouponBean>() {
  /**
   * selectName returns each name's position in this list, from 0 for "id" to 10 for "isCheck", and
   * -1 for any other name. The when branches in fromJson depend on these positions, so reordering
   * or inserting a name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "couponId", "couponName",
      "couponAmount", "couponValidStartTime", "couponValidEndTime", "couponUsage", "isCanUse",
      "startTime", "endTime", "isCheck")

  /**
   * This one String adapter serves id, couponName, couponAmount, both validity times, startTime
   * and endTime. For all of them a null result is turned into an exception.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * This adapter is shared by couponId and isCanUse.
   */
  private val couponIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "couponId")

  /**
   * couponUsage is the only field typed as nullable, so a JSON null is accepted for it.
   */
  private val couponUsageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "couponUsage")

  private val isCheckAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isCheck")

  override fun fromJson(reader: JsonReader): OrderDetailBean.CouponBean {
    var id: String? = null
    var couponId: Int? = null
    var couponName: String? = null
    var couponAmount: String? = null
    var couponValidStartTime: String? = null
    var couponValidEndTime: String? = null
    var couponUsage: String? = null
    var isCanUse: Int? = null
    var startTime: String? = null
    var endTime: String? = null
    var isCheck: Boolean? = null
    // The flag separates "key absent" from "key present with null". Without it, an explicit
    // "couponUsage": null could not override the bean's default.
    var couponUsageSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // For example, {"id":null} fails here with unexpectedNull, which names the property, the
          // JSON key and the reader's path. It does not leave the default in place.
          id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        }
        1 -> {
          couponId = couponIdAdapter.fromJson(reader) ?: throw unexpectedNull("couponId",
              "couponId", reader)
        }
        2 -> {
          couponName = idAdapter.fromJson(reader) ?: throw unexpectedNull("couponName",
              "couponName", reader)
        }
        3 -> {
          couponAmount = idAdapter.fromJson(reader) ?: throw unexpectedNull("couponAmount",
              "couponAmount", reader)
        }
        4 -> {
          couponValidStartTime = idAdapter.fromJson(reader) ?: throw unexpectedNull(
              "couponValidStartTime", "couponValidStartTime", reader)
        }
        5 -> {
          couponValidEndTime = idAdapter.fromJson(reader) ?: throw unexpectedNull(
              "couponValidEndTime", "couponValidEndTime", reader)
        }
        6 -> {
          couponUsage = couponUsageAdapter.fromJson(reader)
          couponUsageSet = true
        }
        7 -> {
          isCanUse = couponIdAdapter.fromJson(reader) ?: throw unexpectedNull("isCanUse",
              "isCanUse", reader)
        }
        8 -> {
          startTime = idAdapter.fromJson(reader) ?: throw unexpectedNull("startTime", "startTime",
              reader)
        }
        9 -> {
          endTime = idAdapter.fromJson(reader) ?: throw unexpectedNull("endTime", "endTime", reader)
        }
        10 -> {
          isCheck = isCheckAdapter.fromJson(reader) ?: throw unexpectedNull("isCheck", "isCheck",
              reader)
        }
        -1 -> {
          // Unknown keys are consumed name and value together, so the reader stays in step for the
          // next hasNext().
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each `?:` falls back to the value the constructor assigned. For example,
    // {"id":"7","couponUsage":null,"extra":1} yields id "7", couponUsage null, and every other
    // field at its constructor value.
    return OrderDetailBean.CouponBean().apply {
      this.id = id ?: this.id
      this.couponId = couponId ?: this.couponId
      this.couponName = couponName ?: this.couponName
      this.couponAmount = couponAmount ?: this.couponAmount
      this.couponValidStartTime = couponValidStartTime ?: this.couponValidStartTime
      this.couponValidEndTime = couponValidEndTime ?: this.couponValidEndTime
      this.couponUsage = if (couponUsageSet) {
        couponUsage
      } else {
        this.couponUsage
      }
      this.isCanUse = isCanUse ?: this.isCanUse
      this.startTime = startTime ?: this.startTime
      this.endTime = endTime ?: this.endTime
      this.isCheck = isCheck ?: this.isCheck
    }
  }

  override fun toJson(writer: JsonWriter, value_: OrderDetailBean.CouponBean?) {
    if (value_ == null) {
      // A null bean is refused outright rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("couponId")
    couponIdAdapter.toJson(writer, value_.couponId)
    writer.name("couponName")
    idAdapter.toJson(writer, value_.couponName)
    writer.name("couponAmount")
    idAdapter.toJson(writer, value_.couponAmount)
    writer.name("couponValidStartTime")
    idAdapter.toJson(writer, value_.couponValidStartTime)
    writer.name("couponValidEndTime")
    idAdapter.toJson(writer, value_.couponValidEndTime)
    writer.name("couponUsage")
    couponUsageAdapter.toJson(writer, value_.couponUsage)
    writer.name("isCanUse")
    couponIdAdapter.toJson(writer, value_.isCanUse)
    writer.name("startTime")
    idAdapter.toJson(writer, value_.startTime)
    writer.name("endTime")
    idAdapter.toJson(writer, value_.endTime)
    writer.name("isCheck")
    isCheckAdapter.toJson(writer, value_.isCheck)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("OrderDetailBean.CouponBean").append(')')
  }
}
