/*
 * Converts JSON objects to VipCouponBean and back with Moshi. couponAmount and couponId are
 * required, and an explicit null for them or for hasStatus throws. couponUsage may be null.
 * hasStatus has a default value, so fromJson tracks whether it was read using a bitmask. When it
 * was read, the normal constructor is called. When it was not, Kotlin's synthetic defaults
 * constructor is called by reflection with that mask, and the constructor is cached after the
 * first lookup.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class VipCouponBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VipCouponBean>() {
    /**
     * The order of these names sets the indices 0 to 3 used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("couponAmount", "couponId",
        "couponUsage", "hasStatus")

    /**
     * These adapters are for primitive types, so a JSON null comes back as null and is turned into
     * an unexpectedNull error below.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.javaPrimitiveType!!,
        emptySet(), "couponAmount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
        emptySet(), "couponId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "couponUsage")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "hasStatus")

    /**
     * Marked volatile so a constructor cached by one thread is seen by others. If two threads
     * race, each simply looks it up once.
     */
    @Volatile
    private var constructorRef: Constructor<VipCouponBean>? = null

    public override fun fromJson(reader: JsonReader): VipCouponBean {
        var couponAmount: Float? = null
        var couponId: Int? = null
        var couponUsage: String? = null
        // The starting false is only a placeholder. When the key is missing, the defaults
        // constructor ignores this value because the mask bit is set.
        var hasStatus: Boolean? = false
        // All bits set means "use the default" for every parameter. Bit 3 (0x8) belongs to the
        // fourth parameter, hasStatus, which is the only one with a default.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present with null throws here. A key that is absent throws
                    // missingProperty after the loop.
                    couponAmount = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "couponAmount", "couponAmount", reader)
                }
                1 -> {
                    couponId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("couponId",
                            "couponId", reader)
                }
                2 -> couponUsage = stringAdapter.fromJson(reader)
                3 -> {
                    hasStatus = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasStatus",
                            "hasStatus", reader)

                    // $mask is inverted
                    mask1 = mask1 and 0x0000_0008.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This equality holds only when hasStatus was read, so no default is needed.
        if (mask1 == 0xfffffff7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return VipCouponBean(
                couponAmount = couponAmount ?: throw Util.missingProperty("couponAmount",
                        "couponAmount", reader),
                couponId = couponId ?: throw Util.missingProperty("couponId", "couponId", reader),
                couponUsage = couponUsage,
                hasStatus = hasStatus!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (lazily fetched)
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<VipCouponBean> = this.constructorRef ?:
                    VipCouponBean::class.java.getDeclaredConstructor(Float::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // The lookup is done once and stored for later calls.
                    this.constructorRef = it }
            // The arguments follow the synthetic constructor's shape: the four fields, then the
            // mask, then a null marker. With mask -1, hasStatus becomes its declared default,
            // false.
            return localConstructor.newInstance(
                couponAmount ?: throw Util.missingProperty("couponAmount", "couponAmount", reader),
                couponId ?: throw Util.missingProperty("couponId", "couponId", reader),
                couponUsage,
                hasStatus,
                mask1,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: VipCouponBean?) {
        // A null object is rejected, so callers that need to write null must use nullSafe().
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

        writer.name("hasStatus")
        booleanAdapter.toJson(writer, value_.hasStatus)

        writer.endObject()
    }

    /**
     * The capacity 35 equals the length of "GeneratedJsonAdapter(VipCouponBean)": 21 + 13 + 1.
     */
    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("VipCouponBean").append(')')
    }
}
