/*
 * Reads and writes QuestionJudgementDataObject as a JSON object with four fields, each of which
 * may be absent or null. fromJson matches each name against a prebuilt Options table and hands the
 * value, by index, to an Int or String adapter. toJson writes all four names in a fixed order.
 */
package com.zenvetia.dailystudy.learn.question

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class QuestionJudgementDataObjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QuestionJudgementDataObject>() {
  /**
   * Order matters: selectName returns an index into this list, and the branches 0 to 3 in fromJson
   * rely on these names staying in this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("correct",
      "userOption", "correctOption", "analysis")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "correct")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userOption")

  /**
   * Fields left out of the input stay null, so an empty object yields an instance with all four
   * fields null.
   */
  override fun fromJson(reader: JsonReader): QuestionJudgementDataObject {
    var correct: Int? = null
    var userOption: String? = null
    var correctOption: String? = null
    var analysis: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> correct = this.nullableIntAdapter.fromJson(reader)
        1 -> userOption = this.nullableStringAdapter.fromJson(reader)
        2 -> correctOption = this.nullableStringAdapter.fromJson(reader)
        3 -> analysis = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return QuestionJudgementDataObject(
        correct = correct,
        userOption = userOption,
        correctOption = correctOption,
        analysis = analysis
    )
  }

  override fun toJson(writer: JsonWriter, value_: QuestionJudgementDataObject?) {
    // Only a null top-level value is rejected here; null fields inside a present value are passed
    // on to the nullable adapters.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("correct")
    this.nullableIntAdapter.toJson(writer, value_.correct)
    writer.name("userOption")
    this.nullableStringAdapter.toJson(writer, value_.userOption)
    writer.name("correctOption")
    this.nullableStringAdapter.toJson(writer, value_.correctOption)
    writer.name("analysis")
    this.nullableStringAdapter.toJson(writer, value_.analysis)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("QuestionJudgementDataObject").append(')')
  }
}
