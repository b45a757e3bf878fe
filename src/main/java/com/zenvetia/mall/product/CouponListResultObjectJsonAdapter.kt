/*
 * Reads and writes the JSON wrapper {"list": [...]} for CouponListResultObject. Each element is
 * handed to the CouponDataObject adapter through a parameterized ArrayList adapter. When "list" is
 * missing, the object is built through a reflected constructor that lets the class apply its own
 * default.
 */
package com.zenvetia.mall.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

/**
 * ClassName: CouponListResultObjectJsonAdapter
 */
internal class CouponListResultObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CouponListResultObject>() {

    /**
     * Cached after the first reflective lookup. Concurrent first calls may each do the lookup,
     * which only repeats work.
     */
    @Volatile
    private var constructorRef: Constructor<CouponListResultObject>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("list")

    private val listAdapter: JsonAdapter<ArrayList<CouponDataObject>> =
        moshi.adapter(
            Types.newParameterizedType(
                ArrayList::class.java,
                CouponDataObject::class.java
            ),
            emptySet(),
            "list"
        )

    override fun fromJson(reader: JsonReader): CouponListResultObject {
        reader.beginObject()
        var list: ArrayList<CouponDataObject>? = null
        // bit 0 cleared once "list" has been read
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    list = listAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // mask0 starts as -1, with every bit set, and reading "list" clears bit 0, giving -2. So
        // -2 means the key was present, even if its value was JSON null, and the plain constructor
        // receives the value as read.
        if (mask0 == -2) {
            return CouponListResultObject(
                list = list
            )
        }
        // Missing fields fall back to their defaults through the synthetic constructor
        val localConstructor: Constructor<CouponListResultObject> = this.constructorRef
            ?: CouponListResultObject::class.java.getDeclaredConstructor(
                ArrayList::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Here bit 0 of the mask is still set, which tells the constructor to ignore the null list
        // argument and use the declared default. The trailing null fills the marker parameter.
        return localConstructor.newInstance(list, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: CouponListResultObject?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listAdapter.toJson(writer, value.list)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter", "(", "CouponListResultObject", ")")
    }
}
