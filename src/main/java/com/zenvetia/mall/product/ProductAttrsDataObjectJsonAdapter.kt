/*
 * Reads and writes ProductAttrsDataObject as a JSON object with "value" and "desc" string fields
 * through Moshi. fromJson records in a bit mask which fields appeared and, when both did, calls
 * the constructor directly. Otherwise it calls the Kotlin synthetic defaults constructor through
 * reflection, so missing fields get their declared defaults. That constructor is looked up once
 * and kept in constructorRef for later calls.
 */
package com.zenvetia.mall.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ProductAttrsDataObjectJsonAdapter(moshi: Moshi) : JsonAdapter<ProductAttrsDataObject>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value", "desc")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "value")

    /**
     * Volatile makes a constructor stored by one thread visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<ProductAttrsDataObject>? = null

    override fun toString(): String {
        return StringBuilder(44)
                .append("GeneratedJsonAdapter(")
                .append("ProductAttrsDataObject")
                .append(')')
                .toString()
    }

    override fun fromJson(reader: JsonReader): ProductAttrsDataObject {
        // mask0 starts with every bit set. Bit 0 is cleared when "value" is read and bit 1 when
        // "desc" is read, so a bit still set marks a parameter to default.
        var mask0 = -1
        var value: String? = null
        var desc: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Names outside options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    value = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    desc = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives 0xfffffffc. For example, JSON with only "value" leaves mask0 at
        // 0xfffffffe, so desc takes its default through the reflective path.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ProductAttrsDataObject(
                    value = value,
                    desc = desc
                    )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ProductAttrsDataObject> =
                    this.constructorRef ?: ProductAttrsDataObject::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // The trailing null fills the marker parameter that the synthetic constructor
            // requires.
            return localConstructor.newInstance(
                    value,
                    desc,
                    mask0,
                    null
                    )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProductAttrsDataObject?) {
        // A null object throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("value")
        this.stringAdapter.toJson(writer, value_.value)
        writer.name("desc")
        this.stringAdapter.toJson(writer, value_.desc)
        writer.endObject()
    }
}
