/*
 * Reads and writes the object nested under an order status's address key as
 * OrderStatusBean.AddressBean. Keys are matched against a seventeen-name table and parsed by
 * per-type delegates resolved from Moshi once at construction. Parsed values sit in locals and are
 * copied onto a new bean only after the object closes. The fields fall into two groups. id, the
 * five name and place strings, detailInfo, status and canUseCredit track a Set flag and accept
 * JSON null. orderNo, type, the five amounts and haveCoupon reject null and keep the bean's
 * default when absent.
 */
package com.zenvetia.dailystudy.usercenter.order.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderStatusBean_AddressBeanJsonAdapter(moshi: Moshi) : JsonAdapter<OrderStatusBean.AddressBean>() {
  /**
   * selectName returns positions in this table, and the when branches in fromJson are numbered to
   * match, so the order here must not change on its own.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "userName", "telNumber",
      "provinceName", "cityName", "countyName", "detailInfo", "status", "orderNo", "type",
      "totalAmount", "productAmount", "receivableAmount", "offerAmount", "canUseCredit",
      "creditDeductionAmount", "haveCoupon")

  /**
   * A boxed Int, so id can be read as null; compare intAdapter below for type.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "id")

  /**
   * Shared by the seven nullable string fields from userName to status.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "userName")

  /**
   * orderNo gets its own delegate even though it resolves the same String type; only its branch
   * throws on null.
   */
  private val orderNoAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "orderNo")

  /**
   * Int::class.java is the primitive int class, so a JSON null for type makes the read throw
   * instead of clearing the field.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "type")

  /**
   * A primitive double shared by the five amount fields, none of which may end up null.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
      emptySet(), "totalAmount")

  /**
   * The boxed Boolean lets canUseCredit hold null, unlike haveCoupon's primitive delegate below.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> =
          moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "canUseCredit")

  private val primitiveBooleanAdapter: JsonAdapter<Boolean> =
          moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "haveCoupon")

  /**
   * Worked case: {"type":2,"canUseCredit":null} yields a bean with type 2, canUseCredit null and
   * every other field at the constructor's value, while {"type":null} throws.
   */
  override fun fromJson(reader: JsonReader): OrderStatusBean.AddressBean {
    reader.beginObject()
    var id: Int? = null
    var idSet: Boolean = false
    var userName: String? = null
    var userNameSet: Boolean = false
    var telNumber: String? = null
    var telNumberSet: Boolean = false
    var provinceName: String? = null
    var provinceNameSet: Boolean = false
    var cityName: String? = null
    var cityNameSet: Boolean = false
    var countyName: String? = null
    var countyNameSet: Boolean = false
    var detailInfo: String? = null
    var detailInfoSet: Boolean = false
    var status: String? = null
    var statusSet: Boolean = false
    // From here, except canUseCredit, there are no Set flags, because a present null throws; a
    // null local therefore means the key was absent.
    var orderNo: String? = null
    var type: Int? = null
    var totalAmount: Double? = null
    var productAmount: Double? = null
    var receivableAmount: Double? = null
    var offerAmount: Double? = null
    var canUseCredit: Boolean? = null
    var canUseCreditSet: Boolean = false
    var creditDeductionAmount: Double? = null
    var haveCoupon: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = integerAdapter.fromJson(reader)
          idSet = true
        }
        1 -> {
          userName = stringAdapter.fromJson(reader)
          userNameSet = true
        }
        2 -> {
          telNumber = stringAdapter.fromJson(reader)
          telNumberSet = true
        }
        3 -> {
          provinceName = stringAdapter.fromJson(reader)
          provinceNameSet = true
        }
        4 -> {
          cityName = stringAdapter.fromJson(reader)
          cityNameSet = true
        }
        5 -> {
          countyName = stringAdapter.fromJson(reader)
          countyNameSet = true
        }
        6 -> {
          detailInfo = stringAdapter.fromJson(reader)
          detailInfoSet = true
        }
        7 -> {
          status = stringAdapter.fromJson(reader)
          statusSet = true
        }
        8 -> {
          // The exception carries the reader's path to the rejected key.
          orderNo = orderNoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNo",
              "orderNo", reader)
        }
        9 -> {
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        10 -> {
          totalAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalAmount",
              "totalAmount", reader)
        }
        11 -> {
          productAmount = doubleAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("productAmount", "productAmount", reader)
        }
        12 -> {
          receivableAmount = doubleAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("receivableAmount", "receivableAmount", reader)
        }
        13 -> {
          offerAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerAmount",
              "offerAmount", reader)
        }
        14 -> {
          // A present null is stored and overwrites any default.
          canUseCredit = booleanAdapter.fromJson(reader)
          canUseCreditSet = true
        }
        15 -> {
          creditDeductionAmount = doubleAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("creditDeductionAmount", "creditDeductionAmount", reader)
        }
        16 -> {
          haveCoupon = primitiveBooleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("haveCoupon", "haveCoupon", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes nested objects and arrays whole, so reading resumes at the next
          // key.
          reader.skipValue()
        }
      }
    }
    // Building the bean only after endObject means a failure anywhere in the object leaves no
    // partly filled result.
    reader.endObject()
    // This needs a no-argument constructor and mutable properties.
    val result = OrderStatusBean.AddressBean()
    if (idSet) {
      result.id = id
    }
    if (userNameSet) {
      result.userName = userName
    }
    if (telNumberSet) {
      result.telNumber = telNumber
    }
    if (provinceNameSet) {
      result.provinceName = provinceName
    }
    if (cityNameSet) {
      result.cityName = cityName
    }
    if (countyNameSet) {
      result.countyName = countyName
    }
    if (detailInfoSet) {
      result.detailInfo = detailInfo
    }
    if (statusSet) {
      result.status = status
    }
    // From here the elvis defaults apply: an absent key leaves the constructor value, so a missing
    // totalAmount stays whatever AddressBean() sets.
    result.orderNo = orderNo ?: result.orderNo
    result.type = type ?: result.type
    result.totalAmount = totalAmount ?: result.totalAmount
    result.productAmount = productAmount ?: result.productAmount
    result.receivableAmount = receivableAmount ?: result.receivableAmount
    result.offerAmount = offerAmount ?: result.offerAmount
    // canUseCredit is flag-guarded so that an explicit null can still clear it.
    if (canUseCreditSet) {
      result.canUseCredit = canUseCredit
    }
    result.creditDeductionAmount = creditDeductionAmount ?: result.creditDeductionAmount
    result.haveCoupon = haveCoupon ?: result.haveCoupon
    return result
  }

  /**
   * Writes all seventeen keys in name-table order through the same delegates used for reading.
   */
  override fun toJson(writer: JsonWriter, value: OrderStatusBean.AddressBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    integerAdapter.toJson(writer, value.id)
    writer.name("userName")
    stringAdapter.toJson(writer, value.userName)
    writer.name("telNumber")
    stringAdapter.toJson(writer, value.telNumber)
    writer.name("provinceName")
    stringAdapter.toJson(writer, value.provinceName)
    writer.name("cityName")
    stringAdapter.toJson(writer, value.cityName)
    writer.name("countyName")
    stringAdapter.toJson(writer, value.countyName)
    writer.name("detailInfo")
    stringAdapter.toJson(writer, value.detailInfo)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("orderNo")
    orderNoAdapter.toJson(writer, value.orderNo)
    writer.name("type")
    intAdapter.toJson(writer, value.type)
    writer.name("totalAmount")
    doubleAdapter.toJson(writer, value.totalAmount)
    writer.name("productAmount")
    doubleAdapter.toJson(writer, value.productAmount)
    writer.name("receivableAmount")
    doubleAdapter.toJson(writer, value.receivableAmount)
    writer.name("offerAmount")
    doubleAdapter.toJson(writer, value.offerAmount)
    writer.name("canUseCredit")
    booleanAdapter.toJson(writer, value.canUseCredit)
    writer.name("creditDeductionAmount")
    doubleAdapter.toJson(writer, value.creditDeductionAmount)
    writer.name("haveCoupon")
    primitiveBooleanAdapter.toJson(writer, value.haveCoupon)
    writer.endObject()
  }

  /**
   * 49 is the exact label length: 21 for the prefix, 27 for OrderStatusBean.AddressBean and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("OrderStatusBean.AddressBean").append(')')
  }
}
