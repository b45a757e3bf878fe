package com.zenvetia.course.questionbank.baseview

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

/**
 * The text of a question, an option or an analysis, given as HTML. In a cloze question each run of
 * three or more underscores is a blank: it shows the answer set for it, underlined, and the blank
 * in focus is bold.
 */
class ExamTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var content = ""
    private val blankAnswers = HashMap<Int, String>()
    private var focusedBlank = -1
    private var interceptToChildView = false

    fun setContent(content: String) {
        this.content = content
        render()
    }

    fun setContentTextColor(color: Int) = setTextColor(color)

    /** While set, touches go to the parent (the option row) instead of this text. */
    fun setInterceptToChildView(intercept: Boolean) {
        interceptToChildView = intercept
    }

    fun setBlankAnswer(index: Int, answer: String, filled: Boolean) {
        blankAnswers[index] = answer
        render()
    }

    fun setBlankFocus(index: Int) {
        focusedBlank = index
        render()
    }

    fun refresh() = render()

    fun refreshContent() = render()

    fun render() {
        val html = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
        val out = SpannableStringBuilder()
        var last = 0
        BLANK.findAll(html).forEachIndexed { i, match ->
            out.append(html.subSequence(last, match.range.first))
            val start = out.length
            out.append(" ").append(blankAnswers[i] ?: (i + 1).toString()).append(" ")
            out.setSpan(UnderlineSpan(), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (i == focusedBlank) {
                out.setSpan(StyleSpan(Typeface.BOLD), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            last = match.range.last + 1
        }
        out.append(html.subSequence(last, html.length))
        text = out
    }

    override fun onTouchEvent(event: MotionEvent): Boolean =
        if (interceptToChildView) false else super.onTouchEvent(event)

    private companion object {
        val BLANK = Regex("_{3,}")
    }
}
