package com.zenvetia.player

/** The statuses a player reports to its PlayerListener: the picture began, the video ended, it failed. */
enum class PlayerStatus {
    BEGIN,
    END,
    ERROR
}
