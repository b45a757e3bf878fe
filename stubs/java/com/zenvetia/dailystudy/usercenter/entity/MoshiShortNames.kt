// Stand-in for the one-letter names under which the app's generated Moshi adapters call Moshi's
// JsonReader and JsonWriter (the app was shrunk together with the library, so its adapters name the
// library's members by short names that the served library does not have). Each hands on to the served
// reader's or writer's own member; they sit in the adapters' package, where the adapters reach them.
package com.zenvetia.dailystudy.usercenter.entity

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/** beginObject() */
internal fun JsonReader.c() = beginObject()

/** hasNext() */
internal fun JsonReader.k(): Boolean = hasNext()

/** selectName(options) */
internal fun JsonReader.g0(options: JsonReader.Options): Int = selectName(options)

/** skipName() */
internal fun JsonReader.k0() = skipName()

/** skipValue() */
internal fun JsonReader.l0() = skipValue()

/** endObject() */
internal fun JsonReader.f() = endObject()

/** beginObject() */
internal fun JsonWriter.c(): JsonWriter = beginObject()

/** name(name) */
internal fun JsonWriter.J(name: String): JsonWriter = name(name)

/** endObject() */
internal fun JsonWriter.g(): JsonWriter = endObject()
