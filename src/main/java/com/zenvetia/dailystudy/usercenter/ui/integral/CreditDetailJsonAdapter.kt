/*
 * Reads and writes a single CreditDetail record (remark, createTime, amount and type) with Moshi.
 * A name table indexed by selectName routes each value to a string or nullable-int delegate, and a
 * four-bit mask records which names appeared. A complete object goes through the primary
 * constructor. A partial one goes through the cached defaults constructor, so omitted fields keep
 * their declared defaults.
 */
package com.zenvetia.dailystudy.usercenter.ui.integral

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class CreditDetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreditDetail>() {
  /**
   * This order fixes the selectName indices and so decides which mask bit each field clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("remark", "createTime",
      "amount", "type")

  /**
   * remark, createTime and amount are all read and written through this one string adapter.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "remark")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<CreditDetail>? = null

  override fun fromJson(reader: JsonReader): CreditDetail? {
    // The cached constructor is copied into a local first, so one read of the volatile field
    // serves the whole call.
    var localConstructorRef: Constructor<CreditDetail>? = constructorRef
    var remark: String? = null
    var createTime: String? = null
    var amount: String? = null
    var type: Int? = null
    // Bits 0 to 3 stand for the four fields and are cleared as each name is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          remark = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          createTime = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          amount = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          type = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0 to 3 are all cleared. For example, an object with remark, amount and
    // type but no createTime leaves bit 1 set, giving 0xfffffff2, so createTime takes its default.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters were read, so the constructor with all arguments can be called directly
      return CreditDetail(
          remark = remark,
          createTime = createTime,
          amount = amount,
          type = type
      )
    }
    var constructor = localConstructorRef
    if (constructor == null) {
      // The parameter types are the four fields, then the int mask and the marker that the
      // synthetic defaults constructor expects.
      constructor = CreditDetail::class.java.getDeclaredConstructor(String::class.java,
      String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
      Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructor
    }
    // The mask selects which arguments get defaults, and the final null fills the marker
    // parameter.
    return constructor.newInstance(remark, createTime, amount, type, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: CreditDetail?) {
    if (value == null) {
      // Nullable values have to be handled through nullSafe, because a null here throws.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("remark")
    stringAdapter.toJson(writer, value.remark)
    writer.name("createTime")
    stringAdapter.toJson(writer, value.createTime)
    writer.name("amount")
    stringAdapter.toJson(writer, value.amount)
    writer.name("type")
    nullableIntAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  /**
   * 34 is only the initial buffer capacity for the name string.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CreditDetail").append(')')
  }
}
