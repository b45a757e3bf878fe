/*
 * Converts PrizeCountEntity to and from a JSON object of five integer fields through Moshi. All
 * five fields are handled by one boxed Int adapter obtained once in the constructor. fromJson
 * matches keys by their position in options, skips unknown keys and accepts any key being absent
 * or null. toJson writes the five keys back in the same order.
 */
package com.zenvetia.dailystudy.usercenter.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
internal class PrizeCountEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PrizeCountEntity>() {
    /**
     * selectName returns 0 for freeTimes through 4 for integralRule, and the numbered branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("freeTimes",
            "vipTimes", "userIntegral", "totalTimes", "integralRule")

    /**
     * Using the boxed type lets a JSON null read as a null field, and this one adapter serves all
     * five fields.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "freeTimes")

    /**
     * An input of {} gives an entity with all five fields null, and a repeated key keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader): PrizeCountEntity {
        var freeTimes: Int? = null
        var vipTimes: Int? = null
        var userIntegral: Int? = null
        var totalTimes: Int? = null
        var integralRule: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> freeTimes = integerAdapter.fromJson(reader)
                1 -> vipTimes = integerAdapter.fromJson(reader)
                2 -> userIntegral = integerAdapter.fromJson(reader)
                3 -> totalTimes = integerAdapter.fromJson(reader)
                4 -> integralRule = integerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value keeps the reader positioned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PrizeCountEntity(freeTimes = freeTimes,
                vipTimes = vipTimes,
                userIntegral = userIntegral,
                totalTimes = totalTimes,
                integralRule = integralRule)
    }

    /**
     * A null entity throws instead of being written as JSON null; wrap the adapter with nullSafe()
     * to allow null.
     */
    override fun toJson(writer: JsonWriter, entity: PrizeCountEntity?) {
        if (entity == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("freeTimes")
        integerAdapter.toJson(writer, entity.freeTimes)
        writer.name("vipTimes")
        integerAdapter.toJson(writer, entity.vipTimes)
        writer.name("userIntegral")
        integerAdapter.toJson(writer, entity.userIntegral)
        writer.name("totalTimes")
        integerAdapter.toJson(writer, entity.totalTimes)
        writer.name("integralRule")
        integerAdapter.toJson(writer, entity.integralRule)
        writer.endObject()
    }

    /**
     * The capacity 38 is 21 for the prefix, 16 for PrizeCountEntity and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PrizeCountEntity").append(')')
    }
}
