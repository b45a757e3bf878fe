/*
 * Converts NewTrialCourseBean to and from a JSON object with Moshi, holding one delegate adapter
 * per field type. fromJson matches each key against a fixed name table, collects values into
 * nullable locals, and builds the bean at the end, rejecting absent or null required fields.
 * toJson writes every field name in a fixed order, and the adapters are built once per instance so
 * both directions can reuse them.
 */
package com.zenvetia.calligraphy.ui.bbs.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class NewTrialCourseBeanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NewTrialCourseBean>() {
    /**
     * Each name's position is the index that selectName returns, so the when branches in fromJson
     * must follow this order exactly.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "appId",
            "chainUrl",
            "countDownMis",
            "courseCategory",
            "courseName",
            "coverPic",
            "evaluate",
            "signUpCount",
            "id",
            "skuId",
            "skuName",
            "star",
            "tags",
        )

    /**
     * Shared by the optional strings appId, coverPic, evaluate, skuName and tags; the last
     * argument only labels the field in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "appId")

    /**
     * Shared by the required strings chainUrl, courseCategory and courseName, which fromJson still
     * checks for a null result afterwards.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "chainUrl")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "countDownMis")

    /**
     * Uses the boxed Integer type so a JSON null can become a Kotlin null; it is shared by
     * signUpCount and star.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "signUpCount")

    /**
     * Uses the primitive int type for the required id and skuId.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("NewTrialCourseBean").append(')')
    }

    /**
     * Every local starts as null so that a null after the loop means the key never appeared. A key
     * seen twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): NewTrialCourseBean {
        var appId: String? = null
        var chainUrl: String? = null
        var countDownMis: Long? = null
        var courseCategory: String? = null
        var courseName: String? = null
        var coverPic: String? = null
        var evaluate: String? = null
        var signUpCount: Int? = null
        var id: Int? = null
        var skuId: Int? = null
        var skuName: String? = null
        var star: Int? = null
        var tags: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 for a name outside the table.
            when (reader.selectName(options)) {
                0 -> appId = nullableStringAdapter.fromJson(reader)
                1 -> {
                    chainUrl = stringAdapter.fromJson(reader)
                    // A key that is present with a JSON null fails here through unexpectedNull,
                    // which is separate from the missingProperty error for an absent key. For
                    // example, {"chainUrl":null} fails at this point.
                    if (chainUrl == null) {
                        throw Util.unexpectedNull(
                            "chainUrl",
                            "chainUrl",
                            reader,
                        )
                    }
                }
                2 -> {
                    countDownMis = longAdapter.fromJson(reader)
                    if (countDownMis == null) {
                        throw Util.unexpectedNull(
                            "countDownMis",
                            "countDownMis",
                            reader,
                        )
                    }
                }
                3 -> {
                    courseCategory = stringAdapter.fromJson(reader)
                    if (courseCategory == null) {
                        throw Util.unexpectedNull(
                            "courseCategory",
                            "courseCategory",
                            reader,
                        )
                    }
                }
                4 -> {
                    courseName = stringAdapter.fromJson(reader)
                    if (courseName == null) {
                        throw Util.unexpectedNull(
                            "courseName",
                            "courseName",
                            reader,
                        )
                    }
                }
                5 -> coverPic = nullableStringAdapter.fromJson(reader)
                6 -> evaluate = nullableStringAdapter.fromJson(reader)
                7 -> signUpCount = nullableIntAdapter.fromJson(reader)
                8 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                    }
                }
                9 -> {
                    skuId = intAdapter.fromJson(reader)
                    if (skuId == null) {
                        throw Util.unexpectedNull(
                            "skuId",
                            "skuId",
                            reader,
                        )
                    }
                }
                10 -> skuName = nullableStringAdapter.fromJson(reader)
                11 -> star = nullableIntAdapter.fromJson(reader)
                12 -> tags = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader sits after the object for any enclosing parse.
        reader.endObject()
        // Required fields that never appeared throw missingProperty, checked in the order the
        // arguments are written; for {} the first error is for chainUrl. Absent optional fields
        // simply stay null.
        return NewTrialCourseBean(
            appId = appId,
            chainUrl = chainUrl ?: throw Util.missingProperty(
                "chainUrl",
                "chainUrl",
                reader,
            ),
            countDownMis = countDownMis ?: throw Util.missingProperty(
                "countDownMis",
                "countDownMis",
                reader,
            ),
            courseCategory = courseCategory ?: throw Util.missingProperty(
                "courseCategory",
                "courseCategory",
                reader,
            ),
            courseName = courseName ?: throw Util.missingProperty(
                "courseName",
                "courseName",
                reader,
            ),
            coverPic = coverPic,
            evaluate = evaluate,
            signUpCount = signUpCount,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            skuId = skuId ?: throw Util.missingProperty("skuId", "skuId",
                    reader),
            skuName = skuName,
            star = star,
            tags = tags,
        )
    }

    /**
     * A null bean throws rather than writing JSON null, and callers needing that must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, `value`: NewTrialCourseBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is emitted, including those of null optional fields, but whether a name with
        // a null value reaches the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("appId")
        nullableStringAdapter.toJson(writer, value.appId)
        writer.name("chainUrl")
        stringAdapter.toJson(writer, value.chainUrl)
        writer.name("countDownMis")
        longAdapter.toJson(writer, value.countDownMis)
        writer.name("courseCategory")
        stringAdapter.toJson(writer, value.courseCategory)
        writer.name("courseName")
        stringAdapter.toJson(writer, value.courseName)
        writer.name("coverPic")
        nullableStringAdapter.toJson(writer, value.coverPic)
        writer.name("evaluate")
        nullableStringAdapter.toJson(writer, value.evaluate)
        writer.name("signUpCount")
        nullableIntAdapter.toJson(writer, value.signUpCount)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("skuId")
        intAdapter.toJson(writer, value.skuId)
        writer.name("skuName")
        nullableStringAdapter.toJson(writer, value.skuName)
        writer.name("star")
        nullableIntAdapter.toJson(writer, value.star)
        writer.name("tags")
        nullableStringAdapter.toJson(writer, value.tags)
        writer.endObject()
    }
}
