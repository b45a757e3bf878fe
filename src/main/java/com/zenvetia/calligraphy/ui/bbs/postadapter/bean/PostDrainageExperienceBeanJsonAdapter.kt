/*
 * Converts PostDrainageExperienceBean to and from JSON objects with Moshi, reading each known key
 * through a per-type delegate adapter and skipping unknown keys. fromJson gathers the thirteen
 * values into locals and tracks in a bit mask which of the four defaulted constructor parameters
 * were present. It then calls the ordinary constructor when all four were present, or else a
 * reflected defaults constructor that fills in the rest from the mask. systemTime is not a
 * constructor argument and is assigned afterwards. toJson writes every property back under the
 * same keys, and the only shared state is the cached reflected constructor.
 */
package com.zenvetia.calligraphy.ui.bbs.postadapter.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PostDrainageExperienceBeanJsonAdapter(moshi: Moshi) : JsonAdapter<PostDrainageExperienceBean>() {
    /**
     * Name order here fixes the indices selectName returns, so the when branches in fromJson must
     * be renumbered if a name is added, removed or reordered.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "skuId", "dynamicUrl", "isSignUp", "signUpNum", "h5Url", "headImgUrl", "liveType", "nickName", "avatarStrUrls", "createTime", "countDownMis", "systemTime")

    /**
     * Non-null Int delegate shared by id and skuId; a JSON null for either is rejected in
     * fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "dynamicUrl")

    /**
     * Nullable Int delegate shared by isSignUp, signUpNum and liveType; a JSON null is accepted
     * and stored as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "isSignUp")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "createTime")

    /**
     * Non-null Long delegate used only for systemTime.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "systemTime")

    /**
     * Defaults constructor, looked up by reflection on first need and then reused; volatile so
     * other threads see the stored reference, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PostDrainageExperienceBean>? = null

    override fun fromJson(reader: JsonReader): PostDrainageExperienceBean {
        reader.beginObject()
        // A cleared bit marks a parameter with a default value that was read from the JSON
        var mask0 = -1
        // Locals stay null until their key is read; for id, skuId and systemTime null can only
        // mean the key was absent, since a present JSON null throws.
        var id: Int? = null
        var skuId: Int? = null
        var dynamicUrl: String? = null
        var isSignUp: Int? = null
        var signUpNum: Int? = null
        var h5Url: String? = null
        var headImgUrl: String? = null
        var liveType: Int? = null
        var nickName: String? = null
        var avatarStrUrls: String? = null
        var createTime: Long? = null
        var countDownMis: Long? = null
        var systemTime: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown key (-1): both name and value are skipped so the reader stays
                    // positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.intAdapter.fromJson(reader)
                    // A JSON null for a required field fails here, which is distinct from an
                    // absent key, which fails at construction.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    skuId = this.intAdapter.fromJson(reader)
                    if (skuId == null) {
                        throw Util.unexpectedNull("skuId", "skuId", reader)
                    }
                }
                2 -> {
                    dynamicUrl = this.nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    isSignUp = this.nullableIntAdapter.fromJson(reader)
                    // -9 clears bit 3, the index of isSignUp among the constructor parameters,
                    // marking that its default is not needed.
                    mask0 = mask0 and -9
                }
                4 -> {
                    signUpNum = this.nullableIntAdapter.fromJson(reader)
                }
                5 -> {
                    h5Url = this.nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    headImgUrl = this.nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    liveType = this.nullableIntAdapter.fromJson(reader)
                }
                8 -> {
                    nickName = this.nullableStringAdapter.fromJson(reader)
                    // -257 clears bit 8 (nickName); nullable fields that clear no bit are plain
                    // parameters passed as read, null when absent.
                    mask0 = mask0 and -257
                }
                9 -> {
                    avatarStrUrls = this.nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    createTime = this.nullableLongAdapter.fromJson(reader)
                    // -1025 clears bit 10 (createTime), and -2049 below clears bit 11
                    // (countDownMis).
                    mask0 = mask0 and -1025
                }
                11 -> {
                    countDownMis = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and -2049
                }
                12 -> {
                    systemTime = this.longAdapter.fromJson(reader)
                    if (systemTime == null) {
                        throw Util.unexpectedNull("systemTime", "systemTime", reader)
                    }
                }
            }
        }
        reader.endObject()
        val postDrainageExperienceBean: PostDrainageExperienceBean
        // -3337 is -1 with bits 3, 8, 10 and 11 cleared (8 + 256 + 1024 + 2048 = 3336), so all
        // four defaulted parameters were present and the ordinary constructor is used without
        // reflection. Example: JSON with every key except nickName leaves mask0 at -3081 and takes
        // the reflective path.
        if (mask0 == -3337) {
            postDrainageExperienceBean = PostDrainageExperienceBean(
                id ?: throw Util.missingProperty("id", "id", reader),
                skuId ?: throw Util.missingProperty("skuId", "skuId", reader),
                dynamicUrl, isSignUp, signUpNum, h5Url, headImgUrl, liveType, nickName, avatarStrUrls, createTime, countDownMis
            )
        } else {
            var constructor = this.constructorRef
            if (constructor == null) {
                // The parameter list mirrors the twelve constructor arguments, followed by the Int
                // mask and the marker type Moshi uses to pick the defaults constructor.
                constructor = PostDrainageExperienceBean::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructor
            }
            // The mask makes defaults apply to parameters whose bit is still set, and the trailing
            // null fills the marker slot; id and skuId are still required on this path.
            postDrainageExperienceBean = constructor!!.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                skuId ?: throw Util.missingProperty("skuId", "skuId", reader),
                dynamicUrl,
                isSignUp,
                signUpNum,
                h5Url,
                headImgUrl,
                liveType,
                nickName,
                avatarStrUrls,
                createTime,
                countDownMis,
                mask0,
                null
            )
        }
        // systemTime is applied after construction; when its key was absent, the value the object
        // was built with is kept.
        postDrainageExperienceBean.systemTime = systemTime ?: postDrainageExperienceBean.systemTime
        return postDrainageExperienceBean
    }

    /**
     * Writes all thirteen properties in the same key order as options, with nullable values going
     * through the nullable delegates.
     */
    override fun toJson(writer: JsonWriter, postDrainageExperienceBean: PostDrainageExperienceBean?) {
        if (postDrainageExperienceBean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, postDrainageExperienceBean.id)
        writer.name("skuId")
        this.intAdapter.toJson(writer, postDrainageExperienceBean.skuId)
        writer.name("dynamicUrl")
        this.nullableStringAdapter.toJson(writer, postDrainageExperienceBean.dynamicUrl)
        writer.name("isSignUp")
        this.nullableIntAdapter.toJson(writer, postDrainageExperienceBean.isSignUp)
        writer.name("signUpNum")
        this.nullableIntAdapter.toJson(writer, postDrainageExperienceBean.signUpNum)
        writer.name("h5Url")
        this.nullableStringAdapter.toJson(writer, postDrainageExperienceBean.h5Url)
        writer.name("headImgUrl")
        this.nullableStringAdapter.toJson(writer, postDrainageExperienceBean.headImgUrl)
        writer.name("liveType")
        this.nullableIntAdapter.toJson(writer, postDrainageExperienceBean.liveType)
        writer.name("nickName")
        this.nullableStringAdapter.toJson(writer, postDrainageExperienceBean.nickName)
        writer.name("avatarStrUrls")
        this.nullableStringAdapter.toJson(writer, postDrainageExperienceBean.avatarStrUrls)
        writer.name("createTime")
        this.nullableLongAdapter.toJson(writer, postDrainageExperienceBean.createTime)
        writer.name("countDownMis")
        this.nullableLongAdapter.toJson(writer, postDrainageExperienceBean.countDownMis)
        writer.name("systemTime")
        this.longAdapter.toJson(writer, postDrainageExperienceBean.systemTime)
        writer.endObject()
    }

    override fun toString(): String {
        // Yields GeneratedJsonAdapter(PostDrainageExperienceBean); 48 is only the builder's
        // initial capacity.
        val stringBuilder = StringBuilder(48)
        stringBuilder.append("GeneratedJsonAdapter")
        stringBuilder.append('(')
        stringBuilder.append("PostDrainageExperienceBean")
        stringBuilder.append(')')
        return stringBuilder.toString()
    }
}
