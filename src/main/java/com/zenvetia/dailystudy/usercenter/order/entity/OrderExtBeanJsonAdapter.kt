/*
 * Converts between JSON and OrderExtBean, whose four constructor parameters all have defaults.
 * While reading, a bit mask records which of the four keys appeared. When all four appeared, the
 * primary constructor is called directly. Otherwise a constructor found by reflection is called
 * with the mask, so the missing parameters take their declared defaults. All four values accept
 * JSON null.
 */
package com.zenvetia.dailystudy.usercenter.order.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderExtBeanJsonAdapter(moshi: Moshi) : JsonAdapter<OrderExtBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("courseId", "courseType", "psyId",
      "siteId")

  private val courseIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "courseId")

  private val courseTypeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "courseType")

  @Volatile
  private var constructorRef: Constructor<OrderExtBean>? = null

  override fun fromJson(reader: JsonReader): OrderExtBean {
    var courseId: String? = null
    var courseType: Int? = null
    var psyId: Int? = null
    var siteId: Int? = null
    // Starts with every bit set. Each key that is read clears its own bit: bit 0 for courseId up
    // to bit 3 for siteId. A bit still set means "use the default".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          courseId = courseIdAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          courseType = courseTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          psyId = courseTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          siteId = courseTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The low four bits are clear only when every key was present, possibly with null values.
    if (mask0 == 0xfffffff0.toInt()) {
      return OrderExtBean(
          courseId = courseId,
          courseType = courseType,
          psyId = psyId,
          siteId = siteId
      )
    } else {
      // For example, JSON containing only courseId leaves mask0 = 0xFFFFFFFE. The Kotlin
      // default-argument constructor (three Integer parameters, then an int mask, then the marker)
      // then fills courseType, psyId and siteId from their defaults.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<OrderExtBean> = this.constructorRef ?:
          OrderExtBean::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null goes into the marker parameter.
      return localConstructor.newInstance(
          courseId,
          courseType,
          psyId,
          siteId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OrderExtBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("courseId")
    courseIdAdapter.toJson(writer, value_.courseId)
    writer.name("courseType")
    courseTypeAdapter.toJson(writer, value_.courseType)
    writer.name("psyId")
    courseTypeAdapter.toJson(writer, value_.psyId)
    writer.name("siteId")
    courseTypeAdapter.toJson(writer, value_.siteId)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("OrderExtBean").append(')')
  }
}
