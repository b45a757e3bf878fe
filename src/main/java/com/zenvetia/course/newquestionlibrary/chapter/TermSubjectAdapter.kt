/*
 * The content methods of BaseRecyclerAdapter bind one row per subject. Each row is the inflated
 * TextView itself, which both shows the subject name and takes the tap. The listener may be null,
 * in which case taps do nothing.
 */
package com.zenvetia.course.newquestionlibrary.chapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import com.zenvetia.course.R
import com.zenvetia.course.entity.SubjectItemEntity

/** The subjects of one term, a row each; a tapped subject goes to the listener. */
class TermSubjectAdapter(private val context: Context,
                         private val subjects: List<SubjectItemEntity>,
                         private val listener: SubjectClickListener?)
    : BaseRecyclerAdapter<TermSubjectAdapter.SubjectHolder>() {

    interface SubjectClickListener {
        fun onSubjectClick(subject: SubjectItemEntity)
    }

    /**
     * The holder's view is the TextView itself, so the item layout's root must be a TextView.
     */
    class SubjectHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun getContentItemCount(): Int = subjects.size

    /**
     * The cast throws if the root of item_all_subjects_subject is ever not a TextView.
     */
    override fun onCreateContentViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder =
        SubjectHolder(LayoutInflater.from(context).inflate(R.layout.item_all_subjects_subject, parent, false) as TextView)

    override fun onBindContentViewHolder(holder: SubjectHolder?, position: Int) {
        val subject = subjects[position]
        // The holder is nullable in this signature, so each use goes through a safe call.
        holder?.name?.text = subject.subjectName
        // The subject bound at this time is captured, so a recycled row reports whichever subject
        // it was last bound to.
        holder?.name?.setOnClickListener { listener?.onSubjectClick(subject) }
    }
}
