/*
 * Converts JSON objects to VipSkuDataObject and back with Moshi. fromJson matches each key against
 * options by index and hands its value to a nullable adapter obtained from the given Moshi
 * instance. Because both fields are nullable, a missing or null key yields null instead of an
 * error. toJson always writes both names in a fixed order.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class VipSkuDataObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VipSkuDataObject>() {
    /**
     * The order of these names sets the indices 0 and 1 used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("memberType", "memberName")

    private val memberTypeAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "memberType")

    private val memberNameAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "memberName")

    public override fun fromJson(reader: JsonReader): VipSkuDataObject {
        var memberType: Int? = null
        var memberName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> memberType = memberTypeAdapter.fromJson(reader)
                1 -> memberName = memberNameAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their whole values are consumed so that parsing can go on
                    // with the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VipSkuDataObject(
            memberType = memberType,
            memberName = memberName
        )
    }

    public override fun toJson(writer: JsonWriter, value_: VipSkuDataObject?) {
        if (value_ == null) {
            // A null object is rejected here, so callers that need to write null must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("memberType")
        memberTypeAdapter.toJson(writer, value_.memberType)

        writer.name("memberName")
        memberNameAdapter.toJson(writer, value_.memberName)

        writer.endObject()
    }

    /**
     * The capacity 38 equals the length of "GeneratedJsonAdapter(VipSkuDataObject)": 21 + 16 + 1.
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("VipSkuDataObject").append(')')
    }
}
