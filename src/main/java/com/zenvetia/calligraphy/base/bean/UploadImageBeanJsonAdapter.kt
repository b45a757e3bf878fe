/*
 * Converts UploadImageBean to and from a JSON object with seven keys, of which only linkUrl is
 * required. fromJson reads keys in any order into local variables and skips unknown ones. It calls
 * the constructor with every argument named, so an absent optional key becomes null rather than
 * any constructor default. toJson writes all seven keys in a fixed order.
 */
package com.zenvetia.calligraphy.base.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class UploadImageBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UploadImageBean>() {

    private val options: JsonReader.Options = JsonReader.Options.of("height", "linkType",
        "linkUrl", "name", "ratio", "size", "width")

    /**
     * Shared by height, size and width, which all map to a nullable Int.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "height")

    /**
     * Shared by linkType and name, which are both nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "linkType")

    /**
     * Typed as non-null, yet fromJson still checks its result for null before assigning it.
     */
    private val linkUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "linkUrl")

    private val ratioAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "ratio")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("UploadImageBean").append(')')
    }

    override fun fromJson(reader: JsonReader): UploadImageBean {
        var height: Int? = null
        var linkType: String? = null
        var linkUrl: String? = null
        var name: String? = null
        var ratio: Double? = null
        var size: Int? = null
        var width: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> height = integerAdapter.fromJson(reader)
                1 -> linkType = stringAdapter.fromJson(reader)
                // A linkUrl key whose value is JSON null fails here at once; if any key repeats,
                // the last value read wins.
                2 -> linkUrl = linkUrlAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("linkUrl", "linkUrl", reader)
                3 -> name = stringAdapter.fromJson(reader)
                4 -> ratio = ratioAdapter.fromJson(reader)
                5 -> size = integerAdapter.fromJson(reader)
                6 -> width = integerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If linkUrl never appeared, missingProperty raises an error instead of building the
        // object.
        return UploadImageBean(
                height = height,
                linkType = linkType,
                linkUrl = linkUrl ?: throw Util.missingProperty("linkUrl", "linkUrl", reader),
                name = name,
                ratio = ratio,
                size = size,
                width = width
        )
    }

    override fun toJson(writer: JsonWriter, value_: UploadImageBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as the options list, including optional ones holding null;
        // whether a null value is emitted depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("height")
        integerAdapter.toJson(writer, value_.height)
        writer.name("linkType")
        stringAdapter.toJson(writer, value_.linkType)
        writer.name("linkUrl")
        linkUrlAdapter.toJson(writer, value_.linkUrl)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("ratio")
        ratioAdapter.toJson(writer, value_.ratio)
        writer.name("size")
        integerAdapter.toJson(writer, value_.size)
        writer.name("width")
        integerAdapter.toJson(writer, value_.width)
        writer.endObject()
    }
}
