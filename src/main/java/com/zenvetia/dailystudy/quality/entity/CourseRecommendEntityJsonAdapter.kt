/*
 * Converts a CourseRecommendEntity to and from JSON with eight fields, all optional and nullable.
 * Three nullable adapters cover them: one for the integer id, one for the six strings and one for
 * the price. fromJson fills locals in whatever order the names arrive and never fails on a missing
 * or null field; such fields simply stay null in the entity. toJson writes the fields in the same
 * order as the options table.
 */
package com.zenvetia.dailystudy.quality.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CourseRecommendEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CourseRecommendEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "adId", "courseId", "coverPic", "itemName", "payPrice", "skuName",
        "type", "chainUrl")

    /**
     * Int::class.javaObjectType asks for the boxed Integer adapter, which accepts a JSON null and
     * yields null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "adId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "courseId")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "payPrice")

    override fun fromJson(reader: JsonReader): CourseRecommendEntity {
        var adId: Int? = null
        var courseId: String? = null
        var coverPic: String? = null
        var itemName: String? = null
        var payPrice: Double? = null
        var skuName: String? = null
        var type: String? = null
        var chainUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"adId":null,"payPrice":19,"foo":{}} this yields a null adId and a payPrice of
            // 19.0. It skips foo and leaves the other six fields null.
            when (reader.selectName(options)) {
                0 -> adId = nullableIntAdapter.fromJson(reader)
                1 -> courseId = nullableStringAdapter.fromJson(reader)
                2 -> coverPic = nullableStringAdapter.fromJson(reader)
                3 -> itemName = nullableStringAdapter.fromJson(reader)
                4 -> payPrice = nullableDoubleAdapter.fromJson(reader)
                5 -> skuName = nullableStringAdapter.fromJson(reader)
                // type goes through the string adapter, so a JSON number such as 2 arrives as the
                // string "2".
                6 -> type = nullableStringAdapter.fromJson(reader)
                7 -> chainUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CourseRecommendEntity(
                adId = adId,
                courseId = courseId,
                coverPic = coverPic,
                itemName = itemName,
                payPrice = payPrice,
                skuName = skuName,
                type = type,
                chainUrl = chainUrl
        )
    }

    /**
     * When a field is null, its adapter writes a JSON null, and whether that name appears at all
     * depends on the writer's serializeNulls setting. The output can therefore hold fewer than
     * eight names.
     */
    override fun toJson(writer: JsonWriter, value_: CourseRecommendEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adId")
        nullableIntAdapter.toJson(writer, value_.adId)
        writer.name("courseId")
        nullableStringAdapter.toJson(writer, value_.courseId)
        writer.name("coverPic")
        nullableStringAdapter.toJson(writer, value_.coverPic)
        writer.name("itemName")
        nullableStringAdapter.toJson(writer, value_.itemName)
        writer.name("payPrice")
        nullableDoubleAdapter.toJson(writer, value_.payPrice)
        writer.name("skuName")
        nullableStringAdapter.toJson(writer, value_.skuName)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("chainUrl")
        nullableStringAdapter.toJson(writer, value_.chainUrl)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(43)
        .append("GeneratedJsonAdapter(").append("CourseRecommendEntity").append(')')
        .toString()
}
