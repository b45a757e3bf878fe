/*
 * Converts StudentPaintingDataObject to and from a JSON object with six keys using Moshi. Reading
 * matches each key against a fixed option table and hands the value to one of three delegate
 * adapters by type. It then builds the object from whatever fields were seen. Writing emits all
 * six keys in a fixed order through the same delegates, and the Int delegate is shared by id,
 * articleId, frameId and sceneId.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StudentPaintingDataObjectJsonAdapter(moshi: Moshi) :
    JsonAdapter<StudentPaintingDataObject>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order. Inserting or reordering a name means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("studentWorksUrl", "id", "isVipSign", "articleId", "frameId", "sceneId")

    private val studentWorksUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "studentWorksUrl")

    /**
     * This adapter serves all four Int fields, not only id, as both fromJson and toJson show.
     */
    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "id")

    private val isVipSignAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isVipSign")


    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("StudentPaintingDataObject").append(')')
    }

    override fun fromJson(reader: JsonReader): StudentPaintingDataObject {
        // Each field starts null, so a key absent from the JSON leaves that property null in the
        // result instead of failing the parse.
        var studentWorksUrl: String? = null
        var id: Int? = null
        var isVipSign:Boolean ? = null
        var articleId: Int? = null
        var frameId: Int? = null
        var sceneId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> studentWorksUrl = studentWorksUrlAdapter.fromJson(reader)
                1 -> id = idAdapter.fromJson(reader)
                2 -> isVipSign = isVipSignAdapter.fromJson(reader)
                3 -> articleId = idAdapter.fromJson(reader)
                4 -> frameId = idAdapter.fromJson(reader)
                5 -> sceneId = idAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StudentPaintingDataObject(
            studentWorksUrl = studentWorksUrl,
            id = id,
            isVipSign = isVipSign,
            articleId = articleId,
            frameId = frameId,
            sceneId = sceneId
        )
    }

    override fun toJson(writer: JsonWriter, value_: StudentPaintingDataObject?) {
        // A null painting is rejected here. A caller that needs to write null must wrap this
        // adapter with nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("studentWorksUrl")
        studentWorksUrlAdapter.toJson(writer, value_.studentWorksUrl)
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("isVipSign")
        isVipSignAdapter.toJson(writer, value_.isVipSign)
        writer.name("articleId")
        idAdapter.toJson(writer, value_.articleId)
        writer.name("frameId")
        idAdapter.toJson(writer, value_.frameId)
        writer.name("sceneId")
        idAdapter.toJson(writer, value_.sceneId)
        writer.endObject()
    }
}
