/*
 * Maps SkipParamBean to and from a JSON object with keys taskId, bfGroupId, imGroupId and
 * imGroupName, all optional and nullable. fromJson fills local variables as keys arrive, in any
 * order, and builds the bean once the object ends. A key that is absent or JSON null leaves its
 * property null, and a repeated key keeps its last value. toJson writes the four keys in a fixed
 * order.
 */
package com.zenvetia.dailystudy.usercenter.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SkipParamBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SkipParamBean>() {
  /**
   * The position of each name here is its branch number in fromJson, so reordering this list
   * requires renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("taskId", "bfGroupId", "imGroupId", "imGroupName")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "taskId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "imGroupId")

  override fun fromJson(reader: JsonReader): SkipParamBean {
    var taskId: Int? = null
    var bfGroupId: Int? = null
    var imGroupId: String? = null
    var imGroupName: String? = null
    reader.beginObject()
    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> taskId = nullableIntAdapter.fromJson(reader)
        1 -> bfGroupId = nullableIntAdapter.fromJson(reader)
        2 -> imGroupId = stringAdapter.fromJson(reader)
        3 -> imGroupName = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return SkipParamBean(
        taskId = taskId,
        bfGroupId = bfGroupId,
        imGroupId = imGroupId,
        imGroupName = imGroupName
    )
  }

  override fun toJson(writer: JsonWriter, value_: SkipParamBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Whether a null property appears as null or is dropped depends on the writer's serializeNulls
    // setting, not on this adapter.
    writer.beginObject()
    writer.name("taskId")
    nullableIntAdapter.toJson(writer, value_.taskId)
    writer.name("bfGroupId")
    nullableIntAdapter.toJson(writer, value_.bfGroupId)
    writer.name("imGroupId")
    stringAdapter.toJson(writer, value_.imGroupId)
    writer.name("imGroupName")
    stringAdapter.toJson(writer, value_.imGroupName)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SkipParamBean").append(')')
    }
}
