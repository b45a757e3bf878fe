/*
 * Converts PackageSignUpBean to and from a JSON object with Moshi, matching twelve keys by name.
 * The constructor takes one adapter per value type from the given Moshi instance. fromJson and
 * toJson share those adapters, and the options table fixes which index each selectName result maps
 * to. Reading fills local nullable variables, skips unknown keys and requires only lecturerId,
 * which must be present and non-null; every other field may stay null. Writing emits all twelve
 * keys in the same order as the options table.
 */
package com.zenvetia.dailystudy.usercenter.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused")
internal class PackageSignUpBeanJsonAdapter(moshi: Moshi) : JsonAdapter<PackageSignUpBean>() {
    /**
     * selectName returns 0 for lecturerId up to 11 for detailList in this order, so inserting or
     * moving a key shifts every numbered branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lecturerId",
            "lecturerName", "bannerPic", "recommendPic", "livingFlag", "hotSignNum",
            "courseName", "courseBeginTime", "courseId", "courseEndTime", "bookFlag",
            "detailList")

    /**
     * This adapter is requested for the primitive int type rather than the boxed one, and only
     * lecturerId, the single field that may not be null, uses it.
     */
    private val lecturerIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "lecturerId")

    /**
     * The name passed is lecturerName, but this one adapter is shared by lecturerName, bannerPic,
     * recommendPic and courseName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "lecturerName")

    /**
     * This boxed Int adapter is shared by livingFlag, hotSignNum, courseId and bookFlag, all of
     * which may be null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "livingFlag")

    /**
     * This adapter is shared by courseBeginTime and courseEndTime.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "courseBeginTime")

    /**
     * It is built from the parameterized type List<CourseItemBean>, so Moshi resolves the element
     * adapter for CourseItemBean as well as the list.
     */
    private val detailListAdapter: JsonAdapter<List<CourseItemBean>> = moshi.adapter(Types.newParameterizedType(List::class.java, CourseItemBean::class.java), emptySet(), "detailList")

    /**
     * Each key is matched against options and assigned to its local variable. A repeated key
     * overwrites the earlier value because each branch simply reassigns. A key absent from the
     * input leaves its variable null.
     */
    override fun fromJson(reader: JsonReader): PackageSignUpBean {
        var lecturerId: Int? = null
        var lecturerName: String? = null
        var bannerPic: String? = null
        var recommendPic: String? = null
        var livingFlag: Int? = null
        var hotSignNum: Int? = null
        var courseName: String? = null
        var courseBeginTime: Long? = null
        var courseId: Int? = null
        var courseEndTime: Long? = null
        var bookFlag: Int? = null
        var detailList: List<CourseItemBean>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for lecturerId throws here, naming the key and the
                // reader's path; a lecturerId that is absent altogether is caught after the loop
                // instead.
                0 -> lecturerId = lecturerIdAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull("lecturerId",
                                "lecturerId",
                                reader)
                1 -> lecturerName = stringAdapter.fromJson(reader)
                2 -> bannerPic = stringAdapter.fromJson(reader)
                3 -> recommendPic = stringAdapter.fromJson(reader)
                4 -> livingFlag = integerAdapter.fromJson(reader)
                5 -> hotSignNum = integerAdapter.fromJson(reader)
                6 -> courseName = stringAdapter.fromJson(reader)
                7 -> courseBeginTime = longAdapter.fromJson(reader)
                8 -> courseId = integerAdapter.fromJson(reader)
                9 -> courseEndTime = longAdapter.fromJson(reader)
                10 -> bookFlag = integerAdapter.fromJson(reader)
                11 -> detailList = detailListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well as the name, or the next
                    // hasNext/selectName call would land on that value instead of the next name.
                    reader.skipValue()
                }
            }
        }
        // endObject needs the reader to sit on the closing brace, which holds once hasNext reports
        // no more names.
        reader.endObject()
        // For example, {"lecturerId":5,"extra":1} yields lecturerId 5, skips extra and leaves the
        // other eleven fields null; if lecturerId never appeared, this call throws
        // missingProperty.
        return PackageSignUpBean(
                lecturerId = lecturerId
                        ?: throw com.squareup.moshi.internal.Util.missingProperty("lecturerId",
                                "lecturerId", reader),
                lecturerName = lecturerName,
                bannerPic = bannerPic,
                recommendPic = recommendPic,
                livingFlag = livingFlag,
                hotSignNum = hotSignNum,
                courseName = courseName,
                courseBeginTime = courseBeginTime,
                courseId = courseId,
                courseEndTime = courseEndTime,
                bookFlag = bookFlag,
                detailList = detailList)
    }

    /**
     * A null bean is refused rather than written as JSON null; callers that need to write null
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, bean: PackageSignUpBean?) {
        if (bean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null, and whether such a name then appears
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("lecturerId")
        lecturerIdAdapter.toJson(writer, bean.lecturerId)
        writer.name("lecturerName")
        stringAdapter.toJson(writer, bean.lecturerName)
        writer.name("bannerPic")
        stringAdapter.toJson(writer, bean.bannerPic)
        writer.name("recommendPic")
        stringAdapter.toJson(writer, bean.recommendPic)
        writer.name("livingFlag")
        integerAdapter.toJson(writer, bean.livingFlag)
        writer.name("hotSignNum")
        integerAdapter.toJson(writer, bean.hotSignNum)
        writer.name("courseName")
        stringAdapter.toJson(writer, bean.courseName)
        writer.name("courseBeginTime")
        longAdapter.toJson(writer, bean.courseBeginTime)
        writer.name("courseId")
        integerAdapter.toJson(writer, bean.courseId)
        writer.name("courseEndTime")
        longAdapter.toJson(writer, bean.courseEndTime)
        writer.name("bookFlag")
        integerAdapter.toJson(writer, bean.bookFlag)
        writer.name("detailList")
        detailListAdapter.toJson(writer, bean.detailList)
        writer.endObject()
    }

    /**
     * The capacity 39 is the exact length: 21 for the prefix, 17 for PackageSignUpBean and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PackageSignUpBean").append(')')
    }
}
