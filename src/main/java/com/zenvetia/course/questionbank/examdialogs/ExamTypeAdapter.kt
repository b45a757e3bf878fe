/*
 * Lays out each question-type group as a vertical row: a title above a six-column grid of numbers.
 * Each grid gets its own ExamAnswerCardAdapter with the same current id, listener and exam flag,
 * so a tap on any number reaches the one listener. setData replaces the groups and redraws every
 * row.
 */
package com.zenvetia.course.questionbank.examdialogs

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.course.questionbank.GroupEntity

/** An answer card: each question type's name above the grid of its numbers ([currentId]: the question shown, -1 none). */
class ExamTypeAdapter(
    private val context: Context,
    private var groups: List<GroupEntity>,
    private val currentId: Int,
    private val listener: ExamAnswerCardAdapter.OnCardClickListener?,
    private val isExam: Boolean
) : RecyclerView.Adapter<ExamTypeAdapter.Holder>() {

    class Holder(view: LinearLayout, val title: TextView, val numbers: RecyclerView) : RecyclerView.ViewHolder(view)

    fun setData(groups: List<GroupEntity>) {
        this.groups = groups
        /**
         * This is a full redraw, because the new list may have a different number of groups.
         */
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val row = LinearLayout(context)
        row.orientation = LinearLayout.VERTICAL
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val title = TextView(context)
        val numbers = RecyclerView(context)
        // The grid has six numbers per line, so a group of 14 questions takes three lines (6, 6,
        // 2).
        numbers.layoutManager = GridLayoutManager(context, 6)
        row.addView(title)
        row.addView(numbers)
        return Holder(row, title, numbers)
    }

    override fun getItemCount(): Int = groups.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val group = groups[position]
        holder.title.text = group.title
        // A new inner adapter is made on every bind, so a recycled row shows the new group's
        // numbers and not the old ones.
        holder.numbers.adapter = ExamAnswerCardAdapter(group.cards, currentId, listener, isExam)
    }
}
