/*
 * Shows the options of the current question as list rows and turns a tap into a selection, which a
 * single-choice question also submits at once. The adapter reads everything from
 * QuestionDetailItemViewModel at bind time and keeps no copy of the options. Whenever question,
 * selection, answers or state changes, it redraws every row. Each ViewHolder stores the view model
 * and option from its last bind, so its click listener, set once at creation, acts on the row's
 * current option.
 */
package com.zenvetia.dailystudy.learn.question

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.module.bbs.databinding.ItemQuizDetailOptionBinding
import app.resources.DrawableRes2

class QuestionOptionAdapter(
        private val context: Context,
        private val viewModel: QuestionDetailItemViewModel
) : RecyclerView.Adapter<QuestionOptionAdapter.ViewHolder>() {

    /**
     * The context must also be a LifecycleOwner, or the cast throws; the observers are removed
     * when that owner is destroyed.
     */
    init {
        viewModel.question.observe(context as LifecycleOwner) {
            notifyDataSetChanged()
        }
        viewModel.selection.observe(context as LifecycleOwner) {
            notifyDataSetChanged()
        }
        viewModel.answers.observe(context as LifecycleOwner) {
            notifyDataSetChanged()
        }
        viewModel.state.observe(context as LifecycleOwner) {
            notifyDataSetChanged()
        }
    }

    /**
     * There are zero rows while there is no question or it has no option list.
     */
    override fun getItemCount(): Int = viewModel.question.value?.baseQuestionOptions?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = viewModel.question.value?.baseQuestionOptions?.get(position)
        holder.bind(viewModel, option)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(context, parent)
    }

    class ViewHolder(
            private val context: Context,
            private val binding: ItemQuizDetailOptionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            /**
             * With a parent, the row is inflated against it without being attached, so its layout
             * params come from the parent; with no parent, it is inflated on its own.
             */
            fun create(context: Context, parent: ViewGroup? = null): ViewHolder {
                val binding = parent?.let {
                    ItemQuizDetailOptionBinding.inflate(LayoutInflater.from(context), it, false)
                } ?: ItemQuizDetailOptionBinding.inflate(LayoutInflater.from(context))
                return ViewHolder(context, binding)
            }
        }

        private var viewModel: QuestionDetailItemViewModel? = null
        private var option: QuestionOptionDataObject? = null

        /** The text colour of an option neither picked nor judged. */
        private fun textColor(): Int = Color.parseColor("#333333")

        init {
            // Taps are ignored until bind has run, after the question is answered, and while
            // locked is true.
            binding.root.setOnClickListener {
                val viewModel = this.viewModel ?: return@setOnClickListener
                if (viewModel.question.value?.hasAnswered == true) {
                    return@setOnClickListener
                }
                if (viewModel.locked.value == true) {
                    return@setOnClickListener
                }
                viewModel.selectOption(option?.optionId)
                // A single-choice question is submitted as soon as an option is picked
                if (viewModel.question.value?.isSingleType() == true) {
                    viewModel.submit()
                }
            }
        }

        fun bind(
                viewModel: QuestionDetailItemViewModel,
                option: QuestionOptionDataObject?
        ) {
            this.viewModel = viewModel
            this.option = option

            binding.optionText.text = option?.questionOption
            // Branch order sets priority: a judged correct option wins over a wrong one, and both
            // win over a plain selection. For example, an option the user picked that turns out
            // right shows the right background and icon, not the selected look.
            when {
                viewModel.isCorrectOption(option?.optionId) -> {
                    binding.root.setBackgroundResource(DrawableRes2.fragment_quiz_detail_bcg_option_right)
                    binding.optionText.setTextColor(Color.WHITE)
                    binding.rightIcon.visibility = View.VISIBLE
                    binding.wrongIcon.visibility = View.GONE
                }
                viewModel.isWrongOption(option?.optionId) -> {
                    binding.root.setBackgroundResource(DrawableRes2.fragment_quiz_detail_bcg_option_wrong)
                    binding.optionText.setTextColor(Color.WHITE)
                    binding.rightIcon.visibility = View.GONE
                    binding.wrongIcon.visibility = View.VISIBLE
                }
                // Every branch sets both icons and the text colour, because a recycled row keeps
                // whatever the previous option left.
                viewModel.selection.value?.contains(option?.optionId) == true -> {
                    binding.root.setBackgroundResource(DrawableRes2.fragment_quiz_detail_bcg_option_selected)
                    binding.optionText.setTextColor(Color.WHITE)
                    binding.rightIcon.visibility = View.GONE
                    binding.wrongIcon.visibility = View.GONE
                }
                else -> {
                    binding.root.setBackgroundResource(DrawableRes2.fragment_quiz_detail_icon_item_yellow)
                    binding.optionText.setTextColor(textColor())
                    binding.rightIcon.visibility = View.GONE
                    binding.wrongIcon.visibility = View.GONE
                }
            }
        }
    }
}
