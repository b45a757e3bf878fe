/*
 * Reads and writes UserVipWrap as a JSON object with two required list members. Each list is
 * decoded by an adapter built for its element type. Reading fails on bad input in two ways. An
 * explicit null raises unexpectedNull at the point it is read. A member missing from the object
 * raises missingProperty, but only after the whole object has been consumed.
 */
package com.zenvetia.calligraphy.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.zenvetia.calligraphy.mmkv.bean.VipSetting

/**
 * Generated adapter for [UserVipWrap].
 */
class UserVipWrapJsonAdapter(moshi: Moshi) : JsonAdapter<UserVipWrap>() {
  /**
   * Index 0 is memberSettings and index 1 is memberVipVos, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("memberSettings", "memberVipVos")

  /**
   * The type is parameterized as List<VipSetting>, so each element goes to whatever VipSetting
   * adapter this Moshi instance resolves.
   */
  private val memberSettingsAdapter: JsonAdapter<List<VipSetting>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VipSetting::class.java),
      emptySet(), "memberSettings")

  private val memberVipVosAdapter: JsonAdapter<List<VipWithUserId>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VipWithUserId::class.java),
      emptySet(), "memberVipVos")

  override fun fromJson(reader: JsonReader): UserVipWrap {
    reader.beginObject()
    var memberSettings: List<VipSetting>? = null
    var memberVipVos: List<VipWithUserId>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Null checks happen per member as it is read. So {"memberSettings": null} fails at that
        // value, before memberVipVos is looked at.
        0 -> memberSettings = memberSettingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberSettings", "memberSettings", reader)
        1 -> memberVipVos = memberVipVosAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberVipVos", "memberVipVos", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing members are checked here, after endObject. memberSettings is evaluated first, so if
    // both are absent the error names memberSettings.
    return UserVipWrap(
        memberSettings = memberSettings ?: throw Util.missingProperty("memberSettings", "memberSettings", reader),
        memberVipVos = memberVipVos ?: throw Util.missingProperty("memberVipVos", "memberVipVos", reader)
    )
  }

  /**
   * Both properties are non-null lists, so the output always contains both names with array
   * values.
   */
  override fun toJson(writer: JsonWriter, value_: UserVipWrap?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("memberSettings")
    memberSettingsAdapter.toJson(writer, value_.memberSettings)
    writer.name("memberVipVos")
    memberVipVosAdapter.toJson(writer, value_.memberVipVos)
    writer.endObject()
  }

  /**
   * The capacity of 33 is 21 for "GeneratedJsonAdapter(", plus 11 for "UserVipWrap", plus 1 for
   * ")".
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("UserVipWrap").append(')') }
}
