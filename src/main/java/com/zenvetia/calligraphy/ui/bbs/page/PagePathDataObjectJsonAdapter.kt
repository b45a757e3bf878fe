/*
 * Moshi adapter for PagePathDataObject, whose four fields are nullable strings. fromJson reads the
 * fields by name into locals and clears one bit of a mask for each field that is present. If all
 * four are present, it calls the constructor directly. Otherwise it calls the synthetic
 * default-argument constructor through reflection, passing the mask so that absent fields keep
 * their Kotlin defaults. toJson writes the four fields in a fixed order.
 */
package com.zenvetia.calligraphy.ui.bbs.page

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class PagePathDataObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PagePathDataObject>() {

    /**
     * The order of these names sets the 0 to 3 indexes that selectName returns in fromJson.
     */
    private val options = JsonReader.Options.of(
        "appId", "originId", "pagePath", "qrCode"
    )

    /**
     * One nullable string adapter serves all four fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "appId")

    @Volatile
    private var constructorRef: Constructor<PagePathDataObject>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PagePathDataObject").append(')')
    }

    override fun fromJson(reader: JsonReader): PagePathDataObject {

        reader.beginObject()

        var appId: String? = null
        var originId: String? = null
        var pagePath: String? = null
        var qrCode: String? = null

        // Bits 1, 2, 4 and 8 stand for appId, originId, pagePath and qrCode. A field that is
        // present, even with a JSON null, clears its bit.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    appId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    originId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    pagePath = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    qrCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown names are skipped along with their values, so extra JSON keys do not
                    // cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all four low bits cleared, -1 becomes -16. For example, if only appId and qrCode
        // are present, the mask is -10, and the set bits for 2 and 4 tell the synthetic
        // constructor to use the defaults for originId and pagePath.
        if (mask0 == -16) {
            // All parameters of default constructor are provided
            return PagePathDataObject(
                appId = appId, originId = originId, pagePath = pagePath, qrCode = qrCode
            )
        }

        // Some properties were absent: use the synthetic constructor so their defaults apply
        val localConstructor: Constructor<PagePathDataObject> = this.constructorRef
            ?: PagePathDataObject::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The last argument fills the marker parameter, which is passed as null.
        return localConstructor.newInstance(
            appId, originId, pagePath, qrCode, mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: PagePathDataObject?) {
        if (value == null) {
            // Only non-null values are accepted; a nullable value needs the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("appId")
        stringAdapter.toJson(writer, value.appId)
        writer.name("originId")
        stringAdapter.toJson(writer, value.originId)
        writer.name("pagePath")
        stringAdapter.toJson(writer, value.pagePath)
        writer.name("qrCode")
        stringAdapter.toJson(writer, value.qrCode)
        writer.endObject()
    }
}
