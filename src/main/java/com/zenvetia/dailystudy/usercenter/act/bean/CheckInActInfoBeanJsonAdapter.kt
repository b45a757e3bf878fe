/*
 * Converts CheckInActInfoBean to and from JSON with Moshi, using one JSON key per constructor
 * property. Reading matches each key against the options table by position and collects values
 * into locals. The bean is built only after the object ends, so keys may arrive in any order.
 * activityId is the single required field, and every other field stays null when absent. Writing
 * emits all sixteen keys in the constructor's order.
 */
package com.zenvetia.dailystudy.usercenter.act.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * ClassName: CheckInActInfoBeanJsonAdapter
 */
class CheckInActInfoBeanJsonAdapter(moshi: Moshi) : JsonAdapter<CheckInActInfoBean>() {
    /**
     * The key positions here are the indexes handled in the when branches of fromJson, so
     * reordering or inserting a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "activityId",
        "imGroupId",
        "imGroupName",
        "activityPic",
        "picUrl",
        "userAvatar",
        "signNum",
        "activityTitle",
        "startTime",
        "endTime",
        "status",
        "sellType",
        "goldNum",
        "productSkuId",
        "payPrice",
        "prizeAmount"
    )
    /**
     * One adapter of each type serves every field of that type. The last argument only labels the
     * lookup with the first property it serves.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "activityId")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "imGroupId")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "signNum")
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "payPrice")

    /**
     * Locals start as null so that an absent key leaves its field null. A key seen twice keeps its
     * last value.
     */
    override fun fromJson(reader: JsonReader): CheckInActInfoBean {
        var activityId: Int? = null
        var imGroupId: String? = null
        var imGroupName: String? = null
        var activityPic: String? = null
        var picUrl: String? = null
        var userAvatar: String? = null
        var signNum: Int? = null
        var activityTitle: String? = null
        var startTime: String? = null
        var endTime: String? = null
        var status: Int? = null
        var sellType: Int? = null
        var goldNum: Int? = null
        var productSkuId: Int? = null
        var payPrice: Float? = null
        var prizeAmount: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName returns -1 for a key not in options. Both the name and its value
                    // are skipped, so unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for activityId fails here with unexpectedNull. A missing key is
                    // caught later by missingProperty when the bean is constructed.
                    activityId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activityId", "activityId", reader)
                }
                1 -> imGroupId = stringAdapter.fromJson(reader)
                2 -> imGroupName = stringAdapter.fromJson(reader)
                3 -> activityPic = stringAdapter.fromJson(reader)
                4 -> picUrl = stringAdapter.fromJson(reader)
                5 -> userAvatar = stringAdapter.fromJson(reader)
                // Nullable fields accept either JSON null or omission and keep null in both cases.
                6 -> signNum = nullableIntAdapter.fromJson(reader)
                7 -> activityTitle = stringAdapter.fromJson(reader)
                8 -> startTime = stringAdapter.fromJson(reader)
                9 -> endTime = stringAdapter.fromJson(reader)
                10 -> status = nullableIntAdapter.fromJson(reader)
                11 -> sellType = nullableIntAdapter.fromJson(reader)
                12 -> goldNum = nullableIntAdapter.fromJson(reader)
                13 -> productSkuId = nullableIntAdapter.fromJson(reader)
                14 -> payPrice = nullableFloatAdapter.fromJson(reader)
                15 -> prizeAmount = nullableFloatAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Arguments are positional and must follow the constructor's parameter order.
        return CheckInActInfoBean(
            activityId ?: throw Util.missingProperty("activityId", "activityId", reader),
            imGroupId,
            imGroupName,
            activityPic,
            picUrl,
            userAvatar,
            signNum,
            activityTitle,
            startTime,
            endTime,
            status,
            sellType,
            goldNum,
            productSkuId,
            payPrice,
            prizeAmount
        )
    }

    /**
     * A null bean is rejected, so callers that need null output wrap this adapter with nullSafe.
     * Null field values are passed on to the field adapters, and whether they appear as null or
     * are dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: CheckInActInfoBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("activityId")
        intAdapter.toJson(writer, value_.activityId)
        writer.name("imGroupId")
        stringAdapter.toJson(writer, value_.imGroupId)
        writer.name("imGroupName")
        stringAdapter.toJson(writer, value_.imGroupName)
        writer.name("activityPic")
        stringAdapter.toJson(writer, value_.activityPic)
        writer.name("picUrl")
        stringAdapter.toJson(writer, value_.picUrl)
        writer.name("userAvatar")
        stringAdapter.toJson(writer, value_.userAvatar)
        writer.name("signNum")
        nullableIntAdapter.toJson(writer, value_.signNum)
        writer.name("activityTitle")
        stringAdapter.toJson(writer, value_.activityTitle)
        writer.name("startTime")
        stringAdapter.toJson(writer, value_.startTime)
        writer.name("endTime")
        stringAdapter.toJson(writer, value_.endTime)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("sellType")
        nullableIntAdapter.toJson(writer, value_.sellType)
        writer.name("goldNum")
        nullableIntAdapter.toJson(writer, value_.goldNum)
        writer.name("productSkuId")
        nullableIntAdapter.toJson(writer, value_.productSkuId)
        writer.name("payPrice")
        nullableFloatAdapter.toJson(writer, value_.payPrice)
        writer.name("prizeAmount")
        nullableFloatAdapter.toJson(writer, value_.prizeAmount)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 40 fits the label exactly: 21 characters for the prefix, 18 for the class name
        // and 1 for the closing parenthesis.
        val builder = StringBuilder(40)
        builder.append("GeneratedJsonAdapter(").append("CheckInActInfoBean").append(')')
        return builder.toString()
    }
}
