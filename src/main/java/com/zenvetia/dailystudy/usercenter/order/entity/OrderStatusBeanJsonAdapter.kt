/*
 * Converts order-status JSON objects to OrderStatusBean and back with Moshi. Incoming keys are
 * matched against a fixed table of seventeen names. Each value is read through a per-type delegate
 * adapter that is resolved from the Moshi instance once, at construction. The values collect in
 * locals and are copied onto a freshly built bean only after the object closes. Nested address
 * objects and the two lists go to the adapters Moshi resolves for AddressBean, ExpressBean and
 * SplitProductListBean, so their parsing lives in those adapters. Writing walks the same seventeen
 * keys in table order.
 */
package com.zenvetia.dailystudy.usercenter.order.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Its only state is the name table and the delegate adapters, all fixed at construction, so one
 * instance is reused for every read and write.
 */
class OrderStatusBeanJsonAdapter(moshi: Moshi) : JsonAdapter<OrderStatusBean>() {
  /**
   * The index order here is the contract for fromJson: selectName returns the position of a
   * matched key, so 0 is totalAmount and 16 is totalOfferAmount. Reordering or inserting a name
   * means renumbering every branch of the when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totalAmount", "offerAmount",
      "receivableAmount", "orderStatus", "currentTime", "address", "expressList", "orderNo",
      "createTime", "paidTime", "expiredTime", "expressAmount", "splitProductList",
      "productAmount", "addressCheckRule", "creditDeductionAmount", "totalOfferAmount")

  /**
   * One boxed Double delegate serves all seven money fields, and the boxed type lets a JSON null
   * come back as null. The trailing string is the field name Moshi reports if no adapter can be
   * found.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaObjectType,
      emptySet(), "totalAmount")

  /**
   * Shared by orderStatus and orderNo, the two fields whose explicit JSON null is rejected in
   * fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "orderStatus")

  /**
   * Boxed Long shared by currentTime, createTime, paidTime and expiredTime.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaObjectType,
      emptySet(), "currentTime")

  private val addressAdapter: JsonAdapter<OrderStatusBean.AddressBean> =
      moshi.adapter<OrderStatusBean.AddressBean>(OrderStatusBean.AddressBean::class.java,
      emptySet(), "address")

  /**
   * Types.newParameterizedType builds List<ExpressBean> at runtime because a class literal cannot
   * carry type arguments; Moshi then supplies a list adapter that reads each element with the
   * ExpressBean adapter.
   */
  private val expressListAdapter: JsonAdapter<List<OrderStatusBean.ExpressBean>?> =
      moshi.adapter<List<OrderStatusBean.ExpressBean>?>(Types.newParameterizedType(MutableList::class.java,
      OrderStatusBean.ExpressBean::class.java), emptySet(), "expressList")

  /**
   * Same construction as the express list, with SplitProductListBean as the element type.
   */
  private val splitProductListAdapter: JsonAdapter<List<OrderStatusBean.SplitProductListBean>?> =
      moshi.adapter<List<OrderStatusBean.SplitProductListBean>?>(Types.newParameterizedType(MutableList::class.java, OrderStatusBean.SplitProductListBean::class.java), emptySet(), "splitProductList")

  /**
   * A separate String delegate for addressCheckRule; unlike the shared one, a null it returns is
   * stored rather than rejected.
   */
  private val addressCheckRuleAdapter: JsonAdapter<String> =
          moshi.adapter<String>(String::class.java, emptySet(), "addressCheckRule")

