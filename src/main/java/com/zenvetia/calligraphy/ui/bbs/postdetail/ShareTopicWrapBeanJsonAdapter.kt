/*
 * Converts ShareTopicWrapBean to and from JSON with Moshi, mapping each of sixteen JSON keys to
 * the property of the same name. fromJson matches keys by their index in options and hands each
 * value to one of five sub-adapters obtained once from the Moshi instance. It also records in
 * mask0 which properties with defaults were present. When any of them is missing, the object is
 * built through the class's synthetic defaults constructor, which is found by reflection and
 * cached in constructorRef. toJson writes every property back under its key in declaration order.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShareTopicWrapBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShareTopicWrapBean>() {
  /**
   * Key order fixes the index that selectName returns, and the when branches in fromJson depend on
   * it; reordering keys means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cover",
      "coverId", "title", "pageUrl", "isOnwer", "position", "postId", "senderUserId",
      "senderUserName", "senderAvatar", "postContent", "coverPageUrl", "contentType",
      "authorType", "authorTypeLabel", "videoRatio")

  /**
   * The nullable adapters let explicit JSON nulls through. pageUrlAdapter, booleanAdapter and
   * intAdapter serve non-null properties, and fromJson throws when they yield null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "cover")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "coverId")

  private val pageUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pageUrl")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isOnwer")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "postId")

  /**
   * Filled on the first use of the reflective path and reused after that. Volatile makes a stored
   * value visible to other threads, but concurrent first calls may each look the constructor up.
   */
  @Volatile
  private var constructorRef: Constructor<ShareTopicWrapBean>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ShareTopicWrapBean").append(')')
  }

  override fun fromJson(reader: JsonReader): ShareTopicWrapBean {
    var cover: String? = null
    var coverId: Int? = null
    var title: String? = null
    var pageUrl: String? = null
    // Defaulted primitive properties start at false or 0 rather than null. The reflective call
    // passes them to primitive parameters, which cannot take null even when the mask tells the
    // constructor to use its own default.
    var isOnwer: Boolean? = false
    var position: Int? = null
    var postId: Int? = 0
    var senderUserId: Int? = 0
    var senderUserName: String? = null
    var senderAvatar: String? = null
    var postContent: String? = null
    var coverPageUrl: String? = null
    var contentType: Int? = 0
    var authorType: Int? = null
    var authorTypeLabel: String? = null
    var videoRatio: Int? = null
    // A set bit i means the parameter at index i was absent. Only bits 3 to 7 and 12, the
    // parameters with defaults, are ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cover = stringAdapter.fromJson(reader)
        1 -> coverId = integerAdapter.fromJson(reader)
        2 -> title = stringAdapter.fromJson(reader)
        3 -> {
          pageUrl = pageUrlAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("pageUrl", "pageUrl", reader)
          // Clearing bit 3 marks pageUrl as supplied; each defaulted branch clears its own index
          // bit the same way.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          isOnwer = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isOnwer", "isOnwer", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // position has a default but is nullable, so an explicit JSON null still counts as
          // supplied and clears bit 5.
          position = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          postId = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("postId", "postId", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          senderUserId = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("senderUserId", "senderUserId", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> senderUserName = stringAdapter.fromJson(reader)
        9 -> senderAvatar = stringAdapter.fromJson(reader)
        10 -> postContent = stringAdapter.fromJson(reader)
        11 -> coverPageUrl = stringAdapter.fromJson(reader)
        12 -> {
          contentType = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("contentType", "contentType", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> authorType = integerAdapter.fromJson(reader)
        14 -> authorTypeLabel = stringAdapter.fromJson(reader)
        15 -> videoRatio = integerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffef07 is -1 with bits 3 to 7 and 12 cleared, meaning every defaulted property was
    // present. For example, JSON without postId leaves bit 6 set, so this test fails and the
    // reflective path lets the constructor substitute 0.
    if (mask0 == 0xffffef07.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ShareTopicWrapBean(
          cover = cover,
          coverId = coverId,
          title = title,
          pageUrl = pageUrl as String,
          isOnwer = isOnwer!!,
          position = position,
          postId = postId!!,
          senderUserId = senderUserId!!,
          senderUserName = senderUserName,
          senderAvatar = senderAvatar,
          postContent = postContent,
          coverPageUrl = coverPageUrl,
          contentType = contentType!!,
          authorType = authorType,
          authorTypeLabel = authorTypeLabel,
          videoRatio = videoRatio
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor if any arguments with defaults were
      // absent
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ShareTopicWrapBean> =
          this.constructorRef ?:
          ShareTopicWrapBean::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, String::class.java, String::class.java, Boolean::class.java,
          Int::class.javaObjectType, Int::class.java, Int::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.java,
          Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
          Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments are the sixteen properties in order, then mask0 so the constructor applies
      // defaults for the set bits, then null for the DefaultConstructorMarker parameter.
      return localConstructor.newInstance(
          cover,
          coverId,
          title,
          pageUrl,
          isOnwer,
          position,
          postId,
          senderUserId,
          senderUserName,
          senderAvatar,
          postContent,
          coverPageUrl,
          contentType,
          authorType,
          authorTypeLabel,
          videoRatio,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ShareTopicWrapBean?) {
    // A null value is rejected here instead of being written as a JSON null. Every property is
    // passed to the writer under its key even when its value is null; whether a null entry
    // actually appears depends on the writer's serializeNulls setting.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cover")
    stringAdapter.toJson(writer, value.cover)
    writer.name("coverId")
    integerAdapter.toJson(writer, value.coverId)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("pageUrl")
    pageUrlAdapter.toJson(writer, value.pageUrl)
    writer.name("isOnwer")
    booleanAdapter.toJson(writer, value.isOnwer)
    writer.name("position")
    integerAdapter.toJson(writer, value.position)
    writer.name("postId")
    intAdapter.toJson(writer, value.postId)
    writer.name("senderUserId")
    intAdapter.toJson(writer, value.senderUserId)
    writer.name("senderUserName")
    stringAdapter.toJson(writer, value.senderUserName)
    writer.name("senderAvatar")
    stringAdapter.toJson(writer, value.senderAvatar)
    writer.name("postContent")
    stringAdapter.toJson(writer, value.postContent)
    writer.name("coverPageUrl")
    stringAdapter.toJson(writer, value.coverPageUrl)
    writer.name("contentType")
    intAdapter.toJson(writer, value.contentType)
    writer.name("authorType")
    integerAdapter.toJson(writer, value.authorType)
    writer.name("authorTypeLabel")
    stringAdapter.toJson(writer, value.authorTypeLabel)
    writer.name("videoRatio")
    integerAdapter.toJson(writer, value.videoRatio)
    writer.endObject()
  }
}
