/*
 * Reads and writes ContactBean as JSON with Moshi. fromJson walks the object once, matches each
 * key by its index in a 24-name table, and clears that key's bit in a mask. When every key was
 * present, the primary constructor runs directly. Otherwise the synthetic defaults constructor is
 * found by reflection, cached, and given the mask so that absent fields take their Kotlin
 * defaults. The four typed adapters for Int, String, Long and List<String> are resolved once from
 * the Moshi instance and reused for both directions.
 */
package com.zenvetia.calligraphy.base.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContactBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ContactBean>() {
  /**
   * Order matters: index i returned by selectName maps to branch i and to bit i of mask0, from
   * type at bit 0 to showDivider at bit 23. The key is spelled lasMsgTime, so JSON must use that
   * exact name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "bfGroupId", "createTime",
      "groupNotification", "imGroupAvatar", "imGroupId", "imGroupName", "imGroupType",
      "imGroupUserNum", "tagList", "cityName", "avatar", "bfUserId", "imUserId", "nickname",
      "helloId", "unread", "showDisturb", "lastMsg", "lasMsgTime", "joinStatus", "needAddFriend",
      "checked", "showDivider")

  /**
   * The name argument ("type", "bfGroupId" and so on) is only the property used in Moshi's error
   * messages; each adapter is shared by every field of its type.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bfGroupId")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "createTime")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tagList")

  /**
   * Primitive adapters yield null when the JSON value is null, which fromJson turns into an error
   * for unread and joinStatus.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "unread")

  /**
   * Used for showDisturb, needAddFriend, checked and showDivider, none of which accepts a JSON
   * null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "showDisturb")

  /**
   * Volatile so one thread's reflective lookup is seen by others; until it is set, each fromJson
   * that needs it repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ContactBean>? = null

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("ContactBean").append(')')
  }

  override fun fromJson(reader: JsonReader): ContactBean {
    var type: Int? = null
    var bfGroupId: String? = null
    var createTime: Long? = null
    var groupNotification: String? = null
    var imGroupAvatar: String? = null
    var imGroupId: String? = null
    var imGroupName: String? = null
    var imGroupType: String? = null
    var imGroupUserNum: Int? = null
    var tagList: List<String>? = null
    var cityName: String? = null
    var avatar: String? = null
    var bfUserId: Int? = null
    var imUserId: String? = null
    var nickname: String? = null
    var helloId: Int? = null
    // The 0 and false starting values are only placeholders: if the key is absent its mask bit
    // stays set and the constructor's own default is used.
    var unread: Int = 0
    var showDisturb: Boolean = false
    var lastMsg: String? = null
    var lasMsgTime: Long? = null
    var joinStatus: Int = 0
    var needAddFriend: Boolean = false
    var checked: Boolean = false
    var showDivider: Boolean = false
    // All 32 bits start set; each field read clears its own bit, so cleared bits mark fields
    // present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped with their values, so new server fields are ignored.
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a nullable field is stored as null and still clears the bit, so it
          // replaces the default rather than falling back to it.
          type = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          bfGroupId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          createTime = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          groupNotification = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          imGroupAvatar = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          imGroupId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          imGroupName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          imGroupType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          imGroupUserNum = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          tagList = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          cityName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          avatar = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          bfUserId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          imUserId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          nickname = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          helloId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          // An explicit null for unread throws a JsonDataException naming the field and the
          // reader's path, while a missing key simply keeps the default.
          unread = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unread",
              "unread", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          // Same rule as unread: a present null is an error, a missing key is allowed.
          showDisturb = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("showDisturb", "showDisturb", reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          lastMsg = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          lasMsgTime = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          joinStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("joinStatus",
              "joinStatus", reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          // needAddFriend, checked and showDivider follow the same rule: null fails, absence falls
          // back to the default.
          needAddFriend = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("needAddFriend", "needAddFriend", reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          checked = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("checked", "checked", reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          showDivider = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("showDivider", "showDivider", reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        else -> {}
      }
    }
    reader.endObject()
    // Clearing all 24 low bits leaves 0xff000000. For JSON holding only type and unread, mask0 is
    // 0xfffefffe, so the reflective branch runs.
    if (mask0 == 0xff000000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ContactBean(
          type = type,
          bfGroupId = bfGroupId,
          createTime = createTime,
          groupNotification = groupNotification,
          imGroupAvatar = imGroupAvatar,
          imGroupId = imGroupId,
          imGroupName = imGroupName,
          imGroupType = imGroupType,
          imGroupUserNum = imGroupUserNum,
          tagList = tagList,
          cityName = cityName,
          avatar = avatar,
          bfUserId = bfUserId,
          imUserId = imUserId,
          nickname = nickname,
          helloId = helloId,
          unread = unread,
          showDisturb = showDisturb,
          lastMsg = lastMsg,
          lasMsgTime = lasMsgTime,
          joinStatus = joinStatus,
          needAddFriend = needAddFriend,
          checked = checked,
          showDivider = showDivider)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ContactBean> = this.constructorRef ?:
          ContactBean::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, Long::class.javaObjectType, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
          List::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
          String::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
          Long::class.javaObjectType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The looked-up signature lists the 24 property types, then one Int for the mask (24 bits
        // fit in one word), then the marker type; a change to ContactBean's parameters must be
        // mirrored here.
        this.constructorRef = it
      }
      // Arguments follow the declared parameter order; mask0 marks which of them the constructor
      // replaces with defaults, and the null fills the marker slot.
      return localConstructor.newInstance(
          type,
          bfGroupId,
          createTime,
          groupNotification,
          imGroupAvatar,
          imGroupId,
          imGroupName,
          imGroupType,
          imGroupUserNum,
          tagList,
          cityName,
          avatar,
          bfUserId,
          imUserId,
          nickname,
          helloId,
          unread,
          showDisturb,
          lastMsg,
          lasMsgTime,
          joinStatus,
          needAddFriend,
          checked,
          showDivider,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, contactBean: ContactBean?) {
    // A null bean is rejected; callers that need to write JSON null wrap this adapter with
    // nullSafe().
    if (contactBean == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are written in the same order as the option table. Whether null-valued names appear
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("type")
    nullableIntAdapter.toJson(writer, contactBean.type)
    writer.name("bfGroupId")
    nullableStringAdapter.toJson(writer, contactBean.bfGroupId)
    writer.name("createTime")
    nullableLongAdapter.toJson(writer, contactBean.createTime)
    writer.name("groupNotification")
    nullableStringAdapter.toJson(writer, contactBean.groupNotification)
    writer.name("imGroupAvatar")
    nullableStringAdapter.toJson(writer, contactBean.imGroupAvatar)
    writer.name("imGroupId")
    nullableStringAdapter.toJson(writer, contactBean.imGroupId)
    writer.name("imGroupName")
    nullableStringAdapter.toJson(writer, contactBean.imGroupName)
    writer.name("imGroupType")
    nullableStringAdapter.toJson(writer, contactBean.imGroupType)
    writer.name("imGroupUserNum")
    nullableIntAdapter.toJson(writer, contactBean.imGroupUserNum)
    writer.name("tagList")
    nullableListOfStringAdapter.toJson(writer, contactBean.tagList)
    writer.name("cityName")
    nullableStringAdapter.toJson(writer, contactBean.cityName)
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, contactBean.avatar)
    writer.name("bfUserId")
    nullableIntAdapter.toJson(writer, contactBean.bfUserId)
    writer.name("imUserId")
    nullableStringAdapter.toJson(writer, contactBean.imUserId)
    writer.name("nickname")
    nullableStringAdapter.toJson(writer, contactBean.nickname)
    writer.name("helloId")
    nullableIntAdapter.toJson(writer, contactBean.helloId)
    writer.name("unread")
    // unread, joinStatus and the four Boolean flags are non-null, so these names are written on
    // every call.
    intAdapter.toJson(writer, contactBean.unread)
    writer.name("showDisturb")
    booleanAdapter.toJson(writer, contactBean.showDisturb)
    writer.name("lastMsg")
    nullableStringAdapter.toJson(writer, contactBean.lastMsg)
    writer.name("lasMsgTime")
    nullableLongAdapter.toJson(writer, contactBean.lasMsgTime)
    writer.name("joinStatus")
    intAdapter.toJson(writer, contactBean.joinStatus)
    writer.name("needAddFriend")
    booleanAdapter.toJson(writer, contactBean.needAddFriend)
    writer.name("checked")
    booleanAdapter.toJson(writer, contactBean.checked)
    writer.name("showDivider")
    booleanAdapter.toJson(writer, contactBean.showDivider)
    writer.endObject()
  }
}
