/*
 * Converts SendPostReq objects to and from JSON objects through Moshi. fromJson walks the incoming
 * object once and matches each key against the options table by index. It holds every recognised
 * value in a local variable, and only after the closing brace does it copy those locals onto a new
 * SendPostReq, whose own defaults fill anything the JSON left out. Non-nullable properties are
 * copied only when a value arrived. Nullable ones carry a companion flag, so an explicit JSON null
 * can still overwrite a default. toJson writes all 39 properties back in the same key order as the
 * options table.
 */
package com.zenvetia.calligraphy.ui.bbs.send.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Holds no state beyond the delegate adapters resolved once in the constructor, so the same
 * instance is reused for every read and write.
 */
class SendPostReqJsonAdapter(moshi: Moshi) : JsonAdapter<SendPostReq>() {
    /**
     * Key table for selectName, where the position of each name is the branch number used in
     * fromJson. Inserting, removing or reordering a name here shifts every later branch; for
     * example, courseTime sits at index 5 and lands in branch 5. The names are the JSON keys,
     * which is why is_original keeps its underscore here while the local is isOriginal.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("userId", "nickName", "avatarUrl", "courseId", "roundId",
            "courseTime", "courseType", "teacherName", "content", "picUrls", "isProtected",
            "mouldName", "skuType", "channelCode", "channelAppId", "classId", "roundDetailId",
            "title", "is_original", "contentType", "taskId", "taskType", "topicId", "topicName",
            "courseName", "noteType", "liveId", "liveTime", "classType", "picFrameId", "sceneId",
            "extendFieldType", "extendField", "videoUrl", "coverPageUrl", "videoRatio",
            "activityId", "activityType", "checkDate")

    /**
     * Adapter for the primitive Int type, shared by userId and isProtected, the two Int properties
     * that must not be null; a JSON null for either ends parsing with an exception.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "userId")

    /**
     * Shared by every String? property; a JSON null comes back as null instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nickName")

    /**
     * Built for the boxed Integer type, so a JSON null is accepted and yields null; shared by
     * every Int? property.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "courseId")

    /**
     * Used for String properties that must hold a value; a JSON null read through it is turned
     * into an exception by the elvis checks in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "roundId")

    /**
     * Boxed Long adapter shared by liveTime and checkDate, both nullable, so values outside the
     * Int range are kept.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "liveTime")

    /**
     * Reads one JSON object into a new SendPostReq. A key missing from the JSON leaves its
     * property at whatever SendPostReq() assigns, and unknown keys are skipped. A repeated key
     * overwrites the earlier value, because each branch simply reassigns its local. Throws if a
     * non-nullable property is given JSON null.
     */
    override fun fromJson(reader: JsonReader): SendPostReq {
        // Locals for non-nullable properties start as null, and null here can only mean the key
        // never appeared, since a present null is rejected when read.
        var userId: Int? = null
        var nickName: String? = null
        // Each Set flag records that a nullable key was present even when its value was null,
        // which a null local alone cannot tell apart from absence.
        var nickNameSet = false
        var avatarUrl: String? = null
        var avatarUrlSet = false
        var courseId: Int? = null
        var courseIdSet = false
        var roundId: String? = null
        var courseTime: String? = null
        var courseType: String? = null
        var teacherName: String? = null
        var teacherNameSet = false
        var content: String? = null
        var contentSet = false
        var picUrls: String? = null
        var picUrlsSet = false
        var isProtected: Int? = null
        var mouldName: String? = null
        var skuType: String? = null
        var channelCode: String? = null
        var channelAppId: String? = null
        var classId: Int? = null
        var classIdSet = false
        var roundDetailId: Int? = null
        var roundDetailIdSet = false
        var title: String? = null
        var titleSet = false
        var isOriginal: Int? = null
        var isOriginalSet = false
        var contentType: Int? = null
        var contentTypeSet = false
        var taskId: Int? = null
        var taskIdSet = false
        var taskType: Int? = null
        var taskTypeSet = false
        var topicId: Int? = null
        var topicIdSet = false
        var topicName: String? = null
        var topicNameSet = false
        var courseName: String? = null
        var courseNameSet = false
        var noteType: Int? = null
        var noteTypeSet = false
        var liveId: Int? = null
        var liveIdSet = false
        var liveTime: Long? = null
        var liveTimeSet = false
        var classType: Int? = null
        var classTypeSet = false
        var picFrameId: Int? = null
        var picFrameIdSet = false
        var sceneId: Int? = null
        var sceneIdSet = false
        var extendFieldType: Int? = null
        var extendFieldTypeSet = false
        var extendField: String? = null
        var extendFieldSet = false
        var videoUrl: String? = null
        var videoUrlSet = false
        var coverPageUrl: String? = null
        var coverPageUrlSet = false
        var videoRatio: Int? = null
        var videoRatioSet = false
        var activityId: Int? = null
        var activityIdSet = false
        var activityType: Int? = null
        var activityTypeSet = false
        var checkDate: Long? = null
        var checkDateSet = false
        // Paired with endObject below, so the loop reads exactly the members of this one object,
        // in whatever order the keys arrive.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the key in options, or -1 when the key is not in the
            // table.
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1 the name has not been consumed, so both the name and its value must be
                    // skipped; otherwise the next selectName would land on the wrong token.
                    reader.skipName()
                    reader.skipValue()
                }
                // The exception names both the property and the JSON key, together with the
                // reader's current path.
                0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                    "userId", reader)
                // Example: {"nickName":null} sets nickName to null and nickNameSet to true, so the
                // built object gets null even if SendPostReq() gives nickName a default. With the
                // key absent, the flag stays false and the default survives.
                1 -> {
                    nickName = nullableStringAdapter.fromJson(reader)
                    nickNameSet = true
                }
                2 -> {
                    avatarUrl = nullableStringAdapter.fromJson(reader)
                    avatarUrlSet = true
                }
                // courseId uses the boxed adapter, so {"courseId":null} is accepted here, unlike
                // userId in branch 0.
                3 -> {
                    courseId = nullableIntAdapter.fromJson(reader)
                    courseIdSet = true
                }
                // Keys read through stringAdapter reject JSON null, so once this branch finishes
                // the local holds a real string.
                4 -> roundId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roundId",
                    "roundId", reader)
                5 -> courseTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("courseTime",
                    "courseTime", reader)
                6 -> courseType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("courseType",
                    "courseType", reader)
                7 -> {
                    teacherName = nullableStringAdapter.fromJson(reader)
                    teacherNameSet = true
                }
                8 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    contentSet = true
                }
                9 -> {
                    picUrls = nullableStringAdapter.fromJson(reader)
                    picUrlsSet = true
                }
                10 -> isProtected = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isProtected",
                    "isProtected", reader)
                11 -> mouldName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mouldName",
                    "mouldName", reader)
                12 -> skuType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skuType",
                    "skuType", reader)
                13 -> channelCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelCode",
                    "channelCode", reader)
                14 -> channelAppId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelAppId",
                    "channelAppId", reader)
                15 -> {
                    classId = nullableIntAdapter.fromJson(reader)
                    classIdSet = true
                }
                16 -> {
                    roundDetailId = nullableIntAdapter.fromJson(reader)
                    roundDetailIdSet = true
                }
                17 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    titleSet = true
                }
                // Index 18 is the JSON key is_original; it is held in the local isOriginal and
                // later copied to the property is_original.
                18 -> {
                    isOriginal = nullableIntAdapter.fromJson(reader)
                    isOriginalSet = true
                }
                19 -> {
                    contentType = nullableIntAdapter.fromJson(reader)
                    contentTypeSet = true
                }
                20 -> {
                    taskId = nullableIntAdapter.fromJson(reader)
                    taskIdSet = true
                }
                21 -> {
                    taskType = nullableIntAdapter.fromJson(reader)
                    taskTypeSet = true
                }
                22 -> {
                    topicId = nullableIntAdapter.fromJson(reader)
                    topicIdSet = true
                }
                23 -> {
                    topicName = nullableStringAdapter.fromJson(reader)
                    topicNameSet = true
                }
                24 -> {
                    courseName = nullableStringAdapter.fromJson(reader)
                    courseNameSet = true
                }
                25 -> {
                    noteType = nullableIntAdapter.fromJson(reader)
                    noteTypeSet = true
                }
                26 -> {
                    liveId = nullableIntAdapter.fromJson(reader)
                    liveIdSet = true
                }
                // Read as Long, so a value such as 4102444800000 that overflows Int is kept
                // intact.
                27 -> {
                    liveTime = nullableLongAdapter.fromJson(reader)
                    liveTimeSet = true
                }
                28 -> {
                    classType = nullableIntAdapter.fromJson(reader)
                    classTypeSet = true
                }
                29 -> {
                    picFrameId = nullableIntAdapter.fromJson(reader)
                    picFrameIdSet = true
                }
                30 -> {
                    sceneId = nullableIntAdapter.fromJson(reader)
                    sceneIdSet = true
                }
                31 -> {
                    extendFieldType = nullableIntAdapter.fromJson(reader)
                    extendFieldTypeSet = true
                }
                32 -> {
                    extendField = nullableStringAdapter.fromJson(reader)
                    extendFieldSet = true
                }
                33 -> {
                    videoUrl = nullableStringAdapter.fromJson(reader)
                    videoUrlSet = true
                }
                34 -> {
                    coverPageUrl = nullableStringAdapter.fromJson(reader)
                    coverPageUrlSet = true
                }
                35 -> {
                    videoRatio = nullableIntAdapter.fromJson(reader)
                    videoRatioSet = true
                }
                36 -> {
                    activityId = nullableIntAdapter.fromJson(reader)
                    activityIdSet = true
                }
                37 -> {
                    activityType = nullableIntAdapter.fromJson(reader)
                    activityTypeSet = true
                }
                38 -> {
                    checkDate = nullableLongAdapter.fromJson(reader)
                    checkDateSet = true
                }
            }
        }
        // Consumes the closing brace, and only then is the result built, so a failure midway never
        // yields a partially filled object.
        reader.endObject()
        // Starts from the no-argument constructor, so every property not assigned below keeps its
        // constructor default.
        return SendPostReq().apply {
            // For non-nullable properties a null local can only mean the key was absent, so the
            // elvis falls back to the value already on the object; JSON without userId keeps
            // this.userId as constructed.
            this.userId = userId ?: this.userId

            // Nullable properties are assigned only when their key was seen, so absent keys keep
            // their defaults while explicit nulls are stored.
            if (nickNameSet) {
                this.nickName = nickName
            }

            if (avatarUrlSet) {
                this.avatarUrl = avatarUrl
            }

            if (courseIdSet) {
                this.courseId = courseId
            }

            this.roundId = roundId ?: this.roundId

            this.courseTime = courseTime ?: this.courseTime

            this.courseType = courseType ?: this.courseType

            if (teacherNameSet) {
                this.teacherName = teacherName
            }

            if (contentSet) {
                this.content = content
            }

            if (picUrlsSet) {
                this.picUrls = picUrls
            }

            this.isProtected = isProtected ?: this.isProtected

            this.mouldName = mouldName ?: this.mouldName

            this.skuType = skuType ?: this.skuType

            this.channelCode = channelCode ?: this.channelCode

            this.channelAppId = channelAppId ?: this.channelAppId

            if (classIdSet) {
                this.classId = classId
            }

            if (roundDetailIdSet) {
                this.roundDetailId = roundDetailId
            }

            if (titleSet) {
                this.title = title
            }

            // The property keeps the JSON spelling is_original, unlike the local isOriginal.
            if (isOriginalSet) {
                this.is_original = isOriginal
            }

            if (contentTypeSet) {
                this.contentType = contentType
            }

            if (taskIdSet) {
                this.taskId = taskId
            }

            if (taskTypeSet) {
                this.taskType = taskType
            }

            if (topicIdSet) {
                this.topicId = topicId
            }

            if (topicNameSet) {
                this.topicName = topicName
            }

            if (courseNameSet) {
                this.courseName = courseName
            }

            if (noteTypeSet) {
                this.noteType = noteType
            }

            if (liveIdSet) {
                this.liveId = liveId
            }

            if (liveTimeSet) {
                this.liveTime = liveTime
            }

            if (classTypeSet) {
                this.classType = classType
            }

            if (picFrameIdSet) {
                this.picFrameId = picFrameId
            }

            if (sceneIdSet) {
                this.sceneId = sceneId
            }

            if (extendFieldTypeSet) {
                this.extendFieldType = extendFieldType
            }

            if (extendFieldSet) {
                this.extendField = extendField
            }

            if (videoUrlSet) {
                this.videoUrl = videoUrl
            }

            if (coverPageUrlSet) {
                this.coverPageUrl = coverPageUrl
            }

            if (videoRatioSet) {
                this.videoRatio = videoRatio
            }

            if (activityIdSet) {
                this.activityId = activityId
            }

            if (activityTypeSet) {
                this.activityType = activityType
            }

            if (checkDateSet) {
                this.checkDate = checkDate
            }
        }
    }

    /**
     * Writes every property as a JSON member, in the same order as the options table, so the
     * output key order is fixed. Null values of nullable properties are handed to the nullable
     * adapters, and the writer's serializeNulls setting decides whether they appear as null
     * members or are dropped.
     */
    override fun toJson(writer: JsonWriter, value_: SendPostReq?) {
        // A null request is rejected; callers that want null written must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each writer.name call must be followed by exactly one value write, which the adapter
        // call after it supplies.
        writer.beginObject()
        writer.name("userId")
        intAdapter.toJson(writer, value_.userId)
        writer.name("nickName")
        nullableStringAdapter.toJson(writer, value_.nickName)
        writer.name("avatarUrl")
        nullableStringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("courseId")
        nullableIntAdapter.toJson(writer, value_.courseId)
        writer.name("roundId")
        stringAdapter.toJson(writer, value_.roundId)
        writer.name("courseTime")
        stringAdapter.toJson(writer, value_.courseTime)
        writer.name("courseType")
        stringAdapter.toJson(writer, value_.courseType)
        writer.name("teacherName")
        nullableStringAdapter.toJson(writer, value_.teacherName)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.name("picUrls")
        nullableStringAdapter.toJson(writer, value_.picUrls)
        writer.name("isProtected")
        intAdapter.toJson(writer, value_.isProtected)
        writer.name("mouldName")
        stringAdapter.toJson(writer, value_.mouldName)
        writer.name("skuType")
        stringAdapter.toJson(writer, value_.skuType)
        writer.name("channelCode")
        stringAdapter.toJson(writer, value_.channelCode)
        writer.name("channelAppId")
        stringAdapter.toJson(writer, value_.channelAppId)
        writer.name("classId")
        nullableIntAdapter.toJson(writer, value_.classId)
        writer.name("roundDetailId")
        nullableIntAdapter.toJson(writer, value_.roundDetailId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        // Written under the key is_original so that fromJson matches it at options index 18 when
        // the output is read back.
        writer.name("is_original")
        nullableIntAdapter.toJson(writer, value_.is_original)
        writer.name("contentType")
        nullableIntAdapter.toJson(writer, value_.contentType)
        writer.name("taskId")
        nullableIntAdapter.toJson(writer, value_.taskId)
        writer.name("taskType")
        nullableIntAdapter.toJson(writer, value_.taskType)
        writer.name("topicId")
        nullableIntAdapter.toJson(writer, value_.topicId)
        writer.name("topicName")
        nullableStringAdapter.toJson(writer, value_.topicName)
        writer.name("courseName")
        nullableStringAdapter.toJson(writer, value_.courseName)
        writer.name("noteType")
        nullableIntAdapter.toJson(writer, value_.noteType)
        writer.name("liveId")
        nullableIntAdapter.toJson(writer, value_.liveId)
        writer.name("liveTime")
        nullableLongAdapter.toJson(writer, value_.liveTime)
        writer.name("classType")
        nullableIntAdapter.toJson(writer, value_.classType)
        writer.name("picFrameId")
        nullableIntAdapter.toJson(writer, value_.picFrameId)
        writer.name("sceneId")
        nullableIntAdapter.toJson(writer, value_.sceneId)
        writer.name("extendFieldType")
        nullableIntAdapter.toJson(writer, value_.extendFieldType)
        writer.name("extendField")
        nullableStringAdapter.toJson(writer, value_.extendField)
        writer.name("videoUrl")
        nullableStringAdapter.toJson(writer, value_.videoUrl)
        writer.name("coverPageUrl")
        nullableStringAdapter.toJson(writer, value_.coverPageUrl)
        writer.name("videoRatio")
        nullableIntAdapter.toJson(writer, value_.videoRatio)
        writer.name("activityId")
        nullableIntAdapter.toJson(writer, value_.activityId)
        writer.name("activityType")
        nullableIntAdapter.toJson(writer, value_.activityType)
        writer.name("checkDate")
        nullableLongAdapter.toJson(writer, value_.checkDate)
        // Closes the object opened by beginObject; the JSON is incomplete without it.
        writer.endObject()
    }

    /**
     * The capacity 33 is the length of GeneratedJsonAdapter(SendPostReq): 21 + 11 + 1 characters.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("SendPostReq").append(')')
    }
}
