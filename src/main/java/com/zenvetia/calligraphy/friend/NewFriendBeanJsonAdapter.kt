/*
 * Converts NewFriendBean to and from a JSON object with Moshi. fromJson matches each key against
 * options to get an index, reads the value with the adapter for that field's type into a local,
 * and skips unknown keys. It builds the bean only after the object closes. userId and imUserId are
 * required and non-null, and every other field stays null when absent. toJson writes all ten keys
 * in the same order as options and passes null values to the writer as they are.
 */
package com.zenvetia.calligraphy.friend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.zenvetia.calligraphy.user.TagInfo
import com.squareup.moshi.internal.Util

/**
 * Moshi生成代理
 */
public class NewFriendBeanJsonAdapter(moshi: Moshi) : JsonAdapter<NewFriendBean>() {
    /**
     * The position of each name here is the index matched in fromJson's when. Adding or reordering
     * names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "bgPic", "imUserId",
            "headImgUrl", "ageArea", "gender", "cityName", "nickname", "innerTagList", "tagCodeList")

    /**
     * Looked up for the primitive int type. The last argument only names the field in error
     * messages.
     */
    private val userIdAdapter: JsonAdapter<Int> = moshi.adapter<Int>(kotlin.Int::class.javaPrimitiveType,
            emptySet(), "userId")

    /**
     * Shared by all six nullable String fields. The name bgPic only labels errors.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(kotlin.String::class.java,
            emptySet(), "bgPic")

    /**
     * A separate non-null-typed adapter for imUserId, the one required String.
     */
    private val imUserIdAdapter: JsonAdapter<String> = moshi.adapter<String>(kotlin.String::class.java,
            emptySet(), "imUserId")

    private val innerTagListAdapter: JsonAdapter<MutableList<TagInfo>?> =
            moshi.adapter<MutableList<TagInfo>?>(Types.newParameterizedType(List::class.java,
            TagInfo::class.java), emptySet(), "innerTagList")

    private val tagCodeListAdapter: JsonAdapter<MutableList<String>?> =
            moshi.adapter<MutableList<String>?>(Types.newParameterizedType(MutableList::class.java,
            String::class.java), emptySet(), "tagCodeList")

    public override fun fromJson(reader: JsonReader): NewFriendBean {
        var userId: Int? = null
        var bgPic: String? = null
        var imUserId: String? = null
        var headImgUrl: String? = null
        var ageArea: String? = null
        var gender: String? = null
        var cityName: String? = null
        var nickname: String? = null
        var innerTagList: MutableList<TagInfo>? = null
        var tagCodeList: MutableList<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                // A JSON null for userId fails here at once, before the missing-property check
                // below.
                0 -> userId = userIdAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("userId", "userId", reader)
                1 -> bgPic = stringAdapter.fromJson(reader)
                2 -> imUserId = imUserIdAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("imUserId", "imUserId", reader)
                3 -> headImgUrl = stringAdapter.fromJson(reader)
                4 -> ageArea = stringAdapter.fromJson(reader)
                5 -> gender = stringAdapter.fromJson(reader)
                6 -> cityName = stringAdapter.fromJson(reader)
                7 -> nickname = stringAdapter.fromJson(reader)
                8 -> innerTagList = innerTagListAdapter.fromJson(reader)
                9 -> tagCodeList = tagCodeListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returned -1 without consuming the name. Skipping the name and
                    // then its value leaves the reader at the next key.
                    reader.skipValue()
                }
            }
        }
        // Values are only collected until this point, so key order does not matter. For example,
        // nickname may come before userId.
        reader.endObject()
        // A required key that never appeared throws here. For example, {"imUserId":"a"} fails on
        // userId.
        return NewFriendBean(
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                bgPic = bgPic,
                imUserId = imUserId ?: throw Util.missingProperty("imUserId", "imUserId", reader),
                headImgUrl = headImgUrl,
                ageArea = ageArea,
                gender = gender,
                cityName = cityName,
                nickname = nickname,
                innerTagList = innerTagList,
                tagCodeList = tagCodeList)
    }

    public override fun toJson(writer: JsonWriter, value_: NewFriendBean?) {
        // Null beans are rejected outright, so nullable output needs the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every field, nullable ones included, so the output always carries all ten keys.
        writer.beginObject()
        writer.name("userId")
        userIdAdapter.toJson(writer, value_.userId)
        writer.name("bgPic")
        stringAdapter.toJson(writer, value_.bgPic)
        writer.name("imUserId")
        imUserIdAdapter.toJson(writer, value_.imUserId)
        writer.name("headImgUrl")
        stringAdapter.toJson(writer, value_.headImgUrl)
        writer.name("ageArea")
        stringAdapter.toJson(writer, value_.ageArea)
        writer.name("gender")
        stringAdapter.toJson(writer, value_.gender)
        writer.name("cityName")
        stringAdapter.toJson(writer, value_.cityName)
        writer.name("nickname")
        stringAdapter.toJson(writer, value_.nickname)
        writer.name("innerTagList")
        innerTagListAdapter.toJson(writer, value_.innerTagList)
        writer.name("tagCodeList")
        tagCodeListAdapter.toJson(writer, value_.tagCodeList)
        writer.endObject()
    }

    /**
     * A capacity of 35 fits the fixed text: "GeneratedJsonAdapter(" is 21 characters,
     * "NewFriendBean" is 13 and ")" is 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("NewFriendBean").append(')') }
}
