/*
 * Converts HomeRecommendCourseDataObject to and from JSON with Moshi, using the keys
 * "courseCategory" and "dataList". Reading matches each key against a prepared options table and
 * hands the value to a String or List adapter; unknown keys are skipped, and absent keys leave
 * that property null. Writing always emits both keys in a fixed order and rejects a null top-level
 * value.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HomeRecommendCourseDataObjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HomeRecommendCourseDataObject>() {
  /**
   * The positions in this table are the indices that selectName returns and that the when in
   * fromJson matches: 0 for courseCategory, 1 for dataList.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("courseCategory",
      "dataList")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "courseCategory")

  private val dataListAdapter: JsonAdapter<List<RecommendCourseItemDataObject>?> =
      moshi.adapter<List<RecommendCourseItemDataObject>?>(Types.newParameterizedType(List::class.java,
      RecommendCourseItemDataObject::class.java), emptySet(), "dataList")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("HomeRecommendCourseDataObject").append(')') }

  override fun fromJson(reader: JsonReader): HomeRecommendCourseDataObject {
    var courseCategory: String? = null
    var dataList: List<RecommendCourseItemDataObject>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options, which falls through to the skip branch.
      when (reader.selectName(options)) {
        0 -> courseCategory = stringAdapter.fromJson(reader)
        1 -> dataList = dataListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both properties are nullable, so no field is required and a missing key simply stays null.
    return HomeRecommendCourseDataObject(
        courseCategory = courseCategory,
        dataList = dataList
    )
  }

  override fun toJson(writer: JsonWriter, value: HomeRecommendCourseDataObject?) {
    if (value == null) {
      // Callers that need to write a null object must use the nullSafe() wrapper instead of this
      // adapter directly.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("courseCategory")
    stringAdapter.toJson(writer, value.courseCategory)
    writer.name("dataList")
    dataListAdapter.toJson(writer, value.dataList)
    writer.endObject()
  }
}