  /**
   * Each field has a local plus a Set flag, which keeps three cases apart. If the key is absent,
   * the bean's default stays; if it is present with null, null is written; if it is present with a
   * value, that value is written. For example {"paidTime":null} sets paidTime to null, while {}
   * leaves whatever OrderStatusBean() starts with.
   */
  override fun fromJson(reader: JsonReader): OrderStatusBean {
    reader.beginObject()
    var totalAmount: Double? = null
    var totalAmountSet: Boolean = false
    var offerAmount: Double? = null
    var offerAmountSet: Boolean = false
    var receivableAmount: Double? = null
    var receivableAmountSet: Boolean = false
    // orderStatus and orderNo have no Set flag because a present null throws, so a null local can
    // only mean the key was missing.
    var orderStatus: String? = null
    var currentTime: Long? = null
    var currentTimeSet: Boolean = false
    var address: OrderStatusBean.AddressBean? = null
    var addressSet: Boolean = false
    var expressList: List<OrderStatusBean.ExpressBean>? = null
    var expressListSet: Boolean = false
    var orderNo: String? = null
    var createTime: Long? = null
    var createTimeSet: Boolean = false
    var paidTime: Long? = null
    var paidTimeSet: Boolean = false
    var expiredTime: Long? = null
    var expiredTimeSet: Boolean = false
    var expressAmount: Double? = null
    var expressAmountSet: Boolean = false
    var splitProductList: List<OrderStatusBean.SplitProductListBean>? = null
    var splitProductListSet: Boolean = false
    var productAmount: Double? = null
    var productAmountSet: Boolean = false
    var addressCheckRule: String? = null
    var addressCheckRuleSet: Boolean = false
    var creditDeductionAmount: Double? = null
    var creditDeductionAmountSet: Boolean = false
    var totalOfferAmount: Double? = null
    var totalOfferAmountSet: Boolean = false
    // A key seen twice is read twice and the later value wins, because each branch overwrites its
    // local.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          totalAmount = doubleAdapter.fromJson(reader)
          totalAmountSet = true
        }
        1 -> {
          offerAmount = doubleAdapter.fromJson(reader)
          offerAmountSet = true
        }
        2 -> {
          receivableAmount = doubleAdapter.fromJson(reader)
          receivableAmountSet = true
        }
        3 -> {
          // Util.unexpectedNull builds a JsonDataException carrying the reader's path, so the
          // error points at the offending key.
          orderStatus = stringAdapter.fromJson(reader) ?: throw 
              Util.unexpectedNull("orderStatus", "orderStatus", reader)
        }
        4 -> {
          currentTime = longAdapter.fromJson(reader)
          currentTimeSet = true
        }
        5 -> {
          address = addressAdapter.fromJson(reader)
          addressSet = true
        }
        6 -> {
          // An explicit null list stays null; it is not replaced by an empty list.
          expressList = expressListAdapter.fromJson(reader)
          expressListSet = true
        }
        7 -> {
          orderNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNo", "orderNo",
              reader)
        }
        8 -> {
          createTime = longAdapter.fromJson(reader)
          createTimeSet = true
        }
        9 -> {
          paidTime = longAdapter.fromJson(reader)
          paidTimeSet = true
        }
        10 -> {
          expiredTime = longAdapter.fromJson(reader)
          expiredTimeSet = true
        }
        11 -> {
          expressAmount = doubleAdapter.fromJson(reader)
          expressAmountSet = true
        }
        12 -> {
          splitProductList = splitProductListAdapter.fromJson(reader)
          splitProductListSet = true
        }
        13 -> {
          productAmount = doubleAdapter.fromJson(reader)
          productAmountSet = true
        }
        14 -> {
          // A JSON null here clears addressCheckRule on the bean, unlike orderStatus above.
          addressCheckRule = addressCheckRuleAdapter.fromJson(reader)
          addressCheckRuleSet = true
        }
        15 -> {
          creditDeductionAmount = doubleAdapter.fromJson(reader)
          creditDeductionAmountSet = true
        }
        16 -> {
          totalOfferAmount = doubleAdapter.fromJson(reader)
          totalOfferAmountSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the next
          // hasNext sees the following key.
          reader.skipValue()
        }
      }
    }
    // The bean is built only after endObject succeeds, so truncated or malformed input fails
    // before any field is assigned.
    reader.endObject()
    // This needs a no-argument constructor and mutable properties; any field whose flag is still
    // false keeps the constructor's value.
    val result = OrderStatusBean()
    if (totalAmountSet) {
      result.totalAmount = totalAmount
    }
    if (offerAmountSet) {
      result.offerAmount = offerAmount
    }
    if (receivableAmountSet) {
      result.receivableAmount = receivableAmount
    }
    // The elvis falls back to the bean's own value only when the key was absent, since a present
    // null already threw.
    result.orderStatus = orderStatus ?: result.orderStatus
    if (currentTimeSet) {
      result.currentTime = currentTime
    }
    if (addressSet) {
      result.address = address
    }
    if (expressListSet) {
      result.expressList = expressList
    }
    // Same rule as orderStatus: a missing orderNo keeps the constructor default.
    result.orderNo = orderNo ?: result.orderNo
    if (createTimeSet) {
      result.createTime = createTime
    }
    if (paidTimeSet) {
      result.paidTime = paidTime
    }
    if (expiredTimeSet) {
      result.expiredTime = expiredTime
    }
    if (expressAmountSet) {
      result.expressAmount = expressAmount
    }
    if (splitProductListSet) {
      result.splitProductList = splitProductList
    }
    if (productAmountSet) {
      result.productAmount = productAmount
    }
    if (addressCheckRuleSet) {
      result.addressCheckRule = addressCheckRule
    }
    if (creditDeductionAmountSet) {
      result.creditDeductionAmount = creditDeductionAmount
    }
    if (totalOfferAmountSet) {
      result.totalOfferAmount = totalOfferAmount
    }
    return result
  }

  /**
   * Every key is written on each call, in name-table order, and each value passes through the same
   * delegate used to read it, so output and input use the same names and types.
   */
  override fun toJson(writer: JsonWriter, value: OrderStatusBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalAmount")
    doubleAdapter.toJson(writer, value.totalAmount)
    writer.name("offerAmount")
    doubleAdapter.toJson(writer, value.offerAmount)
    writer.name("receivableAmount")
    doubleAdapter.toJson(writer, value.receivableAmount)
    writer.name("orderStatus")
    stringAdapter.toJson(writer, value.orderStatus)
    writer.name("currentTime")
    longAdapter.toJson(writer, value.currentTime)
    writer.name("address")
    addressAdapter.toJson(writer, value.address)
    writer.name("expressList")
    expressListAdapter.toJson(writer, value.expressList)
    writer.name("orderNo")
    stringAdapter.toJson(writer, value.orderNo)
    writer.name("createTime")
    longAdapter.toJson(writer, value.createTime)
    writer.name("paidTime")
    longAdapter.toJson(writer, value.paidTime)
    writer.name("expiredTime")
    longAdapter.toJson(writer, value.expiredTime)
    writer.name("expressAmount")
    doubleAdapter.toJson(writer, value.expressAmount)
    writer.name("splitProductList")
    splitProductListAdapter.toJson(writer, value.splitProductList)
    writer.name("productAmount")
    doubleAdapter.toJson(writer, value.productAmount)
    writer.name("addressCheckRule")
    addressCheckRuleAdapter.toJson(writer, value.addressCheckRule)
    writer.name("creditDeductionAmount")
    doubleAdapter.toJson(writer, value.creditDeductionAmount)
    writer.name("totalOfferAmount")
    doubleAdapter.toJson(writer, value.totalOfferAmount)
    writer.endObject()
  }

  /**
   * Capacity 37 is the exact length of the label: 21 for the prefix, 15 for the type name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("OrderStatusBean").append(')')
  }
}
