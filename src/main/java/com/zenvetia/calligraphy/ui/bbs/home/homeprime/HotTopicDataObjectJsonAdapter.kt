/*
 * Converts HotTopicDataObject to and from JSON with Moshi, where all seven keys are optional.
 * fromJson records which keys it saw in a bitmask. If all seven appeared it calls the primary
 * constructor directly. Otherwise it uses reflection to call Kotlin's default-arguments
 * constructor, passing the mask so that absent fields take their declared defaults. That
 * constructor is looked up once and cached in a volatile field. toJson writes every field in key
 * order.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HotTopicDataObjectJsonAdapter(
    moshi: Moshi
    ) : JsonAdapter<HotTopicDataObject>() {
    /**
     * The indexes returned by selectName follow this order, and each index also picks the mask bit
     * cleared in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("topicId", "topicName",
        "participateNum", "nickName", "userId", "avatarUrl", "content")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        setOf<Annotation>(), "topicId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        setOf<Annotation>(), "topicName")


    /**
     * Volatile so that a constructor cached by one thread is seen by the others. Two threads
     * racing here only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<HotTopicDataObject>? = null

    override fun fromJson(reader: JsonReader): HotTopicDataObject {
        var topicId: Int? = null
        var topicName: String? = null
        var participateNum: Int? = null

        var nickName: String? = null
        var userId: Int? = null
        var avatarUrl: String? = null
        var content: String? = null

        // All bits start set, and each key read clears its own bit, from topicId at bit 0 to
        // content at bit 6. A bit still set marks a field that should take its default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    topicId = this.nullableIntAdapter.fromJson(reader)

                    // A key present with a JSON null still clears its bit, so that field gets null
                    // rather than its default.
                    mask = mask and 1.inv()
                }

                1 -> {
                    topicName = this.nullableStringAdapter.fromJson(reader)

                    mask = mask and 2.inv()
                }

                2 -> {
                    participateNum = this.nullableIntAdapter.fromJson(reader)

                    mask = mask and 4.inv()
                }

                3 -> {
                    nickName = this.nullableStringAdapter.fromJson(reader)

                    mask = mask and 8.inv()
                }
                4 -> {
                    userId = this.nullableIntAdapter.fromJson(reader)

                    mask = mask and 16.inv()
                }
                5 -> {
                    avatarUrl = this.nullableStringAdapter.fromJson(reader)

                    mask = mask and 32.inv()
                }
                6 -> {
                    content = this.nullableStringAdapter.fromJson(reader)

                    mask = mask and 64.inv()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with exactly the seven low bits cleared, meaning every key was present. For
        // example, JSON missing only content leaves bit 6 set, giving mask -64 and taking the
        // reflective path.
        if (mask == -128) {
            return HotTopicDataObject(
                topicId = topicId,
                topicName = topicName,
                participateNum = participateNum,

                nickName = nickName,
                userId = userId,
                avatarUrl = avatarUrl,
                content = content
            )
        } else {
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The parameter list is the seven field types, then the int mask, then
                // DefaultConstructorMarker, which Kotlin appends to constructors that have default
                // arguments.
                localConstructor = HotTopicDataObject::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                    String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // The marker is passed as null. The mask alone tells the constructor which parameters
            // to replace with defaults.
            return localConstructor.newInstance(topicId, topicName, participateNum,
                nickName, userId, avatarUrl, content, mask, null)
        }
    }
    /**
     * Writes all seven keys in options order, sending nullable values through the same nullable
     * adapters used for reading.
     */
    override fun toJson(writer: JsonWriter, value_: HotTopicDataObject?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topicId")
        this.nullableIntAdapter.toJson(writer, value_.topicId)
        writer.name("topicName")
        this.nullableStringAdapter.toJson(writer, value_.topicName)
        writer.name("participateNum")
        this.nullableIntAdapter.toJson(writer, value_.participateNum)
        writer.name("nickName")
        this.nullableStringAdapter.toJson(writer, value_.nickName)
        writer.name("userId")
        this.nullableIntAdapter.toJson(writer, value_.userId)
        writer.name("avatarUrl")
        this.nullableStringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("content")
        this.nullableStringAdapter.toJson(writer, value_.content)
        writer.endObject()

    }

    override fun toString(): String {
        // The capacity is sized for the fixed label "GeneratedJsonAdapter(HotTopicDataObject)".
        val localStringBuilder: StringBuilder = StringBuilder(40)
        localStringBuilder.append("GeneratedJsonAdapter(").append("HotTopicDataObject").append(')')
        return localStringBuilder.toString()
    }
}
