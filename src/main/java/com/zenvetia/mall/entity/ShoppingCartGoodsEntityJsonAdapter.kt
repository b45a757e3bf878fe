/*
 * Converts ShoppingCartGoodsEntity to and from a JSON object with four keys, using adapters taken
 * from the Moshi passed to the constructor. The init block builds the key table and the delegate
 * adapters before either direction can run. fromJson matches each key by its position in that
 * table, so the branch numbers in its when depend on the order given to Options.of. Keys that are
 * missing leave their property null, unknown keys are discarded, and toJson writes all four names
 * in a fixed order.
 */
package com.zenvetia.mall.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ShoppingCartGoodsEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShoppingCartGoodsEntity>() {
    /**
     * Indices 0 to 3 follow the key order set in init, and fromJson's branches rely on that order.
     */
    private val options: JsonReader.Options
    /**
     * One adapter serves all three amount properties.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?>
    private val nullableListOfGoodsItemEntityAdapter: JsonAdapter<List<GoodsItemEntity>?>

    override fun toString(): String {
        return StringBuilder(45)
            .append("GeneratedJsonAdapter(").append("ShoppingCartGoodsEntity")
            .append(')')
            .toString()
    }

    /**
     * Every property starts as null and is set only when its key is read, so a repeated key
     * overwrites the earlier value. For example, {"totalAmount":9.5,"x":1} gives totalAmount 9.5
     * and null for the other three.
     */
    override fun fromJson(reader: JsonReader): ShoppingCartGoodsEntity {
        reader.beginObject()
        var totalAmount: Double? = null
        var vipTotalAmount: Double? = null
        var discountsAmount: Double? = null
        var productList: List<GoodsItemEntity>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> totalAmount = this.nullableDoubleAdapter.fromJson(reader)
                1 -> vipTotalAmount = this.nullableDoubleAdapter.fromJson(reader)
                2 -> discountsAmount = this.nullableDoubleAdapter.fromJson(reader)
                3 -> productList = this.nullableListOfGoodsItemEntityAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for a name not in options, so the name and then its
                    // value are both consumed to keep the reader on the next pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShoppingCartGoodsEntity(totalAmount,
            vipTotalAmount, discountsAmount, productList)
    }

    /**
     * A null value throws instead of writing JSON null, so callers that may pass null must use the
     * nullSafe wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value_: ShoppingCartGoodsEntity?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("totalAmount")
            this.nullableDoubleAdapter.toJson(writer, value_.totalAmount)
            writer.name("vipTotalAmount")
            this.nullableDoubleAdapter.toJson(writer, value_.vipTotalAmount)
            writer.name("discountsAmount")
            this.nullableDoubleAdapter.toJson(writer, value_.discountsAmount)
            writer.name("productList")
            this.nullableListOfGoodsItemEntityAdapter.toJson(writer, value_.productList)
            writer.endObject()
        }
    }

    init {
        val options = JsonReader.Options.of("totalAmount", "vipTotalAmount", "discountsAmount", "productList")
        this.options = options
        val emptySet = emptySet<Annotation>()
        // javaObjectType selects the boxed Double class, so the delegate can carry a JSON null
        // through as a Kotlin null.
        val adapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet, "totalAmount")
        this.nullableDoubleAdapter = adapter
        val emptySet1 = emptySet<Annotation>()
        // The parameterized List<GoodsItemEntity> type makes Moshi resolve an element adapter for
        // GoodsItemEntity.
        val adapter1 = moshi.adapter<List<GoodsItemEntity>?>(Types.newParameterizedType(List::class.java, GoodsItemEntity::class.java), emptySet1, "productList")
        this.nullableListOfGoodsItemEntityAdapter = adapter1
    }
}
