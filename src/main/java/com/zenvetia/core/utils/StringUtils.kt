package com.zenvetia.core.utils

/** Text checks as the course screens call them. */
object StringUtils {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
