/*
 * Reads and writes QuestionOptionDataObject as a JSON object of optionId, questionOption and
 * correctFlag, each of which may be null. It follows the same pattern as the judgement adapter:
 * names are matched by index against an Options table, unknown names are skipped, and writing
 * emits all three names in a fixed order.
 */
package com.zenvetia.dailystudy.learn.question

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class QuestionOptionDataObjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QuestionOptionDataObject>() {
  private val options: JsonReader.Options = JsonReader.Options.of("optionId",
      "questionOption", "correctFlag")

  /**
   * Shared by optionId and correctFlag, since both are read as nullable Ints.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "optionId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "questionOption")

  override fun fromJson(reader: JsonReader): QuestionOptionDataObject {
    var optionId: Int? = null
    var questionOption: String? = null
    var correctFlag: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes 0 to 2 follow the order of the names in options, so reordering either side breaks
      // the mapping.
      when (reader.selectName(this.options)) {
        0 -> optionId = this.nullableIntAdapter.fromJson(reader)
        1 -> questionOption = this.nullableStringAdapter.fromJson(reader)
        2 -> correctFlag = this.nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys leave their field null instead of failing.
    return QuestionOptionDataObject(
        optionId = optionId,
        questionOption = questionOption,
        correctFlag = correctFlag
    )
  }

  override fun toJson(writer: JsonWriter, value_: QuestionOptionDataObject?) {
    // A null top-level value throws; wrap this adapter with nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("optionId")
    this.nullableIntAdapter.toJson(writer, value_.optionId)
    writer.name("questionOption")
    this.nullableStringAdapter.toJson(writer, value_.questionOption)
    writer.name("correctFlag")
    this.nullableIntAdapter.toJson(writer, value_.correctFlag)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("QuestionOptionDataObject").append(')')
  }
}
