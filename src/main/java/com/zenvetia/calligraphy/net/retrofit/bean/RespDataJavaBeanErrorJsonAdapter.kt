/*
 * Converts RespDataJavaBeanError to and from JSON with Moshi. fromJson reads the five known keys
 * in one pass and builds the object from errorStr and myException. It then assigns code, msg and
 * msgDetail only for keys that were present, so absent keys keep the constructor's values. toJson
 * writes all five keys back in a fixed order. The field adapters are resolved once from the
 * supplied Moshi, and the reflected constructor is cached after its first lookup.
 */
package com.zenvetia.calligraphy.net.retrofit.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor
import java.lang.reflect.Type

import com.squareup.moshi.internal.Util

internal class RespDataJavaBeanErrorJsonAdapter<T>(
  moshi: Moshi,
  types: Array<out Type>
) : JsonAdapter<RespDataJavaBeanError<T>>() {
  init {
    // T is the only type parameter, so exactly one type argument is expected; no field here is
    // decoded with it.
    require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"}
  }

  /**
   * Cached after the first reflective lookup and marked volatile so other threads see it; it is
   * used only when a constructor argument is missing.
   */
  @Volatile
  private var constructorRef: Constructor<RespDataJavaBeanError<T>>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("errorStr",
      "myException", "code", "msg", "msgDetail")

  private val errorStrAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "errorStr")

  private val myExceptionAdapter: JsonAdapter<Throwable> = moshi.adapter(Throwable::class.java,
      emptySet(), "myException")

  private val codeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "code")

  private val msgAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "msg")

  override fun fromJson(reader: JsonReader): RespDataJavaBeanError<T> {
    var errorStr: String? = null
    var myException: Throwable? = null
    var code: Int? = null
    var msg: String? = null
    var msgDetail: String? = null

    // Bit 0 stands for errorStr and bit 1 for myException. Both start set in -1, and each is
    // cleared when its key is read; any bit still set tells the default-arguments constructor to
    // use that argument's default.
    var mask0 = -1
    var _flag_code = false
    var _flag_msg = false
    var _flag_msgDetail = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          errorStr = errorStrAdapter.fromJson(reader)
          if (errorStr == null) {
            // An explicit JSON null for errorStr fails the parse rather than falling back to a
            // default.
            throw Util.unexpectedNull("errorStr", "errorStr", reader)
          }
          mask0 = mask0 and 0x0000_0001.inv()
        }
        1 -> {
          myException = myExceptionAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0002.inv()
        }
        2 -> {
          code = codeAdapter.fromJson(reader)
          _flag_code = true
        }
        3 -> {
          msg = msgAdapter.fromJson(reader)
          _flag_msg = true
        }
        4 -> {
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
    // Both constructor values were read: call the constructor directly, else the defaults one.
    val result = if (mask0 == 0xfffffffc.toInt()) {
         RespDataJavaBeanError<T>(
           errorStr = errorStr!!,
           myException = myException
         )
    } else {
      // Reached when a key is missing. For example, with only errorStr read, mask0 is -2: bit 1 is
      // still set, so Kotlin's default-arguments constructor uses myException's default, and the
      // trailing null fills its marker parameter. The cast restores T, which the class literal
      // cannot carry.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RespDataJavaBeanError<T>> = this.constructorRef ?:
          (RespDataJavaBeanError::class.java.getDeclaredConstructor(String::class.java,
          Throwable::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<RespDataJavaBeanError<T>>).also {
        this.constructorRef = it }
      localConstructor.newInstance(
          errorStr,
          myException,
          mask0,
          null
      )
    }
    // Only keys actually seen overwrite these properties; an explicit null still counts as seen
    // and stores null.
    if (_flag_code) {
        result.code = code
    }
    if (_flag_msg) {
        result.msg = msg
    }
    if (_flag_msgDetail){
        result.msgDetail = msgDetail
    }

    return result
  }

  override fun toJson(writer: JsonWriter, value_: RespDataJavaBeanError<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errorStr")
    errorStrAdapter.toJson(writer, value_.errorStr)
    writer.name("myException")
    myExceptionAdapter.toJson(writer, value_.myException)
    writer.name("code")
    codeAdapter.toJson(writer, value_.code)
    writer.name("msg")
    msgAdapter.toJson(writer, value_.msg)
    writer.name("msgDetail")
    msgAdapter.toJson(writer, value_.msgDetail)
    writer.endObject()
  }

  /**
   * 43 is the exact length: a 21-character prefix, the 21-character class name and ')'.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("RespDataJavaBeanError").append(')')
  }
}
