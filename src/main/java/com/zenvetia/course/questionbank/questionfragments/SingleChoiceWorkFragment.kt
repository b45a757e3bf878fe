package com.zenvetia.course.questionbank.questionfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.core.utils.DisplayUtils
import com.zenvetia.core.utils.GlobalCallbackStore
import com.zenvetia.course.databinding.FragmentPracticeSingleChoiceBinding
import com.zenvetia.course.exam.ExamOptionEntity
import com.zenvetia.course.exam.ExamQuestionEntity
import com.zenvetia.course.questionbank.BaseWorkFragment
import com.zenvetia.course.questionbank.ExamCacheKeyFactory
import com.zenvetia.course.questionbank.baseview.OptionClickListener
import com.zenvetia.course.questionbank.questionadapter.SingleOptionsAdapter

/**
 * A single-choice question page. In practice a tap answers it: it is marked at once (right when the
 * option is a right one), the options show the result and the analysis opens. In an exam (the
 * paper submitted as a whole) a tap only picks the answer; in analysis nothing can be picked.
 */
open class SingleChoiceWorkFragment : BaseWorkFragment(), OptionClickListener {

    protected lateinit var binding: FragmentPracticeSingleChoiceBinding

    protected open val typeName = "单选题"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPracticeSingleChoiceBinding.inflate(inflater, container, false)
        binding.vModel = vmodel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!getHasEntity()) return
        binding.questionContentView.setContent(DisplayUtils.replaceTag(entity.questionContent, "<p>", "</p>"))
        binding.optionRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.optionRecyclerView.adapter = createAdapter()
        showResult()
        setupScrollListener()
    }

    /** Answered: correct other than 0 (not answered) and 4 (partly answered). */
    protected fun isAnswered(): Boolean = entity.correct != 0 && entity.correct != 4

    protected open fun createAdapter(): RecyclerView.Adapter<*> =
        SingleOptionsAdapter(requireContext(), entity, this, isSubmitted())

    /** The analysis shows once a practice answer is marked, and always in analysis. */
    protected open fun showResult() {
        val show = isForbidden() || (!isSubmitted() && isAnswered())
        binding.analysisView.visibility = if (show) View.VISIBLE else View.GONE
        if (show) binding.analysisView.bind(entity, isForbidden())
        binding.next.visibility = View.GONE
    }

    override fun onOptionClick(option: ExamOptionEntity, position: Int) {
        if (isForbidden() || (!isSubmitted() && isAnswered())) return
        entity.optionList?.forEach { it.isChecked = it === option }
        entity.studentAnswer = option.optionTitle
        answer(if (option.correct == 1) 1 else 2)
    }

    /** Marks the answer, shows it and hands it on (to the page, or to the combined question holding this one). */
    protected fun answer(correct: Int) {
        entity.correct = correct
        entity.showAnswerAnimation = true
        binding.optionRecyclerView.adapter?.notifyDataSetChanged()
        showResult()
        recordAnswer(entity)
        if (!isSubmitted()) setNextFragment(true)
    }

    override fun setScoreText(score: String) {
        if (!getHasEntity()) return
        val text = if (isSubmitted() || isForbidden()) "$typeName(${score}分)" else typeName
        binding.questionNumber.bind(entity.sequence, getPosition(), text, parentFragment == null)
    }

    /** The last question of the paper (its page number is the paper's count). */
    override fun isAnswerable(): Boolean = entity.sequence == getPosition()

    companion object {
        /** Like ClozeFragment.create: the entity goes through the cache, its key and the page count in the arguments. */
        fun <T : BaseWorkFragment> arguments(fragment: T, entity: ExamQuestionEntity, index: Int, extra: Int = 0): T {
            val cacheKey = ExamCacheKeyFactory.create(entity)
            fragment.arguments = Bundle().apply {
                putInt("bundleDataExt", index)
                putInt("bundleDataExt1", extra)
                putString("bundleDataExt3", cacheKey)
            }
            val cacheManager = GlobalCallbackStore.CacheManager.getInstance()
            cacheManager.put(cacheKey, entity)
            cacheManager.bind("ExamWorkActivity", cacheKey)
            return fragment
        }

        fun newInstance(entity: ExamQuestionEntity, index: Int) = arguments(SingleChoiceWorkFragment(), entity, index)
    }
}
