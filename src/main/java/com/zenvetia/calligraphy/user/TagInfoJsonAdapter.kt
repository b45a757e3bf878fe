/*
 * Converts TagInfo to and from JSON. tagCode and tagName are read as plain nullable values, and
 * five further members are tracked in a bitmask so that absent ones fall back to the constructor's
 * default values. fromJson collects values into locals and clears one mask bit for each tracked
 * member it sees. If all five were present, it calls the constructor directly; otherwise it calls
 * Kotlin's synthetic defaults constructor, passing the mask so that parameters whose bit is still
 * set get their defaults. That constructor is found by reflection on first need and cached in a
 * volatile field shared across calls.
 */
package com.zenvetia.calligraphy.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated adapter for [TagInfo].
 */
class TagInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TagInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tagCode", "tagName", "fontColor1",
      "fontBg1", "fontColor2", "fontBg2", "isSelect")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "tagCode")

  /**
   * This adapter is non-null, so a JSON null for isSelect becomes an unexpectedNull error below
   * rather than falling back to a default.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isSelect")

  /**
   * The field is volatile, so a lookup done on one thread is visible to others. Concurrent first
   * calls may each do the lookup, and either stored result is the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<TagInfo>? = null

  override fun fromJson(reader: JsonReader): TagInfo {
    var tagCode: String? = null
    var tagName: String? = null
    var fontColor1: String? = null
    var fontBg1: String? = null
    var fontColor2: String? = null
    var fontBg2: String? = null
    // false is only a placeholder. If isSelect is absent, its bit stays set and the defaults
    // constructor substitutes TagInfo's own default.
    var isSelect: Boolean = false
    // All bits start set, meaning every tracked member is absent. Bits 2 to 6 belong to fontColor1
    // through isSelect, matching their constructor positions, and tagCode and tagName never touch
    // the mask.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> tagCode = stringAdapter.fromJson(reader)
        1 -> tagName = stringAdapter.fromJson(reader)
        2 -> {
          fontColor1 = stringAdapter.fromJson(reader)
          // 0xfffffffb clears bit 2 (value 4), which marks fontColor1 as present even when its
          // JSON value was null.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          fontBg1 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          fontColor2 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          fontBg2 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // A present but null isSelect is treated as an error, not as a reason to use the
          // default.
          isSelect = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelect",
              "isSelect", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing 4+8+16+32+64 = 124 from -1 gives 0xffffff83, so equality means all five tracked
    // members appeared. If only fontBg2 was missing, mask0 is 0xffffffa3 and the reflective path
    // runs.
    if (mask0 == 0xffffff83.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TagInfo(
          tagCode = tagCode,
          tagName = tagName,
          fontColor1 = fontColor1,
          fontBg1 = fontBg1,
          fontColor2 = fontColor2,
          fontBg2 = fontBg2,
          isSelect = isSelect
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TagInfo> = this.constructorRef ?:
          TagInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The lookup result is stored so that later calls skip getDeclaredConstructor.
          this.constructorRef = it }
      // The arguments follow the synthetic constructor's shape: the seven values, then the mask
      // marking which ones to replace with defaults, then null for the marker parameter.
      return localConstructor.newInstance(
          tagCode,
          tagName,
          fontColor1,
          fontBg1,
          fontColor2,
          fontBg2,
          isSelect,
          mask0,
          null
      )
    }
  }

  /**
   * All seven members are written. Unless the writer drops null members, reading this output back
   * clears every mask bit and takes the direct constructor path.
   */
  override fun toJson(writer: JsonWriter, value_: TagInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tagCode")
    stringAdapter.toJson(writer, value_.tagCode)
    writer.name("tagName")
    stringAdapter.toJson(writer, value_.tagName)
    writer.name("fontColor1")
    stringAdapter.toJson(writer, value_.fontColor1)
    writer.name("fontBg1")
    stringAdapter.toJson(writer, value_.fontBg1)
    writer.name("fontColor2")
    stringAdapter.toJson(writer, value_.fontColor2)
    writer.name("fontBg2")
    stringAdapter.toJson(writer, value_.fontBg2)
    writer.name("isSelect")
    booleanAdapter.toJson(writer, value_.isSelect)
    writer.endObject()
  }

  /**
   * The capacity of 29 is 21 for "GeneratedJsonAdapter(", plus 7 for "TagInfo", plus 1 for ")".
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("TagInfo").append(')') }
}
