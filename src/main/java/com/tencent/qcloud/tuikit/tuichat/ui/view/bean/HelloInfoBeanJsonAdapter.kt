/*
 * Converts HelloInfoBean to and from a JSON object with three keys. Reading matches each key
 * against a prebuilt Options table and sends it to a per-field adapter. Writing always emits the
 * three keys in a fixed order. Only helloFlag is required, so it is checked both for an explicit
 * null and for absence.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HelloInfoBeanJsonAdapter(moshi: Moshi) : JsonAdapter<HelloInfoBean>() {
    /**
     * Each key's index in this table is the number matched by the when branches in fromJson, so
     * both orders must stay the same.
     */
    private val options = JsonReader.Options.of("friendshipFlag", "helloFlag", "lastedHelloTime")

    /**
     * javaObjectType gives the boxed type, so a JSON null decodes to null instead of failing, as
     * the primitive intAdapter would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "friendshipFlag")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "helloFlag")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "lastedHelloTime")

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("HelloInfoBean").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): HelloInfoBean {
        var friendshipFlag: Int? = null
        var helloFlag: Int? = null
        var lastedHelloTime: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the last value overwrites the earlier one.
                0 -> friendshipFlag = nullableIntAdapter.fromJson(reader)
                1 -> helloFlag = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("helloFlag", "helloFlag", reader)
                2 -> lastedHelloTime = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key and its value are both skipped, so extra fields from the
                    // server do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // friendshipFlag and lastedHelloTime stay null when their keys are absent.
        return HelloInfoBean(friendshipFlag, helloFlag ?: throw Util.missingProperty("helloFlag", "helloFlag", reader), lastedHelloTime)
    }

    override fun toJson(writer: JsonWriter, value_: HelloInfoBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("friendshipFlag")
        // A null field is passed to the writer, and whether it appears as JSON null depends on the
        // writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.friendshipFlag)
        writer.name("helloFlag")
        intAdapter.toJson(writer, value_.helloFlag)
        writer.name("lastedHelloTime")
        nullableLongAdapter.toJson(writer, value_.lastedHelloTime)
        writer.endObject()
    }
}
