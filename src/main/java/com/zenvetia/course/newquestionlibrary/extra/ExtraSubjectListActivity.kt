/*
 * Builds its list in code, with a RecyclerView as the whole content view, from the terms passed in
 * the intent and turned into one subject list by AfterAllTermEntity.subjectsOf. Each row's binding
 * is given this activity once, when the row is created, and its subject on every bind.
 * onSubjectItemClick then routes the tapped subject to chapter practice, together with the package
 * id read in onCreate.
 */
package com.zenvetia.course.newquestionlibrary.extra

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.course.databinding.ItemTermSubjectBinding
import com.zenvetia.course.entity.AfterAllTermEntity

/**
 * The subjects of a package's later terms, term by term (item_term_subject rows); a subject opens its
 * chapter practice (/course/ChapterActivity) for the package.
 */
class ExtraSubjectListActivity : BaseActivity() {

    /**
     * Read in onCreate before any row exists, so every click sends the launching package's id, or
     * 0 if the extra is missing.
     */
    private var ordDetailId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ordDetailId = intent.getIntExtra("ordDetailId", 0)
        // as? yields null when the extra is missing or is not a List, and the element type goes
        // unchecked.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val terms = intent.getSerializableExtra("terms") as? List<AfterAllTermEntity>
        val subjects = AfterAllTermEntity.subjectsOf(terms)
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = object : RecyclerView.Adapter<SubjectHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectHolder {
                val binding = ItemTermSubjectBinding.inflate(layoutInflater, parent, false)
                binding.activity = this@ExtraSubjectListActivity
                return SubjectHolder(binding)
            }

            override fun onBindViewHolder(holder: SubjectHolder, position: Int) {
                holder.binding.subjectItem = subjects[position]
                // Applies the new subject at once, so a recycled row does not keep showing its
                // previous subject until the next frame.
                holder.binding.executePendingBindings()
            }

            override fun getItemCount() = subjects.size
        }
        setContentView(list)
    }

    fun onSubjectItemClick(view: View, subject: AfterAllTermEntity.SubjectEntity?) {
        // A row bound without a subject ignores the click.
        if (subject == null) return
        ARouter.getInstance().build("/course/ChapterActivity")
            .withString("subjectName", subject.subjectName)
            .withInt("ordDetailId", ordDetailId)
            .withInt("subjectId", subject.subjectId)
            .navigation(this)
    }

    class SubjectHolder(val binding: ItemTermSubjectBinding) : RecyclerView.ViewHolder(binding.root)
}
