/*
 * Converts JSON objects to VipCouponWrapBean and back with Moshi. The object has a total amount
 * and a list of coupons, and both may be null. The list is handled by the adapter Moshi resolves
 * for List<VipCouponBean>, which reads each element with the VipCouponBean adapter. Because of
 * that, an element missing couponAmount or couponId makes the whole parse fail. Unknown keys are
 * skipped, and a repeated key keeps its last value.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class VipCouponWrapBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VipCouponWrapBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("totalCouponAmount", "couponList")

    /**
     * The boxed Float type allows a JSON null, unlike the primitive adapter used in
     * VipCouponBeanJsonAdapter.
     */
    private val floatAdapter: JsonAdapter<Float?> =
        moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "totalCouponAmount")

    /**
     * A parameterized List type is built so that Moshi parses each element as VipCouponBean and
     * not as a generic map.
     */
    private val couponListAdapter: JsonAdapter<List<VipCouponBean>?> =
        moshi.adapter<List<VipCouponBean>?>(Types.newParameterizedType(List::class.java,
        VipCouponBean::class.java), emptySet(), "couponList")

    public override fun fromJson(reader: JsonReader): VipCouponWrapBean {
        var totalCouponAmount: Float? = null
        var couponList: List<VipCouponBean>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> totalCouponAmount = floatAdapter.fromJson(reader)
                // A missing or null couponList stays null rather than becoming an empty list, so
                // callers must handle null.
                1 -> couponList = couponListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VipCouponWrapBean(
            totalCouponAmount = totalCouponAmount,
            couponList = couponList
        )
    }

    public override fun toJson(writer: JsonWriter, value_: VipCouponWrapBean?) {
        // A null object is rejected, so callers that need to write null must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalCouponAmount")
        floatAdapter.toJson(writer, value_.totalCouponAmount)

        writer.name("couponList")
        couponListAdapter.toJson(writer, value_.couponList)

        writer.endObject()
    }

    /**
     * The capacity 39 equals the length of "GeneratedJsonAdapter(VipCouponWrapBean)": 21 + 17 + 1.
     */
    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("VipCouponWrapBean").append(')')
    }
}
