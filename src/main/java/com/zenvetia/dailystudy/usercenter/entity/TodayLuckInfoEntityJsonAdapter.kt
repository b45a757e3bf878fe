/*
 * Converts TodayLuckInfoEntity to and from a JSON object with six keys. The five text keys are
 * optional: if a key is absent or JSON null, its field stays null. isEffective is the only
 * required key and is read as a primitive Int. It fails in two distinct ways: unexpectedNull for
 * an explicit null and missingProperty when the key never appears. toJson writes all six keys in
 * the order of the options table.
 */
package com.zenvetia.dailystudy.usercenter.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TodayLuckInfoEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TodayLuckInfoEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("luckyColor", "luckyNumber", "luckyFood",
      "fortunePosition", "romanticPosition", "isEffective")

  /**
   * Its results go into String? locals with no null check, so JSON null for any of the five text
   * keys is kept as null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "luckyColor")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "isEffective")

  override fun fromJson(reader: JsonReader): TodayLuckInfoEntity {
    var luckyColor: String? = null
    var luckyNumber: String? = null
    var luckyFood: String? = null
    var fortunePosition: String? = null
    var romanticPosition: String? = null
    // Stays null until the key is read, which lets the end of fromJson tell a missing key from one
    // that was present.
    var isEffective: Int? = null
    reader.beginObject()
    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> luckyColor = stringAdapter.fromJson(reader)
        1 -> luckyNumber = stringAdapter.fromJson(reader)
        2 -> luckyFood = stringAdapter.fromJson(reader)
        3 -> fortunePosition = stringAdapter.fromJson(reader)
        4 -> romanticPosition = stringAdapter.fromJson(reader)
        // Example: {"isEffective":null} throws here, while {} passes the loop and throws
        // missingProperty when the entity is built.
        5 -> isEffective = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEffective", "isEffective",
            reader)
      }
    }
    reader.endObject()
    return TodayLuckInfoEntity(
        luckyColor = luckyColor,
        luckyNumber = luckyNumber,
        luckyFood = luckyFood,
        fortunePosition = fortunePosition,
        romanticPosition = romanticPosition,
        isEffective = isEffective ?: throw Util.missingProperty("isEffective", "isEffective", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TodayLuckInfoEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("luckyColor")
    stringAdapter.toJson(writer, value_.luckyColor)
    writer.name("luckyNumber")
    stringAdapter.toJson(writer, value_.luckyNumber)
    writer.name("luckyFood")
    stringAdapter.toJson(writer, value_.luckyFood)
    writer.name("fortunePosition")
    stringAdapter.toJson(writer, value_.fortunePosition)
    writer.name("romanticPosition")
    stringAdapter.toJson(writer, value_.romanticPosition)
    writer.name("isEffective")
    intAdapter.toJson(writer, value_.isEffective)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TodayLuckInfoEntity").append(')')
    }
}
