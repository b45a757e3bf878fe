/*
 * Shows a quiz as a non-swipeable ViewPager2 of question fragments, opening on the first
 * unanswered question and tracking progress. The activity reads a question type and a report flag
 * from its launch intent, then asks the view model to load questions. It rebuilds the pager
 * adapter each time question data arrives. Navigation buttons move one page at a time, and moving
 * forward or restarting requires the current fragment to report an answer. Fragments call
 * recordProgress to raise the furthest index and correct count, and on back the activity sets a
 * result with index, total and percentage when the flag is true.
 */
package com.zenvetia.dailystudy.learn.question

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.resources.StringResourceIds
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.module.bbs.databinding.ActivityQuizDetailBinding

/**
 * @desc : 问答详情页
 */
class QuestionDetailActivity : BaseActivity() {

    /**
     * Defaults to 0 when the extra is absent; the value is passed to loadQuestions,
     * restartQuestions and every question fragment.
     */
    private val extraInt: Int by lazy { intent?.getIntExtra("bundleDataExt1", 0) ?: 0 }
    /**
     * getBooleanExtra returns a non-null value, so this is null only when there is no intent; a
     * result is set on back only when it is true.
     */
    private val extraBoolean: Boolean? by lazy { intent?.getBooleanExtra("bundleDataExt2", false) }
    private val viewModel: QuestionDetailActivityViewModel by viewModels()
    /**
     * Shared with the question fragments through getRecycledViewPool so their option lists can
     * reuse view holders; one holder is created up front on first access.
     */
    private val recycledPool: RecyclerView.RecycledViewPool by lazy {
        RecyclerView.RecycledViewPool().apply {
            // 预创建一个 ViewHolder 放入 Pool
            putRecycledView(QuestionOptionAdapter.ViewHolder.create(this@QuestionDetailActivity))
        }
    }
    private var pagerAdapter: QuestionPagerAdapter? = null
    /**
     * Raised only by recordProgress and reset to 0 on restart; returned to the caller on back.
     */
    private var currentIndex = 0 //当前题目的最大索引
    private var totalCount = 0 //测验问题总数
    private var correctCount = 0
    private lateinit var binding: ActivityQuizDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityQuizDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        super.onCreate(savedInstanceState)
        // Swiping is off, so the Next button, which checks for an answer, is the only way forward.
        binding.viewPager.isUserInputEnabled = false

