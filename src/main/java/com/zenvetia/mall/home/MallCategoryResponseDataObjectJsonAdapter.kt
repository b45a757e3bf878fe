/*
 * Reads and writes MallCategoryResponseDataObject for Moshi, handing each element of firstCategory
 * to the list adapter built for MallFirstCategoryDataObject. fromJson rejects an explicit null
 * list but tolerates a missing key; in that case the default constructor supplies the declared
 * empty list. toJson writes the single property back.
 */
package com.zenvetia.mall.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class MallCategoryResponseDataObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MallCategoryResponseDataObject>() {

    private val options = JsonReader.Options.of("firstCategory")

    /**
     * Moshi resolves an adapter for the parameterized List type, so each list entry is parsed by
     * the adapter Moshi holds for MallFirstCategoryDataObject.
     */
    private val listAdapter: JsonAdapter<List<MallFirstCategoryDataObject>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MallFirstCategoryDataObject::class.java),
        emptySet(), "firstCategory")

    @Volatile
    private var constructorRef: Constructor<MallCategoryResponseDataObject>? = null

    override fun fromJson(reader: JsonReader): MallCategoryResponseDataObject {
        var firstCategory: List<MallFirstCategoryDataObject>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped whole, so extra fields in the response do not make
                    // parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    firstCategory = listAdapter.fromJson(reader)
                    // The property is non-null, so a JSON null throws a JsonDataException naming
                    // firstCategory instead of storing null.
                    if (firstCategory == null) {
                        throw Util.unexpectedNull("firstCategory",
                            "firstCategory", reader)
                    }
                    mask0 = mask0 and 0x01.inv()
                }
            }
        }
        reader.endObject()
        // -2 means bit 0x01 was cleared: the key was present and, after the null check,
        // firstCategory is non-null, which makes the !! below hold. Otherwise the mask is still -1
        // and the synthetic constructor fills in listOf().
        return if (mask0 == -2) {
            MallCategoryResponseDataObject(firstCategory!!)
        } else {
            val localConstructor: Constructor<MallCategoryResponseDataObject> =
                this.constructorRef ?: MallCategoryResponseDataObject::class.java.getDeclaredConstructor(
                        List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(firstCategory, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MallCategoryResponseDataObject?) {
        // Null is refused; wrap with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstCategory")
        listAdapter.toJson(writer, value.firstCategory)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(MallCategoryResponseDataObject)"
}
