/*
 * Converts TodayCourseListDataObject to and from a JSON object with three keys, handing each key's
 * value to a nullable adapter that is fetched from Moshi once, at construction. Reading matches
 * keys against a fixed options table and builds the object after the closing brace. Writing emits
 * all three keys in the same fixed order.
 */
package com.zenvetia.dailystudy.learn.ui

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.zenvetia.dailystudy.learn.entity.LivePlay
import com.zenvetia.dailystudy.learn.entity.VideoEntity

class TodayCourseListDataObjectJsonAdapter(moshi: Moshi) : JsonAdapter<TodayCourseListDataObject>() {
    /**
     * The index of each name here must match the when branches in fromJson: 0 is differenceType, 1
     * is experienceCourse and 2 is normalCourse.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("differenceType", "experienceCourse", "normalCourse")

    /**
     * The boxed Integer type lets a JSON null read back as a null Int.
     */
    private val differenceTypeAdapter: JsonAdapter<Int?> =
            moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "differenceType")
    private val experienceCourseAdapter: JsonAdapter<VideoEntity?> =
            moshi.adapter<VideoEntity?>(VideoEntity::class.java, emptySet(), "experienceCourse")
    private val normalCourseAdapter: JsonAdapter<LivePlay?> =
            moshi.adapter<LivePlay?>(LivePlay::class.java, emptySet(), "normalCourse")

    override fun fromJson(reader: JsonReader): TodayCourseListDataObject {
        reader.beginObject()
        var differenceType: Int? = null
        var experienceCourse: VideoEntity? = null
        var normalCourse: LivePlay? = null
        while (reader.hasNext()) {
            // A key absent from the input leaves its field null. A repeated key keeps its last
            // value. An unlisted name returns -1 without being consumed, so it must be skipped
            // before its value.
            when (reader.selectName(options)) {
                0 -> differenceType = differenceTypeAdapter.fromJson(reader)
                1 -> experienceCourse = experienceCourseAdapter.fromJson(reader)
                2 -> normalCourse = normalCourseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TodayCourseListDataObject(
                differenceType = differenceType,
                experienceCourse = experienceCourse,
                normalCourse = normalCourse
        )
    }

    override fun toJson(writer: JsonWriter, value: TodayCourseListDataObject?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("differenceType")
        differenceTypeAdapter.toJson(writer, value.differenceType)
        writer.name("experienceCourse")
        experienceCourseAdapter.toJson(writer, value.experienceCourse)
        writer.name("normalCourse")
        normalCourseAdapter.toJson(writer, value.normalCourse)
        writer.endObject()
    }

    /**
     * The 47 only presizes the builder.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("TodayCourseListDataObject").append(')')
    }
}
