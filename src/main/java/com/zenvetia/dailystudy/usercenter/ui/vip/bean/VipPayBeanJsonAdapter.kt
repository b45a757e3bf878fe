/*
 * Converts VipPayBean to and from a JSON object with eight string keys, using Moshi's streaming
 * reader and writer. fromJson matches each key against a prebuilt options table and reads its
 * value through one shared string adapter into a local. It then copies those locals onto a
 * no-argument VipPayBean, which keeps the bean's own value for any key that was absent. toJson
 * writes all eight keys in a fixed order. Unknown keys are skipped, and an explicit JSON null for
 * a known key fails the read.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VipPayBeanJsonAdapter(moshi: Moshi) : JsonAdapter<VipPayBean>() {
    /**
     * selectName returns the position of a key in this table, so the order here must match the
     * when branches 0 to 7 in fromJson; reordering one without the other sends values into the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderNo", "sign", "prepayId",
            "partnerId", "appId", "packageValue", "timeStamp", "nonceStr")

    /**
     * One nullable String adapter serves all eight fields, even though it is requested under the
     * name orderNo.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "orderNo")

    /**
     * Each local stays null until its key is read, so null here means "not present in the JSON".
     * If a key appears twice, the later value overwrites the earlier one.
     */
    public override fun fromJson(reader: JsonReader): VipPayBean {
        var orderNo: String? = null
        var sign: String? = null
        var prepayId: String? = null
        var partnerId: String? = null
        var appId: String? = null
        var packageValue: String? = null
        var timeStamp: String? = null
        var nonceStr: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options; 0 to 7 index the names listed in
            // options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its value must both be skipped so that the reader is left at
                    // the next key, whatever shape the unknown value has.
                    reader.skipValue()
                }
                0 -> {
                    orderNo = stringAdapter.fromJson(reader)
                    if (orderNo == null) {
                        // A key that is present with a JSON null value fails here with Moshi's
                        // unexpected-null error, which names the field and the reader path. This
                        // differs from a key that is missing, which falls through to the defaults
                        // below.
                        throw Util.unexpectedNull("orderNo", "orderNo", reader)
                    }
                }
                1 -> {
                    sign = stringAdapter.fromJson(reader)
                    if (sign == null) {
                        throw Util.unexpectedNull("sign", "sign", reader)
                    }
                }
                2 -> {
                    prepayId = stringAdapter.fromJson(reader)
                    if (prepayId == null) {
                        throw Util.unexpectedNull("prepayId", "prepayId", reader)
                    }
                }
                3 -> {
                    partnerId = stringAdapter.fromJson(reader)
                    if (partnerId == null) {
                        throw Util.unexpectedNull("partnerId", "partnerId", reader)
                    }
                }
                4 -> {
                    appId = stringAdapter.fromJson(reader)
                    if (appId == null) {
                        throw Util.unexpectedNull("appId", "appId", reader)
                    }
                }
                5 -> {
                    packageValue = stringAdapter.fromJson(reader)
                    if (packageValue == null) {
                        throw Util.unexpectedNull("packageValue", "packageValue", reader)
                    }
                }
                6 -> {
                    timeStamp = stringAdapter.fromJson(reader)
                    if (timeStamp == null) {
                        throw Util.unexpectedNull("timeStamp", "timeStamp", reader)
                    }
                }
                7 -> {
                    nonceStr = stringAdapter.fromJson(reader)
                    if (nonceStr == null) {
                        throw Util.unexpectedNull("nonceStr", "nonceStr", reader)
                    }
                }
            }
        }
        // endObject consumes the closing brace and fails if the reader is not at the end of this
        // object.
        reader.endObject()
        // Fields are assigned after construction rather than passed in. For input
        // {"orderNo":"A1"}, orderNo becomes "A1" and the other seven keep whatever VipPayBean()
        // set them to.
        var result = VipPayBean()
        result.orderNo = orderNo ?: result.orderNo
        result.sign = sign ?: result.sign
        result.prepayId = prepayId ?: result.prepayId
        result.partnerId = partnerId ?: result.partnerId
        result.appId = appId ?: result.appId
        result.packageValue = packageValue ?: result.packageValue
        result.timeStamp = timeStamp ?: result.timeStamp
        result.nonceStr = nonceStr ?: result.nonceStr
        return result
    }

    /**
     * A null bean is rejected rather than written as JSON null; callers wanting null output must
     * use nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: VipPayBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight keys are always written, in the same order as the options table.
        writer.beginObject()
        writer.name("orderNo")
        stringAdapter.toJson(writer, value_.orderNo)
        writer.name("sign")
        stringAdapter.toJson(writer, value_.sign)
        writer.name("prepayId")
        stringAdapter.toJson(writer, value_.prepayId)
        writer.name("partnerId")
        stringAdapter.toJson(writer, value_.partnerId)
        writer.name("appId")
        stringAdapter.toJson(writer, value_.appId)
        writer.name("packageValue")
        stringAdapter.toJson(writer, value_.packageValue)
        writer.name("timeStamp")
        stringAdapter.toJson(writer, value_.timeStamp)
        writer.name("nonceStr")
        stringAdapter.toJson(writer, value_.nonceStr)
        writer.endObject()
    }

    /**
     * The capacity 32 is only a buffer size hint for the label GeneratedJsonAdapter(VipPayBean).
     */
    public override fun toString(): String {
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("VipPayBean").append(')')
        }
    }
}
