/*
 * Shows one quiz question inside a host activity. Arguments set by newInstance are read lazily and
 * handed to the view model in onViewCreated. The view model's LiveData then drive the title, the
 * question text, the optional picture and the loading dialog. Options render in a RecyclerView
 * whose adapter shares the same view model. If the host is a QuestionDetailActivity, it supplies a
 * shared view pool and receives progress after each submit. A non-null submit event hides the
 * multi-choice submit button, shows the synopsis and scrolls to it.
 */
package com.zenvetia.dailystudy.learn.question

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.zenvetia.appblogic.databinding.FragmentQuestionDetailBinding
import com.zenvetia.calligraphy.base.BaseFragment
import com.zenvetia.calligraphy.ui.bbs.photopreview.PhotoPreviewActivity
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.None
import com.zenvetia.calligraphy.utils.SuccessResult
import com.zenvetia.calligraphy.utils.ToastUtils
import app.res.common.DrawableIds
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class QuestionDetailFragment : BaseFragment() {

    private val viewModel: QuestionDetailItemViewModel by viewModels()
    private lateinit var binding: FragmentQuestionDetailBinding

    /**
     * Each argument is read on first access, so touching these before arguments exist makes
     * requireArguments throw; newInstance always sets them.
     */
    private val questionData: QuestionDataObject? by lazy { requireArguments().getParcelable("bundleDataExt") }
    private val ext3 by lazy { requireArguments().getInt("bundleDataExt3") }
    private val ext1 by lazy { requireArguments().getInt("bundleDataExt1") }
    private val ext2 by lazy { requireArguments().getInt("bundleDataExt2") }
    private val ext4 by lazy { requireArguments().getInt("bundleDataExt4") }

    private val optionAdapter by lazy {
        QuestionOptionAdapter(requireContext(), viewModel)
    }

    // 检测是否有答题操作
    fun hasAnswerState(): Boolean {
        // Returns true when selectedAnswers is null or non-empty, or when a submit event has been
        // posted; the `!= true` comparison makes a missing list count as answered.
        return viewModel.selectedAnswers.value?.isEmpty() != true ||
               viewModel.submitEvent.value != null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQuestionDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // If the list has no child views on resume, for example after its children went back to
        // the pool on detach, a full rebind repopulates it.
        if (binding.recyclerOptions.childCount == 0) {
            optionAdapter.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        bindObservers()
        // Load runs after the observers are attached, so its first values reach the views. ext4 is
        // passed before ext3, the reverse of newInstance's parameter order.
        viewModel.load(ext4, ext3, questionData)
        initView()
    }

    /**
     * Passes the selection to the view model, rebinds every row, then recomputes visibility from
     * the original argument data rather than from the new selection.
     */
    fun selectOption(index: Int) {
        viewModel.selectOption(index)
        optionAdapter.notifyDataSetChanged()
        initView()
    }

    private fun setupRecyclerView() {
        binding.recyclerOptions.apply {
            adapter = optionAdapter
            layoutManager = LinearLayoutManager(requireContext()).apply {
                // Recycling children on detach and a cache size of 0 send off-screen rows straight
                // to the pool. With the activity's pool, other question pages can reuse these
                // option views.
                setRecycleChildrenOnDetach(true)
            }
            setItemViewCacheSize(0)
            (requireActivity() as? QuestionDetailActivity)?.let {
                setRecycledViewPool(it.getRecycledViewPool())
            }
        }
    }

    private fun bindObservers() {
        binding.ivPainting.setOnClickListener {
            openPhotoPreview(it)
        }

        viewModel.titleData.observe(viewLifecycleOwner) { title ->
            binding.tvSynopsis.text = title
        }

        viewModel.currentQuestion.observe(viewLifecycleOwner) { data ->
            // 无题图时隐藏图片区域，否则加载题图
            val picState = if (data.questionPic.isNullOrEmpty()) {
                binding.ivPainting.isVisible = false
                binding.ivZoom.isVisible = false
                SuccessResult(Unit)
            } else {
                None
            }
            when (picState) {
                is None -> {
                    binding.ivPainting.isVisible = true
                    binding.ivZoom.isVisible = true
                    // The placeholder is set first, so an earlier bitmap does not stay visible
                    // while Glide loads. RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4.
                    binding.ivPainting.setImageResource(DrawableIds.icon_placeholder)

                    Glide.with(binding.ivPainting)
                        .asBitmap()
                        .load(data.questionPic)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                binding.ivPainting.setImageBitmap(resource)
                            }
                            // Glide calls this when it clears the request and the bitmap may be
                            // reused, so the placeholder replaces it.
                            override fun onLoadCleared(drawable: Drawable?) {
                                binding.ivPainting.setImageResource(DrawableIds.icon_placeholder)
                            }
                        })
                }
                is SuccessResult<*> -> Unit
                else -> throw NoWhenBranchMatchedException()
            }

            // A multi-choice question gets a suffix marking it as multiple choice.
            val questionName =
                if (data.isMultiType) "${viewModel.currentQuestion.value?.questionName}（多选）"
                else viewModel.currentQuestion.value?.questionName.toString()
            binding.tvQuestion.text = questionName
            // With ext1 = 3 and ext2 = 10, the header reads "3" followed by "/10".
            binding.tvIndex.text = "$ext1"
            binding.tvAmount.text = "/$ext2"
        }

        // A null loading value counts as not loading.
        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == true) showLoading() else dismissLoading()
        }

        viewModel.submitEvent.observe(viewLifecycleOwner) {
            onAnswerSubmitted(it)
        }

        binding.tvSubmitMulti.setOnClickListener {
            onSubmitClick(it)
        }
    }

    private fun openPhotoPreview(view: View) {
        val imageUrl = viewModel.currentQuestion.value?.questionPic
        val imageBean = ImageBean(imageUrl)
        startActivity(
            PhotoPreviewActivity.createIntent(requireContext(), arrayListOf(imageBean), 0, false, false)
        )
    }

    private fun initView() {
        binding.tvSubmitMulti.isVisible =
            questionData?.hasAnswered == false && questionData?.isMultiType == true
        binding.layoutSynopsis.isVisible =
            questionData?.hasAnswered == true
    }

    private fun onAnswerSubmitted(result: Any?) {
        // A null result is ignored, so an empty submit event does not switch the layout.
        if (result == null) return
        binding.tvSubmitMulti.isVisible = false
        binding.layoutSynopsis.isVisible = true
        // Posting defers the scroll until after the next layout pass, when the newly visible
        // synopsis has been measured.
        binding.layoutContainer.post {
            scrollToSynopsis()
        }
        (requireActivity() as? QuestionDetailActivity)?.recordProgress(
            ext1, viewModel.isCorrectAnswer()
        )
    }

    private fun scrollToSynopsis() {
        // The scroll offset is layoutContainer's height as measured after the post in
        // onAnswerSubmitted.
        binding.root.scrollY = binding.layoutContainer.height
    }

    private fun onSubmitClick(view: View) {
        // At least two options must be selected, and a null list counts as zero. With one
        // selection, a toast asks for two and nothing is submitted.
        if ((viewModel.selectedOptions.value?.size ?: 0) < 2) {
            ToastUtils.showToast(requireContext(), "请至少选择两个答案")
            return
        }
        viewModel.submitAnswers()
        AndroidUtils.hideSoftInput(view)
    }

    companion object Factory {
        /**
         * Each value is stored under the key whose numeric suffix matches its parameter name;
         * questionData may be null.
         */
        fun newInstance(
            ext3: Int,
            ext4: Int,
            questionData: QuestionDataObject?,
            ext1: Int,
            ext2: Int
        ): QuestionDetailFragment {
            val fragment = QuestionDetailFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("bundleDataExt", questionData)
                putInt("bundleDataExt1", ext1)
                putInt("bundleDataExt2", ext2)
                putInt("bundleDataExt3", ext3)
                putInt("bundleDataExt4", ext4)
            }
            return fragment
        }
    }

}
