/*
 * Converts FirstTopUpPayBean to and from JSON with Moshi, treating all nine of its fields as
 * nullable strings. fromJson gathers values by key in any order and builds the bean once the
 * object closes. toJson writes the nine keys back in constructor order.
 */
package com.zenvetia.dailystudy.usercenter.act.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ClassName: FirstTopUpPayBeanJsonAdapter
 */
class FirstTopUpPayBeanJsonAdapter(moshi: Moshi) : JsonAdapter<FirstTopUpPayBean>() {
    /**
     * The index positions here match the when branches in fromJson, so the two lists must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "appId",
        "timeStamp",
        "nonceStr",
        "packageValue",
        "signType",
        "sign",
        "orderNo",
        "prepayId",
        "partnerId"
    )
    /**
     * One String adapter serves all nine fields, and appId only names the first of them.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "appId")

    /**
     * No field is required. A missing key or a JSON null leaves that field null, an unknown key is
     * skipped along with its value, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): FirstTopUpPayBean {
        var appId: String? = null
        var timeStamp: String? = null
        var nonceStr: String? = null
        var packageValue: String? = null
        var signType: String? = null
        var sign: String? = null
        var orderNo: String? = null
        var prepayId: String? = null
        var partnerId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> appId = stringAdapter.fromJson(reader)
                1 -> timeStamp = stringAdapter.fromJson(reader)
                2 -> nonceStr = stringAdapter.fromJson(reader)
                3 -> packageValue = stringAdapter.fromJson(reader)
                4 -> signType = stringAdapter.fromJson(reader)
                5 -> sign = stringAdapter.fromJson(reader)
                6 -> orderNo = stringAdapter.fromJson(reader)
                7 -> prepayId = stringAdapter.fromJson(reader)
                8 -> partnerId = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Arguments are passed by position, so they must follow the constructor's parameter order.
        return FirstTopUpPayBean(
            appId,
            timeStamp,
            nonceStr,
            packageValue,
            signType,
            sign,
            orderNo,
            prepayId,
            partnerId
        )
    }

    /**
     * A null bean throws NullPointerException. Null fields are handed to the string adapter and
     * are either written as null or left out, depending on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: FirstTopUpPayBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appId")
        stringAdapter.toJson(writer, value_.appId)
        writer.name("timeStamp")
        stringAdapter.toJson(writer, value_.timeStamp)
        writer.name("nonceStr")
        stringAdapter.toJson(writer, value_.nonceStr)
        writer.name("packageValue")
        stringAdapter.toJson(writer, value_.packageValue)
        writer.name("signType")
        stringAdapter.toJson(writer, value_.signType)
        writer.name("sign")
        stringAdapter.toJson(writer, value_.sign)
        writer.name("orderNo")
        stringAdapter.toJson(writer, value_.orderNo)
        writer.name("prepayId")
        stringAdapter.toJson(writer, value_.prepayId)
        writer.name("partnerId")
        stringAdapter.toJson(writer, value_.partnerId)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 39 is the exact label length: 21 for the prefix, 17 for the class name and 1
        // for the closing parenthesis.
        val builder = StringBuilder(39)
        builder.append("GeneratedJsonAdapter(").append("FirstTopUpPayBean").append(')')
        return builder.toString()
    }
}
