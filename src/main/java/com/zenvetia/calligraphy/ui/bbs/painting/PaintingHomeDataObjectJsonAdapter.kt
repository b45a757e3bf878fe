/*
 * Converts between JSON objects and PaintingHomeDataObject with Moshi, reading and writing the
 * eleven keys listed in options and handing each value to a shared string, int or boolean adapter.
 * fromJson records in a bitmask which keys it has seen. When every key appeared it calls the
 * normal constructor. Otherwise it calls the Kotlin synthetic defaults constructor, which is found
 * once by reflection and cached, so that absent keys take the class defaults.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class PaintingHomeDataObjectJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaintingHomeDataObject>() {
  /**
   * selectName returns the index of the matched name in this list, and each index maps to one
   * branch and one bit in fromJson, so adding or reordering keys means updating both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("opusName", "opusAuthor",
      "opusTime", "viewCount", "commentCount", "likeCount", "isLike", "opusSynopsis",
      "headImageUrl", "opusId", "taskId")

  /**
   * One adapter per value type serves every field of that type; the last argument only names a
   * field for Moshi's reporting.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "opusName")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "viewCount")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isLike")

  @Volatile
  private var constructorRef: Constructor<PaintingHomeDataObject>? = null

  override fun toString(): String {
    return "GeneratedJsonAdapter(PaintingHomeDataObject)"
  }

  override fun fromJson(reader: JsonReader): PaintingHomeDataObject {
    // Bit i (0 to 10) stays set until key i of options has been read; -1 starts with all 32 bits
    // set.
    var mask0 = -1
    var opusName: String? = null
    var opusAuthor: String? = null
    var opusTime: String? = null
    var viewCount: Int? = null
    var commentCount: Int? = null
    var likeCount: Int? = null
    var isLike: Boolean? = null
    var opusSynopsis: String? = null
    var headImageUrl: String? = null
    var opusId: Int? = null
    var taskId: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites the earlier value, and its bit is already clear.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          opusName = stringAdapter.fromJson(reader)
          // The bit is cleared whenever the key is present, even if the value read is null, so an
          // explicit null is passed on instead of the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          opusAuthor = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          opusTime = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          viewCount = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          commentCount = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          likeCount = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          isLike = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          opusSynopsis = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          headImageUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          opusId = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          taskId = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
      }
    }
    reader.endObject()
    // Example: only opusName and opusId present gives -1 & ~0x1 & ~0x200 = 0xfffffdfe, which is
    // not 0xfffff800 (bits 0 to 10 clear), so the reflective path runs.
    if (mask0 == 0xfffff800.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PaintingHomeDataObject(
        opusName,
        opusAuthor,
        opusTime,
        viewCount,
        commentCount,
        likeCount,
        isLike,
        opusSynopsis,
        headImageUrl,
        opusId,
        taskId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (has DefaultConstructorMarker)
      val localConstructor: Constructor<PaintingHomeDataObject> =
          this.constructorRef ?: PaintingHomeDataObject::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType,
          String::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
          ).also {
        // Cached so later calls skip getDeclaredConstructor.
        this.constructorRef = it
      }
      // The mask tells the synthetic constructor which parameters take their defaults, and the
      // trailing null fills the DefaultConstructorMarker slot.
      return localConstructor.newInstance(opusName, opusAuthor, opusTime, viewCount, commentCount,
          likeCount, isLike, opusSynopsis, headImageUrl, opusId, taskId, mask0.toInt(), null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PaintingHomeDataObject?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eleven keys are written on every call, in the same order as options.
    writer.beginObject()
    writer.name("opusName")
    stringAdapter.toJson(writer, value_.opusName)
    writer.name("opusAuthor")
    stringAdapter.toJson(writer, value_.opusAuthor)
    writer.name("opusTime")
    stringAdapter.toJson(writer, value_.opusTime)
    writer.name("viewCount")
    intAdapter.toJson(writer, value_.viewCount)
    writer.name("commentCount")
    intAdapter.toJson(writer, value_.commentCount)
    writer.name("likeCount")
    intAdapter.toJson(writer, value_.likeCount)
    writer.name("isLike")
    booleanAdapter.toJson(writer, value_.isLike)
    writer.name("opusSynopsis")
    stringAdapter.toJson(writer, value_.opusSynopsis)
    writer.name("headImageUrl")
    stringAdapter.toJson(writer, value_.headImageUrl)
    writer.name("opusId")
    intAdapter.toJson(writer, value_.opusId)
    writer.name("taskId")
    intAdapter.toJson(writer, value_.taskId)
    writer.endObject()
  }
}
