/*
 * Converts GoodsItemEntity to and from JSON with Moshi. fromJson matches each key against the
 * options table and reads its value with a type-specific adapter built once in the constructor. It
 * records in mask0 which constructor parameters with defaults were seen, then builds the entity
 * either directly or through a cached reflective constructor. After that it assigns the body
 * properties read from JSON. toJson writes all twenty-six keys; unknown keys are skipped on read,
 * and a JSON null for a non-null field throws.
 */
package com.zenvetia.mall.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoodsItemEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GoodsItemEntity>() {
  /**
   * Key order matters: selectName returns the index in this list, so the when branches in fromJson
   * must stay aligned with it. The first sixteen names are constructor parameters and the last ten
   * are properties set after construction.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productName", "itemPrice",
      "title", "id", "headImg", "productNum", "stockNum", "salePrice", "productId",
      "productSpuId", "publicStatus", "vipPrice", "productSkuId", "thumbnail", "first",
      "skuName", "status", "orderNo", "type", "totalAmount", "productAmount", "receivableAmount",
      "offerAmount", "canUseCredit", "creditDeductionAmount", "haveCoupon")

  /**
   * One adapter serves every field of its type, not just the one named here; the name argument
   * only labels the lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "productName")

  /**
   * Non-null adapter: each caller throws through Util.unexpectedNull when the JSON value is null
   * instead of storing it.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "itemPrice")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "productNum")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "salePrice")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "first")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderNo")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canUseCredit")


  @Volatile
  private var constructorRef: Constructor<GoodsItemEntity>? = null

  /**
   * Fixed label naming the target type, for debugging output.
   */
  override fun toString(): String {
      return buildString(37) {
          append("GeneratedJsonAdapter(")
          append("GoodsItemEntity")
          append(')')
      }
  }

  override fun fromJson(reader: JsonReader): GoodsItemEntity {
    var productName: String? = null
    // itemPrice, productNum, productId and first start at zero or false rather than null. The
    // constructor path passes these placeholders but ignores them while their mask bit is still
    // set.
    var itemPrice: Double? = 0.0
    var title: String? = null
    var id: Int? = null
    var headImg: String? = null
    var productNum: Int? = 0
    var stockNum: Int? = null
    var salePrice: Double? = null
    var productId: Int? = 0
    var productSpuId: Int? = null
    var publicStatus: Int? = null
    var vipPrice: Double? = null
    var productSkuId: Int? = null
    var thumbnail: String? = null
    var first: Boolean? = false
    var skuName: String? = null
    var status: String? = null
    var orderNo: String? = null
    var type: Int? = null
    var totalAmount: Double? = null
    var productAmount: Double? = null
    var receivableAmount: Double? = null
    var offerAmount: Double? = null
    var canUseCredit: Boolean? = null
    var creditDeductionAmount: Double? = null
    var haveCoupon: Boolean? = null
    // mask0 starts with every bit set. Each of the sixteen defaulted parameters clears its own bit
    // when its key appears, even with a null value: productName clears bit 0, itemPrice bit 1, and
    // so on up to skuName at bit 15.
    var mask0 = -1
    // Nullable properties are only assigned when they appeared in the JSON
    var statusSet = false
    // canUseCredit is nullable too, so this flag tells an absent key apart from an explicit JSON
    // null.
    var canUseCreditSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index into options, or -1 for a key that is not listed.
      when (reader.selectName(options)) {
        -1 -> { // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          productName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A null here throws rather than keeping the default, because the property type is a
          // non-null Double.
          itemPrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemPrice",
              "itemPrice", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          headImg = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          productNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productNum",
              "productNum", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          stockNum = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          salePrice = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          productId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
              "productId", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          productSpuId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          publicStatus = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          vipPrice = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          productSkuId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          thumbnail = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          first = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("first", "first",
              reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          skuName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          status = nullableStringAdapter.fromJson(reader)
          statusSet = true
        }
        // Properties from orderNo onward are not tracked in mask0; their values are held here and
        // applied after construction.
        17 -> orderNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNo",
            "orderNo", reader)
        18 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        19 -> totalAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalAmount",
            "totalAmount", reader)
        20 -> productAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productAmount",
            "productAmount", reader)
        21 -> receivableAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receivableAmount",
            "receivableAmount", reader)
        22 -> offerAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerAmount",
            "offerAmount", reader)
        23 -> {
          canUseCredit = nullableBooleanAdapter.fromJson(reader)
          canUseCreditSet = true
        }
        24 -> creditDeductionAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creditDeductionAmount",
            "creditDeductionAmount", reader)
        25 -> haveCoupon = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("haveCoupon",
            "haveCoupon", reader)
      }
    }
    reader.endObject()
    // Example: if all sixteen constructor keys are present, the low sixteen bits are cleared and
    // mask0 equals 0xffff0000, so the primary constructor is called directly. If only title is
    // missing, bit 2 stays set and the else branch runs.
    if (mask0 == 0xffff0000.toInt()) {
      // All parameters with default values are present
    return GoodsItemEntity(
        productName = productName,
        itemPrice = itemPrice!!,
        title = title,
        id = id,
        headImg = headImg,
        productNum = productNum!!,
        stockNum = stockNum,
        salePrice = salePrice,
        productId = productId!!,
        productSpuId = productSpuId,
        publicStatus = publicStatus,
        vipPrice = vipPrice,
        productSkuId = productSkuId,
        thumbnail = thumbnail,
        first = first!!,
        skuName = skuName
      ).apply {
        // An explicit JSON null therefore overwrites status, while an absent key leaves the value
        // the instance already had.
        if (statusSet) {
          this.status = status
        }
        // A missing key leaves null in the local, so the elvis keeps the instance's existing value
        // for these non-null properties.
        this.orderNo = orderNo ?: this.orderNo
        this.type = type ?: this.type
        this.totalAmount = totalAmount ?: this.totalAmount
        this.productAmount = productAmount ?: this.productAmount
        this.receivableAmount = receivableAmount ?: this.receivableAmount
        this.offerAmount = offerAmount ?: this.offerAmount
        if (canUseCreditSet) {
          this.canUseCredit = canUseCredit
        }
        this.creditDeductionAmount = creditDeductionAmount ?: this.creditDeductionAmount
        this.haveCoupon = haveCoupon ?: this.haveCoupon
      }
    } else {
      // Looks up the constructor that takes an extra Int mask and a marker parameter. The
      // primitive versus boxed classes listed here must match the entity's parameter types
      // exactly, or getDeclaredConstructor fails.
      val localConstructor: Constructor<GoodsItemEntity> = this.constructorRef ?:
          GoodsItemEntity::class.java.getDeclaredConstructor(String::class.java, Double::class.java,
          String::class.java, Int::class.javaObjectType, String::class.java, Int::class.java,
          Int::class.javaObjectType, Double::class.javaObjectType, Int::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, Double::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, Boolean::class.java, String::class.java,
          Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // mask0 tells the entity which parameters to replace with their defaults, and the trailing
      // null fills the marker slot.
      return localConstructor.newInstance(
          productName,
          itemPrice,
          title,
          id,
          headImg,
          productNum,
          stockNum,
          salePrice,
          productId,
          productSpuId,
          publicStatus,
          vipPrice,
          productSkuId,
          thumbnail,
          first,
          skuName,
          mask0,
          null).apply {
        // These are the same post-construction assignments as in the direct path; keep both
        // branches in step when properties change.
        if (statusSet) {
          this.status = status
        }
        this.orderNo = orderNo ?: this.orderNo
        this.type = type ?: this.type
        this.totalAmount = totalAmount ?: this.totalAmount
        this.productAmount = productAmount ?: this.productAmount
        this.receivableAmount = receivableAmount ?: this.receivableAmount
        this.offerAmount = offerAmount ?: this.offerAmount
        if (canUseCreditSet) {
          this.canUseCredit = canUseCredit
        }
        this.creditDeductionAmount = creditDeductionAmount ?: this.creditDeductionAmount
        this.haveCoupon = haveCoupon ?: this.haveCoupon
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: GoodsItemEntity?) {
    // Writing a null entity is rejected; callers that need null output must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, nullable ones included. fromJson accepts the keys in any order.
    writer.beginObject()
    writer.name("productName")
    nullableStringAdapter.toJson(writer, value_.productName)
    writer.name("itemPrice")
    doubleAdapter.toJson(writer, value_.itemPrice)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("headImg")
    nullableStringAdapter.toJson(writer, value_.headImg)
    writer.name("productNum")
    intAdapter.toJson(writer, value_.productNum)
    writer.name("stockNum")
    nullableIntAdapter.toJson(writer, value_.stockNum)
    writer.name("salePrice")
    nullableDoubleAdapter.toJson(writer, value_.salePrice)
    writer.name("productId")
    intAdapter.toJson(writer, value_.productId)
    writer.name("productSpuId")
    nullableIntAdapter.toJson(writer, value_.productSpuId)
    writer.name("publicStatus")
    nullableIntAdapter.toJson(writer, value_.publicStatus)
    writer.name("vipPrice")
    nullableDoubleAdapter.toJson(writer, value_.vipPrice)
    writer.name("productSkuId")
    nullableIntAdapter.toJson(writer, value_.productSkuId)
    writer.name("thumbnail")
    nullableStringAdapter.toJson(writer, value_.thumbnail)
    writer.name("first")
    booleanAdapter.toJson(writer, value_.first)
    writer.name("skuName")
    nullableStringAdapter.toJson(writer, value_.skuName)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("orderNo")
    stringAdapter.toJson(writer, value_.orderNo)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("totalAmount")
    doubleAdapter.toJson(writer, value_.totalAmount)
    writer.name("productAmount")
    doubleAdapter.toJson(writer, value_.productAmount)
    writer.name("receivableAmount")
    doubleAdapter.toJson(writer, value_.receivableAmount)
    writer.name("offerAmount")
    doubleAdapter.toJson(writer, value_.offerAmount)
    writer.name("canUseCredit")
    nullableBooleanAdapter.toJson(writer, value_.canUseCredit)
    writer.name("creditDeductionAmount")
    doubleAdapter.toJson(writer, value_.creditDeductionAmount)
    writer.name("haveCoupon")
    booleanAdapter.toJson(writer, value_.haveCoupon)
    writer.endObject()
  }
}
