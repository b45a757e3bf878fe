/*
 * Reads and writes SortTabDataObject as JSON with Moshi, using one adapter for the name, one
 * shared nullable-Int adapter for the three number fields, and one for the tab list. Reading
 * matches each key against a five-name options table, skips unknown keys, and clears one bit of a
 * mask per property it finds. If all five were present, the primary constructor runs. Otherwise a
 * cached reflective call to the defaults constructor lets the class's own defaults fill the gaps.
 * Those defaults are an empty name, sort 0, checked 0 and an empty tab list, so a missing key and
 * an explicit null can give different results.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SortTabDataObjectJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SortTabDataObject>() {
    /**
     * The order of names fixes the indices 0 to 4 that selectName returns below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("skuName", "skuId", "sort", "checked", "skuTabs")

    private val skuNameAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "skuName")

    /**
     * Despite its name, this adapter serves skuId, sort and checked, since all three are nullable
     * Ints.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "skuId")

    private val skuTabsAdapter: JsonAdapter<List<SecondTabEntityObject>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SecondTabEntityObject::class.java),
            emptySet(),
            "skuTabs",
        )

    override fun toString(): String = "GeneratedJsonAdapter(SortTabDataObject)"

    @Volatile
    private var cachedConstructor: Constructor<SortTabDataObject>? = null

    override fun fromJson(reader: JsonReader): SortTabDataObject {
        var skuName: String? = null
        var skuId: Int? = null
        var sort: Int? = null
        var checked: Int? = null
        var skuTabs: List<SecondTabEntityObject>? = null
        // A bit stays set while its property is missing, so the defaults constructor fills it in.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    skuName = skuNameAdapter.fromJson(reader)
                    // Bit 0 stands for skuName. Bits 1 to 4 follow in options order for the other
                    // properties.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    skuId = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    sort = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    checked = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    skuTabs = skuTabsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means all five bits were cleared. JSON with only skuName and skuId, for
        // example, leaves bits 2 to 4 set, giving 0xfffffffc. The defaults constructor then gives
        // sort 0, checked 0 and an empty skuTabs.
        if (mask0 == 0xffffffe0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return SortTabDataObject(
                skuName,
                skuId,
                sort,
                checked,
                skuTabs,
            )
        } else {
            // The parameter types must match the synthetic constructor exactly: boxed Integer for
            // the nullable ints, then the int mask and the marker. The lookup is done once and
            // kept in the volatile field.
            val localConstructor: Constructor<SortTabDataObject> =
                this.cachedConstructor ?: SortTabDataObject::class.java.getDeclaredConstructor(
                    String::class.java,
                    Integer::class.java,
                    Integer::class.java,
                    Integer::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.cachedConstructor = it}
            // The null after the mask fills the marker parameter, which only the defaults
            // constructor takes.
            return localConstructor.newInstance(
                skuName,
                skuId,
                sort,
                checked,
                skuTabs,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SortTabDataObject?) {
        // Null values must go through a nullSafe wrapper around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("skuName")
        this.skuNameAdapter.toJson(writer, value_.skuName)
        writer.name("skuId")
        this.integerAdapter.toJson(writer, value_.skuId)
        writer.name("sort")
        this.integerAdapter.toJson(writer, value_.sort)
        writer.name("checked")
        this.integerAdapter.toJson(writer, value_.checked)
        writer.name("skuTabs")
        this.skuTabsAdapter.toJson(writer, value_.skuTabs)
        writer.endObject()
    }
}
