/*
 * Converts RespDataJavaBean to and from JSON with Moshi and decodes the data value with an adapter
 * for T's actual type argument. fromJson passes code, msg and data to the constructor, using null
 * when a key is absent. It assigns msgDetail afterwards only when that key appeared. toJson writes
 * all four keys.
 */
package com.zenvetia.calligraphy.net.retrofit.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Type

internal class RespDataJavaBeanJsonAdapter<T>(
  moshi: Moshi,
  types: Array<out Type>
) : JsonAdapter<RespDataJavaBean<T>>() {
  init {
    require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"}
  }

  private val options: JsonReader.Options = JsonReader.Options.of("code",
      "msg", "data","msgDetail")

  private val codeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "code")

  private val msgAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "msg")

  /**
   * types[0] is the concrete type for T; the init check runs first because it is declared earlier,
   * which guarantees the element exists.
   */
  private val dataAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(),
      "data")

  override fun fromJson(reader: JsonReader): RespDataJavaBean<T> {
    var code: Int? = null
    var msg: String? = null
    var data: T? = null
    var msgDetail: String? = null

    var _flag_msgDetail = false
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index in options (code 0, msg 1, data 2, msgDetail 3), or -1 for a
      // name not listed, whose value is skipped so extra fields are ignored.
      when (reader.selectName(options)) {
        0 -> code = codeAdapter.fromJson(reader)
        1 -> msg = msgAdapter.fromJson(reader)
        2 -> data = dataAdapter.fromJson(reader)
        3 -> {
          // msgDetail shares the String? adapter built for msg.
          msgDetail = msgAdapter.fromJson(reader)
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
    val result = RespDataJavaBean<T>(    code = code,    msg = msg,    data = data  )
    if (_flag_msgDetail){
        result.msgDetail = msgDetail
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: RespDataJavaBean<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    codeAdapter.toJson(writer, value_.code)
    writer.name("msg")
    msgAdapter.toJson(writer, value_.msg)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("msgDetail")
    msgAdapter.toJson(writer, value_.msgDetail)
    writer.endObject()
  }

  /**
   * 38 = a 21-character prefix + the 16-character class name + ')'.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("RespDataJavaBean").append(')')
  }
}
