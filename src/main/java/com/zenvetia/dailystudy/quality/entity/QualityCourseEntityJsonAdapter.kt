/*
 * Turns a JSON object with up to four list properties into a QualityCourseEntity, and writes one
 * back out under the same four names. Names are matched through the options table and each list is
 * handed to its own list adapter, while unknown names are skipped. fromJson records which
 * properties it read in a bit mask. It then uses either the plain constructor or a reflective
 * constructor that fills unread properties with their defaults. That reflective constructor is
 * looked up once and cached in constructorRef.
 */
package com.zenvetia.dailystudy.quality.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
class QualityCourseEntityJsonAdapter(moshi: Moshi) : JsonAdapter<QualityCourseEntity>() {
  /**
   * The order here fixes the indexes that selectName returns, and the branches and mask bits in
   * fromJson depend on those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "trailCourseList",
      "microCourseList",
      "advancedCourseList",
      "tabs")

  private val trailCourseListAdapter: JsonAdapter<List<QTrailCourseItemBean>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QTrailCourseItemBean::class.java),
      emptySet(), "trailCourseList")

  private val microCourseListAdapter: JsonAdapter<List<QMicroCourseItemBean>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QMicroCourseItemBean::class.java),
      emptySet(), "microCourseList")

  private val advancedCourseListAdapter: JsonAdapter<List<QAdvanceCourseItemBean>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QAdvanceCourseItemBean::class.java),
      emptySet(), "advancedCourseList")

  private val tabsAdapter: JsonAdapter<List<QualityTabEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QualityTabEntity::class.java), emptySet(),
      "tabs")

  /**
   * Cached on first use so getDeclaredConstructor runs only once; volatile lets other threads see
   * a constructor cached by one thread.
   */
  @Volatile
  private var constructorRef: Constructor<QualityCourseEntity>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("QualityCourseEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): QualityCourseEntity {
    var trailCourseList: List<QTrailCourseItemBean>? = null
    var microCourseList: List<QMicroCourseItemBean>? = null
    var advancedCourseList: List<QAdvanceCourseItemBean>? = null
    var tabs: List<QualityTabEntity>? = null
    // Starts with every bit set, and reading property i clears bit i, so a bit still set means
    // that name never appeared. An explicit JSON null still clears its bit and is passed through
    // as null rather than defaulted.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          trailCourseList = trailCourseListAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          microCourseList = microCourseListAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          advancedCourseList = advancedCourseListAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          tabs = tabsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four low bits were cleared. Example: a body holding only tabs leaves
    // 0xfffffff7, so bits 0 to 2 make the constructor below default the three course lists.
    if (mask0 == 0xfffffff0.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return QualityCourseEntity(
          trailCourseList = trailCourseList,
          microCourseList = microCourseList,
          advancedCourseList = advancedCourseList,
          tabs = tabs
      )
    } else {
      // Bits still set in mask0 mark properties the synthetic constructor fills with defaults
      val localConstructor = this.constructorRef
          ?: QualityCourseEntity::class.java.getDeclaredConstructor(
              List::class.java,
              List::class.java,
              List::class.java,
              List::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The trailing null fills the marker parameter, and mask0 goes in as it is, including its
      // upper bits, which are never cleared.
      return localConstructor.newInstance(
          trailCourseList,
          microCourseList,
          advancedCourseList,
          tabs,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: QualityCourseEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All four names are written even when a value is null, and how a null list is written is up
    // to each list adapter.
    writer.name("trailCourseList")
    trailCourseListAdapter.toJson(writer, value_.trailCourseList)
    writer.name("microCourseList")
    microCourseListAdapter.toJson(writer, value_.microCourseList)
    writer.name("advancedCourseList")
    advancedCourseListAdapter.toJson(writer, value_.advancedCourseList)
    writer.name("tabs")
    tabsAdapter.toJson(writer, value_.tabs)
    writer.endObject()
  }
}
