/*
 * Converts ClassWorkEntityObject to and from a JSON object with 23 keys. Each key is read and
 * written through one of three shared adapters, for boxed Int, String and Long values. fromJson
 * takes the keys in any order and records in an Int bitmask which ones appeared. If every key was
 * seen, it calls the plain constructor. Otherwise it calls a reflectively found constructor that
 * takes the mask, so Kotlin fills in default values for the missing keys. toJson writes all 23
 * keys in the order of options, and the reflective lookup is cached in constructorRef.
 */
package com.zenvetia.calligraphy.ui.bbs.classwork

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ClassWorkEntityObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClassWorkEntityObject>() {
    /**
     * The order of these keys fixes the index selectName returns, and index n is tied to bit n of
     * the mask in fromJson. Adding or moving a key means changing the matching when branch, mask
     * bit and constructor parameter list together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "roundId", "courseName", "courseType", "courseStartDate", "classSecond", "subject",
            "moduleClassify", "taskType", "taskDetail", "lecturerId", "lecturerName", "lecturerTitle",
            "lecturerResume", "resumeUrl", "photoUrl", "prefix263", "brandId", "workCourseType",
            "skuId", "roundDetailId", "taskRequire", "taskContent")

    /**
     * Shared by all eleven Int fields, for both reading and writing.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * Shared by all eleven String fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "courseName")

    /**
     * Used only for courseStartDate, the one Long field.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(), "courseStartDate")

    @Volatile
    private var constructorRef: Constructor<ClassWorkEntityObject>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ClassWorkEntityObject)"

    override fun fromJson(reader: JsonReader): ClassWorkEntityObject {
        reader.beginObject()
        // mask starts with every bit set, and bit n is cleared when the key at options index n is
        // read. A bit still set at the end means the key was absent and its constructor default
        // should be used.
        var mask = -1
        // Every field starts as null, so an absent key still passes a value of the right type to
        // either constructor.
        var id: Int? = null
        var roundId: Int? = null
        var courseName: String? = null
        var courseType: Int? = null
        var courseStartDate: Long? = null
        var classSecond: Int? = null
        var subject: Int? = null
        var moduleClassify: Int? = null
        var taskType: Int? = null
        var taskDetail: String? = null
        var lecturerId: Int? = null
        var lecturerName: String? = null
        var lecturerTitle: String? = null
        var lecturerResume: String? = null
        var resumeUrl: String? = null
        var photoUrl: String? = null
        var prefix263: String? = null
        var brandId: Int? = null
        var workCourseType: String? = null
        var skuId: Int? = null
        var roundDetailId: Int? = null
        var taskRequire: String? = null
        var taskContent: String? = null

        // Keys may come in any order. A repeated key is read again, and its later value replaces
        // the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not in options is skipped together with its whole value, nested
                    // content included, so extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The bit is cleared whenever the key appears, so the value read here is used
                    // instead of the constructor default.
                    id = intAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    roundId = intAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    courseName = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    courseType = intAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    courseStartDate = longAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    classSecond = intAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    subject = intAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    moduleClassify = intAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    taskType = intAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    taskDetail = stringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    lecturerId = intAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    lecturerName = stringAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    lecturerTitle = stringAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    lecturerResume = stringAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    resumeUrl = stringAdapter.fromJson(reader)
                    mask = mask and 16384.inv()
                }
                15 -> {
                    photoUrl = stringAdapter.fromJson(reader)
                    mask = mask and 32768.inv()
                }
                16 -> {
                    prefix263 = stringAdapter.fromJson(reader)
                    mask = mask and 65536.inv()
                }
                17 -> {
                    brandId = intAdapter.fromJson(reader)
                    mask = mask and 131072.inv()
                }
                18 -> {
                    workCourseType = stringAdapter.fromJson(reader)
                    mask = mask and 262144.inv()
                }
                19 -> {
                    skuId = intAdapter.fromJson(reader)
                    mask = mask and 524288.inv()
                }
                20 -> {
                    roundDetailId = intAdapter.fromJson(reader)
                    mask = mask and 1048576.inv()
                }
                21 -> {
                    taskRequire = stringAdapter.fromJson(reader)
                    mask = mask and 2097152.inv()
                }
                22 -> {
                    taskContent = stringAdapter.fromJson(reader)
                    mask = mask and 4194304.inv()
                }
            }
        }
        reader.endObject()

        // -8388608 is -1 with its low 23 bits cleared (2^23 = 8388608). That happens only when all
        // 23 keys were read, so no default is needed and the plain constructor is called directly.
        if (mask == -8388608) {
            return ClassWorkEntityObject(id, roundId, courseName, courseType, courseStartDate,
                classSecond, subject, moduleClassify, taskType, taskDetail, lecturerId, lecturerName,
                lecturerTitle, lecturerResume, resumeUrl, photoUrl, prefix263, brandId, workCourseType,
                skuId, roundDetailId, taskRequire, taskContent)
        }

        // These parameter types must match the class's primary constructor in order, followed by
        // the Int mask and Moshi's marker type. If the class's fields or their types change, this
        // list must change the same way, or getDeclaredConstructor throws NoSuchMethodException.
        val constructor = constructorRef
            ?: ClassWorkEntityObject::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Long::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // Example: JSON with only id and courseName gives -1 with bits 0 and 2 cleared, which is
        // -6. Bit 1 is still set, so roundId and the other missing fields take their declared
        // defaults instead of the null passed here. The final null fills the marker parameter.
        return constructor.newInstance(
            id,
            roundId,
            courseName,
            courseType,
            courseStartDate,
            classSecond,
            subject,
            moduleClassify,
            taskType,
            taskDetail,
            lecturerId,
            lecturerName,
            lecturerTitle,
            lecturerResume,
            resumeUrl,
            photoUrl,
            prefix263,
            brandId,
            workCourseType,
            skuId,
            roundDetailId,
            taskRequire,
            taskContent,
            mask,
            null
        )
    }

    /**
     * A null value is rejected with NullPointerException, so callers holding a nullable value need
     * the nullSafe wrapper the message names.
     */
    override fun toJson(writer: JsonWriter, value_: ClassWorkEntityObject?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written in the same order as options, so the output always carries all
        // 23 keys.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("roundId")
        intAdapter.toJson(writer, value_.roundId)
        writer.name("courseName")
        stringAdapter.toJson(writer, value_.courseName)
        writer.name("courseType")
        intAdapter.toJson(writer, value_.courseType)
        writer.name("courseStartDate")
        longAdapter.toJson(writer, value_.courseStartDate)
        writer.name("classSecond")
        intAdapter.toJson(writer, value_.classSecond)
        writer.name("subject")
        intAdapter.toJson(writer, value_.subject)
        writer.name("moduleClassify")
        intAdapter.toJson(writer, value_.moduleClassify)
        writer.name("taskType")
        intAdapter.toJson(writer, value_.taskType)
        writer.name("taskDetail")
        stringAdapter.toJson(writer, value_.taskDetail)
        writer.name("lecturerId")
        intAdapter.toJson(writer, value_.lecturerId)
        writer.name("lecturerName")
        stringAdapter.toJson(writer, value_.lecturerName)
        writer.name("lecturerTitle")
        stringAdapter.toJson(writer, value_.lecturerTitle)
        writer.name("lecturerResume")
        stringAdapter.toJson(writer, value_.lecturerResume)
        writer.name("resumeUrl")
        stringAdapter.toJson(writer, value_.resumeUrl)
        writer.name("photoUrl")
        stringAdapter.toJson(writer, value_.photoUrl)
        writer.name("prefix263")
        stringAdapter.toJson(writer, value_.prefix263)
        writer.name("brandId")
        intAdapter.toJson(writer, value_.brandId)
        writer.name("workCourseType")
        stringAdapter.toJson(writer, value_.workCourseType)
        writer.name("skuId")
        intAdapter.toJson(writer, value_.skuId)
        writer.name("roundDetailId")
        intAdapter.toJson(writer, value_.roundDetailId)
        writer.name("taskRequire")
        stringAdapter.toJson(writer, value_.taskRequire)
        writer.name("taskContent")
        stringAdapter.toJson(writer, value_.taskContent)
        writer.endObject()
    }
}
