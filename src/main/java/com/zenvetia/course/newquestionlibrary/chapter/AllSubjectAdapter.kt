/*
 * Shows one row per term, each row holding the term's name and a nested list of that term's
 * subjects. The row count and binding both read the terms list, which setTerms replaces. Every
 * bound row builds its own TermSubjectAdapter over the term's subjects and passes down the same
 * click listener, so a subject tap reaches whoever created this adapter. A term without subjects
 * shows a placeholder text instead of the nested list.
 */
package com.zenvetia.course.newquestionlibrary.chapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import com.zenvetia.core.utils.CollectionUtils
import com.zenvetia.course.CourseIds
import com.zenvetia.course.CourseLayouts
import com.zenvetia.course.entity.SubjectItemEntity
import com.zenvetia.course.entity.TermEntity

class AllSubjectAdapter (private val context: Context,
                         private var terms: List<TermEntity>?,
                         private val listener: TermSubjectAdapter.SubjectClickListener?)
    :BaseRecyclerAdapter<AllSubjectAdapter.MyViewHolder>(){
    /**
     * A null list counts as zero rows, so the adapter can be built before any terms arrive.
     */
    override fun getContentItemCount(): Int {
        return terms?.size ?: 0
    }

    override fun onCreateContentViewHolder(viewGroup: ViewGroup?, i: Int): RecyclerView.ViewHolder? {
        val view = LayoutInflater.from(context).inflate(CourseLayouts.fragment_subjects_item, viewGroup, false)
        return MyViewHolder(view)
    }


    override fun onBindContentViewHolder(myViewHolder: MyViewHolder?, position: Int) {
        // With a null list the row is left unbound; the count above is zero in that case anyway.
        val term = terms?.get(position) ?: return
        myViewHolder?.bindTerm(term)
    }

    /**
     * Swaps in the new list and redraws every row, so each visible row rebuilds its nested
     * adapter.
     */
    fun setTerms(terms: List<TermEntity>?) {
        this.terms = terms
        notifyDataSetChanged()
    }

    inner class MyViewHolder(private val rootView: View)
        :RecyclerView.ViewHolder(rootView){
        /**
         * A new layout manager and adapter are set on every bind, so a recycled row never keeps
         * the previous term's subjects.
         */
        private fun bindSubjects(subjects: List<SubjectItemEntity>) {
            rootView.findViewById<RecyclerView>(CourseIds.rv_course_cell_row).layoutManager = LinearLayoutManager(context)
            val adapter = TermSubjectAdapter(context, subjects, listener)
            rootView.findViewById<RecyclerView>(CourseIds.rv_course_cell_row).setAdapter(adapter)
        }

        fun bindTerm(term: TermEntity) {
            // The title is only set when the row layout actually contains this text view.
            val nameTv = rootView.findViewById<TextView>(CourseIds.tv_course_cell_row_title)
            if (nameTv != null) {
                nameTv.text = term.term
            }
            val subjects = term.subjectList
            // A null or empty subject list shows the no-course text, and the nested list is emptied
            // for that bind.
            if (CollectionUtils.isEmpty(subjects)) {
                rootView.findViewById<TextView>(CourseIds.tv_no_course).visibility = View.VISIBLE
                rootView.findViewById<RecyclerView>(CourseIds.rv_course_cell_row).adapter = null
            } else {
                rootView.findViewById<TextView>(CourseIds.tv_no_course).visibility = View.GONE
                bindSubjects(subjects)
            }
        }
    }

}
