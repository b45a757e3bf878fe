/*
 * Converts PaintingVipDataObject to and from JSON with Moshi, matching the five keys by index
 * through a prebuilt options table. fromJson records in a bit mask which keys appeared. When all
 * five were seen it calls the primary constructor directly; otherwise it calls Kotlin's
 * default-argument constructor, found by reflection, so that missing properties take their
 * declared defaults. toJson writes the same five keys in a fixed order and throws on a null
 * object.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class PaintingVipDataObjectJsonAdapter(moshi: Moshi) : JsonAdapter<PaintingVipDataObject>() {
    /**
     * The order of these names fixes the indexes matched in fromJson's when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isVip", "balance", "isSee", "originImageUrl","lineDrawingUrl")
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isVip")
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "balance")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "originImageUrl")

    @Volatile
    private var constructorRef: Constructor<PaintingVipDataObject>? = null

    override fun fromJson(reader: JsonReader): PaintingVipDataObject {
        var isVip:Boolean? = null
        var balance:Int? = null
        var isSee:Boolean? = null
        var originImageUrl:String? = null
        var lineDrawingUrl:String? = null
        // Each property read clears its bit; bits still set mark properties that take their constructor defaults
        var mask = -1

        reader.beginObject()
        loop@while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null still clears the bit, so an explicit null replaces the default
                    // instead of falling back to it.
                    isVip = booleanAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    balance = integerAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    isSee = booleanAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    originImageUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    lineDrawingUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue@loop
                }
            }
        }
        reader.endObject()

        // -32 is -1 with its low five bits cleared, meaning all five keys were present; for
        // {"isVip":true,"balance":3} the mask ends at -4, so the reflective path runs.
        if (mask == -32) {
            return PaintingVipDataObject(isVip, balance, isSee, originImageUrl,lineDrawingUrl)
        }
        val localConstructor: Constructor<PaintingVipDataObject> = constructorRef
            ?: PaintingVipDataObject::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The mask is passed so that the constructor fills in defaults only for parameters whose
        // bits are still set; the trailing null goes in the marker parameter.
        return localConstructor.newInstance(isVip, balance, isSee, originImageUrl, lineDrawingUrl, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: PaintingVipDataObject?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("isVip")
        booleanAdapter.toJson(writer, value_.isVip)
        writer.name("balance")
        integerAdapter.toJson(writer, value_.balance)
        writer.name("isSee")
        booleanAdapter.toJson(writer, value_.isSee)
        writer.name("originImageUrl")
        stringAdapter.toJson(writer, value_.originImageUrl)
        writer.name("lineDrawingUrl")
        stringAdapter.toJson(writer, value_.lineDrawingUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaintingVipDataObject)"
}
