/*
 * Converts RecommendActInfoBean to and from JSON objects for Moshi. fromJson matches each key to
 * its index in options, which picks the branch that reads that field into a local variable. The
 * bean is built only after the whole object has been consumed. The value adapters come from Moshi
 * once, in the constructor, and are shared across fields of the same type. Of all fields, only id
 * is required when reading.
 */
package com.zenvetia.dailystudy.usercenter.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecommendActInfoBeanJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendActInfoBean>() {
    /**
     * selectName returns a key's position in this list, or -1 for an unknown key, so the order
     * here must match the numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bannerPic", "id", "detailPic", "bfGroupId", "imGroupId", "imGroupName",
        "tabWord", "skipType", "skipParam", "signStatus",
        "sellType", "goldNum", "productSkuId", "payPrice", "prizeAmount"
    )

    /**
     * One String adapter serves all seven string fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "bannerPic"
    )
    /**
     * Built for the primitive int type and used only for id; the nullable numbers use the boxed
     * adapter below.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.java, emptySet(),
        "id"
    )
    /**
     * The boxed Integer type lets JSON null become Kotlin null; skipType, signStatus, sellType,
     * goldNum and productSkuId share this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "skipType"
    )
    /**
     * Parsing of the nested object is left to whatever adapter Moshi supplies for SkipParamBean.
     */
    private val skipParamAdapter: JsonAdapter<SkipParamBean?> = moshi.adapter(
        SkipParamBean::class.java, emptySet(),
        "skipParam"
    )
    /**
     * Shared by payPrice and prizeAmount.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType, emptySet(),
        "payPrice"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "RecommendActInfoBean" + ")"
    }

    /**
     * Every local starts as null, so an absent key leaves its field null, and a repeated key keeps
     * its last value.
     */
    override fun fromJson(reader: JsonReader): RecommendActInfoBean {
        var bannerPic: String? = null
        var id: Int? = null
        var detailPic: String? = null
        var bfGroupId: String? = null
        var imGroupId: String? = null
        var imGroupName: String? = null
        var tabWord: String? = null
        var skipType: Int? = null
        var skipParam: SkipParamBean? = null
        var signStatus: Int? = null
        var sellType: Int? = null
        var goldNum: Int? = null
        var productSkuId: Int? = null
        var payPrice: Float? = null
        var prizeAmount: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bannerPic = stringAdapter.fromJson(reader)
                // An explicit null for id fails at once, before the rest of the object is read.
                1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )

                2 -> detailPic = stringAdapter.fromJson(reader)
                3 -> bfGroupId = stringAdapter.fromJson(reader)
                4 -> imGroupId = stringAdapter.fromJson(reader)
                5 -> imGroupName = stringAdapter.fromJson(reader)
                6 -> tabWord = stringAdapter.fromJson(reader)
                7 -> skipType = nullableIntAdapter.fromJson(reader)
                8 -> skipParam = skipParamAdapter.fromJson(reader)
                9 -> signStatus = nullableIntAdapter.fromJson(reader)
                10 -> sellType = nullableIntAdapter.fromJson(reader)
                11 -> goldNum = nullableIntAdapter.fromJson(reader)
                12 -> productSkuId = nullableIntAdapter.fromJson(reader)
                13 -> payPrice = nullableFloatAdapter.fromJson(reader)
                14 -> prizeAmount = nullableFloatAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                else -> {}
            }
        }
        reader.endObject()
        // A missing id is reported only now, after endObject; for example {"id":5} gives a bean
        // with id 5 and every other field null, while {"bannerPic":"a"} throws.
        return RecommendActInfoBean(
            bannerPic = bannerPic,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            detailPic = detailPic,
            bfGroupId = bfGroupId,
            imGroupId = imGroupId,
            imGroupName = imGroupName,
            tabWord = tabWord,
            skipType = skipType,
            skipParam = skipParam,
            signStatus = signStatus,
            sellType = sellType,
            goldNum = goldNum,
            productSkuId = productSkuId,
            payPrice = payPrice,
            prizeAmount = prizeAmount
        )
    }

    override fun toJson(writer: JsonWriter, value: RecommendActInfoBean?) {
        // The top-level value must not be null; callers that need null output wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fifteen names are written every time, in the same order as options, and null fields
        // go to their adapters rather than being skipped.
        writer.beginObject()
        writer.name("bannerPic")
        stringAdapter.toJson(writer, value.bannerPic)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("detailPic")
        stringAdapter.toJson(writer, value.detailPic)
        writer.name("bfGroupId")
        stringAdapter.toJson(writer, value.bfGroupId)
        writer.name("imGroupId")
        stringAdapter.toJson(writer, value.imGroupId)
        writer.name("imGroupName")
        stringAdapter.toJson(writer, value.imGroupName)
        writer.name("tabWord")
        stringAdapter.toJson(writer, value.tabWord)
        writer.name("skipType")
        nullableIntAdapter.toJson(writer, value.skipType)
        writer.name("skipParam")
        skipParamAdapter.toJson(writer, value.skipParam)
        writer.name("signStatus")
        nullableIntAdapter.toJson(writer, value.signStatus)
        writer.name("sellType")
        nullableIntAdapter.toJson(writer, value.sellType)
        writer.name("goldNum")
        nullableIntAdapter.toJson(writer, value.goldNum)
        writer.name("productSkuId")
        nullableIntAdapter.toJson(writer, value.productSkuId)
        writer.name("payPrice")
        nullableFloatAdapter.toJson(writer, value.payPrice)
        writer.name("prizeAmount")
        nullableFloatAdapter.toJson(writer, value.prizeAmount)
        writer.endObject()
    }
}
