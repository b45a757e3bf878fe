/*
 * Converts UserPageProfileEntityObject to and from JSON with Moshi. fromJson matches each key
 * against a fixed name table and reads the value with a shared String, Int or list adapter. It
 * clears that field's bit in a mask and skips unknown keys. When all eight fields are present, it
 * calls the primary constructor directly. Otherwise it calls the synthetic defaults constructor
 * with the mask, so absent fields take their declared defaults. toJson writes all eight fields in
 * one fixed order.
 */
package com.zenvetia.calligraphy.ui.bbs.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.zenvetia.calligraphy.mmkv.bean.UserVip
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class UserPageProfileEntityObjectJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserPageProfileEntityObject>() {
  /**
   * The when branches in fromJson use the indices 0 to 7 of this name order, so the two must
   * change together.
   */
  private val options: Options = Options.of("avatarUrl", "fansNum", "attentionNum", "nickName",
      "thumbsUpNum", "attentionStatus", "userId", "vipList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "avatarUrl")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "fansNum")

  private val vipListAdapter: JsonAdapter<List<UserVip>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserVip::class.java), emptySet(),
      "vipList")

  /**
   * The constructor is cached after the first reflective lookup; threads that race will at worst
   * look it up twice.
   */
  @Volatile
  private var constructorRef: Constructor<UserPageProfileEntityObject>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("UserPageProfileEntityObject").append(')')
    }

  override fun fromJson(reader: JsonReader): UserPageProfileEntityObject {
    var avatarUrl: String? = null
    var fansNum: Int? = 0
    var attentionNum: Int? = 0
    var nickName: String? = null
    var thumbsUpNum: Int? = 0
    var attentionStatus: Int? = 0
    var userId: Int? = 0
    var vipList: List<UserVip>? = null
    reader.beginObject()
    // Bits 0 to 7 start set and each one marks a field not yet seen.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Both the name and the value of an unrecognised key are skipped.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a non-null field throws a JsonDataException naming the field
          // and path.
          avatarUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatarUrl",
              "avatarUrl", reader)
          mask = mask and (1.inv())
        }
        1 -> {
          fansNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fansNum", "fansNum",
              reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          attentionNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attentionNum",
              "attentionNum", reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          nickName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickName",
              "nickName", reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          thumbsUpNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbsUpNum",
              "thumbsUpNum", reader)
          mask = mask and (1 shl 4).inv()
        }
        5 -> {
          attentionStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attentionStatus",
              "attentionStatus", reader)
          mask = mask and (1 shl 5).inv()
        }
        6 -> {
          userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
              reader)
          mask = mask and (1 shl 6).inv()
        }
        7 -> {
          // vipList is the only field that accepts a JSON null.
          vipList = vipListAdapter.fromJson(reader)
          mask = mask and (1 shl 7).inv()
        }
      }
    }
    reader.endObject()
    // Every field was read, so no defaults are needed
    if (mask == 0xffffff00.toInt())
      return UserPageProfileEntityObject(
        avatarUrl!!,
        fansNum!!,
        attentionNum!!,
        nickName!!,
        thumbsUpNum!!,
        attentionStatus!!,
        userId!!,
        vipList
      )
    else {
      // A partial object takes this path. For example, if only vipList is missing, bit 7 stays
      // set, the mask is 0xffffff80, and vipList gets its listOf() default.
      val localConstructor: Constructor<UserPageProfileEntityObject> = this.constructorRef ?:
          UserPageProfileEntityObject::class.java.getDeclaredConstructor(String::class.java,
          Int::class.java, Int::class.java, String::class.java, Int::class.java, Int::class.java,
          Int::class.java, List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The trailing null fills the default-constructor marker slot. Values left at 0 or null for
      // absent fields are ignored, because their mask bits tell the constructor to use the
      // defaults.
      return localConstructor.newInstance(avatarUrl, fansNum, attentionNum, nickName, thumbsUpNum,
          attentionStatus, userId, vipList, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserPageProfileEntityObject?) {
    if (value_ == null) {
      // A null value is rejected here, so nullable output needs the nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatarUrl")
    stringAdapter.toJson(writer, value_.avatarUrl)
    writer.name("fansNum")
    intAdapter.toJson(writer, value_.fansNum)
    writer.name("attentionNum")
    intAdapter.toJson(writer, value_.attentionNum)
    writer.name("nickName")
    stringAdapter.toJson(writer, value_.nickName)
    writer.name("thumbsUpNum")
    intAdapter.toJson(writer, value_.thumbsUpNum)
    writer.name("attentionStatus")
    intAdapter.toJson(writer, value_.attentionStatus)
    writer.name("userId")
    intAdapter.toJson(writer, value_.userId)
    writer.name("vipList")
    vipListAdapter.toJson(writer, value_.vipList)
    writer.endObject()
  }
}
