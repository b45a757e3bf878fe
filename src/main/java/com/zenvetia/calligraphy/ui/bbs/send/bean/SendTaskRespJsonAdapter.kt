/*
 * Converts SendTaskResp to and from a JSON object with the single key taskId, handing the number
 * itself to an Int adapter taken from Moshi. fromJson ignores unknown keys and builds the object
 * only after the closing brace.
 */
package com.zenvetia.calligraphy.ui.bbs.send.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SendTaskRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendTaskResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("taskId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "taskId")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SendTaskResp").append(')')
    }

    override fun fromJson(reader: JsonReader): SendTaskResp {
        var taskId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for taskId and -1 for any other key; both the name and the value
            // of such a key are skipped, so extra fields are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    taskId = intAdapter.fromJson(reader) ?: throw unexpectedNull("taskId", "taskId",
                        reader)
                }
            }
        }
        reader.endObject()
        // An absent taskId throws missingProperty here, while an explicit JSON null has already
        // thrown unexpectedNull above.
        return SendTaskResp(
            taskId = taskId ?: throw missingProperty("taskId", "taskId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SendTaskResp?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("taskId")
        intAdapter.toJson(writer, value.taskId)
        writer.endObject()
    }
}
