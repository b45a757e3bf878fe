/*
 * A fragment dialog driven wholly by the arguments that newInstance writes: the lesson id, the
 * quiz group id, two flags and the papers as a JSON string. The papers are parsed on first use,
 * and the layout follows the screen orientation at view creation. PaperAdapter shows one row per
 * paper. A row tap goes to openPaper, which starts the quiz route with the lesson, group and paper
 * details and closes this dialog.
 */
package com.zenvetia.course.ui.video.newVideo.dialog

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.res.DrawableIds
import app.course.res.LayoutIds
import app.course.res.ViewIds
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenvetia.course.entity.QuizzesPaperEntity

/**
 * The quiz papers of a lesson (portrait or landscape layout, after the screen), each with its
 * state; choosing one opens it in the quiz screen, with the lesson, the quiz group and the
 * paper's answer record.
 */
class VideoQuizzNewDialog : DialogFragment() {

    /**
     * Parsed once from the papers argument; for a missing argument Gson returns null, which
     * becomes an empty list.
     */
    private val papers: List<QuizzesPaperEntity> by lazy {
        Gson().fromJson<List<QuizzesPaperEntity>>(
            arguments?.getString(ARG_PAPERS), object : TypeToken<List<QuizzesPaperEntity>>() {}.type
        ) ?: emptyList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Read only when the view is created; the chosen layout stays until the view is created
        // again.
        val landscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        return inflater.inflate(
            if (landscape) LayoutIds.video_quizzes_l_dialog else LayoutIds.video_quizzes_p_dialog, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Always hidden, since the papers come ready in the arguments and no request is made here.
        view.findViewById<View>(ViewIds.video_quizzes_network).visibility = View.GONE
        // Shown only when there are no papers, e.g. when newInstance was given null.
        view.findViewById<View>(ViewIds.video_quizzes_empty).visibility = if (papers.isEmpty()) View.VISIBLE else View.GONE
        val list = view.findViewById<RecyclerView>(ViewIds.video_quizzes_recyclerview)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = PaperAdapter()
    }

    private fun openPaper(paper: QuizzesPaperEntity) {
        val args = requireArguments()
        // The quiz screen is told 1 for landscape and 0 for portrait, matching this dialog's
        // current screen.
        val landscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // recordId is parsed to an int, with null or non-numeric text sent as 0, e.g. "17" gives
        // 17; the quiz group id goes as relId and the paper name as courseName.
        ARouter.getInstance().build("/course/NewVideoQuizzesDialog")
            .withInt("teachUnitId", args.getInt(ARG_TEACH_UNIT_ID))
            .withInt("from", 1)
            .withInt("orientation", if (landscape) 1 else 0)
            .withInt("recordId", paper.recordId?.toIntOrNull() ?: 0)
            .withString("paperCode", paper.paperId)
            .withString("courseName", paper.paperName)
            .withString("relId", args.getString(ARG_GROUP_ID))
            .withBoolean("isOnlive", args.getBoolean(ARG_IS_ONLIVE))
            .withBoolean("isNewQuizzes", args.getBoolean(ARG_IS_NEW_QUIZZES))
            .navigation(requireContext())
        // Closed once navigation has been started.
        dismissAllowingStateLoss()
    }

    private inner class PaperAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(LayoutIds.item_dialog_quizzes_p, parent, false)
            ) {}

        override fun getItemCount(): Int = papers.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val paper = papers[position]
            holder.itemView.findViewById<TextView>(ViewIds.item_quizz_title).text = paper.paperName
            // Any status code other than COMPLETE or MARKING, null included, shows the prompt to
            // answer.
            holder.itemView.findViewById<TextView>(ViewIds.item_quizz_status).text = when (paper.quizzesPaperStatusCode) {
                "COMPLETE" -> "已完成"
                "MARKING" -> "批改中"
                else -> "去作答"
            }
            // Every paper gets the same icon, whatever its status.
            holder.itemView.findViewById<ImageView>(ViewIds.item_quizz_icon).setImageResource(DrawableIds.icon_dialog_quizz_end)
            // Each bind sets a fresh listener, so a reused row opens the paper now bound to it.
            holder.itemView.setOnClickListener { openPaper(paper) }
        }
    }

    companion object Factory {
        private const val ARG_TEACH_UNIT_ID = "teachUnitId"
        private const val ARG_GROUP_ID = "quizzesGroupId"
        private const val ARG_IS_ONLIVE = "isOnlive"
        private const val ARG_PAPERS = "papers"
        private const val ARG_IS_NEW_QUIZZES = "isNewQuizzes"

        fun newInstance(
            teachUnitId: Int,
            quizzesGroupId: String?,
            isOnlive: Boolean,
            papers: List<QuizzesPaperEntity>?,
            isNewQuizzes: Boolean
        ): DialogFragment = VideoQuizzNewDialog().apply {
            arguments = Bundle().apply {
                putInt(ARG_TEACH_UNIT_ID, teachUnitId)
                putString(ARG_GROUP_ID, quizzesGroupId)
                putBoolean(ARG_IS_ONLIVE, isOnlive)
                // A null list is stored as an empty JSON array, so papers always parses to a list.
                putString(ARG_PAPERS, Gson().toJson(papers ?: emptyList<QuizzesPaperEntity>()))
                putBoolean(ARG_IS_NEW_QUIZZES, isNewQuizzes)
            }
        }
    }
}
