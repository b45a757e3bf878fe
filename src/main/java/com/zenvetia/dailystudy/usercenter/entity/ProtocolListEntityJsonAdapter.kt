/*
 * Converts ProtocolListEntity to and from a JSON object with the keys protocolUrl, phone and
 * orderList, reading them in any order and writing them in that fixed order. fromJson gathers
 * values into locals and calls the constructor once at the end, and toJson writes each property
 * through a delegate adapter. One String adapter serves both string fields, and orderList uses an
 * adapter for List of ProtocolDetailEntity from the same Moshi instance.
 */
package com.zenvetia.dailystudy.usercenter.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProtocolListEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProtocolListEntity>() {
    /**
     * selectName returns a key's index in this list, so this order must match the branches in
     * fromJson; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("protocolUrl", "phone", "orderList")
  
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "protocolUrl")
    
    private val orderListAdapter: JsonAdapter<List<ProtocolDetailEntity>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProtocolDetailEntity::class.java), emptySet(),
            "orderList")
    
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ProtocolListEntity").append(')')
    }
    
    override fun fromJson(reader: JsonReader): ProtocolListEntity {
        reader.beginObject()
        var protocolUrl: String? = null
        var phone: String? = null
        var orderList: List<ProtocolDetailEntity>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> protocolUrl = stringAdapter.fromJson(reader)
                1 -> phone = stringAdapter.fromJson(reader)
                2 -> orderList = orderListAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves its local null and a repeated key keeps its last value, because
        // this class has no defaults to fill.
        return ProtocolListEntity(
            protocolUrl = protocolUrl,
            phone = phone,
            orderList = orderList
        )
    }
    
    override fun toJson(writer: JsonWriter, entity: ProtocolListEntity?) {
        if (entity == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("protocolUrl")
        stringAdapter.toJson(writer, entity.protocolUrl)
        writer.name("phone")
        stringAdapter.toJson(writer, entity.phone)
        writer.name("orderList")
        orderListAdapter.toJson(writer, entity.orderList)
        writer.endObject()
    }
}
