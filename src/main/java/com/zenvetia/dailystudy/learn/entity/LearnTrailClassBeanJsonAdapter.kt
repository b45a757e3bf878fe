/*
 * Converts a LearnTrailClassBean to and from a JSON object with seven named properties, using
 * Moshi. fromJson accepts the names in any order. It records in a bit mask which properties
 * appeared. It then either calls the constructor directly or, when some were absent, calls a
 * reflective constructor that lets Kotlin defaults fill the gaps. That reflective constructor is
 * looked up once and kept in constructorRef. toJson writes all seven properties in a fixed order,
 * through the same two shared adapters.
 */
package com.zenvetia.dailystudy.learn.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LearnTrailClassBeanJsonAdapter(moshi: Moshi) : JsonAdapter<LearnTrailClassBean>() {
    /**
     * selectName returns a name's index in this list. So the order here must match the when
     * branches in fromJson and the bits they clear: index n clears bit n.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("classId", "className", "expired", "expiredLabel",
        "skuId", "skuName", "taskId")

    /**
     * A single nullable adapter serves all four Int properties, so a JSON null is read as null
     * rather than rejected.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
        "classId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "className")

    /**
     * Set on the first fromJson call that finds a property missing. It is volatile so other
     * threads see the cached value; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LearnTrailClassBean>? = null

    override fun fromJson(reader: JsonReader): LearnTrailClassBean {
        reader.beginObject()
        var classId: Int? = null
        var className: String? = null
        var expired: Int? = null
        var expiredLabel: String? = null
        var skuId: Int? = null
        var skuName: String? = null
        var taskId: Int? = null
        // Starts with every bit set, and each property read clears its own bit. A property sent as
        // JSON null still clears its bit, so the null replaces the default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    classId = intAdapter.fromJson(reader)
                    mask0 = mask0.and(1.inv())
                }
                1 -> {
                    className = stringAdapter.fromJson(reader)
                    mask0 = mask0.and(2.inv())
                }
                2 -> {
                    expired = intAdapter.fromJson(reader)
                    mask0 = mask0.and(4.inv())
                }
                3 -> {
                    expiredLabel = stringAdapter.fromJson(reader)
                    mask0 = mask0.and(8.inv())
                }
                4 -> {
                    skuId = intAdapter.fromJson(reader)
                    mask0 = mask0.and(16.inv())
                }
                5 -> {
                    skuName = stringAdapter.fromJson(reader)
                    mask0 = mask0.and(32.inv())
                }
                6 -> {
                    taskId = intAdapter.fromJson(reader)
                    mask0 = mask0.and(64.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with the low seven bits cleared, meaning all seven properties were present.
        // Example: JSON with only classId and taskId leaves mask0 = -1 & ~1 & ~64 = -66, so the
        // else branch runs.
        return if (mask0 == -128) {
            LearnTrailClassBean(
                classId = classId,
                className = className,
                expired = expired,
                expiredLabel = expiredLabel,
                skuId = skuId,
                skuName = skuName,
                taskId = taskId
            )
        } else {
            // Kotlin's default-arguments constructor takes the seven values, an int mask and a
            // marker. For each set bit, it uses the parameter's default instead of the value
            // passed.
            val localConstructor: Constructor<LearnTrailClassBean> = this.constructorRef ?:
            LearnTrailClassBean::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java, Int::class.javaObjectType, String::class.java,
                Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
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
     * Writes every property, null ones included. Whether nulls reach the output depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: LearnTrailClassBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("classId")
        intAdapter.toJson(writer, value_.classId)
        writer.name("className")
        stringAdapter.toJson(writer, value_.className)
        writer.name("expired")
        intAdapter.toJson(writer, value_.expired)
        writer.name("expiredLabel")
        stringAdapter.toJson(writer, value_.expiredLabel)
        writer.name("skuId")
        intAdapter.toJson(writer, value_.skuId)
        writer.name("skuName")
        stringAdapter.toJson(writer, value_.skuName)
        writer.name("taskId")
        intAdapter.toJson(writer, value_.taskId)
        writer.endObject()
    }

    /**
     * 41 is the exact result length: 21 for "GeneratedJsonAdapter(", 19 for the class name and 1
     * for ")".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("LearnTrailClassBean").append(')')
    }
}
