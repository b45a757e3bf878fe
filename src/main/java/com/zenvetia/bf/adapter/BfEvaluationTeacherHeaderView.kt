/*
 * A LinearLayout that inflates the evaluation header layout into itself and exposes its star bar
 * and tip text. setListener forwards each star change to ChatCallbacks.onProgress.
 */
package com.zenvetia.bf.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.chat.ChatCallbacks
import com.zenvetia.bf.databinding.BfEvaluationTeacherHeaderBinding
import com.zenvetia.calligraphy.ui.StarBar

class BfEvaluationTeacherHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attach set to true, so the layout's views become children of this layout.
     */
    private var binding = BfEvaluationTeacherHeaderBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    val starBar: StarBar
        get() = binding.starBar

    val tipsView: TextView
        get() = binding.tvEvaluateText

    fun setListener(listener: ChatCallbacks?) {
        binding.starBar.setOnStarChangeListener {
            listener?.onProgress(it)
        }
    }

    /**
     * Returns this view instead of the topmost view of its hierarchy.
     */
    override fun getRootView(): View {
        return this
    }
}
