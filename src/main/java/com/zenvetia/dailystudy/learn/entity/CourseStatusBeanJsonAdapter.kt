/*
 * Converts CourseStatusBean to and from JSON with eleven nullable properties. fromJson reads each
 * known key into a local, skips unknown keys, then passes all eleven locals straight to the
 * constructor. There is no presence tracking, so an absent key and an explicit JSON null both
 * reach the constructor as null. toJson writes all eleven keys, nulls included. Three delegate
 * adapters, one per value type, serve every property.
 */
package com.zenvetia.dailystudy.learn.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CourseStatusBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CourseStatusBean>() {
    /**
     * selectName returns each name's position here, and the numbered branches in fromJson rely on
     * this order.
     */
    private val options: Options = Options.of("id", "liveEndTime", "liveEndTimeNum",
            "liveStartTime", "liveStartTimeNum", "roomId", "roomStatus", "statusDesc", "teachUnitId",
            "thirdRoomStatus", "videoId")

    /**
     * Shared by the four Int properties: id, roomStatus, thirdRoomStatus and videoId.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    /**
     * Shared by the five String properties: liveEndTime, liveStartTime, roomId, statusDesc and
     * teachUnitId.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "liveEndTime")

    /**
     * Boxed Long, shared by liveEndTimeNum and liveStartTimeNum.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "liveEndTimeNum")

    /**
     * Any value may be null, so nothing here throws for a null. If a key repeats, its last value
     * wins because each branch overwrites its local.
     */
    override fun fromJson(reader: JsonReader): CourseStatusBean {
        var id: Int? = null
        var liveEndTime: String? = null
        var liveEndTimeNum: Long? = null
        var liveStartTime: String? = null
        var liveStartTimeNum: Long? = null
        var roomId: String? = null
        var roomStatus: Int? = null
        var statusDesc: String? = null
        var teachUnitId: String? = null
        var thirdRoomStatus: Int? = null
        var videoId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The unknown name and its value are both consumed so the next key is read
                    // from the right place.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = integerAdapter.fromJson(reader)
                }
                1 -> {
                    liveEndTime = stringAdapter.fromJson(reader)
                }
                2 -> {
                    liveEndTimeNum = longAdapter.fromJson(reader)
                }
                3 -> {
                    liveStartTime = stringAdapter.fromJson(reader)
                }
                4 -> {
                    liveStartTimeNum = longAdapter.fromJson(reader)
                }
                5 -> {
                    roomId = stringAdapter.fromJson(reader)
                }
                6 -> {
                    roomStatus = integerAdapter.fromJson(reader)
                }
                7 -> {
                    statusDesc = stringAdapter.fromJson(reader)
                }
                8 -> {
                    teachUnitId = stringAdapter.fromJson(reader)
                }
                9 -> {
                    thirdRoomStatus = integerAdapter.fromJson(reader)
                }
                10 -> {
                    videoId = integerAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Every parameter is always supplied, so no reflective constructor or mask is needed;
        // missing keys arrive as null rather than as declared defaults.
        return CourseStatusBean(
                id,
                liveEndTime,
                liveEndTimeNum,
                liveStartTime,
                liveStartTimeNum,
                roomId,
                roomStatus,
                statusDesc,
                teachUnitId,
                thirdRoomStatus,
                videoId
        )
    }

    /**
     * Null input throws rather than writing JSON null. The keys are written in the same order as
     * options.
     */
    override fun toJson(writer: JsonWriter, value: CourseStatusBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        integerAdapter.toJson(writer, value.id)
        writer.name("liveEndTime")
        stringAdapter.toJson(writer, value.liveEndTime)
        writer.name("liveEndTimeNum")
        longAdapter.toJson(writer, value.liveEndTimeNum)
        writer.name("liveStartTime")
        stringAdapter.toJson(writer, value.liveStartTime)
        writer.name("liveStartTimeNum")
        longAdapter.toJson(writer, value.liveStartTimeNum)
        writer.name("roomId")
        stringAdapter.toJson(writer, value.roomId)
        writer.name("roomStatus")
        integerAdapter.toJson(writer, value.roomStatus)
        writer.name("statusDesc")
        stringAdapter.toJson(writer, value.statusDesc)
        writer.name("teachUnitId")
        stringAdapter.toJson(writer, value.teachUnitId)
        writer.name("thirdRoomStatus")
        integerAdapter.toJson(writer, value.thirdRoomStatus)
        writer.name("videoId")
        integerAdapter.toJson(writer, value.videoId)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 38 is the exact length of "GeneratedJsonAdapter(CourseStatusBean)".
        return StringBuilder(38).append("GeneratedJsonAdapter(").append("CourseStatusBean").
                append(')').toString()
    }
}
