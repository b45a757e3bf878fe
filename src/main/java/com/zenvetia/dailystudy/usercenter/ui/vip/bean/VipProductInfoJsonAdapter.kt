/*
 * Reads and writes VipProductInfo JSON objects for Moshi, while keeping the Kotlin default of 1
 * for productNum when that key is missing. fromJson tracks which defaultable parameters were read
 * in a bitmask. If productNum was seen, it calls the constructor directly. If not, it reflectively
 * calls the Kotlin synthetic defaults constructor, which fills productNum from its declared
 * default. That constructor is looked up once and cached in constructorRef for later calls.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VipProductInfoJsonAdapter(moshi: Moshi) : JsonAdapter<VipProductInfo>() {
    /**
     * Position 0 is productId and position 1 is productNum, matching the when cases in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productId", "productNum")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "productId")

    /**
     * The field is volatile so other threads see the cached constructor. Concurrent first calls
     * may each look it up, and whichever stores last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<VipProductInfo>? = null

    public override fun fromJson(reader: JsonReader): VipProductInfo {
        var productId: Int? = null
        // The 0 is only a placeholder; when productNum is absent, its bit stays set and the
        // synthetic constructor ignores this value and applies the default.
        var productNum: Int? = 0
        // All bits start set (-1), meaning "use the default" for every parameter; bit 1 (value 2)
        // stands for productNum, the second parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    productId = intAdapter.fromJson(reader)
                    if (productId == null) {
                        throw Util.unexpectedNull("productId", "productId", reader)
                    }
                }
                1 -> {
                    productNum = intAdapter.fromJson(reader)
                    if (productNum == null) {
                        throw Util.unexpectedNull("productNum", "productNum", reader)
                    }
                    // Clearing bit 1 records that productNum came from JSON, so -1 becomes -3.
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd as an Int is -3, which is every bit set except productNum's bit. For
        // {"productId":5,"productNum":2}, mask0 is -3 and the plain constructor gives productNum
        // 2.
        if (mask0 == 0xfffffffd.toInt()) {
          return VipProductInfo(
              productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
              productNum = productNum as Int
          )
        } else {
          // For {"productId":5}, mask0 stays -1, so this path runs. The synthetic constructor is
          // called with (5, 0, -1, null) and sets productNum to 1.
          val localConstructor: Constructor<VipProductInfo>? = this.constructorRef
          // The synthetic constructor's signature is the two Int parameters, then an Int mask,
          // then the DefaultConstructorMarker type that Moshi's Util exposes.
          val constructor: Constructor<VipProductInfo> = localConstructor ?: VipProductInfo::class.java.getDeclaredConstructor(Int::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          val result = constructor.newInstance(
              productId ?: throw Util.missingProperty("productId", "productId", reader),
              productNum,
              mask0,
              null
          )
          return result
        }
    }

    /**
     * Both fields are always written, so an unset productNum appears in the output as 1.
     */
    public override fun toJson(writer: JsonWriter, value_: VipProductInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        intAdapter.toJson(writer, value_.productId)
        writer.name("productNum")
        intAdapter.toJson(writer, value_.productNum)
        writer.endObject()
    }

    /**
     * The capacity 36 is a buffer sizing hint for GeneratedJsonAdapter(VipProductInfo).
     */
    public override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("VipProductInfo").append(')')
        }
    }
}
