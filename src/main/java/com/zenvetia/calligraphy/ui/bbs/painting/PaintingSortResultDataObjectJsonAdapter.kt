/*
 * Converts PaintingSortResultDataObject to and from a JSON object with the keys content, time and
 * author. Content and time share one adapter for ContentTimeSortDataObject, and author uses an
 * adapter for a list of AuthorSortDataObject. Reading matches keys by their index in options.
 * Writing always emits all three names and passes null values on to the delegate adapters.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class PaintingSortResultDataObjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaintingSortResultDataObject>() {
  /**
   * The index of each name (0, 1, 2) must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "time", "author")

  private val contentTimeAdapter: JsonAdapter<ContentTimeSortDataObject?> =
      moshi.adapter(ContentTimeSortDataObject::class.java, emptySet(), "content")

  private val authorListAdapter: JsonAdapter<List<AuthorSortDataObject>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AuthorSortDataObject::class.java),
      emptySet(), "author")

  /**
   * For {"time":{...},"x":1}, time is parsed, x is skipped, and content and author stay null. A
   * repeated key keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): PaintingSortResultDataObject? {
    reader.beginObject()
    var content: ContentTimeSortDataObject? = null
    var time: ContentTimeSortDataObject? = null
    var author: List<AuthorSortDataObject>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> content = contentTimeAdapter.fromJson(reader)
        1 -> time = contentTimeAdapter.fromJson(reader)
        2 -> author = authorListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaintingSortResultDataObject(
        content = content,
        time = time,
        author = author
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PaintingSortResultDataObject?) {
    // Null is rejected here, so callers must wrap the adapter with nullSafe to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    contentTimeAdapter.toJson(writer, value_.content)
    writer.name("time")
    contentTimeAdapter.toJson(writer, value_.time)
    writer.name("author")
    authorListAdapter.toJson(writer, value_.author)
    writer.endObject()
  }

  /**
   * The initial capacity of 50 only sizes the builder. The result is
   * GeneratedJsonAdapter(PaintingSortResultDataObject).
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("PaintingSortResultDataObject").append(')')
  }
}
