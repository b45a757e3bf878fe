/*
 * Converts a CourseDetailRecommendEntity to and from JSON, where all six fields are required and
 * non-null. Three typed adapters serve every field: one for the three strings, one for the two
 * integers and one for the price. fromJson collects values into nullable locals as names arrive in
 * any order, then checks each one when building the entity. A JSON null therefore fails at the
 * field itself, and an absent field fails only after the object is closed. toJson writes all six
 * fields in a fixed order.
 */
package com.zenvetia.dailystudy.quality.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CourseDetailRecommendEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<CourseDetailRecommendEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "courseId", "courseName", "number", "coverPic", "price",
        "courseType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "courseId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "number")

    /**
     * Price is read as a double, so an integer such as 12 in the input becomes 12.0 and is written
     * back as 12.0.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "price")

    override fun fromJson(reader: JsonReader): CourseDetailRecommendEntity {
        var courseId: String? = null
        var courseName: String? = null
        var number: Int? = null
        var coverPic: String? = null
        var price: Double? = null
        var courseType: Int? = null

        reader.beginObject()
        // A JSON null for any known field ends in a JsonDataException inside this loop, before
        // later fields are read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> courseId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("courseId", "courseId", reader)
                1 -> courseName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("courseName", "courseName", reader)
                2 -> number = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("number", "number", reader)
                3 -> coverPic = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("coverPic", "coverPic", reader)
                4 -> price = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("price", "price", reader)
                5 -> courseType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("courseType", "courseType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each elvis reports only the first absent field in constructor order. For
        // {"courseId":"a","price":9.5} the error names courseName, although number, coverPic and
        // courseType are also missing.
        return CourseDetailRecommendEntity(
            courseId = courseId
                    ?: throw Util.missingProperty("courseId", "courseId", reader),
            courseName = courseName
                    ?: throw Util.missingProperty("courseName", "courseName", reader),
            number = number ?: throw Util.missingProperty("number", "number", reader),
            coverPic = coverPic
                    ?: throw Util.missingProperty("coverPic", "coverPic", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
            courseType = courseType
                    ?: throw Util.missingProperty("courseType", "courseType", reader)
        )
    }

    /**
     * Nothing is checked per field here, since the entity's non-null types already rule out null
     * values; only a null entity itself is refused.
     */
    override fun toJson(writer: JsonWriter, value_: CourseDetailRecommendEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("courseId")
        stringAdapter.toJson(writer, value_.courseId)
        writer.name("courseName")
        stringAdapter.toJson(writer, value_.courseName)
        writer.name("number")
        intAdapter.toJson(writer, value_.number)
        writer.name("coverPic")
        stringAdapter.toJson(writer, value_.coverPic)
        writer.name("price")
        doubleAdapter.toJson(writer, value_.price)
        writer.name("courseType")
        intAdapter.toJson(writer, value_.courseType)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(49)
        .append("GeneratedJsonAdapter(").append("CourseDetailRecommendEntity").append(')')
        .toString()
}
