/*
 * Shows the answer options of one exam question as a list and styles each row by mode. In
 * interactive mode a row looks selected or normal and each click goes to the listener. Otherwise,
 * when the question's correct value is neither 0 nor 4, rows are marked as right or wrong and
 * clicks are turned off. When that value is 0 or 4, rows are drawn plain and clicks still go to
 * the listener. The shared showAnswerAnimation flag on the question decides whether the result
 * animations play, and it is cleared once the last row is bound.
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
 * The entity is shared with the caller, and binding writes to it: option content and
 * showAnswerAnimation are changed here.
 */
class SingleOptionsAdapter(private val context: Context,
                           private val entity: ExamQuestionEntity,
                           private val listener: OptionClickListener?,
                           private val interactive: Boolean) : RecyclerView.Adapter<SingleOptionsAdapter.ViewHolder>() {

    private val options : List<ExamOptionEntity>?
    private val styleHelper: AnswerAnimationHelper

    init {
        // This is the same condition that later turns on right/wrong styling, so that styling
        // starts with the flag cleared unless it is set true again before binding.
        if (entity.correct != 0 && entity.correct != 4){
            entity.showAnswerAnimation = false
        }
        options = entity.optionList
        styleHelper = AnswerAnimationHelper.create(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(CourseLayouts.item_work_practice_option, parent, false))
    }

    override fun getItemCount(): Int {
        return options?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The option is looked up fresh on every bind, so changes to an option's isChecked show up
        // on the next rebind.
        val option = options!![position]
        holder.optionTitleView.text = option.optionTitle
        // The text returned by replaceTag for the paragraph tags is stored back on the option, so
        // the shared option entity keeps the processed content.
        option.optionContent = DisplayUtils.replaceTag(option.optionContent, "<p>", "</p>")
        val optionContent = option.optionContent

        holder.optionContentView.setContent(optionContent)
        holder.optionContentView.render()
        holder.optionContentView.setInterceptToChildView(true)

        // A null student answer becomes empty, so it matches no option title in the wrong-answer
        // check.
        val sanwer = entity.studentAnswer ?: ""
        if (interactive) {

            if (option.isChecked) {
                holder.optionTitleView.setTextColor(ContextCompat.getColor(context, styleHelper.getNormalTextColor()))
                holder.optionContentView.setContentTextColor(context.resources.getColor(styleHelper.getNormalTextColor()))
                holder.itemView.setBackgroundResource(styleHelper.getSelectedBackground())
            } else {
                holder.itemView.setBackgroundResource(styleHelper.getNormalBackground())
                holder.optionTitleView.setTextColor(ContextCompat.getColor(context, styleHelper.getNormalTextColor()))
                holder.optionContentView.setContentTextColor(context.resources.getColor(styleHelper.getNormalTextColor()))
            }

            // adapterPosition is read when the click happens, not captured at bind time, so it
            // stays right after items move.
            holder.itemView.setOnClickListener { listener?.onOptionClick(option, holder.adapterPosition) }
        } else {
            // True when correct is anything other than 0 or 4, for example 1; values 0 and 4 fall
            // to the plain branch below.
            val shouldShowAnimation = (entity.correct == 0 || entity.correct == 4).not()

            if (shouldShowAnimation){
                if (option.correct == 1) {
                    holder.itemView.setBackgroundResource(styleHelper.getCorrectBackground())
                    holder.optionContentView.setContentTextColor(
                            context.resources.getColor(styleHelper.getHighlightTextColor()))
                    holder.optionTitleView.setTextColor(
                            ContextCompat.getColor(context, styleHelper.getHighlightTextColor()))
                    holder.resultView.visibility = View.VISIBLE
                    styleHelper.playResultAnimation(styleHelper.getCorrectAnimation(), holder.resultView, entity.showAnswerAnimation)
                    styleHelper.playFeedbackAnimation(holder.itemView, entity.showAnswerAnimation)


                } else {
                    // A row is marked wrong if it was checked or its title equals the stored
                    // answer, for example answer "B" on the row titled "B".
                    if (option.isChecked || sanwer == option.optionTitle) {
                        holder.itemView.setBackgroundResource(styleHelper.getWrongBackground())
                        holder.optionContentView.setContentTextColor(context.resources.getColor(styleHelper.getHighlightTextColor()))
                        holder.optionTitleView.setTextColor(ContextCompat.getColor(context, styleHelper.getHighlightTextColor()))
                        holder.resultView.visibility = View.VISIBLE
                        styleHelper.playResultAnimation(styleHelper.getWrongAnimation(), holder.resultView, entity.showAnswerAnimation)
                        styleHelper.playFeedbackAnimation(holder.itemView, entity.showAnswerAnimation)
                    } else {
                        // Every non-interactive branch resets background, text colours and result
                        // visibility, so a recycled row keeps nothing from its last bind.
                        holder.itemView.setBackgroundResource(styleHelper.getNormalBackground())
                        holder.resultView.visibility = View.INVISIBLE
                        holder.optionContentView.setContentTextColor(context.resources.getColor(styleHelper.getNormalTextColor()))
                        holder.optionTitleView.setTextColor(ContextCompat.getColor(context, styleHelper.getNormalTextColor()))
                    }
                }
                // With 4 options, binding position 3 clears the flag, so later rebinds from
                // scrolling or refresh pass false to the animation calls.
                if (position == itemCount - 1){
                    entity.showAnswerAnimation = false
                }
            }else{
                holder.itemView.setBackgroundResource(styleHelper.getNormalBackground())
                holder.optionContentView.setContentTextColor(context.resources.getColor(styleHelper.getNormalTextColor()))
                holder.optionTitleView.setTextColor(ContextCompat.getColor(context, styleHelper.getNormalTextColor()))
                holder.resultView.visibility = View.INVISIBLE
            }

            // Clicks stay live only while results are not shown; a marked question ignores taps.
            if (shouldShowAnimation.not()) {
                holder.itemView.setOnClickListener { listener?.onOptionClick(option, holder.adapterPosition) }
            } else {
                holder.itemView.setOnClickListener(null)
            }
        }
    }

    /**
     * Looks up the row's child views once per inflated row, so rebinding does not search the view
     * tree again.
     */
    class ViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView){
        val optionTitleView: TextView = itemView.findViewById(CourseIds.optionTitle)
        val optionContentView: ExamTitleView = itemView.findViewById(CourseIds.optionContent)
        private val optionLayout: LinearLayout = itemView.findViewById(CourseIds.optionLayout)
        val resultView : LottieAnimationView = itemView.findViewById(CourseIds.optionResult)
    }
}
