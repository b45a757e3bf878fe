/*
 * Converts ShareCourseInfoBean to and from a JSON object with Moshi, using nine fixed keys that
 * are all nullable. fromJson matches each key through the options table, reads it with the string,
 * long or int adapter, and clears that key's bit in a mask. If all nine keys appeared, it calls
 * the constructor directly. Otherwise it calls a cached defaults constructor reflectively so that
 * missing keys take their defaults. toJson writes all nine keys back in a fixed order.
 */
package com.zenvetia.calligraphy.ui.bbs.painting.frame.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ShareCourseInfoBeanJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ShareCourseInfoBean>() {

    /**
     * The position of each key is the index that selectName returns and the bit it clears: index n
     * clears bit 2^n, so taskDetailId at index 8 clears bit 256.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "courseName",
            "courseShortName",
            "chapterName",
            "lecturerName",
            "liveEndTime",
            "liveStartTime",
            "submitStatus",
            "taskDate",
            "taskDetailId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "courseName")

    /**
     * The long adapter is shared by liveEndTime, liveStartTime and taskDate. The string adapter
     * covers the four name keys and the int adapter covers submitStatus and taskDetailId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
            emptySet(), "liveEndTime")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "submitStatus")

    @Volatile
    private var constructorRef: Constructor<ShareCourseInfoBean>? = null

    override fun fromJson(reader: JsonReader): ShareCourseInfoBean? {
        reader.beginObject()
        var courseName: String? = null
        var courseShortName: String? = null
        var chapterName: String? = null
        var lecturerName: String? = null
        var liveEndTime: Long? = null
        var liveStartTime: Long? = null
        var submitStatus: Int? = null
        var taskDate: Long? = null
        var taskDetailId: Int? = null
        // Begins as -1, with all bits set. A set bit at the end marks a key that never appeared. A
        // key that appears with a JSON null still clears its bit and passes null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    courseName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    courseShortName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    chapterName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    lecturerName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    liveEndTime = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    liveStartTime = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    submitStatus = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    taskDate = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    taskDetailId = nullableIntAdapter.fromJson(reader)
                    // 0xFFFFFEFF is 256.inv(), so this clears bit 8 just as the other branches
                    // clear theirs.
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                -1 -> {
                    // Unknown names are skipped along with their values, so extra server fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All nine bits cleared leaves 0xFFFFFE00. If only taskDetailId is missing, the mask is
        // 0xFFFFFF00, which fails this test, so the reflective path supplies its default.
        if (mask0 == 0xFFFFFE00.toInt()) {
            return ShareCourseInfoBean(
                    courseName = courseName,
                    courseShortName = courseShortName,
                    chapterName = chapterName,
                    lecturerName = lecturerName,
                    liveEndTime = liveEndTime,
                    liveStartTime = liveStartTime,
                    submitStatus = submitStatus,
                    taskDate = taskDate,
                    taskDetailId = taskDetailId
            )
        } else {
            // Selects the constructor that takes the nine values, an int mask and a
            // DefaultConstructorMarker. For each set bit in the mask, Kotlin uses the declared
            // default instead of the passed value. getDeclaredConstructor throws
            // NoSuchMethodException if the class declares no such constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ShareCourseInfoBean> = this.constructorRef ?:
            ShareCourseInfoBean::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Int::class.javaObjectType,
                    Long::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                this@ShareCourseInfoBeanJsonAdapter.constructorRef = this
            }
            // The mask follows the nine values, and the final null fills the marker parameter.
            return localConstructor.newInstance(
                    courseName,
                    courseShortName,
                    chapterName,
                    lecturerName,
                    liveEndTime,
                    liveStartTime,
                    submitStatus,
                    taskDate,
                    taskDetailId,
                    mask0,
                    null
            )
        }
    }

    /**
     * Throws on a null bean, so callers must wrap the adapter with nullSafe for nullable values.
     * Null fields are still named, and the writer's serializeNulls setting decides whether they
     * are kept.
     */
    override fun toJson(writer: JsonWriter, value: ShareCourseInfoBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("courseName")
        nullableStringAdapter.toJson(writer, value.courseName)
        writer.name("courseShortName")
        nullableStringAdapter.toJson(writer, value.courseShortName)
        writer.name("chapterName")
        nullableStringAdapter.toJson(writer, value.chapterName)
        writer.name("lecturerName")
        nullableStringAdapter.toJson(writer, value.lecturerName)
        writer.name("liveEndTime")
        nullableLongAdapter.toJson(writer, value.liveEndTime)
        writer.name("liveStartTime")
        nullableLongAdapter.toJson(writer, value.liveStartTime)
        writer.name("submitStatus")
        nullableIntAdapter.toJson(writer, value.submitStatus)
        writer.name("taskDate")
        nullableLongAdapter.toJson(writer, value.taskDate)
        writer.name("taskDetailId")
        nullableIntAdapter.toJson(writer, value.taskDetailId)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(41).append("GeneratedJsonAdapter(").append("ShareCourseInfoBean").append(')').toString()
    }
}
