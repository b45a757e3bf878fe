/*
 * Converts ProtocolDetailEntity to and from a JSON object with Moshi, where orderNo is required
 * and productSkuId, productName and paidTime are optional. Three adapters are taken from the Moshi
 * instance in the constructor, and the Long? adapter serves both productSkuId and paidTime.
 * fromJson dispatches keys by their index in options, skips unknown ones and then builds the
 * entity. toJson writes the four keys in the same order.
 */
package com.zenvetia.dailystudy.usercenter.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
internal class ProtocolDetailEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProtocolDetailEntity>() {
    /**
     * Index 0 is orderNo, 1 productSkuId, 2 productName and 3 paidTime, and the when branches rely
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderNo",
            "productSkuId", "productName", "paidTime")

    /**
     * orderNo is the required field; the other String field, productName, uses productNameAdapter.
     */
    private val orderNoAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "orderNo")

    /**
     * This adapter is also used for paidTime in both directions, so any change to it affects both
     * fields.
     */
    private val productSkuIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "productSkuId")

    private val productNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "productName")

    override fun fromJson(reader: JsonReader): ProtocolDetailEntity {
        var orderNo: String? = null
        var productSkuId: Long? = null
        var productName: String? = null
        var paidTime: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for orderNo throws here at once, naming the key and the reader path,
                // rather than waiting for the missing-property check below.
                0 -> orderNo = orderNoAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("orderNo",
                                "orderNo",
                                reader)
                1 -> productSkuId = productSkuIdAdapter.fromJson(reader)
                2 -> productName = productNameAdapter.fromJson(reader)
                3 -> paidTime = productSkuIdAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If orderNo never appeared, building the entity throws missingProperty; for example,
        // {"paidTime":1} fails even though paidTime itself is valid.
        return ProtocolDetailEntity(orderNo = orderNo
                ?: throw com.squareup.moshi.internal.Util.missingProperty("orderNo", "orderNo",
                        reader),
                productSkuId = productSkuId,
                productName = productName,
                paidTime = paidTime)
    }

    /**
     * A null entity throws; wrap the adapter with nullSafe() to write JSON null instead.
     */
    override fun toJson(writer: JsonWriter, entity: ProtocolDetailEntity?) {
        if (entity == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderNo")
        orderNoAdapter.toJson(writer, entity.orderNo)
        writer.name("productSkuId")
        productSkuIdAdapter.toJson(writer, entity.productSkuId)
        writer.name("productName")
        productNameAdapter.toJson(writer, entity.productName)
        writer.name("paidTime")
        productSkuIdAdapter.toJson(writer, entity.paidTime)
        writer.endObject()
    }

    /**
     * The capacity 42 is 21 for the prefix, 20 for ProtocolDetailEntity and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ProtocolDetailEntity").append(')')
    }
}
