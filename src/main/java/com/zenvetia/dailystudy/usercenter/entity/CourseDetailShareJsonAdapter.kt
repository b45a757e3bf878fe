/*
 * Converts CourseDetailShare to and from a JSON object with Moshi, passing teacherInfo and
 * packageDetail to adapters looked up once in the constructor. fromJson collects both values in
 * any key order, skips unknown names and builds the object only after the closing brace. Both
 * fields are required. toJson writes teacherInfo and then packageDetail.
 */
package com.zenvetia.dailystudy.usercenter.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CourseDetailShareJsonAdapter(moshi: Moshi) :
        JsonAdapter<com.zenvetia.dailystudy.usercenter.entity.CourseDetailShare>() {

    /**
     * Index 0 is teacherInfo and index 1 is packageDetail, matching the branches in fromJson, so
     * this order must stay in step with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("teacherInfo",
            "packageDetail")

    private val teacherInfoBeanAdapter: JsonAdapter<TeacherInfoBean> =
            moshi.adapter(TeacherInfoBean::class.java, emptySet<Annotation>(), "teacherInfo")

    private val packageDetailBeanAdapter: JsonAdapter<PackageDetailBean> =
            moshi.adapter(PackageDetailBean::class.java, emptySet<Annotation>(), "packageDetail")

    override fun fromJson(reader: JsonReader): com.zenvetia.dailystudy.usercenter.entity.CourseDetailShare {
        var teacherInfo: TeacherInfoBean? = null
        var packageDetail: PackageDetailBean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Names not in options give -1 and are skipped along with their values, so extra keys
            // do not stop parsing.
            when (reader.selectName(options)) {
                // A JSON null fails here with unexpectedNull, while a key that never appears fails
                // after the loop with missingProperty. For example, {"teacherInfo":null} fails
                // here, and {} fails on teacherInfo when the object is built.
                0 -> teacherInfo = teacherInfoBeanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("teacherInfo", "teacherInfo", reader)
                1 -> packageDetail = packageDetailBeanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("packageDetail", "packageDetail", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // teacherInfo is checked before packageDetail, so an object that lacks both keys reports
        // teacherInfo as missing.
        return com.zenvetia.dailystudy.usercenter.entity.CourseDetailShare(
                teacherInfo = teacherInfo ?: throw Util.missingProperty("teacherInfo", "teacherInfo", reader),
                packageDetail = packageDetail ?: throw Util.missingProperty("packageDetail", "packageDetail",
                        reader)
        )
    }

    /**
     * Both names are always written, and a null value_ throws instead of producing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: com.zenvetia.dailystudy.usercenter.entity.CourseDetailShare?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("teacherInfo")
        teacherInfoBeanAdapter.toJson(writer, value_.teacherInfo)
        writer.name("packageDetail")
        packageDetailBeanAdapter.toJson(writer, value_.packageDetail)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CourseDetailShare)"
    }
}
