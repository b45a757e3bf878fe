/*
 * Converts CourseDataEntity to and from JSON with fourteen nullable properties. fromJson reads
 * each known key into a local and clears one bit of a mask per key. When every key was read, it
 * calls the constructor directly. Otherwise it reflectively obtains the constructor that also
 * takes the mask and a marker, so the class's declared defaults fill the missing parameters. That
 * constructor is looked up once and cached in a volatile field. toJson writes every property,
 * nulls included.
 */
package com.zenvetia.dailystudy.learn.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CourseDataEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CourseDataEntity>() {
    /**
     * The index of a name here is also its mask bit: index n clears bit 1 shl n in fromJson, so
     * this order, the bit constants and the -16384 check must change together.
     */
    private val options: Options = Options.of("createTime", "downloadUrl", "filePath",
            "fileName", "fileSize", "fileType", "fileTypeName", "groupName", "id", "isDelete",
            "operator", "roundCourseId", "roundId", "updateTime")

    /**
     * Boxed Long so null is allowed; it is shared by createTime and updateTime.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "createTime")

    /**
     * Shared by all five String properties: downloadUrl, filePath, fileName, fileTypeName and
     * groupName.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "downloadUrl")

    /**
     * Shared by all seven Int properties, from fileSize through roundId.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "fileSize")

    /**
     * Volatile so a constructor found on one thread is seen by others. A race may look it up
     * twice, and either result is stored.
     */
    @Volatile
    private var constructorRef: Constructor<CourseDataEntity>? = null

    /**
     * A key read as JSON null still clears its bit and passes null, overriding any declared
     * default; only an absent key gets the default.
     */
    override fun fromJson(reader: JsonReader): CourseDataEntity {
        reader.beginObject()
        // Each property read clears its bit; unread properties fall back to the constructor defaults.
        var constructorMask = -1
        var createTime: Long? = null
        var downloadUrl: String? = null
        var filePath: String? = null
        var fileName: String? = null
        var fileSize: Int? = null
        var fileType: Int? = null
        var fileTypeName: String? = null
        var groupName: String? = null
        var id: Int? = null
        var isDelete: Int? = null
        var operator: Int? = null
        var roundCourseId: Int? = null
        var roundId: Int? = null
        var updateTime: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    createTime = longAdapter.fromJson(reader)
                    // 0x1.inv() has every bit set except bit 0, so the and clears only that bit.
                    // Reading createTime and id from -1 gives -1 and ~0x1 and ~0x100 = -258.
                    constructorMask = constructorMask and 0x1.inv()
                }
                1 -> {
                    downloadUrl = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0x2.inv()
                }
                2 -> {
                    filePath = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0x4.inv()
                }
                3 -> {
                    fileName = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0x8.inv()
                }
                4 -> {
                    fileSize = integerAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0x10.inv()
                }
                5 -> {
                    fileType = integerAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0x20.inv()
                }
                6 -> {
                    fileTypeName = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0x40.inv()
                }
                7 -> {
                    groupName = stringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0x80.inv()
                }
                8 -> {
                    id = integerAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0x100.inv()
                }
                9 -> {
                    isDelete = integerAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0x200.inv()
                }
                10 -> {
                    operator = integerAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0x400.inv()
                }
                11 -> {
                    roundCourseId = integerAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0x800.inv()
                }
                12 -> {
                    roundId = integerAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0x1000.inv()
                }
                13 -> {
                    updateTime = longAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0x2000.inv()
                }
            }
        }
        reader.endObject()
        // -16384 is -1 with its low fourteen bits cleared, which is true only when every key was
        // present, so no defaults are needed and no reflection is used.
        if (constructorMask == -16384) {
            @Suppress("UNCHECKED_CAST")
            return CourseDataEntity(
                    createTime,
                    downloadUrl,
                    filePath,
                    fileName,
                    fileSize,
                    fileType,
                    fileTypeName,
                    groupName,
                    id,
                    isDelete,
                    operator,
                    roundCourseId,
                    roundId,
                    updateTime
            )
        } else {
            // The parameter types are the fourteen boxed property types, then a primitive int for
            // the mask, then the marker class. They must match the declared constructor exactly,
            // or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<CourseDataEntity> = this.constructorRef ?:
            CourseDataEntity::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType,
                    String::class.java, String::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType,
                    Long::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The constructor is cached so later partial objects skip the reflective lookup.
                this.constructorRef = it
            }
            // The mask tells this constructor which parameters to replace with their declared
            // defaults, and the trailing null fills the marker parameter. For example, with a mask
            // of -258 only createTime and id keep the values read.
            @Suppress("UNCHECKED_CAST")
            return localConstructor.newInstance(
                    createTime,
                    downloadUrl,
                    filePath,
                    fileName,
                    fileSize,
                    fileType,
                    fileTypeName,
                    groupName,
                    id,
                    isDelete,
                    operator,
                    roundCourseId,
                    roundId,
                    updateTime,
                    constructorMask,
                    null
            )
        }
    }

    /**
     * Null input throws. Every key is written even when its value is null, so a round trip sends
     * explicit nulls that then override defaults on the next read.
     */
    override fun toJson(writer: JsonWriter, value: CourseDataEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("createTime")
        longAdapter.toJson(writer, value.createTime)
        writer.name("downloadUrl")
        stringAdapter.toJson(writer, value.downloadUrl)
        writer.name("filePath")
        stringAdapter.toJson(writer, value.filePath)
        writer.name("fileName")
        stringAdapter.toJson(writer, value.fileName)
        writer.name("fileSize")
        integerAdapter.toJson(writer, value.fileSize)
        writer.name("fileType")
        integerAdapter.toJson(writer, value.fileType)
        writer.name("fileTypeName")
        stringAdapter.toJson(writer, value.fileTypeName)
        writer.name("groupName")
        stringAdapter.toJson(writer, value.groupName)
        writer.name("id")
        integerAdapter.toJson(writer, value.id)
        writer.name("isDelete")
        integerAdapter.toJson(writer, value.isDelete)
        writer.name("operator")
        integerAdapter.toJson(writer, value.operator)
        writer.name("roundCourseId")
        integerAdapter.toJson(writer, value.roundCourseId)
        writer.name("roundId")
        integerAdapter.toJson(writer, value.roundId)
        writer.name("updateTime")
        longAdapter.toJson(writer, value.updateTime)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 38 is the length of "GeneratedJsonAdapter(" (21) plus "CourseDataEntity"
        // (16) plus ")".
        return StringBuilder(38).append("GeneratedJsonAdapter(").append("CourseDataEntity").
                append(')').toString()
    }
}
