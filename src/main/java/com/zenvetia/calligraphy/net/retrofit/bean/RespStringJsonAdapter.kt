/*
 * Serializes the RespString envelope with Moshi. It reads the resultMessage payload through a
 * JsonElement adapter, so that field can hold any JSON shape. fromJson collects the four known
 * keys into local variables in whatever order they arrive, ignores the rest, and then builds one
 * RespString. toJson writes the same four keys back in a fixed order, using the same adapters for
 * each field.
 */
package com.zenvetia.calligraphy.net.retrofit.bean

import com.google.gson.JsonElement
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class RespStringJsonAdapter( moshi: Moshi ) : JsonAdapter<RespString>() {

    /**
     * The indices in this list drive the when branches in fromJson. Reordering the keys would
     * store values in the wrong fields.
     */
    private val options : JsonReader.Options = JsonReader.Options.of("rs" , "rsdesp", "resultMessage", "msgDetail")
    private val rsAdapter: JsonAdapter<Int?> = moshi.adapter ( Int::class.javaObjectType , emptySet() , "rs")
    private val rsdespAdapter : JsonAdapter<String?> = moshi.adapter(String::class.java , emptySet() , "rsdesp")
    /**
     * This adapter is resolved from the given Moshi when the object is built, not on each call.
     */
    private val resultMessageAdapter : JsonAdapter<JsonElement?> = moshi.adapter(JsonElement::class.java , emptySet(), "resultMessage")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RespString {
        var rs : Int? = null
        var rsdesp : String? = null
        var resultMessage : JsonElement? = null
        var msgDetail : String? = null
        // The flag tracks whether msgDetail was present at all, so an absent key does not
        // overwrite the constructor's value.
        var msgDetailSet = false

        reader.beginObject()
        while (reader.hasNext()){
            when(reader.selectName(options)){
                -1 -> {
                    // Both the name and its whole value must be skipped; skipping only the name
                    // would leave the reader positioned on the value.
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
                    // The String adapter is reused for msgDetail, and its "rsdesp" label only
                    // affects error text.
                    msgDetail = rsdespAdapter.fromJson(reader)
                    msgDetailSet = true
                }
            }
        }
        reader.endObject()
        val result = RespString(rs, rsdesp, resultMessage)
        if (msgDetailSet) {
            result.msgDetail = msgDetail
        }
        return result
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, string: RespString?) {
        // Writing a null RespString throws; a caller that needs null output wraps the adapter with
        // nullSafe().
        if (string == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("rs")
        rsAdapter.toJson(writer, string.rs)
        writer.name("rsdesp")
        rsdespAdapter.toJson(writer, string.rsdesp)
        writer.name("resultMessage")
        resultMessageAdapter.toJson(writer, string.resultMessage)
        writer.name("msgDetail")
        rsdespAdapter.toJson(writer, string.msgDetail)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"RespString"})"
}
