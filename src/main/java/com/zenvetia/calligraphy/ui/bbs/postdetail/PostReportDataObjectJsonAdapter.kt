/*
 * Reads and writes PostReportDataObject as a JSON object with the keys reasonId and reasonName,
 * passing each value to a nullable Int or String adapter taken from the Moshi instance. fromJson
 * records in a bit mask which keys appeared. When both appeared it calls the constructor directly.
 * Otherwise it looks up and caches a mask-taking constructor, so the class's own defaults fill in
 * the missing parameters.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class PostReportDataObjectJsonAdapter(moshi: Moshi) :
    JsonAdapter<PostReportDataObject>() {

  /**
   * The order of keys here fixes the indices that selectName returns: 0 for reasonId and 1 for
   * reasonName.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reasonId",
      "reasonName")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "reasonId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "reasonName")

  /**
   * Holds the constructor after the first reflective lookup; if two threads make that first call
   * at once, each may do the lookup, which only repeats work.
   */
  @Volatile
  private var constructorRef: Constructor<PostReportDataObject>? = null

  override fun fromJson(reader: JsonReader): PostReportDataObject {
    var result: PostReportDataObject? = null
    // Starts with every bit set, and each key read clears its own bit, so a key given as JSON null
    // still counts as present.
    var mask0 = -1
    // initialize local variables to use when invoke constructor
    var reasonId: Int? = null
    var reasonName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
			// Unknown name, skip it.
			reader.skipName()
			reader.skipValue()
		}
        0 -> {
            reasonId = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            reasonName = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }

      }
    }
    reader.endObject()
    // This checks that both low bits are cleared: -1 with bits 0 and 1 removed is 0xfffffffc. For
    // example, if only reasonId was read, the mask stays 0xfffffffe and the else branch runs.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters present, invoke constructor
      result = PostReportDataObject(
          reasonId = reasonId, 
          reasonName = reasonName)
    } else {
      // Reflectively invoke constructor, as at least one parameter is missing
      @Suppress("LocalVariableName")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // The trailing int and marker pick the constructor that reads the mask; any bit still set
        // tells it to use the declared default for that parameter.
        localConstructor = PostReportDataObject::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Call the constructor
      result = localConstructor.newInstance(reasonId, reasonName, mask0, null)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: PostReportDataObject?) {
    // This adapter rejects a null value itself; callers who need null output must wrap it, as the
    // message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both keys are always written, even when their values are null.
    writer.name("reasonId")
    nullableIntAdapter.toJson(writer, value.reasonId)
    writer.name("reasonName")
    nullableStringAdapter.toJson(writer, value.reasonName)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "PostReportDataObject" + ")"
  }
}
