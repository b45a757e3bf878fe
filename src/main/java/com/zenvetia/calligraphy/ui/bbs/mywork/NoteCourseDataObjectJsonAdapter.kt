/*
 * Reads and writes `NoteCourseDataObject` as JSON with Moshi. `fromJson` matches each key against
 * a fixed name table, stores the value in one of six locals and skips unknown keys. It then builds
 * the object, and any key that is absent stays null. `toJson` writes all six names in a fixed
 * order through two delegate adapters, one shared by the Int fields and one by the String fields.
 */
package com.zenvetia.calligraphy.ui.bbs.mywork

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("SpellCheckingInspection")
class NoteCourseDataObjectJsonAdapter(moshi: Moshi) : JsonAdapter<NoteCourseDataObject>() {
    /**
     * The position of each name here is the index that `selectName` returns in `fromJson`, so
     * reordering this list means changing the `when` branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("skuId", "skuName", "courseName", "liveId","focusNum","questionsNum")

    /**
     * It uses the boxed Int type so that values can be null. All four int fields share this
     * adapter, even though it was created with the name "skuId".
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "skuId"
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "skuName"
        )

    override fun toString(): String = "GeneratedJsonAdapter(NoteCourseDataObject)"

    /**
     * If a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): NoteCourseDataObject {
        var skuId: Int? = null
        var skuName: String? = null
        var courseName: String? = null
        var liveId: Int? = null
        var focusNum: Int? = null
        var questionsNum: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> skuId = intAdapter.fromJson(reader)
                1 -> skuName = stringAdapter.fromJson(reader)
                2 -> courseName = stringAdapter.fromJson(reader)
                3 -> liveId = intAdapter.fromJson(reader)
                4 -> focusNum = intAdapter.fromJson(reader)
                5 -> questionsNum = intAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return NoteCourseDataObject(
            skuId,
            skuName,
            courseName,
            liveId,
            focusNum,
            questionsNum
        )
    }

    override fun toJson(writer: JsonWriter, value: NoteCourseDataObject?) {
        // Only the null value itself is refused. Null fields are handed on to the delegate
        // adapters.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("skuId")
        intAdapter.toJson(writer, value.skuId)
        writer.name("skuName")
        stringAdapter.toJson(writer, value.skuName)
        writer.name("courseName")
        stringAdapter.toJson(writer, value.courseName)
        writer.name("liveId")
        intAdapter.toJson(writer, value.liveId)
        writer.name("focusNum")
        intAdapter.toJson(writer, value.focusNum)
        writer.name("questionsNum")
        intAdapter.toJson(writer, value.questionsNum)
        writer.endObject()
    }
}
