/*
 * Converts RecommendCourseItemDataObject to and from a flat JSON object of fourteen keys, routing
 * each value through one of three shared adapters. String covers the text fields, Long covers
 * countDownMis and createTime, and Integer covers id, signUpCount, skuId and star. fromJson fills
 * one nullable local per key and passes all of them to the primary constructor. toJson writes the
 * same keys in the same order as the options list.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class RecommendCourseItemDataObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendCourseItemDataObject>() {

    /**
     * selectName returns indexes 0 to 13 in this order, and they must stay aligned with the when
     * branches below. Adding a key needs an entry here, a local, a branch and a toJson write.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "appId",
            "chainUrl",
            "countDownMis",
            "courseCategory",
            "courseName",
            "coverPic",
            "createTime",
            "evaluate",
            "id",
            "signUpCount",
            "skuId",
            "skuName",
            "star",
            "tags"
        )

    /**
     * Each adapter is shared by every field of its type; the name argument is used in Moshi's
     * message if the lookup fails.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "appId")

    /**
     * Read as Long, so values beyond the Int range still parse for these two fields.
     */
    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "countDownMis")

    /**
     * Uses the boxed Integer type, so a JSON null can be held. A number that is not exactly an Int
     * makes the reader throw instead of truncating.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): RecommendCourseItemDataObject {
        reader.beginObject()

        var appId: String? = null
        var chainUrl: String? = null
        var countDownMis: Long? = null
        var courseCategory: String? = null
        var courseName: String? = null
        var coverPic: String? = null
        var createTime: Long? = null
        var evaluate: String? = null
        var id: Int? = null
        var signUpCount: Int? = null
        var skuId: Int? = null
        var skuName: String? = null
        var star: Int? = null
        var tags: String? = null

        // Keys may arrive in any order, and a key seen twice keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // 未知字段：必须同时跳过 name 和 value
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> appId = stringAdapter.fromJson(reader)
                1 -> chainUrl = stringAdapter.fromJson(reader)
                2 -> countDownMis = longAdapter.fromJson(reader)
                3 -> courseCategory = stringAdapter.fromJson(reader)
                4 -> courseName = stringAdapter.fromJson(reader)
                5 -> coverPic = stringAdapter.fromJson(reader)
                6 -> createTime = longAdapter.fromJson(reader)
                7 -> evaluate = stringAdapter.fromJson(reader)
                8 -> id = integerAdapter.fromJson(reader)
                9 -> signUpCount = integerAdapter.fromJson(reader)
                10 -> skuId = integerAdapter.fromJson(reader)
                11 -> skuName = stringAdapter.fromJson(reader)
                12 -> star = integerAdapter.fromJson(reader)
                13 -> tags = stringAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        // Every parameter is passed explicitly, so constructor defaults never apply and absent
        // keys stay null.
        return RecommendCourseItemDataObject(
            appId = appId,
            chainUrl = chainUrl,
            countDownMis = countDownMis,
            courseCategory = courseCategory,
            courseName = courseName,
            coverPic = coverPic,
            createTime = createTime,
            evaluate = evaluate,
            id = id,
            signUpCount = signUpCount,
            skuId = skuId,
            skuName = skuName,
            star = star,
            tags = tags
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RecommendCourseItemDataObject?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null fields are still named. Whether they reach the output depends on the writer's
        // serializeNulls setting, so a round trip can drop keys.
        writer.beginObject()
        writer.name("appId")
        stringAdapter.toJson(writer, value.appId)
        writer.name("chainUrl")
        stringAdapter.toJson(writer, value.chainUrl)
        writer.name("countDownMis")
        longAdapter.toJson(writer, value.countDownMis)
        writer.name("courseCategory")
        stringAdapter.toJson(writer, value.courseCategory)
        writer.name("courseName")
        stringAdapter.toJson(writer, value.courseName)
        writer.name("coverPic")
        stringAdapter.toJson(writer, value.coverPic)
        writer.name("createTime")
        longAdapter.toJson(writer, value.createTime)
        writer.name("evaluate")
        stringAdapter.toJson(writer, value.evaluate)
        writer.name("id")
        integerAdapter.toJson(writer, value.id)
        writer.name("signUpCount")
        integerAdapter.toJson(writer, value.signUpCount)
        writer.name("skuId")
        integerAdapter.toJson(writer, value.skuId)
        writer.name("skuName")
        stringAdapter.toJson(writer, value.skuName)
        writer.name("star")
        integerAdapter.toJson(writer, value.star)
        writer.name("tags")
        stringAdapter.toJson(writer, value.tags)
        writer.endObject()
    }

    override fun toString(): String {
        // 51 = 21 for the prefix + 29 for the type name + 1, the exact result length.
        return buildString(51) {
            append("GeneratedJsonAdapter(")
                .append("RecommendCourseItemDataObject")
                .append(')')
        }
    }
}
