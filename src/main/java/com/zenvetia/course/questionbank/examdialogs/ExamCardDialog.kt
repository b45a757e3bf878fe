package com.zenvetia.course.questionbank.examdialogs

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.course.databinding.DialogExamAnswerCardBinding
import com.zenvetia.course.questionbank.ExamCardEntity
import com.zenvetia.course.questionbank.ExamCardGroupUtil
import com.zenvetia.course.questionbank.ExamCardListener
import com.zenvetia.course.questionbank.ExamWorkActivity
import com.zenvetia.course.questionbank.ReExerciseEvent
import com.zenvetia.course.questionbank.baseview.DayNightModel
import org.greenrobot.eventbus.EventBus

/**
 * The answer card of the exam work page: the paper's numbers by question type with their marks, the
 * count left unanswered, and (in practice) starting again. A tapped number goes to that question; in
 * practice only up to the one after the last answered, or that one itself while its sub-questions
 * are not all answered ([isAllDone] false).
 */
class ExamCardDialog(
    private val activity: ExamWorkActivity,
    private val cards: List<ExamCardEntity>,
    private val current: ExamCardEntity,
    private val listener: ExamCardListener,
    private val isAllDone: Boolean,
    private val isExamMode: Boolean
) : Dialog(activity), ExamAnswerCardAdapter.OnCardClickListener {

    init {
        val binding = DialogExamAnswerCardBinding.inflate(LayoutInflater.from(activity))
        binding.vmodel = ViewModelProviders.of(activity).get(DayNightModel::class.java)
        binding.lifecycleOwner = activity
        setContentView(binding.root)
        binding.tvUnAnswerCount.text = "未答${cards.count { it.correct == 0 || it.correct == 4 }}题"
        binding.llExam.visibility = if (isExamMode) View.VISIBLE else View.GONE
        binding.llExercise.visibility = if (isExamMode) View.GONE else View.VISIBLE
        binding.llRestart.visibility = if (isExamMode) View.GONE else View.VISIBLE
        binding.rvExamCard.layoutManager = LinearLayoutManager(activity)
        binding.rvExamCard.adapter = ExamTypeAdapter(activity, ExamCardGroupUtil.groupCards(cards), current.questionId, this, isExamMode)
        binding.ivExamCardClose.setOnClickListener { dismiss() }
        binding.tvRestart.setOnClickListener {
            dismiss()
            EventBus.getDefault().post(ReExerciseEvent())
        }
    }

    override fun onQuestionNumberClick(entity: ExamCardEntity) {
        if (!isExamMode) {
            val lastDone = cards.indexOfLast { it.correct != 0 && it.correct != 4 }
            val reachable = if (isAllDone) lastDone + 1 else lastDone.coerceAtLeast(0)
            if (cards.indexOf(entity) > reachable) {
                ToastUtils.showToast(context, "请先完成前面的题目")
                return
            }
        }
        dismiss()
        listener.selectQuestion(entity.questionId)
    }
}
