/*
 * Converts MyOrderBean to and from JSON with Moshi, field by field, without reflection. fromJson
 * walks the object once, matching each key against a fixed options table by index, and holds every
 * value in a local until the object ends. Only then does it build the bean, throwing for required
 * fields that never arrived. toJson writes every property back under the same 24 keys in the same
 * order.
 */
package com.zenvetia.dailystudy.usercenter.ui.myorder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MyOrderBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MyOrderBean>() {
  /**
   * The position of each name is the index that selectName returns, so this list and the when
   * branches in fromJson must stay in the same order; adding a key means adding a branch with the
   * matching index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("classId", "liveId",
      "couponAmount", "createTime", "currentTime", "expireTime", "expireTimeDt", "itemName",
      "itemNo", "orderDetailNo", "orderId", "orderNumber", "orderStatus", "orderStatusName",
      "orderType", "orderTypeLabel", "paidAmount", "paidTime", "pictureUrl", "totalAmount",
      "courseId", "courseType", "currency", "diffTimeToServer")

  /**
   * The boxed Integer type makes this adapter nullable; it serves every optional Int field, not
   * only classId.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "classId")

  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "couponAmount")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "createTime")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "itemName")

  /**
   * Built from the primitive int class, so it is the non-null adapter; it is reused for orderType
   * as well as orderId.
   */
  private val orderIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "orderId")

  /**
   * A non-null String adapter shared by orderNumber, orderStatus and orderTypeLabel, the three
   * required string fields.
   */
  private val orderNumberAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "orderNumber")

  /**
   * Used only for paidAmount; the other Double fields use the nullable doubleAdapter.
   */
  private val paidAmountAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "paidAmount")

  /**
   * The non-null Long adapter for diffTimeToServer, the one field set after construction instead
   * of through the constructor.
   */
  private val diffTimeAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "diffTimeToServer")

  /**
   * The initial capacity of 33 matches the length of the resulting
   * "GeneratedJsonAdapter(MyOrderBean)".
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("MyOrderBean").append(')') }

  /**
   * Each field starts as null so that a key absent from the JSON can be told apart from one that
   * is present; optional fields stay null in the bean.
   */
  public override fun fromJson(reader: JsonReader): MyOrderBean {
    var classId: Int? = null
    var liveId: Int? = null
    var couponAmount: Double? = null
    var createTime: Long? = null
    var currentTime: Long? = null
    var expireTime: Long? = null
    var expireTimeDT: Long? = null
    var itemName: String? = null
    var itemNo: String? = null
    var orderDetailNo: String? = null
    var orderId: Int? = null
    var orderNumber: String? = null
    var orderStatus: String? = null
    var orderStatusName: String? = null
    var orderType: Int? = null
    var orderTypeLabel: String? = null
    var paidAmount: Double? = null
    var paidTime: Long? = null
    var pictureUrl: String? = null
    var totalAmount: Double? = null
    var courseId: String? = null
    var courseType: Int? = null
    var currency: String? = null
    var diffTimeToServer: Long? = null

    // Expects a JSON object; any other token makes the reader throw before a field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one, because each branch
      // simply reassigns its local.
      when (reader.selectName(options)) {
        0 -> classId = intAdapter.fromJson(reader)
        1 -> liveId = intAdapter.fromJson(reader)
        2 -> couponAmount = doubleAdapter.fromJson(reader)
        3 -> createTime = longAdapter.fromJson(reader)
        4 -> currentTime = longAdapter.fromJson(reader)
        5 -> expireTime = longAdapter.fromJson(reader)
        6 -> expireTimeDT = longAdapter.fromJson(reader)
        7 -> itemName = stringAdapter.fromJson(reader)
        8 -> itemNo = stringAdapter.fromJson(reader)
        9 -> orderDetailNo = stringAdapter.fromJson(reader)
        // Required field: an explicit JSON null ends in an exception here, while a missing key is
        // only caught when the bean is built.
        10 -> {
          orderId = orderIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
              "orderId", reader)
        }

        11 -> {
          orderNumber = orderNumberAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("orderNumber", "orderNumber", reader)
        }
        // orderStatus reuses the non-null String adapter, so it is required in the same way as
        // orderNumber.
        12 -> {
          orderStatus = orderNumberAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("orderStatus", "orderStatus", reader)
        }
        13 -> orderStatusName = stringAdapter.fromJson(reader)
        14 -> {
          orderType = orderIdAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("orderType", "orderType", reader)
        }
        15 -> {
          orderTypeLabel = orderNumberAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("orderTypeLabel", "orderTypeLabel", reader)
        }
        16 -> {
          paidAmount = paidAmountAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("paidAmount", "paidAmount", reader)
        }
        17 -> paidTime = longAdapter.fromJson(reader)
        18 -> pictureUrl = stringAdapter.fromJson(reader)
        19 -> totalAmount = doubleAdapter.fromJson(reader)
        20 -> courseId = stringAdapter.fromJson(reader)
        21 -> courseType = intAdapter.fromJson(reader)
        22 -> currency = stringAdapter.fromJson(reader)
        // A null value throws, but a missing key leaves the local null, and the bean then keeps
        // its own default.
        23 -> diffTimeToServer = diffTimeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("diffTimeToServer", "diffTimeToServer", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are consumed, so unknown keys, including nested objects or
          // arrays, are ignored without breaking the loop.
          reader.skipValue()
        }
      }
    }
    // Must balance beginObject so that the reader sits after this object when an enclosing adapter
    // continues.
    reader.endObject()
    // The six required constructor arguments throw missingProperty when their key never appeared;
    // for example, a payload without "paidAmount" fails here even if all other fields parsed.
    return MyOrderBean(
        classId = classId,
        liveId = liveId,
        couponAmount = couponAmount,
        createTime = createTime,
        currentTime = currentTime,
        expireTime = expireTime,
        expireTimeDt = expireTimeDT,
        itemName = itemName,
        itemNo = itemNo,
        orderDetailNo = orderDetailNo,
        orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
        orderNumber = orderNumber ?: throw Util.missingProperty("orderNumber", "orderNumber",
            reader),
        orderStatus = orderStatus ?: throw Util.missingProperty("orderStatus", "orderStatus",
            reader),
        orderStatusName = orderStatusName,
        orderType = orderType ?: throw Util.missingProperty("orderType", "orderType", reader),
        orderTypeLabel = orderTypeLabel ?: throw Util.missingProperty("orderTypeLabel",
            "orderTypeLabel", reader),
        paidAmount = paidAmount ?: throw Util.missingProperty("paidAmount", "paidAmount", reader),
        paidTime = paidTime,
        pictureUrl = pictureUrl,
        totalAmount = totalAmount,
        courseId = courseId,
        courseType = courseType,
        currency = currency
    ).apply {
          // diffTimeToServer is not a constructor parameter, so it is assigned afterwards, and
          // only when the JSON supplied it.
          this.diffTimeToServer = diffTimeToServer ?: this.diffTimeToServer
        }
  }

  /**
   * This adapter refuses a null bean outright; a nullable MyOrderBean has to be written through
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: MyOrderBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null optional values are still passed to their adapters, so whether a null key appears in
    // the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("classId")
    intAdapter.toJson(writer, value_.classId)
    writer.name("liveId")
    intAdapter.toJson(writer, value_.liveId)
    writer.name("couponAmount")
    doubleAdapter.toJson(writer, value_.couponAmount)
    writer.name("createTime")
    longAdapter.toJson(writer, value_.createTime)
    writer.name("currentTime")
    longAdapter.toJson(writer, value_.currentTime)
    writer.name("expireTime")
    longAdapter.toJson(writer, value_.expireTime)
    writer.name("expireTimeDt")
    longAdapter.toJson(writer, value_.expireTimeDt)
    writer.name("itemName")
    stringAdapter.toJson(writer, value_.itemName)
    writer.name("itemNo")
    stringAdapter.toJson(writer, value_.itemNo)
    writer.name("orderDetailNo")
    stringAdapter.toJson(writer, value_.orderDetailNo)
    writer.name("orderId")
    orderIdAdapter.toJson(writer, value_.orderId)
    writer.name("orderNumber")
    orderNumberAdapter.toJson(writer, value_.orderNumber)
    writer.name("orderStatus")
    orderNumberAdapter.toJson(writer, value_.orderStatus)
    writer.name("orderStatusName")
    stringAdapter.toJson(writer, value_.orderStatusName)
    writer.name("orderType")
    orderIdAdapter.toJson(writer, value_.orderType)
    writer.name("orderTypeLabel")
    orderNumberAdapter.toJson(writer, value_.orderTypeLabel)
    writer.name("paidAmount")
    paidAmountAdapter.toJson(writer, value_.paidAmount)
    writer.name("paidTime")
    longAdapter.toJson(writer, value_.paidTime)
    writer.name("pictureUrl")
    stringAdapter.toJson(writer, value_.pictureUrl)
    writer.name("totalAmount")
    doubleAdapter.toJson(writer, value_.totalAmount)
    writer.name("courseId")
    stringAdapter.toJson(writer, value_.courseId)
    writer.name("courseType")
    intAdapter.toJson(writer, value_.courseType)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("diffTimeToServer")
    diffTimeAdapter.toJson(writer, value_.diffTimeToServer)
    writer.endObject()
  }
}
