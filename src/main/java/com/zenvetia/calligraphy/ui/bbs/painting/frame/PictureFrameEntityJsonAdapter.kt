/*
 * Converts PictureFrameEntity to and from a JSON object with Moshi, using eight fixed keys.
 * fromJson reads the keys in any order through the options table and hands each value to a
 * per-type adapter. Each key it sees clears one bit of a mask. The mask then picks between a
 * direct constructor call and a cached reflective call to the constructor that fills in defaults.
 * toJson writes the same keys in a fixed order.
 */
package com.zenvetia.calligraphy.ui.bbs.painting.frame

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class PictureFrameEntityJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PictureFrameEntity>() {

    /**
     * The order of these keys fixes the index that selectName returns, and the when branches and
     * mask bits depend on it: key 0 maps to bit 1, and key 7 maps to bit 128.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "total",
            "pageNum",
            "pageSize",
            "pages",
            "nextPage",
            "isFirstPage",
            "isLastPage",
            "list")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "total")

    private val booleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isFirstPage")

    private val listOfPicBeanListAdapter: JsonAdapter<List<PicBeanList>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PicBeanList::class.java),
                    emptySet(), "list")

    @Volatile
    private var constructorRef: Constructor<PictureFrameEntity>? = null

    override fun fromJson(reader: JsonReader): PictureFrameEntity? {
        reader.beginObject()
        var total: Int? = null
        var pageNum: Int? = null
        var pageSize: Int? = null
        var pages: Int? = null
        var nextPage: Int? = null
        var isFirstPage: Boolean? = null
        var isLastPage: Boolean? = null
        var list: List<PicBeanList>? = null
        // Starts with every bit set, and each key read clears its bit, so a set bit means that key
        // was absent. A key present with a JSON null still clears its bit, so null is passed in
        // place of the default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    total = intAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    pageNum = intAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    pageSize = intAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    pages = intAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    nextPage = intAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    isFirstPage = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    isLastPage = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    list = listOfPicBeanListAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                -1 -> {
                    // Names not in options are skipped together with their values, so unknown keys
                    // never fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This holds only when all eight low bits are cleared, that is, when every key appeared.
        // For example, reading only total and list leaves 0xFFFFFF7E, which takes the reflective
        // branch.
        if (mask0 == 0xFFFFFF00.toInt()) {
            return PictureFrameEntity(
                    total = total,
                    pageNum = pageNum,
                    pageSize = pageSize,
                    pages = pages,
                    nextPage = nextPage,
                    isFirstPage = isFirstPage,
                    isLastPage = isLastPage,
                    list = list
            )
        } else {
            // Looks up the constructor that takes the eight values, an int mask and a
            // DefaultConstructorMarker. A set mask bit makes Kotlin use that parameter's default,
            // so absent keys get defaults. getDeclaredConstructor throws NoSuchMethodException if
            // no such constructor exists.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PictureFrameEntity> = this.constructorRef ?:
            PictureFrameEntity::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                this@PictureFrameEntityJsonAdapter.constructorRef = this
            }
            // The trailing null fills the marker slot.
            return localConstructor.newInstance(
                    total,
                    pageNum,
                    pageSize,
                    pages,
                    nextPage,
                    isFirstPage,
                    isLastPage,
                    list,
                    mask0,
                    null
            )
        }
    }

    /**
     * Every key is written even when its value is null. Whether the null stays in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: PictureFrameEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("pageNum")
        intAdapter.toJson(writer, value.pageNum)
        writer.name("pageSize")
        intAdapter.toJson(writer, value.pageSize)
        writer.name("pages")
        intAdapter.toJson(writer, value.pages)
        writer.name("nextPage")
        intAdapter.toJson(writer, value.nextPage)
        writer.name("isFirstPage")
        booleanAdapter.toJson(writer, value.isFirstPage)
        writer.name("isLastPage")
        booleanAdapter.toJson(writer, value.isLastPage)
        writer.name("list")
        listOfPicBeanListAdapter.toJson(writer, value.list)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(40).append("GeneratedJsonAdapter(").append("PictureFrameEntity")
                .append(')').toString()
    }
}
