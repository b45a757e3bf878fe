/*
 * Converts GroupRecommendCourseDataObject to and from JSON. Reading walks the object, matches each
 * key against a fixed option list, hands the value to a nullable Int or String adapter taken from
 * the supplied Moshi instance, and skips any key it does not know. Writing always emits both keys
 * in the same order through the same two adapters.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page.vm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GroupRecommendCourseDataObjectJsonAdapter(moshi: Moshi) : JsonAdapter<GroupRecommendCourseDataObject>() {

    /**
     * selectName returns the position in this list, so isJp gives 0, chainUrl gives 1 and any
     * other key gives -1, matching the branches in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("isJp", "chainUrl")

    /**
     * Uses the boxed Int type, so a JSON null reads back as Kotlin null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
            Int::class.javaObjectType, emptySet(),
            "isJp"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java, emptySet(),
            "chainUrl"
    )

    override fun toString(): String {
        return buildString(52) {
            append("GeneratedJsonAdapter(").append("GroupRecommendCourseDataObject").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): GroupRecommendCourseDataObject {
        reader.beginObject()
        var isJp: Int? = null
        var chainUrl: String? = null
        // Keys may come in any order. A repeated key overwrites the earlier value, and a missing
        // key leaves its field null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isJp = nullableIntAdapter.fromJson(reader)
                1 -> chainUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key's value must be skipped along with its name, or the next
                    // selectName would read that value as a name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GroupRecommendCourseDataObject(
                isJp = isJp,
                chainUrl = chainUrl
        )
    }

    /**
     * Throws on a null bean instead of writing JSON null; wrap the adapter with nullSafe() to get
     * null output.
     */
    override fun toJson(writer: JsonWriter, value: GroupRecommendCourseDataObject?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isJp")
        nullableIntAdapter.toJson(writer, value.isJp)
        writer.name("chainUrl")
        nullableStringAdapter.toJson(writer, value.chainUrl)
        writer.endObject()
    }
}
