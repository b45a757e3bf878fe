/*
 * Rejects an edit by returning an empty string when, after the change, the first count from
 * getAvatarCount exceeds 20 or the adjusted length exceeds 512; otherwise the input is kept as
 * typed.
 */
package com.zenvetia.course.ui.video.fragvideo

import android.text.InputFilter
import android.text.Spanned
import com.gensee.chat.gif.SpanResource

/**
 * 1 个头像 = 1 个字符
 */
object AvatarLengthFilter: InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        val destCounts = SpanResource.getAvatarCount(dest.toString())
        val replaced = dest.subSequence(dstart, dend).toString()
        val replacedCounts = SpanResource.getAvatarCount(replaced)
        // The adjusted length is the raw length minus the second count plus the first: 10
        // characters with counts [1, 4] give 10 - 4 + 1 = 7.
        val replacedLength = replaced.length - replacedCounts[1] + replacedCounts[0]
        val destLength = dest.toString().length - destCounts[1] + destCounts[0] - replacedLength
        val srcCounts = SpanResource.getAvatarCount(source.toString())
        val srcLength = source.toString().length - srcCounts[1] + srcCounts[0]
        if (destCounts[0] - replacedCounts[0] + srcCounts[0] > 20) {
            return ""
        }
        if (destLength + srcLength > 512) {
            return ""
        }
        return source
    }
}
