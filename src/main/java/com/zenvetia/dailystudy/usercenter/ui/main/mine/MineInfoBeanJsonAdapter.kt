/*
 * Turns a JSON object into MineInfoBean and back. fromJson matches each key against a fixed list
 * of names and reads each value as an int. It skips keys it does not know and, once the object
 * closes, requires every field to have been seen. toJson writes all five fields, always in the
 * same order.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.mine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MineInfoBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MineInfoBean>() {
  /**
   * selectName returns the index of the matched name in this list, so the branches 0 to 4 below
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("attentionNum", "fansNum",
      "thumbsUpNum", "taskNum", "commentNum")

  /**
   * One primitive int adapter is shared by all five fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "attentionNum")

  override fun fromJson(reader: JsonReader): MineInfoBean {
    // A field still null after the loop means its key never appeared in the object.
    var attentionNum: Int? = null
    var fansNum: Int? = null
    var thumbsUpNum: Int? = null
    var taskNum: Int? = null
    var commentNum: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws unexpectedNull, which is a different error from a missing
          // key.
          attentionNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attentionNum",
              "attentionNum", reader)
        }
        1 -> {
          fansNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fansNum", "fansNum",
              reader)
        }
        2 -> {
          thumbsUpNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbsUpNum",
              "thumbsUpNum", reader)
        }
        3 -> {
          taskNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskNum", "taskNum",
              reader)
        }
        4 -> {
          commentNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentNum",
              "commentNum", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown key's value is skipped too, so the reader moves on to the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing fields are checked in constructor order, and the first one missing throws. For
    // example, {"fansNum":1} fails on attentionNum.
    return MineInfoBean(
        attentionNum = attentionNum ?: throw Util.missingProperty("attentionNum",
            "attentionNum", reader),
        fansNum = fansNum ?: throw Util.missingProperty("fansNum", "fansNum", reader),
        thumbsUpNum = thumbsUpNum ?: throw Util.missingProperty("thumbsUpNum", "thumbsUpNum",
            reader),
        taskNum = taskNum ?: throw Util.missingProperty("taskNum", "taskNum", reader),
        commentNum = commentNum ?: throw Util.missingProperty("commentNum", "commentNum", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MineInfoBean?) {
    // A null value is rejected here. A caller who needs nulls must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attentionNum")
    intAdapter.toJson(writer, value_.attentionNum)
    writer.name("fansNum")
    intAdapter.toJson(writer, value_.fansNum)
    writer.name("thumbsUpNum")
    intAdapter.toJson(writer, value_.thumbsUpNum)
    writer.name("taskNum")
    intAdapter.toJson(writer, value_.taskNum)
    writer.name("commentNum")
    intAdapter.toJson(writer, value_.commentNum)
    writer.endObject()
  }

  /**
   * The capacity 34 is the length of the result: "GeneratedJsonAdapter(" (21) + "MineInfoBean"
   * (12) + ")" (1).
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("MineInfoBean").append(')') }
}
