package com.zenvetia.course.questionbank.questionadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.course.R
import com.zenvetia.course.entity.ExamScorePointEntity
import java.text.DecimalFormat

/**
 * The score points of a marked question's analysis, a row each with its content and score; for
 * the fill-in questions (orderFillBlank) a point is the answer of a blank, so its row names the blank.
 */
class ExamAnalysisScorePointAdapter(
    private val points: List<ExamScorePointEntity>,
    private val orderFillBlank: Boolean
) : RecyclerView.Adapter<ExamAnalysisScorePointAdapter.PointHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointHolder =
        PointHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_exam_analysis_score_point, parent, false))

    override fun getItemCount(): Int = points.size

    override fun onBindViewHolder(holder: PointHolder, position: Int) {
        val point = points[position]
        val content = point.content.orEmpty()
        holder.content.text = if (orderFillBlank) "第${position + 1}空：$content" else content
        holder.score.text = DecimalFormat("#.##").format(point.score) + "分"
    }

    class PointHolder(view: View) : RecyclerView.ViewHolder(view) {
        val content: TextView = view.findViewById(R.id.tv_score_point_content)
        val score: TextView = view.findViewById(R.id.tv_score_point_score)
    }
}
