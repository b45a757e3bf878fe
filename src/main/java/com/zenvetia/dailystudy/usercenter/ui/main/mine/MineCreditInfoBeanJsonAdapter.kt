/*
 * Converts MineCreditInfoBean to and from a JSON object with two int fields, integralAmount and
 * enableFlag. Both fields are required and may not be null, and any other names are skipped when
 * reading.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.mine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MineCreditInfoBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MineCreditInfoBean>() {
  /**
   * The index of each name here is what selectName returns: 0 for integralAmount and 1 for
   * enableFlag.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("integralAmount", "enableFlag")

  /**
   * Both fields share this one Int adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "integralAmount")

  override fun fromJson(reader: JsonReader): MineCreditInfoBean {
    var integralAmount: Int? = null
    var enableFlag: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws JsonDataException right away instead of leaving the field
          // unset.
          integralAmount = intAdapter.fromJson(reader) ?: throw unexpectedNull("integralAmount",
              "integralAmount", reader)
        }
        1 -> {
          // A repeated key overwrites the earlier value: {"enableFlag":0,"enableFlag":1} reads as
          // enableFlag 1.
          enableFlag = intAdapter.fromJson(reader) ?: throw unexpectedNull("enableFlag",
              "enableFlag", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field that never appeared is still null here, so {"integralAmount":5} throws a
    // missing-property error for enableFlag.
    return MineCreditInfoBean(
        integralAmount = integralAmount ?: throw missingProperty("integralAmount",
            "integralAmount", reader),
        enableFlag = enableFlag ?: throw missingProperty("enableFlag", "enableFlag", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MineCreditInfoBean?) {
    // A null value throws instead of writing JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("integralAmount")
    intAdapter.toJson(writer, value.integralAmount)
    writer.name("enableFlag")
    intAdapter.toJson(writer, value.enableFlag)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MineCreditInfoBean").append(')') }}
