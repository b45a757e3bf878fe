/*
 * Converts IntegralLatestEntity to and from a JSON object with two string fields, createTime and
 * remark. Both fields are read and written through one nullable string adapter. fromJson clears
 * bit 0 or bit 1 of a mask for each key it sees. If both were seen, the primary constructor is
 * used; otherwise a cached, reflected defaults constructor gets the mask, so missing parameters
 * take their defaults.
 */
package com.zenvetia.dailystudy.usercenter.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class IntegralLatestEntityJsonAdapter(moshi: Moshi) : JsonAdapter<IntegralLatestEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("createTime", "remark")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "createTime")

    @Volatile
    private var constructorRef: Constructor<IntegralLatestEntity>? = null

    /**
     * 42 = 21 + 20 + 1, the lengths of the appended parts.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("IntegralLatestEntity").append(')') }

    override fun fromJson(reader: JsonReader): IntegralLatestEntity {
        var createTime: String? = null
        var remark: String? = null
        // Bit 0 tracks createTime and bit 1 tracks remark. A JSON null still clears its bit, so an
        // explicit null is kept rather than replaced by a default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    createTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    remark = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits are cleared. For example, if only createTime is present the
        // mask is 0xfffffffe, and its set bit 1 makes the defaults constructor fill in remark.
        if (mask0 == 0xfffffffc.toInt()) {
            return IntegralLatestEntity(
                createTime,
                remark
            )
        }
        // Some fields were absent: let the synthetic defaults constructor fill them from the mask
        val localConstructor = this.constructorRef ?:
            IntegralLatestEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The arguments are the two values, the mask, and null for the marker parameter.
        return localConstructor.newInstance(createTime, remark, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: IntegralLatestEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("createTime")
        stringAdapter.toJson(writer, value.createTime)
        writer.name("remark")
        stringAdapter.toJson(writer, value.remark)
        writer.endObject()
    }
}
