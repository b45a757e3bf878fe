package com.zenvetia.bf.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.bf.databinding.BfEvaluationTeacherHolderBinding

/** One reason tab of the teacher evaluation. */
class BfEvaluationTeacherHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    BfEvaluationTeacherHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
) {
    private val binding = BfEvaluationTeacherHolderBinding.bind(itemView)

    fun itemBinding() = binding

    fun bind(tab: String) {
        binding.root.text = tab
    }
}

/** The fixed header or footer row of the evaluation list. */
class BfEvaluationTeacherHeader(view: View) : RecyclerView.ViewHolder(view)
