/*
 * Converts StockEntity to and from a JSON object with the keys isStock, stockNum and productSkuId.
 * The init block resolves a nullable Boolean adapter and one nullable Int adapter, which the two
 * Int properties share. fromJson dispatches on each key's index in options, leaves absent
 * properties null and drops unknown pairs, while toJson writes all three names in the same order.
 */
package com.zenvetia.mall.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StockEntityJsonAdapter(moshi: Moshi) : JsonAdapter<StockEntity>() {
    private val options: JsonReader.Options
    private val nullableBooleanAdapter: JsonAdapter<Boolean?>
    /**
     * Shared by stockNum and productSkuId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?>

    override fun toString(): String {
        return StringBuilder(33)
            .append("GeneratedJsonAdapter(").append("StockEntity").append(')')
            .toString()
    }

    /**
     * A key that appears twice keeps its last value. For example, {"stockNum":3,"stockNum":5}
     * yields stockNum 5, while isStock and productSkuId stay null.
     */
    override fun fromJson(reader: JsonReader): StockEntity {
        reader.beginObject()
        var isStock: Boolean? = null
        var stockNum: Int? = null
        var productSkuId: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> isStock = this.nullableBooleanAdapter.fromJson(reader)
                1 -> stockNum = this.nullableIntAdapter.fromJson(reader)
                2 -> productSkuId = this.nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StockEntity(isStock, stockNum,
            productSkuId)
    }

    /**
     * Passing null throws, because this adapter does not itself write JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: StockEntity?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("isStock")
            this.nullableBooleanAdapter.toJson(writer, value_.isStock)
            writer.name("stockNum")
            this.nullableIntAdapter.toJson(writer, value_.stockNum)
            writer.name("productSkuId")
            this.nullableIntAdapter.toJson(writer, value_.productSkuId)
            writer.endObject()
        }
    }

    init {
        val options = JsonReader.Options.of("isStock", "stockNum", "productSkuId")
        this.options = options
        val emptySet = emptySet<Annotation>()
        val adapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet, "isStock")
        this.nullableBooleanAdapter = adapter
        val emptySet1 = emptySet<Annotation>()
        // The boxed Integer class lets a JSON null come back as a Kotlin null for both Int
        // properties.
        val adapter1: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet1, "stockNum")
        this.nullableIntAdapter = adapter1
    }
}
