/*
 * Converts between JSON objects and RecommendCourseBean across nineteen keys. Most fields are
 * nullable and copied as read. coursePackageId must be present and non-null, while tempAvatarList,
 * offsetTime and showTopSpace reject JSON null but may be absent. fromJson records which of those
 * three it saw in the bit mask mask0. If all three were seen, it calls the constructor directly;
 * otherwise it calls Kotlin's defaults constructor through reflection, passing the mask so the
 * constructor supplies defaults for the missing ones. toJson writes all nineteen keys in options
 * order.
 */
package com.zenvetia.calligraphy.ui.bbs.clock.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecommendCourseBeanJsonAdapter(moshi: Moshi) :
        JsonAdapter<RecommendCourseBean>() {
    // Cached defaults constructor, looked up on first use
    @Volatile
    private var constructorRef: Constructor<RecommendCourseBean>? = null

    /**
     * Case indexes in fromJson are positions in this list. Positions 9, 17 and 18 also equal the
     * constructor parameter indexes whose mask bits fromJson clears, so reordering names breaks
     * both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "coursePackageId",
            "bannerPic", "recommendPic", "courseTitle", "signNum",
            "sellType", "payPrice", "goldNum", "productSkuId",
            "tempAvatarList", "courseType", "totalNum",
            "smallLabel", "discussLabel", "starLevel",
            "freeLimitedTime", "systemTime", "offsetTime",
            "showTopSpace")

    /**
     * Primitive int adapter for coursePackageId. fromJson pairs it with an explicit null check
     * because this field cannot hold null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "coursePackageId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "bannerPic")

    /**
     * Boxed adapter shared by the eight nullable Int fields, so JSON null reads as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "signNum")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "payPrice")

    /**
     * Types.newParameterizedType builds List<String>, so the elements are read as strings. Despite
     * the name, fromJson still rejects a JSON null for the list itself.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tempAvatarList")

    /**
     * Shared by freeLimitedTime and systemTime, which may be absent or null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "freeLimitedTime")

    /**
     * Non-null adapters for offsetTime and showTopSpace: a JSON null for either is reported
     * through unexpectedNull rather than stored.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "offsetTime")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),"showTopSpace")


    override fun toString(): String = "GeneratedJsonAdapter(${"RecommendCourseBean"})"

    /**
     * Fields other than the four noted above stay null when absent, and a repeated key keeps its
     * last value.
     */
    override fun fromJson(reader: JsonReader): RecommendCourseBean {
        var coursePackageId: Int? = null
        var bannerPic: String? = null
        var recommendPic: String? = null
        var courseTitle: String? = null
        var signNum: Int? = null
        var sellType: Int? = null
        var payPrice: Float? = null
        var goldNum: Int? = null
        var productSkuId: Int? = null
        var tempAvatarList: List<String>? = null
        var courseType: Int? = null
        var totalNum: Int? = null
        var smallLabel: String? = null
        var discussLabel: String? = null
        var starLevel: Int? = null
        var freeLimitedTime: Long? = null
        var systemTime: Long? = null
        // offsetTime and showTopSpace start at 0 and false rather than null. This keeps the later
        // !! from failing and gives the reflective call a value for the primitive long and boolean
        // parameters; when the key was absent, the set mask bit tells the constructor to use its
        // default instead.
        var offsetTime: Long? = 0
        var showTopSpace: Boolean? = false
        reader.beginObject()
        // mask0 starts with every bit set. Reading tempAvatarList clears bit 9 (0x200), offsetTime
        // clears bit 17 (0x20000) and showTopSpace clears bit 18 (0x40000). A bit still set
        // afterwards means that parameter was not supplied.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once. An absent key is caught only after the loop, by
                // missingProperty.
                0 -> coursePackageId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("coursePackageId", "coursePackageId", reader)
                1 -> bannerPic = nullableStringAdapter.fromJson(reader)
                2 -> recommendPic = nullableStringAdapter.fromJson(reader)
                3 -> courseTitle = nullableStringAdapter.fromJson(reader)
                4 -> signNum = nullableIntAdapter.fromJson(reader)
                5 -> sellType = nullableIntAdapter.fromJson(reader)
                6 -> payPrice = nullableFloatAdapter.fromJson(reader)
                7 -> goldNum = nullableIntAdapter.fromJson(reader)
                8 -> productSkuId = nullableIntAdapter.fromJson(reader)
                9 -> {
                    tempAvatarList = nullableListOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("tempAvatarList", "tempAvatarList", reader)

                    // 0x00000200.inv() equals 0xfffffdff, so only bit 9 is cleared.
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> courseType = nullableIntAdapter.fromJson(reader)
                11 -> totalNum = nullableIntAdapter.fromJson(reader)
                12 -> smallLabel = nullableStringAdapter.fromJson(reader)
                13 -> discussLabel = nullableStringAdapter.fromJson(reader)
                14 -> starLevel = nullableIntAdapter.fromJson(reader)
                15 -> freeLimitedTime = nullableLongAdapter.fromJson(reader)
                16 -> systemTime = nullableLongAdapter.fromJson(reader)
                17 -> {
                    offsetTime = longAdapter.fromJson(reader)?:throw Util.unexpectedNull("offsetTime", "offsetTime",reader)
                    // 0xfffdffff is the inverse of 0x20000, clearing bit 17.
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    showTopSpace = booleanAdapter.fromJson(reader)?:throw Util.unexpectedNull("showTopSpace","showTopSpace",reader)
                    // 0xfffbffff is the inverse of 0x40000, clearing bit 18.
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfff9fdff is -1 with bits 9, 17 and 18 cleared, the value when all three keys were
        // read. Example: if only offsetTime was missing, mask0 is 0xfffbfdff, the test fails, and
        // the reflective path runs with bit 17 set.
        if (mask0 == 0xfff9fdff.toInt()) {
            // Here all three keys were seen. tempAvatarList was read non-null, because a null
            // would already have thrown, so its !! holds and no reflection is needed.
            return RecommendCourseBean(
                    coursePackageId = coursePackageId ?: throw Util.missingProperty("coursePackageId", "coursePackageId", reader),
                    bannerPic = bannerPic,
                    recommendPic = recommendPic,
                    courseTitle = courseTitle,
                    signNum = signNum,
                    sellType = sellType,
                    payPrice = payPrice,
                    goldNum = goldNum,
                    productSkuId = productSkuId,
                    tempAvatarList = tempAvatarList!!,
                    courseType = courseType,
                    totalNum = totalNum,
                    smallLabel = smallLabel,
                    discussLabel = discussLabel,
                    starLevel = starLevel,
                    freeLimitedTime = freeLimitedTime,
                    systemTime = systemTime,
                    offsetTime = offsetTime!!,
                    showTopSpace = showTopSpace!!
            )
        } else {
            // The parameter types must match RecommendCourseBean's constructor in order, followed
            // by one int mask (Kotlin uses one int per 32 parameters) and the marker. A field
            // added to the bean needs a matching entry here, in options and in the argument list.
            val localConstructor: Constructor<RecommendCourseBean> = this.constructorRef
                    ?: RecommendCourseBean::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, Float::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType, List::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                    String::class.java, String::class.java,Int::class.javaObjectType, Long::class.javaObjectType,
                    Long::class.javaObjectType,Long::class.javaPrimitiveType,Boolean::class.java,Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // Arguments follow the same order. For the three optional parameters, a set bit makes
            // the constructor use its default in place of the null, 0 or false passed. The final
            // null fills the marker slot.
            return localConstructor.newInstance(
                    coursePackageId ?: throw Util.missingProperty("coursePackageId", "coursePackageId", reader),
                    bannerPic,
                    recommendPic,
                    courseTitle,
                    signNum,
                    sellType,
                    payPrice,
                    goldNum,
                    productSkuId,
                    tempAvatarList,
                    courseType,
                    totalNum,
                    smallLabel,
                    discussLabel,
                    starLevel,
                    freeLimitedTime,
                    systemTime,
                    offsetTime,
                    showTopSpace,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes all nineteen keys. coursePackageId, offsetTime and showTopSpace go through primitive
     * adapters and always produce a value. Null values of the nullable fields are left to the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter,
                        value_: RecommendCourseBean?) {
        // A null bean is rejected. The adapter needs nullSafe() to write one as JSON null.
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("coursePackageId")
        intAdapter.toJson(writer, value_.coursePackageId)
        writer.name("bannerPic")
        nullableStringAdapter.toJson(writer, value_.bannerPic)
        writer.name("recommendPic")
        nullableStringAdapter.toJson(writer, value_.recommendPic)
        writer.name("courseTitle")
        nullableStringAdapter.toJson(writer, value_.courseTitle)
        writer.name("signNum")
        nullableIntAdapter.toJson(writer, value_.signNum)
        writer.name("sellType")
        nullableIntAdapter.toJson(writer, value_.sellType)
        writer.name("payPrice")
        nullableFloatAdapter.toJson(writer, value_.payPrice)
        writer.name("goldNum")
        nullableIntAdapter.toJson(writer, value_.goldNum)
        writer.name("productSkuId")
        nullableIntAdapter.toJson(writer, value_.productSkuId)
        writer.name("tempAvatarList")
        nullableListOfStringAdapter.toJson(writer, value_.tempAvatarList)
        writer.name("courseType")
        nullableIntAdapter.toJson(writer, value_.courseType)
        writer.name("totalNum")
        nullableIntAdapter.toJson(writer, value_.totalNum)
        writer.name("smallLabel")
        nullableStringAdapter.toJson(writer, value_.smallLabel)
        writer.name("discussLabel")
        nullableStringAdapter.toJson(writer, value_.discussLabel)
        writer.name("starLevel")
        nullableIntAdapter.toJson(writer, value_.starLevel)
        writer.name("freeLimitedTime")
        nullableLongAdapter.toJson(writer, value_.freeLimitedTime)
        writer.name("systemTime")
        nullableLongAdapter.toJson(writer, value_.systemTime)
        writer.name("offsetTime")
        longAdapter.toJson(writer, value_.offsetTime)
        writer.name("showTopSpace")
        booleanAdapter.toJson(writer, value_.showTopSpace)
        writer.endObject()
    }
}
