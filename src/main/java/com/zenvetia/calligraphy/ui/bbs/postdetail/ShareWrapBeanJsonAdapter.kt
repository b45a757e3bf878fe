/*
 * Reads and writes ShareWrapBean as a JSON object with the keys cover, coverId, title, pageUrl,
 * isOnwer, position and postId, reusing one nullable String adapter and one nullable Int adapter
 * for several keys. fromJson records in a bit mask which of the four defaulted properties were
 * present. When all four were read, it calls the normal constructor. Otherwise it uses reflection
 * to call Kotlin's default-argument constructor, so absent properties get their declared defaults.
 * toJson always writes all seven keys in a fixed order.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ShareWrapBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShareWrapBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cover", "coverId", "title",
      "pageUrl", "isOnwer", "position", "postId")

  private val coverAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "cover")

  private val coverIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "coverId")

  private val pageUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pageUrl")

  private val isOnwerAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isOnwer")

  /**
   * Caches the reflected constructor after the first defaulted read; the field is volatile so a
   * reference stored by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<ShareWrapBean>? = null

  public override fun fromJson(reader: JsonReader): ShareWrapBean {
    var isOnwer: Boolean? = false
    reader.beginObject()
    var cover: String? = null
    var coverId: Int? = null
    var title: String? = null
    var pageUrl: String? = null
    var position: Int? = null
    var postId: Int? = null
    // Each property with a default value clears its bit once it is read from the JSON
    var mask0 = -1
    while (reader.hasNext()) {
      // Unknown keys are skipped along with their values, and a repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> cover = coverAdapter.fromJson(reader)
        1 -> coverId = coverIdAdapter.fromJson(reader)
        2 -> title = coverAdapter.fromJson(reader)
        3 -> {
          // A JSON null for pageUrl or isOnwer throws an error naming the property and the reader
          // path, while cover, coverId, title, position and postId accept null.
          pageUrl = pageUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageUrl",
              "pageUrl", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          isOnwer = isOnwerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOnwer",
              "isOnwer", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          position = coverIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          postId = coverIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // The mask matches only when pageUrl, isOnwer, position and postId were all read; for example,
    // if postId is absent its bit stays set, the comparison fails and the else branch runs.
    return if (mask0 == 0xffffff87.toInt()) {
      ShareWrapBean(
          cover = cover,
          coverId = coverId,
          title = title,
          pageUrl = pageUrl!!,
          isOnwer = isOnwer!!,
          position = position,
          postId = postId
      )
    } else {
      // The parameter list is the seven property types followed by the Int mask and the marker
      // that Kotlin's default-argument constructor takes. mask0 tells that constructor which
      // arguments to replace with defaults, so the null or false placeholders passed for absent
      // properties are ignored.
      val localConstructor = this.constructorRef ?:
          ShareWrapBean::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, String::class.java, String::class.java, Boolean::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          cover,
          coverId,
          title,
          pageUrl,
          isOnwer,
          position,
          postId,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ShareWrapBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cover")
    coverAdapter.toJson(writer, value_.cover)
    writer.name("coverId")
    coverIdAdapter.toJson(writer, value_.coverId)
    writer.name("title")
    coverAdapter.toJson(writer, value_.title)
    writer.name("pageUrl")
    pageUrlAdapter.toJson(writer, value_.pageUrl)
    writer.name("isOnwer")
    isOnwerAdapter.toJson(writer, value_.isOnwer)
    writer.name("position")
    coverIdAdapter.toJson(writer, value_.position)
    writer.name("postId")
    coverIdAdapter.toJson(writer, value_.postId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ShareWrapBean").append(')')
  }
}
