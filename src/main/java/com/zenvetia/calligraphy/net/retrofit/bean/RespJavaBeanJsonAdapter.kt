/*
 * Converts the response envelope RespJavaBean<T> to and from JSON with Moshi, with the payload
 * type T set by the single Type passed in. The constructor builds one delegate adapter per field.
 * fromJson and toJson send each of the four keys (rs, rsdesp, resultMessage and msgDetail) through
 * those adapters. fromJson accepts the keys in any order and skips keys it does not know. toJson
 * always writes all four keys in one fixed order.
 */
package com.zenvetia.calligraphy.net.retrofit.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Type

class RespJavaBeanJsonAdapter<T>(moshi : Moshi, types:Array<Type>) : JsonAdapter<RespJavaBean<T>>(){

    /**
     * Init blocks and property initializers run in source order, so a wrong-sized array fails here
     * with IllegalArgumentException before the later block reads types[0].
     */
    init {
        require(types.size == 1) {"TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"}
    }

    /**
     * selectName returns a key's position in this list, so the branches 0 to 3 in fromJson depend
     * on this order; any other key gives -1.
     */
    private val options : JsonReader.Options = JsonReader.Options.of("rs" , "rsdesp", "resultMessage", "msgDetail")
    /**
     * The boxed Integer type is used so that a JSON null reads as a null rs instead of failing as
     * a primitive int would.
     */
    private val rsAdapter: JsonAdapter<Int?> = moshi.adapter ( Int::class.javaObjectType , emptySet() , "rs")
    private val rsdespAdapter : JsonAdapter<String?> = moshi.adapter(String::class.java , emptySet() , "rsdesp")
    private val resultMessageAdapter : JsonAdapter<T?>

    init {
        val t1 = types[0]
        // The third argument only labels this field in Moshi's error messages; the adapter itself
        // is chosen by the element type t1.
        resultMessageAdapter = moshi.adapter(t1, kotlin.collections.emptySet(), "resultMessage")
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader) : RespJavaBean<T>{
        var rs : Int? = null
        var rsdesp : String? = null
        var msgDetail : String? = null
        var resultMessage: T? = null
        // The flag separates a missing msgDetail key from an explicit null: a missing key keeps
        // whatever the constructor set, while "msgDetail": null overwrites it with null.
        var msgDetailSet = false

        reader.beginObject()
        while (reader.hasNext()){
            when(reader.selectName(options)){
                -1 ->{
                    // skipValue skips the whole value, including a nested object or array, so the
                    // reader stays in position for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->{
                    rs = rsAdapter.fromJson(reader)
                }

                1 ->{
                    rsdesp = rsdespAdapter.fromJson(reader)
                }

                2 ->{
                    resultMessage = resultMessageAdapter.fromJson(reader)
                }

                3 -> {
                    // msgDetail reuses the nullable String adapter built for rsdesp, because both
                    // are plain strings.
                    msgDetail = rsdespAdapter.fromJson(reader)
                    msgDetailSet = true
                }
            }
        }
        reader.endObject()

        val result = RespJavaBean(rs, rsdesp, resultMessage)
        if (msgDetailSet) {
            result.msgDetail = msgDetail
        }
        return result
    }



    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: RespJavaBean<T>?) {
        // A null bean cannot be written directly; a caller that needs null output wraps this
        // adapter with nullSafe().
        if (value_ == null){
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("rs")
        rsAdapter.toJson(writer, value_.rs)
        writer.name("rsdesp")
        rsdespAdapter.toJson(writer, value_.rsdesp)
        writer.name("resultMessage")
        resultMessageAdapter.toJson(writer, value_.resultMessage)
        writer.name("msgDetail")
        rsdespAdapter.toJson(writer, value_.msgDetail)
        writer.endObject()

    }


    override fun toString(): String = "GeneratedJsonAdapter(${"RespJavaBean"})"
}
