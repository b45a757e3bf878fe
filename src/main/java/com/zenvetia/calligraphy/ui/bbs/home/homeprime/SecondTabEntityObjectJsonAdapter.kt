/*
 * Reads and writes SecondTabEntityObject as a JSON object with courseType, courseName and sort.
 * fromJson matches each key by its index in options, stores the value and clears that key's bit in
 * mask. When all three keys are present it calls the constructor directly. Otherwise it calls the
 * synthetic defaults constructor by reflection, so absent fields get their Kotlin default values.
 * toJson writes all three fields in the same order.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [SecondTabEntityObject].
 */
class SecondTabEntityObjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SecondTabEntityObject>() {

  /**
   * The order fixes what selectName returns: 0 for courseType, 1 for courseName, 2 for sort.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("courseType",
      "courseName",
      "sort")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "courseType")

  /**
   * Uses the boxed Integer type so that a JSON null can be read into sort.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "sort")

  override fun toString(): String = "GeneratedJsonAdapter(${"SecondTabEntityObject"})"

  /**
   * Looked up once and cached; a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef:
      Constructor<SecondTabEntityObject>? = null

  override fun fromJson(reader: JsonReader): SecondTabEntityObject {
    var courseType: String? = null
    var courseName: String? = null
    var sort: Int? = null
    // Starts with all bits set; bits 0 to 2 mark fields that are still missing.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // courseType
          courseType = stringAdapter.fromJson(reader)
          // Example: with only courseType and sort present, mask is -1 & ~1 & ~4 = 0xFFFFFFFA, so
          // the reflective path runs and bit 1 tells the constructor to default courseName.
          mask = mask and 0x1.inv()
        }
        1 -> {
          // courseName
          courseName = stringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          // sort
          sort = integerAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys not listed in options are skipped together with their values.
          reader.skipValue()
          }
        }
      }
    reader.endObject()
    // 0xFFFFFFF8 means all three low bits were cleared, so every field came from the JSON.
    return if (mask == 0xFFFFFFF8.toInt()) {
      // All parameters with defaults are set, invoke the constuctor directly
      SecondTabEntityObject(
          courseType = courseType,
          courseName = courseName,
          sort = sort
          )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          SecondTabEntityObject::class.java.getDeclaredConstructor(kotlin.String::class.java, kotlin.String::class.java, kotlin.Int::class.javaObjectType, Int::class.javaPrimitiveType, kotlin.jvm.internal.DefaultConstructorMarker::class.java).also {
            this.constructorRef = it
          }
      // The trailing null fills the DefaultConstructorMarker parameter.
      localConstructor.newInstance(courseType, courseName, sort, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: SecondTabEntityObject?) {
    if (value == null) {
      // A null value is rejected; the message says to wrap the adapter in nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("courseType")
    stringAdapter.toJson(writer, value.courseType)

    writer.name("courseName")
    stringAdapter.toJson(writer, value.courseName)

    writer.name("sort")
    integerAdapter.toJson(writer, value.sort)

    writer.endObject()
  }
}
