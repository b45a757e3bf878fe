/*
 * Converts account JSON objects to and from AccountInfoEntity with Moshi, and treats each of the
 * thirteen properties as optional. fromJson reads the object's keys one by one. It matches each
 * key's index in the options table and hands the value to one of three shared nullable adapters,
 * for Int, String or Long. toJson writes all thirteen keys back in one fixed order. The three
 * adapters are fetched from the Moshi instance once, at construction, and reused on every call.
 */
package com.zenvetia.dailystudy.usercenter.launching.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AccountInfoEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AccountInfoEntity>() {
  /**
   * selectName returns a key's position in this list, so the order must match the branch numbers
   * in fromJson; for example "phone" is at position 7 and goes to branch 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brandId", "extUserId", "userId",
      "headImgUrl", "birthday", "nickName", "gender", "phone", "userName", "userToken",
      "isBindPhone", "openId", "isNewUser")

  /**
   * The boxed Int type lets a JSON null come back as a Kotlin null instead of failing; this one
   * adapter serves all six Int properties.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "brandId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "headImgUrl")

  /**
   * Only birthday goes through this Long adapter.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "birthday")

  override fun fromJson(reader: JsonReader): AccountInfoEntity {
    // Every local starts as null, so a key missing from the JSON leaves that property null in the
    // result and does not raise an error.
    var brandId: Int? = null
    var extUserId: Int? = null
    var userId: Int? = null
    var headImgUrl: String? = null
    var birthday: Long? = null
    var nickName: String? = null
    var gender: Int? = null
    var phone: String? = null
    var userName: String? = null
    var userToken: String? = null
    var isBindPhone: Int? = null
    var openId: String? = null
    var isNewUser: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> brandId = intAdapter.fromJson(reader)
        1 -> extUserId = intAdapter.fromJson(reader)
        2 -> userId = intAdapter.fromJson(reader)
        3 -> headImgUrl = stringAdapter.fromJson(reader)
        4 -> birthday = longAdapter.fromJson(reader)
        5 -> nickName = stringAdapter.fromJson(reader)
        6 -> gender = intAdapter.fromJson(reader)
        7 -> phone = stringAdapter.fromJson(reader)
        8 -> userName = stringAdapter.fromJson(reader)
        9 -> userToken = stringAdapter.fromJson(reader)
        10 -> isBindPhone = intAdapter.fromJson(reader)
        11 -> openId = stringAdapter.fromJson(reader)
        12 -> isNewUser = intAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AccountInfoEntity(
        brandId = brandId,
        extUserId = extUserId,
        userId = userId,
        headImgUrl = headImgUrl,
        birthday = birthday,
        nickName = nickName,
        gender = gender,
        phone = phone,
        userName = userName,
        userToken = userToken,
        isBindPhone = isBindPhone,
        openId = openId,
        isNewUser = isNewUser
    )
  }

  override fun toJson(writer: JsonWriter, value_: AccountInfoEntity?) {
    // Null input is rejected, so callers that need null support must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties still pass through their adapters as null, and the writer's serializeNulls
    // setting decides whether those keys appear in the output.
    writer.beginObject()
    writer.name("brandId")
    intAdapter.toJson(writer, value_.brandId)
    writer.name("extUserId")
    intAdapter.toJson(writer, value_.extUserId)
    writer.name("userId")
    intAdapter.toJson(writer, value_.userId)
    writer.name("headImgUrl")
    stringAdapter.toJson(writer, value_.headImgUrl)
    writer.name("birthday")
    longAdapter.toJson(writer, value_.birthday)
    writer.name("nickName")
    stringAdapter.toJson(writer, value_.nickName)
    writer.name("gender")
    intAdapter.toJson(writer, value_.gender)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("userName")
    stringAdapter.toJson(writer, value_.userName)
    writer.name("userToken")
    stringAdapter.toJson(writer, value_.userToken)
    writer.name("isBindPhone")
    intAdapter.toJson(writer, value_.isBindPhone)
    writer.name("openId")
    stringAdapter.toJson(writer, value_.openId)
    writer.name("isNewUser")
    intAdapter.toJson(writer, value_.isNewUser)
    writer.endObject()
  }

  /**
   * The 39 only presizes the StringBuilder and does not affect the resulting text.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AccountInfoEntity").append(')')
    }
}
