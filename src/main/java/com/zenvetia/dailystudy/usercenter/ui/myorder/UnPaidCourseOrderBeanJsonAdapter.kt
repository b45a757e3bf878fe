/*
 * Converts UnPaidCourseOrderBean to and from a JSON object with Moshi. Each field goes through its
 * own adapter, which is fetched from the Moshi instance once, at construction. fromJson reads the
 * matched names into local variables and skips unknown ones, then builds the bean. Only orderNo is
 * required, and it must be non-null; expireTime and pictureUrl may be null or absent. toJson
 * writes all three names in a fixed order.
 */
package com.zenvetia.dailystudy.usercenter.ui.myorder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnPaidCourseOrderBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnPaidCourseOrderBean>() {
    /**
     * selectName returns the position of a name in this list, and the when branches in fromJson
     * match on 0, 1 and 2, so reordering these names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderNo", "expireTime",
        "pictureUrl")

    private val orderNoAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "orderNo")

    private val expireTimeAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "expireTime")

    private val pictureUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "pictureUrl")

    override fun fromJson(reader: JsonReader): UnPaidCourseOrderBean {
        var orderNo: String? = null
        var expireTime: Long? = null
        var pictureUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for orderNo fails here, while a missing orderNo key fails
                // only after the loop, when the bean is built.
                0 -> orderNo = orderNoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNo",
                        "orderNo", reader)
                // A repeated key simply overwrites the earlier value, because each branch assigns
                // the local variable again.
                1 -> expireTime = expireTimeAdapter.fromJson(reader)
                2 -> pictureUrl = pictureUrlAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UnPaidCourseOrderBean(
                orderNo = orderNo ?: throw Util.missingProperty("orderNo", "orderNo", reader),
                expireTime = expireTime,
                pictureUrl = pictureUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: UnPaidCourseOrderBean?) {
        if (value_ == null) {
            // Null beans are rejected here rather than written as JSON null, so callers must go
            // through nullSafe() to allow them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderNo")
        orderNoAdapter.toJson(writer, value_.orderNo)
        writer.name("expireTime")
        expireTimeAdapter.toJson(writer, value_.expireTime)
        writer.name("pictureUrl")
        pictureUrlAdapter.toJson(writer, value_.pictureUrl)
        writer.endObject()
    }

    /**
     * The capacity of 43 is the exact result length: 21 characters for the prefix with its
     * parenthesis, 21 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("UnPaidCourseOrderBean").append(')')
    }
}
