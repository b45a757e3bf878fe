/*
 * Binds a nullable list of KnowledgeListEntity to rows inflated from question_guide_subject_item,
 * using BaseRecyclerAdapter's content hooks. Each row gets a frequency label, whose text, colour
 * and background are chosen from frequencyType, plus the knowledge node name and a formatted
 * question count. A null list counts as zero items.
 */
package com.zenvetia.core.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.core.R
import com.zenvetia.core.greendao.entity.KnowledgeListEntity
import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import kotlinx.android.synthetic.main.question_guide_subject_item.view.*

class QuestionGuideAdapter(private var context: Context?, private var entities: MutableList<KnowledgeListEntity>?) :
        BaseRecyclerAdapter<QuestionGuideAdapter.ViewHolder>() {

    // Created once from the constructor context and reused for every row.
    private val inflater = LayoutInflater.from(context)

    override fun getContentItemCount(): Int {
        return entities?.size ?: 0
    }

    override fun onCreateContentViewHolder(parent: ViewGroup?, mActionType: Int): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(R.layout.question_guide_subject_item, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindContentViewHolder(holder: ViewHolder?, position: Int) {
        // A null holder is skipped without binding.
        holder?.bindData(position)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bindData(position: Int) {
            // Position is used directly as an index into entities; a null list or null entity
            // leaves the row unbound.
            val entity = entities?.get(position)
            if (entity != null) {
                // 0: middle, 1: high, 2: higher frequency
                when(entity.frequencyType) {
                    // For a frequencyType outside 0..2 no branch runs, so tv_type keeps whatever a
                    // recycled row last set.
                    0 -> {
                        itemView.tv_type.text = context?.getString(R.string.question_guide_knowledge_type_middle)
                        itemView.tv_type.setTextColor(ContextCompat.getColor(context!!, R.color.color_value_ff771a))
                        itemView.tv_type.setBackgroundResource(R.drawable.question_guide_type_middle)
                    }
                    1 -> {
                        itemView.tv_type.text = context?.getString(R.string.question_guide_knowledge_type_high)
                        itemView.tv_type.setTextColor(ContextCompat.getColor(context!!, R.color.color_value_ff1010))
                        itemView.tv_type.setBackgroundResource(R.drawable.question_guide_type_high)
                    }
                    2 -> {
                        itemView.tv_type.text = context?.getString(R.string.question_guide_knowledge_type_higher)
                        itemView.tv_type.setTextColor(ContextCompat.getColor(context!!, R.color.color_value_9f0000))
                        itemView.tv_type.setBackgroundResource(R.drawable.question_guide_type_higher)
                    }
                }
                itemView.tv_knowledge_name.text = entity.knowledgeNodeName
                // countNum is passed as the format argument of the count string resource.
                itemView.tv_question_count.text = context?.getString(R.string.question_guide_knowledge_count, entity.countNum)
            }
        }
    }
}
