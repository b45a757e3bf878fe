/*
 * Fills RecyclerView rows from a list of AiPushSubjectEntity items, each row showing a subject
 * name and a predicted score formatted through an HTML string resource. The underscore-prefixed
 * overrides supply the item count, view creation and binding. The inner ViewHolder reads the
 * adapter's entities, context and listener directly when it binds. A null list counts as zero
 * rows.
 */
package com.zenvetia.core.ui

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvetia.core.R
import com.zenvetia.core.greendao.entity.AiPushSubjectEntity
import com.zenvetia.core.ui.base.BaseRecyclerAdapter

/**
 * AI选课推荐项目列表Adapter
 */
class AiPushSubjectAdapter : BaseRecyclerAdapter<AiPushSubjectAdapter.ViewHolder>() {
    private var context: Context? = null
    private var entities: MutableList<AiPushSubjectEntity>? = null
    private var listener: OnItemClickListener? = null
    /**
     * lateinit: this must be set before the first _onCreateViewHolder, or the inflate call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var inflater: LayoutInflater

    override fun _getItemCount(): Int {
        return if (entities != null) entities!!.size else 0
    }

    override fun _onCreateViewHolder(group: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.ai_push_subject_item, group, false)
        return ViewHolder(view)
    }

    override fun _onBindViewHolder(holder: ViewHolder?, position: Int) {
        holder?.bind(position)
    }

    interface OnItemClickListener {
        fun onItemClick(entity: AiPushSubjectEntity?)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(position: Int) {
            val entity = if (entities != null) entities!![position] else null
            // The divider line is hidden only on the first row, so it appears only between rows,
            // never above the top one.
            if (position == 0) {
                itemView.findViewById<View>(R.id.view_line).visibility = View.GONE
            } else {
                itemView.findViewById<View>(R.id.view_line).visibility = View.VISIBLE
            }
            itemView.findViewById<TextView>(R.id.tv_subject_name).text = if (entity?.subjectName != null) entity.subjectName else ""
            // predictScore is put into the ai_push_subject_score string and parsed as HTML so that
            // any markup in the resource styles the score; 0 is used when there is no entity.
            itemView.findViewById<TextView>(R.id.tv_score).text = Html.fromHtml(context?.getString(R.string.ai_push_subject_score,
                    (if (entity != null) entity.predictScore else 0)))
            // The bound entity, which may be null, goes to the listener; the click does nothing
            // when no listener is set.
            itemView.setOnClickListener { listener?.onItemClick(entity) }
        }
    }
}
