/*
 * Converts a CourseDetailCommentEntity to and from JSON, pairing a title object with a list of
 * comment items. Each part is handed off: the title goes to whatever adapter Moshi resolves for
 * CommentTitleEntity, and the list to a List<CommentItemEntity> adapter built from a parameterized
 * type. Both nested shapes are therefore parsed by those adapters, not here. Missing or null parts
 * stay null, and the entity is still built.
 */
package com.zenvetia.dailystudy.quality.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CourseDetailCommentEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<CourseDetailCommentEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "evaluateTitle", "evaluateInfos"
    )

    private val evaluateTitleAdapter: JsonAdapter<CommentTitleEntity?> =
        moshi.adapter(CommentTitleEntity::class.java,
            emptySet(), "evaluateTitle")

    /**
     * The parameterized type keeps the element type, so Moshi picks an adapter that reads each
     * array element as a CommentItemEntity rather than as a generic map.
     */
    private val evaluateInfosAdapter: JsonAdapter<List<CommentItemEntity>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CommentItemEntity::class.java),
            emptySet(), "evaluateInfos")

    override fun fromJson(reader: JsonReader): CourseDetailCommentEntity {
        var evaluateTitle: CommentTitleEntity? = null
        var evaluateInfos: List<CommentItemEntity>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> evaluateTitle = evaluateTitleAdapter.fromJson(reader)
                // If a name appears twice, the later value overwrites the earlier one, since each
                // branch just reassigns the local.
                1 -> evaluateInfos = evaluateInfosAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CourseDetailCommentEntity(
            evaluateTitle = evaluateTitle,
            evaluateInfos = evaluateInfos
        )
    }

    override fun toJson(writer: JsonWriter, value_: CourseDetailCommentEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("evaluateTitle")
        evaluateTitleAdapter.toJson(writer, value_.evaluateTitle)
        writer.name("evaluateInfos")
        evaluateInfosAdapter.toJson(writer, value_.evaluateInfos)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(47)
            .append("GeneratedJsonAdapter(").append("CourseDetailCommentEntity").append(')')
            .toString()
}
