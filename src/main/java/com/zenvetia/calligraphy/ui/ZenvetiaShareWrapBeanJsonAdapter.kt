/*
 * Moshi adapter that reads and writes ZenvetiaShareWrapBean as a JSON object. fromJson collects
 * the known fields into locals and tracks in a bit mask whether pageUrl and showForward appeared.
 * If both did, it calls the regular constructor. Otherwise it calls the Kotlin default-arguments
 * constructor, found by reflection once and cached, passing the mask so the missing properties
 * take their declared defaults. toJson writes all six names in declaration order.
 */
package com.zenvetia.calligraphy.ui

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ZenvetiaShareWrapBeanJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ZenvetiaShareWrapBean>() {
    /**
     * Branch indices in fromJson follow this order, so reordering names here changes which field
     * each value lands in.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cover", "coverId", "title", "content", "pageUrl", "showForward")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cover")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "coverId")

    /**
     * Typed non-null, so pageUrl reads go through the ?: check that throws when the JSON holds an
     * explicit null.
     */
    private val stringAdapter1: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pageUrl")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "showForward")

    @Volatile
    private var constructorRef: Constructor<ZenvetiaShareWrapBean>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ZenvetiaShareWrapBean").append(')')
    }

    override fun fromJson(reader: JsonReader): ZenvetiaShareWrapBean {
        // false is only a placeholder: when the key is missing its mask bit stays set, and the
        // synthetic constructor substitutes the declared default.
        var showForward: Boolean = false
        var cover: String? = null
        var coverId: Int? = null
        var title: String? = null
        var content: String? = null
        var pageUrl: String? = null
        // A cleared bit marks a property with a default value that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cover = stringAdapter.fromJson(reader)
                1 -> coverId = nullableIntAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader)
                3 -> content = stringAdapter.fromJson(reader)
                4 -> {
                    // An explicit JSON null is rejected through Util.unexpectedNull, which builds
                    // an exception naming the property and the reader's path.
                    pageUrl = stringAdapter1.fromJson(reader) ?: throw Util.unexpectedNull("pageUrl", "pageUrl", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    showForward = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showForward", "showForward", reader)
                    mask = mask and 0x20.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both pageUrl and showForward were read
        if (mask == -49) {
            return ZenvetiaShareWrapBean(
                    cover = cover,
                    coverId = coverId,
                    title = title,
                    content = content,
                    pageUrl = pageUrl as String,
                    showForward = showForward
            )
        }
        // Some defaults are needed: use the synthetic default-arguments constructor
        val localConstructor: Constructor<ZenvetiaShareWrapBean> = constructorRef
                ?: ZenvetiaShareWrapBean::class.java.getDeclaredConstructor(
                        String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
                        String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
        // The Int argument carries the mask, whose set bits tell the synthetic constructor which
        // parameters to replace with defaults, and the trailing null fills the
        // DefaultConstructorMarker slot; the parameter types in the lookup must match the bean's
        // constructor order plus these two.
        return localConstructor.newInstance(cover, coverId, title, content, pageUrl, showForward, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ZenvetiaShareWrapBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cover")
        stringAdapter.toJson(writer, value.cover)
        writer.name("coverId")
        nullableIntAdapter.toJson(writer, value.coverId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("pageUrl")
        stringAdapter1.toJson(writer, value.pageUrl)
        writer.name("showForward")
        booleanAdapter.toJson(writer, value.showForward)
        writer.endObject()
    }
}
