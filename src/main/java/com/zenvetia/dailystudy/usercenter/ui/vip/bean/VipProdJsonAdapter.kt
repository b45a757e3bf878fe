/*
 * Reads and writes VipProd JSON objects for Moshi. fromJson collects up to six values into locals
 * through type-specific adapters, then calls the VipProd constructor. Required fields fail in two
 * distinct ways: with an unexpected-null error when a key is present with a JSON null value, or
 * with a missing-property error when the key never appears. marketPrice and copyWriting accept
 * both absence and null. toJson emits all six keys in options order.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VipProdJsonAdapter(moshi: Moshi) : JsonAdapter<VipProd>() {
    /**
     * Index positions in this table are the case numbers in fromJson's when, so the two must
     * change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vipName", "salePrice",
            "marketPrice", "productSkuId", "isSelect", "copyWriting")

    /**
     * Separate non-null and nullable adapters exist for String and for Float. The nullable Float
     * uses the boxed type so that JSON null can be returned instead of failing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "vipName")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java,
            emptySet(), "salePrice")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType,
            emptySet(), "marketPrice")

    /**
     * This one Int adapter is shared by productSkuId and isSelect.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "productSkuId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "copyWriting")

    /**
     * Locals start null and are filled as keys arrive; a repeated key overwrites the earlier
     * value.
     */
    public override fun fromJson(reader: JsonReader): VipProd {
        var vipName: String? = null
        var salePrice: Float? = null
        var marketPrice: Float? = null
        var productSkuId: Int? = null
        var isSelect: Int? = null
        var copyWriting: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    vipName = stringAdapter.fromJson(reader)
                    if (vipName == null) {
                        throw Util.unexpectedNull("vipName", "vipName", reader)
                    }
                }
                1 -> {
                    salePrice = floatAdapter.fromJson(reader)
                    if (salePrice == null) {
                        throw Util.unexpectedNull("salePrice", "salePrice", reader)
                    }
                }
                // No null check here, so both "marketPrice":null and a missing key end as null.
                2 -> marketPrice = nullableFloatAdapter.fromJson(reader)
                3 -> {
                    productSkuId = intAdapter.fromJson(reader)
                    if (productSkuId == null) {
                        throw Util.unexpectedNull("productSkuId", "productSkuId", reader)
                    }
                }
                4 -> {
                    isSelect = intAdapter.fromJson(reader)
                    if (isSelect == null) {
                        throw Util.unexpectedNull("isSelect", "isSelect", reader)
                    }
                }
                // copyWriting is treated like marketPrice: absent or null both become null.
                5 -> copyWriting = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"vipName":"Gold","salePrice":9.9,"productSkuId":3,"isSelect":1} builds VipProd
        // with marketPrice and copyWriting null. Dropping isSelect from that input throws a
        // missing-property error for isSelect.
        return VipProd(
            vipName = vipName ?: throw Util.missingProperty("vipName", "vipName", reader),
            salePrice = salePrice ?: throw Util.missingProperty("salePrice", "salePrice", reader),
            marketPrice = marketPrice,
            productSkuId = productSkuId ?: throw Util.missingProperty("productSkuId",
                    "productSkuId", reader),
            isSelect = isSelect ?: throw Util.missingProperty("isSelect", "isSelect", reader),
            copyWriting = copyWriting
        )
    }

    /**
     * A null value throws instead of writing JSON null; wrap the adapter with nullSafe() for
     * nullable output.
     */
    public override fun toJson(writer: JsonWriter, value_: VipProd?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vipName")
        stringAdapter.toJson(writer, value_.vipName)
        writer.name("salePrice")
        floatAdapter.toJson(writer, value_.salePrice)
        writer.name("marketPrice")
        nullableFloatAdapter.toJson(writer, value_.marketPrice)
        writer.name("productSkuId")
        intAdapter.toJson(writer, value_.productSkuId)
        writer.name("isSelect")
        intAdapter.toJson(writer, value_.isSelect)
        writer.name("copyWriting")
        nullableStringAdapter.toJson(writer, value_.copyWriting)
        writer.endObject()
    }

    /**
     * The capacity 29 is just a sizing hint for GeneratedJsonAdapter(VipProd).
     */
    public override fun toString(): String {
        return buildString(29) {
            append("GeneratedJsonAdapter(").append("VipProd").append(')')
        }
    }
}
