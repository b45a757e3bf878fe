/*
 * Reads and writes ClassWorkSubmitStatusEntityObject as a JSON object with flag, taskId, taskNum
 * and list, where list is an array of ListBean items. fromJson records each key it sees in a
 * bitmask. If all four keys appear, it uses the plain constructor. Otherwise it uses a cached
 * reflective constructor that applies Kotlin defaults to the missing keys. toJson writes the four
 * keys in a fixed order.
 */
package com.zenvetia.calligraphy.ui.bbs.classwork

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ClassWorkSubmitStatusEntityObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClassWorkSubmitStatusEntityObject>() {
    /**
     * The index order here matches mask bits 0 to 3 in fromJson and the order of the constructor's
     * parameters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("flag", "taskId", "taskNum", "list")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "flag")

    /**
     * Built as the parameterized type MutableList<ListBean>, so each array element is read and
     * written as a ListBean.
     */
    private val listAdapter: JsonAdapter<MutableList<ListBean>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
        ListBean::class.java), emptySet(), "list")

    @Volatile
    private var constructorRef: Constructor<ClassWorkSubmitStatusEntityObject>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ClassWorkSubmitStatusEntityObject)"

    override fun fromJson(reader: JsonReader): ClassWorkSubmitStatusEntityObject {
        reader.beginObject()
        var mask = -1
        var flag: Int? = null
        var taskId: Int? = null
        var taskNum: Int? = null
        var list: MutableList<ListBean>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    flag = intAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                // Reading taskId clears bit 1 (value 2).
                1 -> {
                    taskId = intAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    taskNum = intAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    list = listAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()

        // -16 is -1 with bits 0, 1, 2 and 3 cleared (1 + 2 + 4 + 8 = 15, and ~15 = -16). It holds
        // only when flag, taskId, taskNum and list were all read.
        if (mask == -16) {
            return ClassWorkSubmitStatusEntityObject(flag, taskId, taskNum, list)
        }

        // The lookup runs on the first call that has a missing key and is reused after that.
        // MutableList::class.java stands in the list parameter's place because the generic type is
        // erased at runtime.
        val constructor = constructorRef
            ?: ClassWorkSubmitStatusEntityObject::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                MutableList::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // Example: JSON with only flag and list gives -1 & ~1 & ~8 = -10. Bits 1 and 2 stay set,
        // so taskId and taskNum take their defaults, and the trailing null fills the marker
        // parameter.
        return constructor.newInstance(flag, taskId, taskNum, list, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ClassWorkSubmitStatusEntityObject?) {
        // A null value throws instead of being written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("flag")
        intAdapter.toJson(writer, value_.flag)
        writer.name("taskId")
        intAdapter.toJson(writer, value_.taskId)
        writer.name("taskNum")
        intAdapter.toJson(writer, value_.taskNum)
        writer.name("list")
        listAdapter.toJson(writer, value_.list)
        writer.endObject()
    }
}
