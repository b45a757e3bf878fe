/*
 * Reads and writes SkuBean as a JSON object with the keys skuType, skuTypeName and list. One
 * String adapter serves both text keys, and a List adapter handles the nested SkuCategoryBean
 * items. fromJson gathers each key into a nullable local and skips unknown keys. Only after
 * endObject does it check that both strings were seen.
 */
package com.zenvetia.calligraphy.ui.bbs.send.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SkuBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SkuBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("skuType", "skuTypeName", "list")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "skuType")

    /**
     * Built from the parameterized type List<SkuCategoryBean>, so Moshi returns a collection
     * adapter that uses the SkuCategoryBean adapter for each element.
     */
    private val listAdapter: JsonAdapter<List<SkuCategoryBean>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        SkuCategoryBean::class.java), emptySet(), "list")

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("SkuBean").append(')')
    }

    override fun fromJson(reader: JsonReader): SkuBean {
        var skuType: String? = null
        var skuTypeName: String? = null
        var list: List<SkuCategoryBean>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for either string key throws unexpectedNull at once, while a null or
                // missing list is accepted and stays null.
                0 -> skuType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("skuType", "skuType",
                    reader)
                1 -> skuTypeName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("skuTypeName",
                    "skuTypeName", reader)
                2 -> list = listAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SkuBean(
            skuType = skuType ?: throw missingProperty("skuType", "skuType", reader),
            skuTypeName = skuTypeName ?: throw missingProperty("skuTypeName", "skuTypeName",
                reader),
            list = list
        )
    }

    /**
     * A null value throws rather than writing JSON null. The list key is written even when
     * value.list is null.
     */
    override fun toJson(writer: JsonWriter, value: SkuBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("skuType")
        stringAdapter.toJson(writer, value.skuType)
        writer.name("skuTypeName")
        stringAdapter.toJson(writer, value.skuTypeName)
        writer.name("list")
        listAdapter.toJson(writer, value.list)
        writer.endObject()
    }
}
