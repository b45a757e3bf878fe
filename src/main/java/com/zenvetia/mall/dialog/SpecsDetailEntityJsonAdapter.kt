/*
 * Reads and writes SpecsDetailEntity as a JSON object with Moshi, using adapters for Int, String,
 * Double and a list of SpecsDetailListBean. fromJson collects each known property into a local and
 * clears one bit of a mask for each property it sees. If every property was present, it calls the
 * primary constructor. Otherwise it calls Kotlin's default-arguments constructor with the mask, so
 * absent properties take their declared defaults. That constructor is found by reflection once and
 * then cached. toJson writes all eight names in a fixed order.
 */
package com.zenvetia.mall.dialog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class SpecsDetailEntityJsonAdapter(moshi: Moshi) : JsonAdapter<SpecsDetailEntity>() {
    /**
     * The index in this list is what selectName returns and which bit fromJson clears:
     * productSpuId is bit 0 and creditDeductionAmount is bit 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productSpuId", "thumbnail", "marketPrice",
        "minSalePrice", "maxSalePrice", "skuList", "totalStock", "creditDeductionAmount")

    /**
     * intAdapter also reads totalStock, and doubleAdapter serves marketPrice, both sale prices and
     * creditDeductionAmount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaObjectType,
        emptySet(), "productSpuId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "thumbnail")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaObjectType,
        emptySet(), "marketPrice")

    private val skuListAdapter: JsonAdapter<List<SpecsDetailListBean>> =
        moshi.adapter<List<SpecsDetailListBean>>(Types.newParameterizedType(List::class.java,
        SpecsDetailListBean::class.java), emptySet(), "skuList")

    @Volatile
    private var constructorRef: Constructor<SpecsDetailEntity>? = null

    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("SpecsDetailEntity").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): SpecsDetailEntity {
        reader.beginObject()
        // Each property read clears its bit; the remaining bits select defaults
        var mask = -1
        // Example: if only productSpuId and skuList arrive, bits 0 and 5 are cleared and mask ends
        // as 0xFFFFFFDE, so the other six properties take defaults.
        var productSpuId: Int? = null
        var thumbnail: String? = null
        var marketPrice: Double? = null
        var minSalePrice: Double? = null
        var maxSalePrice: Double? = null
        var skuList: List<SpecsDetailListBean>? = null
        var totalStock: Int? = null
        var creditDeductionAmount: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName gives -1 for names outside options; the name and its whole value,
                    // nested objects included, are skipped so extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, and its bit is already clear,
                    // so the mask does not change.
                    productSpuId = this.intAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    thumbnail = this.stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    marketPrice = this.doubleAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    minSalePrice = this.doubleAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    maxSalePrice = this.doubleAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    skuList = this.skuListAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    totalStock = this.intAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    creditDeductionAmount = this.doubleAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }
            }
        }
        reader.endObject()
        // -256 is 0xFFFFFF00: all eight low bits are cleared, so every property appeared, no
        // defaults are needed and reflection is skipped.
        if (mask == -256) {
            return SpecsDetailEntity(productSpuId, thumbnail, marketPrice, minSalePrice,
                maxSalePrice, skuList, totalStock, creditDeductionAmount)
        }
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The parameters are the eight property types, then the Int mask and the marker type
            // that Kotlin's default-arguments constructor takes.
            localConstructor = SpecsDetailEntity::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, String::class.java, Double::class.javaObjectType,
                Double::class.javaObjectType, Double::class.javaObjectType, List::class.java,
                Int::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
            // The trailing null fills the marker slot; each set bit in mask makes the matching
            // parameter use its default.
            return localConstructor.newInstance(productSpuId, thumbnail, marketPrice, minSalePrice,
                maxSalePrice, skuList, totalStock, creditDeductionAmount, mask, null)
        }
        return localConstructor.newInstance(productSpuId, thumbnail, marketPrice, minSalePrice,
            maxSalePrice, skuList, totalStock, creditDeductionAmount, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: SpecsDetailEntity?) {
        // A null value is rejected rather than written as JSON null; per the message, callers who
        // want null written wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written, even for null values, in the same order as options.
        writer.beginObject()
        writer.name("productSpuId")
        this.intAdapter.toJson(writer, value_.productSpuId)
        writer.name("thumbnail")
        this.stringAdapter.toJson(writer, value_.thumbnail)
        writer.name("marketPrice")
        this.doubleAdapter.toJson(writer, value_.marketPrice)
        writer.name("minSalePrice")
        this.doubleAdapter.toJson(writer, value_.minSalePrice)
        writer.name("maxSalePrice")
        this.doubleAdapter.toJson(writer, value_.maxSalePrice)
        writer.name("skuList")
        this.skuListAdapter.toJson(writer, value_.skuList)
        writer.name("totalStock")
        this.intAdapter.toJson(writer, value_.totalStock)
        writer.name("creditDeductionAmount")
        this.doubleAdapter.toJson(writer, value_.creditDeductionAmount)
        writer.endObject()
    }
}
