/*
 * Converts PaintingSearchDataObject to and from a JSON object with twelve fixed keys using Moshi.
 * Reading matches each key against a prebuilt options table, reads it with one of three delegate
 * adapters for nullable Int, String and Boolean, and records in a bit mask which keys appeared.
 * When every key was present it calls the plain constructor. Otherwise it calls the
 * default-arguments constructor through reflection, so absent keys take the class defaults.
 * Writing emits all twelve keys in the same order as the table.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaintingSearchDataObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaintingSearchDataObject>() {
    /**
     * The index of each name here must match its when branch and its mask bit; reordering one
     * means changing all three.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("opusId", "taskId",
            "thumbnailImageUrl", "opusName", "opusAuthor", "opusTime", "isLike", "lineDrawingUrl",
            "thumbsupNum", "commentNum", "visitNum", "isCopy")

    /**
     * One adapter serves all six Int? properties; the boxed Integer type lets JSON null come
     * through as null.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "opusId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "thumbnailImageUrl")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCopy")

    /**
     * Looked up lazily on the first partial object and reused; concurrent first calls may each
     * look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PaintingSearchDataObject>? = null

    /**
     * A fixed label used only when the adapter is printed.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("PaintingSearchDataObject").append(')')
    }

    override fun fromJson(reader: JsonReader): PaintingSearchDataObject {
        var opusId: Int? = null
        var taskId: Int? = null
        var thumbnailImageUrl: String? = null
        var opusName: String? = null
        var opusAuthor: String? = null
        var opusTime: String? = null
        var isLike: Int? = null
        var lineDrawingUrl: String? = null
        var thumbsupNum: Int? = null
        var commentNum: Int? = null
        var visitNum: Int? = null
        var isCopy: Boolean? = null
        // Starts with all 32 bits set; reading key i clears bit i, even when the value is JSON
        // null, so an explicit null overrides a default while an absent key keeps it.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unknown key; a repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    opusId = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    taskId = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    thumbnailImageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    opusName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    opusAuthor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    opusTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    isLike = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    lineDrawingUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    thumbsupNum = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    commentNum = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    visitNum = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    isCopy = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed, or the next hasNext and
                    // selectName calls would be out of step.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffff000 means the low twelve bits are all clear, so every key was seen. JSON with
        // only opusId and taskId leaves 0xfffffffc and takes the reflective path.
        if (mask0 == 0xfffff000.toInt()) {
            return PaintingSearchDataObject(
                    opusId = opusId,
                    taskId = taskId,
                    thumbnailImageUrl = thumbnailImageUrl,
                    opusName = opusName,
                    opusAuthor = opusAuthor,
                    opusTime = opusTime,
                    isLike = isLike,
                    lineDrawingUrl = lineDrawingUrl,
                    thumbsupNum = thumbsupNum,
                    commentNum = commentNum,
                    visitNum = visitNum,
                    isCopy = isCopy
            )
        } else {
            // The signature is the twelve property types, then an Int for the mask, then the
            // marker class, which together pick out the Kotlin default-arguments constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PaintingSearchDataObject> = this.constructorRef ?:
                    PaintingSearchDataObject::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaObjectType,
                    String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType, Boolean::class.javaObjectType, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Each set bit in mask0 makes its parameter take the default, whatever value is passed
            // here. With only opusId and taskId read, bits 2 to 11 are set and those ten
            // properties use their defaults. The trailing null fills the marker slot.
            return localConstructor.newInstance(
                    opusId,
                    taskId,
                    thumbnailImageUrl,
                    opusName,
                    opusAuthor,
                    opusTime,
                    isLike,
                    lineDrawingUrl,
                    thumbsupNum,
                    commentNum,
                    visitNum,
                    isCopy,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PaintingSearchDataObject?) {
        if (value == null) {
            // A null object cannot be written by this adapter; wrapping it with nullSafe() handles
            // null before it is called.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still passed to their delegates under their key, and the writer's
        // own null handling decides what is emitted.
        writer.beginObject()
        writer.name("opusId")
        intAdapter.toJson(writer, value.opusId)
        writer.name("taskId")
        intAdapter.toJson(writer, value.taskId)
        writer.name("thumbnailImageUrl")
        nullableStringAdapter.toJson(writer, value.thumbnailImageUrl)
        writer.name("opusName")
        nullableStringAdapter.toJson(writer, value.opusName)
        writer.name("opusAuthor")
        nullableStringAdapter.toJson(writer, value.opusAuthor)
        writer.name("opusTime")
        nullableStringAdapter.toJson(writer, value.opusTime)
        writer.name("isLike")
        intAdapter.toJson(writer, value.isLike)
        writer.name("lineDrawingUrl")
        nullableStringAdapter.toJson(writer, value.lineDrawingUrl)
        writer.name("thumbsupNum")
        intAdapter.toJson(writer, value.thumbsupNum)
        writer.name("commentNum")
        intAdapter.toJson(writer, value.commentNum)
        writer.name("visitNum")
        intAdapter.toJson(writer, value.visitNum)
        writer.name("isCopy")
        nullableBooleanAdapter.toJson(writer, value.isCopy)
        writer.endObject()
    }
}
