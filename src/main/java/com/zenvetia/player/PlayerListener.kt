package com.zenvetia.player

import android.os.Bundle

/** What a player reports: each play event's bundle (progress and the like) and its status changes. */
interface PlayerListener {
    fun onEvent(event: Bundle)

    fun onStatusChanged(status: PlayerStatus)
}
