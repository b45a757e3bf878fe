/*
 * Gives Java callers a static TextHelper.transform that returns transForm's result.
 */
package com.zenvetia.calligraphy.utils

class TextHelper {
    companion object {
        @JvmStatic
        fun transform(text: String?): String {
            return transForm(text)
        }
    }
}
