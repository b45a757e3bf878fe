/*
 * Reads and writes ShareSwitchInfoEntity as a five-key JSON object. fromJson matches keys through
 * a prebuilt Options table and skips unknown keys. It tracks in a bitmask whether shareEnable
 * appeared, since only that field is treated as defaultable. When shareEnable was read, the normal
 * constructor runs. Otherwise a reflective constructor that takes the mask and a marker is looked
 * up once, cached in constructorRef and invoked, so Kotlin supplies shareEnable's default. toJson
 * writes the same five names through the same two adapters.
 */
package com.zenvetia.bf.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShareSwitchInfoEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ShareSwitchInfoEntity>() {
    /**
     * selectName returns positions in this list, so the when branches 0 to 4 below depend on this
     * exact order.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("shareEnable", "skuId", "teacherEnt", "liveId", "roundId")

    /**
     * One Int? adapter serves all four integer fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "shareEnable")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "teacherEnt")

    /**
     * Volatile lets a constructor found on one thread be seen by others. Two threads racing only
     * repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ShareSwitchInfoEntity>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ShareSwitchInfoEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): ShareSwitchInfoEntity {
        var shareEnable: Int? = null
        var skuId: Int? = null
        var teacherEnt: String? = null
        var liveId: Int? = null
        var roundId: Int? = null
        // A set bit means "not read". Bit 0 is shareEnable, so reading it turns -1 into
        // 0xfffffffe, which is -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    shareEnable = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    skuId = nullableIntAdapter.fromJson(reader)
                }
                2 -> {
                    teacherEnt = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    liveId = nullableIntAdapter.fromJson(reader)
                }
                4 -> {
                    roundId = nullableIntAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown key: both its name and its value are consumed, so the reader stops
                    // at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // shareEnable was present: call the constructor directly, otherwise let the default-arguments constructor fill it in
        if (mask0 == 0xfffffffe.toInt()) {
            return ShareSwitchInfoEntity(
                    shareEnable = shareEnable,
                    skuId = skuId,
                    teacherEnt = teacherEnt,
                    liveId = liveId,
                    roundId = roundId
            )
        } else {
            val localConstructor: Constructor<ShareSwitchInfoEntity>? =
                    this.constructorRef
            // The signature is the five fields, then an Int mask, then Moshi's marker class. That
            // is the shape of Kotlin's synthetic default-arguments constructor.
            // getDeclaredConstructor throws if the class has no such constructor.
            val constructorRef = localConstructor ?: ShareSwitchInfoEntity::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // mask0 is still -1 here, so bit 0 tells the constructor to use shareEnable's default.
            // The trailing null fills the marker parameter.
            return constructorRef.newInstance(
                    shareEnable,
                    skuId,
                    teacherEnt,
                    liveId,
                    roundId,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ShareSwitchInfoEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shareEnable")
        nullableIntAdapter.toJson(writer, value_.shareEnable)
        writer.name("skuId")
        nullableIntAdapter.toJson(writer, value_.skuId)
        writer.name("teacherEnt")
        nullableStringAdapter.toJson(writer, value_.teacherEnt)
        writer.name("liveId")
        nullableIntAdapter.toJson(writer, value_.liveId)
        writer.name("roundId")
        nullableIntAdapter.toJson(writer, value_.roundId)
        writer.endObject()
    }
}
