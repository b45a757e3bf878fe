/*
 * Converts CommonStatus objects to and from JSON objects with ten fixed keys, using Moshi.
 * fromJson matches each key against an options list by index and reads its value through a
 * per-type delegate adapter. It then builds a CommonStatus with the no-argument constructor and
 * assigns only the values it found, so absent keys keep that constructor's defaults. toJson writes
 * all ten keys in one fixed order. The delegate adapters are fetched from Moshi once, when the
 * adapter is constructed, and reused on every call.
 */
package com.zenvetia.dailystudy.learn.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommonStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommonStatus>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson are
     * numbered to match; inserting or reordering a name shifts every later branch.
     */
    private val options: Options = Options.of("status", "orderNo", "type",
            "totalAmount", "productAmount", "receivableAmount", "offerAmount",
            "canUseCredit", "creditDeductionAmount", "haveCoupon")

    /**
     * This is the nullable String adapter, so a JSON null for status is accepted and stored rather
     * than rejected.
     */
    private val statusAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "status")

    private val orderNoAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "orderNo")

    private val typeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "type")

    /**
     * One Double adapter serves all five amount fields, not only totalAmount.
     */
    private val totalAmountAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.java, emptySet(), "totalAmount")

    /**
     * Uses the boxed Boolean so canUseCredit may be null, while haveCoupon below uses the
     * primitive type and rejects null in fromJson.
     */
    private val canUseCreditAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canUseCredit")

    private val haveCouponAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "haveCoupon")

    /**
     * Keys may come in any order. If a key appears twice, the later value wins because each branch
     * simply overwrites its local.
     */
    override fun fromJson(reader: JsonReader): CommonStatus {
        var status: String? = null
        // status is nullable, so a null local cannot show whether the key was present; this flag
        // makes {"status":null} clear the default while {} keeps it.
        var isStatusSet = false
        var orderNo: String? = null
        var type: Int? = null
        var totalAmount: Double? = null
        var productAmount: Double? = null
        var receivableAmount: Double? = null
        var offerAmount: Double? = null
        var canUseCredit: Boolean? = null
        var isCanUseCreditSet = false
        var creditDeductionAmount: Double? = null
        var haveCoupon: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its value must be consumed; otherwise the next
                    // selectName would land on the leftover value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = statusAdapter.fromJson(reader)
                    isStatusSet = true
                }
                1 -> {
                    // A JSON null for a non-null property throws the exception built by
                    // Util.unexpectedNull, naming the property and the reader path, instead of
                    // quietly keeping the default.
                    orderNo = orderNoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNo",
                            "orderNo", reader)
                }
                2 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                            reader)
                }
                3 -> {
                    totalAmount = totalAmountAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("totalAmount", "totalAmount", reader)
                }
                4 -> {
                    // Same shared Double adapter; only the name passed to unexpectedNull tells
                    // these errors apart.
                    productAmount = totalAmountAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("productAmount", "productAmount", reader)
                }
                5 -> {
                    receivableAmount = totalAmountAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("receivableAmount", "receivableAmount", reader)
                }
                6 -> {
                    offerAmount = totalAmountAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("offerAmount", "offerAmount", reader)
                }
                7 -> {
                    canUseCredit = canUseCreditAdapter.fromJson(reader)
                    // The flag, not the value, decides below whether canUseCredit is applied,
                    // because null is a legal value here.
                    isCanUseCreditSet = true
                }
                8 -> {
                    creditDeductionAmount = totalAmountAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("creditDeductionAmount", "creditDeductionAmount", reader)
                }
                9 -> {
                    haveCoupon = haveCouponAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("haveCoupon", "haveCoupon", reader)
                }
            }
        }
        reader.endObject()
        // For non-null properties a null local can only mean the key was absent, so ?: keeps the
        // default. For example, {"orderNo":"A1"} yields orderNo "A1" with every other property
        // left at its CommonStatus() default.
        return CommonStatus().apply {
            if (isStatusSet) {
                this.status = status
            }
            this.orderNo = orderNo ?: this.orderNo
            this.type = type ?: this.type
            this.totalAmount = totalAmount ?: this.totalAmount
            this.productAmount = productAmount ?: this.productAmount
            this.receivableAmount = receivableAmount ?: this.receivableAmount
            this.offerAmount = offerAmount ?: this.offerAmount
            if (isCanUseCreditSet) {
                this.canUseCredit = canUseCredit
            }
            this.creditDeductionAmount = creditDeductionAmount ?: this.creditDeductionAmount
            this.haveCoupon = haveCoupon ?: this.haveCoupon
        }
    }

    /**
     * Null input throws instead of writing JSON null. All ten keys are always written, in options
     * order, and status or canUseCredit are written as JSON null when unset.
     */
    override fun toJson(writer: JsonWriter, value: CommonStatus?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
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

    override fun toString(): String {
        // The capacity 34 equals the length of the finished text, "GeneratedJsonAdapter(" (21)
        // plus "CommonStatus" (12) plus ")".
        return StringBuilder(34).append("GeneratedJsonAdapter(").append("CommonStatus")
                .append(')').toString()
    }
}
