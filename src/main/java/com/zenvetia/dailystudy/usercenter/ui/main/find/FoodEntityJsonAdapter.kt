/*
 * Converts FoodEntity, a page of FoodListEntity items with paging fields, to and from JSON with
 * Moshi. fromJson looks up each field name by its index in options and clears one mask bit per
 * field it reads. It then builds the object with the primary constructor, or, if any field was
 * absent, with the defaults constructor found by reflection and cached in constructorRef. toJson
 * writes all six fields in a fixed order.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FoodEntityJsonAdapter(
	moshi: Moshi
) : JsonAdapter<FoodEntity>() {
	/**
	 * The order here sets the index that selectName returns, and that index matches both the when
	 * branches and mask bits 0 to 5.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("pageNum", "pageSize", "size",
			"total", "isLastPage", "list")

	/**
	 * One Int adapter serves pageNum, pageSize, size and total.
	 */
	private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
			"pageNum")

	private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
			emptySet(), "isLastPage")

	private val listAdapter: JsonAdapter<List<FoodListEntity>?> =
			moshi.adapter(Types.newParameterizedType(List::class.java, FoodListEntity::class.java),
			emptySet(), "list")

	/**
	 * Volatile, so a constructor cached by one thread is seen by the others; two threads may both
	 * look it up, and either result works.
	 */
	@Volatile
	private var constructorRef: Constructor<FoodEntity>? = null

	public override fun fromJson(reader: JsonReader): FoodEntity {
		reader.beginObject()
		// Each bit is cleared once the matching property has been read
		var mask = -1
		var pageNum: Int? = null
		var pageSize: Int? = null
		var size: Int? = null
		var total: Int? = null
		var isLastPage: Boolean? = null
		var list: List<FoodListEntity>? = null
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				0 -> {
					pageNum = this.intAdapter.fromJson(reader)
					mask = mask and (1 shl 0).inv()
				}
				1 -> {
					pageSize = this.intAdapter.fromJson(reader)
					mask = mask and (1 shl 1).inv()
				}
				2 -> {
					size = this.intAdapter.fromJson(reader)
					mask = mask and (1 shl 2).inv()
				}
				3 -> {
					total = this.intAdapter.fromJson(reader)
					mask = mask and (1 shl 3).inv()
				}
				4 -> {
					isLastPage = this.booleanAdapter.fromJson(reader)
					mask = mask and (1 shl 4).inv()
				}
				5 -> {
					list = this.listAdapter.fromJson(reader)
					mask = mask and (1 shl 5).inv()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// -64 has only its low six bits cleared, meaning every field was read. For example, if
		// isLastPage is missing, bit 4 stays set, mask is -48 and the else branch runs.
		if (mask == -64) {
			// All properties were present, so the primary constructor can be used directly
			return FoodEntity(
					pageNum = pageNum,
					pageSize = pageSize,
					size = size,
					total = total,
					isLastPage = isLastPage,
					list = list
					)
		} else {
			// Missing properties take their defaults through the synthetic defaults constructor
			val localConstructor: Constructor<FoodEntity> = this.constructorRef
					?: FoodEntity::class.java.getDeclaredConstructor(Int::class.javaObjectType,
					Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
					Boolean::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
			// The mask tells the defaults constructor which arguments to replace with their
			// declared defaults; the trailing null fills the marker parameter.
			return localConstructor.newInstance(
					pageNum,
					pageSize,
					size,
					total,
					isLastPage,
					list,
					mask,
					/* DefaultConstructorMarker */ null
					)
		}
	}

	public override fun toJson(writer: JsonWriter, value_: FoodEntity?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("pageNum")
		this.intAdapter.toJson(writer, value_.pageNum)
		writer.name("pageSize")
		this.intAdapter.toJson(writer, value_.pageSize)
		writer.name("size")
		this.intAdapter.toJson(writer, value_.size)
		writer.name("total")
		this.intAdapter.toJson(writer, value_.total)
		writer.name("isLastPage")
		this.booleanAdapter.toJson(writer, value_.isLastPage)
		writer.name("list")
		this.listAdapter.toJson(writer, value_.list)
		writer.endObject()
	}

	public override fun toString(): String = buildString(32) {
			append("GeneratedJsonAdapter(").append("FoodEntity").append(')') }
}
