/*
 * Reads and writes a paged response with Moshi, mapping the six JSON keys pageNum, pageSize, size,
 * total, isLastPage and list onto PageResponseDataObject<T>. fromJson matches each key against the
 * options table and decodes it with one of three shared delegate adapters. It clears one bit of a
 * mask for every key it sees. When all six keys arrive it calls the plain constructor; otherwise
 * it passes the mask to a reflectively cached defaults constructor, which fills in the missing
 * properties. toJson always writes all six keys in a fixed order.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

/**
 * types must hold exactly one entry, the concrete type for T; it sets the element type of the list
 * adapter.
 */
class PageResponseDataObjectJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<PageResponseDataObject<T>>() {
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * The index of each name here is the branch number in fromJson's when, so reordering this list
     * without renumbering the branches would read values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pageNum", "pageSize", "size", "total", "isLastPage", "list",
    )

    /**
     * This one adapter decodes and encodes all four Int properties, although it is requested under
     * the name pageNum.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "pageNum")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isLastPage")

    private val listAdapter: JsonAdapter<List<T>> = moshi.adapter(Types.newParameterizedType(List::class.java, types[0]),
        emptySet(), "list")

    // Cached synthetic constructor that fills in defaults for properties missing from the JSON.
    @Volatile
    private var constructorRef: Constructor<PageResponseDataObject<T>>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PageResponseDataObject").append(')')
    }

    override fun fromJson(reader: JsonReader): PageResponseDataObject<T> {
        // These starting values are placeholders: when a key is absent, its mask bit stays set and
        // the defaults constructor ignores the value passed for it.
        var pageNum: Int? = 0
        var pageSize: Int? = 0
        var size: Int? = 0
        var total: Int? = 0
        var isLastPage: Boolean? = false
        var list: List<T>? = null
        // Each cleared bit marks a property that was read from the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the options table are skipped with their values, so extra
                    // fields in the payload do not cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a present key throws rather than falling back to the
                    // property's default; only an absent key gets the default.
                    pageNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageNum", "pageNum",
                        reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize", "pageSize",
                        reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    size = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    isLastPage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLastPage",
                        "isLastPage", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    list = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
                    mask = mask and 0x20.inv()
                }
                else -> Unit
            }
        }
        reader.endObject()
        // -64 is ~0x3F, meaning all six low bits were cleared because every key was present. For
        // example, a payload without "list" leaves bit 0x20 set, giving -32, and decoding goes
        // through the defaults constructor instead.
        if (mask == -64) {
            return PageResponseDataObject(
                pageNum = pageNum as Int,
                pageSize = pageSize as Int,
                size = size as Int,
                total = total as Int,
                isLastPage = isLastPage as Boolean,
                list = list as List<T>,
            )
        }
        // The constructor is looked up once and then reused. Its parameters are the six property
        // types, an Int mask and the default-constructor marker, in exactly that order.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<PageResponseDataObject<T>> = this.constructorRef
            ?: (PageResponseDataObject::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ) as Constructor<PageResponseDataObject<T>>).also { this.constructorRef = it }
        // The mask tells the constructor which properties should take their declared defaults; the
        // marker argument is passed as null.
        return localConstructor.newInstance(
            pageNum, pageSize, size, total, isLastPage, list, mask, null,
        )
    }

    /**
     * Every property is written, including zeros and false; a null value throws unless the adapter
     * is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PageResponseDataObject<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageNum")
        intAdapter.toJson(writer, value.pageNum)
        writer.name("pageSize")
        intAdapter.toJson(writer, value.pageSize)
        writer.name("size")
        intAdapter.toJson(writer, value.size)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("isLastPage")
        booleanAdapter.toJson(writer, value.isLastPage)
        writer.name("list")
        listAdapter.toJson(writer, value.list)
        writer.endObject()
    }
}
