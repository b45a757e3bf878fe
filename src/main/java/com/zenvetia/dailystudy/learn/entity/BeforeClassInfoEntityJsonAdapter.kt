/*
 * Converts BeforeClassInfoEntity to and from JSON with Moshi. While reading, fromJson clears one
 * mask bit per known key it sees. If all three keys appeared, it builds the entity directly;
 * otherwise it reflectively calls the defaults-aware constructor, so absent properties fall back
 * to their declared defaults. That constructor is found once and kept in a volatile field. toJson
 * emits the same three keys in a fixed order.
 */
package com.zenvetia.dailystudy.learn.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BeforeClassInfoEntityJsonAdapter(moshi: Moshi): JsonAdapter<BeforeClassInfoEntity>() {
    /**
     * The position of each name here is the index selectName returns, which the when branches 0, 1
     * and 2 rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("coursePreviewPic","defaultCoursePreviewPic","subscribeNum")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "coursePreviewPic"
    )
    /**
     * Requested as the boxed Integer type, matching the nullable Int parameter used in the
     * reflective lookup.
     */
    private val IntegerAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "subscribeNum"
    )
    @Volatile
    private var constructorRef: Constructor<BeforeClassInfoEntity>? = null
    override fun toString(): String {
        return "GeneratedJsonAdapter(BeforeClassInfoEntity)"
    }

    override fun fromJson(reader: JsonReader): BeforeClassInfoEntity {
        // All bits start set. Reading coursePreviewPic, defaultCoursePreviewPic or subscribeNum
        // clears bit 0x1, 0x2 or 0x4 respectively.
        var mask0 = -1
        var coursePreviewPic:String? = null
        var defaultCoursePreviewPic:String? = null
        var subscribeNum:Int? = null
        reader.beginObject()
        while (reader.hasNext()){
            when(reader.selectName(options)){
                0 -> {
                    coursePreviewPic = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    defaultCoursePreviewPic = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    subscribeNum = IntegerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Throws away the unmatched key's value, nested content included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was read, so no defaults are needed
        if (mask0 == -8){
            return BeforeClassInfoEntity(
                coursePreviewPic = coursePreviewPic,
                defaultCoursePreviewPic = defaultCoursePreviewPic,
                subscribeNum = subscribeNum
            )
        }
        // The parameter list is the three properties, an int mask and the marker type, the shape
        // Kotlin gives the default-argument constructor.
        val localConstructor: Constructor<BeforeClassInfoEntity> =
            this.constructorRef
                ?: BeforeClassInfoEntity::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
        // The mask tells the constructor which arguments to replace with defaults; null occupies
        // the marker parameter.
        return localConstructor.newInstance(
            coursePreviewPic,
            defaultCoursePreviewPic,
            subscribeNum,
            mask0,
            null
        )
    }

    /**
     * A null value is rejected with an exception before the object is opened.
     */
    override fun toJson(writer: JsonWriter, value_: BeforeClassInfoEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("coursePreviewPic")
        this.stringAdapter.toJson(writer, value_.coursePreviewPic)

        writer.name("defaultCoursePreviewPic")
        this.stringAdapter.toJson(writer, value_.defaultCoursePreviewPic)

        writer.name("subscribeNum")
        this.IntegerAdapter.toJson(writer, value_.subscribeNum)


        writer.endObject()
    }
}
