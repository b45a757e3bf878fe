/*
 * Converts between JSON objects and PostListEntityObject using Moshi, for the 58 property names
 * listed in the options table. fromJson reads the object once. It matches each name against the
 * table, decodes the value with one of a few delegate adapters and clears a bit in one of two
 * 32-bit masks to record that the name was seen. When the object closes, the masks decide the next
 * step: if every tracked property arrived, the primary constructor runs directly; otherwise the
 * Kotlin defaults constructor is found by reflection, cached, and called with the masks so that
 * missing properties take their declared defaults. toJson writes all the names back in table order
 * through the same delegate adapters.
 */
package com.zenvetia.calligraphy.ui.bbs.postadapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.zenvetia.calligraphy.mmkv.bean.UserVip
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDataParam
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostRecoCourseBean
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The only state an instance keeps between calls is the cached constructor, so one instance can
 * serve any number of parses. Every delegate adapter is requested once, here, from the Moshi
 * instance passed in.
 */
class PostListEntityObjectJsonAdapter(moshi: Moshi) :
    JsonAdapter<PostListEntityObject>() {
    /**
     * Each name's position in this table is the number selectName returns. That number picks the
     * case in fromJson and the mask bit the case clears: indexes 0 to 31 map to bits 0 to 31 of
     * mask0, and indexes 32 to 57 map to bits 0 to 25 of mask1. Inserting or reordering a name
     * shifts every later case, bit and constructor argument, so all of them must change together.
     * The table also pre-encodes the names, so matching a key does not have to build a String for
     * it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "authorId",
            "taskId",
            "classId",
            "picUrls",
            "thumbsUpNum",
            "commentNum",
            "hits",
            "content",
            "nickName",
            "createTime",
            "tagName",
            "replyList",
            "avatarUrl",
            "taskType",
            "isLikeIt",
            "attentionStatus",
            "roundDetailId",
            "mouldName",
            "skuType",
            "formatType",
            "videoUrl",
            "coverPageUrl",
            "title",
            "source",
            "contentType",
            "videoRatio",
            "courseType",
            "skuName",
            "skuIdValueList",
            "topicId",
            "topicName",
            "noteType",
            "courseName",
            "isEssence",
            "isRecommend",
            "isTop",
            "topicPicUrl",
            "liveId",
            "liveTime",
            "classType",
            "isProtected",
            "courseId",
            "mpId",
            "thanksNum",
            "onlookersNum",
            "vipList",
            "picFrameId",
            "sceneId",
            "mpAuthorName",
            "mpDynasty",
            "showType",
            "mpList",
            "roundId",
            "authorType",
            "authorTypeLabel",
            "courseInfo",
            "dataType",
            "dataParam"
        )

    /**
     * One adapter per Java type serves every property of that type. The trailing name is only the
     * first property that uses it and is passed to Moshi for its diagnostics. The boxed Integer
     * type is requested so that a JSON null decodes to null instead of failing, as it would for a
     * primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "authorId"
    )

    /**
     * Moshi resolves the parameterized MutableList<String> type as a java.util.List of strings.
     * Both picUrls and taskType decode through this adapter, and a JSON null gives null rather
     * than an empty list.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                String::class.java
            ), emptySet(),
            "picUrls"
        )

    /**
     * Shared by every String-typed property, from content and nickName through authorTypeLabel,
     * not only the one named here.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "content"
    )

    /**
     * Boxed Long, used for createTime and liveTime, so values beyond the Int range still decode.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(),
        "createTime"
    )

    /**
     * Each reply element is decoded by whatever adapter Moshi holds for
     * PostListCommentEntityObject, so nested reply objects are read recursively through it.
     */
    private val nullableListOfPostListCommentEntityObjectAdapter: JsonAdapter<List<PostListCommentEntityObject>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                PostListCommentEntityObject::class.java
            ), emptySet(), "replyList"
        )

    /**
     * Only isLikeIt goes through this Boolean adapter and expects JSON true, false or null.
     * Flag-like names such as isTop, isEssence and isProtected use the Int adapter and must be
     * numbers.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "isLikeIt"
    )

    /**
     * The list decoded here reaches the primary constructor as a fresh copy made by toMutableList.
     * On the reflective path it is passed through exactly as decoded.
     */
    private val nullableListOfPostSkuDataObjectAdapter: JsonAdapter<List<PostSkuDataObject>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                PostSkuDataObject::class.java
            ), emptySet(), "skuIdValueList"
        )

    /**
     * Decodes vipList; an empty JSON array gives an empty list and a JSON null gives null.
     */
    private val nullableListOfUserVipAdapter: JsonAdapter<List<UserVip>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                UserVip::class.java
            ), emptySet(), "vipList"
        )

    /**
     * Decodes mpList, one element per nested object, through Moshi's adapter for
     * PaintingListViewObject.
     */
    private val nullableListOfPaintingListViewObjectAdapter: JsonAdapter<List<PaintingListViewObject>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                PaintingListViewObject::class.java
            ), emptySet(), "mpList"
        )

    /**
     * A single nested object for courseInfo; it is consumed as a whole by Moshi's adapter for
     * PostRecoCourseBean.
     */
    private val nullablePostRecoCourseBeanAdapter: JsonAdapter<PostRecoCourseBean?> =
        moshi.adapter(
            PostRecoCourseBean::class.java,
            emptySet(), "courseInfo"
        )

    /**
     * A single nested object for dataParam, decoded the same way as courseInfo through the adapter
     * Moshi supplies.
     */
    private val nullablePostDataParamAdapter: JsonAdapter<PostDataParam?> =
        moshi.adapter(
            PostDataParam::class.java, emptySet(),
            "dataParam"
        )

    @Volatile
    private var constructorRef: Constructor<PostListEntityObject>? = null

    /**
     * Affects only how the adapter prints itself, for example in logs or debugger views; parsing
     * never reads it.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "PostListEntityObject" + ")"
    }

    /**
     * The reader must be positioned at the start of an object. beginObject throws
     * JsonDataException on anything else, including a JSON null, so this adapter needs nullSafe()
     * when the value may be null. The reader ends just past the closing brace. Any exception from
     * a delegate adapter propagates unchanged and leaves the reader mid-object.
     */
    override fun fromJson(reader: JsonReader): PostListEntityObject {
        // Each resultN holds the decoded value for options index N. They start as null, so an
        // absent property is passed as null. On the reflective path that null is ignored wherever
        // the matching mask bit asks for the default.
        var result0: Int? = null
        var result1: Int? = null
        var result2: Int? = null
        var result3: List<String>? = null
        var result4: Int? = null
        var result5: Int? = null
        var result6: Int? = null
        var result7: String? = null
        var result8: String? = null
        var result9: Long? = null
        var result10: String? = null
        var result11: List<PostListCommentEntityObject>? = null
        var result12: String? = null
        var result13: List<String>? = null
        var result14: Boolean? = null
        var result15: Int? = null
        var result16: Int? = null
        var result17: String? = null
        var result18: String? = null
        var result19: String? = null
        var result20: String? = null
        var result21: String? = null
        var result22: String? = null
        var result23: String? = null
        var result24: Int? = null
        var result25: Int? = null
        var result26: String? = null
        var result27: String? = null
        var result28: List<PostSkuDataObject>? = null
        var result29: Int? = null
        var result30: String? = null
        var result31: Int? = null
        var result32: String? = null
        var result33: Int? = null
        var result34: Int? = null
        var result35: Int? = null
        var result36: String? = null
        var result37: Int? = null
        var result38: Long? = null
        var result39: Int? = null
        var result40: Int? = null
        var result41: Int? = null
        var result42: Int? = null
        var result43: Int? = null
        var result44: Int? = null
        var result45: List<UserVip>? = null
        var result46: Int? = null
        var result47: Int? = null
        var result48: String? = null
        var result49: String? = null
        var result50: Int? = null
        var result51: List<PaintingListViewObject>? = null
        var result52: Int? = null
        var result53: Int? = null
        var result54: String? = null
        var result55: PostRecoCourseBean? = null
        var result56: Int? = null
        var result57: PostDataParam? = null
        // Both masks start at -1, with every bit set, meaning "not seen". Reading index n clears
        // bit n of mask0 when n is below 32, and bit n−32 of mask1 otherwise. Example: reading
        // only authorId (0) and createTime (9) leaves mask0 at 0xFFFFFDFE and mask1 at -1.
        var mask0: Int = -1
        var mask1: Int = -1
        reader.beginObject()

        // state only ever holds 0, meaning read the next name, or -1, meaning done. Every branch
        // sets it back to 0, so the loop simply runs until the object has no names left.
        var state: Int = 0
        while (state != -1) {
            when (state) {
                0 -> {
                    // Running out of names hands control to endObject below. An empty {} therefore
                    // leaves both masks at -1 and goes down the reflective constructor path with
                    // every mask bit set.
                    if (!reader.hasNext()) {
                        state = -1
                        continue
                    }

                    // Returns the table index of an exactly matching name, or -1 when the name is
                    // not in the table.
                    when (reader.selectName(options)) {
                        -1 -> {
                            // An unknown name is dropped together with its whole value, including
                            // nested arrays or objects, so extra fields are ignored. If the reader
                            // was configured with failOnUnknown, skipValue throws instead.
                            reader.skipName()
                            reader.skipValue()
                        }
                        0 -> {
                            // A JSON null still clears the bit, so an explicit null counts as
                            // present and replaces the default with null. A repeated name
                            // overwrites the earlier value, and its bit stays cleared. A
                            // non-integer value or one outside the Int range makes the Int adapter
                            // throw JsonDataException.
                            result0 = nullableIntAdapter.fromJson(reader)
                            // 0xfffffffe is ~1 and clears bit 0. The literal exceeds
                            // Int.MAX_VALUE, so Kotlin types it as Long, and toInt() reinterprets
                            // the same 32 bits as a negative Int.
                            mask0 = mask0 and 0xfffffffe.toInt()
                            state = 0
                        }
                        1 -> {
                            result1 = nullableIntAdapter.fromJson(reader)
                            // Each later case moves the single zero one bit to the left:
                            // 0xfffffffd clears bit 1 for taskId, 0xfffffffb clears bit 2 for
                            // classId, and so on.
                            mask0 = mask0 and 0xfffffffd.toInt()
                            state = 0
                        }
                        2 -> {
                            result2 = nullableIntAdapter.fromJson(reader)
                            mask0 = mask0 and 0xfffffffb.toInt()
                            state = 0
                        }
                        3 -> {
                            result3 = nullableListOfStringAdapter.fromJson(reader)
                            mask0 = mask0 and 0xfffffff7.toInt()
                            state = 0
                        }
                        4 -> {
                            result4 = nullableIntAdapter.fromJson(reader)
                            mask0 = mask0 and 0xffffffef.toInt()
                            state = 0
                        }
                        5 -> {
                            result5 = nullableIntAdapter.fromJson(reader)
                            mask0 = mask0 and 0xffffffdf.toInt()
                            state = 0
                        }
                        6 -> {
                            result6 = nullableIntAdapter.fromJson(reader)
                            mask0 = mask0 and 0xffffffbf.toInt()
                            state = 0
                        }
                        7 -> {
                            result7 = nullableStringAdapter.fromJson(reader)
                            mask0 = mask0 and 0xffffff7f.toInt()
                            state = 0
                        }
                        8 -> {
                            result8 = nullableStringAdapter.fromJson(reader)
                            mask0 = mask0 and 0xfffffeff.toInt()
                            state = 0
                        }
                        9 -> {
                            result9 = nullableLongAdapter.fromJson(reader)
                            // createTime is index 9, so its mask is 0xfffffdff, with only bit 9
                            // zero (0x200).
                            mask0 = mask0 and 0xfffffdff.toInt()
                            state = 0
                        }
                        10 -> {
                            result10 = nullableStringAdapter.fromJson(reader)
                            mask0 = mask0 and 0xfffffbff.toInt()
                            state = 0
                        }
                        11 -> {
                            // Replies are decoded element by element. A malformed element throws,
                            // and the whole post fails with it.
                            result11 =
                                nullableListOfPostListCommentEntityObjectAdapter.fromJson(reader)
                            mask0 = mask0 and 0xfffff7ff.toInt()
                            state = 0
                        }
                        12 -> {
                            result12 = nullableStringAdapter.fromJson(reader)
                            mask0 = mask0 and 0xffffefff.toInt()
                            state = 0
                        }
                        13 -> {
                            // taskType is read as a list of strings, not a number, through the
                            // same adapter as picUrls.
                            result13 = nullableListOfStringAdapter.fromJson(reader)
                            mask0 = mask0 and 0xffffdfff.toInt()
                            state = 0
                        }
                        14 -> {
                            // A JSON number here fails in the Boolean adapter with
                            // JsonDataException; only true, false or null are accepted.
                            result14 = nullableBooleanAdapter.fromJson(reader)
                            mask0 = mask0 and 0xffffbfff.toInt()
                            state = 0
                        }
                        15 -> {
                            result15 = nullableIntAdapter.fromJson(reader)
                            mask0 = mask0 and 0xffff7fff.toInt()
                            state = 0
                        }
                        16 -> {
                            result16 = nullableIntAdapter.fromJson(reader)
                            mask0 = mask0 and 0xfffeffff.toInt()
                            state = 0
                        }
                        17 -> {
                            result17 = nullableStringAdapter.fromJson(reader)
                            mask0 = mask0 and 0xfffdffff.toInt()
                            state = 0
                        }
                        18 -> {
                            result18 = nullableStringAdapter.fromJson(reader)
                            mask0 = mask0 and 0xfffbffff.toInt()
                            state = 0
                        }
                        19 -> {
                            result19 = nullableStringAdapter.fromJson(reader)
                            mask0 = mask0 and 0xfff7ffff.toInt()
                            state = 0
                        }
                        20 -> {
                            result20 = nullableStringAdapter.fromJson(reader)
                            mask0 = mask0 and 0xffefffff.toInt()
                            state = 0
                        }
                        21 -> {
                            result21 = nullableStringAdapter.fromJson(reader)
                            mask0 = mask0 and 0xffdfffff.toInt()
                            state = 0
                        }
                        22 -> {
                            result22 = nullableStringAdapter.fromJson(reader)
                            mask0 = mask0 and 0xffbfffff.toInt()
                            state = 0
                        }
                        23 -> {
                            result23 = nullableStringAdapter.fromJson(reader)
                            mask0 = mask0 and 0xff7fffff.toInt()
                            state = 0
                        }
                        24 -> {
                            result24 = nullableIntAdapter.fromJson(reader)
                            mask0 = mask0 and 0xfeffffff.toInt()
                            state = 0
                        }
                        25 -> {
                            result25 = nullableIntAdapter.fromJson(reader)
                            mask0 = mask0 and 0xfdffffff.toInt()
                            state = 0
                        }
                        26 -> {
                            result26 = nullableStringAdapter.fromJson(reader)
                            mask0 = mask0 and 0xfbffffff.toInt()
                            state = 0
                        }
                        27 -> {
                            result27 = nullableStringAdapter.fromJson(reader)
                            mask0 = mask0 and 0xf7ffffff.toInt()
                            state = 0
                        }
                        28 -> {
                            // skuIdValueList (index 28) leaves mask0 untouched, so bit 28 stays
                            // set whether or not the name appears. The expected value 0x10000000
                            // keeps exactly that bit set, so this property never affects which
                            // constructor is chosen.
                            result28 =
                                nullableListOfPostSkuDataObjectAdapter.fromJson(reader)
                            state = 0
                        }
                        29 -> {
                            result29 = nullableIntAdapter.fromJson(reader)
                            mask0 = mask0 and 0xdfffffff.toInt()
                            state = 0
                        }
                        30 -> {
                            result30 = nullableStringAdapter.fromJson(reader)
                            mask0 = mask0 and 0xbfffffff.toInt()
                            state = 0
                        }
                        31 -> {
                            result31 = nullableIntAdapter.fromJson(reader)
                            // Bit 31 is the sign bit, so its mask 0x7fffffff already fits in an
                            // Int and needs no toInt() conversion.
                            mask0 = mask0 and 0x7fffffff
                            state = 0
                        }
                        32 -> {
                            result32 = nullableStringAdapter.fromJson(reader)
                            // From index 32 on, bits count from 0 again in mask1: courseName (32)
                            // clears bit 0, and dataParam (57) clears bit 25 with 0xfdffffff.
                            mask1 = mask1 and 0xfffffffe.toInt()
                            state = 0
                        }
                        33 -> {
                            result33 = nullableIntAdapter.fromJson(reader)
                            mask1 = mask1 and 0xfffffffd.toInt()
                            state = 0
                        }
                        34 -> {
                            result34 = nullableIntAdapter.fromJson(reader)
                            mask1 = mask1 and 0xfffffffb.toInt()
                            state = 0
                        }
                        35 -> {
                            result35 = nullableIntAdapter.fromJson(reader)
                            mask1 = mask1 and 0xfffffff7.toInt()
                            state = 0
                        }
                        36 -> {
                            // topicPicUrl (index 36, bit 4 of mask1) also leaves its bit set. The
                            // 0x10 in the expected mask1 value 0xfc000010 matches this bit that is
                            // never cleared.
                            result36 = nullableStringAdapter.fromJson(reader)
                            state = 0
                        }
                        37 -> {
                            result37 = nullableIntAdapter.fromJson(reader)
                            mask1 = mask1 and 0xffffffdf.toInt()
                            state = 0
                        }
                        38 -> {
                            // liveTime is index 38, so it clears bit 6 of mask1 (0x40) and decodes
                            // as a Long like createTime.
                            result38 = nullableLongAdapter.fromJson(reader)
                            mask1 = mask1 and 0xffffffbf.toInt()
                            state = 0
                        }
                        39 -> {
                            result39 = nullableIntAdapter.fromJson(reader)
                            mask1 = mask1 and 0xffffff7f.toInt()
                            state = 0
                        }
                        40 -> {
                            result40 = nullableIntAdapter.fromJson(reader)
                            mask1 = mask1 and 0xfffffeff.toInt()
                            state = 0
                        }
                        41 -> {
                            result41 = nullableIntAdapter.fromJson(reader)
                            mask1 = mask1 and 0xfffffdff.toInt()
                            state = 0
                        }
                        42 -> {
                            result42 = nullableIntAdapter.fromJson(reader)
                            mask1 = mask1 and 0xfffffbff.toInt()
                            state = 0
                        }
                        43 -> {
                            result43 = nullableIntAdapter.fromJson(reader)
                            mask1 = mask1 and 0xfffff7ff.toInt()
                            state = 0
                        }
                        44 -> {
                            result44 = nullableIntAdapter.fromJson(reader)
                            mask1 = mask1 and 0xffffefff.toInt()
                            state = 0
                        }
                        45 -> {
                            // vipList is index 45 and clears bit 13 of mask1 (0x2000).
                            result45 = nullableListOfUserVipAdapter.fromJson(reader)
                            mask1 = mask1 and 0xffffdfff.toInt()
                            state = 0
                        }
                        46 -> {
                            result46 = nullableIntAdapter.fromJson(reader)
                            mask1 = mask1 and 0xffffbfff.toInt()
                            state = 0
                        }
                        47 -> {
                            result47 = nullableIntAdapter.fromJson(reader)
                            mask1 = mask1 and 0xffff7fff.toInt()
                            state = 0
                        }
                        48 -> {
                            result48 = nullableStringAdapter.fromJson(reader)
                            mask1 = mask1 and 0xfffeffff.toInt()
                            state = 0
                        }
                        49 -> {
                            result49 = nullableStringAdapter.fromJson(reader)
                            mask1 = mask1 and 0xfffdffff.toInt()
                            state = 0
                        }
                        50 -> {
                            result50 = nullableIntAdapter.fromJson(reader)
                            mask1 = mask1 and 0xfffbffff.toInt()
                            state = 0
                        }
                        51 -> {
                            result51 =
                                nullableListOfPaintingListViewObjectAdapter.fromJson(reader)
                            mask1 = mask1 and 0xfff7ffff.toInt()
                            state = 0
                        }
                        52 -> {
                            result52 = nullableIntAdapter.fromJson(reader)
                            mask1 = mask1 and 0xffefffff.toInt()
                            state = 0
                        }
                        53 -> {
                            result53 = nullableIntAdapter.fromJson(reader)
                            mask1 = mask1 and 0xffdfffff.toInt()
                            state = 0
                        }
                        54 -> {
                            result54 = nullableStringAdapter.fromJson(reader)
                            mask1 = mask1 and 0xffbfffff.toInt()
                            state = 0
                        }
                        55 -> {
                            // courseInfo is index 55 and clears bit 23 of mask1. A JSON null here
                            // also counts as present.
                            result55 = nullablePostRecoCourseBeanAdapter.fromJson(reader)
                            mask1 = mask1 and 0xff7fffff.toInt()
                            state = 0
                        }
                        56 -> {
                            result56 = nullableIntAdapter.fromJson(reader)
                            mask1 = mask1 and 0xfeffffff.toInt()
                            state = 0
                        }
                        57 -> {
                            // dataParam is the last index, 57, so bit 25 (0x02000000) is the
                            // highest mask1 bit any case clears.
                            result57 = nullablePostDataParamAdapter.fromJson(reader)
                            mask1 = mask1 and 0xfdffffff.toInt()
                            state = 0
                        }
                        else -> {
                            state = 0
                        }
                    }
                }
            }
        }
        // Consumes the closing brace, leaving the reader after this object. It must come after the
        // loop has read every name, or the reader throws.
        reader.endObject()
        // Every parameter with a default value was present, so the primary constructor can be used
        if (mask0 == 0x10000000 && mask1 == 0xfc000010.toInt()) {
            // Arguments follow options order. skuIdValueList is copied into a new mutable list
            // with toMutableList, and a null stays null.
            @Suppress("UNCHECKED_CAST")
            return PostListEntityObject(
                result0,
                result1,
                result2,
                result3,
                result4,
                result5,
                result6,
                result7,
                result8,
                result9,
                result10,
                result11,
                result12,
                result13,
                result14,
                result15,
                result16,
                result17,
                result18,
                result19,
                result20,
                result21,
                result22,
                result23,
                result24,
                result25,
                result26,
                result27,
                result28?.toMutableList(),result29,result30,result31,result32,result33,result34,result35,result36,
                result37,result38,result39,result40,result41,result42,result43,result44,result45,
                result46,result47,result48,result49,result50,result51,result52,result53,result54,
                result55,result56,result57
            )
        } else {
            // Synthetic defaults constructor: the masks mark which parameters fall back to their defaults
            val localConstructor: Constructor<PostListEntityObject> =
                this.constructorRef ?: PostListEntityObject::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    MutableList::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    MutableList::class.java,
                    String::class.java,
                    MutableList::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    MutableList::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Long::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    MutableList::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    MutableList::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    PostRecoCourseBean::class.java,
                    Int::class.javaObjectType,
                    PostDataParam::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The constructor above is matched by its exact parameter list: the 58 property types
            // in options order, then two primitive ints for the masks and the
            // DefaultConstructorMarker class that Kotlin appends to defaults constructors. If the
            // entity's constructor parameters change, that list must change with them, or
            // getDeclaredConstructor throws NoSuchMethodException. The call passes the decoded
            // values, mask0, mask1 and null for the marker. Exceptions raised inside the
            // constructor arrive wrapped in InvocationTargetException.
            return localConstructor.newInstance(
                result0,
                result1,
                result2,
                result3,
                result4,
                result5,
                result6,
                result7,
                result8,
                result9,
                result10,
                result11,
                result12,
                result13,
                result14,
                result15,
                result16,
                result17,
                result18,
                result19,
                result20,
                result21,
                result22,
                result23,
                result24,
                result25,
                result26,
                result27,
                result28,result29,result30,result31,result32,result33,result34,result35,result36,
                result37,result38,result39,result40,result41,result42,result43,result44,result45,
                result46,result47,result48,result49,result50,result51,result52,result53,result54,
                result55,result56,result57,mask0,mask1,null
            )
        }
    }

    /**
     * Writes one JSON object with all 58 names in the same order as the options table, using the
     * same delegate adapter for each name as fromJson does. A null property is written as JSON
     * null, or the name is dropped along with the value when the writer's serializeNulls is off.
     * When read back, an emitted null counts as present and overrides the default, while a dropped
     * name lets the default apply.
     */
    override fun toJson(writer: JsonWriter, value_: PostListEntityObject?) {
        // A null post throws here instead of writing a JSON null. Callers that may hold null must
        // use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name written below must sit between this call and endObject. JsonWriter rejects a
        // value written without a preceding name inside an object.
        writer.beginObject()
        writer.name("authorId")
        nullableIntAdapter.toJson(writer, value_.authorId)
        writer.name("taskId")
        nullableIntAdapter.toJson(writer, value_.taskId)
        writer.name("classId")
        nullableIntAdapter.toJson(writer, value_.classId)
        writer.name("picUrls")
        nullableListOfStringAdapter.toJson(writer, value_.picUrls)
        writer.name("thumbsUpNum")
        nullableIntAdapter.toJson(writer, value_.thumbsUpNum)
        writer.name("commentNum")
        nullableIntAdapter.toJson(writer, value_.commentNum)
        writer.name("hits")
        nullableIntAdapter.toJson(writer, value_.hits)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.name("nickName")
        nullableStringAdapter.toJson(writer, value_.nickName)
        writer.name("createTime")
        nullableLongAdapter.toJson(writer, value_.createTime)
        writer.name("tagName")
        nullableStringAdapter.toJson(writer, value_.tagName)
        writer.name("replyList")
        nullableListOfPostListCommentEntityObjectAdapter.toJson(writer, value_.replyList)
        writer.name("avatarUrl")
        nullableStringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("taskType")
        // Written through the list-of-strings adapter, mirroring how fromJson reads taskType at
        // index 13.
        nullableListOfStringAdapter.toJson(writer, value_.taskType)
        writer.name("isLikeIt")
        // The only Boolean in the output. The other yes/no-style names are written as numbers
        // through the Int adapter.
        nullableBooleanAdapter.toJson(writer, value_.isLikeIt)
        writer.name("attentionStatus")
        nullableIntAdapter.toJson(writer, value_.attentionStatus)
        writer.name("roundDetailId")
        nullableIntAdapter.toJson(writer, value_.roundDetailId)
        writer.name("mouldName")
        nullableStringAdapter.toJson(writer, value_.mouldName)
        writer.name("skuType")
        nullableStringAdapter.toJson(writer, value_.skuType)
        writer.name("formatType")
        nullableStringAdapter.toJson(writer, value_.formatType)
        writer.name("videoUrl")
        nullableStringAdapter.toJson(writer, value_.videoUrl)
        writer.name("coverPageUrl")
        nullableStringAdapter.toJson(writer, value_.coverPageUrl)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value_.source)
        writer.name("contentType")
        nullableIntAdapter.toJson(writer, value_.contentType)
        writer.name("videoRatio")
        nullableIntAdapter.toJson(writer, value_.videoRatio)
        writer.name("courseType")
        nullableStringAdapter.toJson(writer, value_.courseType)
        writer.name("skuName")
        nullableStringAdapter.toJson(writer, value_.skuName)
        writer.name("skuIdValueList")
        // Written as a JSON array of whatever form the PostSkuDataObject adapter produces for each
        // element, or as null.
        nullableListOfPostSkuDataObjectAdapter.toJson(writer, value_.skuIdValueList)
        writer.name("topicId")
        nullableIntAdapter.toJson(writer, value_.topicId)
        writer.name("topicName")
        nullableStringAdapter.toJson(writer, value_.topicName)
        writer.name("noteType")
        nullableIntAdapter.toJson(writer, value_.noteType)
        writer.name("courseName")
        nullableStringAdapter.toJson(writer, value_.courseName)
        writer.name("isEssence")
        nullableIntAdapter.toJson(writer, value_.isEssence)
        writer.name("isRecommend")
        nullableIntAdapter.toJson(writer, value_.isRecommend)
        writer.name("isTop")
        nullableIntAdapter.toJson(writer, value_.isTop)
        writer.name("topicPicUrl")
        nullableStringAdapter.toJson(writer, value_.topicPicUrl)
        writer.name("liveId")
        nullableIntAdapter.toJson(writer, value_.liveId)
        writer.name("liveTime")
        // Written as a Long through the same adapter as createTime.
        nullableLongAdapter.toJson(writer, value_.liveTime)
        writer.name("classType")
        nullableIntAdapter.toJson(writer, value_.classType)
        writer.name("isProtected")
        nullableIntAdapter.toJson(writer, value_.isProtected)
        writer.name("courseId")
        nullableIntAdapter.toJson(writer, value_.courseId)
        writer.name("mpId")
        nullableIntAdapter.toJson(writer, value_.mpId)
        writer.name("thanksNum")
        nullableIntAdapter.toJson(writer, value_.thanksNum)
        writer.name("onlookersNum")
        nullableIntAdapter.toJson(writer, value_.onlookersNum)
        writer.name("vipList")
        nullableListOfUserVipAdapter.toJson(writer, value_.vipList)
        writer.name("picFrameId")
        nullableIntAdapter.toJson(writer, value_.picFrameId)
        writer.name("sceneId")
        nullableIntAdapter.toJson(writer, value_.sceneId)
        writer.name("mpAuthorName")
        nullableStringAdapter.toJson(writer, value_.mpAuthorName)
        writer.name("mpDynasty")
        nullableStringAdapter.toJson(writer, value_.mpDynasty)
        writer.name("showType")
        nullableIntAdapter.toJson(writer, value_.showType)
        writer.name("mpList")
        nullableListOfPaintingListViewObjectAdapter.toJson(writer, value_.mpList)
        writer.name("roundId")
        nullableIntAdapter.toJson(writer, value_.roundId)
        writer.name("authorType")
        nullableIntAdapter.toJson(writer, value_.authorType)
        writer.name("authorTypeLabel")
        nullableStringAdapter.toJson(writer, value_.authorTypeLabel)
        writer.name("courseInfo")
        // Nested objects are written by the delegate adapters, so their field names and order come
        // from those adapters, not from this class.
        nullablePostRecoCourseBeanAdapter.toJson(writer, value_.courseInfo)
        writer.name("dataType")
        nullableIntAdapter.toJson(writer, value_.dataType)
        writer.name("dataParam")
        nullablePostDataParamAdapter.toJson(writer, value_.dataParam)
        // Closes the object opened by beginObject; omitting it leaves the writer's document
        // unbalanced, and closing it fails.
        writer.endObject()
    }

}
