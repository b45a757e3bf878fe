/*
 * Feeds a RecyclerView grid in which position 0 is the header view when one is set, and each later
 * position maps to the answer list shifted by one. With a GridLayoutManager, the header is made to
 * fill the whole row. addHeaderView and setAnswerList each replace their state and redraw the
 * whole list. Each cell's colour comes from showResult together with the item's status code.
 */
package com.zenvetia.course.newExamlibrary

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.course.R

/**
 * An exercise's answer card: an optional header across the grid, then a numbered cell a question,
 * coloured by its result (showResult) or by whether it is answered. Tapping a cell hands its
 * question to the listener.
 */
class NewExamAnswerCardAdapter(
    private val context: Context,
    questions: List<AnswerSheetItem>,
    private val listener: NewExamResultView?,
    private val showResult: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Copied into a new ArrayList so that setAnswerList's clear and refill never touch the
     * caller's list.
     */
    private val items = ArrayList(questions)
    private var headerView: View? = null

    fun addHeaderView(view: View) {
        headerView = view
        notifyDataSetChanged()
    }

    fun setAnswerList(list: List<AnswerSheetItem>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * This is 0 or 1, and every position is shifted by it before items is read: with a header,
     * position 1 shows items[0].
     */
    private val headerCount get() = if (headerView == null) 0 else 1

    override fun getItemCount() = headerCount + items.size

    override fun getItemViewType(position: Int) = if (position < headerCount) TYPE_HEADER else TYPE_CELL

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Only a grid gets the span lookup; with any other layout manager the adapter sets none.
        // The lookup calls getItemViewType on each query, so a header added after attaching still
        // spans the row.
        val manager = recyclerView.layoutManager as? GridLayoutManager ?: return
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) =
                if (getItemViewType(position) == TYPE_HEADER) manager.spanCount else 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == TYPE_HEADER) {
            // The one header view is reused as the holder's item view. It is first detached from
            // any earlier parent, since a view that has a parent cannot be added to another.
            headerView!!.also { (it.parent as? ViewGroup)?.removeView(it) }
        } else {
            LayoutInflater.from(context).inflate(R.layout.item_new_exam_answer_card, parent, false)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < headerCount) return
        val item = items[position - headerCount]
        val cell = holder.itemView.findViewById<TextView>(R.id.new_exam_card_number)
        cell.text = item.sequence.toString()
        val color = when {
            // Without results, status 0 and 4 count as unanswered and every other status as
            // answered. With results, 1, 2 and 3 pick right, wrong and half right, and any other
            // status, such as 4, shows unanswered.
            !showResult -> if (item.status == 0 || item.status == 4) R.color.course4_card_unanswered else R.color.course4_card_answered
            item.status == 1 -> R.color.course4_card_right
            item.status == 2 -> R.color.course4_card_wrong
            item.status == 3 -> R.color.course4_card_half_right
            else -> R.color.course4_card_unanswered
        }
        cell.setBackgroundColor(ContextCompat.getColor(context, color))
        // The listener is nullable, so with none given a tap does nothing.
        holder.itemView.setOnClickListener { listener?.onQuestionSelected(item.questionId) }
    }

    companion object {
        private const val TYPE_HEADER = 1
        private const val TYPE_CELL = 2
    }
}
