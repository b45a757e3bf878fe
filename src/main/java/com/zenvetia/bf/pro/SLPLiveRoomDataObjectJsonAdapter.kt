/*
 * Converts between a JSON object and SLPLiveRoomDataObject, whose only mapped field is token.
 * Reading walks the object's names, keeps token and skips every other key with its value; writing
 * emits an object holding just the token entry.
 */
package com.zenvetia.bf.pro

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi JSON 适配器，用于序列化和反序列化SLPLiveRoomDataObject对象
 */
class SLPLiveRoomDataObjectJsonAdapter(moshi: Moshi) : JsonAdapter<SLPLiveRoomDataObject>() {
    
    /**
     * 选项，用于反序列化时匹配JSON中的属性名
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    /**
     * token属性的JSON适配器
     */
    private val tokenAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "token")

    /**
     * 从JSON读取器反序列化SLPLiveRoomDataObject对象
     * @param reader JSON读取器
     * @return 反序列化后的SLPLiveRoomDataObject对象
     */
    override fun fromJson(reader: JsonReader): SLPLiveRoomDataObject {
        reader.beginObject()
        var token: String? = null
        while (reader.hasNext()) {
            // selectName gives 0 for "token"; repeated token keys keep the last value and a
            // missing one leaves null, so {"token":"a","x":1} yields token "a".
            when (reader.selectName(options)) {
                0 -> token = tokenAdapter.fromJson(reader)
                -1 -> {
                    // On -1 the name is still unread, so it is skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SLPLiveRoomDataObject(
            token = token)
    }

    /**
     * 将SLPLiveRoomDataObject对象序列化写入JSON写入器
     * @param writer JSON写入器
     * @param value 要序列化的SLPLiveRoomDataObject对象
     */
    override fun toJson(writer: JsonWriter, value: SLPLiveRoomDataObject?) {
        // A null object is refused here rather than written as JSON null.
        if (value == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("token")
        tokenAdapter.toJson(writer, value.token)

        writer.endObject()
    }

    /**
     * 返回适配器的字符串表示
     * @return 适配器的字符串表示
     */
    override fun toString(): String {
        return buildString(43) { append("GeneratedJsonAdapter(").append("SLPLiveRoomDataObject").append(')') }
    }
}
