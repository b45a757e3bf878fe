/*
 * Moshi adapter that reads and writes TopicDetailDataObject as a JSON object with twenty named
 * fields. fromJson matches keys against a prebuilt options table by index and clears one bit of a
 * mask for each field it reads, skipping unknown keys. If all twenty fields appeared, it calls the
 * primary constructor. Otherwise it looks up Kotlin's synthetic defaults constructor by
 * reflection, caches it, and passes the mask so absent fields take their declared defaults. toJson
 * writes every field in the same order and rejects a null object.
 */
package com.zenvetia.calligraphy.ui.bbs.topic

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ClassName: TopicDetailDataObjectJsonAdapter
 * Package: com.zenvetia.calligraphy.ui.bbs.topic
 */
public class TopicDetailDataObjectJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TopicDetailDataObject>() {
    /**
     * selectName returns positions in this list; they are the case numbers in fromJson and the bit
     * positions in mask0, so reordering or inserting names requires changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("topicId", "skuId", "topicName",
            "subscribeNum", "visitNum", "participateNum", "startTime", "topicStatus", "createTime",
            "endTime", "topicType", "topicPicUrl", "topicDetail", "topicRule", "upholder",
            "voteType", "topicPicRule", "isSubscribe", "studentTypeArray", "skuName")

    /**
     * One adapter per value type is shared by every field of that type: this one by all Int
     * fields, the next by all String fields.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "topicId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "topicName")

    /**
     * Reads studentTypeArray as a List of boxed Int.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, Int::class.javaObjectType), emptySet(), "studentTypeArray")

    /**
     * Looked up on first need and then reused. Volatile makes a cached value visible to other
     * threads; a race costs only a second lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TopicDetailDataObject>? = null

    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("TopicDetailDataObject").append(')')
    }

    /**
     * Keys may come in any order. A repeated key overwrites the earlier value, and its bit simply
     * stays cleared.
     */
    public override fun fromJson(reader: JsonReader): TopicDetailDataObject {
        var topicId: Int? = null
        var skuId: Int? = null
        var topicName: String? = null
        var subscribeNum: Int? = null
        var visitNum: Int? = null
        var participateNum: Int? = null
        var startTime: String? = null
        var topicStatus: Int? = null
        var createTime: String? = null
        var endTime: String? = null
        var topicType: Int? = null
        var topicPicUrl: String? = null
        var topicDetail: String? = null
        var topicRule: String? = null
        var upholder: String? = null
        var voteType: Int? = null
        var topicPicRule: String? = null
        var isSubscribe: Int? = null
        var studentTypeArray: List<Int>? = null
        var skuName: String? = null
        // Starts with all bits set, and each read field clears its bit, from topicId at bit 0 to
        // skuName at bit 19, so a bit still set marks an absent field. Example: reading only
        // topicId and skuName leaves 0xfff7fffe.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the field's index in options, or -1 for a key not in the table.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so the field becomes null rather
                    // than its default.
                    topicId = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    skuId = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    topicName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    subscribeNum = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    visitNum = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    participateNum = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    startTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    topicStatus = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    createTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    endTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    topicType = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    topicPicUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    topicDetail = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    topicRule = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    upholder = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    voteType = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    topicPicRule = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    isSubscribe = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    studentTypeArray = listOfIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    skuName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                -1 -> {
                    // Both the unknown name and its whole value are consumed so the reader is
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace once hasNext reports no more keys.
        reader.endObject()
        // With all twenty low bits cleared, only the upper twelve remain set, so every field was
        // present and no defaults are needed. Any single missing field, such as skuName giving
        // 0xfff80000, takes the reflective path.
        if (mask0 == 0xfff00000.toInt()) {
            return TopicDetailDataObject(
                topicId = topicId,
                skuId = skuId,
                topicName = topicName,
                subscribeNum = subscribeNum,
                visitNum = visitNum,
                participateNum = participateNum,
                startTime = startTime,
                topicStatus = topicStatus,
                createTime = createTime,
                endTime = endTime,
                topicType = topicType,
                topicPicUrl = topicPicUrl,
                topicDetail = topicDetail,
                topicRule = topicRule,
                upholder = upholder,
                voteType = voteType,
                topicPicRule = topicPicRule,
                isSubscribe = isSubscribe,
                studentTypeArray = studentTypeArray,
                skuName = skuName
            )
        } else {
            // The parameter types are the twenty field types in declaration order, then the int
            // mask and the defaults marker, matching Kotlin's synthetic defaults constructor; they
            // must track the class's constructor exactly or the lookup throws.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TopicDetailDataObject> = this.constructorRef ?:
            TopicDetailDataObject::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                    Int::class.javaObjectType, String::class.java, String::class.java,
                    Int::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaObjectType,
                    String::class.java, Int::class.javaObjectType, List::class.java,
                    String::class.java, Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Caches the looked-up constructor so later partial objects skip the reflective
                // search.
                this.constructorRef = it
            }
            // The mask tells the constructor which arguments to replace with defaults; the passed
            // values for those positions are ignored. The marker argument is null.
            return localConstructor.newInstance(
                topicId,
                skuId,
                topicName,
                subscribeNum,
                visitNum,
                participateNum,
                startTime,
                topicStatus,
                createTime,
                endTime,
                topicType,
                topicPicUrl,
                topicDetail,
                topicRule,
                upholder,
                voteType,
                topicPicRule,
                isSubscribe,
                studentTypeArray,
                skuName,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: TopicDetailDataObject?) {
        // A null object is rejected; callers that must write null need the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All twenty names are written in options order, whether or not the object came from JSON
        // that contained them.
        writer.beginObject()
        writer.name("topicId")
        intAdapter.toJson(writer, value_.topicId)
        writer.name("skuId")
        intAdapter.toJson(writer, value_.skuId)
        writer.name("topicName")
        stringAdapter.toJson(writer, value_.topicName)
        writer.name("subscribeNum")
        intAdapter.toJson(writer, value_.subscribeNum)
        writer.name("visitNum")
        intAdapter.toJson(writer, value_.visitNum)
        writer.name("participateNum")
        intAdapter.toJson(writer, value_.participateNum)
        writer.name("startTime")
        stringAdapter.toJson(writer, value_.startTime)
        writer.name("topicStatus")
        intAdapter.toJson(writer, value_.topicStatus)
        writer.name("createTime")
        stringAdapter.toJson(writer, value_.createTime)
        writer.name("endTime")
        stringAdapter.toJson(writer, value_.endTime)
        writer.name("topicType")
        intAdapter.toJson(writer, value_.topicType)
        writer.name("topicPicUrl")
        stringAdapter.toJson(writer, value_.topicPicUrl)
        writer.name("topicDetail")
        stringAdapter.toJson(writer, value_.topicDetail)
        writer.name("topicRule")
        stringAdapter.toJson(writer, value_.topicRule)
        writer.name("upholder")
        stringAdapter.toJson(writer, value_.upholder)
        writer.name("voteType")
        intAdapter.toJson(writer, value_.voteType)
        writer.name("topicPicRule")
        stringAdapter.toJson(writer, value_.topicPicRule)
        writer.name("isSubscribe")
        intAdapter.toJson(writer, value_.isSubscribe)
        writer.name("studentTypeArray")
        listOfIntAdapter.toJson(writer, value_.studentTypeArray)
        writer.name("skuName")
        stringAdapter.toJson(writer, value_.skuName)
        writer.endObject()
    }
}
