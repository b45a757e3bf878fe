/*
 * Reads and writes HomeFocusListEntityObject as a JSON object with six keys. While reading, each
 * key found clears its own bit in a mask. If all six keys appeared, the plain constructor is
 * called. Otherwise a constructor that takes the mask is looked up by reflection, cached, and
 * given the mask so that the absent parameters keep their Kotlin default values. Writing always
 * emits the six keys in a fixed order.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homefocus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeFocusListEntityObjectJsonAdapter(moshi: Moshi) :
    JsonAdapter<HomeFocusListEntityObject>() {
    /**
     * The index of each name here is the branch number in fromJson's when, from 0 for nickName to
     * 5 for userId, so reordering names means renumbering branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "nickName", "attentionStatus", "avatarUrl", "picUrls", "motto", "userId"
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "nickName")
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "attentionStatus")
    private val listAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "picUrls"
    )

    /**
     * Filled on first use; volatile so other threads see the cached constructor, and a race at
     * most repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<HomeFocusListEntityObject>? = null

    override fun fromJson(reader: JsonReader): HomeFocusListEntityObject {
        // All bits start set; a bit that is still set marks that parameter as absent.
        var mask = 0xffffffff.toInt()
        var nickName: String? = null
        var attentionStatus: Int? = null
        var avatarUrl: String? = null
        var picUrls: List<String>? = null
        var motto: String? = null
        var userId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the option index for a known key, or -1 for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    nickName = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    attentionStatus = intAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    avatarUrl = stringAdapter.fromJson(reader)
                    // The same as (1 shl 2).inv(), which clears bit 2 for avatarUrl; the next two
                    // constants clear bits 3 and 4.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    picUrls = listAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    motto = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    userId = intAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Equal only when the low six bits are all cleared, meaning every key was present, even if
        // its value was null; for example JSON without motto leaves mask at 0xffffffd0 and takes
        // the reflective path.
        if (mask == 0xffffffc0.toInt()) {
            return HomeFocusListEntityObject(
                nickName = nickName,
                attentionStatus = attentionStatus,
                avatarUrl = avatarUrl,
                picUrls = picUrls,
                motto = motto,
                userId = userId
            )
        } else {
            // The parameter types are the six fields in declared order, then the Int mask, then
            // Moshi's marker type.
            val localConstructor = constructorRef
                ?: HomeFocusListEntityObject::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                nickName,
                attentionStatus,
                avatarUrl,
                picUrls,
                motto,
                userId,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: HomeFocusListEntityObject?) {
        // A null top-level value is rejected here rather than written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nickName")
        stringAdapter.toJson(writer, value.nickName)
        writer.name("attentionStatus")
        intAdapter.toJson(writer, value.attentionStatus)
        writer.name("avatarUrl")
        stringAdapter.toJson(writer, value.avatarUrl)
        writer.name("picUrls")
        listAdapter.toJson(writer, value.picUrls)
        writer.name("motto")
        stringAdapter.toJson(writer, value.motto)
        writer.name("userId")
        intAdapter.toJson(writer, value.userId)
        writer.endObject()
    }

    /**
     * 47 is only the initial capacity of the builder.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("HomeFocusListEntityObject").append(')')
    }
}
