package com.zenvetia.dailystudy.usercenter.ui.psychology


/**
 * A meditation audio album.
 */
data class VoiceList(
    var backgroundImg: String? = null,
    var type: Int? = null,
    var briefIntroduction: String? = null,
    var courseAmount: Int? = null,
    var courseId: Int? = null,
    var title: String? = null,
    var totalDuration: String? = null,
    var viewTotal: Int? = null
)
