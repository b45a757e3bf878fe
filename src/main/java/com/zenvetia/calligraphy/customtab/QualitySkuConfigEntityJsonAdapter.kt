/*
 * Converts QualitySkuConfigEntity to and from a JSON object with keys name, id and skuId, using a
 * String? adapter and a shared Int? adapter from Moshi. fromJson marks each key it reads in a
 * bitmask. It then uses the primary constructor when all three keys were present. When some were
 * absent, it uses a default-argument constructor found by reflection and cached after the first
 * lookup. toJson writes all three keys in a fixed order.
 */
package com.zenvetia.calligraphy.customtab

import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class QualitySkuConfigEntityJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<QualitySkuConfigEntity>() {
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("name", "id", "skuId")

    private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String?> =
        moshi.adapter(kotlin.String::class.java, kotlin.collections.emptySet(), "name")

    private val integerAdapter: com.squareup.moshi.JsonAdapter<kotlin.Int?> =
        moshi.adapter(kotlin.Int::class.javaObjectType, kotlin.collections.emptySet(), "id")

    @kotlin.jvm.Volatile
    private var constructorRef: Constructor<QualitySkuConfigEntity>? = null

    /**
     * Capacity 44 is the exact length: 21 prefix characters, 22 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("QualitySkuConfigEntity").append(')')
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): QualitySkuConfigEntity {
        var name: kotlin.String? = null
        var id: kotlin.Int? = null
        var skuId: kotlin.Int? = null
        // All bits start set. Reading name, id or skuId clears bit 0, 1 or 2, even when the value
        // is JSON null, so an explicit null still overrides a default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    name = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    id = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    skuId = this.integerAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()

        // -8 has only the low three bits cleared, so every key appeared. If skuId was missing, the
        // mask ends as -4 and the reflective path runs instead.
        if (mask0 == -8) return QualitySkuConfigEntity(name, id, skuId)

        // Some properties were absent: use the synthetic constructor so their defaults apply
        val localConstructor = constructorRef
            ?: QualitySkuConfigEntity::class.java.getDeclaredConstructor(
                kotlin.String::class.java,
                kotlin.Int::class.javaObjectType,
                kotlin.Int::class.javaObjectType,
                kotlin.Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // A set bit in the mask makes that parameter take its default, and the final null fills
        // the marker slot.
        return localConstructor.newInstance(name, id, skuId, mask0, null)
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: QualitySkuConfigEntity?) {
        if (value == null) throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)

        writer.name("id")
        this.integerAdapter.toJson(writer, value.id)

        writer.name("skuId")
        this.integerAdapter.toJson(writer, value.skuId)

        writer.endObject()
    }
}
