/*
 * Maps JSON objects to MallFirstCategoryDataObject and back: one first-level category together
 * with its nested second-level list. fromJson collects the four known keys into locals and tracks
 * which ones were seen in a bit mask. It then picks either the full constructor or a cached
 * reflective default-argument constructor, so missing keys take the class defaults. Nested entries
 * go through the list adapter, and toJson writes the four properties in the same order as the
 * options.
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
class MallFirstCategoryDataObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MallFirstCategoryDataObject>() {

    /**
     * Index order here fixes the branch numbers and mask bits: 0x01 firstCategoryName, 0x02
     * firstShowName, 0x04 firstCategoryId, 0x08 secondCategory.
     */
    private val options = JsonReader.Options.of("firstCategoryName", "firstShowName",
        "firstCategoryId", "secondCategory")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
    "firstCategoryName")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
    "firstCategoryId")

    private val listAdapter: JsonAdapter<List<MallSecondCategoryDataObject>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MallSecondCategoryDataObject::class.java),
        emptySet(), "secondCategory")

    @Volatile
    private var constructorRef: Constructor<MallFirstCategoryDataObject>? = null

    override fun fromJson(reader: JsonReader): MallFirstCategoryDataObject {
        var firstCategoryName: String? = null
        var firstShowName: String? = null
        var firstCategoryId: Int? = null
        var secondCategory: List<MallSecondCategoryDataObject>? = null
        // Example: input holding only firstCategoryName clears only 0x01, leaving -2; the default
        // path then gives firstShowName "", firstCategoryId 0 and an empty secondCategory.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so null, not the "" default,
                    // ends up in the object.
                    firstCategoryName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    firstShowName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    firstCategoryId = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    // A present key with a JSON null leaves secondCategory null rather than the
                    // empty default, because its bit is cleared.
                    secondCategory = listAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }
            }
        }
        reader.endObject()
        // -16 equals ~0x0F: all four keys were seen, so the plain constructor is called without
        // reflection.
        return if (mask0 == -16) {
            MallFirstCategoryDataObject(firstCategoryName, firstShowName, firstCategoryId,
            secondCategory)
        } else {
            // Parameter types must match the synthetic constructor exactly: the four property
            // types, an int mask and the marker; the constructor is found once and reused through
            // constructorRef.
            val localConstructor: Constructor<MallFirstCategoryDataObject> =
                this.constructorRef ?: MallFirstCategoryDataObject::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaObjectType,
                    List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(firstCategoryName, firstShowName, firstCategoryId,
            secondCategory, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MallFirstCategoryDataObject?) {
        // Null is refused; callers must wrap with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstCategoryName")
        stringAdapter.toJson(writer, value.firstCategoryName)
        writer.name("firstShowName")
        stringAdapter.toJson(writer, value.firstShowName)
        writer.name("firstCategoryId")
        intAdapter.toJson(writer, value.firstCategoryId)
        writer.name("secondCategory")
        listAdapter.toJson(writer, value.secondCategory)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(MallFirstCategoryDataObject)"
}
