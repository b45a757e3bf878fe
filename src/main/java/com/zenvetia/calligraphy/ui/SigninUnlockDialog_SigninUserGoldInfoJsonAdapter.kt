/*
 * Moshi adapter that converts SigninUnlockDialog.SigninUserGoldInfo to and from a JSON object with
 * three integer fields. fromJson matches names through a prebuilt options table, leaves any absent
 * field null and skips unknown names. toJson writes the three names in a fixed order and hands
 * each value to the shared Int adapter.
 */
package com.zenvetia.calligraphy.ui

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SigninUnlockDialog_SigninUserGoldInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SigninUnlockDialog.SigninUserGoldInfo>() {

    /**
     * selectName returns the position of a matched name in this list, so the order here must match
     * the when branches 0, 1 and 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "goldNum",
        "todayGetNum",
        "todayDrawNum"
    )

    /**
     * One boxed-Int adapter serves all three fields; the "goldNum" argument only names the
     * property in error messages.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "goldNum")

    override fun fromJson(reader: JsonReader): SigninUnlockDialog.SigninUserGoldInfo {
        var goldNum: Int? = null
        var todayGetNum: Int? = null
        var todayDrawNum: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value, so the last occurrence in the object
            // wins.
            when (reader.selectName(options)) {
                0 -> goldNum = intAdapter.fromJson(reader)
                1 -> todayGetNum = intAdapter.fromJson(reader)
                2 -> todayDrawNum = intAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SigninUnlockDialog.SigninUserGoldInfo(
            goldNum,
            todayGetNum,
            todayDrawNum
        )
    }

    override fun toJson(writer: JsonWriter, value: SigninUnlockDialog.SigninUserGoldInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("goldNum")
        intAdapter.toJson(writer, value.goldNum)
        writer.name("todayGetNum")
        intAdapter.toJson(writer, value.todayGetNum)
        writer.name("todayDrawNum")
        intAdapter.toJson(writer, value.todayDrawNum)
        writer.endObject()
    }

    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("SigninUnlockDialog.SigninUserGoldInfo").append(')')
    }
}
