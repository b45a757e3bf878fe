/*
 * Converts a LivePlay to and from a JSON object with 43 named properties, using Moshi and five
 * shared value adapters, one per value type. fromJson accepts the names in any order and stores
 * each value. For the fifteen properties that track a default, it also clears a bit in one of two
 * 32-bit masks. When every tracked property appeared, it calls the LivePlay constructor directly.
 * Otherwise it calls a reflective constructor that applies Kotlin defaults for the bits still set;
 * that constructor is cached in constructorRef after the first lookup. toJson writes all 43
 * properties in the same order as the options list.
 */
package com.zenvetia.dailystudy.learn.entity

import android.os.CountDownTimer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LivePlayJsonAdapter(moshi: Moshi) : JsonAdapter<LivePlay>() {
    /**
     * Index n in this list selects when-branch n in fromJson. Up to freezingOperationDate (index
     * 39), the index also equals the constructor parameter position. From roundId on it is one
     * lower, because the constructor has a CountDownTimer parameter at position 40 that no JSON
     * name maps to.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "chapter", "courseName", "courseType", "liveId",
        "liveType", "videoSource", "isData", "unlockMode", "courseStartDate",
        "startTimeStamp", "lecturerId", "lecturerName", "photoUrl", "taskType",
        "taskDetail", "lastStudyTime", "playSeconds", "systemTime", "brandId",
        "lastStudyRecord", "locked", "isEvaluate", "paused", "overDue", "freezing",
        "taskId", "packageClassName", "typeName", "videoDownloadStatus", "liveRoomStatus",
        "isLock", "classId", "finishTime", "skuId", "packageId", "className", "countDown",
        "freezingDate", "freezingOperationDate", "roundId", "platformType", "videoSourcePro")

    /**
     * Used by every Int property; a JSON null is kept as null.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
        "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "courseName")

    /**
     * Shared by startTimeStamp and systemTime.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
        emptySet(), "startTimeStamp")

    /**
     * Shared by all eight Boolean properties, including the three that track a default.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
        emptySet(), "lastStudyTime")

    /**
     * Used only for liveRoomStatus; the nested object is handed to whatever adapter Moshi provides
     * for CourseStatusBean.
     */
    private val courseStatusAdapter: JsonAdapter<CourseStatusBean?> =
        moshi.adapter<CourseStatusBean?>(CourseStatusBean::class.java, emptySet(),
        "liveRoomStatus")

    /**
     * Filled on the first fromJson call that takes the reflective path. It is volatile so other
     * threads see the cached value; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LivePlay>? = null

    /**
     * JSON null for a tracked property still clears its bit, so the null replaces the default
     * rather than falling back to it.
     */
    override fun fromJson(reader: JsonReader): LivePlay {
        reader.beginObject()
        var id: Int? = null
        var chapter: Int? = null
        var courseName: String? = null
        var courseType: Int? = null
        var liveId: Int? = null
        var liveType: Int? = null
        var videoSource: String? = null
        var isData: Int? = null
        var unlockMode: Int? = null
        var courseStartDate: String? = null
        var startTimeStamp: Long? = null
        var lecturerId: Int? = null
        var lecturerName: String? = null
        var photoUrl: String? = null
        var taskType: Int? = null
        var taskDetail: String? = null
        var lastStudyTime: Boolean? = null
        var playSeconds: Int? = null
        var systemTime: Long? = null
        var brandId: Int? = null
        var lastStudyRecord: Boolean? = null
        var locked: Boolean? = null
        var isEvaluate: Boolean? = null
        var paused: Boolean? = null
        var overDue: Boolean? = null
        var freezing: Boolean? = null
        var taskId: Int? = null
        var packageClassName: String? = null
        var typeName: String? = null
        var videoDownloadStatus: Int? = null
        var liveRoomStatus: CourseStatusBean? = null
        var isLock: Boolean? = null
        var classId: String? = null
        var finishTime: Int? = null
        var skuId: Int? = null
        var packageId: Int? = null
        var className: String? = null
        var countDown: Int? = null
        var freezingDate: String? = null
        var freezingOperationDate: String? = null
        var roundId: Int? = null
        var platformType: String? = null
        var videoSourcePro: Int? = null
        // mask0 holds one bit per constructor parameter 0 to 31, and mask1 one bit per parameter
        // 32 to 63; both start with every bit set. Bits of untracked properties such as id are
        // never cleared, and the target constants below keep them set. So those bits never decide
        // which path is taken.
        var mask0 = -1
        var mask1 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Untracked property: the value read is passed on both paths, and null is passed
                // when the name is absent.
                0 -> id = intAdapter.fromJson(reader)
                1 -> chapter = intAdapter.fromJson(reader)
                2 -> courseName = stringAdapter.fromJson(reader)
                3 -> courseType = intAdapter.fromJson(reader)
                4 -> liveId = intAdapter.fromJson(reader)
                5 -> liveType = intAdapter.fromJson(reader)
                6 -> videoSource = stringAdapter.fromJson(reader)
                7 -> isData = intAdapter.fromJson(reader)
                8 -> unlockMode = intAdapter.fromJson(reader)
                9 -> courseStartDate = stringAdapter.fromJson(reader)
                10 -> startTimeStamp = longAdapter.fromJson(reader)
                11 -> lecturerId = intAdapter.fromJson(reader)
                12 -> lecturerName = stringAdapter.fromJson(reader)
                13 -> photoUrl = stringAdapter.fromJson(reader)
                14 -> taskType = intAdapter.fromJson(reader)
                15 -> taskDetail = stringAdapter.fromJson(reader)
                16 -> lastStudyTime = booleanAdapter.fromJson(reader)
                17 -> playSeconds = intAdapter.fromJson(reader)
                18 -> systemTime = longAdapter.fromJson(reader)
                19 -> brandId = intAdapter.fromJson(reader)
                20 -> lastStudyRecord = booleanAdapter.fromJson(reader)
                21 -> locked = booleanAdapter.fromJson(reader)
                22 -> isEvaluate = booleanAdapter.fromJson(reader)
                23 -> {
                    paused = booleanAdapter.fromJson(reader)
                    // -8388609 is ~(1 shl 23), the bit for constructor parameter 23.
                    mask0 = mask0.and(-8388609)
                }
                24 -> {
                    overDue = booleanAdapter.fromJson(reader)
                    // -16777217 is ~(1 shl 24), parameter 24.
                    mask0 = mask0.and(-16777217)
                }
                25 -> {
                    freezing = booleanAdapter.fromJson(reader)
                    // -33554433 is ~(1 shl 25), parameter 25.
                    mask0 = mask0.and(-33554433)
                }
                26 -> taskId = intAdapter.fromJson(reader)
                27 -> packageClassName = stringAdapter.fromJson(reader)
                28 -> typeName = stringAdapter.fromJson(reader)
                29 -> videoDownloadStatus = intAdapter.fromJson(reader)
                30 -> {
                    liveRoomStatus = courseStatusAdapter.fromJson(reader)
                    // -1073741825 is ~(1 shl 30), parameter 30.
                    mask0 = mask0.and(-1073741825)
                }
                31 -> isLock = booleanAdapter.fromJson(reader)
                32 -> {
                    classId = stringAdapter.fromJson(reader)
                    // mask1 bit n stands for constructor parameter 32 + n, so classId at parameter
                    // 32 clears bit 0.
                    mask1 = mask1.and(1.inv())
                }
                33 -> {
                    finishTime = intAdapter.fromJson(reader)
                    mask1 = mask1.and(2.inv())
                }
                34 -> {
                    skuId = intAdapter.fromJson(reader)
                    mask1 = mask1.and(4.inv())
                }
                35 -> {
                    packageId = intAdapter.fromJson(reader)
                    mask1 = mask1.and(8.inv())
                }
                36 -> {
                    className = stringAdapter.fromJson(reader)
                    mask1 = mask1.and(16.inv())
                }
                37 -> {
                    countDown = intAdapter.fromJson(reader)
                    mask1 = mask1.and(32.inv())
                }
                38 -> {
                    freezingDate = stringAdapter.fromJson(reader)
                    mask1 = mask1.and(64.inv())
                }
                39 -> {
                    freezingOperationDate = stringAdapter.fromJson(reader)
                    mask1 = mask1.and(128.inv())
                }
                40 -> {
                    roundId = intAdapter.fromJson(reader)
                    // Clears bit 9, not 8, because roundId is constructor parameter 41; parameter
                    // 40 is the CountDownTimer. Bit 8 is never cleared here, so that parameter
                    // always takes its default.
                    mask1 = mask1.and(512.inv())
                }
                41 -> {
                    platformType = stringAdapter.fromJson(reader)
                    mask1 = mask1.and(1024.inv())
                }
                42 -> {
                    videoSourcePro = intAdapter.fromJson(reader)
                    mask1 = mask1.and(2048.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The targets are the masks with every tracked bit cleared. mask0: -1 minus bits 23, 24,
        // 25 and 30 gives -(8388608 + 16777216 + 33554432 + 1073741824) - 1 = -1132462081. mask1:
        // -3840 is ~0xEFF, meaning bits 0 to 7 and 9 to 11 are cleared and bit 8 stays set.
        // Example: JSON lacking only "paused" keeps bit 23 set, so mask0 misses its target and the
        // else branch runs.
        return if (mask0 == -1132462081 && mask1 == -3840) {
            // The named-argument call leaves out the CountDownTimer parameter, so its default
            // applies on this path as well.
            LivePlay(
                id = id,
                chapter = chapter,
                courseName = courseName,
                courseType = courseType,
                liveId = liveId,
                liveType = liveType,
                videoSource = videoSource,
                isData = isData,
                unlockMode = unlockMode,
                courseStartDate = courseStartDate,
                startTimeStamp = startTimeStamp,
                lecturerId = lecturerId,
                lecturerName = lecturerName,
                photoUrl = photoUrl,
                taskType = taskType,
                taskDetail = taskDetail,
                lastStudyTime = lastStudyTime,
                playSeconds = playSeconds,
                systemTime = systemTime,
                brandId = brandId,
                lastStudyRecord = lastStudyRecord,
                locked = locked,
                isEvaluate = isEvaluate,
                paused = paused,
                overDue = overDue,
                freezing = freezing,
                taskId = taskId,
                packageClassName = packageClassName,
                typeName = typeName,
                videoDownloadStatus = videoDownloadStatus,
                liveRoomStatus = liveRoomStatus,
                isLock = isLock,
                classId = classId,
                finishTime = finishTime,
                skuId = skuId,
                packageId = packageId,
                className = className,
                countDown = countDown,
                freezingDate = freezingDate,
                freezingOperationDate = freezingOperationDate,
                roundId = roundId,
                platformType = platformType,
                videoSourcePro = videoSourcePro
            )
        } else {
            // Looks up Kotlin's default-arguments constructor: the 44 declared parameter types in
            // order, then two int masks, then the marker. This list must match LivePlay's
            // constructor parameters exactly, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor: Constructor<LivePlay> = this.constructorRef ?:
            LivePlay::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                Long::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                String::class.java, Int::class.javaObjectType, String::class.java,
                Boolean::class.javaObjectType, Int::class.javaObjectType,
                Long::class.javaObjectType, Int::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Int::class.javaObjectType, String::class.java, String::class.java,
                Int::class.javaObjectType, CourseStatusBean::class.java,
                Boolean::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                Int::class.javaObjectType, String::class.java, String::class.java,
                CountDownTimer::class.java, Int::class.javaObjectType, String::class.java,
                Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Arguments follow parameter order. The null after freezingOperationDate fills the
            // CountDownTimer slot, which bit 8 of mask1 swaps for its default. The final null
            // fills the marker.
            localConstructor.newInstance(
                id,
                chapter,
                courseName,
                courseType,
                liveId,
                liveType,
                videoSource,
                isData,
                unlockMode,
                courseStartDate,
                startTimeStamp,
                lecturerId,
                lecturerName,
                photoUrl,
                taskType,
                taskDetail,
                lastStudyTime,
                playSeconds,
                systemTime,
                brandId,
                lastStudyRecord,
                locked,
                isEvaluate,
                paused,
                overDue,
                freezing,
                taskId,
                packageClassName,
                typeName,
                videoDownloadStatus,
                liveRoomStatus,
                isLock,
                classId,
                finishTime,
                skuId,
                packageId,
                className,
                countDown,
                freezingDate,
                freezingOperationDate,
                null,
                roundId,
                platformType,
                videoSourcePro,
                mask0,
                mask1,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LivePlay?) {
        // Callers that may hold null must wrap this adapter with nullSafe(), which handles null
        // before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all 43 properties in options order; the CountDownTimer parameter has no JSON name
        // and is not written.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("chapter")
        intAdapter.toJson(writer, value_.chapter)
        writer.name("courseName")
        stringAdapter.toJson(writer, value_.courseName)
        writer.name("courseType")
        intAdapter.toJson(writer, value_.courseType)
        writer.name("liveId")
        intAdapter.toJson(writer, value_.liveId)
        writer.name("liveType")
        intAdapter.toJson(writer, value_.liveType)
        writer.name("videoSource")
        stringAdapter.toJson(writer, value_.videoSource)
        writer.name("isData")
        intAdapter.toJson(writer, value_.isData)
        writer.name("unlockMode")
        intAdapter.toJson(writer, value_.unlockMode)
        writer.name("courseStartDate")
        stringAdapter.toJson(writer, value_.courseStartDate)
        writer.name("startTimeStamp")
        longAdapter.toJson(writer, value_.startTimeStamp)
        writer.name("lecturerId")
        intAdapter.toJson(writer, value_.lecturerId)
        writer.name("lecturerName")
        stringAdapter.toJson(writer, value_.lecturerName)
        writer.name("photoUrl")
        stringAdapter.toJson(writer, value_.photoUrl)
        writer.name("taskType")
        intAdapter.toJson(writer, value_.taskType)
        writer.name("taskDetail")
        stringAdapter.toJson(writer, value_.taskDetail)
        writer.name("lastStudyTime")
        booleanAdapter.toJson(writer, value_.lastStudyTime)
        writer.name("playSeconds")
        intAdapter.toJson(writer, value_.playSeconds)
        writer.name("systemTime")
        longAdapter.toJson(writer, value_.systemTime)
        writer.name("brandId")
        intAdapter.toJson(writer, value_.brandId)
        writer.name("lastStudyRecord")
        booleanAdapter.toJson(writer, value_.lastStudyRecord)
        writer.name("locked")
        booleanAdapter.toJson(writer, value_.locked)
        writer.name("isEvaluate")
        booleanAdapter.toJson(writer, value_.isEvaluate)
        writer.name("paused")
        booleanAdapter.toJson(writer, value_.paused)
        writer.name("overDue")
        booleanAdapter.toJson(writer, value_.overDue)
        writer.name("freezing")
        booleanAdapter.toJson(writer, value_.freezing)
        writer.name("taskId")
        intAdapter.toJson(writer, value_.taskId)
        writer.name("packageClassName")
        stringAdapter.toJson(writer, value_.packageClassName)
        writer.name("typeName")
        stringAdapter.toJson(writer, value_.typeName)
        writer.name("videoDownloadStatus")
        intAdapter.toJson(writer, value_.videoDownloadStatus)
        writer.name("liveRoomStatus")
        // The nested CourseStatusBean is written by its own adapter.
        courseStatusAdapter.toJson(writer, value_.liveRoomStatus)
        writer.name("isLock")
        booleanAdapter.toJson(writer, value_.isLock)
        writer.name("classId")
        stringAdapter.toJson(writer, value_.classId)
        writer.name("finishTime")
        intAdapter.toJson(writer, value_.finishTime)
        writer.name("skuId")
        intAdapter.toJson(writer, value_.skuId)
        writer.name("packageId")
        intAdapter.toJson(writer, value_.packageId)
        writer.name("className")
        stringAdapter.toJson(writer, value_.className)
        writer.name("countDown")
        intAdapter.toJson(writer, value_.countDown)
        writer.name("freezingDate")
        stringAdapter.toJson(writer, value_.freezingDate)
        writer.name("freezingOperationDate")
        stringAdapter.toJson(writer, value_.freezingOperationDate)
        writer.name("roundId")
        intAdapter.toJson(writer, value_.roundId)
        writer.name("platformType")
        stringAdapter.toJson(writer, value_.platformType)
        writer.name("videoSourcePro")
        intAdapter.toJson(writer, value_.videoSourcePro)
        writer.endObject()
    }

    /**
     * 30 is the exact result length: 21 for "GeneratedJsonAdapter(", 8 for the class name and 1
     * for ")".
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("LivePlay").append(')')
    }
}
