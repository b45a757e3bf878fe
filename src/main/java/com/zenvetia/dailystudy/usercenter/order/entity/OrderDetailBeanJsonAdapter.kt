/*
 * Reads and writes OrderDetailBean as a flat JSON object of fourteen keys through Moshi, with one
 * shared adapter per value type. fromJson records, for each key, both the value and whether the
 * key appeared at all. It then builds the bean with its no-arg constructor and overwrites only the
 * fields whose keys were present. An absent key therefore keeps the bean's own default, while an
 * explicit null stores null. receivableAmount is the only field that rejects null. toJson writes
 * all fourteen keys in the order of the options table.
 */
package com.zenvetia.dailystudy.usercenter.order.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.unexpectedNull

class OrderDetailBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderDetailBean>() {
    /**
     * The position of each name here is the index that selectName returns, and the when branches
     * in fromJson depend on this order. Reordering the list without renumbering the branches would
     * put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalAmount", "offerAmount", "maxDiscountRate",
        "receivableAmount", "couponUser", "address", "expressAmount", "splitProductList",
        "productAmount", "totalOfferAmount", "canUseCredit", "creditNum", "addressCheckRule",
        "creditDeductionAmount")

    /**
     * This one adapter serves all seven nullable Double fields. The name passed to it is used only
     * for Moshi's error messages.
     */
    private val doubleNullableAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "totalAmount")

    /**
     * This adapter uses the primitive double type, so a JSON null is not accepted as a value; it
     * is used only for receivableAmount.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "receivableAmount")

    private val couponBeanAdapter: JsonAdapter<OrderDetailBean.CouponBean?> =
        moshi.adapter(OrderDetailBean.CouponBean::class.java, emptySet(), "couponUser")

    private val addressAdapter: JsonAdapter<OrderStatusBean.AddressBean?> =
        moshi.adapter(OrderStatusBean.AddressBean::class.java, emptySet(), "address")

    /**
     * Built from a parameterized List type so that each element is decoded as a
     * SplitProductListBean.
     */
    private val splitProductListAdapter:
            JsonAdapter<List<OrderStatusBean.SplitProductListBean>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            OrderStatusBean.SplitProductListBean::class.java), emptySet(), "splitProductList")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "canUseCredit")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "creditNum")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "addressCheckRule")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("OrderDetailBean").append(')')
    }

    override fun fromJson(reader: JsonReader): OrderDetailBean {
        reader.beginObject()
        // Each Set flag tells "key absent" apart from "key present with null", because both leave
        // the value variable at null.
        var totalAmount: Double? = null
        var totalAmountSet = false
        var offerAmount: Double? = null
        var offerAmountSet = false
        var maxDiscountRate: Double? = null
        var maxDiscountRateSet = false
        var receivableAmount: Double? = null
        var couponUser: OrderDetailBean.CouponBean? = null
        var couponUserSet = false
        var address: OrderStatusBean.AddressBean? = null
        var addressSet = false
        var expressAmount: Double? = null
        var expressAmountSet = false
        var splitProductList: List<OrderStatusBean.SplitProductListBean>? = null
        var splitProductListSet = false
        var productAmount: Double? = null
        var productAmountSet = false
        var totalOfferAmount: Double? = null
        var totalOfferAmountSet = false
        var canUseCredit: Boolean? = null
        var canUseCreditSet = false
        var creditNum: Int? = null
        var creditNumSet = false
        var addressCheckRule: String? = null
        var addressCheckRuleSet = false
        var creditDeductionAmount: Double? = null
        var creditDeductionAmountSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    totalAmount = doubleNullableAdapter.fromJson(reader)
                    totalAmountSet = true
                }
                1 -> {
                    offerAmount = doubleNullableAdapter.fromJson(reader)
                    offerAmountSet = true
                }
                2 -> {
                    maxDiscountRate = doubleNullableAdapter.fromJson(reader)
                    maxDiscountRateSet = true
                }
                // receivableAmount has no Set flag because it can never hold null once read: an
                // explicit null throws unexpectedNull, so a null variable can only mean the key
                // was absent.
                3 -> receivableAmount = doubleAdapter.fromJson(reader) ?: throw
                        unexpectedNull("receivableAmount", "receivableAmount", reader)
                4 -> {
                    couponUser = couponBeanAdapter.fromJson(reader)
                    couponUserSet = true
                }
                5 -> {
                    address = addressAdapter.fromJson(reader)
                    addressSet = true
                }
                6 -> {
                    expressAmount = doubleNullableAdapter.fromJson(reader)
                    expressAmountSet = true
                }
                7 -> {
                    splitProductList = splitProductListAdapter.fromJson(reader)
                    splitProductListSet = true
                }
                8 -> {
                    productAmount = doubleNullableAdapter.fromJson(reader)
                    productAmountSet = true
                }
                9 -> {
                    totalOfferAmount = doubleNullableAdapter.fromJson(reader)
                    totalOfferAmountSet = true
                }
                10 -> {
                    canUseCredit = booleanAdapter.fromJson(reader)
                    canUseCreditSet = true
                }
                11 -> {
                    creditNum = intAdapter.fromJson(reader)
                    creditNumSet = true
                }
                12 -> {
                    addressCheckRule = stringAdapter.fromJson(reader)
                    addressCheckRuleSet = true
                }
                13 -> {
                    creditDeductionAmount = doubleNullableAdapter.fromJson(reader)
                    creditDeductionAmountSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped together with their values, so extra server fields
                    // never fail the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Defaults come from OrderDetailBean's own constructor, so every field whose key is
        // missing keeps that value.
        val result = OrderDetailBean()
        // For example, {"totalAmount":null} sets totalAmount to null, while {} leaves it at the
        // constructor default.
        if (totalAmountSet) {
            result.totalAmount = totalAmount
        }
        if (offerAmountSet) {
            result.offerAmount = offerAmount
        }
        if (maxDiscountRateSet) {
            result.maxDiscountRate = maxDiscountRate
        }
        // A missing receivableAmount falls back to the constructor's value rather than throwing.
        result.receivableAmount = receivableAmount ?: result.receivableAmount
        if (couponUserSet) {
            result.couponUser = couponUser
        }
        if (addressSet) {
            result.address = address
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
        if (totalOfferAmountSet) {
            result.totalOfferAmount = totalOfferAmount
        }
        if (canUseCreditSet) {
            result.canUseCredit = canUseCredit
        }
        if (creditNumSet) {
            result.creditNum = creditNum
        }
        if (addressCheckRuleSet) {
            result.addressCheckRule = addressCheckRule
        }
        if (creditDeductionAmountSet) {
            result.creditDeductionAmount = creditDeductionAmount
        }
        return result
    }

    /**
     * Nulls are rejected here; wrapping the adapter with nullSafe() writes a JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: OrderDetailBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, even those holding null. Whether a name with a null value appears
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("totalAmount")
        doubleNullableAdapter.toJson(writer, value_.totalAmount)
        writer.name("offerAmount")
        doubleNullableAdapter.toJson(writer, value_.offerAmount)
        writer.name("maxDiscountRate")
        doubleNullableAdapter.toJson(writer, value_.maxDiscountRate)
        writer.name("receivableAmount")
        // receivableAmount is written through the non-null adapter, matching how fromJson reads
        // it.
        doubleAdapter.toJson(writer, value_.receivableAmount)
        writer.name("couponUser")
        couponBeanAdapter.toJson(writer, value_.couponUser)
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.name("expressAmount")
        doubleNullableAdapter.toJson(writer, value_.expressAmount)
        writer.name("splitProductList")
        splitProductListAdapter.toJson(writer, value_.splitProductList)
        writer.name("productAmount")
        doubleNullableAdapter.toJson(writer, value_.productAmount)
        writer.name("totalOfferAmount")
        doubleNullableAdapter.toJson(writer, value_.totalOfferAmount)
        writer.name("canUseCredit")
        booleanAdapter.toJson(writer, value_.canUseCredit)
        writer.name("creditNum")
        intAdapter.toJson(writer, value_.creditNum)
        writer.name("addressCheckRule")
        stringAdapter.toJson(writer, value_.addressCheckRule)
        writer.name("creditDeductionAmount")
        doubleNullableAdapter.toJson(writer, value_.creditDeductionAmount)
        writer.endObject()
    }
}
