/*
 * Converts CourseTypeBean to and from JSON objects with the keys "code" and "name". fromJson reads
 * keys in any order, skips unknown ones and lets a repeated key overwrite the earlier value. It
 * throws when either key is absent or its value is null. toJson rejects a null bean and otherwise
 * writes both fields in a fixed order.
 */
package com.zenvetia.calligraphy.customtab

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class CourseTypeBeanJsonAdapter(moshi: Moshi) : JsonAdapter<CourseTypeBean>() {

    /**
     * Option indexes 0 and 1 match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): CourseTypeBean {
        var code: Int? = null
        var name: String? = null


        reader.beginObject()
        while(reader.hasNext()) {
            when(reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present with a null value fails here, before the object is
                // finished.
                0 -> code = this.intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("code",
                            "code", reader)
                1 -> name = this.stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("name", "name", reader)

            }
        }
        reader.endObject()
        // An absent key is reported only after the whole object has been read.
        if (code == null){
            throw Util.missingProperty("code", "code", reader)
        }
        if (null==name){
            throw Util.missingProperty("name", "name", reader)
        }
        return CourseTypeBean(code, name)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, bean: CourseTypeBean?) {
        // A nullable bean has to go through nullSafe(); here null always throws.
        if (bean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        this.intAdapter.toJson(writer, bean.code)
        writer.name("name")
        this.stringAdapter.toJson(writer, bean.name)
        writer.endObject()
    }

    override fun toString(): String {
        val className = "CourseTypeBean"
        return StringBuilder(36).append("GeneratedJsonAdapter(")
            .append(className).append(')').toString()
    }
}
