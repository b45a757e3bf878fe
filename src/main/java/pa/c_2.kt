package pa

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

/** Moshi's adapter helpers under the short names some generated adapters call them by. */
object c_2 {
    /** The marker class of Kotlin's default-argument constructors. */
    @JvmField
    val c: Class<*>? = Util.DEFAULT_CONSTRUCTOR_MARKER

    /** The error for a null read into a non-null property. */
    @JvmStatic
    fun x(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        Util.unexpectedNull(propertyName, jsonName, reader)

    /** The error for a required property that the JSON lacks. */
    @JvmStatic
    fun o(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        Util.missingProperty(propertyName, jsonName, reader)
}
