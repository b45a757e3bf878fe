/*
 * Reads and writes the banner object as JSON with four keys: showImageUrl as a string and three
 * nullable integers. fromJson matches keys by index against options, skips unknown keys, and
 * records in a bit mask which fields were seen. If all four were seen it calls the primary
 * constructor. Otherwise it looks up the defaults constructor once by reflection, caches it, and
 * passes the mask so that missing fields take their declared defaults. toJson writes all four keys
 * in a fixed order.
 */
package com.zenvetia.calligraphy.ui.bbs.makepic

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MakePicMainBannerDataObjectJsonAdapter(moshi: Moshi) :
    JsonAdapter<MakePicMainBannerDataObject>() {

    /**
     * selectName returns the index of a key in this list, so the order here must match the when
     * branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "showImageUrl", "useVipStatus", "frameId", "sceneId"
    )

    private val showImageUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "showImageUrl")
    /**
     * Uses the boxed Int type, so a JSON null reads as null instead of failing; the three integer
     * fields share this adapter.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "useVipStatus")

    @Volatile
    private var constructorRef: Constructor<MakePicMainBannerDataObject>? = null

    override fun fromJson(reader: JsonReader): MakePicMainBannerDataObject {
        reader.beginObject()
        // All bits start set, and reading field n (0 to 3) clears bit n, so a bit still set means
        // that field was absent.
        var mask = -1
        var showImageUrl: String? = null
        var useVipStatus: Int? = null
        var frameId: Int? = null
        var sceneId: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { showImageUrl = showImageUrlAdapter.fromJson(reader); mask = mask and 0xFFFFFFFE.toInt() }
                1 -> { useVipStatus = intAdapter.fromJson(reader); mask = mask and 0xFFFFFFFD.toInt() }
                2 -> { frameId = intAdapter.fromJson(reader); mask = mask and 0xFFFFFFFB.toInt() }
                3 -> { sceneId = intAdapter.fromJson(reader); mask = mask and 0xFFFFFFF7.toInt() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // -16 is every bit set except the low four, meaning all fields were present; for example,
        // only frameId present leaves -5, so the other three take defaults.
        return if (mask == -16) {
            MakePicMainBannerDataObject(showImageUrl, useVipStatus, frameId, sceneId)
        } else {
            val ctor = constructorRef ?: MakePicMainBannerDataObject::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            ctor.newInstance(showImageUrl, useVipStatus, frameId, sceneId, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MakePicMainBannerDataObject?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("showImageUrl"); showImageUrlAdapter.toJson(writer, value_.showImageUrl)
        writer.name("useVipStatus"); intAdapter.toJson(writer, value_.useVipStatus)
        writer.name("frameId"); intAdapter.toJson(writer, value_.frameId)
        writer.name("sceneId"); intAdapter.toJson(writer, value_.sceneId)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(MakePicMainBannerDataObject)"
}
