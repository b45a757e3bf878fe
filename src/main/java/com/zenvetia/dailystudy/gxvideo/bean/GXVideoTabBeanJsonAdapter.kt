/*
 * Converts GXVideoTabBean to and from JSON with Moshi. fromJson walks the object's keys against
 * the two-name options table and hands each value to the String or List<GXVideoBean> adapter. It
 * builds the bean only after checking that both fields were set. toJson writes the two fields in a
 * fixed order.
 */
package com.zenvetia.dailystudy.gxvideo.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.zenvetia.calligraphy.base.bean.GXVideoBean

class GXVideoTabBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GXVideoTabBean>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("videoCategory", "list")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "videoCategory")

    private val listAdapter: JsonAdapter<List<@JvmSuppressWildcards GXVideoBean>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                GXVideoBean::class.java
            ), emptySet(), "list"
        )

    override fun fromJson(reader: JsonReader): GXVideoTabBean {
        var videoCategory: String? = null
        var list: List<GXVideoBean>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for videoCategory, 1 for list and -1 for any other key. For
            // example, {"videoCategory":"a","x":1,"list":[]} skips x and yields
            // GXVideoTabBean("a", []). A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> videoCategory = stringAdapter.fromJson(reader).also {
                    if (it == null) throw Util.unexpectedNull(
                        "videoCategory",
                        "videoCategory",
                        reader
                    )
                }
                1 -> list = listAdapter.fromJson(reader).also {
                    if (it == null) throw Util.unexpectedNull(
                        "list",
                        "list",
                        reader
                    )
                }
                -1 -> {
                    // For an unknown key, skipName drops the name and skipValue drops the whole
                    // value, nested objects or arrays included, so the loop resumes at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is absent fails here with missingProperty. A key present with an explicit
        // JSON null already failed inside the loop with unexpectedNull.
        if (videoCategory == null) throw Util.missingProperty(
            "videoCategory",
            "videoCategory",
            reader
        )
        if (list == null) throw Util.missingProperty(
            "list",
            "list",
            reader
        )
        return GXVideoTabBean(videoCategory, list)
    }

    override fun toJson(writer: JsonWriter, value: GXVideoTabBean?) {
        // Null input is refused here; wrapping the adapter with nullSafe handles null values
        // instead.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("videoCategory")
        stringAdapter.toJson(writer, value.videoCategory)
        writer.name("list")
        listAdapter.toJson(writer, value.list)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GXVideoTabBean)"
}