        setupListeners()
        observeQuestions()
        viewModel.loadQuestions(extraInt)
    }

    fun getRecycledViewPool(): RecyclerView.RecycledViewPool {
        return recycledPool
    }

    private fun observeQuestions() {
        viewModel.questionData().observe(this) { data ->
            var currentNoSubmitPosition = data.firstNotAnswerIndex
            // A negative index means every question is answered, so the last one opens instead: a
            // list of 5 gives index 4, and a null list gives 0.
            if (currentNoSubmitPosition < 0) {
                currentNoSubmitPosition = data.list?.lastIndex ?: 0
            }
            currentIndex = currentNoSubmitPosition
            totalCount = data.totalSize ?: 0
            // Counts answers already marked right in the loaded list, so a resumed quiz keeps its
            // score.
            correctCount = data.list?.count { it.userAnswerRight } ?: 0
            setupPagerAdapter(data, currentNoSubmitPosition)
        }
    }

    private fun setupPagerAdapter(
        data: QuestionResponseDataObject, position: Int
    ) {
        pagerAdapter = QuestionPagerAdapter(
            supportFragmentManager, lifecycle, extraInt, data
        )
        binding.viewPager.adapter = pagerAdapter
        // The page is selected 100 ms after the new adapter is attached, not in the same call.
        Handler(Looper.getMainLooper()).postDelayed({
            setCurrentPage(position)
        }, 100)
    }

    private fun setCurrentPage(position: Int) {
        binding.viewPager.setCurrentItem(position)
    }

    private fun setupListeners() {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.tvQuestionIndex.text = AppContextHolder.getAppContext().getString(
                    StringResourceIds.QuizDetailActivity_string_question_index, position + 1
                )
                updatePrevButton(position != 0)
                // On the last page Next is hidden and Restart shown; with 5 questions, position 4
                // is the end.
                updateNextButton(position == (viewModel.questionData().value?.list?.size ?: 0) - 1)
            }
        })

        binding.tvNavPrev.setOnClickListener { view ->
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1)
            AndroidUtils.AndroidUtilsHelper.onViewClicked(view)
        }

        binding.tvNavNext.setOnClickListener { view ->
            val currentItem = binding.viewPager.currentItem
            // FragmentStateAdapter tags each fragment "f" plus its item id, and the default id
            // equals the position, so page 2 is found as "f2".
            val fragment = supportFragmentManager.findFragmentByTag("f${currentItem}")
            if ((fragment as QuestionDetailFragment).hasAnswerState()) {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1)
            } else {
                ToastUtils.showToast(this@QuestionDetailActivity, "请作答")
            }
            AndroidUtils.AndroidUtilsHelper.onViewClicked(view)
        }

        binding.tvNavRestart.setOnClickListener { view ->
            val currentItem = binding.viewPager.currentItem
            val fragment = supportFragmentManager.findFragmentByTag("f${currentItem}")
            if ((fragment as QuestionDetailFragment).hasAnswerState()) {
                viewModel.restartQuestions(extraInt)
            } else {
                ToastUtils.showToast(this@QuestionDetailActivity, "请作答")
            }
            AndroidUtils.AndroidUtilsHelper.onViewClicked(view)
        }
        // After a restart the pages refresh, the pager returns to page 0 and both counters reset.
        // Each attached question fragment then gets the new round, and a null round returns before
        // any fragment is updated.
        viewModel.restartData().observe(this) {
            pagerAdapter?.notifyDataSetChanged()
            binding.viewPager.setCurrentItem(0)
            correctCount = 0
            currentIndex = 0
            for (fragment in supportFragmentManager.fragments) {
                if (fragment is QuestionDetailFragment) {
                    fragment.selectOption(it.round?.toInt() ?: return@observe)
                }
            }
        }
        binding.btnBack.setOnClickListener {
            this@QuestionDetailActivity.onBackPressed()
        }
    }

    private fun updateNextButton(isEnd: Boolean) {
        // The visibility change is posted to the main looper with a 1 ms delay rather than applied
        // inside the page callback.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.tvNavNext.visibility = if (isEnd) View.GONE else View.VISIBLE
            binding.tvNavRestart.visibility = if (isEnd) View.VISIBLE else View.GONE
        }, 1)
    }

    private fun updatePrevButton(isFirst: Boolean) {
        Handler(Looper.getMainLooper()).postDelayed({
            binding.tvNavPrev.visibility = if (isFirst) View.VISIBLE else View.GONE
        }, 1)
    }

    /**
     * Only an index above the furthest one reached counts. With currentIndex 3, recordProgress(2,
     * true) is ignored, while recordProgress(4, true) sets 4 and adds one correct answer.
     */
    fun recordProgress(index: Int, isCorrect: Boolean) {
        if (index > currentIndex) {
            currentIndex = index
            if (isCorrect) {
                correctCount++
            }
        }
    }

    override fun onBackPressed() {
        extraBoolean?.run {
            if (this) {
                // Correct answers become a percentage of the total: 3 right out of 4 gives 75.0,
                // and a total of 0 gives 0 to avoid dividing by zero.
                val dataIntent = Intent()
                // 将当前数据答到最大题 设置的新对象
                dataIntent.putExtra("bundleDataExt", currentIndex)
                // 将总数量 设置的新对象
                dataIntent.putExtra("bundleDataExt1", totalCount)
                // 算出正确率 设置的新对象
                dataIntent.putExtra(
                    "bundleDataExt2",
                    if (totalCount > 0) correctCount.toFloat() * 100 / totalCount else 0f
                )
                setResult(Activity.RESULT_OK, dataIntent)
            }
        }
        super.onBackPressed()
    }

    companion object {
        /**
         * Writes the same keys that the lazy fields read back.
         */
        fun createIntent(context: Context, extraInt: Int, extraBoolean: Boolean): Intent {
            return Intent().apply {
                setClass(context, QuestionDetailActivity::class.java)
                putExtra("bundleDataExt1", extraInt)
                putExtra("bundleDataExt2", extraBoolean)
            }
        }
    }

    /**
     * Builds one fragment per question. Each gets the type, the round (0 if absent), its question,
     * a 1-based number and the question count.
     */
    class QuestionPagerAdapter(
        fm: FragmentManager,
        lifecycle: Lifecycle,
        private val questionType: Int,
        private val responseData: QuestionResponseDataObject?,
    ) : FragmentStateAdapter(fm, lifecycle) {

        override fun createFragment(position: Int): Fragment {
            return QuestionDetailFragment.newInstance(
                questionType,
                responseData?.round ?: 0,
                responseData?.list?.get(position),
                position + 1,
                responseData?.list?.size ?: 0
            )
        }

        override fun getItemCount(): Int {
            // Returns 0 when the data or its list is null, which leaves the pager empty.
            return responseData?.list?.size ?: 0
        }
    }
}
