/*
 * One Gson with default settings, shared through GsonHolder.gson.
 */
package app.network.json

import com.google.gson.Gson

object GsonHolder {
    val gson: Gson = Gson()
}
