/*
 * Data class whose defaults allow construction with no arguments.
 */
package com.zenvetia.core.greendao.entity

import com.zenvetia.core.IKeepEntity

data class ImageEmojiEntity(
    var id: Int = 0,
    var picUrl: String? = null,
    var thumbUrl:String? = null
) : IKeepEntity
