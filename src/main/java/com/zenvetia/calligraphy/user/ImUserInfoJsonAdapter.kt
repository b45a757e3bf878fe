/*
 * Reads and writes ImUserInfo as a JSON object holding a Long expiry and two strings. Every
 * parameter has a default, so fromJson clears one mask bit for each key it finds. With all three
 * keys found it calls the constructor directly. Otherwise it calls a reflected constructor that
 * takes the mask and fills in defaults for the missing keys. That constructor is looked up on
 * first need and cached.
 */
package com.zenvetia.calligraphy.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class ImUserInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ImUserInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("imUserSigExpireTime",
      "imUserSig", "imUserId")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "imUserSigExpireTime")

  /**
   * One adapter serves both imUserSig and imUserId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imUserSig")

  @Volatile
  private var constructorRef: Constructor<ImUserInfo>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ImUserInfo").append(')') }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ImUserInfo {
    var imUserSigExpireTime: Long? = null
    var imUserSig: String? = null
    var imUserId: String? = null
    // Bit 0 is imUserSigExpireTime, bit 1 is imUserSig and bit 2 is imUserId; a set bit means the
    // key was not seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          imUserSigExpireTime = nullableLongAdapter.fromJson(reader)
          // The bit clears even when the value is JSON null, so an explicit null overrides the
          // default.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          imUserSig = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          imUserId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0, 1 and 2 cleared is -8, so only input containing all three keys reaches the
    // direct call.
    if (mask0 == -8) {
      // All parameters with defaults are set, invoke the constructor directly
      return ImUserInfo(
          imUserSigExpireTime = imUserSigExpireTime,
          imUserSig = imUserSig,
          imUserId = imUserId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: ImUserInfo::class.java.getDeclaredConstructor(
          Long::class.javaObjectType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Caches the constructor so that later parses with missing keys skip the reflective
          // lookup.
          this.constructorRef = it }
      // For example, input with only "imUserSig" leaves mask0 at -3, so the expiry and imUserId
      // take their defaults; the trailing null fills the marker parameter.
      return localConstructor.newInstance(imUserSigExpireTime, imUserSig, imUserId, mask0, null)
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: ImUserInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imUserSigExpireTime")
    nullableLongAdapter.toJson(writer, value_.imUserSigExpireTime)
    writer.name("imUserSig")
    nullableStringAdapter.toJson(writer, value_.imUserSig)
    writer.name("imUserId")
    nullableStringAdapter.toJson(writer, value_.imUserId)
    writer.endObject()
  }
}
