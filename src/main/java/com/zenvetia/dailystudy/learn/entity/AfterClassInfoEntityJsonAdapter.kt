/*
 * Converts AfterClassInfoEntity to and from JSON with Moshi. fromJson records in a bitmask which
 * of the three known keys appeared. When all three appeared, it calls the constructor directly;
 * otherwise it reflectively calls the defaults-aware constructor, so missing properties keep their
 * declared defaults. That constructor is looked up once and cached in a volatile field. toJson
 * writes all three keys in a fixed order.
 */
package com.zenvetia.dailystudy.learn.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AfterClassInfoEntityJsonAdapter (moshi: Moshi): JsonAdapter<AfterClassInfoEntity>() {
    /**
     * selectName returns the index of a name in this list, so this order fixes the when branches
     * 0, 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("courseSummaryPic","courseDuration","defaultCourseSummaryPic")

    /**
     * One adapter serves both string properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "courseSummaryPic"
    )
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(), "courseDuration"
    )
    @Volatile
    private var constructorRef: Constructor<AfterClassInfoEntity>? = null
    override fun toString(): String {
        return "GeneratedJsonAdapter(AfterClassInfoEntity)"
    }

    override fun fromJson(reader: JsonReader): AfterClassInfoEntity {
        // All bits start set. Reading courseSummaryPic, courseDuration or defaultCourseSummaryPic
        // clears bit 0x1, 0x2 or 0x4 respectively.
        var mask0 = -1
        var courseSummaryPic:String? = null
        var courseDuration:Long? = null
        var defaultCourseSummaryPic:String? = null
        reader.beginObject()
        while (reader.hasNext()){
            when(reader.selectName(options)){
                0 -> {
                    courseSummaryPic = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    courseDuration = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    defaultCourseSummaryPic = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the skipped key's value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was read, so no defaults are needed
        if (mask0 == -8){
            return AfterClassInfoEntity(
                courseSummaryPic = courseSummaryPic,
                courseDuration = courseDuration,
                defaultCourseSummaryPic = defaultCourseSummaryPic
            )
        }
        // The parameters are the three properties, an int mask and the marker type, matching the
        // constructor Kotlin generates for default arguments.
        val localConstructor: Constructor<AfterClassInfoEntity> =
            this.constructorRef
                ?: AfterClassInfoEntity::class.java.getDeclaredConstructor(
                    String::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
        // Bits still set in mask0 mark the parameters that take their defaults; the trailing null
        // fills the marker slot.
        return localConstructor.newInstance(
            courseSummaryPic,
            courseDuration,
            defaultCourseSummaryPic,
            mask0,
        null
    )
    }

    /**
     * A null value throws before anything is written; both string keys use the same adapter.
     */
    override fun toJson(writer: JsonWriter, value_: AfterClassInfoEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("courseSummaryPic")
        this.stringAdapter.toJson(writer, value_.courseSummaryPic)

        writer.name("courseDuration")
        this.longAdapter.toJson(writer, value_.courseDuration)

        writer.name("defaultCourseSummaryPic")
        this.stringAdapter.toJson(writer, value_.defaultCourseSummaryPic)


        writer.endObject()
    }
}
