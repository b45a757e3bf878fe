/*
 * Converts RecommendColumnBean to and from JSON with Moshi. fromJson walks the object once,
 * matching keys by index, handing the nested userList to a list adapter and skipping unknown keys,
 * then builds the bean after endObject. columnId is required: a JSON null throws inside the loop
 * and an absent key throws at construction, while the other three fields may be missing or null.
 */
package com.zenvetia.calligraphy.ui.bbs.column.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendColumnBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecommendColumnBean>() {
  /**
   * Index order here must match the when branches: 0 columnId, 1 columnTopic, 2 pic, 3 userList.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("columnId", "columnTopic", "pic",
      "userList")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "columnId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "columnTopic")

  /**
   * Types.newParameterizedType builds List<ColumnLikeBean>, so Moshi resolves the element adapter
   * and parses each entry as a ColumnLikeBean object.
   */
  private val listAdapter: JsonAdapter<List<ColumnLikeBean>?> = moshi.adapter<List<ColumnLikeBean>?>(Types.newParameterizedType(List::class.java,
      ColumnLikeBean::class.java), emptySet(), "userList")

  public override fun fromJson(reader: JsonReader): RecommendColumnBean? {
    var columnId: Int? = null
    var columnTopic: String? = null
    var pic: String? = null
    var userList: List<ColumnLikeBean>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> columnId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("columnId", "columnId",
            reader)
        1 -> columnTopic = stringAdapter.fromJson(reader)
        2 -> pic = stringAdapter.fromJson(reader)
        // A missing userList leaves the list null rather than empty.
        3 -> userList = listAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"pic":"a"} without columnId fails here with a missing-property error.
    return RecommendColumnBean(
        columnId=columnId ?: throw Util.missingProperty("columnId", "columnId", reader),
        columnTopic=columnTopic,
        pic=pic,
        userList=userList
    )
  }

  public override fun toJson(writer: JsonWriter, value: RecommendColumnBean?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("columnId")
    intAdapter.toJson(writer, value.columnId)
    writer.name("columnTopic")
    stringAdapter.toJson(writer, value.columnTopic)
    writer.name("pic")
    stringAdapter.toJson(writer, value.pic)
    writer.name("userList")
    listAdapter.toJson(writer, value.userList)
    writer.endObject()
  }

  public override fun toString(): String {
    return StringBuilder(41).append("GeneratedJsonAdapter(").append("RecommendColumnBean")
    .append(')').toString()
  }
}
