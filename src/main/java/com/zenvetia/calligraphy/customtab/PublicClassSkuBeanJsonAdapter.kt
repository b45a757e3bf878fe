/*
 * Converts PublicClassSkuBean to and from JSON objects with the keys "skuId" and "skuName". Both
 * values may be null. A bit mask tracks which keys appeared, so a key given as null is told apart
 * from a key left out. When both keys appear, the plain constructor is used. Otherwise a
 * reflective constructor is looked up once, cached, and given the mask. toJson writes both keys,
 * including null values.
 */
package com.zenvetia.calligraphy.customtab

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class PublicClassSkuBeanJsonAdapter(moshi: Moshi) : JsonAdapter<PublicClassSkuBean>() {

    /**
     * Volatile so that a constructor cached by one thread is seen by others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PublicClassSkuBean>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("skuId", "skuName")
    private val intNullableAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),"skuId")
    private val stringNullableAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "skuName")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PublicClassSkuBean? {
        var bean: PublicClassSkuBean? = null
        var skuId: Int? = null
        var skuName: String? = null
        // Each bit cleared marks a property that was present in the JSON
        var mask = -1
        reader.beginObject()

        while(reader.hasNext()) {
            when(reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    skuId = this.intNullableAdapter.fromJson(reader)
                    // Clears bit 0 even when the value is null, so an explicit null counts as
                    // present.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    skuName = this.stringNullableAdapter.fromJson(reader)
                    // Clears bit 1 in the same way.
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }

        reader.endObject()
        // Both bits cleared: -1 with bits 0 and 1 off equals this value. Example: only skuId
        // present leaves mask at 0xfffffffe, so this branch is skipped.
        if (mask == 0xfffffffc.toInt()) {
            bean = PublicClassSkuBean(skuId, skuName)
        }

        if(null==bean) {
            // Missing properties fall back to their defaults through the synthetic constructor
            val localConstructor = this.constructorRef ?: PublicClassSkuBean::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask still has a bit set for each absent key, and the final argument is the
            // marker parameter, passed as null.
            bean = localConstructor.newInstance(skuId, skuName, mask,  null)
        }
        return bean
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, bean: PublicClassSkuBean?) {
        // A null bean always throws; callers wanting null output wrap the adapter in nullSafe().
        if (bean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("skuId")
        this.intNullableAdapter.toJson(writer, bean.skuId)
        writer.name("skuName")
        this.stringNullableAdapter.toJson(writer, bean.skuName)

        writer.endObject()
    }

    override fun toString(): String {
        val className = "PublicClassSkuBean"
        return StringBuilder(40).append("GeneratedJsonAdapter(")
            .append(className).append(')').toString()
    }
}
