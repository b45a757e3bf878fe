/*
 * Reads and writes the RespJsonObj envelope with Moshi and keeps resultMessage as an untyped
 * JsonElement instead of binding it to a class. fromJson walks the object key by key. It sends
 * known keys to the per-field adapters, skips the others, and then builds the result from whatever
 * was found. toJson writes rs, rsdesp, resultMessage and msgDetail in that order, including the
 * fields whose values are null.
 */
package com.zenvetia.calligraphy.net.retrofit.bean

import com.google.gson.JsonElement
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class RespJsonObjJsonAdapter(moshi: Moshi )  : JsonAdapter<RespJsonObj>(){
    private val options : JsonReader.Options = JsonReader.Options.of("rs" , "rsdesp", "resultMessage", "msgDetail")
    private val rsAdapter: JsonAdapter<Int?> = moshi.adapter ( Int::class.javaObjectType , emptySet() , "rs")
    private val rsdespAdapter : JsonAdapter<String?> = moshi.adapter(String::class.java , emptySet() , "rsdesp")
    /**
     * The payload adapter is looked up once, at construction. If the given Moshi has no adapter
     * for JsonElement, building this class throws.
     */
    private val resultMessageAdapter : JsonAdapter<JsonElement?> = moshi.adapter(JsonElement::class.java , emptySet(), "resultMessage")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader) : RespJsonObj {
        var rs : Int? = null
        var rsdesp : String? = null
        var resultMessage : JsonElement? = null
        var msgDetail : String? = null
        // The flag is set only when the msgDetail key is read, so a response without that key
        // leaves the constructor's value in place.
        var msgDetailSet = false
        reader.beginObject()

        while (reader.hasNext()){
            when (reader.selectName(options)){
                -1 -> {
                    // An unknown key and its full value are both consumed, so extra fields from
                    // the server are ignored without error.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    rs = rsAdapter.fromJson(reader)
                }

                1 -> {
                    rsdesp = rsdespAdapter.fromJson(reader)
                }

                2 -> {
                    resultMessage = resultMessageAdapter.fromJson(reader)
                }

                3 -> {
                    // msgDetail is parsed with the same nullable String adapter as rsdesp.
                    msgDetail = rsdespAdapter.fromJson(reader)
                    msgDetailSet = true
                }
            }
        }
        reader.endObject()

        // The fields that do not appear in the JSON stay null when they reach the constructor.
        val result = RespJsonObj(rs, rsdesp, resultMessage)
        if (msgDetailSet) {
            result.msgDetail = msgDetail
        }
        return result
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, obj: RespJsonObj?) {
        // A null argument throws at once; to allow null values, the adapter must be wrapped with
        // nullSafe().
        if(obj == null){
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rs")
        rsAdapter.toJson(writer, obj.rs)
        writer.name("rsdesp")
        rsdespAdapter.toJson(writer, obj.rsdesp)
        writer.name("resultMessage")
        resultMessageAdapter.toJson(writer, obj.resultMessage)
        writer.name("msgDetail")
        rsdespAdapter.toJson(writer, obj.msgDetail)
        writer.endObject()

    }

    override fun toString(): String = "GeneratedJsonAdapter(${"RespJsonObj"})"
}
