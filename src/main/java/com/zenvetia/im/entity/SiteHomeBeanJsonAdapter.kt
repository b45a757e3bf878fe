/*
 * Converts SiteHomeBean to and from a JSON object with ten optional keys. fromJson stores each key
 * it finds in a local, clears that key's bit in a mask, and then picks a constructor. When every
 * key was seen it uses the plain constructor. Otherwise it uses a reflective constructor that
 * takes the mask, so parameters whose bits are still set fall back to their declared defaults.
 * That constructor is looked up once and cached in a volatile field shared across calls. toJson
 * hands all ten properties to the writer in a fixed order.
 */
package com.zenvetia.im.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SiteHomeBeanJsonAdapter(moshi: Moshi) : JsonAdapter<SiteHomeBean>() {
    /**
     * Positions here are the indexes that selectName returns and that the when branches in
     * fromJson match on, so the two must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("siteName", "masterName",
            "headImgUrl", "id", "liveFlag", "level", "personalProfile", "attentionNum",
            "thumbNum", "attentionType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "siteName")

    /**
     * The boxed Integer class is requested, and its standard Moshi adapter accepts JSON null,
     * which matches the nullable fields.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    /**
     * Cached default-argument constructor. It is volatile so a value stored by one thread is seen
     * by others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SiteHomeBean>? = null

    @ExperimentalStdlibApi
    override fun fromJson(reader: JsonReader): SiteHomeBean {
        reader.beginObject()
        var siteName: String? = null
        var masterName: String? = null
        var headImgUrl: String? = null
        var id: Int? = null
        var liveFlag: Int? = null
        var level: Int? = null
        var personalProfile: String? = null
        var attentionNum: Int? = null
        var thumbNum: Int? = null
        var attentionType: Int? = null
        // Starts with all bits set. Bit n (value 1 shl n) is cleared when the key at option index
        // n is read, so reading id clears 8.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    siteName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    masterName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    headImgUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    id = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    liveFlag = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    level = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    personalProfile = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    attentionNum = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    thumbNum = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    attentionType = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 has only its low ten bits clear, so equality means every key appeared, even
        // with a null value, and the primary constructor can take all values directly.
        if (mask0 == 0xfffffc00.toInt()) {
            return SiteHomeBean(
                    siteName = siteName,
                    masterName = masterName,
                    headImgUrl = headImgUrl,
                    id = id,
                    liveFlag = liveFlag,
                    level = level,
                    personalProfile = personalProfile,
                    attentionNum = attentionNum,
                    thumbNum = thumbNum,
                    attentionType = attentionType
            )
        } else {
            // The trailing primitive int carries mask0, and the marker class completes the
            // synthetic signature. Each set bit tells the constructor to use the declared default
            // for that position; for example, reading only siteName leaves a mask of 0xfffffffe.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SiteHomeBean> = this.constructorRef ?:
            SiteHomeBean::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Arguments follow the parameter order of the lookup above. Values whose bits are
            // still set are replaced by defaults, and the final null fills the marker slot.
            return localConstructor.newInstance(
                    siteName,
                    masterName,
                    headImgUrl,
                    id,
                    liveFlag,
                    level,
                    personalProfile,
                    attentionNum,
                    thumbNum,
                    attentionType,
                    mask0,
                    null
            )
        }
    }

    @ExperimentalStdlibApi
    override fun toJson(writer: JsonWriter, value_: SiteHomeBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is passed to the writer in this fixed order. Whether null properties
        // appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("siteName")
        stringAdapter.toJson(writer, value_.siteName)
        writer.name("masterName")
        stringAdapter.toJson(writer, value_.masterName)
        writer.name("headImgUrl")
        stringAdapter.toJson(writer, value_.headImgUrl)
        writer.name("id")
        integerAdapter.toJson(writer, value_.id)
        writer.name("liveFlag")
        integerAdapter.toJson(writer, value_.liveFlag)
        writer.name("level")
        integerAdapter.toJson(writer, value_.level)
        writer.name("personalProfile")
        stringAdapter.toJson(writer, value_.personalProfile)
        writer.name("attentionNum")
        integerAdapter.toJson(writer, value_.attentionNum)
        writer.name("thumbNum")
        integerAdapter.toJson(writer, value_.thumbNum)
        writer.name("attentionType")
        integerAdapter.toJson(writer, value_.attentionType)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SiteHomeBean").append(')')
    }
}
