/*
 * Converts GXVideoBean to and from a JSON object with Moshi. fromJson reads each known key through
 * a delegate adapter into a local variable and skips unknown keys. It records in a bit mask
 * whether watchAvatarList, the one field tracked for a default, was present. It then builds the
 * bean with the plain constructor, or with a cached reflective constructor that fills in the
 * default. toJson writes all eleven keys back in a fixed order through the same delegates, which
 * are fetched once from the Moshi instance when the adapter is created.
 */
package com.zenvetia.calligraphy.base.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GXVideoBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GXVideoBean>() {
    /**
     * Key names in the order selectName reports them: index n is handled by branch n in fromJson,
     * so names and branches must be reordered together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("coverPic", "title", "hots",
            "id", "isLivePro", "liveId", "tags", "videoType", "signUpCount", "views",
            "watchAvatarList")

    /**
     * One String delegate serves coverPic, title and tags; the name passed here is only the first
     * field it serves.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "coverPic")

    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "hots")

    /**
     * Serves id, isLivePro, liveId and videoType. Although it is typed Int, its fromJson can still
     * return null for a JSON null, which every caller below rejects.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Serves signUpCount and views, whose nulls are kept as they are.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "signUpCount")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "watchAvatarList")

    /**
     * Reflective handle to the bean's default-filling constructor, looked up on first need and
     * reused. Two threads racing here each look it up and store an equivalent constructor; the
     * volatile write makes a stored one visible to later calls.
     */
    @Volatile
    private var constructorRef: Constructor<GXVideoBean>? = null

    /**
     * The capacity of 33 is the exact length: 21 for "GeneratedJsonAdapter(", 11 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("GXVideoBean").append(')')
    }

    override fun fromJson(reader: JsonReader): GXVideoBean {
        reader.beginObject()
        var coverPic: String? = null
        var title: String? = null
        var hots: Float? = null
        var id: Int? = null
        var isLivePro: Int? = null
        var liveId: Int? = null
        var tags: String? = null
        var videoType: Int? = null
        var signUpCount: Int? = null
        var views: Int? = null
        var watchAvatarList: List<String>? = null
        // Bit i stands for constructor parameter i, and a set bit means use the default. Starting
        // at -1 sets every bit; only bit 10 (0x400) is ever cleared, when watchAvatarList is read.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so both the name
                    // and its value are skipped to keep the reader aligned. A repeated known key
                    // simply overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no null check, so a JSON null leaves coverPic null; the same holds for
                // title, hots, tags, signUpCount and views.
                0 -> coverPic = this.stringAdapter.fromJson(reader)
                1 -> title = this.stringAdapter.fromJson(reader)
                2 -> hots = this.floatAdapter.fromJson(reader)
                3 -> {
                    // A present but null id fails here with unexpectedNull; an absent id is caught
                    // later by missingProperty.
                    id = this.intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("id", "id", reader)
                }
                4 -> {
                    isLivePro = this.intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isLivePro", "isLivePro", reader)
                }
                5 -> {
                    liveId = this.intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("liveId", "liveId", reader)
                }
                6 -> tags = this.stringAdapter.fromJson(reader)
                7 -> {
                    videoType = this.intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("videoType", "videoType", reader)
                }
                8 -> signUpCount = this.nullableIntAdapter.fromJson(reader)
                9 -> views = this.nullableIntAdapter.fromJson(reader)
                10 -> {
                    watchAvatarList = this.listOfStringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("watchAvatarList", "watchAvatarList", reader)
                    // The bit is cleared only after a non-null list has been stored, so a cleared
                    // bit guarantees that the unchecked cast below holds.
                    mask = mask and 0x400.inv()
                }
            }
        }
        reader.endObject()
        // ~0x400 is -1025, which is reached only when watchAvatarList was read, so every value is
        // known and the plain constructor is used. For example, an object without watchAvatarList
        // leaves mask at -1 and takes the reflective path.
        if (mask == 0x400.inv()) {
            @Suppress("UNCHECKED_CAST")
            return GXVideoBean(
                coverPic = coverPic,
                title = title,
                hots = hots,
                id = id as Int? ?:
                        throw Util.missingProperty("id", "id", reader),
                isLivePro = isLivePro as Int? ?:
                        throw Util.missingProperty("isLivePro", "isLivePro", reader),
                liveId = liveId as Int? ?:
                        throw Util.missingProperty("liveId", "liveId", reader),
                tags = tags,
                videoType = videoType as Int? ?:
                        throw Util.missingProperty("videoType", "videoType", reader),
                signUpCount = signUpCount,
                views = views,
                watchAvatarList = watchAvatarList as List<String>
            )
        } else {
            // The synthetic constructor takes the declared parameters plus the mask and a marker,
            // and substitutes defaults where bits are set. Primitive int types match non-null Int
            // parameters, and object types match Int? ones.
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<GXVideoBean>? = constructorRef
            if (localConstructor == null) {
                localConstructor = GXVideoBean::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Float::class.javaObjectType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaObjectType,
                    Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Required fields are checked as the arguments are built, so an empty object throws
            // missingProperty for id. The trailing null fills the marker slot.
            return localConstructor.newInstance(coverPic, title, hots, id ?:
                    throw Util.missingProperty("id", "id", reader), isLivePro ?:
                    throw Util.missingProperty("isLivePro", "isLivePro", reader), liveId ?:
                    throw Util.missingProperty("liveId", "liveId", reader), tags, videoType ?:
                    throw Util.missingProperty("videoType", "videoType", reader), signUpCount,
                    views, watchAvatarList, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GXVideoBean?) {
        if (value_ == null) {
            // Null values need nullSafe(), which handles null before this adapter runs.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Whether the name of a null field is actually emitted is left to the writer's
        // serializeNulls setting.
        writer.name("coverPic")
        this.stringAdapter.toJson(writer, value_.coverPic)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("hots")
        this.floatAdapter.toJson(writer, value_.hots)
        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)
        writer.name("isLivePro")
        this.intAdapter.toJson(writer, value_.isLivePro)
        writer.name("liveId")
        this.intAdapter.toJson(writer, value_.liveId)
        writer.name("tags")
        this.stringAdapter.toJson(writer, value_.tags)
        writer.name("videoType")
        this.intAdapter.toJson(writer, value_.videoType)
        writer.name("signUpCount")
        this.nullableIntAdapter.toJson(writer, value_.signUpCount)
        writer.name("views")
        this.nullableIntAdapter.toJson(writer, value_.views)
        writer.name("watchAvatarList")
        this.listOfStringAdapter.toJson(writer, value_.watchAvatarList)
        writer.endObject()
    }
}
