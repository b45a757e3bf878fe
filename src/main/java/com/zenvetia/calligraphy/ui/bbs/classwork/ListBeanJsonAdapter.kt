/*
 * Reads and writes ListBean, the element type of the submit-status list, as a JSON object with
 * four Int keys that all go through one boxed Int adapter. fromJson marks each key it sees in a
 * bitmask. If all four keys appear, it calls the constructor directly. Otherwise it calls a cached
 * reflective constructor that takes the mask, so Kotlin fills in defaults for the absent keys.
 * toJson writes all four keys in the order of options.
 */
package com.zenvetia.calligraphy.ui.bbs.classwork

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ListBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ListBean>() {
    /**
     * Index n of these names is tied to mask bit n and to the n-th constructor parameter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("roundDetailId", "subNum", "submitFlag", "subTaskId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "roundDetailId")

    @Volatile
    private var constructorRef: Constructor<ListBean>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ListBean)"

    override fun fromJson(reader: JsonReader): ListBean {
        reader.beginObject()
        var mask = -1
        var roundDetailId: Int? = null
        var subNum: Int? = null
        var submitFlag: Int? = null
        var subTaskId: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // skipValue consumes the whole value of an unknown key, so extra fields are
                    // ignored.
                    reader.skipValue()
                }
                0 -> {
                    roundDetailId = intAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    subNum = intAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    submitFlag = intAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    subTaskId = intAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()

        // -16 is -1 with bits 0 to 3 cleared, which holds only when all four keys were read.
        if (mask == -16) {
            return ListBean(roundDetailId, subNum, submitFlag, subTaskId)
        }

        val constructor = constructorRef
            ?: ListBean::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // Example: JSON with only subNum gives -1 & ~2 = -3, so roundDetailId, submitFlag and
        // subTaskId use their defaults. The trailing null fills the marker parameter.
        return constructor.newInstance(roundDetailId, subNum, submitFlag, subTaskId, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ListBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("roundDetailId")
        intAdapter.toJson(writer, value_.roundDetailId)
        writer.name("subNum")
        intAdapter.toJson(writer, value_.subNum)
        writer.name("submitFlag")
        intAdapter.toJson(writer, value_.submitFlag)
        writer.name("subTaskId")
        intAdapter.toJson(writer, value_.subTaskId)
        writer.endObject()
    }
}
