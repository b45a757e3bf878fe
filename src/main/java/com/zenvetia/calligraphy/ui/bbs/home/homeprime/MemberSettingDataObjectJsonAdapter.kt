/*
 * Converts MemberSettingDataObject to and from a five-key JSON object through one String adapter
 * and one Integer adapter taken from Moshi. fromJson records in a bitmask which keys appeared. If
 * all five did, it calls the primary constructor; otherwise it calls a lazily cached reflective
 * constructor, so absent keys take the class's declared defaults. toJson writes the five keys in a
 * fixed order and rejects null.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class MemberSettingDataObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MemberSettingDataObject>() {

    /**
     * selectName returns the index into this list, so the order must match the when branches and
     * the bit each branch clears.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("vipIconUrl", "nonVipIconUrl", "skuId", "memberName", "memberContent")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "vipIconUrl")

    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "skuId")

    @Volatile
    private var constructorRef: Constructor<MemberSettingDataObject>? = null

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): MemberSettingDataObject {
        reader.beginObject()

        var vipIconUrl: String? = null
        var nonVipIconUrl: String? = null
        var skuId: Int? = null
        var memberName: String? = null
        var memberContent: String? = null
        // Starts with all bits set. Each key read clears its bit (1, 2, 4, 8, 16), even when its
        // value is a JSON null, so a bit still set means that key was absent.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1 selectName does not consume the name, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    vipIconUrl = stringAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    nonVipIconUrl = stringAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    skuId = integerAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    memberName = stringAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }
                4 -> {
                    memberContent = stringAdapter.fromJson(reader)
                    mask = mask and (16.inv())
                }
            }
        }

        reader.endObject()

        // -32 is -1 with the low five bits cleared. Example: only skuId and memberName give -1 and
        // ~4 and ~8 = -13, so the reflective path runs.
        if (mask == -32) {
            return MemberSettingDataObject(
                vipIconUrl = vipIconUrl,
                nonVipIconUrl = nonVipIconUrl,
                skuId = skuId,
                memberName = memberName,
                memberContent = memberContent
            )
        }

        val localConstructor = constructorRef
        val ctor = if (localConstructor == null) {
            // This is Kotlin's default-argument constructor: the five fields, then an int mask,
            // then a marker. A set bit gives that parameter its declared default.
            MemberSettingDataObject::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        } else {
            localConstructor
        }

        return ctor.newInstance(
            vipIconUrl,
            nonVipIconUrl,
            skuId,
            memberName,
            memberContent,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: MemberSettingDataObject?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vipIconUrl")
        stringAdapter.toJson(writer, value.vipIconUrl)
        writer.name("nonVipIconUrl")
        stringAdapter.toJson(writer, value.nonVipIconUrl)
        writer.name("skuId")
        integerAdapter.toJson(writer, value.skuId)
        writer.name("memberName")
        stringAdapter.toJson(writer, value.memberName)
        writer.name("memberContent")
        stringAdapter.toJson(writer, value.memberContent)
        writer.endObject()
    }

    override fun toString(): String {
        // 45 = 21 for the prefix + 23 for the type name + 1 for the parenthesis.
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("MemberSettingDataObject").append(')')
        }
    }
}
