/*
 * Converts RespDataJsonObj to and from JSON with Moshi, handling code, msgDetail and data as an
 * org.json JSONObject. fromJson hands code and data to the constructor, using null when a key is
 * absent. It then assigns msgDetail only if that key was read, and unknown keys are skipped.
 * toJson writes the three keys in the same order.
 */
package com.zenvetia.calligraphy.net.retrofit.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import org.json.JSONObject

internal class RespDataJsonObjJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RespDataJsonObj>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code",
      "data","msgDetail")

  private val codeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "code")

  /**
   * The JSONObject adapter comes from whatever the supplied Moshi instance has registered for that
   * class.
   */
  private val dataAdapter: JsonAdapter<JSONObject?> = moshi.adapter(JSONObject::class.java,
      emptySet(), "data")

  private val msgDetailAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "msgDetail")

  override fun fromJson(reader: JsonReader): RespDataJsonObj {
    var code: Int? = null
    var data: JSONObject? = null
    var msgDetail: String? = null

    var _flag_msgDetail = false
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow options: code is 0, data is 1 and msgDetail is 2; -1 means a name that is
      // not listed.
      when (reader.selectName(options)) {
        0 -> code = codeAdapter.fromJson(reader)
        1 -> data = dataAdapter.fromJson(reader)
        2 -> {
          msgDetail = msgDetailAdapter.fromJson(reader)
          _flag_msgDetail = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // code and data are always passed, so a missing key yields null rather than a constructor
    // default.
    val result = RespDataJsonObj(    code = code,    data = data  )
    if (_flag_msgDetail){
        result.msgDetail = msgDetail
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: RespDataJsonObj?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    codeAdapter.toJson(writer, value_.code)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("msgDetail")
    msgDetailAdapter.toJson(writer, value_.msgDetail)
    writer.endObject()
  }

  /**
   * 37 = a 21-character prefix + the 15-character class name + ')'.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("RespDataJsonObj").append(')')
  }
}
