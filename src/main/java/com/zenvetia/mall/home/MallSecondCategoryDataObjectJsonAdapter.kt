/*
 * Converts MallSecondCategoryDataObject to and from JSON for Moshi. fromJson reads the two names
 * and the id in any order, records seen keys in a mask, and skips unknown keys. It builds the
 * object through the plain constructor when all three keys were present, or through a cached
 * default-argument constructor otherwise. toJson writes the three properties through the shared
 * String and Int adapters.
 */
package com.zenvetia.mall.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class MallSecondCategoryDataObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MallSecondCategoryDataObject>() {

    /**
     * The id sits between the two names, so index 1 and bit 0x02 mean secondCategoryId, not
     * secondShowName.
     */
    private val options = JsonReader.Options.of("secondCategoryName", "secondCategoryId",
        "secondShowName")

    /**
     * Shared by both String properties; the name passed here only labels it.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "secondCategoryName")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
    "secondCategoryId")

    @Volatile
    private var constructorRef: Constructor<MallSecondCategoryDataObject>? = null

    override fun fromJson(reader: JsonReader): MallSecondCategoryDataObject {
        var secondCategoryName: String? = null
        var secondCategoryId: Int? = null
        var secondShowName: String? = null
        // Example: only secondCategoryId and secondShowName present gives -1 & ~0x02 & ~0x04 = -7,
        // so secondCategoryName takes its default through the reflective path.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names and their values are both consumed so the loop can continue at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    secondCategoryName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    // A repeated key overwrites the earlier value, and an explicit null still
                    // clears the bit.
                    secondCategoryId = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    secondShowName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
            }
        }
        reader.endObject()
        // -8 equals ~0x07, so every key was present.
        return if (mask0 == -8) {
            MallSecondCategoryDataObject(secondCategoryName, secondCategoryId, secondShowName)
        } else {
            // Parameter order follows the properties (String, Int, String), then the int mask and
            // the marker; a mismatch makes getDeclaredConstructor throw NoSuchMethodException.
            val localConstructor: Constructor<MallSecondCategoryDataObject> =
                this.constructorRef ?: MallSecondCategoryDataObject::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaObjectType, String::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(secondCategoryName, secondCategoryId, secondShowName,
            mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MallSecondCategoryDataObject?) {
        // Null is refused; callers must wrap with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("secondCategoryName")
        stringAdapter.toJson(writer, value.secondCategoryName)
        writer.name("secondCategoryId")
        intAdapter.toJson(writer, value.secondCategoryId)
        writer.name("secondShowName")
        stringAdapter.toJson(writer, value.secondShowName)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(MallSecondCategoryDataObject)"
}
