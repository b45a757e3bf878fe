/*
 * Reads and writes HomeColumnDataObject as a JSON object with the nullable fields zanNum and
 * taskPicUrl through Moshi. Unknown keys are skipped and missing ones stay null, while toJson
 * always writes both names.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class HomeColumnDataObjectJsonAdapter(moshi: Moshi) :
    JsonAdapter<HomeColumnDataObject>() {
  /**
   * selectName returns 0 for "zanNum" and 1 for "taskPicUrl", which must match the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("zanNum", "taskPicUrl")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "zanNum")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "taskPicUrl")

  public override fun fromJson(reader: JsonReader): HomeColumnDataObject {
    var zanNum: Int? = null
    var taskPicUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> zanNum = intAdapter.fromJson(reader)
        1 -> taskPicUrl = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HomeColumnDataObject(
        zanNum = zanNum,
        taskPicUrl = taskPicUrl
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HomeColumnDataObject?) {
    // A null object throws instead of producing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("zanNum")
    intAdapter.toJson(writer, value_.zanNum)
    writer.name("taskPicUrl")
    stringAdapter.toJson(writer, value_.taskPicUrl)
    writer.endObject()
  }

  /**
   * 42 = 21 for "GeneratedJsonAdapter(" + 20 for "HomeColumnDataObject" + 1 for ")".
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("HomeColumnDataObject").append(')')
  }
}
