/*
 * Converts PostCommentBean to and from a JSON object with Moshi. fromJson matches each key against
 * a fixed name table, reads it into a local through one of four shared typed adapters, skips
 * unknown keys, and builds the bean once the object closes. Three fields (authorId, taskId,
 * isValid) are required and raise an error when null or absent; all others may be missing and stay
 * null. toJson writes every field back under the same names and in the same order as the table.
 */
package com.zenvetia.calligraphy.ui.bbs.mycomment.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class PostCommentBeanJsonAdapter(moshi: Moshi) : JsonAdapter<PostCommentBean>() {

    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order; for example "authorId" is index 4 and "commentDetail" is 31.
     * Inserting or reordering a name means renumbering every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avatarUrl",
        "isTeacher", "userId", "tagName", "authorId", "authorNickName", "taskDetail", "picUrls",
        "coverPageUrl", "taskId", "content", "isValid", "teacherId", "replyType", "commentTime",
        "nickName", "formatType", "courseId", "courseType", "source", "title", "topicId",
        "topicName", "courseName", "topicPicUrl", "picFrameId", "sceneId", "replyComment",
        "replyNickName", "thumbsupTime", "thumbsupType", "commentDetail")
    /**
     * A single adapter serves every String field; the last argument only labels the lookup, and
     * does not tie the adapter to avatarUrl.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "avatarUrl")
    /**
     * Int::class.javaObjectType gives the boxed Integer, so a JSON null reads as null; it serves
     * all the optional Int fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "isTeacher")
    /**
     * Adapter for the primitive int type, used only for the three required fields authorId, taskId
     * and isValid.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "authorId")
    /**
     * Boxed Long, so commentTime and thumbsupTime can be null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "commentTime")

    /**
     * Every local starts as null, so after the loop null means either absent or explicitly null;
     * for required fields the two cases raise different errors.
     */
    override fun fromJson(reader: JsonReader): PostCommentBean {
        var avatarUrl: String? = null
        var isTeacher: Int? = null
        var userId: Int? = null
        var tagName: String? = null
        var authorId: Int? = null
        var authorNickName: String? = null
        var taskDetail: String? = null
        var picUrls: String? = null
        var coverPageUrl: String? = null
        var taskId: Int? = null
        var content: String? = null
        var isValid: Int? = null
        var teacherId: String? = null
        var replyType: Int? = null
        var commentTime: Long? = null
        var nickName: String? = null
        var formatType: String? = null
        var courseId: Int? = null
        var courseType: String? = null
        var source: String? = null
        var title: String? = null
        var topicId: Int? = null
        var topicName: String? = null
        var courseName: String? = null
        var topicPicUrl: String? = null
        var picFrameId: Int? = null
        var sceneId: Int? = null
        var replyComment: String? = null
        var replyNickName: String? = null
        var thumbsupTime: Long? = null
        var thumbsupType: Int? = null
        var commentDetail: String? = null

        reader.beginObject()
        // Keys may arrive in any order; if a key repeats, the later value overwrites the earlier
        // one.
        while (reader.hasNext()) {
            // Returns the index of the matched name in options, or -1 when the key is not in the
            // table.
            when (reader.selectName(options)) {
                0 -> avatarUrl = stringAdapter.fromJson(reader)
                1 -> isTeacher = nullableIntAdapter.fromJson(reader)
                2 -> userId = nullableIntAdapter.fromJson(reader)
                3 -> tagName = stringAdapter.fromJson(reader)
                // authorId is required: a value that reads as null throws unexpectedNull, which
                // carries the reader's current path.
                4 -> authorId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("authorId", "authorId", reader)
                5 -> authorNickName = stringAdapter.fromJson(reader)
                6 -> taskDetail = stringAdapter.fromJson(reader)
                7 -> picUrls = stringAdapter.fromJson(reader)
                8 -> coverPageUrl = stringAdapter.fromJson(reader)
                // Required like authorId; the same null check applies to taskId.
                9 -> taskId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("taskId", "taskId", reader)
                10 -> content = stringAdapter.fromJson(reader)
                // isValid is the third required field, checked the same way.
                11 -> isValid = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isValid", "isValid", reader)
                12 -> teacherId = stringAdapter.fromJson(reader)
                13 -> replyType = nullableIntAdapter.fromJson(reader)
                14 -> commentTime = nullableLongAdapter.fromJson(reader)
                15 -> nickName = stringAdapter.fromJson(reader)
                16 -> formatType = stringAdapter.fromJson(reader)
                17 -> courseId = nullableIntAdapter.fromJson(reader)
                18 -> courseType = stringAdapter.fromJson(reader)
                19 -> source = stringAdapter.fromJson(reader)
                20 -> title = stringAdapter.fromJson(reader)
                21 -> topicId = nullableIntAdapter.fromJson(reader)
                22 -> topicName = stringAdapter.fromJson(reader)
                23 -> courseName = stringAdapter.fromJson(reader)
                24 -> topicPicUrl = stringAdapter.fromJson(reader)
                25 -> picFrameId = nullableIntAdapter.fromJson(reader)
                26 -> sceneId = nullableIntAdapter.fromJson(reader)
                27 -> replyComment = stringAdapter.fromJson(reader)
                28 -> replyNickName = stringAdapter.fromJson(reader)
                29 -> thumbsupTime = nullableLongAdapter.fromJson(reader)
                30 -> thumbsupType = nullableIntAdapter.fromJson(reader)
                31 -> commentDetail = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName consumed the key; skipValue then skips the whole value, including
                    // any nested object or array, so that the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // Runs only after hasNext is false, which closes the object opened by beginObject.
        reader.endObject()
        // A required key that never appeared leaves its local null, so the bean is only built
        // after missingProperty passes for authorId, taskId and isValid. Any optional key that is
        // absent is passed as null.
        return PostCommentBean(
            avatarUrl = avatarUrl,
            isTeacher = isTeacher,
            userId = userId,
            tagName = tagName,
            authorId = authorId ?: throw Util.missingProperty("authorId", "authorId", reader),
            authorNickName = authorNickName,
            taskDetail = taskDetail,
            picUrls = picUrls,
            coverPageUrl = coverPageUrl,
            taskId = taskId ?: throw Util.missingProperty("taskId", "taskId", reader),
            content = content,
            isValid = isValid ?: throw Util.missingProperty("isValid", "isValid", reader),
            teacherId = teacherId,
            replyType = replyType,
            commentTime = commentTime,
            nickName = nickName,
            formatType = formatType,
            courseId = courseId,
            courseType = courseType,
            source = source,
            title = title,
            topicId = topicId,
            topicName = topicName,
            courseName = courseName,
            topicPicUrl = topicPicUrl,
            picFrameId = picFrameId,
            sceneId = sceneId,
            replyComment = replyComment,
            replyNickName = replyNickName,
            thumbsupTime = thumbsupTime,
            thumbsupType = thumbsupType,
            commentDetail = commentDetail
        )
    }

    /**
     * Writes all 32 names in table order and hands null fields to their adapters; whether a null
     * shows up in the output is up to the writer.
     */
    override fun toJson(writer: JsonWriter, value_: PostCommentBean?) {
        // A null bean is rejected outright instead of being written as JSON null; callers that
        // need nulls must wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatarUrl")
        stringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("isTeacher")
        nullableIntAdapter.toJson(writer, value_.isTeacher)
        writer.name("userId")
        nullableIntAdapter.toJson(writer, value_.userId)
        writer.name("tagName")
        stringAdapter.toJson(writer, value_.tagName)
        writer.name("authorId")
        // The required ints go through the primitive adapter, so they are always written as
        // numbers.
        intAdapter.toJson(writer, value_.authorId)
        writer.name("authorNickName")
        stringAdapter.toJson(writer, value_.authorNickName)
        writer.name("taskDetail")
        stringAdapter.toJson(writer, value_.taskDetail)
        writer.name("picUrls")
        stringAdapter.toJson(writer, value_.picUrls)
        writer.name("coverPageUrl")
        stringAdapter.toJson(writer, value_.coverPageUrl)
        writer.name("taskId")
        intAdapter.toJson(writer, value_.taskId)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("isValid")
        intAdapter.toJson(writer, value_.isValid)
        writer.name("teacherId")
        stringAdapter.toJson(writer, value_.teacherId)
        writer.name("replyType")
        nullableIntAdapter.toJson(writer, value_.replyType)
        writer.name("commentTime")
        // The two Long fields share nullableLongAdapter, as they do when read.
        nullableLongAdapter.toJson(writer, value_.commentTime)
        writer.name("nickName")
        stringAdapter.toJson(writer, value_.nickName)
        writer.name("formatType")
        stringAdapter.toJson(writer, value_.formatType)
        writer.name("courseId")
        nullableIntAdapter.toJson(writer, value_.courseId)
        writer.name("courseType")
        stringAdapter.toJson(writer, value_.courseType)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("topicId")
        nullableIntAdapter.toJson(writer, value_.topicId)
        writer.name("topicName")
        stringAdapter.toJson(writer, value_.topicName)
        writer.name("courseName")
        stringAdapter.toJson(writer, value_.courseName)
        writer.name("topicPicUrl")
        stringAdapter.toJson(writer, value_.topicPicUrl)
        writer.name("picFrameId")
        nullableIntAdapter.toJson(writer, value_.picFrameId)
        writer.name("sceneId")
        nullableIntAdapter.toJson(writer, value_.sceneId)
        writer.name("replyComment")
        stringAdapter.toJson(writer, value_.replyComment)
        writer.name("replyNickName")
        stringAdapter.toJson(writer, value_.replyNickName)
        writer.name("thumbsupTime")
        nullableLongAdapter.toJson(writer, value_.thumbsupTime)
        writer.name("thumbsupType")
        nullableIntAdapter.toJson(writer, value_.thumbsupType)
        writer.name("commentDetail")
        stringAdapter.toJson(writer, value_.commentDetail)
        // Closes the object opened by beginObject; the names written above must stay in step with
        // the options table so that a written bean reads back the same.
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 37 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 15
        // for "PostCommentBean" and 1 for ")".
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("PostCommentBean")
            append(')')
        }
    }
}
