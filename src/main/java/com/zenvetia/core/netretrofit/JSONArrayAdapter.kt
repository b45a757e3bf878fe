/*
 * Converts between Gson's streaming JSON and org.json's JSONArray by going through text in both
 * directions.
 */
package com.zenvetia.core.netretrofit

import com.google.gson.TypeAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.json.JSONArray

/** Lets Gson read and write org.json's JSONArray as the JSON array it holds. */
object JSONArrayAdapter : TypeAdapter<JSONArray>() {
    override fun write(out: JsonWriter, value: JSONArray?) {
        // jsonValue writes the array's text as is, without quoting it as a string.
        if (value == null) out.nullValue() else out.jsonValue(value.toString())
    }

    override fun read(reader: JsonReader): JSONArray? {
        // A JSON null is consumed and read as a null array, not an empty one.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // Streams.parse reads the whole array into a Gson tree, and its text is then parsed again
        // by JSONArray.
        return JSONArray(Streams.parse(reader).toString())
    }
}
