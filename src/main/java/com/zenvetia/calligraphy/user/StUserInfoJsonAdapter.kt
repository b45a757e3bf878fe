/*
 * Converts StUserInfo to and from a JSON object with ten named members. It reads the members in
 * any order and writes all of them in a fixed order. The string, long and int adapters and one
 * list adapter are fetched from the Moshi instance once, at construction, and both directions
 * reuse them. The list adapter in turn decodes each StudentWxInfo element. Every property is
 * nullable, so a member that is missing or null just leaves that property null.
 */
package com.zenvetia.calligraphy.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Generated adapter for [StUserInfo].
 */
class StUserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<StUserInfo>() {
  /**
   * selectName returns a position in this list, so the branches in fromJson must stay aligned with
   * it; for example, "sex" is index 6. A new name needs a branch with the same index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "birthday",
      "guestUserId", "headImgUrl", "mobile", "nickName", "sex", "studentWxInfoList", "userId",
      "userType")

  /**
   * This one adapter serves address, headImgUrl, mobile, nickName, sex and userType. It is
   * resolved once and shared by reads and writes.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "address")

  /**
   * The boxed Long type (javaObjectType) lets a JSON null give a null birthday instead of failing
   * as a primitive would.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "birthday")

  /**
   * The boxed Int adapter is shared by guestUserId and userId, so either of them may be null.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "guestUserId")

  /**
   * A parameterized List<StudentWxInfo> type is used because a plain List class would lose the
   * element type needed to decode each entry.
   */
  private val studentWxInfoListAdapter: JsonAdapter<List<StudentWxInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StudentWxInfo::class.java),
      emptySet(), "studentWxInfoList")

  /**
   * Each recognised name decodes into its local; a name that appears twice overwrites the earlier
   * value. The object is built only after endObject, once every member has been seen.
   */
  override fun fromJson(reader: JsonReader): StUserInfo {
    reader.beginObject()
    var address: String? = null
    var birthday: Long? = null
    var guestUserId: Int? = null
    var headImgUrl: String? = null
    var mobile: String? = null
    var nickName: String? = null
    var sex: String? = null
    var studentWxInfoList: List<StudentWxInfo>? = null
    var userId: Int? = null
    var userType: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> address = stringAdapter.fromJson(reader)
        1 -> birthday = longAdapter.fromJson(reader)
        2 -> guestUserId = intAdapter.fromJson(reader)
        3 -> headImgUrl = stringAdapter.fromJson(reader)
        4 -> mobile = stringAdapter.fromJson(reader)
        5 -> nickName = stringAdapter.fromJson(reader)
        6 -> sex = stringAdapter.fromJson(reader)
        7 -> studentWxInfoList = studentWxInfoListAdapter.fromJson(reader)
        8 -> userId = intAdapter.fromJson(reader)
        9 -> userType = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also consumes nested objects or arrays, so extra members of any shape do not
          // break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StUserInfo(
        address = address,
        birthday = birthday,
        guestUserId = guestUserId,
        headImgUrl = headImgUrl,
        mobile = mobile,
        nickName = nickName,
        sex = sex,
        studentWxInfoList = studentWxInfoList,
        userId = userId,
        userType = userType
    )
  }

  /**
   * Null properties still go through the nullable adapters. Whether a null member shows up as null
   * or is dropped depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: StUserInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("birthday")
    longAdapter.toJson(writer, value_.birthday)
    writer.name("guestUserId")
    intAdapter.toJson(writer, value_.guestUserId)
    writer.name("headImgUrl")
    stringAdapter.toJson(writer, value_.headImgUrl)
    writer.name("mobile")
    stringAdapter.toJson(writer, value_.mobile)
    writer.name("nickName")
    stringAdapter.toJson(writer, value_.nickName)
    writer.name("sex")
    stringAdapter.toJson(writer, value_.sex)
    writer.name("studentWxInfoList")
    studentWxInfoListAdapter.toJson(writer, value_.studentWxInfoList)
    writer.name("userId")
    intAdapter.toJson(writer, value_.userId)
    writer.name("userType")
    stringAdapter.toJson(writer, value_.userType)
    writer.endObject()
  }

  /**
   * The capacity of 32 equals the length of the result: "GeneratedJsonAdapter(" is 21 characters,
   * "StUserInfo" is 10 and ")" is 1.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("StUserInfo").append(')') }
}
