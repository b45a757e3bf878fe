package com.zenvetia.course.questionbank.examdialogs

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.course.R
import com.zenvetia.course.questionbank.ExamCardEntity

/**
 * The numbers of one question type on an answer card. Each shows its mark: right green, wrong red,
 * half right orange, not answered plain; in an exam only answered or not (the marks come after
 * handing in). The current question's number is bold. A tap hands the question to the listener.
 */
class ExamAnswerCardAdapter(
    private val cards: List<ExamCardEntity>,
    private val currentId: Int,
    private val listener: OnCardClickListener?,
    private val isExam: Boolean
) : RecyclerView.Adapter<ExamAnswerCardAdapter.Holder>() {

    interface OnCardClickListener {
        fun onQuestionNumberClick(entity: ExamCardEntity)
    }

    class Holder(val number: TextView) : RecyclerView.ViewHolder(number)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = TextView(parent.context)
        val size = (40 * parent.resources.displayMetrics.density).toInt()
        view.layoutParams = ViewGroup.MarginLayoutParams(size, size)
        view.gravity = Gravity.CENTER
        return Holder(view)
    }

    override fun getItemCount(): Int = cards.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val card = cards[position]
        holder.number.text = card.sequence.toString()
        holder.number.paint.isFakeBoldText = card.questionId == currentId
        val color = when {
            card.correct == 0 || card.correct == 4 -> R.color.color_value_f2f2f2
            isExam -> R.color.color_value_486daa
            card.correct == 1 -> R.color.color_value_53cf90
            card.correct == 2 -> R.color.color_value_ff7767
            else -> R.color.color_value_f46946
        }
        holder.number.setBackgroundColor(ContextCompat.getColor(holder.number.context, color))
        holder.number.setOnClickListener { listener?.onQuestionNumberClick(card) }
    }
}
