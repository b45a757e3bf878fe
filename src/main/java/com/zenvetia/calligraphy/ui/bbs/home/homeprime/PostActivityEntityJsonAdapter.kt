/*
 * Maps PostActivityEntity to and from a JSON object with bannerPic and id, reading each key
 * through a String or Integer adapter from Moshi. fromJson keeps no presence mask and always calls
 * the primary constructor.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PostActivityEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostActivityEntity>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("bannerPic", "id")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "bannerPic")

    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): PostActivityEntity {
        reader.beginObject()

        var bannerPic: String? = null
        var id: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // 未知字段：名字和值都要跳过
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> bannerPic = stringAdapter.fromJson(reader)
                1 -> id = integerAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // A missing key and an explicit null both reach the constructor as null. If a key repeats,
        // the last value read wins.
        return PostActivityEntity(
            bannerPic = bannerPic,
            id = id
        )
    }

    override fun toJson(writer: JsonWriter, value: PostActivityEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bannerPic")
        stringAdapter.toJson(writer, value.bannerPic)
        writer.name("id")
        integerAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String {
        // 40 = 21 for the prefix + 18 for the type name + 1 for the parenthesis.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("PostActivityEntity").append(')')
        }
    }
}
