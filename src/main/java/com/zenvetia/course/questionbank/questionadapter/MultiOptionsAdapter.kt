/*
 * Binds the options of one exam question into list rows, marking each option against its own
 * correct flag once a question that is not single choice has been submitted. onBindViewHolder
 * strips paragraph tags from each option's content and stores the result back on the option. It
 * then picks one of two styles: result styling for a submitted question that is not single choice,
 * and otherwise checked or normal styling taken from the option's isChecked flag. Rows in the
 * second style forward clicks to the OptionClickListener, while result rows do not respond. The
 * question's showAnswerAnimation flag is cleared at construction for an already-submitted question
 * and after the last row is bound, so later binds pass false to the animation helper.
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
 * With singleChoice true, a submitted question is never given result styling here; its rows keep
 * checked or normal looks and stay clickable.
 */
class MultiOptionsAdapter(
    private val context: Context,
    private val question: ExamQuestionEntity,
    private val listener: OptionClickListener?,
    private val singleChoice: Boolean
) : RecyclerView.Adapter<MultiOptionsAdapter.ViewHolder>() {

    /**
     * A null list gives zero rows through getItemCount, which keeps the non-null assertion in
     * onBindViewHolder from being reached.
     */
    private val optionList: List<ExamOptionEntity>? = question.optionList
    private val answerStyle: AnswerAnimationHelper = AnswerAnimationHelper.getInstance(context)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = optionList!![position]
        holder.titleView.text = item.optionTitle
        item.optionContent =
            DisplayUtils.removeEnclosingTags(item.optionContent, "<p>", "</p>")
        val contentView = holder.contentView
        contentView.setContent(item.optionContent)
        contentView.refreshContent()
        contentView.setInterceptToChildView(true)
        val studentAnswer = question.studentAnswer ?: ""
        // Statuses 0 and 4 leave the options open for answering
        val isSubmitted = question.correct != 0 && question.correct != 4

        // Every option flagged correct gets the correct background, but only one the student
        // picked shows the result view and animation. An unpicked correct option is highlighted
        // without them.
        if (isSubmitted && !singleChoice) {
            if (item.correct == 1) {
                holder.itemView.setBackgroundResource(answerStyle.correctBackground)
                if (item.isChecked || studentAnswer.contains(item.optionTitle)) {
                    holder.titleView.setTextColor(ContextCompat.getColor(context, answerStyle.answerTextColor))
                    holder.contentView.setContentTextColor(context.resources.getColor(answerStyle.answerTextColor))
                    holder.resultView.visibility = View.VISIBLE
                    answerStyle.playAnimation(answerStyle.correctAnimation, holder.resultView, question.showAnswerAnimation)
                    answerStyle.applyBackgroundAnimation(holder.itemView, question.showAnswerAnimation)
                } else {
                    holder.titleView.setTextColor(ContextCompat.getColor(context, answerStyle.answerTextColor))
                    holder.contentView.setContentTextColor(context.resources.getColor(answerStyle.answerTextColor))
                    holder.resultView.visibility = View.INVISIBLE
                }
            } else {
                // An option counts as picked through isChecked or as a substring of studentAnswer:
                // with "ABD", option "B" matches and, since it is not flagged correct, is shown as
                // wrong.
                if (item.isChecked || studentAnswer.contains(item.optionTitle)) {
                    holder.itemView.setBackgroundResource(answerStyle.wrongBackground)
                    holder.titleView.setTextColor(ContextCompat.getColor(context, answerStyle.answerTextColor))
                    holder.contentView.setContentTextColor(context.resources.getColor(answerStyle.answerTextColor))
                    holder.resultView.visibility = View.VISIBLE
                    answerStyle.playAnimation(answerStyle.wrongAnimation, holder.resultView, question.showAnswerAnimation)
                    answerStyle.applyBackgroundAnimation(holder.itemView, question.showAnswerAnimation)
                } else {
                    holder.itemView.setBackgroundResource(answerStyle.normalBackground)
                    holder.titleView.setTextColor(ContextCompat.getColor(context, answerStyle.normalTextColor))
                    holder.contentView.setContentTextColor(context.resources.getColor(answerStyle.normalTextColor))
                    holder.resultView.visibility = View.INVISIBLE
                }
            }
            // Clearing the shared flag after the last row means any row bound afterwards passes
            // false to the helper.
            if (position == itemCount - 1) {
                question.showAnswerAnimation = false
            }
        } else {
            // The result view is hidden here because a recycled holder may still show one from a
            // bind with result styling.
            holder.resultView.visibility = View.INVISIBLE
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
        // This uses the same condition as the styling branch, so only rows showing results lose
        // their click handler. Clearing it matters because holders are recycled with old handlers
        // attached.
        if (isSubmitted && !singleChoice) {
            holder.itemView.setOnClickListener(null)
        } else {
            holder.itemView.setOnClickListener {
                listener?.onOptionClick(item, holder.adapterPosition)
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
     * A question already past statuses 0 and 4 at construction starts with the animation flag off.
     * For statuses 0 and 4 the flag is left as the caller set it.
     */
    init {
        val questionStatus = question.correct
        if (questionStatus == 0 || questionStatus == 4) {
        } else {
            question.showAnswerAnimation = false
        }
    }
}
