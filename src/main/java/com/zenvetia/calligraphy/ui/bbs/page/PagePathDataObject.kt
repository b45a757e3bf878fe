package com.zenvetia.calligraphy.ui.bbs.page

import com.squareup.moshi.JsonClass

/**
 * Where a share opens: the mini program (appId, originId), its page path and the page's QR code;
 * read by PagePathDataObjectJsonAdapter, which leaves out-of-reply fields at null.
 */
@JsonClass(generateAdapter = true)
data class PagePathDataObject(
    val appId: String? = null,
    val originId: String? = null,
    val pagePath: String? = null,
    val qrCode: String? = null
)
