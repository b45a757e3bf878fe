/*
 * Reads and writes CreditDetailEntity, a page of credit records carrying total, pageNum, pageSize,
 * isLastPage and list, through Moshi. fromJson matches each name against a fixed option table,
 * hands the value to a per-type delegate adapter, and clears one mask bit for every field it sees.
 * When all five fields appear, it calls the primary constructor. Otherwise it calls the defaults
 * constructor with the mask, so missing fields take their declared defaults, and that reflective
 * lookup is cached in a volatile field. toJson writes all five names in the same order.
 */
package com.zenvetia.dailystudy.usercenter.ui.integral

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class CreditDetailEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreditDetailEntity>() {
  /**
   * The index in this table is what selectName returns, so the when branches and the mask bits
   * follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total", "pageNum",
      "pageSize", "isLastPage", "list")

  /**
   * total and pageSize share this adapter because both are strings. The last argument names the
   * field for Moshi's error reporting.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "total")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "pageNum")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isLastPage")

  private val nullableListOfCreditDetailAdapter: JsonAdapter<List<CreditDetail>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java, CreditDetail::class.java),
      emptySet(), "list")

  /**
   * The field is volatile so a constructor found on one thread is visible to others. Concurrent
   * first calls may each look it up, which only repeats the work.
   */
  @Volatile
  private var constructorRef: Constructor<CreditDetailEntity>? = null

  override fun fromJson(reader: JsonReader): CreditDetailEntity? {
    var localConstructorRef: Constructor<CreditDetailEntity>? = constructorRef
    var total: String? = null
    var pageNum: Int? = null
    var pageSize: String? = null
    var isLastPage: Boolean? = null
    var list: List<CreditDetail>? = null
    // The mask starts with every bit set. Bit i is cleared when option i is read, even if its
    // value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          total = stringAdapter.fromJson(reader)
          // Reading total clears bit 0.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          pageNum = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          pageSize = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          isLastPage = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          list = nullableListOfCreditDetailAdapter.fromJson(reader)
          // Reading list clears bit 4, the last of the five field bits.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with its low five bits cleared, meaning every name appeared. For example, a
    // page missing only list leaves bit 4 set and takes the reflective path.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters were read, so the constructor with all arguments can be called directly
      return CreditDetailEntity(
          total = total,
          pageNum = pageNum,
          pageSize = pageSize,
          isLastPage = isLastPage,
          list = list
      )
    }
    var constructor = localConstructorRef
    if (constructor == null) {
      // The parameter types match the synthetic defaults constructor: the five fields in order, an
      // int mask and the marker.
      constructor = CreditDetailEntity::class.java.getDeclaredConstructor(String::class.java,
      Int::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
          List::class.java, Int::class.javaPrimitiveType,
      Util.DEFAULT_CONSTRUCTOR_MARKER)
      // Caching the constructor means later partial objects skip the reflective lookup.
      this.constructorRef = constructor
    }
    // Set mask bits tell the constructor which arguments to replace with defaults, and the
    // trailing null fills the marker slot.
    return constructor.newInstance(total, pageNum, pageSize, isLastPage, list, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: CreditDetailEntity?) {
    // A null value is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    stringAdapter.toJson(writer, value.total)
    writer.name("pageNum")
    nullableIntAdapter.toJson(writer, value.pageNum)
    writer.name("pageSize")
    stringAdapter.toJson(writer, value.pageSize)
    writer.name("isLastPage")
    nullableBooleanAdapter.toJson(writer, value.isLastPage)
    writer.name("list")
    nullableListOfCreditDetailAdapter.toJson(writer, value.list)
    // Null properties are written or skipped according to the writer's own null setting.
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CreditDetailEntity").append(')')
  }
}
