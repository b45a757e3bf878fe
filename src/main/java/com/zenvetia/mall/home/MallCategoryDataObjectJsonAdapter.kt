/*
 * Converts JSON objects to MallCategoryDataObject and back with Moshi. fromJson reads the known
 * keys into locals in any order and skips unknown ones. For each key it sees, it clears one bit of
 * a mask. If all five keys appeared, it calls the plain constructor. Otherwise it calls the Kotlin
 * default-argument constructor, which is looked up by reflection once and cached in
 * constructorRef, so absent properties keep their declared defaults. toJson writes all five
 * properties in a fixed order through the same shared Int and String adapters.
 */
package com.zenvetia.mall.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
class MallCategoryDataObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MallCategoryDataObject>() {

    /**
     * The position of each name is the index that selectName returns, so the when branches in
     * fromJson depend on this order; adding or moving a name means renumbering those branches and
     * their mask bits.
     */
    private val options = JsonReader.Options.of("id", "categoryName", "showName", "categoryLevel",
        "parentCategoryId")

    /**
     * One adapter serves id, categoryLevel and parentCategoryId; the name passed here only labels
     * it.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "categoryName")

    @Volatile
    private var constructorRef: Constructor<MallCategoryDataObject>? = null

    override fun fromJson(reader: JsonReader): MallCategoryDataObject {
        var id: Int? = null
        var categoryName: String? = null
        var showName: String? = null
        var categoryLevel: Int? = null
        var parentCategoryId: Int? = null
        // Bit n stands for the n-th name in options; all bits start set and each key read clears
        // its own. Example: input with only id and showName leaves -1 & ~0x01 & ~0x04 = -6, so
        // bits 0x02, 0x08 and 0x10 stay set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gives -1 for a name not in options; both the name and its value
                    // must be consumed so the reader stands at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value and its bit stays cleared; an
                    // explicit JSON null also clears the bit, so null replaces the default.
                    id = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    categoryName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    showName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    categoryLevel = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    parentCategoryId = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // -32 equals ~0x1F: all five low bits cleared, meaning every property appeared in the
        // input.
        return if (mask0 == -32) {
            MallCategoryDataObject(id, categoryName, showName, categoryLevel, parentCategoryId)
        } else {
            // Some key was missing: the synthetic constructor takes the five values, the mask and
            // a marker, and each parameter whose bit is still set receives its Kotlin default
            // instead of the passed null. The lookup runs on first need, and the volatile field
            // makes the stored reference visible to later calls on any thread.
            val localConstructor: Constructor<MallCategoryDataObject> =
                this.constructorRef ?: MallCategoryDataObject::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType, String::class.java, String::class.java,
                        Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(id, categoryName, showName, categoryLevel, parentCategoryId,
            mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MallCategoryDataObject?) {
        // Null is refused with a NullPointerException; callers that must write null wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)

        writer.name("categoryName")
        stringAdapter.toJson(writer, value.categoryName)

        writer.name("showName")
        stringAdapter.toJson(writer, value.showName)

        writer.name("categoryLevel")
        intAdapter.toJson(writer, value.categoryLevel)

        writer.name("parentCategoryId")
        intAdapter.toJson(writer, value.parentCategoryId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MallCategoryDataObject)"
}
