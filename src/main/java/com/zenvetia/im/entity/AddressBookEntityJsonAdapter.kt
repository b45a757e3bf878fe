/*
 * Converts AddressBookEntity to and from JSON with Moshi, handling its 32 properties one by one.
 * fromJson matches each key against a single options table and reads the value with an adapter
 * shared by all properties of that type. It then clears that property's bit in an Int mask. When
 * every key was seen it calls the constructor directly. Otherwise it passes the values and the
 * mask to the Kotlin default-argument constructor, which it looks up once by reflection and
 * caches. toJson writes all 32 names back in the same order as the table.
 */
package com.zenvetia.im.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Builds its five value adapters from the given Moshi once, at construction, and reuses them for
 * every read and write.
 */
class AddressBookEntityJsonAdapter(moshi: Moshi) : JsonAdapter<AddressBookEntity>() {

    /**
     * selectName returns a key's index in this list, so the order here fixes both the when branch
     * that reads a key and the mask bit it clears. Reordering one without the others mixes up
     * properties. Keys are matched exactly as spelled here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "bfGroupId", "imGroupId", "imGroupName", "imGroupType", "inGroupFlag", "imGroupUserNum", "imGroupAvatar", "unread", "showDisturb", "lastMsg", "lasMsgTime", "tags", "roundName", "productPackagePic", "groupNotification", "orderNo", "itemNo", "itemName", "headImgUrl", "rosterName", "imUserId", "bfUserId", "avatar", "nickname", "roundId", "productPackageId", "teacherEnt", "bizCode", "groupType", "checked", "showDivider", "activityGroup")

    /**
     * One adapter serves every Int? property. The property name passed here is only that of the
     * first such property.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "bfGroupId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "imGroupId")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showDisturb")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "lasMsgTime")

    /**
     * Unlike the nullable adapters, this one is paired with unexpectedNull checks in fromJson, so
     * a JSON null cannot reach the non-null checked, showDivider and activityGroup properties.
     */
    private val primitiveBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "checked")

    @Volatile private var constructorRef: Constructor<AddressBookEntity>? = null

    /**
     * Locals start at null or false, but those starting values matter on the direct-constructor
     * path only when they have been overwritten, because that path runs only when every key was
     * read.
     */
    override fun fromJson(reader: JsonReader): AddressBookEntity {
        var bfGroupId: Int? = null
        var imGroupId: String? = null
        var imGroupName: String? = null
        var imGroupType: String? = null
        var inGroupFlag: Int? = null
        var imGroupUserNum: Int? = null
        var imGroupAvatar: String? = null
        var unread: Int? = null
        var showDisturb: Boolean? = null
        var lastMsg: String? = null
        var lasMsgTime: Long? = null
        var tags: String? = null
        var roundName: String? = null
        var productPackagePic: String? = null
        var groupNotification: String? = null
        var orderNo: String? = null
        var itemNo: String? = null
        var itemName: String? = null
        var headImgUrl: String? = null
        var rosterName: String? = null
        var imUserId: String? = null
        var bfUserId: Int? = null
        var avatar: String? = null
        var nickname: String? = null
        var roundId: Int? = null
        var productPackageId: Int? = null
        var teacherEnt: String? = null
        var bizCode: String? = null
        var groupType: Int? = null
        // Non-null Booleans start at false because the default-argument constructor takes
        // primitive parameters here. When the key is absent, its mask bit makes that constructor
        // ignore this false and use the default.
        var checked: Boolean = false
        var showDivider: Boolean = false
        var activityGroup: Boolean = false

        reader.beginObject()

        // Each bit set in the mask marks a property that was absent and takes its default value
        var mask0 = -1

        // Keys may arrive in any order. A repeated key is read again and the later value wins, and
        // clearing a bit that is already clear changes nothing.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bfGroupId = nullableIntAdapter.fromJson(reader)
                    // Clears bit 0 only: -1 and ~1 gives 0xFFFFFFFE. A key present with JSON null
                    // still clears its bit, so the property gets null rather than its default.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    imGroupId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    imGroupName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    imGroupType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    inGroupFlag = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    imGroupUserNum = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    imGroupAvatar = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    unread = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    showDisturb = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    lastMsg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    lasMsgTime = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    tags = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    roundName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    productPackagePic = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    groupNotification = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    orderNo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    itemNo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    itemName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    headImgUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    rosterName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    imUserId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    bfUserId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    avatar = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    nickname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    roundId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    productPackageId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    teacherEnt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    bizCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
                28 -> {
                    groupType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }
                29 -> {
                    // A JSON null for this non-null property throws the error built by
                    // Util.unexpectedNull, which names the property and the reader's location,
                    // instead of storing false.
                    checked = primitiveBooleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("checked", "checked", reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }
                30 -> {
                    showDivider = primitiveBooleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("showDivider", "showDivider", reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }
                31 -> {
                    activityGroup = primitiveBooleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("activityGroup", "activityGroup", reader)
                    // 1 shl 31 is the sign bit (0x80000000), so with this branch all 32 bits of
                    // mask0 are tied to a property.
                    mask0 = mask0 and (1 shl 31).inv()
                }
                -1 -> { // Unknown name, skip it.
                    // Discards the unmatched key and its whole value, nested objects or arrays
                    // included, leaving the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader sits after this object for whatever reads next.
        reader.endObject()

        // Zero means all 32 keys appeared, so no defaults are needed and the primary constructor
        // runs without reflection. Example: JSON holding only bfGroupId and checked leaves
        // 0xDFFFFFFE, with bits 0 and 29 cleared, so the else branch runs and the other 30
        // properties take defaults.
        if (mask0 == 0) {
            return AddressBookEntity(bfGroupId, imGroupId, imGroupName, imGroupType, inGroupFlag,
                    imGroupUserNum, imGroupAvatar, unread, showDisturb, lastMsg, lasMsgTime,
                    tags, roundName, productPackagePic, groupNotification, orderNo, itemNo,
                    itemName, headImgUrl, rosterName, imUserId, bfUserId, avatar, nickname,
                    roundId, productPackageId, teacherEnt, bizCode, groupType, checked,
                    showDivider,
                    activityGroup
            )
        } else {
            var constructor = constructorRef
            if (constructor == null) {
                // Looks up the constructor Kotlin generates for default arguments. It takes the 32
                // property types, an Int mask and the DefaultConstructorMarker class. Nullable
                // types appear boxed and the three non-null Booleans appear as primitives. This
                // list must follow the constructor's parameter order exactly, or the lookup throws
                // NoSuchMethodException.
                constructor = AddressBookEntity::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        String::class.java,
                        Int::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        Long::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                // Stored after the lookup so later reads skip the reflective search.
                constructorRef = constructor
            }
            // mask0 fills the Int mask slot and tells the constructor which parameters to replace
            // with defaults. The marker argument is always null. An exception thrown inside the
            // constructor reaches the caller wrapped in InvocationTargetException.
            val result = constructor!!.newInstance(bfGroupId, imGroupId, imGroupName, imGroupType,
                    inGroupFlag, imGroupUserNum, imGroupAvatar, unread, showDisturb,
                    lastMsg, lasMsgTime, tags, roundName, productPackagePic,
                    groupNotification, orderNo, itemNo,
                    itemName, headImgUrl, rosterName, imUserId, bfUserId, avatar,
                    nickname, roundId, productPackageId, teacherEnt, bizCode, groupType, checked,
                    showDivider, activityGroup, mask0, null)
            return result
        }
    }

    /**
     * Writes all 32 properties in options order, whatever values they hold. The writer's
     * serializeNulls setting decides whether a null property appears as a null entry or is left
     * out.
     */
    override fun toJson(writer: JsonWriter, value: AddressBookEntity?) {
        // A null root value is refused with NullPointerException instead of being written as JSON
        // null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("bfGroupId")
        nullableIntAdapter.toJson(writer, value.bfGroupId)
        writer.name("imGroupId")
        nullableStringAdapter.toJson(writer, value.imGroupId)
        writer.name("imGroupName")
        nullableStringAdapter.toJson(writer, value.imGroupName)
        writer.name("imGroupType")
        nullableStringAdapter.toJson(writer, value.imGroupType)
        writer.name("inGroupFlag")
        nullableIntAdapter.toJson(writer, value.inGroupFlag)
        writer.name("imGroupUserNum")
        nullableIntAdapter.toJson(writer, value.imGroupUserNum)
        writer.name("imGroupAvatar")
        nullableStringAdapter.toJson(writer, value.imGroupAvatar)
        writer.name("unread")
        nullableIntAdapter.toJson(writer, value.unread)
        writer.name("showDisturb")
        nullableBooleanAdapter.toJson(writer, value.showDisturb)
        writer.name("lastMsg")
        nullableStringAdapter.toJson(writer, value.lastMsg)
        writer.name("lasMsgTime")
        nullableLongAdapter.toJson(writer, value.lasMsgTime)
        writer.name("tags")
        nullableStringAdapter.toJson(writer, value.tags)
        writer.name("roundName")
        nullableStringAdapter.toJson(writer, value.roundName)
        writer.name("productPackagePic")
        nullableStringAdapter.toJson(writer, value.productPackagePic)
        writer.name("groupNotification")
        nullableStringAdapter.toJson(writer, value.groupNotification)
        writer.name("orderNo")
        nullableStringAdapter.toJson(writer, value.orderNo)
        writer.name("itemNo")
        nullableStringAdapter.toJson(writer, value.itemNo)
        writer.name("itemName")
        nullableStringAdapter.toJson(writer, value.itemName)
        writer.name("headImgUrl")
        nullableStringAdapter.toJson(writer, value.headImgUrl)
        writer.name("rosterName")
        nullableStringAdapter.toJson(writer, value.rosterName)
        writer.name("imUserId")
        nullableStringAdapter.toJson(writer, value.imUserId)
        writer.name("bfUserId")
        nullableIntAdapter.toJson(writer, value.bfUserId)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value.avatar)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value.nickname)
        writer.name("roundId")
        nullableIntAdapter.toJson(writer, value.roundId)
        writer.name("productPackageId")
        nullableIntAdapter.toJson(writer, value.productPackageId)
        writer.name("teacherEnt")
        nullableStringAdapter.toJson(writer, value.teacherEnt)
        writer.name("bizCode")
        nullableStringAdapter.toJson(writer, value.bizCode)
        writer.name("groupType")
        nullableIntAdapter.toJson(writer, value.groupType)
        writer.name("checked")
        // The three Boolean properties cannot be null, so they are always written as true or
        // false.
        primitiveBooleanAdapter.toJson(writer, value.checked)
        writer.name("showDivider")
        primitiveBooleanAdapter.toJson(writer, value.showDivider)
        writer.name("activityGroup")
        primitiveBooleanAdapter.toJson(writer, value.activityGroup)
        writer.endObject()
    }

    /**
     * Names the adapter and its target type, for logs and debugging.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(${"AddressBookEntity"})"
    }
}
