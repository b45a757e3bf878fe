/*
 * Converts SignInInfoEntity to and from a JSON object with keys signList, availableIntegralAmount
 * and nowSignStatus. While reading, each of the last two keys clears its own bit in a mask when it
 * appears. After the object ends, the mask chooses between the plain constructor and a
 * reflectively called constructor that fills in Kotlin default values. Writing emits all three
 * keys in a fixed order.
 */
package com.zenvetia.dailystudy.usercenter.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class SignInInfoEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SignInInfoEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("signList", "availableIntegralAmount",
      "nowSignStatus")

  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "signList")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "availableIntegralAmount")

  /**
   * Caches the defaults constructor after its first lookup; it is volatile but has no lock, so
   * concurrent first calls may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<SignInInfoEntity>? = null

  override fun fromJson(reader: JsonReader): SignInInfoEntity {
    var signList: List<String>? = null
    var availableIntegralAmount: Int? = null
    var nowSignStatus: Int? = null
    // Every bit starts set; bit 2 stands for availableIntegralAmount and bit 4 for nowSignStatus,
    // and a set bit means use the default. signList has no bit, so its absence alone never forces
    // the reflective path.
    var `mask$0`: Int = -1
    reader.beginObject()
    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          signList = listOfStringAdapter.fromJson(reader)
        }
        1 -> {
          availableIntegralAmount = nullableIntAdapter.fromJson(reader)
          `mask$0` = `mask$0` and 2.inv()
        }
        2 -> {
          nowSignStatus = nullableIntAdapter.fromJson(reader)
          `mask$0` = `mask$0` and 4.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 2 and 4 cleared, so both keys were present, even if their value
    // was JSON null. With only availableIntegralAmount present the mask is 0xfffffffd, so the
    // reflective path runs and nowSignStatus takes its default.
    if (`mask$0` == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SignInInfoEntity(
          signList = signList,
          availableIntegralAmount = availableIntegralAmount,
          nowSignStatus = nowSignStatus
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SignInInfoEntity> = this.constructorRef ?:
          SignInInfoEntity::class.java.getDeclaredConstructor(List::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The arguments follow the parameter list of the lookup: the three values, then the mask,
      // then null for the marker parameter.
      return localConstructor.newInstance(
          signList,
          availableIntegralAmount,
          nowSignStatus,
          `mask$0`,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SignInInfoEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("signList")
    listOfStringAdapter.toJson(writer, value_.signList)
    writer.name("availableIntegralAmount")
    nullableIntAdapter.toJson(writer, value_.availableIntegralAmount)
    writer.name("nowSignStatus")
    nullableIntAdapter.toJson(writer, value_.nowSignStatus)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SignInInfoEntity").append(')')
    }
}
