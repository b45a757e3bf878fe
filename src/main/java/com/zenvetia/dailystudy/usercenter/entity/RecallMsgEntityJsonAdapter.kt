/*
 * Reads and writes RecallMsgEntity as a JSON object with pageNum, pageSize, size, total,
 * isLastPage and a list of RecallMsgListEntity. fromJson collects each key into a local and clears
 * one bit of a mask per key seen. When all six keys were present it calls the primary constructor;
 * otherwise it calls a reflected constructor that takes the mask, so the class's defaults fill the
 * absent fields. That constructor is looked up on first need and kept in constructorRef, and
 * toJson writes the six keys in option order.
 */
package com.zenvetia.dailystudy.usercenter.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile
import com.squareup.moshi.internal.Util

class RecallMsgEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecallMsgEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pageNum", "pageSize", "size",
        "total", "isLastPage", "list")
  
    /**
     * One Int adapter is shared by pageNum, pageSize, size and total.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "pageNum")
    
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isLastPage")
    
    private val listAdapter: JsonAdapter<List<RecallMsgListEntity>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RecallMsgListEntity::class.java), emptySet(), "list")
    
    @Volatile
    private var constructorRef: Constructor<RecallMsgEntity>? = null
    
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("RecallMsgEntity").append(')')
    }
    
    override fun fromJson(reader: JsonReader): RecallMsgEntity {
        var result: RecallMsgEntity
        var pageNumInt: Int? = null
        var pageSizeInt: Int? = null
        var sizeInt: Int? = null
        var totalInt: Int? = null
        var isLastPageBoolean: Boolean? = null
        var listList: List<RecallMsgListEntity>? = null
        // -1 has every bit set, and bit i stands for option i not yet seen. If only pageNum and
        // list arrive, bits 0 and 5 clear and mask ends as 0xffffffde.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pageNumInt = intAdapter.fromJson(reader)
                    // The bit clears whenever the key is present, even with a JSON null value, so
                    // an explicit null overrides the default.
                    mask = mask and (1 shl 0).inv()
                }
                
                1 -> {
                    pageSizeInt = intAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                
                2 -> {
                    sizeInt = intAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                
                3 -> {
                    totalInt = intAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                
                4 -> {
                    isLastPageBoolean = booleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                
                5 -> {
                    listList = listAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with bits 0 to 5 cleared, which happens only when every key was read.
        if (mask == 0xffffffc0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            result = RecallMsgEntity(
                pageNum = pageNumInt,
                pageSize = pageSizeInt,
                size = sizeInt,
                total = totalInt,
                isLastPage = isLastPageBoolean,
                list = listList
            )
        } else {
            // Some fields were absent: use the synthetic constructor so their defaults apply
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // This finds the constructor taking the six properties, an int mask and a marker
                // parameter; getDeclaredConstructor throws NoSuchMethodException if no such
                // constructor exists.
                localConstructor = RecallMsgEntity::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // Set bits in mask tell that constructor which arguments to replace with defaults, and
            // the marker argument is passed as null.
            @Suppress("UNCHECKED_CAST") result =
                localConstructor.newInstance(pageNumInt, pageSizeInt, sizeInt, totalInt,
                    isLastPageBoolean, listList, mask, null)
        }
        return result
    }
    
    override fun toJson(writer: JsonWriter, entity: RecallMsgEntity?) {
        if (entity == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageNum")
        intAdapter.toJson(writer, entity.pageNum)
        writer.name("pageSize")
        intAdapter.toJson(writer, entity.pageSize)
        writer.name("size")
        intAdapter.toJson(writer, entity.size)
        writer.name("total")
        intAdapter.toJson(writer, entity.total)
        writer.name("isLastPage")
        booleanAdapter.toJson(writer, entity.isLastPage)
        writer.name("list")
        listAdapter.toJson(writer, entity.list)
        writer.endObject()
    }
}
