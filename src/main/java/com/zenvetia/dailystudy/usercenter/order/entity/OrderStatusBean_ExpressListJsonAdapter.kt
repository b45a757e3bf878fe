/*
 * Converts between JSON objects and OrderStatusBean.ExpressList with Moshi. The constructor gets
 * one delegate adapter per distinct value type from the supplied Moshi instance, and both
 * directions send each field through those delegates. fromJson matches keys against a fixed name
 * table, holds values in locals, and then copies them onto a newly constructed ExpressList. toJson
 * writes all eleven keys in table order. Nullable fields record whether their key appeared, so an
 * absent key keeps the object's default while an explicit null replaces it; absent non-null fields
 * also keep their defaults.
 */
package com.zenvetia.dailystudy.usercenter.order.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderStatusBean_ExpressListJsonAdapter(moshi: Moshi) : JsonAdapter<OrderStatusBean.ExpressList>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order. Inserting a name shifts every later index: adding one before
     * "status" would send status values to the orderNo branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("expressList", "status", "orderNo",
            "type", "totalAmount", "productAmount", "receivableAmount", "offerAmount", "canUseCredit",
            "creditDeductionAmount", "haveCoupon")
    /**
     * Delegate for the nested list, resolved from Moshi as List<OrderStatusBean.ExpressBean>, so
     * each element goes through whatever adapter Moshi holds for ExpressBean.
     */
    private val expressListAdapter: JsonAdapter<List<OrderStatusBean.ExpressBean>?>
    private val statusAdapter: JsonAdapter<String?>
    private val orderNoAdapter: JsonAdapter<String>
    private val typeAdapter: JsonAdapter<Int>
    /**
     * Shared by every non-null Double field (totalAmount, productAmount, receivableAmount,
     * offerAmount, creditDeductionAmount), since one adapter per value type is enough.
     */
    private val totalAmountAdapter: JsonAdapter<Double>
    private val canUseCreditAdapter: JsonAdapter<Boolean?>
    private val haveCouponAdapter: JsonAdapter<Boolean>
    init {
        expressListAdapter = moshi.adapter(Types.newParameterizedType(List::class.java,
                OrderStatusBean.ExpressBean::class.java), emptySet(), "expressList")
        statusAdapter = moshi.adapter(String::class.java, emptySet(), "status")
        orderNoAdapter = moshi.adapter(String::class.java, emptySet(), "orderNo")
        typeAdapter = moshi.adapter(Int::class.java, emptySet(), "type")
        totalAmountAdapter = moshi.adapter(Double::class.java, emptySet(), "totalAmount")
        // javaObjectType requests the boxed Boolean, which matches the nullable canUseCredit;
        // haveCouponAdapter below uses the primitive class instead.
        canUseCreditAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canUseCredit")
        haveCouponAdapter = moshi.adapter(Boolean::class.java, emptySet(), "haveCoupon")
    }

    /**
     * Reads exactly one JSON object. Keys may arrive in any order, a repeated key overwrites the
     * earlier value, and a missing key never fails here. Example:
     * {"orderNo":"A1","status":null,"x":5} yields orderNo "A1" and status set to null, skips x,
     * and leaves every other field at the ExpressList default.
     */
    override fun fromJson(reader: JsonReader): OrderStatusBean.ExpressList {
        reader.beginObject()
        var expressList: List<OrderStatusBean.ExpressBean>? = null
        // The *Set flags separate an absent key from an explicit JSON null for nullable fields,
        // which a null local alone cannot do.
        var expressListSet = false
        var status: String? = null
        var statusSet = false
        var orderNo: String? = null
        // Non-null fields need no flag: their locals stay null only when the key was absent,
        // because an explicit null throws below.
        var type: Int? = null
        var totalAmount: Double? = null
        var productAmount: Double? = null
        var receivableAmount: Double? = null
        var offerAmount: Double? = null
        var canUseCredit: Boolean? = null
        var canUseCreditSet = false
        var creditDeductionAmount: Double? = null
        var haveCoupon: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    expressList = expressListAdapter.fromJson(reader)
                    expressListSet = true
                }
                1 -> {
                    status = statusAdapter.fromJson(reader)
                    statusSet = true
                }
                // A non-null property rejects an explicit JSON null by throwing the error built by
                // Util.unexpectedNull for that field.
                2 -> orderNo = orderNoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("orderNo", "orderNo", reader)
                3 -> type = typeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                4 -> totalAmount = totalAmountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalAmount", "totalAmount", reader)
                5 -> productAmount = totalAmountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productAmount", "productAmount", reader)
                6 -> receivableAmount = totalAmountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("receivableAmount", "receivableAmount", reader)
                7 -> offerAmount = totalAmountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("offerAmount", "offerAmount", reader)
                8 -> {
                    canUseCredit = canUseCreditAdapter.fromJson(reader)
                    canUseCreditSet = true
                }
                9 -> creditDeductionAmount = totalAmountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("creditDeductionAmount", "creditDeductionAmount", reader)
                10 -> haveCoupon = haveCouponAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("haveCoupon", "haveCoupon", reader)
            }
        }
        // Consumes the closing brace; without it a caller reading an enclosing array or object
        // would find the reader still inside this one.
        reader.endObject()
        // Building with the no-argument constructor and then assigning means fields absent from
        // the JSON keep whatever the constructor sets.
        return OrderStatusBean.ExpressList().apply {
            if (expressListSet) {
                this.expressList = expressList
            }
            if (statusSet) {
                this.status = status
            }
            // Elvis falls back to the current property value, so an absent orderNo leaves the
            // default in place instead of writing null.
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

    /**
     * Calls name() and the matching delegate for every key in options order, including nullable
     * fields whose value is null. A null ExpressList itself is rejected, so callers that need that
     * case must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: OrderStatusBean.ExpressList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("expressList")
        expressListAdapter.toJson(writer, value.expressList)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("orderNo")
        orderNoAdapter.toJson(writer, value.orderNo)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("totalAmount")
        totalAmountAdapter.toJson(writer, value.totalAmount)
        writer.name("productAmount")
        totalAmountAdapter.toJson(writer, value.productAmount)
        writer.name("receivableAmount")
        totalAmountAdapter.toJson(writer, value.receivableAmount)
        writer.name("offerAmount")
        totalAmountAdapter.toJson(writer, value.offerAmount)
        writer.name("canUseCredit")
        canUseCreditAdapter.toJson(writer, value.canUseCredit)
        writer.name("creditDeductionAmount")
        totalAmountAdapter.toJson(writer, value.creditDeductionAmount)
        writer.name("haveCoupon")
        haveCouponAdapter.toJson(writer, value.haveCoupon)
        writer.endObject()
    }

    /**
     * The capacity 49 equals the finished string's length: 21 characters for the prefix, 27 for
     * the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(49) {
            append("GeneratedJsonAdapter(").append("OrderStatusBean.ExpressList").append(')')
        }
    }
}
