/*
 * Reads and writes QuickReplyWrapBean as a JSON object with a string list under "data" and a long
 * under "time". Reading loops over the object's names, fills local slots, and tracks in a bit mask
 * whether "time" appeared. If it appeared, the primary constructor is called. If not, a cached
 * synthetic constructor is called with the mask so the class supplies its own default for time.
 * Writing always emits both fields.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuickReplyWrapBeanJsonAdapter(moshi: Moshi) : JsonAdapter<QuickReplyWrapBean>() {
    /**
     * selectName returns 0 for "data", 1 for "time" and -1 for any other name, which the when
     * branches below match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "time")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "data")

    /**
     * Because this is the boxed Long adapter, a JSON null comes back as null and is turned into an
     * error below.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "time")

    /**
     * Holds the synthetic default-argument constructor, looked up once and reused. Volatile so
     * other threads see it once it is set. Two threads racing only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<QuickReplyWrapBean>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("QuickReplyWrapBean").append(')') }

    override fun fromJson(reader: JsonReader): QuickReplyWrapBean {
        var data_: List<String>? = null
        // Each cleared bit marks a defaultable parameter that was supplied. Starting at -1 means
        // "use every default".
        var mask0 = -1
        // The 0L is only a placeholder for the constructor slot. When "time" is absent the mask
        // still asks the class for its default.
        var time_: Long? = 0L

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data_ = listOfStringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("data_", "data", reader)
                }
                1 -> {
                    time_ = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time",
                        reader)
                    // Clears bit 1 (value 2), so -1 becomes -3.
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Skipping both name and value lets unknown keys pass without failing the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals -3 only when "time" was read, so no default is needed.
        if (mask0 == -3) {
            @Suppress("UNCHECKED_CAST")
            return QuickReplyWrapBean(
                data_ ?: throw Util.missingProperty("data_", "data", reader),
                time_!!)
        } else {
            // Signature is (List, long, int mask, DefaultConstructorMarker), matching how Kotlin
            // compiles a constructor with a default parameter.
            @Suppress("USELESS_ELVIS")
            val localConstructor: Constructor<QuickReplyWrapBean> = this.constructorRef ?:
                QuickReplyWrapBean::class.java.getDeclaredConstructor(
                    List::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Passing mask -1 with a null marker makes the class compute its default time.
            return localConstructor.newInstance(
                data_ ?: throw Util.missingProperty("data_", "data", reader),
                time_,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: QuickReplyWrapBean?) {
        // A null is rejected rather than written as JSON null. Nullable output requires wrapping
        // this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        listOfStringAdapter.toJson(writer, value_.data)

        writer.name("time")
        longAdapter.toJson(writer, value_.time)
        writer.endObject()
    }
}
