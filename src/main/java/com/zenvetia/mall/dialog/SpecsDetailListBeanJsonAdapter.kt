/*
 * Reads and writes one SpecsDetailListBean, a single spec row, as a JSON object with Moshi.
 * fromJson clears one mask bit for each of the seven known properties it reads and skips unknown
 * ones. When all seven appear, it uses the primary constructor. Otherwise it calls Kotlin's
 * default-arguments constructor by reflection, and the mask tells it which properties take
 * defaults. toJson writes the seven names back in a fixed order.
 */
package com.zenvetia.mall.dialog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class SpecsDetailListBeanJsonAdapter(moshi: Moshi) : JsonAdapter<SpecsDetailListBean>() {
    /**
     * The option index equals the mask bit: skuName is bit 0 and creditDeductionAmount is bit 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("skuName", "skuStock", "thumbnail", "productSkuId",
        "salePrice", "marketPrice", "creditDeductionAmount")

    /**
     * stringAdapter reads skuName and thumbnail, intAdapter reads skuStock and productSkuId, and
     * doubleAdapter reads salePrice, marketPrice and creditDeductionAmount.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "skuName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(),
        "skuStock")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaObjectType,
        emptySet(), "salePrice")

    @Volatile
    private var constructorRef: Constructor<SpecsDetailListBean>? = null

    override fun toString(): String {
        val sb = StringBuilder(41)
        sb.append("GeneratedJsonAdapter(").append("SpecsDetailListBean").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): SpecsDetailListBean {
        reader.beginObject()
        // Each property read clears its bit; the remaining bits select defaults
        var mask = -1
        // Example: if only skuName and skuStock arrive, bits 0 and 1 are cleared, mask ends as
        // 0xFFFFFFFC, and the other five properties take defaults.
        var skuName: String? = null
        var skuStock: Int? = null
        var thumbnail: String? = null
        var productSkuId: Int? = null
        var salePrice: Double? = null
        var marketPrice: Double? = null
        var creditDeductionAmount: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Names outside options are skipped together with their full value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    skuName = this.stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    // SpecsAdapter treats a null skuStock as 0, which shows the spec as sold out
                    // and makes it unselectable.
                    skuStock = this.intAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    thumbnail = this.stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    productSkuId = this.intAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    salePrice = this.doubleAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    marketPrice = this.doubleAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    creditDeductionAmount = this.doubleAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
            }
        }
        reader.endObject()
        // -128 is 0xFFFFFF80: bits 0 to 6 are all cleared, so every property appeared and no
        // reflection is needed.
        if (mask == -128) {
            return SpecsDetailListBean(skuName, skuStock, thumbnail, productSkuId, salePrice,
                marketPrice, creditDeductionAmount)
        }
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The parameters are the seven property types, then the Int mask and Kotlin's
            // default-constructor marker type.
            localConstructor = SpecsDetailListBean::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                Double::class.javaObjectType, Double::class.javaObjectType,
                Double::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
            // The final null fills the marker slot, and the set bits in mask pick which parameters
            // fall back to defaults.
            return localConstructor.newInstance(skuName, skuStock, thumbnail, productSkuId,
                salePrice, marketPrice, creditDeductionAmount, mask, null)
        }
        return localConstructor.newInstance(skuName, skuStock, thumbnail, productSkuId, salePrice,
            marketPrice, creditDeductionAmount, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: SpecsDetailListBean?) {
        // A null value is rejected rather than written as JSON null; nullSafe() is the way to
        // allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("skuName")
        this.stringAdapter.toJson(writer, value_.skuName)
        writer.name("skuStock")
        this.intAdapter.toJson(writer, value_.skuStock)
        writer.name("thumbnail")
        this.stringAdapter.toJson(writer, value_.thumbnail)
        writer.name("productSkuId")
        this.intAdapter.toJson(writer, value_.productSkuId)
        writer.name("salePrice")
        this.doubleAdapter.toJson(writer, value_.salePrice)
        writer.name("marketPrice")
        this.doubleAdapter.toJson(writer, value_.marketPrice)
        writer.name("creditDeductionAmount")
        this.doubleAdapter.toJson(writer, value_.creditDeductionAmount)
        writer.endObject()
    }
}
