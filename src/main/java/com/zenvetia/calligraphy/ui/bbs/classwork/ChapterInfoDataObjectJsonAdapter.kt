/*
 * Converts ChapterInfoDataObject to and from a flat JSON object with eleven named keys, using
 * Moshi's streaming reader and writer. The constructor asks Moshi for one nullable adapter per
 * value type (String, Boolean, Int, Long), and fields of the same type share it. fromJson matches
 * each key against a prebuilt options table by index, and toJson writes the same keys in the same
 * order. Every field is nullable, so no key is required.
 */
package com.zenvetia.calligraphy.ui.bbs.classwork

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChapterInfoDataObjectJsonAdapter(moshi: Moshi) : JsonAdapter<ChapterInfoDataObject>() {

    /**
     * Order matters: selectName returns a name's position in this list, and the when branches in
     * fromJson depend on it, e.g. "taskDate" is 8. Adding or reordering names means updating those
     * branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chapterName",
            "courseName",
            "courseShortName",
            "currentUserProductionFlag",
            "currentUserProductionId",
            "lecturer263",
            "lecturerName",
            "liveStartTime",
            "taskDate",
            "taskDetailId",
            "totalProductionNum")

    /**
     * The last argument is the field name Moshi uses in error messages. This one adapter serves
     * all five String fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "chapterName")

    /**
     * javaObjectType gives the boxed Boolean, whose adapter reads JSON null as null instead of
     * failing as the primitive one would.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "currentUserProductionFlag")

    /**
     * Shared by currentUserProductionId, taskDetailId and totalProductionNum.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "currentUserProductionId")

    /**
     * Shared by liveStartTime and taskDate.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "liveStartTime")

    override fun fromJson(reader: JsonReader): ChapterInfoDataObject {
        // A key absent from the JSON leaves its local null, and so its field is null in the
        // result. If a key repeats, the last value read wins.
        var chapterName: String? = null
        var courseName: String? = null
        var courseShortName: String? = null
        var currentUserProductionFlag: Boolean? = null
        var currentUserProductionId: Int? = null
        var lecturer263: String? = null
        var lecturerName: String? = null
        var liveStartTime: Long? = null
        var taskDate: Long? = null
        var taskDetailId: Int? = null
        var totalProductionNum: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A name not in options yields -1 without being consumed, which is why that branch
            // must skip the name before the value.
            when (reader.selectName(options)) {
                0 -> chapterName = stringAdapter.fromJson(reader)
                1 -> courseName = stringAdapter.fromJson(reader)
                2 -> courseShortName = stringAdapter.fromJson(reader)
                3 -> currentUserProductionFlag = booleanAdapter.fromJson(reader)
                4 -> currentUserProductionId = intAdapter.fromJson(reader)
                5 -> lecturer263 = stringAdapter.fromJson(reader)
                6 -> lecturerName = stringAdapter.fromJson(reader)
                7 -> liveStartTime = longAdapter.fromJson(reader)
                8 -> taskDate = longAdapter.fromJson(reader)
                9 -> taskDetailId = intAdapter.fromJson(reader)
                10 -> totalProductionNum = intAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects or arrays, so
                    // unknown keys never break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChapterInfoDataObject(
                chapterName = chapterName,
                courseName = courseName,
                courseShortName = courseShortName,
                currentUserProductionFlag = currentUserProductionFlag,
                currentUserProductionId = currentUserProductionId,
                lecturer263 = lecturer263,
                lecturerName = lecturerName,
                liveStartTime = liveStartTime,
                taskDate = taskDate,
                taskDetailId = taskDetailId,
                totalProductionNum = totalProductionNum)
    }

    override fun toJson(writer: JsonWriter, value: ChapterInfoDataObject?) {
        // Only non-null values are accepted here. Wrapping the adapter with nullSafe() writes JSON
        // null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields still go through their adapters. Whether their keys appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("chapterName")
        stringAdapter.toJson(writer, value.chapterName)
        writer.name("courseName")
        stringAdapter.toJson(writer, value.courseName)
        writer.name("courseShortName")
        stringAdapter.toJson(writer, value.courseShortName)
        writer.name("currentUserProductionFlag")
        booleanAdapter.toJson(writer, value.currentUserProductionFlag)
        writer.name("currentUserProductionId")
        intAdapter.toJson(writer, value.currentUserProductionId)
        writer.name("lecturer263")
        stringAdapter.toJson(writer, value.lecturer263)
        writer.name("lecturerName")
        stringAdapter.toJson(writer, value.lecturerName)
        writer.name("liveStartTime")
        longAdapter.toJson(writer, value.liveStartTime)
        writer.name("taskDate")
        longAdapter.toJson(writer, value.taskDate)
        writer.name("taskDetailId")
        intAdapter.toJson(writer, value.taskDetailId)
        writer.name("totalProductionNum")
        intAdapter.toJson(writer, value.totalProductionNum)
        writer.endObject()
    }

    override fun toString(): String {
        // 43 is only the builder's initial capacity.
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("ChapterInfoDataObject").append(')')
        }
    }
}
