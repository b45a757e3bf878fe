/*
 * Converts PostPraiseListEntityObject to and from a JSON object with five keys, passing each value
 * to a Moshi adapter held in a field, with one String adapter reused for both the nickname and the
 * avatar. fromJson records in a bit mask which keys it read. When all five were read it calls the
 * constructor directly. Otherwise it passes the mask to Kotlin's defaults constructor, which it
 * finds once by reflection and caches. toJson writes the same five keys in a fixed order.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.zenvetia.calligraphy.mmkv.bean.UserVip
import java.lang.reflect.Constructor

class PostPraiseListEntityObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostPraiseListEntityObject>() {
  /**
   * The order of these names sets the indexes selectName returns, so the when branches 0 to 4 in
   * fromJson must follow this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("thumUserId", "thumNickName",
      "thumTime", "thumAvatar", "vipList")

  private val thumUserIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "thumUserId")

  private val thumNickNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "thumNickName")

  private val thumTimeAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "thumTime")

  /**
   * Built from the parameterized type List<UserVip>, so Moshi supplies a collection adapter that
   * decodes each element as UserVip.
   */
  private val vipListAdapter: JsonAdapter<List<UserVip>?> = moshi.adapter(Types.newParameterizedType(List::class.java, UserVip::class.java),
      emptySet(), "vipList")

  @Volatile
  private var constructorRef: Constructor<PostPraiseListEntityObject>? = null

  override fun fromJson(reader: JsonReader): PostPraiseListEntityObject? {
    var thumUserId: Int? = null
    var thumNickName: String? = null
    var thumTime: Long? = null
    var thumAvatar: String? = null
    var vipList: List<UserVip>? = null
    // Starts with all 32 bits set, and each key read clears its own bit (thumUserId is bit 0,
    // vipList is bit 4), so a key sent as JSON null still counts as present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key has its name and value skipped, so the loop can go on to the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          thumUserId = thumUserIdAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          thumNickName = thumNickNameAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          thumTime = thumTimeAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          thumAvatar = thumNickNameAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          vipList = vipListAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with the low five bits cleared, meaning every key was read; if only
    // thumUserId and vipList arrive, mask0 is 0xffffffee, bits 1 to 3 stay set, and the else
    // branch runs.
    if (mask0 == 0xffffffe0.toInt()) {
      return PostPraiseListEntityObject(
          thumUserId = thumUserId,
          thumNickName = thumNickName,
          thumTime = thumTime,
          thumAvatar = thumAvatar,
          vipList = vipList
      )
    } else {
      // The defaults constructor takes the five values, then the mask, whose set bits choose the
      // parameters that get their declared defaults, then a marker argument passed as null.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PostPraiseListEntityObject> =
          this.constructorRef ?: PostPraiseListEntityObject::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, Long::class.javaObjectType, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          thumUserId,
          thumNickName,
          thumTime,
          thumAvatar,
          vipList,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PostPraiseListEntityObject?) {
    // A null value is rejected here, so callers that must write null need the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name is written even when its value is null; whether the writer then emits a null pair
    // depends on its serializeNulls setting.
    writer.beginObject()
    writer.name("thumUserId")
    thumUserIdAdapter.toJson(writer, value_.thumUserId)
    writer.name("thumNickName")
    thumNickNameAdapter.toJson(writer, value_.thumNickName)
    writer.name("thumTime")
    thumTimeAdapter.toJson(writer, value_.thumTime)
    writer.name("thumAvatar")
    thumNickNameAdapter.toJson(writer, value_.thumAvatar)
    writer.name("vipList")
    vipListAdapter.toJson(writer, value_.vipList)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PostPraiseListEntityObject").append(')')
    }
}
