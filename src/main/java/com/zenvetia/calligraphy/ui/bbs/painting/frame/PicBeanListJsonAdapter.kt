package com.zenvetia.calligraphy.ui.bbs.painting.frame

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "DEPRECATION",
    "RedundantVisibilityModifier",
    "LocalVariableName",
    "ArrayInDataClass",
    "EnumEntryName",
    "RemoveRedundantQualifierName",
    "UnusedImport",
)
/**
 * Moshi adapter that maps PicBeanList to and from a JSON object with seven named fields.
 */
class PicBeanListJsonAdapter(moshi: Moshi) : JsonAdapter<PicBeanList>() {
    /**
     * selectName returns the index in this list, which picks the branch in fromJson. Reordering
     * names here means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("thumbnailImageUrl", "originImageUrl",
            "frameAssembleType", "useVipStatus", "sceneId",
            "frameId", "leftTopCoordinate")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "thumbnailImageUrl")

    /**
     * One nullable Int adapter serves all four integer fields, so a JSON null reads as null.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "frameAssembleType")

    /**
     * Cached after the first reflective lookup. Two threads may both look it up, which only
     * repeats the work.
     */
    @Volatile
    private var constructorRef: Constructor<PicBeanList>? = null


    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PicBeanList").append(')')
    }

    public override fun fromJson(reader: JsonReader): PicBeanList {
        var thumbnailImageUrl: String? = null
var originImageUrl: String? = null
        var frameAssembleType: Int? = null
        var useVipStatus: Int? = null
        var sceneId: Int? = null
        var frameId: Int? = null
        var leftTopCoordinate: String? = null

        // All bits start set. Reading a key clears its bit, from bit 0 for thumbnailImageUrl to
        // bit 6 for leftTopCoordinate. An explicit JSON null still counts as present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values are dropped, so extra server fields do not
                    // fail parsing.
                    reader.skipValue()
                }
                0 -> {
                    // Read the value into a temporary local so that if a reader or adapter fails
                    // the property isn't mutated.
                    val thumbnailImageUrlValue = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                    thumbnailImageUrl = thumbnailImageUrlValue
                }

                1 -> {
                    // Read the value into a temporary local so that if a reader or adapter fails
                    // the property isn't mutated.
                    val originImageUrlValue = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                    originImageUrl = originImageUrlValue
                }

                2 -> {
                    // Read the value into a temporary local so that if a reader or adapter fails
                    // the property isn't mutated.
                    val frameAssembleTypeValue = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                    frameAssembleType = frameAssembleTypeValue
                }

                3 -> {
                    // Read the value into a temporary local so that if a reader or adapter fails
                    // the property isn't mutated.
                    val useVipStatusValue = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                    useVipStatus = useVipStatusValue
                }

                4 -> {
                    // Read the value into a temporary local so that if a reader or adapter fails
                    // the property isn't mutated.
                    val sceneIdValue = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                    sceneId = sceneIdValue
                }

                5 -> {
                    // Read the value into a temporary local so that if a reader or adapter fails
                    // the property isn't mutated.
                    val frameIdValue = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                    frameId = frameIdValue
                }

                6 -> {
                    // Read the value into a temporary local so that if a reader or adapter fails
                    // the property isn't mutated.
                    val leftTopCoordinateValue = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                    leftTopCoordinate = leftTopCoordinateValue
                }
            }
        }
        reader.endObject()
        // 0xffffff80 has the low seven bits clear, so all seven keys were seen. With only sceneId
        // and frameId, mask0 is 0xffffffcf and the reflective path is taken.
        return if (mask0 == 0xffffff80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            PicBeanList(
                thumbnailImageUrl = thumbnailImageUrl,
                originImageUrl = originImageUrl,
                frameAssembleType = frameAssembleType,
                useVipStatus = useVipStatus,
                sceneId = sceneId,
                frameId = frameId,
                leftTopCoordinate = leftTopCoordinate,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (invoked directly when all
            // default parameters are present).
            val localConstructor: Constructor<PicBeanList> = this.constructorRef ?:
                PicBeanList::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                constructorRef = it
            }
            // The synthetic constructor uses the default for every property whose mask bit is
            // still set. The trailing null fills the marker parameter. The parameter types above
            // must match this order: seven properties, the int mask, then the marker.
            localConstructor.newInstance(
                thumbnailImageUrl,
                originImageUrl,
                frameAssembleType,
                useVipStatus,
                sceneId,
                frameId,
                leftTopCoordinate,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: PicBeanList?) {
        // Nullable values need this adapter wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written. Null fields are kept or dropped by the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("thumbnailImageUrl")
        stringAdapter.toJson(writer, value_.thumbnailImageUrl)

        writer.name("originImageUrl")
        stringAdapter.toJson(writer, value_.originImageUrl)

        writer.name("frameAssembleType")
        integerAdapter.toJson(writer, value_.frameAssembleType)

        writer.name("useVipStatus")
        integerAdapter.toJson(writer, value_.useVipStatus)

        writer.name("sceneId")
        integerAdapter.toJson(writer, value_.sceneId)

        writer.name("frameId")
        integerAdapter.toJson(writer, value_.frameId)

        writer.name("leftTopCoordinate")
        stringAdapter.toJson(writer, value_.leftTopCoordinate)

        writer.endObject()
    }
}
