/*
 * Converts between Gson's streaming JSON and org.json's JSONObject by going through text in both
 * directions.
 */
package com.zenvetia.core.netretrofit

import com.google.gson.TypeAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.json.JSONObject

/** Lets Gson read and write org.json's JSONObject as the JSON object it holds. */
object JSONObjectAdapter : TypeAdapter<JSONObject>() {
    override fun write(out: JsonWriter, value: JSONObject?) {
        // jsonValue writes the object's text as is, without quoting it as a string.
        if (value == null) out.nullValue() else out.jsonValue(value.toString())
    }

    override fun read(reader: JsonReader): JSONObject? {
        // A JSON null is consumed and read as a null object, not an empty one.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // Streams.parse reads the whole object into a Gson tree, and its text is then parsed again
        // by JSONObject.
        return JSONObject(Streams.parse(reader).toString())
    }
}
