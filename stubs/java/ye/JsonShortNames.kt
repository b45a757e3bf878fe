// Stand-in for the JSON extension functions that the live sockets name under the shrunk package ye:
// a frame's body parsed into its entity, and an entity written as JSON; both go through the app's
// Gson helper (app.common.JsonUtils).
package ye

import app.common.JsonUtils

/** The entity that this JSON holds; null (as the parser answers) when it holds none. */
@Suppress("UNCHECKED_CAST")
fun <T> String.fromJson(clazz: Class<T>): T = JsonUtils.fromJson(this, clazz) as T

fun Any?.toJson(): String = JsonUtils.toJson(this)
