/*
 * Converts PostCourseDataObject to and from JSON with Moshi, using the eight keys listed in
 * options. fromJson matches each key to its position in options and reads its value with one of
 * two shared adapters, leaving absent keys null. toJson writes all eight keys in a fixed order.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PostCourseDataObjectJsonAdapter(moshi: Moshi) : JsonAdapter<PostCourseDataObject>() {

    /**
     * selectName returns a key's index in this list, so the order here must match cases 0 to 7 in
     * fromJson; reordering one without the other swaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "courseId", "courseType",
            "headImgUrl", "teacherName", "introduction", "chainUrl", "signUpNum")

    /**
     * Int::class.javaObjectType asks for the boxed Integer adapter; one instance serves id,
     * courseType and signUpNum.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * One adapter shared by courseId and the four other string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "courseId")

    override fun fromJson(reader: JsonReader): PostCourseDataObject {
        // Each field starts as null, so a key missing from the JSON passes null to the
        // constructor.
        var id: Int? = null
        var courseId: String? = null
        var courseType: Int? = null
        var headImgUrl: String? = null
        var teacherName: String? = null
        var introduction: String? = null
        var chainUrl: String? = null
        var signUpNum: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader)
                1 -> courseId = stringAdapter.fromJson(reader)
                2 -> courseType = intAdapter.fromJson(reader)
                3 -> headImgUrl = stringAdapter.fromJson(reader)
                4 -> teacherName = stringAdapter.fromJson(reader)
                5 -> introduction = stringAdapter.fromJson(reader)
                6 -> chainUrl = stringAdapter.fromJson(reader)
                7 -> signUpNum = intAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName and skipValue together consume both halves of the unknown entry,
                    // keeping the loop aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PostCourseDataObject(id, courseId, courseType, headImgUrl, teacherName, introduction,
                chainUrl, signUpNum)
    }

    override fun toJson(writer: JsonWriter, value_: PostCourseDataObject?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, in the same order as options.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("courseId")
        stringAdapter.toJson(writer, value_.courseId)
        writer.name("courseType")
        intAdapter.toJson(writer, value_.courseType)
        writer.name("headImgUrl")
        stringAdapter.toJson(writer, value_.headImgUrl)
        writer.name("teacherName")
        stringAdapter.toJson(writer, value_.teacherName)
        writer.name("introduction")
        stringAdapter.toJson(writer, value_.introduction)
        writer.name("chainUrl")
        stringAdapter.toJson(writer, value_.chainUrl)
        writer.name("signUpNum")
        intAdapter.toJson(writer, value_.signUpNum)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 42 is the exact length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 20 for the class name and 1 for ')'.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("PostCourseDataObject").append(')')
        }
    }
}
