/*
 * Converts PostDetailAdEntityObject to and from a JSON object with sixteen named fields through
 * Moshi. Reading matches each name against a fixed option table, reads the value with one of three
 * shared nullable adapters, and clears one bit in a mask for every field it sees. The mask then
 * decides between the plain constructor and a reflective call to the constructor Kotlin provides
 * for default arguments, so fields absent from the JSON keep their declared defaults. Writing
 * emits all sixteen names in the same order, and the reflective constructor is looked up once and
 * cached.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class PostDetailAdEntityObjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostDetailAdEntityObject>() {
  /**
   * The position of a name in this table is what selectName returns, so it must match the when
   * branches 0 to 15 and the bit each branch clears; inserting a name shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("adPic", "videoUrl", "id",
      "itemNo", "skuId", "groupId", "onLineNum", "bfSignUpNum", "originId", "linkUrl", "shareLink",
      "title", "signUp", "teacherWxId", "adQrCode", "groupMemberTeacherId")

  /**
   * Shared by all eleven String fields; the boxed or nullable types let each field hold null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "adPic")

  /**
   * Uses the boxed Integer type so the four Int fields can be null; it is shared by id, skuId,
   * onLineNum and bfSignUpNum.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "signUp")

  /**
   * Volatile so that a constructor cached by one thread is visible to others; if two threads race,
   * both just perform the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PostDetailAdEntityObject>? = null

  override fun fromJson(reader: JsonReader): PostDetailAdEntityObject {
    // Starts with all bits set. Bit i is cleared when option i is read, and a bit still set later
    // means that parameter takes its default.
    var mask0 = -1
    reader.beginObject()
    var adPic: String? = null
    var videoUrl: String? = null
    var id: Int? = null
    var itemNo: String? = null
    var skuId: Int? = null
    var groupId: String? = null
    var onLineNum: Int? = null
    var bfSignUpNum: Int? = null
    var originId: String? = null
    var linkUrl: String? = null
    var shareLink: String? = null
    var title: String? = null
    var signUp: Boolean? = null
    var teacherWxId: String? = null
    var adQrCode: String? = null
    var groupMemberTeacherId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          adPic = stringAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null replaces the
          // default with null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          videoUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          id = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          itemNo = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          skuId = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          groupId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          onLineNum = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          bfSignUpNum = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          originId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          linkUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          shareLink = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          signUp = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          teacherWxId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          adQrCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          groupMemberTeacherId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if all sixteen fields are present, bits 0 to 15 are cleared and leave 0xffff0000,
    // so every value came from the JSON and the ordinary constructor is enough. If only "id" is
    // missing, bit 2 stays set and the reflective path runs.
    return if (mask0 == 0xffff0000.toInt()) {
      PostDetailAdEntityObject(
          adPic = adPic,
          videoUrl = videoUrl,
          id = id,
          itemNo = itemNo,
          skuId = skuId,
          groupId = groupId,
          onLineNum = onLineNum,
          bfSignUpNum = bfSignUpNum,
          originId = originId,
          linkUrl = linkUrl,
          shareLink = shareLink,
          title = title,
          signUp = signUp,
          teacherWxId = teacherWxId,
          adQrCode = adQrCode,
          groupMemberTeacherId = groupMemberTeacherId
      )
    } else {
      // The parameter list is the sixteen field types, then a primitive int for the mask, then the
      // marker. It must match the class exactly, or getDeclaredConstructor throws
      // NoSuchMethodException.
      val localConstructor: Constructor<PostDetailAdEntityObject> =
          this.constructorRef ?:
          PostDetailAdEntityObject::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
          String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
            this.constructorRef = it
          }
      // Passing mask0 makes every parameter whose bit is still set take its declared default
      // instead of the null given here; the trailing null fills the marker slot.
      localConstructor.newInstance(
          adPic,
          videoUrl,
          id,
          itemNo,
          skuId,
          groupId,
          onLineNum,
          bfSignUpNum,
          originId,
          linkUrl,
          shareLink,
          title,
          signUp,
          teacherWxId,
          adQrCode,
          groupMemberTeacherId,
          mask0,
          null
      )
    }
  }

  /**
   * A null value is rejected rather than written as JSON null; nullable use needs the nullSafe
   * wrapper named in the message.
   */
  override fun toJson(writer: JsonWriter, value: PostDetailAdEntityObject?) {
    if (value == null) {
      throw
          NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes every name in option order and passes null field values to the adapters unchanged.
    writer.beginObject()
    writer.name("adPic")
    stringAdapter.toJson(writer, value.adPic)
    writer.name("videoUrl")
    stringAdapter.toJson(writer, value.videoUrl)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("itemNo")
    stringAdapter.toJson(writer, value.itemNo)
    writer.name("skuId")
    intAdapter.toJson(writer, value.skuId)
    writer.name("groupId")
    stringAdapter.toJson(writer, value.groupId)
    writer.name("onLineNum")
    intAdapter.toJson(writer, value.onLineNum)
    writer.name("bfSignUpNum")
    intAdapter.toJson(writer, value.bfSignUpNum)
    writer.name("originId")
    stringAdapter.toJson(writer, value.originId)
    writer.name("linkUrl")
    stringAdapter.toJson(writer, value.linkUrl)
    writer.name("shareLink")
    stringAdapter.toJson(writer, value.shareLink)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("signUp")
    booleanAdapter.toJson(writer, value.signUp)
    writer.name("teacherWxId")
    stringAdapter.toJson(writer, value.teacherWxId)
    writer.name("adQrCode")
    stringAdapter.toJson(writer, value.adQrCode)
    writer.name("groupMemberTeacherId")
    stringAdapter.toJson(writer, value.groupMemberTeacherId)
    writer.endObject()
  }

  /**
   * A capacity of 46 is exactly the length of "GeneratedJsonAdapter(PostDetailAdEntityObject)": 21
   * + 24 + 1 characters.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PostDetailAdEntityObject").append(')') }
}
