/*
 * Converts PrizeResultEntity to and from a JSON object with Moshi, using three shared adapters for
 * Int, String and Double values. fromJson reads keys in any order and dispatches them by their
 * position in options. It ignores unknown keys and leaves missing ones null, since no field is
 * required. toJson writes all seven keys in the options order and refuses a null entity.
 */
package com.zenvetia.dailystudy.usercenter.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
internal class PrizeResultEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PrizeResultEntity>() {
    /**
     * selectName gives 0 for id, 1 for isWin, 2 for name, 3 for amount, 4 for validStartTime, 5
     * for validEndTime and 6 for couponUsage.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "isWin", "name",
            "amount", "validStartTime", "validEndTime", "couponUsage")

    /**
     * This adapter is shared by id and isWin. isWin is held as an Int, not a Boolean, so a JSON
     * true or false for it is rejected by the reader.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    /**
     * This adapter serves name, couponUsage and both validity times, which are kept as raw strings
     * with no date parsing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * amount is the only field read through this Double adapter.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "amount")

    /**
     * For example, {"isWin":1,"amount":5} gives isWin 1 and amount 5.0, with the other five fields
     * null; a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): PrizeResultEntity {
        var id: Int? = null
        var isWin: Int? = null
        var name: String? = null
        var amount: Double? = null
        var validStartTime: String? = null
        var validEndTime: String? = null
        var couponUsage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = integerAdapter.fromJson(reader)
                1 -> isWin = integerAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader)
                3 -> amount = doubleAdapter.fromJson(reader)
                4 -> validStartTime = stringAdapter.fromJson(reader)
                5 -> validEndTime = stringAdapter.fromJson(reader)
                6 -> couponUsage = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PrizeResultEntity(id = id,
                isWin = isWin,
                name = name,
                amount = amount,
                validStartTime = validStartTime,
                validEndTime = validEndTime,
                couponUsage = couponUsage)
    }

    /**
     * A null entity is refused with an exception rather than written as JSON null; nullSafe() is
     * needed to allow it.
     */
    override fun toJson(writer: JsonWriter, entity: PrizeResultEntity?) {
        if (entity == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields still get their key written, and whether the name survives depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        integerAdapter.toJson(writer, entity.id)
        writer.name("isWin")
        integerAdapter.toJson(writer, entity.isWin)
        writer.name("name")
        stringAdapter.toJson(writer, entity.name)
        writer.name("amount")
        doubleAdapter.toJson(writer, entity.amount)
        writer.name("validStartTime")
        stringAdapter.toJson(writer, entity.validStartTime)
        writer.name("validEndTime")
        stringAdapter.toJson(writer, entity.validEndTime)
        writer.name("couponUsage")
        stringAdapter.toJson(writer, entity.couponUsage)
        writer.endObject()
    }

    /**
     * The capacity 39 is 21 for the prefix, 17 for PrizeResultEntity and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PrizeResultEntity").append(')')
    }
}
