/*
 * Converts VoiceList to and from a JSON object with eight nullable fields. fromJson matches names
 * through precomputed Options and records each field it sees in a bitmask. When all eight fields
 * are present, it calls the primary constructor. Otherwise it calls the reflective synthetic
 * defaults constructor, so absent fields take their declared defaults instead of null. toJson
 * writes the same eight names in a fixed order.
 */
package com.zenvetia.dailystudy.usercenter.ui.psychology

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VoiceListJsonAdapter(moshi: Moshi) : JsonAdapter<VoiceList>() {
  /**
   * The order here fixes both the branch numbers 0 to 7 in fromJson and the mask bit for each
   * field; reordering it means updating both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("backgroundImg", "type",
      "briefIntroduction", "courseAmount", "courseId", "title", "totalDuration", "viewTotal")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "backgroundImg")

  /**
   * Boxed Int type, so a JSON null reads as a null Int rather than failing.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "type")

  /**
   * Cached after the first reflective lookup; threads that race may each look it up, but they
   * store equivalent constructors.
   */
  @Volatile
  private var constructorRef: Constructor<VoiceList>? = null

  @Suppress("SYNTHETIC_ACCESSOR_OPTIMIZATION_DISABLED")
  override fun fromJson(reader: JsonReader): VoiceList {
    var backgroundImg: String? = null
    var type: Int? = null
    var briefIntroduction: String? = null
    var courseAmount: Int? = null
    var courseId: Int? = null
    var title: String? = null
    var totalDuration: String? = null
    var viewTotal: Int? = null
    reader.beginObject()
    // Starts with every bit set; each field read clears its bit. Example: only backgroundImg and
    // title present gives -1 with bits 0x01 and 0x20 cleared, that is 0xFFFFFFDE.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown names are skipped together with their values, so extra server fields are
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          backgroundImg = stringAdapter.fromJson(reader)
          mask = mask and 0x0000001.inv()
        }
        1 -> {
          type = intAdapter.fromJson(reader)
          mask = mask and 0x0000002.inv()
        }
        2 -> {
          briefIntroduction = stringAdapter.fromJson(reader)
          mask = mask and 0x0000004.inv()
        }
        3 -> {
          courseAmount = intAdapter.fromJson(reader)
          mask = mask and 0x0000008.inv()
        }
        4 -> {
          courseId = intAdapter.fromJson(reader)
          mask = mask and 0x0000010.inv()
        }
        5 -> {
          title = stringAdapter.fromJson(reader)
          mask = mask and 0x0000020.inv()
        }
        6 -> {
          totalDuration = stringAdapter.fromJson(reader)
          mask = mask and 0x0000040.inv()
        }
        7 -> {
          viewTotal = intAdapter.fromJson(reader)
          mask = mask and 0x0000080.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffff00 means all eight low bits were cleared, so every field appeared, even with a null
    // value, and no defaults are needed.
    return if (mask == 0xffffff00.toInt()) {
      VoiceList(
          backgroundImg = backgroundImg,
          type = type,
          briefIntroduction = briefIntroduction,
          courseAmount = courseAmount,
          courseId = courseId,
          title = title,
          totalDuration = totalDuration,
          viewTotal = viewTotal
      )
    } else {
      // Signature of Kotlin's synthetic constructor: the eight fields, then an Int mask whose set
      // bits mark parameters that take their default, then the marker type.
      val localConstructor: Constructor<VoiceList> = this.constructorRef ?:
          VoiceList::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
              Int::class.javaObjectType, String::class.java, String::class.java,
              Int::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask still has set bits for missing fields, and the final null fills the marker
      // parameter.
      localConstructor.newInstance(
          backgroundImg,
          type,
          briefIntroduction,
          courseAmount,
          courseId,
          title,
          totalDuration,
          viewTotal,
          mask,
          null
      )
    }
  }

  @Suppress("SYNTHETIC_ACCESSOR_OPTIMIZATION_DISABLED")
  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: VoiceList?) {
    // Null values are rejected here; callers that need them wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written even for null values; whether JSON nulls appear in the output depends
    // on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("backgroundImg")
    stringAdapter.toJson(writer, value_.backgroundImg)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.name("briefIntroduction")
    stringAdapter.toJson(writer, value_.briefIntroduction)
    writer.name("courseAmount")
    intAdapter.toJson(writer, value_.courseAmount)
    writer.name("courseId")
    intAdapter.toJson(writer, value_.courseId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("totalDuration")
    stringAdapter.toJson(writer, value_.totalDuration)
    writer.name("viewTotal")
    intAdapter.toJson(writer, value_.viewTotal)
    writer.endObject()
  }

  /**
   * Gives the adapter a readable name in logs and error messages.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("VoiceList").append(')') }
}
