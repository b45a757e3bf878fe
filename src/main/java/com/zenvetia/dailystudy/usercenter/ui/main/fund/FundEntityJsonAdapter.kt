/*
 * Converts FundEntity, a userType string plus a nested FundData, to and from JSON through Moshi.
 * The nested object goes to whatever adapter Moshi supplies for FundData. Field presence is
 * tracked in a bit mask that chooses between the plain constructor and the cached default-argument
 * constructor.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.fund

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class FundEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FundEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("userType", "fundData")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "userType")

    private val nullableFundDataAdapter: JsonAdapter<FundData?> = moshi.adapter(FundData::class.java,
        emptySet(), "fundData")

    @Volatile
    private var constructorRef: Constructor<FundEntity>? = null

    override fun fromJson(reader: JsonReader): FundEntity? {
        var result: FundEntity? = null
        // Bit 0 stands for userType and bit 1 for fundData. Reading both clears them and leaves
        // 0xfffffffc.
        var mask0 = -1
        reader.beginObject()
        var userType: String? = null
        var fundData: FundData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped with its whole value, nested objects included, so
                    // parsing resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    fundData = nullableFundDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: a payload with only userType gives 0xfffffffd, which fails this test, so
        // fundData takes its declared default rather than null.
        if (mask0 == 0xfffffffc.toInt()) {
            result = FundEntity(userType, fundData)
        } else {
            // Reflection runs on the first partial payload for this adapter instance, and later
            // calls reuse constructorRef. It is volatile so a value stored by one thread is
            // visible to others.
            val localConstructor: Constructor<FundEntity> = this.constructorRef ?: FundEntity::class.java.getDeclaredConstructor(String::class.java,
                    FundData::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
            }
            result = localConstructor.newInstance(
                userType,
                fundData,
                mask0,
                null
            )
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value_: FundEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userType")
        stringAdapter.toJson(writer, value_.userType)
        writer.name("fundData")
        nullableFundDataAdapter.toJson(writer, value_.fundData)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("FundEntity").append(')')
    }

}
