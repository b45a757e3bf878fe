/*
 * Converts StationHomeSubBean to and from a JSON object of seven keys: skuName through a String?
 * adapter and six Int? fields through one shared Int? adapter. fromJson clears one mask0 bit per
 * key read, including keys whose value is JSON null. It builds the object with the primary
 * constructor only when every key appeared. Otherwise the reflected default-argument constructor,
 * cached in constructorRef, receives the mask so the missing properties take their declared
 * defaults. toJson writes every key in a fixed order and passes null values to the adapters as
 * well.
 */
package com.zenvetia.calligraphy.customtab

import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class StationHomeSubBeanJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<StationHomeSubBean>() {
    /**
     * Options indices 0 to 6 correspond to the when branches. A key added here also needs a
     * branch, a mask bit and a constructor parameter.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of(
            "skuName", "skuStock", "thumbnail", "productSkuId",
            "salePrice", "marketPrice", "siteId"
        )

    private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String?> =
        moshi.adapter(kotlin.String::class.java, kotlin.collections.emptySet(), "skuName")

    private val integerAdapter: com.squareup.moshi.JsonAdapter<kotlin.Int?> =
        moshi.adapter(kotlin.Int::class.javaObjectType, kotlin.collections.emptySet(), "skuStock")

    @kotlin.jvm.Volatile
    private var constructorRef: Constructor<StationHomeSubBean>? = null

    /**
     * 40 is the exact length: 21 prefix characters, 18 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("StationHomeSubBean").append(')')
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): StationHomeSubBean {
        var skuName: kotlin.String? = null
        var skuStock: kotlin.Int? = null
        var thumbnail: kotlin.Int? = null
        var productSkuId: kotlin.Int? = null
        var salePrice: kotlin.Int? = null
        var marketPrice: kotlin.Int? = null
        var siteId: kotlin.Int? = null
        // Starts as -1 so every bit is set. A bit still set at the end marks a property that was
        // absent from the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    skuName = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    skuStock = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    thumbnail = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    productSkuId = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    salePrice = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    marketPrice = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    siteId = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()

        // -128 means bits 0 to 6 were all cleared. If siteId alone was missing, bit 6 (0x40) stays
        // set, mask0 is -64, and the code falls through to the reflective constructor.
        if (mask0 == -128) {
            return StationHomeSubBean(
                skuName, skuStock, thumbnail, productSkuId, salePrice, marketPrice, siteId
            )
        }

        // Some properties were absent: use the synthetic constructor so their defaults apply
        val localConstructor = constructorRef
            ?: StationHomeSubBean::class.java.getDeclaredConstructor(
                kotlin.String::class.java,
                kotlin.Int::class.javaObjectType,
                kotlin.Int::class.javaObjectType,
                kotlin.Int::class.javaObjectType,
                kotlin.Int::class.javaObjectType,
                kotlin.Int::class.javaObjectType,
                kotlin.Int::class.javaObjectType,
                kotlin.Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // The mask fills the primitive Int parameter that follows the seven properties, and null
        // fills the trailing marker parameter.
        return localConstructor.newInstance(
            skuName, skuStock, thumbnail, productSkuId, salePrice, marketPrice, siteId, mask0, null
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: StationHomeSubBean?) {
        // A null value is rejected rather than written as JSON null.
        if (value == null) throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        writer.name("skuName")
        this.stringAdapter.toJson(writer, value.skuName)

        writer.name("skuStock")
        this.integerAdapter.toJson(writer, value.skuStock)

        writer.name("thumbnail")
        this.integerAdapter.toJson(writer, value.thumbnail)

        writer.name("productSkuId")
        this.integerAdapter.toJson(writer, value.productSkuId)

        writer.name("salePrice")
        this.integerAdapter.toJson(writer, value.salePrice)

        writer.name("marketPrice")
        this.integerAdapter.toJson(writer, value.marketPrice)

        writer.name("siteId")
        this.integerAdapter.toJson(writer, value.siteId)

        writer.endObject()
    }
}
