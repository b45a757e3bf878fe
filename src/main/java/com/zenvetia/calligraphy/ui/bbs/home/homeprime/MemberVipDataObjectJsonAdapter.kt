/*
 * Reads and writes MemberVipDataObject as a JSON object with userId and vips, using an Integer
 * adapter and a List<VipDataObject> adapter obtained from Moshi. fromJson tracks which keys are
 * present in a two-bit mask. With both present it uses the primary constructor; otherwise it uses
 * a cached default-argument constructor, so missing keys fall back to userId = 0 and vips =
 * emptyList().
 */
package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class MemberVipDataObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MemberVipDataObject>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("userId", "vips")

    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "userId")

    /**
     * MutableList::class.java is java.util.List, so this adapter handles List<VipDataObject>, and
     * each element goes through Moshi's adapter for VipDataObject.
     */
    private val vipListAdapter: JsonAdapter<List<VipDataObject?>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            VipDataObject::class.java
        ),
        emptySet(),
        "vips"
    )

    @Volatile
    private var constructorRef: Constructor<MemberVipDataObject>? = null

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): MemberVipDataObject {
        reader.beginObject()

        var userId: Int? = null
        var vips: List<VipDataObject?>? = null
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // 未知字段：名字和值都要跳过
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userId = integerAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    vips = vipListAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
            }
        }

        reader.endObject()

        // -4 means bits 1 and 2 are both cleared. Example: {"userId":5} leaves the mask at -2, so
        // vips gets emptyList(), while {} keeps -1 and yields userId 0 and an empty list. An
        // explicit "vips": null clears its bit and stores null instead of the default.
        if (mask == -4) {
            return MemberVipDataObject(
                userId = userId,
                vips = vips
            )
        }

        // Copied to a local so the null check and the later call see the same reference, even if
        // another thread writes the field in between.
        val localConstructor = constructorRef
        val ctor = if (localConstructor == null) {
            MemberVipDataObject::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        } else {
            localConstructor
        }

        return ctor.newInstance(userId, vips, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: MemberVipDataObject?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        integerAdapter.toJson(writer, value.userId)
        writer.name("vips")
        vipListAdapter.toJson(writer, value.vips)
        writer.endObject()
    }

    override fun toString(): String {
        // 41 = 21 for the prefix + 19 for the type name + 1 for the parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("MemberVipDataObject").append(')')
        }
    }
}
