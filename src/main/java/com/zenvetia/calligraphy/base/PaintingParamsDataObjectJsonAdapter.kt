/*
 * Converts PaintingParamsDataObject to and from JSON with Moshi, reading five named keys. Each key
 * found clears its own bit in a mask. When all five are present, the primary constructor is used.
 * Otherwise a reflective default-arguments constructor receives the mask and fills in the Kotlin
 * defaults for the missing properties. Writing always emits all five keys in a fixed order.
 */
package com.zenvetia.calligraphy.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

@Suppress("RedundantVisibilityModifier", "unused")
public class PaintingParamsDataObjectJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaintingParamsDataObject>() {
  /**
   * The key order sets the index that selectName returns and the mask bit each key clears:
   * mouldName is bit 0 and version is bit 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mouldName", "skuType",
      "courseType", "source", "version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mouldName")

  /**
   * Version is the only Int property; the other four share the string adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "version")

  /**
   * The reflective constructor is looked up once and then reused. Volatile makes a cached value
   * visible across threads, though two threads may each do the lookup once.
   */
  @Volatile
  private var constructorRef: Constructor<PaintingParamsDataObject>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PaintingParamsDataObject").append(')')
  }

  public override fun fromJson(reader: JsonReader): PaintingParamsDataObject {
    reader.beginObject()
    var mouldName: String? = null
    var skuType: String? = null
    var courseType: String? = null
    var source: String? = null
    // The 0 is only a placeholder; when the version bit stays set, the default constructor
    // replaces it with the property's default.
    var version: Int? = 0
    // Starts with all bits set, meaning every property is missing.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // An explicit JSON null throws a JsonDataException instead of falling back to the
          // default. A repeated key overwrites the earlier value.
          mouldName = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("mouldName",
              "mouldName", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          skuType = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("skuType",
              "skuType", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          courseType = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("courseType",
              "courseType", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          source = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("source", "source",
              reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          version = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("version", "version",
              reader)
          mask0 = mask0 and 16.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All five bits cleared gives -1 with its low five bits removed, which is -32. For example,
    // JSON with only mouldName and version gives -18, so skuType, courseType and source take their
    // defaults.
    return if (mask0 == -32) {
      // Every field was read, so the constructor can be called directly.
      PaintingParamsDataObject(
        mouldName = mouldName!!,
        skuType = skuType!!,
        courseType = courseType!!,
        source = source!!,
        version = version!!
      )
    } else {
      // Some fields are missing; the synthetic constructor fills in their defaults from the mask.
      val localConstructor: Constructor<PaintingParamsDataObject> = this.constructorRef ?:
          PaintingParamsDataObject::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Caches the constructor, whose parameters are the five properties, the mask and the
          // marker type.
          this.constructorRef = it
      }
      // Missing strings are passed as null, which is acceptable because the set mask bits make the
      // constructor use the defaults.
      localConstructor.newInstance(
          mouldName,
          skuType,
          courseType,
          source,
          version,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PaintingParamsDataObject?) {
    // The adapter does not accept null itself; nullable use needs the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mouldName")
    this.stringAdapter.toJson(writer, value_.mouldName)
    writer.name("skuType")
    this.stringAdapter.toJson(writer, value_.skuType)
    writer.name("courseType")
    this.stringAdapter.toJson(writer, value_.courseType)
    writer.name("source")
    this.stringAdapter.toJson(writer, value_.source)
    writer.name("version")
    this.intAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
