/*
 * Reads and writes a TaskDetailDataObject as a JSON object whose only name is resumeUrl. fromJson
 * keeps resumeUrl, skips every other name and records in a bit mask whether resumeUrl was seen;
 * toJson writes resumeUrl back as the single name.
 */
package com.zenvetia.calligraphy.ui.bbs.user

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

@Suppress("unused")
class TaskDetailDataObjectJsonAdapter(moshi: Moshi) : JsonAdapter<TaskDetailDataObject>() {
    private val options: JsonReader.Options = JsonReader.Options.of("resumeUrl")

    private val resumeUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "resumeUrl")

    /**
     * Caches the reflective constructor lookup; it is volatile so other threads see it, though two
     * first calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<TaskDetailDataObject>? = null

    override fun fromJson(reader: JsonReader): TaskDetailDataObject {
        var resumeUrl: String? = null
        // Bit 0 set means resumeUrl was absent, and starting at -1 sets every bit. Reading
        // resumeUrl clears bit 0, giving -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    resumeUrl = resumeUrlAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means the only property was present, so the plain constructor is enough. Otherwise
        // mask0 stays -1 and is passed on so the constructor fills resumeUrl from its default.
        if (mask0 == -2) {
            return TaskDetailDataObject(resumeUrl)
        }
        // Missing properties: use the synthetic constructor that applies the defaults.
        val constructor = constructorRef ?:
        TaskDetailDataObject::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
        return constructor.newInstance(resumeUrl, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: TaskDetailDataObject?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resumeUrl")
        resumeUrlAdapter.toJson(writer, value.resumeUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TaskDetailDataObject)"
}
