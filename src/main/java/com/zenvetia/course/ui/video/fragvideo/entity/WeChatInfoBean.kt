package com.zenvetia.course.ui.video.fragvideo.entity

import com.zenvetia.core.IKeepEntity

/**
 *mini_program
 */
data class WeChatInfoBean(
        var webpageUrl: String? = "",
        var userName: String? = "",
        var path: String? = "",
        var hdImageDataUrl: String? = "",
        var withShareTicket: String? = "",
        var miniprogramType: String? = "",
        var messageTitle: String? = "",
        var messageDescription: String? = "",
        var shareImgUrl: String? = ""
) :IKeepEntity
