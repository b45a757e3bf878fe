/*
 * Converts NpsStarsDetailEntity to and from JSON with Moshi: titleName goes through a String
 * delegate and tags through a list adapter of NpsStarsTagsEntity. fromJson clears a mask bit for
 * each of the two keys it finds and skips others. It uses the plain constructor when both were
 * present; otherwise a cached reflective constructor supplies defaults. toJson writes both keys in
 * a fixed order.
 */
package com.zenvetia.calligraphy.base.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NpsStarsDetailEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NpsStarsDetailEntity>() {
    /**
     * Index 0 maps to bit 0 and index 1 to bit 1 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("titleName", "tags")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "titleName")

    private val tagsAdapter: JsonAdapter<List<NpsStarsTagsEntity>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            NpsStarsTagsEntity::class.java), emptySet(), "tags")

    @Volatile
    private var constructorRef: Constructor<NpsStarsDetailEntity>? = null

    /**
     * 42 is the exact length: 21 + 20 for the class name + 1.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("NpsStarsDetailEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): NpsStarsDetailEntity {
        reader.beginObject()
        var titleName: String? = null
        var tags: List<NpsStarsTagsEntity>? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The delegate is typed String, but there is no null check, so a JSON null
                    // titleName is accepted and still clears bit 0.
                    titleName = this.stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    tags = this.tagsAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -4, with both bits cleared. If only tags is present, mask is -2, and
        // titleName takes its default through the reflective constructor.
        if (mask == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return NpsStarsDetailEntity(
                titleName = titleName,
                tags = tags
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<NpsStarsDetailEntity>? = constructorRef
            if (localConstructor == null) {
                // The signature is a String and a List, then the Int mask and the marker that the
                // synthetic constructor expects.
                localConstructor =
                        NpsStarsDetailEntity::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            return localConstructor.newInstance(titleName, tags, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: NpsStarsDetailEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("titleName")
        this.stringAdapter.toJson(writer, value_.titleName)
        writer.name("tags")
        this.tagsAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }
}
