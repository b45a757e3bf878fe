/*
 * Reads and writes AgeInfo as a JSON object with three string keys, all through one shared String
 * adapter. A bit mask records which defaulted parameters were found. If defaultValue was present,
 * the plain constructor runs. Otherwise a reflected constructor that also takes the mask fills in
 * the default. That constructor is looked up once and then cached in a volatile field.
 */
package com.zenvetia.calligraphy.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class AgeInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AgeInfo>() {
  /**
   * Index order here matches the branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "value", "defaultValue")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "label")

  /**
   * Volatile so that a constructor stored by one thread is visible to others; until then each
   * caller may look it up itself.
   */
  @Volatile
  private var constructorRef: Constructor<AgeInfo>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("AgeInfo").append(')') }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): AgeInfo {
    var label: String? = null
    var value: String? = null
    var defaultValue: String? = null
    // Starts with every bit set; only bit 2 (defaultValue) is ever cleared, so label and value
    // never affect which constructor is chosen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> label = stringAdapter.fromJson(reader)
        1 -> value = stringAdapter.fromJson(reader)
        2 -> {
          defaultValue = stringAdapter.fromJson(reader)
          // Even an explicit JSON null clears the bit, so null is passed rather than the default.
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bit 2 cleared is -5 (binary ...11111011), which means defaultValue was present in
    // the input.
    if (mask0 == -5) {
      // All parameters with defaults are set, invoke the constructor directly
      return AgeInfo(
          label = label,
          value = value,
          defaultValue = defaultValue
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: AgeInfo::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Here mask0 is still -1, which tells the constructor to substitute the default for
      // defaultValue; the trailing null fills the marker parameter.
      return localConstructor.newInstance(label, value, defaultValue, mask0, null)
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: AgeInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("defaultValue")
    stringAdapter.toJson(writer, value_.defaultValue)
    writer.endObject()
  }
}
