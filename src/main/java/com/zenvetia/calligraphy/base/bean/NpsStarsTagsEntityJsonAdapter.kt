/*
 * Converts NpsStarsTagsEntity to and from a JSON object with the keys id and tagName. fromJson
 * tracks in a bit mask which keys appeared and uses the plain constructor only when both did.
 * Otherwise it passes the mask to the defaults constructor, found by reflection and cached in
 * constructorRef, so missing properties get their declared defaults. toJson always writes both
 * keys, id first.
 */
package com.zenvetia.calligraphy.base.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class NpsStarsTagsEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NpsStarsTagsEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "tagName")

    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "id")

    private val tagNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "tagName")

    @Volatile
    private var constructorRef: Constructor<NpsStarsTagsEntity>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("NpsStarsTagsEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): NpsStarsTagsEntity {
        var id: Int? = null
        var tagName: String? = null
        // Bit 0 tracks id and bit 1 tracks tagName; a key read with a JSON null still clears its
        // bit, so null is passed rather than the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    tagName = tagNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader positioned at the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with both low bits cleared; a body with only tagName gives -3 and falls
        // through to the reflective branch.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return NpsStarsTagsEntity(
                id = id,
                tagName = tagName
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<NpsStarsTagsEntity> = this.constructorRef ?:
            NpsStarsTagsEntity::class.java.getDeclaredConstructor(Int::class.javaObjectType,
    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                id,
                tagName,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NpsStarsTagsEntity?) {
        // Null input is rejected here, so callers that need to write nulls must use a null-safe
        // wrapper of this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("tagName")
        tagNameAdapter.toJson(writer, value_.tagName)
        writer.endObject()
    }
}
