/*
 * Converts MallCouponBean to and from JSON. fromJson maps each key through the options table to a
 * field, rejects null or absent couponId and couponStatus, and records in a bit mask whether the
 * optional reqStatus appeared. When it did, the normal constructor is called; when not, a defaults
 * constructor found by reflection is used and cached in a volatile field. toJson writes all nine
 * keys in the same order as the options table.
 */
package com.zenvetia.mall.coupon.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class MallCouponBeanJsonAdapter(moshi: Moshi) : JsonAdapter<MallCouponBean>() {

    /**
     * Two threads may both look up the constructor on first use; each gets an equivalent one and
     * the last write stays.
     */
    @Volatile
    private var constructorRef: Constructor<MallCouponBean>? = null

    companion object {
        /**
         * A key's position here is the index that selectName returns and the when in fromJson
         * matches on, so order must stay in step.
         */
        private val options = JsonReader.Options.of(
            "couponAmount",
            "couponId",
            "couponUsage",
            "couponName",
            "couponContent",
            "validStartTime",
            "validEndTime",
            "couponStatus",
            "reqStatus"
        )
    }

    /**
     * javaObjectType asks for a boxed Float adapter, so a JSON null amount can be read as null.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType,
        emptySet(),
        "couponAmount"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "couponId"
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "couponUsage"
    )

    override fun fromJson(reader: JsonReader): MallCouponBean {
        // 0 is only a placeholder; if reqStatus never appears, the defaults constructor replaces
        // it with the declared 1.
        var reqStatus: Int? = 0
        reader.beginObject()
        // Bit 8 is cleared once reqStatus has been read from the JSON
        var mask0 = -1
        var couponAmount: Float? = null
        var couponId: Int? = null
        var couponUsage: String? = null
        var couponName: String? = null
        var couponContent: String? = null
        var validStartTime: String? = null
        var validEndTime: String? = null
        var couponStatus: Int? = null
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> couponAmount = floatAdapter.fromJson(reader)
                // Explicit null is rejected here; an absent key is caught later as a missing
                // property.
                1 -> couponId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("couponId", "couponId", reader)
                2 -> couponUsage = stringAdapter.fromJson(reader)
                3 -> couponName = stringAdapter.fromJson(reader)
                4 -> couponContent = stringAdapter.fromJson(reader)
                5 -> validStartTime = stringAdapter.fromJson(reader)
                6 -> validEndTime = stringAdapter.fromJson(reader)
                7 -> couponStatus = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("couponStatus", "couponStatus", reader)
                8 -> {
                    reqStatus = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("reqStatus", "reqStatus", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                -1 -> {
                    // Unknown keys are skipped, name then value, so extra server fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Holds only when bit 8 was cleared, meaning reqStatus came from the JSON, so the plain
        // constructor can take every value directly.
        if (mask0 == 0x100.inv()) {
            return MallCouponBean(
                couponAmount = couponAmount,
                couponId = couponId ?: throw Util.missingProperty("couponId", "couponId", reader),
                couponUsage = couponUsage,
                couponName = couponName,
                couponContent = couponContent,
                validStartTime = validStartTime,
                validEndTime = validEndTime,
                couponStatus = couponStatus ?: throw Util.missingProperty("couponStatus", "couponStatus", reader),
                reqStatus = reqStatus as Int
            )
        }
        // reqStatus was absent: the synthetic defaults constructor applies its declared default
        val localConstructor: Constructor<MallCouponBean> = this.constructorRef
            ?: MallCouponBean::class.java.getDeclaredConstructor(
                Float::class.javaObjectType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // mask0 still has bit 8 set, telling the constructor to ignore the passed 0 and use
        // reqStatus's default 1; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            couponAmount,
            couponId ?: throw Util.missingProperty("couponId", "couponId", reader),
            couponUsage,
            couponName,
            couponContent,
            validStartTime,
            validEndTime,
            couponStatus ?: throw Util.missingProperty("couponStatus", "couponStatus", reader),
            reqStatus,
            mask0,
            null
        )
    }

    /**
     * A null bean throws; callers that need null support must wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: MallCouponBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("couponAmount")
        floatAdapter.toJson(writer, value_.couponAmount)
        writer.name("couponId")
        intAdapter.toJson(writer, value_.couponId)
        writer.name("couponUsage")
        stringAdapter.toJson(writer, value_.couponUsage)
        writer.name("couponName")
        stringAdapter.toJson(writer, value_.couponName)
        writer.name("couponContent")
        stringAdapter.toJson(writer, value_.couponContent)
        writer.name("validStartTime")
        stringAdapter.toJson(writer, value_.validStartTime)
        writer.name("validEndTime")
        stringAdapter.toJson(writer, value_.validEndTime)
        writer.name("couponStatus")
        intAdapter.toJson(writer, value_.couponStatus)
        writer.name("reqStatus")
        intAdapter.toJson(writer, value_.reqStatus)
        writer.endObject()
    }

    /**
     * Used for logs and error messages only.
     */
    override fun toString(): String = "GeneratedJsonAdapter(MallCouponBean)"
}
