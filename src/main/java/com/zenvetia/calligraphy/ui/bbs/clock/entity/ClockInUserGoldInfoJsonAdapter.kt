/*
 * Converts between JSON objects and ClockInUserGoldInfo, whose three nullable Int counters map to
 * the keys goldNum, todayGetNum and todayDrawNum. fromJson fills each counter from its key when
 * present and ignores any other key. toJson writes all three in that order.
 */
package com.zenvetia.calligraphy.ui.bbs.clock.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClockInUserGoldInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ClockInUserGoldInfo>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("goldNum", "todayGetNum", "todayDrawNum")

    /**
     * One boxed Integer adapter serves all three counters, so a JSON null reads as null and not as
     * 0.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "goldNum")

    override fun toString(): String = "GeneratedJsonAdapter(${"ClockInUserGoldInfo"})"

    /**
     * A counter stays null if its key is missing, so callers must tell null apart from 0. A
     * duplicate key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ClockInUserGoldInfo {
        var goldNum: Int? = null
        var todayGetNum: Int? = null
        var todayDrawNum: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> goldNum = intAdapter.fromJson(reader)
                1 -> todayGetNum = intAdapter.fromJson(reader)
                2 -> todayDrawNum = intAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped name first, then value, because selectName leaves
                    // the name unconsumed.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ClockInUserGoldInfo(
            goldNum = goldNum,
            todayGetNum = todayGetNum,
            todayDrawNum = todayDrawNum
        )
    }

    override fun toJson(writer: JsonWriter,
                        value_: ClockInUserGoldInfo?) {
        // A null info object is rejected. The adapter needs nullSafe() to write one.
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("goldNum")
        intAdapter.toJson(writer, value_.goldNum)
        writer.name("todayGetNum")
        intAdapter.toJson(writer, value_.todayGetNum)
        writer.name("todayDrawNum")
        intAdapter.toJson(writer, value_.todayDrawNum)
        writer.endObject()
    }
}
