/*
 * Maps OrderStatusBean.OrderBillBean to and from JSON as an object with no recognized keys.
 * fromJson skips every name and value and returns a default-constructed instance, and toJson
 * writes an empty object.
 */
package com.zenvetia.dailystudy.usercenter.order.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderStatusBean_OrderBillBeanJsonAdapter(moshi: Moshi) : JsonAdapter<OrderStatusBean.OrderBillBean>() {
    /**
     * With no names registered, selectName returns -1 for every key, so the -1 branch handles all
     * input.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): OrderStatusBean.OrderBillBean {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderStatusBean.OrderBillBean()
    }

    override fun toJson(writer: JsonWriter, value: OrderStatusBean.OrderBillBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 51 is 21 for the prefix, 29 for the type name and 1 for the parenthesis.
        return buildString(51) {
            append("GeneratedJsonAdapter(").append("OrderStatusBean.OrderBillBean").append(')')
        }
    }
}
