/*
 * Restyles one option row for the wrong-answer stream, mirroring the selected-option observer.
 * When the observed id matches this option, the row gets the wrong background, white text and only
 * the wrong icon. Ids that don't match, and null, change nothing.
 */
package com.zenvetia.calligraphy.ui.bbs.painting.quiz

import android.graphics.Color
import android.view.View
import app.resources.DrawableRes2
import com.zenvetia.module.bbs.databinding.ItemQuizDetailOptionBinding

internal class OptionWrongObserver(
    private val option: QuizOptionDataObject,
    private val itemBinding: ItemQuizDetailOptionBinding
) : Function1<Int?, Unit> {
    override fun invoke(wrongId: Int?) {
        if (wrongId == option.id) {
            itemBinding.root.setBackgroundResource(DrawableRes2.fragment_quiz_detail_bcg_option_wrong)
            itemBinding.optionText.setTextColor(Color.WHITE)
            itemBinding.rightIcon.visibility = View.GONE
            itemBinding.wrongIcon.visibility = View.VISIBLE
        }
    }
}
