/*
 * Converts between JSON objects and ClockInTopicInfoEntity, mapping fourteen keys to constructor
 * arguments of the same names. fromJson reads the object once: it matches each key against options
 * by position and hands the value to the adapter for that field's type. The nested skipParam
 * object goes to whatever adapter Moshi resolves for ClockInTopicSkipParam. toJson writes the same
 * keys in the same order. Every field is nullable, so a missing key and a JSON null both leave the
 * value null.
 */
package com.zenvetia.calligraphy.ui.bbs.clock.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClockInTopicInfoEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ClockInTopicInfoEntity>() {
    /**
     * The index of each name here is the case number in fromJson's when. Inserting, removing or
     * reordering a name shifts every later case, so both must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "activityBanner", "activityId", "activityPic",
            "activityTitle", "activityWords", "signStatus",
            "userAvatar", "userNum", "skipParam", "sellType", "goldNum",
            "productSkuId", "payPrice", "prizeAmount"
        )

    /**
     * One String adapter is shared by the five text fields: activityBanner, activityPic,
     * activityTitle, activityWords and userAvatar. The trailing name is only the first field that
     * uses it.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "activityBanner")

    /**
     * javaObjectType asks Moshi for the boxed Integer adapter, which reads a JSON null as null. It
     * serves all six Int fields.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "activityId")

    /**
     * skipParam is decoded by the adapter Moshi supplies for ClockInTopicSkipParam, so that type's
     * own key handling applies inside the nested object.
     */
    private val skipParamAdapter: JsonAdapter<ClockInTopicSkipParam?> =
        moshi.adapter(ClockInTopicSkipParam::class.java, emptySet(), "skipParam")

    /**
     * Boxed Float adapter shared by payPrice and prizeAmount, so either may be null.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "payPrice")


    override fun toString(): String = "GeneratedJsonAdapter(${"ClockInTopicInfoEntity"})"

    /**
     * Every local starts null and is overwritten only when its key appears, so absent keys stay
     * null. A key repeated in one object keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ClockInTopicInfoEntity {
        var activityBanner: String? = null
        var activityId: Int? = null
        var activityPic: String? = null
        var activityTitle: String? = null
        var activityWords: String? = null
        var signStatus: Int? = null
        var userAvatar: String? = null
        var userNum: Int? = null
        var skipParam: ClockInTopicSkipParam? = null
        var sellType: Int? = null
        var goldNum: Int? = null
        var productSkuId: Int? = null
        var payPrice: Float? = null
        var prizeAmount: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options. For a name not in the list it returns
            // -1 without consuming the name.
            when (reader.selectName(options)) {
                0 -> activityBanner = stringAdapter.fromJson(reader)
                1 -> activityId = intAdapter.fromJson(reader)
                2 -> activityPic = stringAdapter.fromJson(reader)
                3 -> activityTitle = stringAdapter.fromJson(reader)
                4 -> activityWords = stringAdapter.fromJson(reader)
                5 -> signStatus = intAdapter.fromJson(reader)
                6 -> userAvatar = stringAdapter.fromJson(reader)
                7 -> userNum = intAdapter.fromJson(reader)
                8 -> skipParam = skipParamAdapter.fromJson(reader)
                9 -> sellType = intAdapter.fromJson(reader)
                10 -> goldNum = intAdapter.fromJson(reader)
                11 -> productSkuId = intAdapter.fromJson(reader)
                12 -> payPrice = floatAdapter.fromJson(reader)
                13 -> prizeAmount = floatAdapter.fromJson(reader)
                -1 -> {
                    // Both calls are needed: skipName drops the unconsumed name, then skipValue
                    // discards its value, including a whole nested object or array. Extra keys
                    // therefore do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must follow the loop so that the reader sits after this object when an
        // enclosing adapter continues reading.
        reader.endObject()
        return ClockInTopicInfoEntity(
            activityBanner = activityBanner,
            activityId = activityId,
            activityPic = activityPic,
            activityTitle = activityTitle,
            activityWords = activityWords,
            signStatus = signStatus,
            userAvatar = userAvatar,
            userNum = userNum,
            skipParam = skipParam,
            sellType = sellType,
            goldNum = goldNum,
            productSkuId = productSkuId,
            payPrice = payPrice,
            prizeAmount = prizeAmount
        )
    }

    /**
     * Writes all fourteen keys in options order, even when a value is null. Whether a null pair
     * actually appears is decided by the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter,
                        value_: ClockInTopicInfoEntity?) {
        // A null entity itself is rejected. Wrapping the adapter with nullSafe() writes a JSON
        // null instead.
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("activityBanner")
        stringAdapter.toJson(writer, value_.activityBanner)
        writer.name("activityId")
        intAdapter.toJson(writer, value_.activityId)
        writer.name("activityPic")
        stringAdapter.toJson(writer, value_.activityPic)
        writer.name("activityTitle")
        stringAdapter.toJson(writer, value_.activityTitle)
        writer.name("activityWords")
        stringAdapter.toJson(writer, value_.activityWords)
        writer.name("signStatus")
        intAdapter.toJson(writer, value_.signStatus)
        writer.name("userAvatar")
        stringAdapter.toJson(writer, value_.userAvatar)
        writer.name("userNum")
        intAdapter.toJson(writer, value_.userNum)
        writer.name("skipParam")
        skipParamAdapter.toJson(writer, value_.skipParam)
        writer.name("sellType")
        intAdapter.toJson(writer, value_.sellType)
        writer.name("goldNum")
        intAdapter.toJson(writer, value_.goldNum)
        writer.name("productSkuId")
        intAdapter.toJson(writer, value_.productSkuId)
        writer.name("payPrice")
        floatAdapter.toJson(writer, value_.payPrice)
        writer.name("prizeAmount")
        floatAdapter.toJson(writer, value_.prizeAmount)
        writer.endObject()
    }
}
