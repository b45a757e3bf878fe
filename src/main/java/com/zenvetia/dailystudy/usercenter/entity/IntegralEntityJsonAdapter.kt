/*
 * Converts IntegralEntity to and from a JSON object holding an integer amount and two lists of
 * task objects. Keys are matched against a fixed option table, and all three fields are written in
 * that order. While parsing, an int bit mask records which keys were seen. If the amount key was
 * read, the primary constructor is called directly; otherwise a reflected Kotlin defaults
 * constructor receives the mask, so each parameter whose bit is set takes its declared default.
 * That constructor is looked up once and cached in constructorRef.
 */
package com.zenvetia.dailystudy.usercenter.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class IntegralEntityJsonAdapter(moshi: Moshi) : JsonAdapter<IntegralEntity>() {
    /**
     * Option index 0 to 2 is the branch number in the when in fromJson; index 0 also maps to mask
     * bit 0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("integralAmount",
            "dailyTaskList", "weeklyTaskList")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "integralAmount")

    /**
     * One adapter serves both dailyTaskList and weeklyTaskList, since both have the type
     * List<IntegralTaskEntity>.
     */
    private val listOfIntegralTaskEntityAdapter: JsonAdapter<List<IntegralTaskEntity>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, IntegralTaskEntity::class.java), emptySet(),
            "dailyTaskList")

    /**
     * Filled lazily on the first object that lacks a key. Concurrent first calls may each do the
     * lookup, and the last write is kept; all of them find the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<IntegralEntity>? = null

    /**
     * The capacity 36 is exactly 21 + 14 + 1, the lengths of the three appended parts.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("IntegralEntity").append(')') }

    override fun fromJson(reader: JsonReader): IntegralEntity {
        var integralAmount: Int? = null
        var dailyTaskList: List<IntegralTaskEntity>? = null
        var weeklyTaskList: List<IntegralTaskEntity>? = null
        // All 32 bits start set. Only the integralAmount branch clears a bit (bit 0), so the list
        // keys never change the mask and are passed on as read, or null when absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names return -1 and are skipped together with their value. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    integralAmount = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> dailyTaskList = listOfIntegralTaskEntityAdapter.fromJson(reader)
                2 -> weeklyTaskList = listOfIntegralTaskEntityAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"integralAmount":5} leaves the mask at 0xfffffffe and takes the direct path.
        // An object without that key keeps -1 and goes to the reflective path.
        if (mask0 == 0xfffffffe.toInt()) {
            return IntegralEntity(
                integralAmount,
                dailyTaskList,
                weeklyTaskList
            )
        }
        // Some fields were absent: let the synthetic defaults constructor fill them from the mask
        val localConstructor = this.constructorRef ?:
            IntegralEntity::class.java.getDeclaredConstructor(Int::class.javaObjectType, List::class.java,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        return localConstructor.newInstance(integralAmount, dailyTaskList, weeklyTaskList, mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value: IntegralEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("integralAmount")
        // Null fields go through the nullable adapters; whether their name then appears depends on
        // the writer's serializeNulls setting.
        integerAdapter.toJson(writer, value.integralAmount)
        writer.name("dailyTaskList")
        listOfIntegralTaskEntityAdapter.toJson(writer, value.dailyTaskList)
        writer.name("weeklyTaskList")
        listOfIntegralTaskEntityAdapter.toJson(writer, value.weeklyTaskList)
        writer.endObject()
    }
}
