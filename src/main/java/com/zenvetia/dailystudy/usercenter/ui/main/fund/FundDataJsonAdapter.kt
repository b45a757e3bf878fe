/*
 * Converts FundData to and from JSON through Moshi: four lists of FundList and a nullable
 * activeTime timestamp. The four lists share one List<FundList> adapter and the timestamp uses a
 * nullable Long adapter, both taken from Moshi at construction. Reading records which keys
 * appeared in a bit mask. It then builds the object through the plain constructor, or through the
 * Kotlin default-argument constructor found by reflection and cached when a key was absent.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.fund

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class FundDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FundData>() {
    /**
     * Key order fixes the index selectName returns, so each when branch and its mask bit below
     * must stay aligned with this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("wideBaseList", "strategyList",
        "overseasList", "industryList", "activeTime")

    private val listOfFundListAdapter: JsonAdapter<List<FundList>?> = moshi.adapter(Types.newParameterizedType(List::class.java, FundList::class.java),
        emptySet(), "wideBaseList")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "activeTime")

    @Volatile
    private var constructorRef: Constructor<FundData>? = null


    override fun fromJson(reader: JsonReader): FundData? {
        var result: FundData? = null
        // Every bit starts set, and each key found clears its own bit, from bit 0 for wideBaseList
        // to bit 4 for activeTime. A bit still set tells the constructor to use that parameter's
        // default.
        var mask0 = -1
        reader.beginObject()
        var wideBaseList: List<FundList>? = null
        var strategyList: List<FundList>? = null
        var overseasList: List<FundList>? = null
        var industryList: List<FundList>? = null
        var activeTime: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    wideBaseList = listOfFundListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    strategyList = listOfFundListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    overseasList = listOfFundListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    industryList = listOfFundListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    activeTime = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Reading all five keys leaves only bits 5 and up set, which equals 0xffffffe0. An
        // explicit JSON null still clears its bit, so it replaces the default. Example: only
        // wideBaseList and activeTime present gives 0xffffffee, so the reflective path runs and
        // the other three lists take their declared defaults.
        if (mask0 == 0xffffffe0.toInt()) {
            result = FundData(wideBaseList, strategyList, overseasList, industryList, activeTime)
        } else {
            // The constructor is looked up on first need and stored in constructorRef. The
            // trailing Int receives the mask, and the marker parameter is passed as null.
            val localConstructor: Constructor<FundData> = this.constructorRef ?: FundData::class.java.getDeclaredConstructor(List::class.java,
                    List::class.java, List::class.java, List::class.java, Long::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
            }
            result = localConstructor.newInstance(
                wideBaseList,
                strategyList,
                overseasList,
                industryList,
                activeTime,
                mask0,
                null
            )
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value_: FundData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every field is written under a fixed name in the same order as the options list. Whether
        // null fields appear depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("wideBaseList")
        listOfFundListAdapter.toJson(writer, value_.wideBaseList)
        writer.name("strategyList")
        listOfFundListAdapter.toJson(writer, value_.strategyList)
        writer.name("overseasList")
        listOfFundListAdapter.toJson(writer, value_.overseasList)
        writer.name("industryList")
        listOfFundListAdapter.toJson(writer, value_.industryList)
        writer.name("activeTime")
        nullableLongAdapter.toJson(writer, value_.activeTime)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("FundData").append(')')
    }

}
