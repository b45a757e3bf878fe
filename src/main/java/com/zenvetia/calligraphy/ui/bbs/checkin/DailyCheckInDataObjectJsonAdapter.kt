/*
 * Converts DailyCheckInDataObject to and from a JSON object that has seven string fields. Every
 * field goes through one shared nullable String adapter. When reading, each key is matched against
 * a fixed options table, and its index picks the local variable that takes the value. Keys that
 * are missing leave their field null, and unknown keys are skipped. When writing, all seven names
 * are emitted in a fixed order.
 */
package com.zenvetia.calligraphy.ui.bbs.checkin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DailyCheckInDataObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DailyCheckInDataObject>() {
    /**
     * The index of each name here is the number of its branch in fromJson. Reordering this list
     * without changing those branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("showDate", "picUrl", "sentence",
        "explanation", "qrCodeUrl", "previousDate", "nextDate")

    /**
     * One adapter serves all seven fields, because each of them is a nullable String with no
     * qualifier annotations.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "showDate")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("DailyCheckInDataObject").append(')')
    }

    override fun fromJson(reader: JsonReader): DailyCheckInDataObject {
        reader.beginObject()
        var showDate: String? = null
        var picUrl: String? = null
        var sentence: String? = null
        var explanation: String? = null
        var qrCodeUrl: String? = null
        var previousDate: String? = null
        var nextDate: String? = null
        while (reader.hasNext()) {
            // selectName returns the index of the key in options, or -1 when the key is not in the
            // table. For example, "qrCodeUrl" gives 4, while "author" gives -1 and is skipped
            // together with its value.
            when (reader.selectName(options)) {
                0 -> showDate = nullableStringAdapter.fromJson(reader)
                1 -> picUrl = nullableStringAdapter.fromJson(reader)
                2 -> sentence = nullableStringAdapter.fromJson(reader)
                3 -> explanation = nullableStringAdapter.fromJson(reader)
                4 -> qrCodeUrl = nullableStringAdapter.fromJson(reader)
                5 -> previousDate = nullableStringAdapter.fromJson(reader)
                6 -> nextDate = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All seven values are passed in the order they are declared in options, and any key
        // missing from the JSON stays null.
        return DailyCheckInDataObject(showDate, picUrl, sentence, explanation, qrCodeUrl, previousDate, nextDate)
    }

    override fun toJson(writer: JsonWriter, value_: DailyCheckInDataObject?) {
        if (value_ == null) {
            // This adapter rejects a null object. Callers that need to write a null object must
            // wrap the adapter in nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The fields are written in the same order as the options list, so a written object reads
        // back through the same index mapping.
        writer.name("showDate")
        nullableStringAdapter.toJson(writer, value_.showDate)
        writer.name("picUrl")
        nullableStringAdapter.toJson(writer, value_.picUrl)
        writer.name("sentence")
        nullableStringAdapter.toJson(writer, value_.sentence)
        writer.name("explanation")
        nullableStringAdapter.toJson(writer, value_.explanation)
        writer.name("qrCodeUrl")
        nullableStringAdapter.toJson(writer, value_.qrCodeUrl)
        writer.name("previousDate")
        nullableStringAdapter.toJson(writer, value_.previousDate)
        writer.name("nextDate")
        nullableStringAdapter.toJson(writer, value_.nextDate)
        writer.endObject()
    }
}
