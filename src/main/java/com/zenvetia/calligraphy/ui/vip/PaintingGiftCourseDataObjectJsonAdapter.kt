/*
 * Converts PaintingGiftCourseDataObject to and from a JSON object with Moshi. fromJson walks the
 * keys, matches each against a fixed name list by index, and passes the value to a shared String
 * or Int adapter built once from the Moshi instance. toJson writes the same four keys back in the
 * same order. Every field is nullable, so a missing key just leaves null.
 */
package com.zenvetia.calligraphy.ui.vip

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class PaintingGiftCourseDataObjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaintingGiftCourseDataObject>() {
  /**
   * The position of each name here is the branch number selectName returns in fromJson, so any
   * reordering or insertion must be mirrored in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("coverPic", "itemName", "id",
      "signUpCount")

  /**
   * One adapter serves both coverPic and itemName.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "coverPic")

  /**
   * Shared by id and signUpCount.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("PaintingGiftCourseDataObject").append(')') }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): PaintingGiftCourseDataObject {
    var coverPic: String? = null
    var itemName: String? = null
    var id: Int? = null
    var signUpCount: Int? = null

    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> coverPic = stringAdapter.fromJson(reader)
        1 -> itemName = stringAdapter.fromJson(reader)
        2 -> id = nullableIntAdapter.fromJson(reader)
        3 -> signUpCount = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaintingGiftCourseDataObject(
        coverPic = coverPic,
        itemName = itemName,
        id = id,
        signUpCount = signUpCount
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: PaintingGiftCourseDataObject?) {
    // A null object throws here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coverPic")
    stringAdapter.toJson(writer, value_.coverPic)
    writer.name("itemName")
    stringAdapter.toJson(writer, value_.itemName)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("signUpCount")
    nullableIntAdapter.toJson(writer, value_.signUpCount)
    writer.endObject()
  }
}
