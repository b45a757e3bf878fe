/*
 * Reads and writes PaintingListViewObject as a JSON object with twelve named keys. fromJson
 * matches each key to its index in options, decodes the value with the adapter for its type and
 * clears that key's bit in a mask. At the end, the mask picks either the plain constructor or the
 * Kotlin defaults constructor, which is found by reflection once and cached in constructorRef.
 * toJson writes the same twelve keys in the same order.
 */
package com.zenvetia.calligraphy.ui.bbs.postadapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaintingListViewObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaintingListViewObject>() {
  /**
   * The position of each name is the index selectName returns, and both fromJson's branches and
   * its mask bits follow that order. Adding or moving a key means changing all three together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("authorId",
      "taskId", "pUrls", "thumbsUpNum", "isLikeIt", "picFrameId", "sceneId", "hits", "title",
      "mpAuthorName", "mpDynasty", "mpId")

  /**
   * One adapter per value type serves every field of that type; for example, intAdapter decodes
   * all seven Int fields.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "authorId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "pUrls")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isLikeIt")

  @Volatile
  private var constructorRef: Constructor<PaintingListViewObject>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PaintingListViewObject").append(')')
  }

  override fun fromJson(reader: JsonReader): PaintingListViewObject? {
    var authorId: Int? = null
    var taskId: Int? = null
    var pUrls: String? = null
    var thumbsUpNum: Int? = null
    var isLikeIt: Boolean? = null
    var picFrameId: Int? = null
    var sceneId: Int? = null
    var hits: Int? = null
    var title: String? = null
    var mpAuthorName: String? = null
    var mpDynasty: String? = null
    var mpId: Int? = null
    // All bits start set, and reading key i clears bit i, so a key present with any value, null
    // included, counts as supplied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          authorId = intAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          taskId = intAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          pUrls = stringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          thumbsUpNum = intAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          isLikeIt = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          picFrameId = intAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          sceneId = intAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          hits = intAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 256.inv()
        }
        9 -> {
          mpAuthorName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 512.inv()
        }
        10 -> {
          mpDynasty = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1024.inv()
        }
        11 -> {
          mpId = intAdapter.fromJson(reader)
          mask0 = mask0 and 2048.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff000 has only its low twelve bits clear, which means all twelve keys were read, so
    // every value goes straight to the constructor.
    if (mask0 == 0xfffff000.toInt()) {
      // All parameters have defaults, fast path.
      return PaintingListViewObject(
          authorId = authorId,
          taskId = taskId,
          pUrls = pUrls,
          thumbsUpNum = thumbsUpNum,
          isLikeIt = isLikeIt,
          picFrameId = picFrameId,
          sceneId = sceneId,
          hits = hits,
          title = title,
          mpAuthorName = mpAuthorName,
          mpDynasty = mpDynasty,
          mpId = mpId
      )
    } else {
      // The defaults constructor takes the twelve values, then the mask, then a marker passed as
      // null. Each set bit makes it use the declared default instead of the given value. For
      // example, JSON with only title and mpId clears bits 256 and 2048, so the other ten fields
      // get their defaults.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          PaintingListViewObject::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      return localConstructor.newInstance(
          authorId,
          taskId,
          pUrls,
          thumbsUpNum,
          isLikeIt,
          picFrameId,
          sceneId,
          hits,
          title,
          mpAuthorName,
          mpDynasty,
          mpId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PaintingListViewObject?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All twelve keys are written every time. Null values still go to the type adapters, so
    // whether they appear in the output depends on the writer's null setting.
    writer.beginObject()
    writer.name("authorId")
    intAdapter.toJson(writer, value_.authorId)
    writer.name("taskId")
    intAdapter.toJson(writer, value_.taskId)
    writer.name("pUrls")
    stringAdapter.toJson(writer, value_.pUrls)
    writer.name("thumbsUpNum")
    intAdapter.toJson(writer, value_.thumbsUpNum)
    writer.name("isLikeIt")
    booleanAdapter.toJson(writer, value_.isLikeIt)
    writer.name("picFrameId")
    intAdapter.toJson(writer, value_.picFrameId)
    writer.name("sceneId")
    intAdapter.toJson(writer, value_.sceneId)
    writer.name("hits")
    intAdapter.toJson(writer, value_.hits)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("mpAuthorName")
    stringAdapter.toJson(writer, value_.mpAuthorName)
    writer.name("mpDynasty")
    stringAdapter.toJson(writer, value_.mpDynasty)
    writer.name("mpId")
    intAdapter.toJson(writer, value_.mpId)
    writer.endObject()
  }
}
