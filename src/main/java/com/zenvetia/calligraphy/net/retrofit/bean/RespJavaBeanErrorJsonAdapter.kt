/*
 * Converts RespJavaBeanError to and from JSON with Moshi. fromJson reads errorStr, myException and
 * msgDetail. When both the errorStr and myException keys appeared, it passes them as the
 * constructor's error and myEx arguments; otherwise it calls the reflected default-arguments
 * constructor with a mask of the missing ones. msgDetail is assigned afterwards only when read,
 * and toJson writes errorStr, myException and msgDetail from the object's properties.
 */
package com.zenvetia.calligraphy.net.retrofit.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor
import java.lang.reflect.Type

import com.squareup.moshi.internal.Util

internal class RespJavaBeanErrorJsonAdapter<T>(
  moshi: Moshi,
  types: Array<out Type>
) : JsonAdapter<RespJavaBeanError<T>>() {
  init {
    require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"}
  }

  @Volatile
  private var constructorRef: Constructor<RespJavaBeanError<T>>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("errorStr",
      "myException", "msgDetail")

  /**
   * Nullable, so an explicit null errorStr is accepted; this same adapter also reads and writes
   * msgDetail.
   */
  private val errorStrAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "errorStr")

  private val myExceptionAdapter: JsonAdapter<Exception?> = moshi.adapter(Exception::class.java,
      emptySet(), "myException")

  override fun fromJson(reader: JsonReader): RespJavaBeanError<T> {
    var errorStr: String? = null
    var myException: Exception? = null
    var msgDetail: String? = null

    var mask0 = -1
    var _flag_msgDetail = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          errorStr = errorStrAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so a key that is present but null
          // still counts as supplied.
          mask0 = mask0 and 0x0000_0001.inv()
        }
        1 -> {
          myException = myExceptionAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0002.inv()
        }
        2 -> {
          msgDetail = errorStrAdapter.fromJson(reader)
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
         RespJavaBeanError<T>(
           error = errorStr,
           myEx = myException
         )
    } else {
      // For example, when only msgDetail is present, mask0 stays -1, so both constructor arguments
      // take their defaults and the final null fills the marker parameter. The cast restores T,
      // which the class literal cannot carry.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RespJavaBeanError<T>> = this.constructorRef ?:
          (RespJavaBeanError::class.java.getDeclaredConstructor(String::class.java,
          Exception::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<RespJavaBeanError<T>>).also {
        this.constructorRef = it }
      localConstructor.newInstance(
          errorStr,
          myException,
          mask0,
          null
      )
    }
    // An absent msgDetail key leaves the value the constructor produced.
    if (_flag_msgDetail){
        result.msgDetail = msgDetail
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: RespJavaBeanError<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errorStr")
    errorStrAdapter.toJson(writer, value_.errorStr)
    writer.name("myException")
    myExceptionAdapter.toJson(writer, value_.myException)
    writer.name("msgDetail")
    errorStrAdapter.toJson(writer, value_.msgDetail)
    writer.endObject()
  }

  /**
   * 39 = a 21-character prefix + the 17-character class name + ')'.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("RespJavaBeanError").append(')')
  }
}
