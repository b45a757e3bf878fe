/*
 * Converts UploadImageBean to and from JSON with Moshi. All seven properties are optional except
 * linkUrl, and keys that are not listed are skipped. Adapters are shared by type: one nullable Int
 * adapter for height, size and width, and one nullable String adapter for linkType and name.
 */
package com.zenvetia.calligraphy.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

@Suppress("RedundantVisibilityModifier", "unused")
public class UploadImageBeanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UploadImageBean>() {
  /**
   * selectName returns the position of a key in this list, and that position picks the branch in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("height", "linkType", "linkUrl",
      "name", "ratio", "size", "width")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "height")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "linkType")

  /**
   * Kept apart from the nullable string adapter because linkUrl is declared non-null and must be
   * rejected when it is null.
   */
  private val linkUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "linkUrl")

  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "ratio")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("UploadImageBean").append(')')
  }

  /**
   * Absent keys leave their locals null and are passed through as null, with no defaults applied.
   * A repeated key keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): UploadImageBean {
    var height: Int? = null
    var linkType: String? = null
    var linkUrl: String? = null
    var name: String? = null
    var ratio: Double? = null
    var size: Int? = null
    var width: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // The shared adapter accepts an explicit null, so "height": null gives null rather than an
        // error.
        0 -> height = this.intAdapter.fromJson(reader)
        1 -> linkType = this.stringAdapter.fromJson(reader)
        // An explicit null for linkUrl throws a JsonDataException straight away.
        2 -> linkUrl = this.linkUrlAdapter.fromJson(reader) ?: throw unexpectedNull("linkUrl",
            "linkUrl", reader)
        3 -> name = this.stringAdapter.fromJson(reader)
        4 -> ratio = this.doubleAdapter.fromJson(reader)
        5 -> size = this.intAdapter.fromJson(reader)
        6 -> width = this.intAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UploadImageBean(
        height = height,
        linkType = linkType,
        linkUrl = linkUrl ?: throw missingProperty("linkUrl", "linkUrl", reader),
        name = name,
        ratio = ratio,
        size = size,
        width = width
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UploadImageBean?) {
    // Nullable callers must wrap the adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All seven names are written in a fixed order. Null values are handed to the writer, which by
    // Moshi default drops those pairs unless serializeNulls is enabled.
    writer.beginObject()
    writer.name("height")
    this.intAdapter.toJson(writer, value_.height)
    writer.name("linkType")
    this.stringAdapter.toJson(writer, value_.linkType)
    writer.name("linkUrl")
    this.linkUrlAdapter.toJson(writer, value_.linkUrl)
    writer.name("name")
    this.stringAdapter.toJson(writer, value_.name)
    writer.name("ratio")
    this.doubleAdapter.toJson(writer, value_.ratio)
    writer.name("size")
    this.intAdapter.toJson(writer, value_.size)
    writer.name("width")
    this.intAdapter.toJson(writer, value_.width)
    writer.endObject()
  }
}
