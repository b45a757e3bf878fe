package com.zenvetia.course.ui.video

import android.content.Context

/**
 * The live page's chat list: the course chat adapter, told whether the room is an SDK room
 * (every provider but gensee) and whether the page stands upright.
 */
class VideoChatAdapter(context: Context) : ChatAdapter(context) {
    var sdkMode = false
        private set
    var portrait = true

    fun setSdkMode() {
        sdkMode = true
    }
}
