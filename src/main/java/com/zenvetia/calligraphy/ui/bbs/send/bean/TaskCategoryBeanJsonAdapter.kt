/*
 * Converts TaskCategoryBean to and from a JSON object whose "value" key holds the integer
 * taskTypeId and whose "label" key holds the string taskTypeName. Reading walks the object once
 * and matches each key by its index in a fixed options table. Each value goes to a per-field
 * adapter that the Moshi instance supplies at construction. Writing emits the same two keys in
 * that order.
 */
package com.zenvetia.calligraphy.ui.bbs.send.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TaskCategoryBeanJsonAdapter(moshi: Moshi) : JsonAdapter<TaskCategoryBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value", "label")
    private val taskTypeIdAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "taskTypeId")
    private val taskTypeNameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "taskTypeName")

    override fun fromJson(reader: JsonReader): TaskCategoryBean {
        reader.beginObject()

        var taskTypeId: Int? = null
        var taskTypeName: String? = null

        while (reader.hasNext()) {
            // selectName gives 0 for "value", 1 for "label" and -1 for any other key, which is
            // skipped along with its value. A repeated key overwrites the earlier value, so the
            // last one wins.
            when (reader.selectName(options)) {
                0 -> taskTypeId = taskTypeIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "taskTypeId", "value",
                    reader
                )
                1 -> taskTypeName = taskTypeNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "taskTypeName", "label",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required. A key that never appeared throws missingProperty here, while a
        // key present with JSON null has already thrown unexpectedNull inside the loop.
        return TaskCategoryBean(
            taskTypeId = taskTypeId ?: throw Util.missingProperty("taskTypeId", "value", reader),
            taskTypeName = taskTypeName ?: throw Util.missingProperty("taskTypeName", "label", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TaskCategoryBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        taskTypeIdAdapter.toJson(writer, value_.taskTypeId)
        writer.name("label")
        taskTypeNameAdapter.toJson(writer, value_.taskTypeName)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(38).append("GeneratedJsonAdapter(").append("TaskCategoryBean").append(')').toString()
}
