/*
 * Converts RespDataJsonObjError to and from JSON with Moshi. fromJson reads errorStr, myException
 * and msgDetail and tracks in a bit mask which constructor arguments appeared. If both appeared,
 * it calls the constructor directly; otherwise it uses the reflected default-arguments
 * constructor, which is cached after the first lookup. msgDetail is set on the built object only
 * if its key was read, and toJson writes all three keys.
 */
package com.zenvetia.calligraphy.net.retrofit.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

internal class RespDataJsonObjErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RespDataJsonObjError>() {
  /**
   * Cached after the first reflective lookup and marked volatile so other threads see the stored
   * value.
   */
  @Volatile
  private var constructorRef: Constructor<RespDataJsonObjError>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("errorStr",
      "myException", "msgDetail")

  private val errorStrAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "errorStr")

  private val myExceptionAdapter: JsonAdapter<Exception> = moshi.adapter(Exception::class.java,
      emptySet(), "myException")

  private val msgDetailAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "msgDetail")

  override fun fromJson(reader: JsonReader): RespDataJsonObjError {
    var errorStr: String? = null
    var myException: Exception? = null
    var msgDetail: String? = null

    // Bit 0 marks errorStr and bit 1 marks myException as still unread; both start set in -1.
    var mask0 = -1
    var _flag_msgDetail = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          errorStr = errorStrAdapter.fromJson(reader)
          if (errorStr == null) {
            // A JSON null for errorStr fails the parse instead of falling back to a default.
            throw Util.unexpectedNull("errorStr", "errorStr", reader)
          }
          mask0 = mask0 and 0x0000_0001.inv()
        }
        1 -> {
          myException = myExceptionAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0002.inv()
        }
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
    // Both constructor values were read: call the constructor directly, else the defaults one.
    val result = if (mask0 == 0xfffffffc.toInt()) {
         RespDataJsonObjError(
           errorStr = errorStr!!,
           myException = myException
         )
    } else {
      // For example, with only myException present, mask0 is -1 with bit 1 cleared, which is -3.
      // Bit 0 is still set, so errorStr's default is used, and the trailing null fills the
      // constructor's marker parameter.
      val localConstructor: Constructor<RespDataJsonObjError> = this.constructorRef ?:
          RespDataJsonObjError::class.java.getDeclaredConstructor(String::class.java,
          Exception::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      localConstructor.newInstance(
          errorStr,
          myException,
          mask0,
          null
      )
    }
    // Done after construction, so an absent key leaves whatever msgDetail the object was built
    // with.
    if (_flag_msgDetail){
        result.msgDetail = msgDetail
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: RespDataJsonObjError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errorStr")
    errorStrAdapter.toJson(writer, value_.errorStr)
    writer.name("myException")
    myExceptionAdapter.toJson(writer, value_.myException)
    writer.name("msgDetail")
    msgDetailAdapter.toJson(writer, value_.msgDetail)
    writer.endObject()
  }

  /**
   * 42 = a 21-character prefix + the 20-character class name + ')'.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("RespDataJsonObjError").append(')')
  }
}
