package com.zenvetia.core.utils

/** Text checks under the name the video page calls. */
object StringUtils {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
