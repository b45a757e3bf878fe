/*
 * Converts UsableCoupons to and from JSON, separating properties that reject null from the single
 * optional one. The constructor resolves adapters from Moshi for String, Double and nullable
 * String. fromJson collects values into locals and only afterwards builds a default
 * UsableCoupons(), copying over just the keys that were present. An explicit null is therefore an
 * error for the five strict properties, while for activityName it replaces the default. toJson
 * writes all six names through the same delegates.
 */
package com.zenvetia.mall.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UsableCouponsJsonAdapter(moshi: Moshi) : JsonAdapter<UsableCoupons>() {
    private val options: JsonReader.Options
    /**
     * Used for the four required string properties; an explicit JSON null on any of them throws
     * rather than reaching the object.
     */
    private val stringAdapter: JsonAdapter<String>
    private val doubleAdapter: JsonAdapter<Double>
    /**
     * A separate nullable adapter so that activityName alone may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?>

    override fun toString(): String {
        return StringBuilder(35).append("GeneratedJsonAdapter(").append("UsableCoupons").append(
            ')').toString()
    }

    /**
     * Worked case: {"couponValue":5.0,"activityName":null} sets couponValue to 5.0 and
     * activityName to null, and the other four properties keep whatever UsableCoupons() starts
     * with. In contrast, {"couponType":null} throws at branch 0.
     */
    override fun fromJson(reader: JsonReader): UsableCoupons {
        var couponType: String? = null
        var couponValue: Double? = null
        var couponStatus: String? = null
        var validBegin: String? = null
        var validEnd: String? = null
        var activityName: String? = null
        // Only an explicitly present "activityName" overrides the default, even when null
        var activityName_isSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    couponType = this.stringAdapter.fromJson(reader)
                    if (couponType == null) {
                        // The thrown exception carries the property name and JSON name, so a bad
                        // payload fails here and does not yield a half-filled object.
                        throw Util.unexpectedNull("couponType", "couponType", reader)
                    }
                }
                1 -> {
                    couponValue = this.doubleAdapter.fromJson(reader)
                    if (couponValue == null) {
                        throw Util.unexpectedNull("couponValue", "couponValue", reader)
                    }
                }
                2 -> {
                    couponStatus = this.stringAdapter.fromJson(reader)
                    if (couponStatus == null) {
                        throw Util.unexpectedNull("couponStatus", "couponStatus", reader)
                    }
                }
                3 -> {
                    validBegin = this.stringAdapter.fromJson(reader)
                    if (validBegin == null) {
                        throw Util.unexpectedNull("validBegin", "validBegin", reader)
                    }
                }
                4 -> {
                    validEnd = this.stringAdapter.fromJson(reader)
                    if (validEnd == null) {
                        throw Util.unexpectedNull("validEnd", "validEnd", reader)
                    }
                }
                5 -> {
                    activityName = this.nullableStringAdapter.fromJson(reader)
                    activityName_isSet = true
                }
            }
        }

        reader.endObject()
        // The object is built after the whole input has been read, so a throw in the loop never
        // exposes a partial instance.
        val result = UsableCoupons()
        // A null local can only mean the key was absent, since explicit nulls threw above, so the
        // default from the constructor stays in place.
        result.couponType = couponType ?: result.couponType
        result.couponValue = couponValue ?: result.couponValue
        result.couponStatus = couponStatus ?: result.couponStatus
        result.validBegin = validBegin ?: result.validBegin
        result.validEnd = validEnd ?: result.validEnd
        // A null local cannot tell an absent key from an explicit null here, so the flag decides
        // whether the default is replaced.
        if (activityName_isSet) {
            result.activityName = activityName
        }
        return result
    }

    /**
     * A null value throws; the strict adapters are given the non-null properties directly.
     */
    override fun toJson(writer: JsonWriter, value_: UsableCoupons?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("couponType")
            this.stringAdapter.toJson(writer, value_.couponType)
            writer.name("couponValue")
            this.doubleAdapter.toJson(writer, value_.couponValue)
            writer.name("couponStatus")
            this.stringAdapter.toJson(writer, value_.couponStatus)
            writer.name("validBegin")
            this.stringAdapter.toJson(writer, value_.validBegin)
            writer.name("validEnd")
            this.stringAdapter.toJson(writer, value_.validEnd)
            writer.name("activityName")
            this.nullableStringAdapter.toJson(writer, value_.activityName)
            writer.endObject()
        }
    }

    init {
        val options = JsonReader.Options.of("couponType", "couponValue", "couponStatus",
            "validBegin", "validEnd", "activityName")
        this.options = options
        val emptySet = emptySet<Annotation>()
        val adapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet, "couponType")
        this.stringAdapter = adapter
        val emptySet1 = emptySet<Annotation>()
        // Double::class.java gives the primitive double type, matching the non-null couponValue
        // property.
        val adapter1: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet1, "couponValue")
        this.doubleAdapter = adapter1
        val emptySet2 = emptySet<Annotation>()
        // Same String class as stringAdapter but typed as nullable, and keyed to activityName for
        // error messages.
        val adapter2: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet2, "activityName")
        this.nullableStringAdapter = adapter2
    }
}
