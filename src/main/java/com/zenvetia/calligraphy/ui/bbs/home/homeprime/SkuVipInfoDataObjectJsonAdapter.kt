/*
 * Reads and writes SkuVipInfoDataObject as JSON with Moshi, handing each of its three properties
 * to an adapter for that property's type. Reading walks the object once, matching names against a
 * fixed options table and skipping unknown keys, while a bit mask records which properties were
 * present. When all three appeared, the primary constructor is called directly. Otherwise the
 * Kotlin defaults constructor is looked up once by reflection, cached, and given the mask so it
 * supplies default values for the missing properties. Writing always names all three properties,
 * in table order.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SkuVipInfoDataObjectJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SkuVipInfoDataObject>() {
    /**
     * The order of names here fixes the indices 0 to 2 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("memberSettings", "systemTime", "memberVipVos")

    private val memberSettingsAdapter: JsonAdapter<List<MemberSettingDataObject>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MemberSettingDataObject::class.java),
            emptySet(),
            "memberSettings",
        )

    private val systemTimeAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "systemTime")

    private val memberVipVosAdapter: JsonAdapter<List<MemberVipDataObject>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MemberVipDataObject::class.java),
            emptySet(),
            "memberVipVos",
        )

    override fun toString(): String = "GeneratedJsonAdapter(SkuVipInfoDataObject)"

    @Volatile
    private var cachedConstructor: Constructor<SkuVipInfoDataObject>? = null

    override fun fromJson(reader: JsonReader): SkuVipInfoDataObject {
        var memberSettings: List<MemberSettingDataObject>? = null
        var systemTime: Long? = null
        var memberVipVos: List<MemberVipDataObject>? = null
        // A bit stays set while its property is missing, so the defaults constructor fills it in.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their values so the reader stays on
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    memberSettings = memberSettingsAdapter.fromJson(reader)
                    // Clears bit 0, so -1 becomes 0xfffffffe; the branches below clear bits 1 and
                    // 2 the same way. A key that is present clears its bit even when its value is
                    // null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    systemTime = systemTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    memberVipVos = memberVipVosAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // All three bits cleared leaves 0xfffffff8. A missing systemTime, for example, leaves bit
        // 1 set, giving 0xfffffffa, and the defaults path runs.
        if (mask0 == 0xfffffff8.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return SkuVipInfoDataObject(
                memberSettings,
                systemTime,
                memberVipVos,
            )
        } else {
            // The reflective lookup happens only on the first defaults-path read. The volatile
            // field lets later reads on any thread reuse it, and a race at worst repeats the
            // lookup.
            val localConstructor: Constructor<SkuVipInfoDataObject> =
                this.cachedConstructor ?: SkuVipInfoDataObject::class.java.getDeclaredConstructor(
                    List::class.java,
                    Long::class.javaObjectType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.cachedConstructor = it}
            // The trailing null fills the marker parameter that only the synthetic defaults
            // constructor has.
            return localConstructor.newInstance(
                memberSettings,
                systemTime,
                memberVipVos,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SkuVipInfoDataObject?) {
        // Null values must go through a nullSafe wrapper around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("memberSettings")
        this.memberSettingsAdapter.toJson(writer, value_.memberSettings)
        writer.name("systemTime")
        this.systemTimeAdapter.toJson(writer, value_.systemTime)
        writer.name("memberVipVos")
        this.memberVipVosAdapter.toJson(writer, value_.memberVipVos)
        writer.endObject()
    }
}
