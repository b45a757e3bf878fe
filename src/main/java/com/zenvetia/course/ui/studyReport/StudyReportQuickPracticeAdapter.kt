/*
 * Binds each knowledge-point entity of the list to a row showing its name and a done-of-total
 * count, and hands taps to the listener.
 */
package com.zenvetia.course.ui.studyReport

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.course.R
import com.zenvetia.course.entity.ReportQuickIncreaseScoreEntity

/** A report page's knowledge points, each with its questions done of all; a tap selects the point. */
class StudyReportQuickPracticeAdapter(
    activity: Activity?,
    private val list: MutableList<ReportQuickIncreaseScoreEntity>?,
    private val isHightFragment: Boolean,
    private val listener: QuickPracticeListener
) : RecyclerView.Adapter<StudyReportQuickPracticeAdapter.NodeHolder>() {

    class NodeHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_node_name)
        val progress: TextView = view.findViewById(R.id.tv_node_progress)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NodeHolder =
        NodeHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_study_report_quick_practice, parent, false))

    /**
     * A null list counts as empty, so the recycler shows no rows.
     */
    override fun getItemCount(): Int = list?.size ?: 0

    override fun onBindViewHolder(holder: NodeHolder, position: Int) {
        val node = list!![position]
        holder.name.text = node.lastLevelNodeName
        // Shows the count as done over total; for example, 3 of 10 questions done shows 3/10.
        holder.progress.text = "${node.doneQuestionNum}/${node.totalQuestionNum}"
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens rather than taken from the bind, so a row
            // that has moved since binding reports where it stands now. The name and status come
            // from the node captured when the row was bound.
            listener.onNodeSelected(holder.bindingAdapterPosition, node.lastLevelNodeName, node.questionStatus)
        }
    }
}
