/*
 * Converts HotCourseBean to and from JSON objects with Moshi. fromJson matches each key against a
 * fixed name table and hands the value to a per-type adapter built once in the constructor. It
 * skips unknown keys, and only after the object is closed does it check that courseType and id
 * were supplied. toJson writes all nine keys in the table's order, sending each field through the
 * same typed adapters.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * 热门课程适配器
 *
 */

class HotCourseBeanJsonAdapter(moshi: Moshi) : JsonAdapter<HotCourseBean>() {
    /**
     * selectName returns the index of the matched name in this list, so the branches in fromJson
     * depend on this exact order. For example, "id" is index 3 and "salePrice" is index 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("brandId", "courseType",
        "coverPic", "id", "itemName", "productSkuId", "skuName", "chainUrl", "salePrice")

    /**
     * Uses the boxed Integer type so that brandId and productSkuId can hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        setOf<Annotation>(), "brandId")

    /**
     * Shared by the two required fields, courseType and id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, setOf<Annotation>(),
        "courseType")

    /**
     * One String adapter serves all four string fields: coverPic, itemName, skuName and chainUrl.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        setOf<Annotation>(), "coverPic")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter<Double?>(Double::class.javaObjectType, setOf<Annotation>(), "salePrice")


    override fun fromJson(reader: JsonReader): HotCourseBean {
        reader.beginObject()
        // Every local starts as null, so a key that never appears stays null until the checks
        // after the loop.
        var brandId: Int? = null
        var courseType: Int? = null
        var coverPic: String? = null
        var id: Int? = null
        var itemName: String? = null
        var productSkuId: Int? = null
        var skuName: String? = null
        var chainUrl: String? = null
        var salePrice: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Index -1 means the key is not in options. Both its name and its value are
                    // skipped, so unknown fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> brandId = this.nullableIntAdapter.fromJson(reader)
                1 -> {
                    courseType = this.intAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails at once, and the error
                    // names the field and the reader's path.
                    if (courseType == null) {
                        throw Util.unexpectedNull("courseType", "courseType", reader)
                    }
                }
                2 -> coverPic = this.stringAdapter.fromJson(reader)
                3 -> {
                    id = this.intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                4 -> itemName = this.stringAdapter.fromJson(reader)
                5 -> productSkuId = this.nullableIntAdapter.fromJson(reader)
                6 -> skuName = this.stringAdapter.fromJson(reader)
                7 -> chainUrl = this.stringAdapter.fromJson(reader)
                8 -> salePrice = this.nullableDoubleAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A required key that never appeared fails only now, after the whole object is consumed.
        // For example, {"courseType":1} throws missingProperty for id.
        val localcourseType = courseType ?: throw Util.missingProperty("courseType", "courseType", reader)

        val localid = id ?: throw Util.missingProperty("id", "id", reader)

        return HotCourseBean(
            brandId = brandId,
            courseType = localcourseType,
            coverPic = coverPic,
            id = localid,
            itemName = itemName,
            productSkuId = productSkuId,
            skuName = skuName,
            chainUrl = chainUrl,
            salePrice = salePrice
        )
    }

    /**
     * Only non-null beans are written, so a caller holding a nullable bean must wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: HotCourseBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, one name followed by one value per field.
        writer.beginObject()
        writer.name("brandId")
        this.nullableIntAdapter.toJson(writer, value_.brandId)
        writer.name("courseType")
        this.intAdapter.toJson(writer, value_.courseType)
        writer.name("coverPic")
        this.stringAdapter.toJson(writer, value_.coverPic)
        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)
        writer.name("itemName")
        this.stringAdapter.toJson(writer, value_.itemName)
        writer.name("productSkuId")
        this.nullableIntAdapter.toJson(writer, value_.productSkuId)
        writer.name("skuName")
        this.stringAdapter.toJson(writer, value_.skuName)
        writer.name("chainUrl")
        this.stringAdapter.toJson(writer, value_.chainUrl)
        writer.name("salePrice")
        this.nullableDoubleAdapter.toJson(writer, value_.salePrice)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity is sized for the fixed label "GeneratedJsonAdapter(HotCourseBean)".
        val localStringBuilder: StringBuilder = StringBuilder(35)
        localStringBuilder.append("GeneratedJsonAdapter(").append("HotCourseBean").append(')')
        return localStringBuilder.toString()
    }
}
