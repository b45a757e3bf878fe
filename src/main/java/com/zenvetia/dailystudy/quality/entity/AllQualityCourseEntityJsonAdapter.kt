/*
 * Converts AllQualityCourseEntity, a bundle of five course lists, to and from JSON with Moshi,
 * each list going through its own parameterized child adapter. fromJson records which of the five
 * keys were present in a bit mask. When all five were present it calls the primary constructor;
 * otherwise it calls the Kotlin defaults constructor through reflection, so absent properties get
 * their declared defaults. That reflected constructor is looked up once and then cached.
 */
package com.zenvetia.dailystudy.quality.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.zenvetia.calligraphy.ui.bbs.bean.NewTrialCourseBean
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Json serialization support for com.zenvetia.dailystudy.quality.entity.AllQualityCourseEntity
 */
public class AllQualityCourseEntityJsonAdapter(moshi: Moshi) : JsonAdapter<AllQualityCourseEntity>()
    {
  private val options: JsonReader.Options = JsonReader.Options.of("baseExperienceCourseInfoList",
      "basePublicCourseInfoList", "baseAdvancedCourseInfoList", "newTrialCourseList", "tabs")

  private val trailCourseListAdapter: JsonAdapter<List<QTrailCourseItemBean>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QTrailCourseItemBean::class.java),
      emptySet(), "baseExperienceCourseInfoList")

  private val publicCourseListAdapter: JsonAdapter<List<QPublicCourseItemBean>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QPublicCourseItemBean::class.java),
      emptySet(), "basePublicCourseInfoList")

  private val advanceCourseListAdapter: JsonAdapter<List<QAdvanceCourseItemBean>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QAdvanceCourseItemBean::class.java),
      emptySet(), "baseAdvancedCourseInfoList")

  private val newTrialCourseListAdapter: JsonAdapter<List<NewTrialCourseBean>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NewTrialCourseBean::class.java),
      emptySet(), "newTrialCourseList")

  private val tabsListAdapter: JsonAdapter<List<QualityTabEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QualityTabEntity::class.java),
      emptySet(), "tabs")

  @Volatile
  private var constructorRef: Constructor<AllQualityCourseEntity>? = null

  override fun fromJson(reader: JsonReader): AllQualityCourseEntity = reader.run {
    beginObject()
    // Each bit still set marks a property that was absent and takes its default value.
    var mask0 = -1
    var baseExperienceCourseInfoList: List<QTrailCourseItemBean>? = null
    var basePublicCourseInfoList: List<QPublicCourseItemBean>? = null
    var baseAdvancedCourseInfoList: List<QAdvanceCourseItemBean>? = null
    var newTrialCourseList: List<NewTrialCourseBean>? = null
    var tabs: List<QualityTabEntity>? = null
    while (hasNext()) {
      when (selectName(options)) {
        0 -> {
          baseExperienceCourseInfoList = trailCourseListAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null. An explicit null therefore counts
          // as present and overrides the default instead of falling back to it.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          basePublicCourseInfoList = publicCourseListAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          baseAdvancedCourseInfoList = advanceCourseListAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          newTrialCourseList = newTrialCourseListAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          tabs = tabsListAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // Clearing all five low bits from -1 gives -32, not 0x1F, and any other value means at least
    // one key was missing. For example, if only tabs is absent, bit 0x10 stays set, mask0 is -16
    // and the else branch runs.
    if (mask0 == -32) {
      AllQualityCourseEntity(
          baseExperienceCourseInfoList = baseExperienceCourseInfoList,
          basePublicCourseInfoList = basePublicCourseInfoList,
          baseAdvancedCourseInfoList = baseAdvancedCourseInfoList,
          newTrialCourseList = newTrialCourseList,
          tabs = tabs
      )
    } else {
      // The parameter list must match the defaults constructor that Kotlin generates: the five
      // lists in declaration order, an int mask and a DefaultConstructorMarker, for which null is
      // passed.
      val localConstructor: Constructor<AllQualityCourseEntity> = this@AllQualityCourseEntityJsonAdapter.constructorRef
          ?: AllQualityCourseEntity::class.java.getDeclaredConstructor(List::class.java,
              List::class.java, List::class.java, List::class.java, List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this@AllQualityCourseEntityJsonAdapter.constructorRef = it }
      // mask0 is passed unchanged. The constructor applies the default for each property whose bit
      // is still set and uses the passed value for the rest.
      localConstructor.newInstance(
          baseExperienceCourseInfoList,
          basePublicCourseInfoList,
          baseAdvancedCourseInfoList,
          newTrialCourseList,
          tabs,
          mask0,
          null
      )
    }
  }

  /**
   * Writes the five lists in a fixed order. A null entity throws instead of producing JSON null,
   * which the nullSafe wrapper handles.
   */
  override fun toJson(writer: JsonWriter, value: AllQualityCourseEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("baseExperienceCourseInfoList")
      trailCourseListAdapter.toJson(writer, value.baseExperienceCourseInfoList)
      name("basePublicCourseInfoList")
      publicCourseListAdapter.toJson(writer, value.basePublicCourseInfoList)
      name("baseAdvancedCourseInfoList")
      advanceCourseListAdapter.toJson(writer, value.baseAdvancedCourseInfoList)
      name("newTrialCourseList")
      newTrialCourseListAdapter.toJson(writer, value.newTrialCourseList)
      name("tabs")
      tabsListAdapter.toJson(writer, value.tabs)
      endObject()
    }
  }

  /**
   * 44 equals the output length: 21 characters for the prefix, 22 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AllQualityCourseEntity").append(')') }
}
