/*
 * Converts UserInterestBean to and from JSON with Moshi. isFirst is a required int: an explicit
 * null or an absent key throws. skuList is optional: it is read through a parameterized List
 * adapter obtained from Moshi and may stay null. Unknown keys are skipped, and toJson always
 * writes isFirst and then skuList.
 */
package com.zenvetia.calligraphy.ui.bbs.interest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class UserInterestBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserInterestBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isFirst", "skuList")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "isFirst")

    /**
     * The list type is nullable, so a JSON null for skuList is accepted instead of throwing.
     */
    private val listAdapter: JsonAdapter<List<SkuInterestBean>?> =
            moshi.adapter<List<SkuInterestBean>?>(Types.newParameterizedType(List::class.java, SkuInterestBean::class.java),
            emptySet(), "skuList")

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("UserInterestBean").append(')')
        }

    override fun fromJson(reader: JsonReader): UserInterestBean {
        var isFirst: Int? = null
        var skuList: List<SkuInterestBean>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isFirst = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("isFirst", "isFirst", reader)
                // No null check here, unlike isFirst. An explicit null or a missing key leaves
                // skuList null.
                1 -> skuList = listAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only isFirst can trigger missingProperty; skuList is passed through as read.
        return UserInterestBean(
            isFirst = isFirst ?: throw missingProperty("isFirst", "isFirst", reader),
            skuList = skuList
        )
    }

    /**
     * A null bean throws. A null skuList is still named and handed to listAdapter.
     */
    override fun toJson(writer: JsonWriter, value_: UserInterestBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isFirst")
        intAdapter.toJson(writer, value_.isFirst)
        writer.name("skuList")
        listAdapter.toJson(writer, value_.skuList)
        writer.endObject()
    }
}
