/*
 * Converts DailyUserInfo to and from a seventeen-key JSON object. Values are routed by type to
 * five adapters created once from Moshi: Int for the id, brand and gender keys, Long for birthday,
 * Boolean for wechatBindStatus, a List of TagInfo for tagList, and String for the rest. All fields
 * are nullable and there is no default mask. So fromJson collects whatever keys appear and calls
 * the constructor with all of them, and toJson writes every key back in name-list order.
 */
package com.zenvetia.calligraphy.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class DailyUserInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DailyUserInfo>() {
  /**
   * Position in this list is the index selectName returns, from 0 for userId to 16 for
   * nationalCode, and each index maps to one branch below; adding a key means appending the name
   * and a matching branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "brandId", "phone",
      "loginPhone", "userName", "nickName", "headImgUrl", "extUserId", "gender", "birthday",
      "wechatBindStatus", "cityName", "cityCode", "ageAreaName", "ageAreaCode", "tagList",
      "nationalCode")

  /**
   * Shared by userId, brandId, extUserId and gender.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "userId")

  /**
   * Shared by all nine string keys.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "phone")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "birthday")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "wechatBindStatus")

  /**
   * Built from a parameterized List<TagInfo> type so that Moshi reads each element with its
   * adapter for TagInfo.
   */
  private val nullableListOfTagInfoAdapter: JsonAdapter<List<TagInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TagInfo::class.java), emptySet(),
      "tagList")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DailyUserInfo").append(')') }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): DailyUserInfo {
    // Each local stays null unless its key appears, so an absent key and an explicit JSON null
    // give the same result.
    var userId: Int? = null
    var brandId: Int? = null
    var phone: String? = null
    var loginPhone: String? = null
    var userName: String? = null
    var nickName: String? = null
    var headImgUrl: String? = null
    var extUserId: Int? = null
    var gender: Int? = null
    var birthday: Long? = null
    var wechatBindStatus: Boolean? = null
    var cityName: String? = null
    var cityCode: String? = null
    var ageAreaName: String? = null
    var ageAreaCode: String? = null
    var tagList: List<TagInfo>? = null
    var nationalCode: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A value that cannot be read as its key's type, such as non-numeric text under "birthday",
      // makes that adapter throw and aborts the whole parse.
      when (reader.selectName(options)) {
        0 -> userId = nullableIntAdapter.fromJson(reader)
        1 -> brandId = nullableIntAdapter.fromJson(reader)
        2 -> phone = stringAdapter.fromJson(reader)
        3 -> loginPhone = stringAdapter.fromJson(reader)
        4 -> userName = stringAdapter.fromJson(reader)
        5 -> nickName = stringAdapter.fromJson(reader)
        6 -> headImgUrl = stringAdapter.fromJson(reader)
        7 -> extUserId = nullableIntAdapter.fromJson(reader)
        8 -> gender = nullableIntAdapter.fromJson(reader)
        9 -> birthday = nullableLongAdapter.fromJson(reader)
        10 -> wechatBindStatus = nullableBooleanAdapter.fromJson(reader)
        11 -> cityName = stringAdapter.fromJson(reader)
        12 -> cityCode = stringAdapter.fromJson(reader)
        13 -> ageAreaName = stringAdapter.fromJson(reader)
        14 -> ageAreaCode = stringAdapter.fromJson(reader)
        // An empty JSON array yields an empty list, while a missing key leaves tagList null.
        15 -> tagList = nullableListOfTagInfoAdapter.fromJson(reader)
        16 -> nationalCode = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments tie each local to its parameter, so reordering the DailyUserInfo constructor
    // needs no change here.
    return DailyUserInfo(
        userId = userId,
        brandId = brandId,
        phone = phone,
        loginPhone = loginPhone,
        userName = userName,
        nickName = nickName,
        headImgUrl = headImgUrl,
        extUserId = extUserId,
        gender = gender,
        birthday = birthday,
        wechatBindStatus = wechatBindStatus,
        cityName = cityName,
        cityCode = cityCode,
        ageAreaName = ageAreaName,
        ageAreaCode = ageAreaCode,
        tagList = tagList,
        nationalCode = nationalCode
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: DailyUserInfo?) {
    // A null DailyUserInfo throws instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is named, even when its value is null; whether a null pair actually appears in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("userId")
    nullableIntAdapter.toJson(writer, value_.userId)
    writer.name("brandId")
    nullableIntAdapter.toJson(writer, value_.brandId)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("loginPhone")
    stringAdapter.toJson(writer, value_.loginPhone)
    writer.name("userName")
    stringAdapter.toJson(writer, value_.userName)
    writer.name("nickName")
    stringAdapter.toJson(writer, value_.nickName)
    writer.name("headImgUrl")
    stringAdapter.toJson(writer, value_.headImgUrl)
    writer.name("extUserId")
    nullableIntAdapter.toJson(writer, value_.extUserId)
    writer.name("gender")
    nullableIntAdapter.toJson(writer, value_.gender)
    writer.name("birthday")
    nullableLongAdapter.toJson(writer, value_.birthday)
    writer.name("wechatBindStatus")
    nullableBooleanAdapter.toJson(writer, value_.wechatBindStatus)
    writer.name("cityName")
    stringAdapter.toJson(writer, value_.cityName)
    writer.name("cityCode")
    stringAdapter.toJson(writer, value_.cityCode)
    writer.name("ageAreaName")
    stringAdapter.toJson(writer, value_.ageAreaName)
    writer.name("ageAreaCode")
    stringAdapter.toJson(writer, value_.ageAreaCode)
    writer.name("tagList")
    // The list adapter writes each tag through the TagInfo adapter in list order.
    nullableListOfTagInfoAdapter.toJson(writer, value_.tagList)
    writer.name("nationalCode")
    stringAdapter.toJson(writer, value_.nationalCode)
    writer.endObject()
  }
}
