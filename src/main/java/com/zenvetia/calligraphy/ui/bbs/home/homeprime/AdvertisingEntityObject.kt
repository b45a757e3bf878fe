package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * An advertising slot of the find page's feed; the server's fields for it are not read.
 */
@JsonClass(generateAdapter = true)
class AdvertisingEntityObject : IKeepEntity
