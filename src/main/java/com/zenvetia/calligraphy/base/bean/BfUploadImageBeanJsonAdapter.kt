/*
 * Reads and writes BfUploadImageBean as JSON with Moshi. fromJson matches each key against a fixed
 * name table, reads the value, and clears that key's bit in a mask. If all six keys were present,
 * the bean is built through its normal constructor. If any key is missing, the Kotlin synthetic
 * defaults constructor is found once by reflection, cached, and called with the mask so that only
 * the missing fields take their declared defaults. toJson writes the same six names in the same
 * order.
 */
package com.zenvetia.calligraphy.base.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BfUploadImageBeanJsonAdapter(moshi: Moshi) : JsonAdapter<BfUploadImageBean>() {
  /**
   * The index of each name here is what selectName returns, and it is also the mask bit that name
   * clears: linkUrl is bit 0 and height is bit 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("linkUrl", "size", "name",
      "width", "linkType", "height")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "linkUrl")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "size")

  /**
   * Volatile so that a constructor looked up on one thread is visible to the others; the lookup
   * runs only while this field is still null.
   */
  @Volatile
  private var constructorRef: Constructor<BfUploadImageBean>? = null

  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("BfUploadImageBean").append(')')
  }

  override fun fromJson(reader: JsonReader): BfUploadImageBean {
    var linkUrl: String? = null
    var size: Int? = null
    var name: String? = null
    var width: Int? = null
    var linkType: String? = null
    var height: Int? = null
    // Starts with all bits set, meaning no field has been read yet.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed together with their values, so extra server fields never
          // break parsing.
          reader.skipValue()
        }
        0 -> {
          linkUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          size = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          width = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          linkType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          height = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        else -> {}
      }
    }
    reader.endObject()
    // Six cleared low bits leave 0xffffffc0. If only linkUrl and size arrive, mask0 is 0xfffffffc
    // and the reflective branch runs instead.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BfUploadImageBean(
          linkUrl = linkUrl,
          size = size,
          name = name,
          width = width,
          linkType = linkType,
          height = height)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BfUploadImageBean> = this.constructorRef ?:
          BfUploadImageBean::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
          String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The mask tells the synthetic constructor which arguments to replace with defaults; the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          linkUrl,
          size,
          name,
          width,
          linkType,
          height,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, bfUploadImageBean: BfUploadImageBean?) {
    // A null bean is rejected here; wrapping the adapter with nullSafe() writes JSON null instead.
    if (bfUploadImageBean == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("linkUrl")
    stringAdapter.toJson(writer, bfUploadImageBean.linkUrl)
    writer.name("size")
    nullableIntAdapter.toJson(writer, bfUploadImageBean.size)
    writer.name("name")
    stringAdapter.toJson(writer, bfUploadImageBean.name)
    writer.name("width")
    nullableIntAdapter.toJson(writer, bfUploadImageBean.width)
    writer.name("linkType")
    stringAdapter.toJson(writer, bfUploadImageBean.linkType)
    writer.name("height")
    nullableIntAdapter.toJson(writer, bfUploadImageBean.height)
    writer.endObject()
  }
}
