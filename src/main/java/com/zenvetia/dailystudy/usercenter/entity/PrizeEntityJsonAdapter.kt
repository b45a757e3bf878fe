/*
 * Converts PrizeEntity to and from a JSON object of eight optional fields with Moshi. Four
 * adapters, one per value type, are taken from the Moshi instance in the constructor and shared
 * across fields: Int for brandId, deleteFlag and id, Long for createTime, String for name, pics
 * and type, and Double for weight. fromJson walks the object once, dispatching each key by its
 * index in options and skipping unknown ones. No field is required, so an empty object is
 * accepted. toJson writes all eight keys in the options order.
 */
package com.zenvetia.dailystudy.usercenter.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
internal class PrizeEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PrizeEntity>() {
    /**
     * Index order used by fromJson runs from 0 for brandId to 7 for weight; for example, the key
     * "name" selects 4 and is read through stringAdapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("brandId",
            "createTime", "deleteFlag", "id", "name", "pics", "type", "weight")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "brandId")

    /**
     * Only createTime uses this Long adapter.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "createTime")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * weight is the only Double field, and an integral JSON number such as 3 reads as 3.0.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "weight")

    /**
     * Each branch reassigns its variable, so for {"id":1,"id":2} id ends as 2, and keys that never
     * appear stay null.
     */
    override fun fromJson(reader: JsonReader): PrizeEntity {
        var brandId: Int? = null
        var createTime: Long? = null
        var deleteFlag: Int? = null
        var id: Int? = null
        var name: String? = null
        var pics: String? = null
        var type: String? = null
        var weight: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> brandId = integerAdapter.fromJson(reader)
                1 -> createTime = longAdapter.fromJson(reader)
                2 -> deleteFlag = integerAdapter.fromJson(reader)
                3 -> id = integerAdapter.fromJson(reader)
                4 -> name = stringAdapter.fromJson(reader)
                5 -> pics = stringAdapter.fromJson(reader)
                6 -> type = stringAdapter.fromJson(reader)
                7 -> weight = doubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value keeps the reader positioned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PrizeEntity(brandId = brandId,
                createTime = createTime,
                deleteFlag = deleteFlag,
                id = id,
                name = name,
                pics = pics,
                type = type,
                weight = weight)
    }

    /**
     * A null entity throws here; use nullSafe() on this adapter to write JSON null instead.
     */
    override fun toJson(writer: JsonWriter, entity: PrizeEntity?) {
        if (entity == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight keys are written even when null, and whether a null field's name appears
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("brandId")
        integerAdapter.toJson(writer, entity.brandId)
        writer.name("createTime")
        longAdapter.toJson(writer, entity.createTime)
        writer.name("deleteFlag")
        integerAdapter.toJson(writer, entity.deleteFlag)
        writer.name("id")
        integerAdapter.toJson(writer, entity.id)
        writer.name("name")
        stringAdapter.toJson(writer, entity.name)
        writer.name("pics")
        stringAdapter.toJson(writer, entity.pics)
        writer.name("type")
        stringAdapter.toJson(writer, entity.type)
        writer.name("weight")
        doubleAdapter.toJson(writer, entity.weight)
        writer.endObject()
    }

    /**
     * The capacity 33 is 21 for the prefix, 11 for PrizeEntity and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PrizeEntity").append(')')
    }
}
