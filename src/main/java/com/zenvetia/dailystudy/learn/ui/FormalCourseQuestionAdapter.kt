/*
 * Shows question-bank entries in a recycler list, each row with a title, accuracy rate, progress
 * and a practice button. The adapter passes each row's holder the shared view model and one entry
 * from the nullable list. Tapping the button may first call restartQuestion on the view model,
 * then asks the caller-supplied intentQuestion function for fresh progress by course id. That
 * function replies through a callback with a Triple, which the holder writes back into the same
 * entry object before rebinding, so the list's entries are changed in place.
 */
package com.zenvetia.dailystudy.learn.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.AdapterFormalCourseQuestionBinding
import com.zenvetia.calligraphy.utils.PriceFormatter.NumberFormatter
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.core.ui.base.BaseRecyclerAdapter

class FormalCourseQuestionAdapter(
    private val context: Context,
    private val viewModel: FormalCourseQuestionViewModel,
    private val questions: ArrayList<QuestionBankDataObject>?,
    private val intentQuestion: ((Int?, (Triple<Int?, Int?, Float?>) -> Unit) -> Unit)
) : BaseRecyclerAdapter<FormalCourseQuestionAdapter.ViewHolder>() {

    init {
        setOptionEnabled(true)
    }

    override fun onCreateContentViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder = ViewHolder.create(
        context,
        parent,
        intentCallback = intentQuestion
    )

    /**
     * A null list gives zero rows.
     */
    override fun getContentItemCount() = questions?.size ?: 0

    override fun onBindContentViewHolder(holder: ViewHolder?, position: Int) {
        holder?.bind(
            questions?.get(position),
            viewModel = viewModel
        )
    }

    class ViewHolder(
        private val context: Context,
        private val binding: AdapterFormalCourseQuestionBinding,
        private val intentCallback: ((Int?, (Triple<Int?, Int?, Float?>) -> Unit) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        private var question: QuestionBankDataObject? = null
        private var viewModel: FormalCourseQuestionViewModel? = null

        init {
            binding.button.setOnClickListener {
                // Progress is refetched only after restartQuestion calls back. Two null counts
                // compare equal, so an entry with no counts also takes this path.
                if (question?.finished == question?.total) {
                    viewModel?.restartQuestion(question?.courseId ?: 0) {
                        fetchProgress()
                    }
                } else {
                    fetchProgress()
                }

                // The event name follows the same three cases as the button label in bind:
                // finished 0 or less, finished equal to total, otherwise.
                StatisticsHelper.recordAction(
                    when {
                        (question?.finished ?: 0) <= 0 -> "click_kaishi_btn"
                        question?.finished == question?.total -> "click_chongxin_btn"
                        else -> "click_jixu_btn"
                    }, "tiku_page", viewModel?.getRoundId().toString()
                )
            }
        }

        fun bind(
            question: QuestionBankDataObject?,
            viewModel: FormalCourseQuestionViewModel?
        ) {
            // Stored so the click listener, set once in init, acts on whichever entry the holder
            // currently shows.
            this.question = question
            this.viewModel = viewModel
            question?.let {
                binding.run {
                    tvTitle.text = it.name
                    // The rate goes through NumberFormatter with argument 2, then gets a percent
                    // sign.
                    tvCorrectRatio.text = "正确率：${NumberFormatter.format(it.accuracyRate, 2)}%"
                    button.text = when {
                        (it.finished ?: 0) <= 0 -> "开始练习"
                        it.finished == it.total -> "重新练习"
                        else -> "继续练习"
                    }

                    //当有完成度时，对题数的UI需要隐藏数量出现两处的情况
                    if ((it.finished ?: 0) > 0) {
                        tvIndex.text = "${it.finished}"
                        tvCount.text = "/${it.total}"
                    } else {
                        tvIndex.text = ""
                        tvCount.text = "${it.finished}/${it.total}"
                    }
                }
            }
        }

        private fun fetchProgress() {
            // Captures the entry so the reply updates the one that was clicked, even if the holder
            // is rebound meanwhile.
            val target = question
            target?.courseId?.let { courseId ->
                //获得完成度与正确率
                intentCallback?.invoke(courseId) {
                    target?.run {
                        finished = it.first
                        total = it.second
                        accuracyRate = it.third
                    }
                    // A reply may arrive after the holder was recycled. Rebinding only when it
                    // still shows the same entry keeps another row's views from being overwritten,
                    // while the captured entry's data is still updated.
                    if (question === target) bind(target, viewModel)
                }
            }
        }

        companion object Factory {
            fun create(
                context: Context,
                parent: ViewGroup? = null,
                intentCallback: ((Int?, (Triple<Int?, Int?, Float?>) -> Unit) -> Unit)? = null
            ): ViewHolder {
                val holder: ViewHolder
                // Inflating with the parent but not attaching gives the row its layout params and
                // leaves attaching to RecyclerView. A null parent inflates the row without one.
                if (parent != null) {
                    holder = ViewHolder(
                        context,
                        AdapterFormalCourseQuestionBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        ),
                        intentCallback
                    )
                } else {
                    holder = ViewHolder(
                        context,
                        AdapterFormalCourseQuestionBinding.inflate(LayoutInflater.from(context)),
                        intentCallback
                    )
                }

                return holder
            }
        }
    }
}
