/*
 * Converts NpsStarsEntity to and from a JSON object with the keys starsNum, starsName and details,
 * handing each value to an adapter obtained from the supplied Moshi. fromJson reads keys in any
 * order and records in a bit mask which of the three appeared. It then either calls the
 * constructor directly or, when any key was absent, calls the defaults constructor through
 * reflection so that absent properties take their declared defaults. toJson writes all three keys
 * in a fixed order.
 */
package com.zenvetia.calligraphy.base.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class NpsStarsEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NpsStarsEntity>() {

    /**
     * The index of each name here is the value selectName returns, so this order must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("starsNum", "starsName",
        "details")

    private val starsNumAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "starsNum")

    private val starsNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "starsName")

    private val detailsAdapter: JsonAdapter<List<NpsStarsDetailEntity>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            NpsStarsDetailEntity::class.java), emptySet(), "details")

    @Volatile
    private var constructorRef: Constructor<NpsStarsEntity>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("NpsStarsEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): NpsStarsEntity {
        var starsNum: Int? = null
        var starsName: String? = null
        var details: List<NpsStarsDetailEntity>? = null
        // Starts with every bit set; bits 0, 1 and 2 are cleared when starsNum, starsName and
        // details are read, even if the JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    starsNum = starsNumAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    starsName = starsNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    details = detailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when all three low bits are cleared; for example, a body with just starsNum
        // leaves mask0 at -2, so the reflective branch is taken.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return NpsStarsEntity(
                starsNum = starsNum,
                starsName = starsName,
                details = details
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<NpsStarsEntity> = this.constructorRef ?:
            NpsStarsEntity::class.java.getDeclaredConstructor(Int::class.javaObjectType,
    String::class.java, List::class.java,
    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The bits still set in mask0 tell the defaults constructor which parameters to
            // replace with their defaults; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                starsNum,
                starsName,
                details,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NpsStarsEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("starsNum")
        starsNumAdapter.toJson(writer, value_.starsNum)
        writer.name("starsName")
        starsNameAdapter.toJson(writer, value_.starsName)
        writer.name("details")
        detailsAdapter.toJson(writer, value_.details)
        writer.endObject()
    }
}
