/*
 * Converts NewCourseBean objects to and from JSON objects using Moshi, with one branch per JSON
 * key. A Moshi instance supplies four shared value adapters at construction: one for strings, one
 * for boxed integers, one for boxed doubles and one for string lists. Each property is routed to
 * one of these by its declared type. fromJson reads keys in any order into local variables, builds
 * the bean through its no-argument constructor, and copies over only the values whose keys were
 * present. toJson writes all 34 keys back in a fixed order.
 */
package com.zenvetia.dailystudy.usercenter.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NewCourseBeanJsonAdapter(moshi: Moshi) : JsonAdapter<NewCourseBean>() {
  /**
   * selectName returns a key's position in this list, and the when branches in fromJson are keyed
   * by those positions. For example, "itemPicList" is index 15 and "skuId" is index 33. Inserting
   * or reordering a name shifts every later index, so the list and the branches must always change
   * together. A new key is safest appended at the end with a matching new branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("buyWay", "channelCode",
      "channelId", "classId", "coverPic", "creditDeductionSwitch", "creditPrice",
      "discoveryCourseId", "discoveryCourseType", "discoveryProductId", "discoveryProductType", "id",
      "itemName", "itemNo", "itemPic", "itemPicList", "itemStatus", "liveId", "orderNumber",
      "orderStatus", "orderType", "orderTypeString", "payPrice", "realPrice", "signUpCount",
      "skuName", "sourceGroupId", "targetGroupId", "label", "memberFreeFlag", "vipStatus",
      "unlockStatus", "courseId", "skuId")

  /**
   * A single String adapter serves every String property. The "buyWay" argument only names the
   * field the lookup is made for; it does not limit which keys use this adapter.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
          "buyWay")

  /**
   * javaObjectType asks for the boxed Integer adapter rather than primitive int, so values come
   * back as Int? and fit the nullable properties.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
          emptySet(), "channelId")

  /**
   * This boxed Double adapter is used for creditPrice, payPrice and realPrice.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
          emptySet(), "creditPrice")

  /**
   * The element type is built with Types.newParameterizedType because List<String> cannot be
   * expressed as a plain class literal. Both itemPicList and label share this adapter.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>?> =
          moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
          emptySet(), "itemPicList")

  /**
   * Each key is decoded into a local variable rather than straight into the bean, and the bean is
   * only created after endObject. A reader failure partway through therefore never leaves a
   * half-filled NewCourseBean behind.
   */
  override fun fromJson(reader: JsonReader): NewCourseBean {
    // Every property has a value variable and a Set flag. The flag separates a key that was absent
    // from a key sent as JSON null; without it, both cases would look like null.
    var buyWay1: String? = null
    var buyWay1Set = false
    var channelCode1: String? = null
    var channelCode1Set = false
    var channelId1: Int? = null
    var channelId1Set = false
    var classId1: Int? = null
    var classId1Set = false
    var coverPic1: String? = null
    var coverPic1Set = false
    var creditDeductionSwitch1: Int? = null
    var creditDeductionSwitch1Set = false
    var creditPrice1: Double? = null
    var creditPrice1Set = false
    var discoveryCourseId1: Int? = null
    var discoveryCourseId1Set = false
    var discoveryCourseType1: String? = null
    var discoveryCourseType1Set = false
    var discoveryProductId1: Int? = null
    var discoveryProductId1Set = false
    var discoveryProductType1: Int? = null
    var discoveryProductType1Set = false
    var _id1: Int? = null
    var _id1Set = false
    var itemName1: String? = null
    var itemName1Set = false
    var itemNo1: String? = null
    var itemNo1Set = false
    var itemPic1: String? = null
    var itemPic1Set = false
    var itemPicList1: List<String>? = null
    var itemPicList1Set = false
    var itemStatus1: Int? = null
    var itemStatus1Set = false
    var liveId1: Int? = null
    var liveId1Set = false
    var orderNumber1: String? = null
    var orderNumber1Set = false
    var orderStatus1: String? = null
    var orderStatus1Set = false
    var orderType1: String? = null
    var orderType1Set = false
    var orderTypeString1: String? = null
    var orderTypeString1Set = false
    var payPrice1: Double? = null
    var payPrice1Set = false
    var realPrice1: Double? = null
    var realPrice1Set = false
    var signUpCount1: Int? = null
    var signUpCount1Set = false
    var skuName1: String? = null
    var skuName1Set = false
    var sourceGroupId1: Int? = null
    var sourceGroupId1Set = false
    var targetGroupId1: Int? = null
    var targetGroupId1Set = false
    var label1: List<String>? = null
    var label1Set = false
    var memberFreeFlag1: Int? = null
    var memberFreeFlag1Set = false
    var vipStatus1: Int? = null
    var vipStatus1Set = false
    var unlockStatus1: Int? = null
    var unlockStatus1Set = false
    var courseId1: Int? = null
    var courseId1Set = false
    var skuId1: Int? = null
    var skuId1Set = false
    // beginObject makes the input an object; a top-level array or primitive fails here before any
    // property is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // When a key appears twice, its branch runs twice, and the later value replaces the earlier
      // one.
      when (reader.selectName(this.options)) {
        0 -> {
             buyWay1 = this.stringAdapter.fromJson(reader)
            buyWay1Set = true
        }
        1 -> {
             channelCode1 = this.stringAdapter.fromJson(reader)
            channelCode1Set = true
        }
        2 -> {
             channelId1 = this.integerAdapter.fromJson(reader)
            channelId1Set = true
        }
        3 -> {
             classId1 = this.integerAdapter.fromJson(reader)
            classId1Set = true
        }
        4 -> {
             coverPic1 = this.stringAdapter.fromJson(reader)
            coverPic1Set = true
        }
        5 -> {
             creditDeductionSwitch1 = this.integerAdapter.fromJson(reader)
            creditDeductionSwitch1Set = true
        }
        6 -> {
             creditPrice1 = this.doubleAdapter.fromJson(reader)
            creditPrice1Set = true
        }
        7 -> {
             discoveryCourseId1 = this.integerAdapter.fromJson(reader)
            discoveryCourseId1Set = true
        }
        8 -> {
             discoveryCourseType1 = this.stringAdapter.fromJson(reader)
            discoveryCourseType1Set = true
        }
        9 -> {
             discoveryProductId1 = this.integerAdapter.fromJson(reader)
            discoveryProductId1Set = true
        }
        10 -> {
             discoveryProductType1 = this.integerAdapter.fromJson(reader)
            discoveryProductType1Set = true
        }
        11 -> {
             // JSON "id" is held in _id1 and later copied to result.id.
             _id1 = this.integerAdapter.fromJson(reader)
            _id1Set = true
        }
        12 -> {
             itemName1 = this.stringAdapter.fromJson(reader)
            itemName1Set = true
        }
        13 -> {
             itemNo1 = this.stringAdapter.fromJson(reader)
            itemNo1Set = true
        }
        14 -> {
             itemPic1 = this.stringAdapter.fromJson(reader)
            itemPic1Set = true
        }
        15 -> {
             itemPicList1 = this.listOfStringAdapter.fromJson(reader)
            itemPicList1Set = true
        }
        16 -> {
             itemStatus1 = this.integerAdapter.fromJson(reader)
            itemStatus1Set = true
        }
        17 -> {
             liveId1 = this.integerAdapter.fromJson(reader)
            liveId1Set = true
        }
        18 -> {
             orderNumber1 = this.stringAdapter.fromJson(reader)
            orderNumber1Set = true
        }
        19 -> {
             orderStatus1 = this.stringAdapter.fromJson(reader)
            orderStatus1Set = true
        }
        20 -> {
             orderType1 = this.stringAdapter.fromJson(reader)
            orderType1Set = true
        }
        21 -> {
             orderTypeString1 = this.stringAdapter.fromJson(reader)
            orderTypeString1Set = true
        }
        22 -> {
             payPrice1 = this.doubleAdapter.fromJson(reader)
            payPrice1Set = true
        }
        23 -> {
             realPrice1 = this.doubleAdapter.fromJson(reader)
            realPrice1Set = true
        }
        24 -> {
             signUpCount1 = this.integerAdapter.fromJson(reader)
            signUpCount1Set = true
        }
        25 -> {
             skuName1 = this.stringAdapter.fromJson(reader)
            skuName1Set = true
        }
        26 -> {
             sourceGroupId1 = this.integerAdapter.fromJson(reader)
            sourceGroupId1Set = true
        }
        27 -> {
             targetGroupId1 = this.integerAdapter.fromJson(reader)
            targetGroupId1Set = true
        }
        28 -> {
             // label is read as a string array through the same list adapter as itemPicList. A
             // plain string value here would fail rather than be wrapped in a list.
             label1 = this.listOfStringAdapter.fromJson(reader)
            label1Set = true
        }
        29 -> {
             memberFreeFlag1 = this.integerAdapter.fromJson(reader)
            memberFreeFlag1Set = true
        }
        30 -> {
             vipStatus1 = this.integerAdapter.fromJson(reader)
            vipStatus1Set = true
        }
        31 -> {
            unlockStatus1= this.integerAdapter.fromJson(reader)
            unlockStatus1Set = true
        }
        32 -> {
            courseId1 = this.integerAdapter.fromJson(reader)
            courseId1Set = true
        }
        33 -> {
            skuId1 = this.integerAdapter.fromJson(reader)
            skuId1Set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested arrays or objects. Unknown
          // keys with structured values therefore do not upset the loop's position.
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, so the reader is positioned after this object for
    // whatever the caller reads next.
    reader.endObject()
    // Properties whose keys were absent keep whatever the no-argument constructor gave them. For
    // example, {"buyWay":null} sets buyWay to null, while {} leaves buyWay at its constructor
    // value.
    val result = NewCourseBean()
    if (buyWay1Set) {
      result.buyWay = buyWay1
    }
    if (channelCode1Set) {
      result.channelCode = channelCode1
    }
    if (channelId1Set) {
      result.channelId = channelId1
    }
    if (classId1Set) {
      result.classId = classId1
    }
    if (coverPic1Set) {
      result.coverPic = coverPic1
    }
    if (creditDeductionSwitch1Set) {
      result.creditDeductionSwitch = creditDeductionSwitch1
    }
    if (creditPrice1Set) {
      result.creditPrice = creditPrice1
    }
    if (discoveryCourseId1Set) {
      result.discoveryCourseId = discoveryCourseId1
    }
    if (discoveryCourseType1Set) {
      result.discoveryCourseType = discoveryCourseType1
    }
    if (discoveryProductId1Set) {
      result.discoveryProductId = discoveryProductId1
    }
    if (discoveryProductType1Set) {
      result.discoveryProductType = discoveryProductType1
    }
    if (_id1Set) {
      // The local is named _id1, but it writes the bean's id property.
      result.id = _id1
    }
    if (itemName1Set) {
      result.itemName = itemName1
    }
    if (itemNo1Set) {
      result.itemNo = itemNo1
    }
    if (itemPic1Set) {
      result.itemPic = itemPic1
    }
    if (itemPicList1Set) {
      result.itemPicList = itemPicList1
    }
    if (itemStatus1Set) {
      result.itemStatus = itemStatus1
    }
    if (liveId1Set) {
      result.liveId = liveId1
    }
    if (orderNumber1Set) {
      result.orderNumber = orderNumber1
    }
    if (orderStatus1Set) {
      result.orderStatus = orderStatus1
    }
    if (orderType1Set) {
      result.orderType = orderType1
    }
    if (orderTypeString1Set) {
      result.orderTypeString = orderTypeString1
    }
    if (payPrice1Set) {
      result.payPrice = payPrice1
    }
    if (realPrice1Set) {
      result.realPrice = realPrice1
    }
    if (signUpCount1Set) {
      result.signUpCount = signUpCount1
    }
    if (skuName1Set) {
      result.skuName = skuName1
    }
    if (sourceGroupId1Set) {
      result.sourceGroupId = sourceGroupId1
    }
    if (targetGroupId1Set) {
      result.targetGroupId = targetGroupId1
    }
    if (label1Set) {
      result.label = label1
    }
    if (memberFreeFlag1Set) {
      result.memberFreeFlag = memberFreeFlag1
    }
    if (vipStatus1Set) {
      result.vipStatus = vipStatus1
    }
    if (unlockStatus1Set) {
      result.unlockStatus = unlockStatus1
    }
    if (courseId1Set) {
      result.courseId = courseId1
    }
    if (skuId1Set) {
      result.skuId = skuId1
    }
    // The returned bean holds the last value seen for each key present in the input and the
    // constructor values for the rest.
    return result
  }

  /**
   * Writes one key per property in the same order as the options list, passing null properties
   * straight to their adapters. Whether a null value leaves its key in the output follows the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: NewCourseBean?) {
    // This adapter does not accept a null bean itself; callers that need null support go through
    // nullSafe(), as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("buyWay")
    this.stringAdapter.toJson(writer, value_.buyWay)
    writer.name("channelCode")
    this.stringAdapter.toJson(writer, value_.channelCode)
    writer.name("channelId")
    this.integerAdapter.toJson(writer, value_.channelId)
    writer.name("classId")
    this.integerAdapter.toJson(writer, value_.classId)
    writer.name("coverPic")
    this.stringAdapter.toJson(writer, value_.coverPic)
    writer.name("creditDeductionSwitch")
    this.integerAdapter.toJson(writer, value_.creditDeductionSwitch)
    writer.name("creditPrice")
    this.doubleAdapter.toJson(writer, value_.creditPrice)
    writer.name("discoveryCourseId")
    this.integerAdapter.toJson(writer, value_.discoveryCourseId)
    writer.name("discoveryCourseType")
    this.stringAdapter.toJson(writer, value_.discoveryCourseType)
    writer.name("discoveryProductId")
    this.integerAdapter.toJson(writer, value_.discoveryProductId)
    writer.name("discoveryProductType")
    this.integerAdapter.toJson(writer, value_.discoveryProductType)
    writer.name("id")
    this.integerAdapter.toJson(writer, value_.id)
    writer.name("itemName")
    this.stringAdapter.toJson(writer, value_.itemName)
    writer.name("itemNo")
    this.stringAdapter.toJson(writer, value_.itemNo)
    writer.name("itemPic")
    this.stringAdapter.toJson(writer, value_.itemPic)
    writer.name("itemPicList")
    this.listOfStringAdapter.toJson(writer, value_.itemPicList)
    writer.name("itemStatus")
    this.integerAdapter.toJson(writer, value_.itemStatus)
    writer.name("liveId")
    this.integerAdapter.toJson(writer, value_.liveId)
    writer.name("orderNumber")
    this.stringAdapter.toJson(writer, value_.orderNumber)
    writer.name("orderStatus")
    this.stringAdapter.toJson(writer, value_.orderStatus)
    writer.name("orderType")
    this.stringAdapter.toJson(writer, value_.orderType)
    writer.name("orderTypeString")
    this.stringAdapter.toJson(writer, value_.orderTypeString)
    writer.name("payPrice")
    this.doubleAdapter.toJson(writer, value_.payPrice)
    writer.name("realPrice")
    this.doubleAdapter.toJson(writer, value_.realPrice)
    writer.name("signUpCount")
    this.integerAdapter.toJson(writer, value_.signUpCount)
    writer.name("skuName")
    this.stringAdapter.toJson(writer, value_.skuName)
    writer.name("sourceGroupId")
    this.integerAdapter.toJson(writer, value_.sourceGroupId)
    writer.name("targetGroupId")
    this.integerAdapter.toJson(writer, value_.targetGroupId)
    writer.name("label")
    // label is written with the same list adapter as itemPicList, so the two round-trip alike.
    this.listOfStringAdapter.toJson(writer, value_.label)
    writer.name("memberFreeFlag")
    this.integerAdapter.toJson(writer, value_.memberFreeFlag)
    writer.name("vipStatus")
    this.integerAdapter.toJson(writer, value_.vipStatus)
    writer.name("unlockStatus")
    this.integerAdapter.toJson(writer, value_.unlockStatus)
    writer.name("courseId")
    this.integerAdapter.toJson(writer, value_.courseId)
    writer.name("skuId")
    this.integerAdapter.toJson(writer, value_.skuId)
    // endObject closes the object opened by beginObject above; the two calls must stay paired
    // around the writes.
    writer.endObject()
  }

  /**
   * The description names the target type so an adapter can be identified when printed.
   */
  override fun toString(): String {
    // The capacity of 35 is the exact length of the result: "GeneratedJsonAdapter(" is 21
    // characters, "NewCourseBean" is 13 and ")" is 1.
    val sb = StringBuilder(35)
    sb.append("GeneratedJsonAdapter(").append("NewCourseBean").append(')')
    return sb.toString()
  }
}
