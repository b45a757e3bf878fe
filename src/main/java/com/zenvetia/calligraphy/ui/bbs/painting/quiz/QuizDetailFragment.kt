/*
 * Shows one quiz question as a page: image, question text, position out of total, a row per option
 * and an analysis panel. newInstance packs the quiz and its position into arguments. onViewCreated
 * wires the observers before asking the view model to load the quiz, so the first emissions reach
 * views that are ready. Each quizData emission fills the header and rebuilds the option rows, and
 * each row watches the view model's selected and wrong id streams to restyle itself. Taps go to
 * the view model, and hasAnswer reads the answer state back from it.
 */
package com.zenvetia.calligraphy.ui.bbs.painting.quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.zenvetia.calligraphy.base.BaseFragment
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.calligraphy.ui.bbs.painting.NewPaintingDetailActivity
import com.zenvetia.calligraphy.ui.bbs.photopreview.PhotoPreviewActivity
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import com.zenvetia.module.bbs.databinding.FragmentQuizDetailBinding
import com.zenvetia.module.bbs.databinding.ItemQuizDetailOptionBinding

class QuizDetailFragment : BaseFragment() {
    companion object {
        /**
         * The keys written here are read back in onViewCreated and in the quizData observer, and
         * current is displayed exactly as passed.
         */
        fun newInstance(data: QuizDataObject, current: Int, total: Int): QuizDetailFragment {
            return QuizDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("bundleDataExt", data)
                    putInt("bundleDataExt1", current)
                    putInt("bundleDataExt2", total)
                }
            }
        }
    }

    private lateinit var binding: FragmentQuizDetailBinding
    /**
     * viewModels scopes the view model to this fragment, so each quiz page keeps its own answer
     * state.
     */
    private val viewModel: QuizDetailItemViewModel by viewModels { ViewModelFactories.factoryFor(this) }

    /**
     * The row is inflated without being attached, and renderOptions adds it. Both observers are
     * tied to viewLifecycleOwner, so they stop when the view is destroyed.
     */
    private fun createOptionView(option: QuizOptionDataObject): View {
        val itemBinding = ItemQuizDetailOptionBinding.inflate(layoutInflater, binding.optionContainer, false)
        itemBinding.optionText.text = option.content
        itemBinding.root.setOnClickListener {
            // Ignore taps once an option is chosen or while loading
            if (viewModel.selectedOptionId().value == null && viewModel.answered().value != true) {
                // An option with a null id is sent as 0.
                viewModel.selectOption(option.id ?: 0)
            }
        }
        // Every row subscribes separately, so one selected or wrong id reaches all rows and only
        // the row with that id changes.
        viewModel.selectedOptionId().observe(viewLifecycleOwner, Observer(OptionSelectedObserver(option, itemBinding)))
        viewModel.wrongOptionId().observe(viewLifecycleOwner, Observer(OptionWrongObserver(option, itemBinding)))
        return itemBinding.root
    }

    private fun bindViewModel() {
        binding.quizImage.setOnClickListener { openPreview() }
        binding.paintingEntry.setOnClickListener { openPainting() }

        // An empty analysis never hides the panel. The panel only appears once non-empty text
        // arrives.
        viewModel.analysis().observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                binding.analysisLayout.visibility = View.VISIBLE
                binding.analysisText.text = it
            }
        }

        viewModel.quizData().observe(viewLifecycleOwner) {
            // headImage is preferred, and previewImage is used when headImage is null or empty.
            viewModel.quizData().value?.let { quiz ->
                if (!quiz.headImage.isNullOrEmpty()) {
                    Glide.with(binding.quizImage).load(quiz.headImage).c().into(binding.quizImage)
                } else {
                    Glide.with(binding.quizImage).load(quiz.previewImage).c().into(binding.quizImage)
                }
            }
            binding.contentText.text = viewModel.quizData().value?.content
            // With current 3 and total 10, the header reads "3" and "/10".
            binding.indexText.text = requireArguments().getInt("bundleDataExt1").toString()
            binding.totalText.text = "/" + requireArguments().getInt("bundleDataExt2")
            renderOptions()
        }

        // True shows the loading indicator, and false or null dismisses it.
        viewModel.answered().observe(viewLifecycleOwner) {
            if (it == true) {
                this.showLoading()
            } else {
                this.dismissLoading()
            }
        }

        // Posting waits for layout so the header height is measured before it is used as the
        // scroll offset.
        viewModel.analysis().observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                // Scroll past the header once the analysis is shown
                binding.headerLayout.post {
                    binding.root.scrollY = binding.headerLayout.height
                }
            }
        }
    }

    private fun openPreview() {
        startActivity(
            PhotoPreviewActivity.createIntent(
                requireContext(),
                listOf(
                    ImageBean(viewModel.quizData().value?.previewImage)
                ),
                showDelete = false
            )
        )
    }

    private fun openPainting() {
        startActivity(
            NewPaintingDetailActivity.newIntent(
                requireContext(),
                viewModel.quizData().value?.opusId ?: 0
            )
        )
    }

    private fun renderOptions() {
        // The container is cleared first so that a repeated quizData emission replaces the rows
        // instead of appending a second set.
        binding.optionContainer.removeAllViews()
        viewModel.quizData().value?.option?.forEach {
            binding.optionContainer.addView(createOptionView(it))
        }
    }

    fun hasAnswer(): Boolean {
        // True as soon as any option id is recorded, whether or not that answer was right.
        return viewModel.selectedOptionId().value != null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQuizDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
        // requireArguments throws if the fragment was created without arguments, and the parcel
        // read here is the one stored by newInstance.
        viewModel.loadQuiz(requireArguments().getParcelable("bundleDataExt"))
    }
}
