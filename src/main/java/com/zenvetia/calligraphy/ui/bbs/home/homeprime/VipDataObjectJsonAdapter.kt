/*
 * Reads and writes VipDataObject as JSON with Moshi, sharing one nullable-Int adapter between
 * vipStatus and skuId and using a String adapter for expireDate. Reading matches keys against a
 * three-name options table, skips unknown ones, and clears a mask bit for each property found.
 * With all three present, the primary constructor runs. Otherwise the defaults constructor, found
 * once by reflection and cached, receives the mask so that the class's own defaults fill the
 * missing properties. Writing always names all three properties in table order.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VipDataObjectJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VipDataObject>() {
    /**
     * selectName returns the indices 0 to 2 in this order, which the when branches in fromJson
     * rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vipStatus", "skuId", "expireDate")

    /**
     * Shared by vipStatus and skuId, since both are nullable Ints.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "vipStatus")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "expireDate")

    override fun toString(): String = "GeneratedJsonAdapter(VipDataObject)"

    @Volatile
    private var cachedConstructor: Constructor<VipDataObject>? = null

    override fun fromJson(reader: JsonReader): VipDataObject {
        var vipStatus: Int? = null
        var skuId: Int? = null
        var expireDate: String? = null
        // A bit stays set while its property is missing, so the defaults constructor fills it in.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and its value keeps the reader positioned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    vipStatus = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    skuId = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    expireDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 were all cleared. JSON holding only vipStatus, for example,
        // leaves 0xfffffffe and takes the defaults path. A key present with a null value still
        // counts as present.
        if (mask0 == 0xfffffff8.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return VipDataObject(
                vipStatus,
                skuId,
                expireDate,
            )
        } else {
            // The types listed must match the defaults constructor's signature: two boxed
            // Integers, a String, the int mask and the marker.
            val localConstructor: Constructor<VipDataObject> =
                this.cachedConstructor ?: VipDataObject::class.java.getDeclaredConstructor(
                    Integer::class.java,
                    Integer::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.cachedConstructor = it}
            return localConstructor.newInstance(
                vipStatus,
                skuId,
                expireDate,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VipDataObject?) {
        // Null values must go through a nullSafe wrapper around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("vipStatus")
        this.integerAdapter.toJson(writer, value_.vipStatus)
        writer.name("skuId")
        this.integerAdapter.toJson(writer, value_.skuId)
        writer.name("expireDate")
        this.stringAdapter.toJson(writer, value_.expireDate)
        writer.endObject()
    }
}
