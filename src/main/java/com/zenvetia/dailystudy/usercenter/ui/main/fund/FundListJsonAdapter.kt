/*
 * Converts one FundList row, four strings and a nullable tactics number, to and from JSON through
 * Moshi. The four strings share one String adapter and tactics uses a nullable Double adapter.
 * Parsing records the keys it sees in a bit mask, then picks the plain constructor or the cached
 * default-argument constructor.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.fund

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class FundListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FundList>() {
    /**
     * Indexes run from fundLabel at 0 to tactics at 4, and the when branches and their mask bits
     * follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fundLabel", "fundName", "inCode",
        "outCode", "tactics")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "fundLabel")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "tactics")

    @Volatile
    private var constructorRef: Constructor<FundList>? = null

    override fun fromJson(reader: JsonReader): FundList? {
        var result: FundList? = null
        // Each field read clears bit n for option n, so the mask ends at 0xffffffe0 only when all
        // five keys appeared.
        var mask0 = -1
        reader.beginObject()
        var fundLabel: String? = null
        var fundName: String? = null
        var inCode: String? = null
        var outCode: String? = null
        var tactics: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    fundLabel = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    fundName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    inCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    outCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    tactics = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Example: a row missing only tactics leaves bit 4 set, giving 0xfffffff0. The reflective
        // path then runs and tactics gets its declared default.
        if (mask0 == 0xffffffe0.toInt()) {
            result = FundList(fundLabel, fundName, inCode, outCode, tactics)
        } else {
            // These parameter types mirror FundList's constructor plus the Int mask and the
            // marker. Changing FundList's properties means changing these types, the newInstance
            // arguments and the options list together.
            val localConstructor: Constructor<FundList> = this.constructorRef ?: FundList::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Double::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
            }
            // The marker argument is null; only the mask decides which defaults apply.
            result = localConstructor.newInstance(
                fundLabel,
                fundName,
                inCode,
                outCode,
                tactics,
                mask0,
                null
            )
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value_: FundList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Field names are written in the same order they are read.
        writer.beginObject()
        writer.name("fundLabel")
        stringAdapter.toJson(writer, value_.fundLabel)
        writer.name("fundName")
        stringAdapter.toJson(writer, value_.fundName)
        writer.name("inCode")
        stringAdapter.toJson(writer, value_.inCode)
        writer.name("outCode")
        stringAdapter.toJson(writer, value_.outCode)
        writer.name("tactics")
        nullableDoubleAdapter.toJson(writer, value_.tactics)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("FundList").append(')')
    }

}
