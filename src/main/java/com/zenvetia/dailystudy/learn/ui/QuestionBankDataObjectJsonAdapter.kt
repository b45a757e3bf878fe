/*
 * Converts QuestionBankDataObject to and from a JSON object with Moshi. Reading matches each key
 * against a fixed options table and routes the value through a shared String, Int or Float
 * adapter. Writing emits all five keys in a fixed order through those same adapters.
 */
package com.zenvetia.dailystudy.learn.ui

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** GENERATED CODE - DO NOT MODIFY BY HAND */
class QuestionBankDataObjectJsonAdapter(moshi: Moshi) :
    JsonAdapter<QuestionBankDataObject>() {
  /**
   * selectName returns a key's index in this list, so the order here must match the numbered
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "finished", "total",
      "accuracyRate", "courseId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "name")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "finished")

  private val floatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType,
      emptySet(), "accuracyRate")

  /**
   * The capacity of 44 is exactly the text length: 21 characters for the prefix, 22 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("QuestionBankDataObject").append(')') }

  override fun fromJson(reader: JsonReader): QuestionBankDataObject {
    var name: String? = null
    var finished: Int? = null
    var total: Int? = null
    var accuracyRate: Float? = null
    var courseId: Int? = null
    reader.beginObject()
    // A key missing from the input leaves its field null, and a repeated key keeps the last value
    // read.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader)
        1 -> finished = intAdapter.fromJson(reader)
        2 -> total = intAdapter.fromJson(reader)
        3 -> accuracyRate = floatAdapter.fromJson(reader)
        // intAdapter is shared by finished, total and courseId.
        4 -> courseId = intAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value, nested or not, must be consumed along with its name so the reader lands on
          // the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return QuestionBankDataObject(
        name = name,
        finished = finished,
        total = total,
        accuracyRate = accuracyRate,
        courseId = courseId
    )
  }

  override fun toJson(writer: JsonWriter, value: QuestionBankDataObject?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written through the same adapter that reads it, so a written object reads
    // back into the same field values.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("finished")
    intAdapter.toJson(writer, value.finished)
    writer.name("total")
    intAdapter.toJson(writer, value.total)
    writer.name("accuracyRate")
    floatAdapter.toJson(writer, value.accuracyRate)
    writer.name("courseId")
    intAdapter.toJson(writer, value.courseId)
    writer.endObject()
  }
}
