/*
 * Converts QuestionRestartDataObject to and from a JSON object with a single nullable round key.
 * Reading ignores any other keys, and writing always emits round through the same Int adapter.
 */
package com.zenvetia.dailystudy.learn.question

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class QuestionRestartDataObjectJsonAdapter(moshi: Moshi) :
    JsonAdapter<QuestionRestartDataObject>() {
  /**
   * Index 0 is round; any unlisted key makes selectName return -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("round")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "round")

  /**
   * A missing round key leaves round null; a repeated one keeps the last value read.
   */
  override fun fromJson(reader: JsonReader): QuestionRestartDataObject {
    var round: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> round = intAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return QuestionRestartDataObject(
        round = round
    )
  }

  /**
   * A null object is rejected here, while a null round is still passed to the Int adapter.
   */
  override fun toJson(writer: JsonWriter, value: QuestionRestartDataObject?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("round")
    intAdapter.toJson(writer, value.round)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("QuestionRestartDataObject").append(')') }
}
