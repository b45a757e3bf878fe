/*
 * Converts QuestionResponseDataObject to and from a JSON object with the keys totalSize,
 * answerProgress, round and list. One nullable Int adapter handles the three counters, and a
 * List<QuestionDataObject> adapter handles list. Reading collects values into locals as the keys
 * arrive, in any order, and builds the object once the object ends. Writing emits all four keys in
 * a fixed order.
 */
package com.zenvetia.dailystudy.learn.question

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class QuestionResponseDataObjectJsonAdapter(moshi: Moshi) :
    JsonAdapter<QuestionResponseDataObject>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is totalSize, 1
   * answerProgress, 2 round and 3 list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totalSize", "answerProgress",
      "round", "list")

  /**
   * This one adapter is shared by all three counters; the name string only labels error messages.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "totalSize")

  private val listAdapter: JsonAdapter<List<QuestionDataObject>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QuestionDataObject::class.java),
      emptySet(), "list")

  /**
   * A key that never appears leaves its field null, and if a key repeats, the later value wins.
   */
  override fun fromJson(reader: JsonReader): QuestionResponseDataObject {
    var totalSize: Int? = null
    var answerProgress: Int? = null
    var round: Int? = null
    var list: List<QuestionDataObject>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> totalSize = intAdapter.fromJson(reader)
        1 -> answerProgress = intAdapter.fromJson(reader)
        2 -> round = intAdapter.fromJson(reader)
        3 -> list = listAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName drops the key and skipValue drops its whole value,
          // nested or not, so the next selectName sees a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return QuestionResponseDataObject(
        totalSize = totalSize,
        answerProgress = answerProgress,
        round = round,
        list = list
    )
  }

  /**
   * Null fields are not skipped here; they are handed to the adapters like any other value.
   */
  override fun toJson(writer: JsonWriter, value: QuestionResponseDataObject?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalSize")
    intAdapter.toJson(writer, value.totalSize)
    writer.name("answerProgress")
    intAdapter.toJson(writer, value.answerProgress)
    writer.name("round")
    intAdapter.toJson(writer, value.round)
    writer.name("list")
    listAdapter.toJson(writer, value.list)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("QuestionResponseDataObject").append(')') }
}
