/*
 * Reads and writes RecallMsgListEntity as a JSON object with opusId, content, recommendTime, id
 * and title. fromJson follows the same scheme as RecallMsgEntityJsonAdapter: each key read clears
 * its bit in a mask, a full set of keys goes to the primary constructor, and any gap sends the
 * values plus the mask to a reflected defaults constructor cached in constructorRef. Shared
 * delegate adapters handle opusId and id as Int, content and title as String, and recommendTime as
 * Long.
 */
package com.zenvetia.dailystudy.usercenter.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile
import com.squareup.moshi.internal.Util

class RecallMsgListEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecallMsgListEntity>() {
    /**
     * The when branches in fromJson and the bit positions in mask both rely on this index order,
     * so reordering the list breaks both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("opusId", "content", "recommendTime",
        "id", "title")
  
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "opusId")
    
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "content")
    
    /**
     * recommendTime is read as a Long, so a value beyond Int range is kept whole.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "recommendTime")
    
    @Volatile
    private var constructorRef: Constructor<RecallMsgListEntity>? = null
    
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RecallMsgListEntity").append(')')
    }
    
    override fun fromJson(reader: JsonReader): RecallMsgListEntity {
        var result: RecallMsgListEntity
        var opusIdInt: Int? = null
        var contentString: String? = null
        var recommendTimeLong: Long? = null
        var idInt: Int? = null
        var titleString: String? = null
        // Starts with all bits set. If the JSON has only opusId and title, bits 0 and 4 clear,
        // giving 0xffffffee, so content, recommendTime and id take their defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    opusIdInt = intAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                
                1 -> {
                    contentString = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                
                2 -> {
                    recommendTimeLong = longAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                
                3 -> {
                    idInt = intAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                
                4 -> {
                    titleString = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    // continue goes straight to the next hasNext check and leaves the mask
                    // untouched.
                    continue
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with bits 0 to 4 cleared, reached only when all five keys were read,
        // including when some of their values were JSON null.
        if (mask == 0xffffffe0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            result = RecallMsgListEntity(
                opusId = opusIdInt,
                content = contentString,
                recommendTime = recommendTimeLong,
                id = idInt,
                title = titleString
            )
        } else {
            // Some fields were absent: use the synthetic constructor so their defaults apply
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // This looks up the constructor taking the five properties, an int mask and the
                // marker, and stores it below so later calls skip reflection.
                localConstructor = RecallMsgListEntity::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java, Long::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // newInstance wraps any exception the constructor throws in an
            // InvocationTargetException, and the mask is passed whole, upper bits included.
            @Suppress("UNCHECKED_CAST") result =
                localConstructor.newInstance(opusIdInt, contentString, recommendTimeLong, idInt,
                    titleString, mask, null)
        }
        return result
    }
    
    override fun toJson(writer: JsonWriter, entity: RecallMsgListEntity?) {
        if (entity == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("opusId")
        intAdapter.toJson(writer, entity.opusId)
        writer.name("content")
        stringAdapter.toJson(writer, entity.content)
        writer.name("recommendTime")
        longAdapter.toJson(writer, entity.recommendTime)
        writer.name("id")
        intAdapter.toJson(writer, entity.id)
        writer.name("title")
        stringAdapter.toJson(writer, entity.title)
        writer.endObject()
    }
}
