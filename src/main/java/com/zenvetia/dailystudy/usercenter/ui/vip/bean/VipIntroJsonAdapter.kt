/*
 * Converts VipIntro to and from JSON with Moshi. Keys are matched by index against options, values
 * gather in nullable locals, and the object is built once the closing brace is read. imageUrl and
 * imageType must be present and non-null. targetUrl and targetType may be absent or null and are
 * then kept as null. toJson writes the four fields in declaration order.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter for the [VipIntro] model.
 *
 * 想要调用moshi的序列化，bean类需要加注解@JsonClass(generateAdapter = true)生成代码
 */
class VipIntroJsonAdapter(
        moshi: Moshi
) : JsonAdapter<VipIntro>() {
  private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "targetUrl",
                                                                  "targetType", "imageType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "imageUrl")

  /**
   * This is looked up the same way as stringAdapter. Here its null results are kept rather than
   * rejected, so it serves the two nullable fields.
   */
  private val optionalStringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
                                                                                emptySet(), "targetUrl")

  /**
   * Looked up with the primitive int type; a null result from it in fromJson is rejected as
   * unexpectedNull.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "imageType")

  override fun fromJson(reader: JsonReader): VipIntro {
    reader.beginObject()
    var imageUrl: String? = null
    var targetUrl: String? = null
    var targetType: String? = null
    var imageType: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required keys can fail in two places. An explicit null fails here with unexpectedNull,
        // while an absent key fails after endObject with missingProperty.
        0 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "imageUrl", reader)
        1 -> targetUrl = optionalStringAdapter.fromJson(reader)
        2 -> targetType = optionalStringAdapter.fromJson(reader)
        3 -> imageType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageType",
            "imageType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VipIntro(
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
        targetUrl = targetUrl,
        targetType = targetType,
        imageType = imageType ?: throw Util.missingProperty("imageType", "imageType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VipIntro?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("targetUrl")
    optionalStringAdapter.toJson(writer, value_.targetUrl)
    writer.name("targetType")
    optionalStringAdapter.toJson(writer, value_.targetType)
    writer.name("imageType")
    intAdapter.toJson(writer, value_.imageType)
    writer.endObject()
  }

  /**
   * 30 = 21 characters of GeneratedJsonAdapter( plus 8 for VipIntro plus 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("VipIntro").append(')')
  }
}
