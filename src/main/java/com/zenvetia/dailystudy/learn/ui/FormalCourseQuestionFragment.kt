/*
 * The question-set list is built from a Gson-encoded argument. When a row asks to open a set, the
 * fragment launches the question screen for a result. The row's callback is held in onProgress
 * only until that result arrives. The result handler passes the finished count, total and accuracy
 * rate from the returned extras to the callback, then clears it whether or not the result was OK.
 */
package com.zenvetia.dailystudy.learn.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutIds
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenvetia.appblogic.R
import com.zenvetia.dailystudy.learn.question.QuestionDetailActivity

/**
 * One course type's page of the question bank: its question sets, each opening its questions
 * (QuestionDetailActivity), whose progress and accuracy come back into the row.
 */
class FormalCourseQuestionFragment : Fragment(LayoutIds.fragment_formal_course_question) {
    private val viewModel by activityViewModels<FormalCourseQuestionViewModel>()
    /**
     * Holds one pending row callback; a second launch before a result returns replaces the first.
     */
    private var onProgress: ((Triple<Int?, Int?, Float?>) -> Unit)? = null

    private val questionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val data = it.data
        if (it.resultCode == Activity.RESULT_OK && data != null) {
            onProgress?.invoke(
                Triple(data.getIntExtra("bundleDataExt", 0), data.getIntExtra("bundleDataExt1", 0), data.getFloatExtra("bundleDataExt2", 0f))
            )
        }
        onProgress = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // newInstance writes the list as JSON; a missing argument gives a null list.
        val questions: ArrayList<QuestionBankDataObject>? = arguments?.getString(KEY_QUESTIONS)?.let {
            Gson().fromJson(it, object : TypeToken<ArrayList<QuestionBankDataObject>>() {}.type)
        }
        view.findViewById<RecyclerView>(R.id.question_list).apply {
            layoutManager = LinearLayoutManager(context)
            (activity as? FormalCourseQuestionActivity)?.let { setRecycledViewPool(it.recycledViewPool) }
            adapter = FormalCourseQuestionAdapter(requireContext(), viewModel, questions) { courseId, callback ->
                onProgress = callback
                // A null course id is sent as 0.
                questionLauncher.launch(QuestionDetailActivity.createIntent(requireContext(), courseId ?: 0, true))
            }
        }
    }

    companion object {
        private const val KEY_QUESTIONS = "questions"

        fun newInstance(questions: ArrayList<QuestionBankDataObject>?) = FormalCourseQuestionFragment().apply {
            arguments = Bundle().apply { putString(KEY_QUESTIONS, Gson().toJson(questions)) }
        }
    }
}
