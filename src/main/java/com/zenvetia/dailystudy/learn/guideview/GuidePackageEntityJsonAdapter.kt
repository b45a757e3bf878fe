/*
 * Reads and writes GuidePackageEntity as JSON with two nullable integer fields. While reading, a
 * bit mask records which keys appeared. When both keys appeared, the primary constructor is called
 * directly. Otherwise the Kotlin synthetic defaults constructor is looked up once by reflection,
 * cached, and passed the mask so that absent parameters take their declared defaults. toJson
 * writes both fields in a fixed order.
 */
package com.zenvetia.dailystudy.learn.guideview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class GuidePackageEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GuidePackageEntity>() {

  private val options: JsonReader.Options = JsonReader.Options.of("roundId", "productPackageId")

  /**
   * The boxed Int type lets a JSON null become a null Int rather than an error.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "roundId")

  /**
   * This is filled on the first read that lacks a key. It is volatile so that a constructor stored
   * by one thread is visible to other threads, and a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GuidePackageEntity>? = null

  override fun fromJson(reader: JsonReader): GuidePackageEntity {
    var roundId: Int? = null
    var productPackageId: Int? = null
    // The mask starts with every bit set. Bit 0 stands for roundId and bit 1 for productPackageId,
    // and each bit is cleared once its key is read, even when the value is null.
    var mask = 0xffff_ffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          roundId = intAdapter.fromJson(reader)
          mask = mask and 0xffff_fffe.toInt()
        }
        1 -> {
          productPackageId = intAdapter.fromJson(reader)
          mask = mask and 0xffff_fffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing both bits gives 0xfffffffc. For example, input with only roundId leaves the mask at
    // 0xfffffffe, so this branch is skipped and the set bit 1 tells the defaults constructor to
    // use the default for productPackageId.
    if (mask == 0xffff_fffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GuidePackageEntity(
          roundId = roundId,
          productPackageId = productPackageId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("NAME_SHADOWING")
      var constructor = this.constructorRef
      if (constructor == null) {
        // The parameter list is the two boxed Ints, the int mask and the marker, in the same order
        // as the arguments passed to newInstance below.
        constructor = GuidePackageEntity::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            Int::class.javaObjectType, Integer.TYPE, DefaultConstructorMarker::class.java)
        this.constructorRef = constructor
      }
      return constructor.newInstance(
          roundId,
          productPackageId,
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: GuidePackageEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("roundId")
    intAdapter.toJson(writer, value.roundId)
    writer.name("productPackageId")
    intAdapter.toJson(writer, value.productPackageId)
    writer.endObject()
  }

  /**
   * The capacity 40 equals the length of "GeneratedJsonAdapter(GuidePackageEntity)".
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("GuidePackageEntity").append(')')
  }
}
