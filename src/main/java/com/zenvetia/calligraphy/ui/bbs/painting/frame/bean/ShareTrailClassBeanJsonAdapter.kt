/*
 * Converts ShareTrailClassBean to and from a JSON object with Moshi, using seven nullable keys
 * read by an int adapter and a string adapter. fromJson matches keys through the options table,
 * records which ones appeared in a bit mask, and then builds the bean directly when all seven
 * appeared. Otherwise it builds the bean through a cached defaults constructor. toJson writes the
 * seven keys in a fixed order.
 */
package com.zenvetia.calligraphy.ui.bbs.painting.frame.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ShareTrailClassBeanJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ShareTrailClassBean>() {

    /**
     * Key position n is both the selectName index and the mask bit 2^n that the key clears, so
     * taskId at index 6 clears bit 64.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "classId",
            "className",
            "expired",
            "expiredLabel",
            "skuId",
            "skuName",
            "taskId")

    /**
     * Shared by classId, expired, skuId and taskId. The string adapter below serves className,
     * expiredLabel and skuName.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "classId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "className")

    @Volatile
    private var constructorRef: Constructor<ShareTrailClassBean>? = null

    override fun fromJson(reader: JsonReader): ShareTrailClassBean? {
        reader.beginObject()
        var classId: Int? = null
        var className: String? = null
        var expired: Int? = null
        var expiredLabel: String? = null
        var skuId: Int? = null
        var skuName: String? = null
        var taskId: Int? = null
        // Starts fully set, and each key read clears its bit. Bits still set at the end mark
        // absent keys, which get defaults. An explicit JSON null counts as present.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    classId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    className = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    expired = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    expiredLabel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    skuId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    skuName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    taskId = nullableIntAdapter.fromJson(reader)
                    // 0xFFFFFFBF equals 64.inv(), the bit for taskId.
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only 0xFFFFFF80 means all seven keys appeared. Missing only expiredLabel, at bit 8,
        // leaves 0xFFFFFF88 and routes to the reflective constructor.
        if (mask0 == 0xFFFFFF80.toInt()) {
            return ShareTrailClassBean(
                    classId = classId,
                    className = className,
                    expired = expired,
                    expiredLabel = expiredLabel,
                    skuId = skuId,
                    skuName = skuName,
                    taskId = taskId
            )
        } else {
            // Looks up the constructor that takes the seven values, an int mask and a
            // DefaultConstructorMarker. A set mask bit makes Kotlin substitute that parameter's
            // default. getDeclaredConstructor throws NoSuchMethodException when no such
            // constructor is declared.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ShareTrailClassBean> = this.constructorRef ?:
            ShareTrailClassBean::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                this@ShareTrailClassBeanJsonAdapter.constructorRef = this
            }
            // The mask comes after the seven values, and null fills the marker slot.
            return localConstructor.newInstance(
                    classId,
                    className,
                    expired,
                    expiredLabel,
                    skuId,
                    skuName,
                    taskId,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null bean throws, so nullable use needs nullSafe. Each field is named even when null, and
     * the writer's serializeNulls setting decides whether it is kept.
     */
    override fun toJson(writer: JsonWriter, value: ShareTrailClassBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("classId")
        nullableIntAdapter.toJson(writer, value.classId)
        writer.name("className")
        nullableStringAdapter.toJson(writer, value.className)
        writer.name("expired")
        nullableIntAdapter.toJson(writer, value.expired)
        writer.name("expiredLabel")
        nullableStringAdapter.toJson(writer, value.expiredLabel)
        writer.name("skuId")
        nullableIntAdapter.toJson(writer, value.skuId)
        writer.name("skuName")
        nullableStringAdapter.toJson(writer, value.skuName)
        writer.name("taskId")
        nullableIntAdapter.toJson(writer, value.taskId)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(41).append("GeneratedJsonAdapter(").append("ShareTrailClassBean").append(')').toString()
    }
}
