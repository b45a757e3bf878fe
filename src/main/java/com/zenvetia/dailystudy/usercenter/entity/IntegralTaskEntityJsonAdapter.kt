/*
 * Converts IntegralTaskEntity to and from a JSON object of ten fields. Keys are matched through an
 * option table whose index i is both the when branch and mask bit i. Four adapters split the
 * fields by nullability: the primitive int and non-null string adapters back non-null properties
 * and turn a null read into an exception, while the nullable string and Integer adapters pass
 * nulls through. After the loop, if all ten bits are cleared the primary constructor runs;
 * otherwise a cached, reflected defaults constructor receives the mask and uses the class's
 * declared default for each missing key.
 */
package com.zenvetia.dailystudy.usercenter.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class IntegralTaskEntityJsonAdapter(moshi: Moshi) : JsonAdapter<IntegralTaskEntity>() {
    /**
     * Adding a field means adding a name here, a branch and bit in fromJson, widening the full
     * mask checked after the loop, and extending the reflected constructor signature, all in the
     * class's parameter order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tplId",
            "tplName", "tplIcon", "tplMsg", "availableIntegralAmount", "taskRequire",
            "userComplete", "receiveStatus", "tplType", "taskType")

    /**
     * Shared by tplId, receiveStatus and taskType, the three non-null Int properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "tplId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "tplName")

    /**
     * Boxed Int adapter for availableIntegralAmount, taskRequire and userComplete, which may hold
     * null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "availableIntegralAmount")

    /**
     * Same lookup as stringAdapter, but its result is checked for null because tplType is
     * non-null.
     */
    private val nonNullStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "tplType")

    @Volatile
    private var constructorRef: Constructor<IntegralTaskEntity>? = null

    /**
     * 40 = 21 + 18 + 1, the lengths of the appended parts.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("IntegralTaskEntity").append(')') }

    override fun fromJson(reader: JsonReader): IntegralTaskEntity {
        // The non-null Int fields start at 0 rather than null. The mask, not these starting
        // values, decides whether the class default applies.
        var tplId: Int? = 0
        var tplName: String? = null
        var tplIcon: String? = null
        var tplMsg: String? = null
        var availableIntegralAmount: Int? = null
        var taskRequire: Int? = null
        var userComplete: Int? = null
        var receiveStatus: Int? = 0
        var tplType: String? = null
        var taskType: Int? = 0
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tplId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tplId",
                            "tplId", reader)

                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A missing tplName ends up as the class default "", but an explicit JSON null
                    // is stored as null, because the bit is still cleared.
                    tplName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    tplIcon = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    tplMsg = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    availableIntegralAmount = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    taskRequire = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    userComplete = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    receiveStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receiveStatus",
                            "receiveStatus", reader)

                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    // A null result here, as for the other non-null fields, throws the exception
                    // built by Util.unexpectedNull for that field and reader.
                    tplType = nonNullStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tplType", "tplType", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    taskType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskType",
                            "taskType", reader)

                    mask0 = mask0 and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 has bits 0 to 9 cleared, meaning every key was seen. In this branch tplType
        // was given a non-null value, so the cast holds and the elvis fallbacks never apply.
        if (mask0 == 0xfffffc00.toInt()) {
            return IntegralTaskEntity(
                tplId = tplId ?: 0,
                tplName = tplName,
                tplIcon = tplIcon,
                tplMsg = tplMsg,
                availableIntegralAmount = availableIntegralAmount,
                taskRequire = taskRequire,
                userComplete = userComplete,
                receiveStatus = receiveStatus ?: 0,
                tplType = tplType as String,
                taskType = taskType ?: 0
            )
        }
        // Some fields were absent: let the synthetic defaults constructor fill them from the mask
        val localConstructor: Constructor<IntegralTaskEntity> = this.constructorRef ?:
            IntegralTaskEntity::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
            String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Example: {"tplId":3,"tplType":"x"} leaves the mask at 0xfffffefe. Bits 1 to 7 and bit 9
        // stay set, so tplName, tplIcon and tplMsg become "" and the other Int fields become 0,
        // while tplId and tplType keep the values read. The twelve arguments are the ten values,
        // the mask and a null marker.
        return localConstructor.newInstance(tplId, tplName, tplIcon, tplMsg, availableIntegralAmount,
                taskRequire, userComplete, receiveStatus, tplType, taskType, mask0, null)
    }

    /**
     * Null value objects are rejected. Every field is then written in option order, and the
     * nullable ones go through adapters that accept null.
     */
    override fun toJson(writer: JsonWriter, value: IntegralTaskEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tplId")
        intAdapter.toJson(writer, value.tplId)
        writer.name("tplName")
        stringAdapter.toJson(writer, value.tplName)
        writer.name("tplIcon")
        stringAdapter.toJson(writer, value.tplIcon)
        writer.name("tplMsg")
        stringAdapter.toJson(writer, value.tplMsg)
        writer.name("availableIntegralAmount")
        integerAdapter.toJson(writer, value.availableIntegralAmount)
        writer.name("taskRequire")
        integerAdapter.toJson(writer, value.taskRequire)
        writer.name("userComplete")
        integerAdapter.toJson(writer, value.userComplete)
        writer.name("receiveStatus")
        intAdapter.toJson(writer, value.receiveStatus)
        writer.name("tplType")
        nonNullStringAdapter.toJson(writer, value.tplType)
        writer.name("taskType")
        intAdapter.toJson(writer, value.taskType)
        writer.endObject()
    }
}
