/*
 * Converts PostDetailEntityObject to and from JSON with Moshi. fromJson matches each name against
 * a fixed table and decodes the value with a per-type delegate adapter into a local variable. It
 * also clears one bit in one of two masks to record which names were seen. After the object
 * closes, it either calls the primary constructor directly or calls, through reflection, the
 * constructor that takes the masks so unseen parameters fall back to their Kotlin defaults. toJson
 * writes every property in a fixed order through the same delegates. The delegates are built once
 * per instance, and the reflective constructor is looked up lazily and cached.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.zenvetia.calligraphy.mmkv.bean.UserVip
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostSkuDataObject
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Each delegate adapter is requested from the given Moshi once, at construction, so later reads
 * and writes reuse them. To add a property, update, in the same position, the options table, a
 * local, a case with its mask bit, both constructor argument lists, the reflective parameter types
 * and toJson.
 */
class PostDetailEntityObjectJsonAdapter(moshi: Moshi) :
    JsonAdapter<PostDetailEntityObject>() {

    /**
     * A name's position in this table is the index that selectName returns in fromJson. Index n
     * below 32 maps to bit n of mask0, and index 32+k maps to bit k of mask1, so entries must not
     * be reordered or inserted without renumbering the cases and masks. For example, "createTime"
     * is index 4 and clears bit 4 (value 16) of mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nickName",
            "courseId",
            "authorId",
            "avatarUrl",
            "createTime",
            "tagName",
            "content",
            "isThumbsup",
            "thumbsUpNum",
            "commentNum",
            "hits",
            "attentionStatus",
            "picUrls",
            "taskType",
            "freeType",
            "classId",
            "mouldName",
            "skuType",
            "courseType",
            "formatType",
            "videoUrl",
            "coverPageUrl",
            "isValid",
            "roundDetailId",
            "title",
            "contentType",
            "videoRatio",
            "isEssence",
            "source",
            "isProtected",
            "is_original",
            "skuName",
            "taskTypeId",
            "skuIdValueList",
            "topicId",
            "topicName",
            "isTop",
            "noteType",
            "courseName",
            "isRecommend",
            "liveId",
            "liveTime",
            "topicPicUrl",
            "classType",
            "isApprove",
            "taskStatus",
            "oneOrderStatus",
            "thanksNum",
            "vipList",
            "picFrameId",
            "sceneId",
            "mpAuthorName",
            "mpDynasty",
            "roundId",
            "extendFieldType",
            "extendField",
            "authorType",
            "authorTypeLabel",
            "courseInfo",
            "studyCourseStudentList")

    /**
     * One delegate serves every String? property. The third argument only labels the request for
     * Moshi's diagnostics, so sharing the adapter across properties is unaffected by which name
     * was given.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "nickName")

    /**
     * javaObjectType asks for java.lang.Integer rather than int, so a JSON null decodes to a
     * Kotlin null instead of failing. The same adapter is shared by every Int? property.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "courseId")

    /**
     * Shared by createTime and liveTime, the two Long? properties, for the same boxed-type reason
     * as the Int adapter.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "createTime")

    /**
     * The only Boolean? property is isThumbsup, so this delegate has a single user.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isThumbsup")

    /**
     * Types.newParameterizedType builds the runtime type List<String>, which a plain Class cannot
     * express because of erasure. Both picUrls and taskType use this adapter.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "picUrls")

    /**
     * Element type is boxed Integer, so the list is requested as List<Integer> and its elements
     * decode as Kotlin Int values.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "taskTypeId")

    /**
     * Elements are decoded by whatever adapter Moshi provides for PostSkuDataObject, so this
     * list's format depends on that type's own adapter.
     */
    private val nullableListOfPostSkuDataObjectAdapter: JsonAdapter<List<PostSkuDataObject>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PostSkuDataObject::class.java), emptySet(), "skuIdValueList")

    /**
     * Used only for vipList; each element goes through Moshi's adapter for UserVip.
     */
    private val nullableListOfUserVipAdapter: JsonAdapter<List<UserVip>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, UserVip::class.java), emptySet(), "vipList")

    /**
     * Used only for courseInfo, a single nested object rather than a list.
     */
    private val nullablePostRecoCourseBeanAdapter: JsonAdapter<PostRecoCourseBean?> = moshi.adapter(PostRecoCourseBean::class.java, emptySet(), "courseInfo")
    private val nullableListOfStudyStudentAdapter: JsonAdapter<List<StudyCourseStudentEntity>> = moshi.adapter(Types.newParameterizedType(List::class.java, StudyCourseStudentEntity::class.java), emptySet(), "studyCourseStudentList")

    @Volatile
    private var constructorRef: Constructor<PostDetailEntityObject>? = null

    /**
     * Builds one PostDetailEntityObject from the next JSON object. Every property starts as null
     * in a local variable, and each recognised name overwrites its local. If a name repeats, the
     * last value wins, and clearing its bit again changes nothing. A JSON null still clears the
     * bit, so an explicit null reaches the constructor as null while a missing name can fall back
     * to the property's default. Errors thrown by the reader or by a delegate propagate to the
     * caller.
     */
    override fun fromJson(reader: JsonReader): PostDetailEntityObject {
        // Starts with all 32 bits set (-1 is 0xFFFFFFFF), meaning no name seen yet. Each of the
        // first 32 table names clears its own bit.
        var mask0 = -1
        // Second bitmask for table indices 32 and up, also starting with every bit set.
        var mask1 = -1

        // Locals are nullable even where the property type may not be, because absence must be
        // representable until the constructor decides on defaults.
        var nickName: String? = null
        var courseId: Int? = null
        var authorId: Int? = null
        var avatarUrl: String? = null
        var createTime: Long? = null
        var tagName: String? = null
        var content: String? = null
        var isThumbsup: Boolean? = null
        var thumbsUpNum: Int? = null
        var commentNum: Int? = null
        var hits: Int? = null
        var attentionStatus: Int? = null
        var picUrls: List<String>? = null
        var taskType: List<String>? = null
        var freeType: Int? = null
        var classId: Int? = null
        var mouldName: String? = null
        var skuType: String? = null
        var courseType: String? = null
        var formatType: String? = null
        var videoUrl: String? = null
        var coverPageUrl: String? = null
        var isValid: Int? = null
        var roundDetailId: Int? = null
        var title: String? = null
        var contentType: Int? = null
        var videoRatio: Int? = null
        var isEssence: Int? = null
        var source: String? = null
        var isProtected: Int? = null
        var isOriginal: Int? = null
        var skuName: String? = null
        var taskTypeId: List<Int>? = null
        var skuIdValueList: List<PostSkuDataObject>? = null
        var topicId: Int? = null
        var topicName: String? = null
        var isTop: Int? = null
        var noteType: Int? = null
        var courseName: String? = null
        var isRecommend: Int? = null
        var liveId: Int? = null
        var liveTime: Long? = null
        var topicPicUrl: String? = null
        var classType: Int? = null
        var isApprove: Int? = null
        var taskStatus: Int? = null
        var oneOrderStatus: Int? = null
        var thanksNum: Int? = null
        var vipList: List<UserVip>? = null
        var picFrameId: Int? = null
        var sceneId: Int? = null
        var mpAuthorName: String? = null
        var mpDynasty: String? = null
        var roundId: Int? = null
        var extendFieldType: Int? = null
        var extendField: String? = null
        var authorType: Int? = null
        var authorTypeLabel: String? = null
        var courseInfo: PostRecoCourseBean? = null
        var studyCourseStudentList: List<StudyCourseStudentEntity>? = null

        // beginObject must precede the loop and endObject must follow it; the reader fails if the
        // next token is not the expected object start or end.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next name with the options table and returns its index, or
            // -1 when the name is not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value, including any nested object or array, are
                    // consumed so the loop resumes at the next name.
                    reader.skipValue()
                }
                0 -> {
                    nickName = nullableStringAdapter.fromJson(reader)
                    // 1.inv() is every bit except bit 0, so the AND clears only the nickName bit,
                    // leaving, for example, 0xFFFFFFFE after the first field.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    courseId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    authorId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    avatarUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    createTime = nullableLongAdapter.fromJson(reader)
                    // 16 is bit 4, matching index 4. Each case in this block uses 2 to the power
                    // of its own index.
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    tagName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    isThumbsup = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    thumbsUpNum = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    commentNum = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    hits = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    attentionStatus = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    picUrls = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    // taskType reuses the List<String> delegate also used for picUrls, because
                    // both have the same element type.
                    taskType = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    freeType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    classId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    mouldName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    skuType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }
                18 -> {
                    courseType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 262144.inv()
                }
                19 -> {
                    formatType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 524288.inv()
                }
                20 -> {
                    videoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1048576.inv()
                }
                21 -> {
                    coverPageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2097152.inv()
                }
                22 -> {
                    isValid = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4194304.inv()
                }
                23 -> {
                    roundDetailId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8388608.inv()
                }
                24 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16777216.inv()
                }
                25 -> {
                    contentType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 33554432.inv()
                }
                26 -> {
                    videoRatio = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 67108864.inv()
                }
                27 -> {
                    isEssence = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 134217728.inv()
                }
                28 -> {
                    source = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 268435456.inv()
                }
                29 -> {
                    isProtected = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 536870912.inv()
                }
                30 -> {
                    isOriginal = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1073741824.inv()
                }
                31 -> {
                    skuName = nullableStringAdapter.fromJson(reader)
                    // Index 31 is the sign bit, so instead of 2147483648.inv(), which does not fit
                    // in an Int literal, the mask ANDs with 0x7FFFFFFF, every bit but the top one.
                    // If all 32 names appear, mask0 ends at 0.
                    mask0 = mask0 and 0x7FFFFFFF
                }
                32 -> {
                    taskTypeId = nullableListOfIntAdapter.fromJson(reader)
                    // From here on the bit counts restart at zero in mask1: index 32 clears bit 0,
                    // index 33 clears bit 1, and so on.
                    mask1 = mask1 and 1.inv()
                }
                33 -> {
                    skuIdValueList = nullableListOfPostSkuDataObjectAdapter.fromJson(reader)
                    mask1 = mask1 and 2.inv()
                }
                34 -> {
                    topicId = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 4.inv()
                }
                35 -> {
                    topicName = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 8.inv()
                }
                36 -> {
                    isTop = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 16.inv()
                }
                37 -> {
                    noteType = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 32.inv()
                }
                38 -> {
                    courseName = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 64.inv()
                }
                39 -> {
                    isRecommend = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 128.inv()
                }
                40 -> {
                    liveId = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 256.inv()
                }
                41 -> {
                    liveTime = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and 512.inv()
                }
                42 -> {
                    topicPicUrl = nullableStringAdapter.fromJson(reader)
                }
                43 -> {
                    classType = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 2048.inv()
                }
                44 -> {
                    isApprove = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 4096.inv()
                }
                45 -> {
                    taskStatus = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 8192.inv()
                }
                46 -> {
                    oneOrderStatus = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 16384.inv()
                }
                47 -> {
                    thanksNum = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 32768.inv()
                }
                48 -> {
                    vipList = nullableListOfUserVipAdapter.fromJson(reader)
                    mask1 = mask1 and 65536.inv()
                }
                49 -> {
                    picFrameId = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 131072.inv()
                }
                50 -> {
                    sceneId = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 262144.inv()
                }
                51 -> {
                    mpAuthorName = nullableStringAdapter.fromJson(reader)
                }
                52 -> {
                    mpDynasty = nullableStringAdapter.fromJson(reader)
                }
                53 -> {
                    roundId = nullableIntAdapter.fromJson(reader)
                }
                54 -> {
                    extendFieldType = nullableIntAdapter.fromJson(reader)
                }
                55 -> {
                    extendField = nullableStringAdapter.fromJson(reader)
                }
                56 -> {
                    authorType = nullableIntAdapter.fromJson(reader)
                }
                57 -> {
                    authorTypeLabel = nullableStringAdapter.fromJson(reader)
                }
                58 -> {
                    courseInfo = nullablePostRecoCourseBeanAdapter.fromJson(reader)
                }
                59 -> {
                    studyCourseStudentList = nullableListOfStudyStudentAdapter.fromJson(reader)
                }
            }
        }
        // Consumes the closing brace. Any name left over would already have been handled inside
        // the loop, since hasNext returns false only at the end of the object.
        reader.endObject()
        // 0xFFF80400 has bits 0–9 and 11–18 clear and bit 10 plus bits 19–31 set. Together with
        // mask0 == 0, this is the exact mask state in which every property that records a bit was
        // seen, so no default is needed and the direct constructor can be used. An empty object
        // leaves both masks at -1 and takes the other branch.
        if (mask0 == 0 && mask1 == 0xFFF80400.toInt()) {
            // The arguments are passed positionally, so their order must match the primary
            // constructor's parameter order exactly.
            return PostDetailEntityObject(nickName, courseId, authorId, avatarUrl, createTime, tagName, content, isThumbsup, thumbsUpNum, commentNum, hits, attentionStatus, picUrls, taskType, freeType, classId, mouldName, skuType, courseType, formatType, videoUrl, coverPageUrl, isValid, roundDetailId, title, contentType, videoRatio, isEssence, source, isProtected, isOriginal, skuName, taskTypeId, skuIdValueList, topicId, topicName, isTop, noteType, courseName, isRecommend, liveId, liveTime, topicPicUrl, classType, isApprove, taskStatus, oneOrderStatus, thanksNum, vipList, picFrameId, sceneId, mpAuthorName, mpDynasty, roundId, extendFieldType, extendField, authorType, authorTypeLabel, courseInfo, studyCourseStudentList
            )
        } else {
            // Looks up the constructor that Kotlin generates for default arguments. It takes the
            // 60 property types in order, then one int mask per 32 parameters (here two), then a
            // DefaultConstructorMarker parameter, whose class Util.DEFAULT_CONSTRUCTOR_MARKER
            // supplies. Boxed types keep the property parameters nullable, while the masks use
            // javaPrimitiveType to match the int parameters. An error is thrown if no such
            // constructor exists.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor <PostDetailEntityObject> =
                this.constructorRef ?:
            PostDetailEntityObject::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                List::class.java,
                List::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Long::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                List::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                PostRecoCourseBean::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Caches the lookup so later calls on this branch skip getDeclaredConstructor.
                constructorRef = it
            }
            // A set bit in mask0 or mask1 tells the constructor to ignore the passed value and use
            // the property's default, so unseen properties get their defaults while seen ones keep
            // their read values. The trailing null fills the marker parameter. Exceptions thrown
            // inside the constructor arrive wrapped by reflection.
            return localConstructor.newInstance(nickName, courseId, authorId, avatarUrl, createTime, tagName, content, isThumbsup, thumbsUpNum, commentNum, hits, attentionStatus, picUrls, taskType, freeType, classId, mouldName, skuType, courseType, formatType, videoUrl, coverPageUrl, isValid, roundDetailId, title, contentType, videoRatio, isEssence, source, isProtected, isOriginal, skuName, taskTypeId, skuIdValueList, topicId, topicName, isTop, noteType, courseName, isRecommend, liveId, liveTime, topicPicUrl, classType, isApprove, taskStatus, oneOrderStatus, thanksNum, vipList, picFrameId, sceneId, mpAuthorName, mpDynasty, roundId, extendFieldType, extendField, authorType, authorTypeLabel, courseInfo, studyCourseStudentList, mask0, mask1, null
            )
        }
    }

    /**
     * Writes one object with every property under its JSON name, in the options order. Each value
     * is handed to the same delegate used for reading, so the formats match.
     */
    override fun toJson(writer: JsonWriter, value_: PostDetailEntityObject?) {
        // This adapter rejects a null root value; callers that need null support wrap it with
        // nullSafe, which handles null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is followed by exactly one value write. Skipping a value after writing a name
        // would leave the writer expecting a value and fail at the next name or at endObject.
        writer.beginObject()
        writer.name("nickName")
        nullableStringAdapter.toJson(writer, value_.nickName)
        writer.name("courseId")
        nullableIntAdapter.toJson(writer, value_.courseId)
        writer.name("authorId")
        nullableIntAdapter.toJson(writer, value_.authorId)
        writer.name("avatarUrl")
        nullableStringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("createTime")
        nullableLongAdapter.toJson(writer, value_.createTime)
        writer.name("tagName")
        nullableStringAdapter.toJson(writer, value_.tagName)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.name("isThumbsup")
        nullableBooleanAdapter.toJson(writer, value_.isThumbsup)
        writer.name("thumbsUpNum")
        nullableIntAdapter.toJson(writer, value_.thumbsUpNum)
        writer.name("commentNum")
        nullableIntAdapter.toJson(writer, value_.commentNum)
        writer.name("hits")
        nullableIntAdapter.toJson(writer, value_.hits)
        writer.name("attentionStatus")
        nullableIntAdapter.toJson(writer, value_.attentionStatus)
        writer.name("picUrls")
        nullableListOfStringAdapter.toJson(writer, value_.picUrls)
        writer.name("taskType")
        nullableListOfStringAdapter.toJson(writer, value_.taskType)
        writer.name("freeType")
        nullableIntAdapter.toJson(writer, value_.freeType)
        writer.name("classId")
        nullableIntAdapter.toJson(writer, value_.classId)
        writer.name("mouldName")
        nullableStringAdapter.toJson(writer, value_.mouldName)
        writer.name("skuType")
        nullableStringAdapter.toJson(writer, value_.skuType)
        writer.name("courseType")
        nullableStringAdapter.toJson(writer, value_.courseType)
        writer.name("formatType")
        nullableStringAdapter.toJson(writer, value_.formatType)
        writer.name("videoUrl")
        nullableStringAdapter.toJson(writer, value_.videoUrl)
        writer.name("coverPageUrl")
        nullableStringAdapter.toJson(writer, value_.coverPageUrl)
        writer.name("isValid")
        nullableIntAdapter.toJson(writer, value_.isValid)
        writer.name("roundDetailId")
        nullableIntAdapter.toJson(writer, value_.roundDetailId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("contentType")
        nullableIntAdapter.toJson(writer, value_.contentType)
        writer.name("videoRatio")
        nullableIntAdapter.toJson(writer, value_.videoRatio)
        writer.name("isEssence")
        nullableIntAdapter.toJson(writer, value_.isEssence)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value_.source)
        writer.name("isProtected")
        nullableIntAdapter.toJson(writer, value_.isProtected)
        writer.name("is_original")
        // The JSON name keeps its underscore form here as in the options table, so output read
        // back by fromJson lands on index 30.
        nullableIntAdapter.toJson(writer, value_.is_original)
        writer.name("skuName")
        nullableStringAdapter.toJson(writer, value_.skuName)
        writer.name("taskTypeId")
        nullableListOfIntAdapter.toJson(writer, value_.taskTypeId)
        writer.name("skuIdValueList")
        nullableListOfPostSkuDataObjectAdapter.toJson(writer, value_.skuIdValueList)
        writer.name("topicId")
        nullableIntAdapter.toJson(writer, value_.topicId)
        writer.name("topicName")
        nullableStringAdapter.toJson(writer, value_.topicName)
        writer.name("isTop")
        nullableIntAdapter.toJson(writer, value_.isTop)
        writer.name("noteType")
        nullableIntAdapter.toJson(writer, value_.noteType)
        writer.name("courseName")
        nullableStringAdapter.toJson(writer, value_.courseName)
        writer.name("isRecommend")
        nullableIntAdapter.toJson(writer, value_.isRecommend)
        writer.name("liveId")
        nullableIntAdapter.toJson(writer, value_.liveId)
        writer.name("liveTime")
        nullableLongAdapter.toJson(writer, value_.liveTime)
        writer.name("topicPicUrl")
        nullableStringAdapter.toJson(writer, value_.topicPicUrl)
        writer.name("classType")
        nullableIntAdapter.toJson(writer, value_.classType)
        writer.name("isApprove")
        nullableIntAdapter.toJson(writer, value_.isApprove)
        writer.name("taskStatus")
        nullableIntAdapter.toJson(writer, value_.taskStatus)
        writer.name("oneOrderStatus")
        nullableIntAdapter.toJson(writer, value_.oneOrderStatus)
        writer.name("thanksNum")
        nullableIntAdapter.toJson(writer, value_.thanksNum)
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
        writer.name("roundId")
        nullableIntAdapter.toJson(writer, value_.roundId)
        writer.name("extendFieldType")
        nullableIntAdapter.toJson(writer, value_.extendFieldType)
        writer.name("extendField")
        nullableStringAdapter.toJson(writer, value_.extendField)
        writer.name("authorType")
        nullableIntAdapter.toJson(writer, value_.authorType)
        writer.name("authorTypeLabel")
        nullableStringAdapter.toJson(writer, value_.authorTypeLabel)
        writer.name("courseInfo")
        // Nested objects and lists are written by their own delegates, in whatever form those
        // adapters produce.
        nullablePostRecoCourseBeanAdapter.toJson(writer, value_.courseInfo)
        writer.name("studyCourseStudentList")
        nullableListOfStudyStudentAdapter.toJson(writer, value_.studyCourseStudentList)
        // Closes the object opened at the top; it must pair with beginObject for the writer to
        // accept the output.
        writer.endObject()
    }

    /**
     * Gives a readable label when the adapter is printed, for example in Moshi error messages or
     * logs.
     */
    override fun toString(): String {
        // 44 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 22 for
        // the type name and 1 for the closing parenthesis, so the builder never resizes.
        return buildString(44) {
            append("GeneratedJsonAdapter(")
            append("PostDetailEntityObject")
            append(')')
        }
    }
}
