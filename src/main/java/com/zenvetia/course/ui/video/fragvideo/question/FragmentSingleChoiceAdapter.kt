/*
 * Shows the answer options of one exam question as a list and reports a tapped option once a short
 * press animation finishes. The option list is chosen once, at construction, and the item count
 * and binding both read it. In result mode the list keeps only the student's pick and the correct
 * options, each marked with a right or wrong icon and background, and the rows take no taps.
 * Otherwise every option shows neutral styling, and a tap runs animateOption, which passes the
 * option and its question to the listener when the animation ends.
 */
package com.zenvetia.course.ui.video.fragvideo.question

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import com.zenvetia.core.utils.DisplayUtils
import com.zenvetia.course.R
import com.zenvetia.course.exam.ExamOptionEntity
import com.zenvetia.course.exam.ExamQuestionEntity

import kotlinx.android.synthetic.main.item_fragment_question_option.view.*

class FragmentSingleChoiceAdapter(private val context: Context, private val entity : ExamQuestionEntity , private val studentAnswer: String
                                  , private val showResult : Boolean , private var listener: OptionSelectListener?)
    : BaseRecyclerAdapter<FragmentSingleChoiceAdapter.ViewHolder>() {



    private val inflater = LayoutInflater.from(context)

    private var options: List<ExamOptionEntity>? = null

    init {
        // when showing the result, only the student's answer and the correct options remain
        if (showResult){
            // Example: options A–D, studentAnswer "B", and C has correct == 1, so rows B and C
            // remain; if the student picked C, only C remains.
            options = ArrayList<ExamOptionEntity>()
                    .plus(entity.optionList.filter { it.optionTitle == studentAnswer||it.correct == 1 })
        }else{
            options = entity.optionList
        }
    }

    override fun getContentItemCount(): Int {
        // options is always assigned in init, so the 0 fallback only satisfies the nullable type.
        return options?.size ?: 0
    }

    override fun onCreateContentViewHolder(group: ViewGroup?, i: Int): RecyclerView.ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_fragment_question_option,group,false))
    }

    override fun onBindContentViewHolder(holder: ViewHolder?, i: Int) {
        options?.get(i)?.let {
            holder?.bind(it)
        }
    }

    // Both axes shrink to 95%, hold and return to full size together over 200 ms; the selection is
    // reported only from onAnimationEnd, so the callback comes after the visual feedback.
    private fun animateOption(view: View? , b: ExamOptionEntity) {
        val animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.95f, 0.95f ,1f)
        val animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.95f, 0.95f ,1f)
        val animatorSet = AnimatorSet().apply {
            play(animatorX).with(animatorY)
            duration = 200
        }
        animatorSet.start()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator?) {

            }

            override fun onAnimationRepeat(p0: Animator?) {

            }

            override fun onAnimationEnd(p0: Animator?) {
                // The listener is a nullable var, so a null listener means taps only animate.
                listener?.onOptionSelected(b , entity)
            }
            override fun onAnimationCancel(p0: Animator?) {

            }
        })
    }

     inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        fun bind(optionEntity: ExamOptionEntity) {
            itemView.optionTitle.text = optionEntity.optionTitle
            val optionContent = DisplayUtils.removeTags(optionEntity.optionContent, "<p>", "</p>")
            // The content width is fixed at 180 dp, converted to pixels for the current screen
            // density.
            itemView.optionContent.setContentWidth(DisplayUtils.dip2px(context , 180f).toInt())
            itemView.optionContent.setContent(optionContent)
            itemView.optionContent.render()
            itemView.optionContent.setInterceptToChildView(true)
            // Result rows get no click listener, so answers cannot be changed while results are
            // shown.
            if(showResult){
                itemView.optionTitle.setTextColor(ContextCompat.getColor(context , R.color.white))
                itemView.optionContent.setTextSize(15f)
                itemView.optionContent.setContentTextColor(ContextCompat.getColor(context , R.color.white))
                itemView.optionContent.setLineSpacing(0f,1f)
                itemView.optionResult.visibility = View.VISIBLE
                // Only correct == 1 counts as right; any other value gets the error icon and
                // background.
                if (optionEntity.correct == 1) {
                    itemView.optionResult.setImageResource(R.drawable.fragment_question_single_option_right_icon)
                    itemView.setBackgroundResource(R.drawable.fragment_question_single_option_right_bg)
                }else{
                    itemView.optionResult.setImageResource(R.drawable.fragment_question_single_option_error_icon)
                    itemView.setBackgroundResource(R.drawable.fragment_question_single_option_error_bg)
                }
            }else{
                itemView.optionTitle.setTextColor(ContextCompat.getColor(context , R.color.color_value_333333))
                itemView.optionContent.setTextSize(15f)
                itemView.optionContent.setContentTextColor(ContextCompat.getColor(context , R.color.color_value_333333))
                itemView.optionContent.setLineSpacing(0f,1f)
                // INVISIBLE keeps the icon's space in the layout, so text lines up the same in
                // both modes.
                itemView.optionResult.visibility = View.INVISIBLE
                itemView.setBackgroundResource(R.drawable.fragment_question_option)
                // The listener is set again on each bind, so a recycled row reports the option it
                // currently shows.
                itemView.setOnClickListener {
                    animateOption(itemView , optionEntity)
                }
            }
        }
    }

    // Receives the tapped option with its question, so one listener can serve several questions.
    interface OptionSelectListener {
        fun onOptionSelected(option: ExamOptionEntity , question:ExamQuestionEntity)
    }
}
