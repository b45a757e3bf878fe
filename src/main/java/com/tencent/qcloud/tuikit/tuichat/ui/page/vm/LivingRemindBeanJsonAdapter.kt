/*
 * Reads and writes LivingRemindBean as JSON. fromJson collects each recognised key into a local
 * and records in a bitmask which of the nine fields were seen. If all nine were present, it calls
 * the primary constructor. Otherwise it calls Kotlin's defaults constructor, found by reflection
 * and cached, so that absent fields take their declared defaults. toJson writes all nine keys in a
 * fixed order through three typed adapters shared across fields.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page.vm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class LivingRemindBeanJsonAdapter(moshi: Moshi) : JsonAdapter<LivingRemindBean>() {

    /**
     * selectName returns the position in this list, so the order must match the when branches in
     * fromJson, from liveId = 0 through courseId = 8.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("liveId", "liveStatus", "liveStartTime", "coverPic", "siteName", "liveName", "coursePackageName", "payType", "courseId")

    /**
     * Shared by liveId and liveStatus. It uses the boxed type, so a JSON null yields null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
            Int::class.javaObjectType, emptySet(),
            "liveId"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
            Long::class.javaObjectType, emptySet(),
            "liveStartTime"
    )

    /**
     * Shared by all six String fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java, emptySet(), "coverPic"
    )

    @Volatile
    private var constructorRef: Constructor<LivingRemindBean>? = null
    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("LivingRemindBean").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): LivingRemindBean {
        reader.beginObject()
        var liveId: Int? = null
        var liveStatus: Int? = null
        var liveStartTime: Long? = null
        var coverPic: String? = null
        var siteName: String? = null
        var liveName: String? = null
        var coursePackageName: String? = null
        var payType: String? = null
        var courseId: String? = null
        // Starts with all 32 bits set. Each field read clears its own bit, so a bit still set
        // means that field was absent and should take its default.
        var mask0 = -1
        while (reader.hasNext()){
            when(reader.selectName(options)){
               0 ->{
                   liveId = nullableIntAdapter.fromJson(reader)
                   // Bits 0 to 8, 0x01 through 0x100, map to the nine constructor parameters in
                   // declaration order.
                   mask0 = mask0 and 0x01.inv()
               }
               1 ->{
                   liveStatus = nullableIntAdapter.fromJson(reader)
                   mask0 = mask0 and 0x02.inv()
               }
               2 ->{
                   liveStartTime = nullableLongAdapter.fromJson(reader)
                   mask0 = mask0 and 0x04.inv()
               }

                3 ->{
                    coverPic = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }

                4 ->{
                    siteName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 ->{
                    liveName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 ->{
                    coursePackageName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 ->{
                    payType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 ->{
                    courseId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                -1 ->{
                    // Unknown keys are dropped, name and value together.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is every bit set except the low nine, meaning all fields were present. For
        // example, JSON that lacks only payType leaves bit 7 set, so mask0 = 0xfffffe80 and the
        // else branch runs.
        if (mask0 == 0xfffffe00.toInt()) {
            return LivingRemindBean(
                liveId = liveId,
                liveStatus = liveStatus,
                liveStartTime = liveStartTime,
                coverPic = coverPic,
                siteName = siteName,
                liveName = liveName,
                coursePackageName = coursePackageName,
                payType = payType,
                courseId = courseId
            )
        } else {
            // The constructor is looked up once and reused, because the reflective lookup is the
            // costly step.
            var constructor = constructorRef
            if (constructor == null) {
                // Kotlin adds this constructor for classes with default parameter values. It takes
                // the nine values, then an Int mask of which values to replace with defaults, then
                // a DefaultConstructorMarker.
                constructor = LivingRemindBean::class.java.getDeclaredConstructor(
                    /* p1 = */ Int::class.javaObjectType,
                    /* p2 = */ Int::class.javaObjectType,
                    /* p3 = */ Long::class.javaObjectType,
                    /* p4 = */ String::class.java,
                    /* p5 = */ String::class.java,
                    /* p6 = */ String::class.java,
                    /* p7 = */ String::class.java,
                    /* p8 = */ String::class.java,
                    /* p9 = */ String::class.java,
                    /* p10 = */ Int::class.javaPrimitiveType,
                    /* p11 = */ DefaultConstructorMarker::class.java
                ).also { constructorRef = it }
            }
            // Each set bit in mask0 makes the constructor use that parameter's declared default,
            // and the trailing null fills the marker slot.
            return constructor.newInstance(
                liveId,
                liveStatus,
                liveStartTime,
                coverPic,
                siteName,
                liveName,
                coursePackageName,
                payType,
                courseId,
                mask0,
                null,
            )
        }
    }

    /**
     * Throws on a null bean instead of writing JSON null; wrap the adapter with nullSafe() for
     * that.
     */
    override fun toJson(writer: JsonWriter, value: LivingRemindBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("liveId")
        nullableIntAdapter.toJson(writer, value.liveId)
        writer.name("liveStatus")
        nullableIntAdapter.toJson(writer, value.liveStatus)
        writer.name("liveStartTime")
        nullableLongAdapter.toJson(writer, value.liveStartTime)
        writer.name("coverPic")
        nullableStringAdapter.toJson(writer, value.coverPic)
        writer.name("siteName")
        nullableStringAdapter.toJson(writer, value.siteName)
        writer.name("liveName")
        nullableStringAdapter.toJson(writer, value.liveName)
        writer.name("coursePackageName")
        nullableStringAdapter.toJson(writer, value.coursePackageName)
        writer.name("payType")
        nullableStringAdapter.toJson(writer, value.payType)
        writer.name("courseId")
        nullableStringAdapter.toJson(writer, value.courseId)
        writer.endObject()
    }
}
