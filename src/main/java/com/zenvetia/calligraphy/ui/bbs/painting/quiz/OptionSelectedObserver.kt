/*
 * Restyles one quiz option row as the chosen answer when the observed selected id equals that
 * option's id: right background, white text, right icon shown, wrong icon hidden. Any other id,
 * including null, leaves the row untouched.
 */
package com.zenvetia.calligraphy.ui.bbs.painting.quiz

import android.graphics.Color
import android.view.View
import app.resources.DrawableRes2
import com.zenvetia.module.bbs.databinding.ItemQuizDetailOptionBinding

internal class OptionSelectedObserver(
    private val option: QuizOptionDataObject,
    private val itemBinding: ItemQuizDetailOptionBinding
) : Function1<Int?, Unit> {
    override fun invoke(selectedId: Int?) {
        if (option.id == selectedId) {
            itemBinding.root.setBackgroundResource(DrawableRes2.fragment_quiz_detail_bcg_option_right)
            itemBinding.optionText.setTextColor(Color.WHITE)
            itemBinding.rightIcon.visibility = View.VISIBLE
            itemBinding.wrongIcon.visibility = View.GONE
        }
    }
}
