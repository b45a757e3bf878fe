/*
 * Converts CommentItemEntity to and from JSON with Moshi. fromJson walks the object's keys, fills
 * one nullable local per known name through a Long, String or Int child adapter, and skips unknown
 * keys. It then builds the entity from the locals, and toJson writes the seven names in the same
 * fixed order. Absent keys leave their fields null, as no defaults are applied.
 */
package com.zenvetia.dailystudy.quality.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Json serialization support for com.zenvetia.dailystudy.quality.entity.CommentItemEntity
 */
public class CommentItemEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CommentItemEntity>() {
  /**
   * These positions are the indexes the when in fromJson matches on, from createTime at 0 to
   * userId at 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("createTime", "evaluateContent",
      "headImg", "nickName", "starRate", "tabContent", "userId")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "createTime")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "evaluateContent")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "starRate")

  override fun fromJson(reader: JsonReader): CommentItemEntity = reader.run {
    beginObject()
    var createTime: Long? = null
    var evaluateContent: String? = null
    var headImg: String? = null
    var nickName: String? = null
    var starRate: Int? = null
    var tabContent: String? = null
    var userId: Int? = null
    while (hasNext()) {
      when (selectName(options)) {
        // Only createTime is read as a Long. A number too large for an Int in starRate or userId
        // makes the Int adapter fail instead of being widened.
        0 -> createTime = longAdapter.fromJson(reader)
        1 -> evaluateContent = stringAdapter.fromJson(reader)
        2 -> headImg = stringAdapter.fromJson(reader)
        3 -> nickName = stringAdapter.fromJson(reader)
        4 -> starRate = intAdapter.fromJson(reader)
        5 -> tabContent = stringAdapter.fromJson(reader)
        6 -> userId = intAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    CommentItemEntity(
        createTime = createTime,
        evaluateContent = evaluateContent,
        headImg = headImg,
        nickName = nickName,
        starRate = starRate,
        tabContent = tabContent,
        userId = userId
    )
  }

  /**
   * Throws on a null entity; wrapping the adapter with nullSafe is the way to write a null
   * comment.
   */
  override fun toJson(writer: JsonWriter, value: CommentItemEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("createTime")
      longAdapter.toJson(writer, value.createTime)
      name("evaluateContent")
      stringAdapter.toJson(writer, value.evaluateContent)
      name("headImg")
      stringAdapter.toJson(writer, value.headImg)
      name("nickName")
      stringAdapter.toJson(writer, value.nickName)
      name("starRate")
      intAdapter.toJson(writer, value.starRate)
      name("tabContent")
      stringAdapter.toJson(writer, value.tabContent)
      name("userId")
      intAdapter.toJson(writer, value.userId)
      endObject()
    }
  }

  /**
   * 39 is the exact length: a 21-character prefix, 17 characters for the class name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CommentItemEntity").append(')') }
}
