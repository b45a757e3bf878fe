/*
 * Converts BirthDayDivinationResultEntity to and from a JSON object with Moshi. fromJson reads the
 * object's names once and matches each one against the options table to get a branch index. It
 * stores each value in a local and builds the entity only after the closing brace, so key order in
 * the input does not matter. The five delegate adapters are looked up from the Moshi instance
 * once, at construction, and both reading and writing use them. toJson writes all nineteen names
 * in a fixed order that matches the options table.
 */
package com.zenvetia.dailystudy.usercenter.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi is used only to look up delegate adapters in the property initialisers, and the class
 * keeps no other state, so one instance can serve repeated reads and writes.
 */
class BirthDayDivinationResultEntityJsonAdapter(moshi: Moshi) :
        JsonAdapter<com.zenvetia.dailystudy.usercenter.entity.BirthDayDivinationResultEntity>() {

    /**
     * Each name's position in this list is the index selectName returns, and each index is tied to
     * a branch in fromJson (id is 0, lunarHour is 18). Inserting or reordering a name here without
     * renumbering those branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("id", "bz", "scbzmp", "wxtj", "rzml", "nmsx", "bzcs", "smth",
                    "payStatus", "bizRemarkType", "callBackUrl", "year", "month", "day", "hour",
                    "lunarYear", "lunarMonth", "lunarDay", "lunarHour")

    /**
     * This non-nullable Int adapter is used only for id and payStatus, so a JSON null for either
     * field fails instead of being accepted.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet<Annotation>(),
            "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet<Annotation>(), "bz")

    private val mpEntityAdapter: JsonAdapter<MpEntity?> = moshi.adapter(MpEntity::class.java,
            emptySet<Annotation>(), "scbzmp")

    private val numberAdapter: JsonAdapter<Number?> = moshi.adapter(Number::class.java,
            emptySet<Annotation>(), "wxtj")

    /**
     * The boxed Int type lets this adapter return null, so year through lunarHour accept a JSON
     * null or may be absent altogether.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet<Annotation>(), "year")

    override fun fromJson(reader: JsonReader): com.zenvetia.dailystudy.usercenter.entity.BirthDayDivinationResultEntity {
        // Every local starts as null, so after the loop a null means the name never appeared or
        // held JSON null. A name that appears twice keeps its last value.
        var id: Int? = null
        var bz: String? = null
        var scbzmp: MpEntity? = null
        var wxtj: Number? = null
        var rzml: String? = null
        var nmsx: String? = null
        var bzcs: String? = null
        var smth: String? = null
        var payStatus: Int? = null
        var bizRemarkType: String? = null
        var callBackUrl: String? = null
        var year: Int? = null
        var month: Int? = null
        var day: Int? = null
        var hour: Int? = null
        var lunarYear: Int? = null
        var lunarMonth: Int? = null
        var lunarDay: Int? = null
        var lunarHour: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For a name not in options, selectName returns -1 without consuming the name, which
            // is why that branch skips the name before the value.
            when (reader.selectName(options)) {
                // An explicit null fails here with unexpectedNull, while an id that never appears
                // is reported later by missingProperty when the entity is built.
                0 -> id = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                1 -> bz = stringAdapter.fromJson(reader)
                2 -> scbzmp = mpEntityAdapter.fromJson(reader)
                3 -> wxtj = numberAdapter.fromJson(reader)
                4 -> rzml = stringAdapter.fromJson(reader)
                5 -> nmsx = stringAdapter.fromJson(reader)
                6 -> bzcs = stringAdapter.fromJson(reader)
                7 -> smth = stringAdapter.fromJson(reader)
                8 -> payStatus = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("payStatus", "payStatus", reader)
                9 -> bizRemarkType = stringAdapter.fromJson(reader)
                10 -> callBackUrl = stringAdapter.fromJson(reader)
                11 -> year = integerAdapter.fromJson(reader)
                12 -> month = integerAdapter.fromJson(reader)
                13 -> day = integerAdapter.fromJson(reader)
                14 -> hour = integerAdapter.fromJson(reader)
                15 -> lunarYear = integerAdapter.fromJson(reader)
                16 -> lunarMonth = integerAdapter.fromJson(reader)
                17 -> lunarDay = integerAdapter.fromJson(reader)
                18 -> lunarHour = integerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before the required-field checks below, so those checks
        // run only once the whole object has been read.
        reader.endObject()
        // Only id and payStatus are required. For example, an input of {"id":3} reads fine up to
        // this point and then fails on the missing payStatus.
        return com.zenvetia.dailystudy.usercenter.entity.BirthDayDivinationResultEntity(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                bz = bz,
                scbzmp = scbzmp,
                wxtj = wxtj,
                rzml = rzml,
                nmsx = nmsx,
                bzcs = bzcs,
                smth = smth,
                payStatus = payStatus ?: throw Util.missingProperty("payStatus", "payStatus", reader),
                bizRemarkType = bizRemarkType,
                callBackUrl = callBackUrl,
                year = year,
                month = month,
                day = day,
                hour = hour,
                lunarYear = lunarYear,
                lunarMonth = lunarMonth,
                lunarDay = lunarDay,
                lunarHour = lunarHour
        )
    }

    /**
     * A null value throws instead of writing a JSON null, so callers that need nullable output
     * must wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: com.zenvetia.dailystudy.usercenter.entity.BirthDayDivinationResultEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written even when its field is null, and the null is passed to the
        // delegate adapter. Whether such a pair appears in the output depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("bz")
        stringAdapter.toJson(writer, value_.bz)
        writer.name("scbzmp")
        mpEntityAdapter.toJson(writer, value_.scbzmp)
        writer.name("wxtj")
        numberAdapter.toJson(writer, value_.wxtj)
        writer.name("rzml")
        stringAdapter.toJson(writer, value_.rzml)
        writer.name("nmsx")
        stringAdapter.toJson(writer, value_.nmsx)
        writer.name("bzcs")
        stringAdapter.toJson(writer, value_.bzcs)
        writer.name("smth")
        stringAdapter.toJson(writer, value_.smth)
        writer.name("payStatus")
        intAdapter.toJson(writer, value_.payStatus)
        writer.name("bizRemarkType")
        stringAdapter.toJson(writer, value_.bizRemarkType)
        writer.name("callBackUrl")
        stringAdapter.toJson(writer, value_.callBackUrl)
        writer.name("year")
        integerAdapter.toJson(writer, value_.year)
        writer.name("month")
        integerAdapter.toJson(writer, value_.month)
        writer.name("day")
        integerAdapter.toJson(writer, value_.day)
        writer.name("hour")
        integerAdapter.toJson(writer, value_.hour)
        writer.name("lunarYear")
        integerAdapter.toJson(writer, value_.lunarYear)
        writer.name("lunarMonth")
        integerAdapter.toJson(writer, value_.lunarMonth)
        writer.name("lunarDay")
        integerAdapter.toJson(writer, value_.lunarDay)
        writer.name("lunarHour")
        integerAdapter.toJson(writer, value_.lunarHour)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the target type.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(BirthDayDivinationResultEntity)"
    }
}
