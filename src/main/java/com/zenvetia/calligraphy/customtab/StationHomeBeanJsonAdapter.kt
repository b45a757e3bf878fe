/*
 * Converts StationHomeBean to and from a JSON object of seven keys. Six are Int? fields read and
 * written by one shared Int? adapter, and skuList goes through an adapter for
 * List<StationHomeSubBean>. fromJson walks the object once, routes each known key through its
 * Options index to its adapter, and clears that key's bit in mask0. When all seven bits are
 * cleared it calls the primary constructor. Otherwise it calls the default-argument constructor
 * found by reflection and kept in constructorRef, passing the mask so absent fields get their
 * defaults. toJson emits all seven keys in declaration order.
 */
package com.zenvetia.calligraphy.customtab

import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class StationHomeBeanJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<StationHomeBean>() {
    /**
     * Positions 0 to 6 here are the selectName results that the when branches in fromJson expect,
     * so reordering one requires reordering the other.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of(
            "productSpuId", "marketPrice", "minSalePrice", "maxSalePrice",
            "skuList", "totalStock", "thumbnail"
        )

    private val integerAdapter: com.squareup.moshi.JsonAdapter<kotlin.Int?> =
        moshi.adapter(kotlin.Int::class.javaObjectType, kotlin.collections.emptySet(), "productSpuId")

    /**
     * This adapter is built from the parameterized type List<StationHomeSubBean>, so list elements
     * are read and written by whatever adapter Moshi supplies for StationHomeSubBean.
     */
    private val skuListAdapter: com.squareup.moshi.JsonAdapter<kotlin.collections.List<StationHomeSubBean>?> =
        moshi.adapter(
            com.squareup.moshi.Types.newParameterizedType(
                kotlin.collections.List::class.java,
                StationHomeSubBean::class.java
            ),
            kotlin.collections.emptySet(),
            "skuList"
        )

    @kotlin.jvm.Volatile
    private var constructorRef: Constructor<StationHomeBean>? = null

    /**
     * 37 is the exact length: 21 prefix characters, 15 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("StationHomeBean").append(')')
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): StationHomeBean {
        var productSpuId: kotlin.Int? = null
        var marketPrice: kotlin.Int? = null
        var minSalePrice: kotlin.Int? = null
        var maxSalePrice: kotlin.Int? = null
        var skuList: kotlin.collections.List<StationHomeSubBean>? = null
        var totalStock: kotlin.Int? = null
        var thumbnail: kotlin.Int? = null
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys outside options give -1, and skipping both name and value ignores them
                    // without failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    productSpuId = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    marketPrice = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    minSalePrice = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    maxSalePrice = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    skuList = this.skuListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    totalStock = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    thumbnail = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()

        // -128 is -1 with bits 0 to 6 cleared, meaning all seven keys were read. If only skuList
        // was absent, bit 4 (0x10) stays set and mask0 is -112.
        if (mask0 == -128) {
            return StationHomeBean(
                productSpuId, marketPrice, minSalePrice, maxSalePrice, skuList, totalStock, thumbnail
            )
        }

        // Some properties were absent: use the synthetic constructor so their defaults apply
        val localConstructor = constructorRef
            ?: StationHomeBean::class.java.getDeclaredConstructor(
                kotlin.Int::class.javaObjectType,
                kotlin.Int::class.javaObjectType,
                kotlin.Int::class.javaObjectType,
                kotlin.Int::class.javaObjectType,
                kotlin.collections.List::class.java,
                kotlin.Int::class.javaObjectType,
                kotlin.Int::class.javaObjectType,
                kotlin.Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // Argument order must match the getDeclaredConstructor types above: the seven fields, then
        // the Int mask, then null for the marker parameter.
        return localConstructor.newInstance(
            productSpuId, marketPrice, minSalePrice, maxSalePrice, skuList, totalStock, thumbnail, mask0, null
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: StationHomeBean?) {
        if (value == null) throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        writer.name("productSpuId")
        this.integerAdapter.toJson(writer, value.productSpuId)

        writer.name("marketPrice")
        this.integerAdapter.toJson(writer, value.marketPrice)

        writer.name("minSalePrice")
        this.integerAdapter.toJson(writer, value.minSalePrice)

        writer.name("maxSalePrice")
        this.integerAdapter.toJson(writer, value.maxSalePrice)

        writer.name("skuList")
        this.skuListAdapter.toJson(writer, value.skuList)

        writer.name("totalStock")
        this.integerAdapter.toJson(writer, value.totalStock)

        writer.name("thumbnail")
        this.integerAdapter.toJson(writer, value.thumbnail)

        writer.endObject()
    }
}
