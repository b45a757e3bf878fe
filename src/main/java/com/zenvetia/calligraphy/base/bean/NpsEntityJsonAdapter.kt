/*
 * Converts NpsEntity to and from JSON with Moshi, handing the two list fields to list adapters
 * built from the Moshi instance. fromJson records in a bit mask which of the two keys appeared.
 * When both did, it calls the plain constructor; otherwise it uses a cached reflective
 * default-filling constructor, so that absent lists take their declared defaults. toJson writes
 * both keys in a fixed order.
 */
package com.zenvetia.calligraphy.base.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NpsEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NpsEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("starsList",
            "productPackageList")

    private val starsListAdapter: JsonAdapter<List<NpsStarsEntity>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, NpsStarsEntity::class.java),
            emptySet(), "starsList")

    private val productPackageListAdapter: JsonAdapter<List<NpsPackageEntity>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            NpsPackageEntity::class.java), emptySet(), "productPackageList")

    @Volatile
    private var constructorRef: Constructor<NpsEntity>? = null

    /**
     * 31 is the exact length: 21 + 9 for the class name + 1.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("NpsEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): NpsEntity {
        reader.beginObject()
        var starsList: List<NpsStarsEntity>? = null
        var productPackageList: List<NpsPackageEntity>? = null
        // Bit 0 tracks starsList and bit 1 tracks productPackageList; a bit left set means the key
        // was absent and the default applies.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is stored as it is and still clears the bit, so an explicit null
                    // overrides the default instead of falling back to it.
                    starsList = this.starsListAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    productPackageList = this.productPackageListAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -4, with both bits cleared. For example, if only starsList is present,
        // mask ends at -2 with bit 1 still set, so productPackageList gets its default through the
        // reflective path.
        if (mask == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return NpsEntity(
                starsList = starsList,
                productPackageList = productPackageList
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<NpsEntity>? = constructorRef
            if (localConstructor == null) {
                // The signature is the two List parameters, then the Int mask and the marker that
                // the synthetic constructor expects.
                localConstructor = NpsEntity::class.java.getDeclaredConstructor(List::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            return localConstructor.newInstance(starsList, productPackageList, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: NpsEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("starsList")
        this.starsListAdapter.toJson(writer, value_.starsList)
        writer.name("productPackageList")
        this.productPackageListAdapter.toJson(writer, value_.productPackageList)
        writer.endObject()
    }
}
