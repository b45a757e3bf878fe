/*
 * Turns a JSON object into a CouponDataObject and back with Moshi. fromJson matches each key
 * against a fixed list of nine names and reads its value through the adapter for that type. It
 * records which keys were present, so absent keys leave the object's own defaults in place. toJson
 * writes all nine properties in the same order as the names list. Four string fields share one
 * adapter and two int fields share another, so each adapter is built once per instance and reused
 * on every call.
 */
package com.zenvetia.mall.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * ClassName: CouponDataObjectJsonAdapter
 */
class CouponDataObjectJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CouponDataObject>() {
    /**
     * The index of each name here is what selectName returns, so the when branches in fromJson
     * must stay in this order; a key not in this list gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("couponName", "couponAmount",
            "couponId", "couponUsage", "couponStatus", "validStartTime", "validEndTime", "startTime",
            "endTime")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "couponName")

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "couponAmount")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "couponId")

    /**
     * Unlike the other three, this adapter's result is checked in fromJson: a JSON null for
     * startTime or endTime is rejected rather than stored.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "startTime")

    public override fun fromJson(reader: JsonReader): CouponDataObject {
        reader.beginObject()
        var couponName: String? = null
        var couponAmount: Double? = null
        var couponId: Int? = null
        var couponUsage: String? = null
        var couponStatus: Int? = null
        var validStartTime: String? = null
        var validEndTime: String? = null
        var startTime: Long? = null
        var endTime: Long? = null
        // These flags tell an absent key from one present with a JSON null. For example,
        // {"couponName":null} sets couponName_set to 1 and later writes null over the default,
        // while a missing key leaves the default untouched. If a key repeats, the last value wins.
        var couponName_set: Int = 0
        var couponAmount_set: Int = 0
        var couponId_set: Int = 0
        var couponUsage_set: Int = 0
        var couponStatus_set: Int = 0
        var validStartTime_set: Int = 0
        var validEndTime_set: Int = 0
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    couponName = this.stringAdapter.fromJson(reader)
                    couponName_set = 1
                }
                1 -> {
                    couponAmount = this.doubleAdapter.fromJson(reader)
                    couponAmount_set = 1
                }
                2 -> {
                    couponId = this.intAdapter.fromJson(reader)
                    couponId_set = 1
                }
                3 -> {
                    couponUsage = this.stringAdapter.fromJson(reader)
                    couponUsage_set = 1
                }
                4 -> {
                    couponStatus = this.intAdapter.fromJson(reader)
                    couponStatus_set = 1
                }
                5 -> {
                    validStartTime = this.stringAdapter.fromJson(reader)
                    validStartTime_set = 1
                }
                6 -> {
                    validEndTime = this.stringAdapter.fromJson(reader)
                    validEndTime_set = 1
                }
                7 -> {
                    // An explicit null throws the exception built by Util.unexpectedNull. No flag
                    // is needed here because a non-null value alone marks the key as seen.
                    startTime = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "startTime", "startTime",
                            reader)
                }
                8 -> {
                    endTime = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "endTime", "endTime",
                            reader)
                }
                -1 -> {
                    // Unknown keys are consumed whole, nested values included, so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: CouponDataObject = CouponDataObject()
        if(couponName_set != 0) {
            result.couponName = couponName
        }
        if(couponAmount_set != 0) {
            result.couponAmount = couponAmount
        }
        if(couponId_set != 0) {
            result.couponId = couponId
        }
        if(couponUsage_set != 0) {
            result.couponUsage = couponUsage
        }
        if(couponStatus_set != 0) {
            result.couponStatus = couponStatus
        }
        if(validStartTime_set != 0) {
            result.validStartTime = validStartTime
        }
        if(validEndTime_set != 0) {
            result.validEndTime = validEndTime
        }

        // A null here can only mean the key never appeared, so the value from CouponDataObject()
        // is kept.
        result.startTime = startTime ?: result.startTime
        result.endTime = endTime ?: result.endTime

        return result

    }

    public override fun toJson(writer: JsonWriter, value: CouponDataObject?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("couponName")
        this.stringAdapter.toJson(writer, value.couponName)
        writer.name("couponAmount")
        this.doubleAdapter.toJson(writer, value.couponAmount)
        writer.name("couponId")
        this.intAdapter.toJson(writer, value.couponId)
        writer.name("couponUsage")
        this.stringAdapter.toJson(writer, value.couponUsage)
        writer.name("couponStatus")
        this.intAdapter.toJson(writer, value.couponStatus)
        writer.name("validStartTime")
        this.stringAdapter.toJson(writer, value.validStartTime)
        writer.name("validEndTime")
        this.stringAdapter.toJson(writer, value.validEndTime)
        writer.name("startTime")
        this.longAdapter.toJson(writer, value.startTime)
        writer.name("endTime")
        this.longAdapter.toJson(writer, value.endTime)
        writer.endObject()
    }

    /**
     * The capacity 38 is the exact length of the text built: 20 + 1 + 16 + 1 characters.
     */
    public override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter","(", "CouponDataObject", ")") }
}
