package com.zenvetia.bf.pro

import com.squareup.moshi.JsonClass

/** The live room's answer that the online player enters with: its access token (read by SLPLiveRoomDataObjectJsonAdapter). */
@JsonClass(generateAdapter = true)
data class SLPLiveRoomDataObject(
    var token: String? = null
)
