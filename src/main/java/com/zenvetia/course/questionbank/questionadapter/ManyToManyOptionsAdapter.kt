/*
 * Binds the options of one exam question into list rows, taking each row's look and click
 * behaviour from the question's status, its stored answers and each option's checked flag. The
 * adapter reads the option list once from the question. onBindViewHolder strips paragraph tags
 * from each option's content, writes the stripped text back into the option, then styles the row
 * through the shared AnswerAnimationHelper. Clicks go to the OptionClickListener, and any change
 * to the checked flags is left to it; the adapter only displays them. The question's
 * showAnswerAnimation flag is shared with the caller: it is cleared at construction for a question
 * past statuses 0 and 4, and again after the last row is bound, so later binds pass false to the
 * animation helper.
 */
package com.zenvetia.course.questionbank.questionadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.zenvetia.core.utils.DisplayUtils
import com.zenvetia.course.CourseIds
import com.zenvetia.course.CourseLayouts
import com.zenvetia.course.exam.ExamOptionEntity
import com.zenvetia.course.exam.ExamQuestionEntity
import com.zenvetia.course.questionbank.baseview.ExamTitleView
import com.zenvetia.course.questionbank.baseview.OptionClickListener

/**
 * When selectable is true, result styling is skipped entirely: rows only show checked or normal
 * looks and stay clickable whatever the question's status.
 */
class ManyToManyOptionsAdapter(
    private val context: Context,
    private val question: ExamQuestionEntity,
    private val listener: OptionClickListener?,
    private val selectable: Boolean
) : RecyclerView.Adapter<ManyToManyOptionsAdapter.ViewHolder>() {

    /**
     * A null list gives zero rows through getItemCount, so the non-null assertion in
     * onBindViewHolder is never reached with a null list.
     */
    private val optionList: List<ExamOptionEntity>? = question.optionList
    private val answerStyle: AnswerAnimationHelper = AnswerAnimationHelper.getInstance(context)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = optionList!![position]
        holder.titleView.text = item.optionTitle
        // The stripped text is stored back on the option, so the entity keeps the tag-free content
        // after its first bind.
        item.optionContent = DisplayUtils.removeEnclosingTags(
            item.optionContent,
            "<p>",
            "</p>"
        )
        val contentView = holder.contentView
        contentView.setContent(item.optionContent)
        contentView.refreshContent()
        contentView.setInterceptToChildView(true)
        val studentAnswer = question.studentAnswer ?: ""
        val correctAnswer = question.questionAnswer
        // Statuses 0 and 4 leave the options open for answering
        val isSubmitted = question.correct != 0 && question.correct != 4

        if (selectable) {
            if (item.isChecked) {
                holder.titleView.setTextColor(ContextCompat.getColor(context, answerStyle.normalTextColor))
                holder.contentView.setContentTextColor(context.resources.getColor(answerStyle.normalTextColor))
                holder.itemView.setBackgroundResource(answerStyle.checkedBackground)
            } else {
                holder.itemView.setBackgroundResource(answerStyle.normalBackground)
                holder.titleView.setTextColor(ContextCompat.getColor(context, answerStyle.normalTextColor))
                holder.contentView.setContentTextColor(context.resources.getColor(answerStyle.normalTextColor))
            }
            // adapterPosition is read at click time rather than capturing position, so the index
            // passed is where the row sits when tapped.
            holder.itemView.setOnClickListener {
                listener?.onOptionClick(item, holder.adapterPosition)
            }
        } else {
            if (isSubmitted) {
                // This compares against the whole stored answer: with questionAnswer "B", only the
                // option titled "B" is marked correct. The test runs before the student's choice
                // is checked, so a correctly picked option shows as correct, not wrong.
                if (item.optionTitle == correctAnswer) {
                    holder.itemView.setBackgroundResource(answerStyle.correctBackground)
                    holder.titleView.setTextColor(ContextCompat.getColor(context, answerStyle.answerTextColor))
                    holder.contentView.setContentTextColor(context.resources.getColor(answerStyle.answerTextColor))
                    holder.resultView.setVisibility(View.VISIBLE)
                    answerStyle.playAnimation(answerStyle.correctAnimation, holder.resultView, question.showAnswerAnimation)
                    answerStyle.applyBackgroundAnimation(holder.itemView, question.showAnswerAnimation)
                } else if (item.isChecked || studentAnswer.contains(item.optionTitle)) {
                    holder.itemView.setBackgroundResource(answerStyle.wrongBackground)
                    holder.titleView.setTextColor(ContextCompat.getColor(context, answerStyle.answerTextColor))
                    holder.contentView.setContentTextColor(context.resources.getColor(answerStyle.answerTextColor))
                    holder.resultView.setVisibility(View.VISIBLE)
                    answerStyle.playAnimation(answerStyle.wrongAnimation, holder.resultView, question.showAnswerAnimation)
                    answerStyle.applyBackgroundAnimation(holder.itemView, question.showAnswerAnimation)
                } else {
                    holder.itemView.setBackgroundResource(answerStyle.normalBackground)
                    holder.titleView.setTextColor(ContextCompat.getColor(context, answerStyle.normalTextColor))
                    holder.contentView.setContentTextColor(context.resources.getColor(answerStyle.normalTextColor))
                    holder.resultView.setVisibility(View.INVISIBLE)
                }
                // Clearing the shared flag after the last row means rows bound later, for example
                // on scroll or after a notify, pass false to the helper.
                if (position == itemCount - 1) {
                    question.showAnswerAnimation = false
                }
            } else {
                holder.resultView.setVisibility(View.INVISIBLE)
                if (item.isChecked) {
                    holder.titleView.setTextColor(ContextCompat.getColor(context, answerStyle.normalTextColor))
                    holder.contentView.setContentTextColor(context.resources.getColor(answerStyle.normalTextColor))
                    holder.itemView.setBackgroundResource(answerStyle.checkedBackground)
                } else {
                    holder.itemView.setBackgroundResource(answerStyle.normalBackground)
                    holder.titleView.setTextColor(ContextCompat.getColor(context, answerStyle.normalTextColor))
                    holder.contentView.setContentTextColor(context.resources.getColor(answerStyle.normalTextColor))
                }
            }
            // The listener is cleared once the question is submitted, because a recycled holder
            // would otherwise keep a click handler from an earlier bind.
            if (!isSubmitted) {
                holder.itemView.setOnClickListener {
                    listener?.onOptionClick(item, holder.adapterPosition)
                }
            } else {
                holder.itemView.setOnClickListener(null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater
            .from(context)
            .inflate(CourseLayouts.item_work_practice_option, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return optionList?.size ?: 0
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The non-null assertions make inflation fail at once if the option layout lacks any of
         * these ids.
         */
        val titleView: TextView = itemView.findViewById<TextView>(CourseIds.optionTitle)!!
        val contentView: ExamTitleView = itemView.findViewById<ExamTitleView>(CourseIds.optionContent)!!
        val resultView: LottieAnimationView = itemView.findViewById<LottieAnimationView>(CourseIds.optionResult)!!
        private val layoutView: LinearLayout = itemView.findViewById<LinearLayout>(CourseIds.optionLayout)!!
    }

    /**
     * A question already past statuses 0 and 4 when the adapter is built starts with the animation
     * flag off. For statuses 0 and 4 the flag is left as the caller set it.
     */
    init {
        val questionStatus = question.correct
        if (questionStatus == 0 || questionStatus == 4) {
        } else {
            question.showAnswerAnimation = false
        }
    }
}
