package com.zenvetia.core.utils

import android.text.InputFilter
import android.text.Spanned

/** Keeps emoji out of a text input (the answer boxes take plain text); other characters pass. */
class CharInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val text = source.subSequence(start, end).toString()
        if (!DisplayUtils.containsEmoji(text)) return null
        val kept = StringBuilder()
        text.codePoints().forEach { if (!DisplayUtils.containsEmoji(String(Character.toChars(it)))) kept.appendCodePoint(it) }
        return kept
    }
}
