/*
 * Converts SkuInterestBean to and from a JSON object with the fields skuId, skuName and status
 * using Moshi. fromJson matches each key against options and reads the value with the matching
 * adapter. An explicit JSON null fails with unexpectedNull, and a key that never appears fails
 * with missingProperty, so all three fields are required. toJson writes the same three keys in a
 * fixed order.
 */
package com.zenvetia.calligraphy.ui.bbs.interest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SkuInterestBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SkuInterestBean>() {
    /**
     * The order here fixes the indices 0, 1 and 2 that fromJson switches on, so reordering these
     * names means updating the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("skuId", "skuName", "status")

    /**
     * This one int adapter reads and writes both skuId and status.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "skuId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "skuName")

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("SkuInterestBean").append(')')
        }

    /**
     * If a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): SkuInterestBean {
        var skuId: Int? = null
        var skuName: String? = null
        var status: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for names not in options, so extra fields in the input are
            // skipped rather than rejected.
            when (reader.selectName(options)) {
                0 -> skuId = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("skuId", "skuId", reader)
                1 -> skuName = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("skuName", "skuName", reader)
                2 -> status = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missingProperty checks run only after the whole object is consumed, so an absent
        // field is reported at the end of the object.
        return SkuInterestBean(
            skuId = skuId ?: throw missingProperty("skuId", "skuId", reader),
            skuName = skuName ?: throw missingProperty("skuName", "skuName", reader),
            status = status ?: throw missingProperty("status", "status", reader)
        )
    }

    /**
     * A null bean is rejected here. A null must be handled by wrapping this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: SkuInterestBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("skuId")
        intAdapter.toJson(writer, value_.skuId)
        writer.name("skuName")
        stringAdapter.toJson(writer, value_.skuName)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
