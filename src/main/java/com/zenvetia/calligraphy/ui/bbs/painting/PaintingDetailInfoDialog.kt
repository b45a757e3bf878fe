/*
 * Shows a painting's info sheet as a four-page ViewPager with matching tab labels, indicators, a
 * comment input row and an upload button. Its view models and callbacks are set only by
 * newInstance into plain fields, so every use of them goes through a null check. A tab click or
 * selectTab moves the pager, the pager's page-change callback calls showTab, and showTab records
 * tabIndex and updates the indicators, input row and upload button. The comment text lives in the
 * detail view model's inputText, which the layout binds and which the clear buttons and the send
 * action reset.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.resources.StyleRes2
import com.zenvetia.calligraphy.ui.bbs.postdetail.DetailTabType
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewModel
import com.zenvetia.module.bbs.databinding.DialogPaintingDetailInfoBinding

/**
 * The painting's info sheet over the detail page, in four tabs: 0 the detail text, 1 comments, 2
 * praises, 3 fellow students' copies. The comment tab shows the comment input (sent with the
 * keyboard's send key); the copy tab's upload button hands on to [onUploadClick].
 */
class PaintingDetailInfoDialog : DialogFragment() {

    interface OnDownloadClickListener {
        fun onClick()
    }

    /**
     * The detail view model feeds the binding, the info page and the comment input; the two
     * post-detail models back the comment and praise pages, and sendComment goes to the comment
     * one.
     */
    private var viewModel: NewPaintingDetailFragmentViewModel? = null
    private var commentViewModel: PostDetailViewModel? = null
    private var praiseViewModel: PostDetailViewModel? = null
    private var downloadListener: OnDownloadClickListener? = null
    private var onUploadClick: (() -> Unit)? = null
    /**
     * The tab to show, kept so that a selectTab call made before the view exists still takes
     * effect in onViewCreated.
     */
    private var tabIndex = 0
    private var binding: DialogPaintingDetailInfoBinding? = null

    companion object {
        fun newInstance(
            viewModel: NewPaintingDetailFragmentViewModel,
            commentViewModel: PostDetailViewModel,
            praiseViewModel: PostDetailViewModel,
            downloadListener: OnDownloadClickListener,
            onUploadClick: () -> Unit
        ) = PaintingDetailInfoDialog().also {
            it.viewModel = viewModel
            it.commentViewModel = commentViewModel
            it.praiseViewModel = praiseViewModel
            it.downloadListener = downloadListener
            it.onUploadClick = onUploadClick
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate and
        // not in onCreateView.
        setStyle(STYLE_NORMAL, StyleRes2.commonDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogPaintingDetailInfoBinding.inflate(inflater, container, false)
        this.binding = binding
        // Lets the layout's LiveData bindings follow the view's lifecycle, so they stop updating
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // The pages are built once per view in tab order; indices 0 to 3 match the tab labels, the
        // indicators and the checks in showTab. The copy page gets opusId 0 when no view model is
        // set.
        val pages = listOf(
            PaintingDetailInfoFragment().also { it.viewModel = viewModel },
            PaintingDetailCommentAndPraiseFragment.newInstance(DetailTabType.TYPE_COMMENT).also { it.setViewModel(commentViewModel) },
            PaintingDetailCommentAndPraiseFragment.newInstance(DetailTabType.TYPE_PRAISE).also { it.setViewModel(praiseViewModel) },
            PaintingDetailMateCopyListFragment.newInstance(viewModel?.opusId ?: 0)
        )
        // A limit of four around the current page keeps all four pages alive, so switching tabs
        // does not rebuild them.
        binding.viewPager.offscreenPageLimit = pages.size
        binding.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size
            override fun getItem(position: Int): Fragment = pages[position]
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Swipes and tab clicks both reach showTab here, through the pager's page change.
            override fun onPageSelected(position: Int) = showTab(position)
        })
        listOf(binding.tvTabInfo, binding.tvTabComment, binding.tvTabPraise, binding.tvTabCopy).forEachIndexed { index, tab ->
            tab.setOnClickListener { selectTab(index) }
        }
        // Tapping the mask outside the sheet closes it; dismissAllowingStateLoss does not throw if
        // the state was already saved.
        binding.viewMask.setOnClickListener { dismissAllowingStateLoss() }
        binding.btnUpload.setOnClickListener { onUploadClick?.invoke() }
        val clear = View.OnClickListener { viewModel?.inputText?.value = "" }
        binding.btnClear.setOnClickListener(clear)
        binding.ivClear.setOnClickListener(clear)
        // visibility is true for "" or null and false once any character is typed; the layout
        // reads it for the clear controls.
        viewModel?.inputText?.observe(viewLifecycleOwner) { viewModel?.visibility?.value = it.isNullOrEmpty() }
        binding.etInput.setOnEditorActionListener { _, actionId, _ ->
            val text = viewModel?.inputText?.value?.trim().orEmpty()
            // The text is trimmed first, so "  hi " is sent as "hi" and a blank entry is ignored;
            // returning false for other actions or blank text leaves the key to the editor.
            if (actionId != EditorInfo.IME_ACTION_SEND || text.isEmpty()) return@setOnEditorActionListener false
            commentViewModel?.sendComment(text)
            // Emptying inputText clears the bound field and, through the observer above, sets
            // visibility back to true.
            viewModel?.inputText?.value = ""
            true
        }
        // Applies the tab chosen before the view existed; showTab is also called directly so the
        // tab visuals match even when no page-change event fires, as for tab 0.
        binding.viewPager.currentItem = tabIndex
        showTab(tabIndex)
    }

    /** Opens tab [index] (0 detail, 1 comments, 2 praises, 3 copies), now or when the sheet shows. */
    fun selectTab(index: Int) {
        tabIndex = index
        // Before the view exists binding is null and only tabIndex changes; otherwise the pager's
        // page change calls showTab.
        binding?.viewPager?.currentItem = index
    }

    private fun showTab(index: Int) {
        val binding = binding ?: return
        tabIndex = index
        listOf(binding.indicatorInfo, binding.indicatorComment, binding.indicatorPraise, binding.indicatorCopy)
            .forEachIndexed { i, indicator -> indicator.visibility = if (i == index) View.VISIBLE else View.INVISIBLE }
        // Only the comment tab (1) shows the input row, and only the copy tab (3) shows the upload
        // button.
        binding.layoutInput.visibility = if (index == 1) View.VISIBLE else View.GONE
        binding.btnUpload.visibility = if (index == 3) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        // Dropping the binding keeps it from holding the destroyed view; selectTab and showTab
        // then leave the views alone.
        binding = null
        super.onDestroyView()
    }
}
