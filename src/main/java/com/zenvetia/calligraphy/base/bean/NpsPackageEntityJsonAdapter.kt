/*
 * Converts NpsPackageEntity to and from JSON with Moshi, using one nullable Int delegate and one
 * nullable String delegate for all eight fields. fromJson clears one mask bit for each key it
 * finds, null or not, and skips unknown keys. It calls the plain constructor only when all eight
 * keys appeared; otherwise a cached reflective constructor fills in defaults for the absent ones.
 * toJson writes the eight keys in a fixed order.
 */
package com.zenvetia.calligraphy.base.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NpsPackageEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NpsPackageEntity>() {
    /**
     * The index order here must match the when branches and the bit positions in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("roundId", "productPackageId",
            "productPackageName", "nodeId", "rosterName", "teacherEnt", "headImgUrl", "orderNo")

    /**
     * Shared by roundId, productPackageId and nodeId; stringAdapter likewise serves all five
     * String fields, and nulls pass through both unchanged.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "roundId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "productPackageName")

    @Volatile
    private var constructorRef: Constructor<NpsPackageEntity>? = null

    /**
     * 38 is the exact length: 21 + 16 for the class name + 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("NpsPackageEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): NpsPackageEntity {
        reader.beginObject()
        var roundId: Int? = null
        var productPackageId: Int? = null
        var productPackageName: String? = null
        var nodeId: Int? = null
        var rosterName: String? = null
        var teacherEnt: String? = null
        var headImgUrl: String? = null
        var orderNo: String? = null
        // Eight bits, 0 to 7, one per key in options order; a cleared bit marks a property read
        // from JSON, even when its value was null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unmatched name is not consumed by selectName, so it is skipped along with
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    roundId = this.intAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    productPackageId = this.intAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    productPackageName = this.stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    nodeId = this.intAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    rosterName = this.stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    teacherEnt = this.stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    headImgUrl = this.stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    orderNo = this.stringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 has all eight low bits cleared and is reached only when every key appeared.
        // For example, an object with only roundId and orderNo ends at 0xffffff7e, leaving bits 1
        // to 6 set, so those six fields take their defaults.
        if (mask == 0xffffff00.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return NpsPackageEntity(
                roundId = roundId,
                productPackageId = productPackageId,
                productPackageName = productPackageName,
                nodeId = nodeId,
                rosterName = rosterName,
                teacherEnt = teacherEnt,
                headImgUrl = headImgUrl,
                orderNo = orderNo
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<NpsPackageEntity>? = constructorRef
            if (localConstructor == null) {
                // All eight declared parameters are nullable, so they are matched by object types;
                // the primitive int is the mask, followed by the marker.
                localConstructor = NpsPackageEntity::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                    Int::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // The mask is passed as it is, and the trailing null fills the marker slot.
            return localConstructor.newInstance(roundId, productPackageId, productPackageName,
                nodeId, rosterName, teacherEnt, headImgUrl, orderNo, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: NpsPackageEntity?) {
        if (value_ == null) {
            // Null values need nullSafe(), which handles null before this adapter runs.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("roundId")
        this.intAdapter.toJson(writer, value_.roundId)
        writer.name("productPackageId")
        this.intAdapter.toJson(writer, value_.productPackageId)
        writer.name("productPackageName")
        this.stringAdapter.toJson(writer, value_.productPackageName)
        writer.name("nodeId")
        this.intAdapter.toJson(writer, value_.nodeId)
        writer.name("rosterName")
        this.stringAdapter.toJson(writer, value_.rosterName)
        writer.name("teacherEnt")
        this.stringAdapter.toJson(writer, value_.teacherEnt)
        writer.name("headImgUrl")
        this.stringAdapter.toJson(writer, value_.headImgUrl)
        writer.name("orderNo")
        this.stringAdapter.toJson(writer, value_.orderNo)
        writer.endObject()
    }
}
