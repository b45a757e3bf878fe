/*
 * Reads and writes SkuCategoryBean as JSON with the keys taskTypeId, taskTypeName and
 * studentTypeArray; only the last has a constructor default. fromJson records in a bit mask
 * whether that optional key appeared. If it did, the normal constructor is called. If not, the
 * Kotlin default-arguments constructor is called through reflection so the declared default
 * applies. That constructor is looked up once and cached in a volatile field shared by later
 * calls.
 */
package com.zenvetia.calligraphy.ui.bbs.send.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class SkuCategoryBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SkuCategoryBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("taskTypeId", "taskTypeName",
        "studentTypeArray")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "taskTypeId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "taskTypeName")

    /**
     * Int::class.javaObjectType gives java.lang.Integer, because a List type argument cannot be a
     * primitive.
     */
    private val listAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Int::class.javaObjectType), emptySet(), "studentTypeArray")

    /**
     * Volatile so a constructor cached by one thread is seen by the others; if two threads race,
     * the lookup is merely repeated.
     */
    @Volatile
    private var constructorRef: Constructor<SkuCategoryBean>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SkuCategoryBean").append(')')
    }

    override fun fromJson(reader: JsonReader): SkuCategoryBean {
        var taskTypeId: Int? = null
        var taskTypeName: String? = null
        var studentTypeArray: List<Int>? = null
        // All bits start set, each meaning "use the default"; bit 2, value 4, belongs to
        // studentTypeArray, the third parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    taskTypeId = intAdapter.fromJson(reader) ?: throw unexpectedNull("taskTypeId", "taskTypeId",
                        reader)
                }
                1 -> {
                    taskTypeName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("taskTypeName",
                        "taskTypeName", reader)
                }
                2 -> {
                    studentTypeArray = listAdapter.fromJson(reader)
                    // Clearing bit 2 takes mask0 from -1 to -5, which marks the list as supplied
                    // even when its JSON value was null.
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // A mask of -5 means every defaulted parameter was given, so the plain constructor is
        // enough.
        if (mask0 == -5) {
            return SkuCategoryBean(
                taskTypeId = taskTypeId ?: throw missingProperty("taskTypeId", "taskTypeId", reader),
                taskTypeName = taskTypeName ?: throw missingProperty("taskTypeName", "taskTypeName",
                    reader),
                studentTypeArray = studentTypeArray
            )
        }
        // An optional field was absent: let the synthetic default-arguments constructor fill it in.
        val localConstructor: Constructor<SkuCategoryBean> = this.constructorRef ?:
            SkuCategoryBean::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                String::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The synthetic constructor takes the three arguments, then the mask, where a set bit
        // makes it ignore the passed value and use the default, then a marker slot passed as null.
        return localConstructor.newInstance(
            taskTypeId ?: throw missingProperty("taskTypeId", "taskTypeId", reader),
            taskTypeName ?: throw missingProperty("taskTypeName", "taskTypeName", reader),
            studentTypeArray,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: SkuCategoryBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("taskTypeId")
        intAdapter.toJson(writer, value.taskTypeId)
        writer.name("taskTypeName")
        stringAdapter.toJson(writer, value.taskTypeName)
        writer.name("studentTypeArray")
        listAdapter.toJson(writer, value.studentTypeArray)
        writer.endObject()
    }
}
