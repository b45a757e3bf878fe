/*
 * Reads and writes OrderListBean as a JSON object with fifteen known keys. fromJson collects each
 * value into a local and marks which nullable keys were actually present. It then builds the bean
 * through its no-argument constructor and overwrites only the fields the JSON supplied.
 * totalAmount, receivableAmount and orderNo refuse an explicit null. The other twelve accept null
 * and distinguish it from absence. Seven delegate adapters are shared across the fifteen fields by
 * value type.
 */
package com.zenvetia.dailystudy.usercenter.order.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.unexpectedNull
import com.zenvetia.mall.entity.GoodsItemEntity

class OrderListBeanJsonAdapter(moshi: Moshi) : JsonAdapter<OrderListBean>() {
  /**
   * A name's position in this list is the branch number in fromJson's when. Inserting or
   * reordering names requires renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totalAmount", "offerAmount",
      "maxDiscountRate", "receivableAmount", "productList", "orderStatus", "orderNo", "createTime",
      "paidTime", "stockExpiredTime", "expiredTime", "discountRule", "completeTime", "expressAmount",
      "totalOfferAmount")

  /**
   * A primitive Double adapter used for both totalAmount and receivableAmount. A null it returns
   * is turned into an exception in fromJson.
   */
  private val totalAmountAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "totalAmount")

  /**
   * A boxed, nullable Double adapter shared by offerAmount, maxDiscountRate, expressAmount and
   * totalOfferAmount.
   */
  private val offerAmountAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "offerAmount")

  /**
   * Built from a parameterized List<GoodsItemEntity> type, so each element is decoded by whatever
   * adapter the Moshi instance has for GoodsItemEntity. A null list is accepted.
   */
  private val productListAdapter: JsonAdapter<List<GoodsItemEntity>?> = moshi.adapter(Types.newParameterizedType(List::class.java, GoodsItemEntity::class.java), emptySet(),
      "productList")

  /**
   * Shared by orderStatus and discountRule.
   */
  private val orderStatusAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "orderStatus")

  private val orderNoAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderNo")

  /**
   * One nullable Long adapter serves all five time fields: createTime, paidTime, stockExpiredTime,
   * expiredTime and completeTime.
   */
  private val createTimeAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "createTime")

  override fun fromJson(reader: JsonReader): OrderListBean {
    var totalAmount: Double? = null
    var offerAmount: Double? = null
    var maxDiscountRate: Double? = null
    var receivableAmount: Double? = null
    var productList: List<GoodsItemEntity>? = null
    var orderStatus: String? = null
    var orderNo: String? = null
    var createTime: Long? = null
    var paidTime: Long? = null
    var stockExpiredTime: Long? = null
    var expiredTime: Long? = null
    var discountRule: String? = null
    var completeTime: Long? = null
    var expressAmount: Double? = null
    var totalOfferAmount: Double? = null
    // Each flag turns true when its key appears, even with a null value. Below, the flag decides
    // whether the parsed value or the constructor default wins.
    var offerAmountSet: Boolean = false
    var maxDiscountRateSet: Boolean = false
    var productListSet: Boolean = false
    var orderStatusSet: Boolean = false
    var createTimeSet: Boolean = false
    var paidTimeSet: Boolean = false
    var stockExpiredTimeSet: Boolean = false
    var expiredTimeSet: Boolean = false
    var discountRuleSet: Boolean = false
    var completeTimeSet: Boolean = false
    var expressAmountSet: Boolean = false
    var totalOfferAmountSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"totalAmount":null} throws here through unexpectedNull, naming the
        // property and the reader path. An absent totalAmount simply keeps the default.
        0 -> totalAmount = totalAmountAdapter.fromJson(reader) ?: throw unexpectedNull("totalAmount",
            "totalAmount", reader)
        1 -> {
          offerAmount = offerAmountAdapter.fromJson(reader)
          offerAmountSet = true
        }
        2 -> {
          maxDiscountRate = offerAmountAdapter.fromJson(reader)
          maxDiscountRateSet = true
        }
        3 -> receivableAmount = totalAmountAdapter.fromJson(reader) ?:
            throw unexpectedNull("receivableAmount", "receivableAmount", reader)
        4 -> {
          productList = productListAdapter.fromJson(reader)
          productListSet = true
        }
        5 -> {
          orderStatus = orderStatusAdapter.fromJson(reader)
          orderStatusSet = true
        }
        6 -> orderNo = orderNoAdapter.fromJson(reader) ?: throw unexpectedNull("orderNo", "orderNo",
            reader)
        7 -> {
          createTime = createTimeAdapter.fromJson(reader)
          createTimeSet = true
        }
        8 -> {
          paidTime = createTimeAdapter.fromJson(reader)
          paidTimeSet = true
        }
        9 -> {
          stockExpiredTime = createTimeAdapter.fromJson(reader)
          stockExpiredTimeSet = true
        }
        10 -> {
          expiredTime = createTimeAdapter.fromJson(reader)
          expiredTimeSet = true
        }
        11 -> {
          discountRule = orderStatusAdapter.fromJson(reader)
          discountRuleSet = true
        }
        12 -> {
          completeTime = createTimeAdapter.fromJson(reader)
          completeTimeSet = true
        }
        13 -> {
          expressAmount = offerAmountAdapter.fromJson(reader)
          expressAmountSet = true
        }
        14 -> {
          totalOfferAmount = offerAmountAdapter.fromJson(reader)
          totalOfferAmountSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"totalAmount":12.5,"offerAmount":null,"orderNo":"A1"} gives totalAmount 12.5 and
    // orderNo "A1". offerAmount becomes null because its flag is set. The other twelve fields keep
    // their constructor values.
    return OrderListBean().apply {
      this.totalAmount = totalAmount ?: this.totalAmount
      // A plain `?:` here would treat an explicit null the same as a missing key. The flag lets a
      // JSON null clear a default that is not null.
      this.offerAmount = if (offerAmountSet) {
        offerAmount
      } else {
        this.offerAmount
      }
      this.maxDiscountRate = if (maxDiscountRateSet) {
        maxDiscountRate
      } else {
        this.maxDiscountRate
      }
      this.receivableAmount = receivableAmount ?: this.receivableAmount
      this.productList = if (productListSet) {
        productList
      } else {
        this.productList
      }
      this.orderStatus = if (orderStatusSet) {
        orderStatus
      } else {
        this.orderStatus
      }
      this.orderNo = orderNo ?: this.orderNo
      this.createTime = if (createTimeSet) {
        createTime
      } else {
        this.createTime
      }
      this.paidTime = if (paidTimeSet) {
        paidTime
      } else {
        this.paidTime
      }
      this.stockExpiredTime = if (stockExpiredTimeSet) {
        stockExpiredTime
      } else {
        this.stockExpiredTime
      }
      this.expiredTime = if (expiredTimeSet) {
        expiredTime
      } else {
        this.expiredTime
      }
      this.discountRule = if (discountRuleSet) {
        discountRule
      } else {
        this.discountRule
      }
      this.completeTime = if (completeTimeSet) {
        completeTime
      } else {
        this.completeTime
      }
      this.expressAmount = if (expressAmountSet) {
        expressAmount
      } else {
        this.expressAmount
      }
      this.totalOfferAmount = if (totalOfferAmountSet) {
        totalOfferAmount
      } else {
        this.totalOfferAmount
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: OrderListBean?) {
    if (value_ == null) {
      // Nulls must be handled by wrapping this adapter with nullSafe(). Here they raise
      // NullPointerException.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All fifteen keys are emitted in options order. Shared adapters are reused exactly as in
    // fromJson, so each field round-trips through the same converter.
    writer.beginObject()
    writer.name("totalAmount")
    totalAmountAdapter.toJson(writer, value_.totalAmount)
    writer.name("offerAmount")
    offerAmountAdapter.toJson(writer, value_.offerAmount)
    writer.name("maxDiscountRate")
    offerAmountAdapter.toJson(writer, value_.maxDiscountRate)
    writer.name("receivableAmount")
    totalAmountAdapter.toJson(writer, value_.receivableAmount)
    writer.name("productList")
    productListAdapter.toJson(writer, value_.productList)
    writer.name("orderStatus")
    orderStatusAdapter.toJson(writer, value_.orderStatus)
    writer.name("orderNo")
    orderNoAdapter.toJson(writer, value_.orderNo)
    writer.name("createTime")
    createTimeAdapter.toJson(writer, value_.createTime)
    writer.name("paidTime")
    createTimeAdapter.toJson(writer, value_.paidTime)
    writer.name("stockExpiredTime")
    createTimeAdapter.toJson(writer, value_.stockExpiredTime)
    writer.name("expiredTime")
    createTimeAdapter.toJson(writer, value_.expiredTime)
    writer.name("discountRule")
    orderStatusAdapter.toJson(writer, value_.discountRule)
    writer.name("completeTime")
    createTimeAdapter.toJson(writer, value_.completeTime)
    writer.name("expressAmount")
    offerAmountAdapter.toJson(writer, value_.expressAmount)
    writer.name("totalOfferAmount")
    offerAmountAdapter.toJson(writer, value_.totalOfferAmount)
    writer.endObject()
  }

  /**
   * The capacity 35 is the length of the finished string, so the builder does not need to grow.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("OrderListBean").append(')')
  }
}
