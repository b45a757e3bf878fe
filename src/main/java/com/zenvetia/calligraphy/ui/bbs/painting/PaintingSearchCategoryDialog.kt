/*
 * Shows a bottom-anchored dialog for choosing search filters in four groups: category, content,
 * time and painter, each as a wrapping list. The host must pass a view model through setViewModel
 * before the view is created, because every list, observer and button action reads it from the
 * field. onViewCreated resets the pending selection, builds four adapters that share that view
 * model, and observes its LiveData so each list redraws when its source changes. Close only
 * dismisses, clear empties and applies the pending selection, and submit applies it; the last two
 * also dismiss.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.res.common.StyleRes2
import com.google.android.flexbox.FlexboxLayoutManager
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.SpacesItemDecoration
import com.zenvetia.module.bbs.databinding.DialogPaintingSearchCategoryBinding

class PaintingSearchCategoryDialog : DialogFragment() {

    private lateinit var binding: DialogPaintingSearchCategoryBinding

    private lateinit var categoryAdapter: PaintingsearchCategoryAdapter
    private lateinit var contentAdapter: PaintingsearchCategoryAdapter
    private lateinit var timeAdapter: PaintingsearchCategoryAdapter
    private lateinit var authorAdapter: PaintingsearchCategoryAdapter

    /**
     * Converted to pixels once, when the fragment is built; if one dp is 3 px, the height is 1794
     * px.
     */
    private val dialogHeight = (598f * DisplayUtils.getOneDpPx()).toInt()
    /**
     * Passed as the last two arguments of the shared item decoration, so all four lists get the
     * same gaps.
     */
    private val spacing = (12f * DisplayUtils.getOneDpPx()).toInt()

    private var viewModel: PaintingSearchViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle has to run before super.onCreate so the theme is in place when the dialog is
        // created.
        setStyle(STYLE_NORMAL, StyleRes2.commonDialogTheme)
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPaintingSearchCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Sizing happens here because the dialog window exists by onStart; with no dialog or window
     * the null-safe chain changes nothing.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = dialogHeight
        params?.gravity = Gravity.BOTTOM
        window?.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pending selection is reset before the adapters exist, so the lists first draw the
        // reset state, and the observers are added after the adapters because their callbacks
        // touch the lateinit adapter fields.
        initData()
        initAdapters()
        observeViewModel()
        // Cancelable is set both on the fragment and on its dialog, so back press and an outside
        // touch both close it.
        this.isCancelable = true
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)

    }

    private fun initAdapters() {

        // With no view model the adapters stay uninitialized; observeViewModel then sets no
        // observers, and clear does nothing.
        val safeViewModel = viewModel ?: return

        categoryAdapter = PaintingsearchCategoryAdapter(
            requireContext(), safeViewModel,
            PaintingsearchCategoryAdapter.CategoryType.CATEGORY
        )
        contentAdapter = PaintingsearchCategoryAdapter(
            requireContext(), safeViewModel,
            PaintingsearchCategoryAdapter.CategoryType.CONTENT
        )
        timeAdapter = PaintingsearchCategoryAdapter(
            requireContext(), safeViewModel,
            PaintingsearchCategoryAdapter.CategoryType.TIME
        )
        authorAdapter = PaintingsearchCategoryAdapter(
            requireContext(), safeViewModel,
            PaintingsearchCategoryAdapter.CategoryType.PAINTER
        )


        // One decoration instance is shared by all four lists.
        val decoration = SpacesItemDecoration(0, 0, spacing, spacing)
        binding.recyclerCategory.adapter = categoryAdapter
        binding.recyclerContent.adapter = contentAdapter
        binding.recyclerTime.adapter = timeAdapter
        binding.recyclerPainter.adapter = authorAdapter

        // FlexboxLayoutManager wraps items onto new rows instead of a single scrolling line.
        binding.recyclerCategory.layoutManager = FlexboxLayoutManager(requireContext())
        binding.recyclerCategory.addItemDecoration(decoration)
        binding.recyclerContent.layoutManager = FlexboxLayoutManager(requireContext())
        binding.recyclerContent.addItemDecoration(decoration)
        binding.recyclerTime.layoutManager = FlexboxLayoutManager(requireContext())
        binding.recyclerTime.addItemDecoration(decoration)
        binding.recyclerPainter.layoutManager = FlexboxLayoutManager(requireContext())
        binding.recyclerPainter.addItemDecoration(decoration)

    }

    private fun observeViewModel() {
        // The observers are tied to the fragment's lifecycle, and each ignores the emitted value
        // and redraws its whole list.
        binding.btnClose.setOnClickListener { onCancelClick(it) }
        binding.btnClear.setOnClickListener { onResetClick(it) }
        binding.btnSubmit.setOnClickListener { onConfirmClick(it) }
        viewModel?.contentFilters?.observe(this, { contentAdapter.notifyDataSetChanged() })
        viewModel?.timeFilters?.observe(this, { timeAdapter.notifyDataSetChanged() })
        viewModel?.authorFilters?.observe(this, { authorAdapter.notifyDataSetChanged() })
        viewModel?.pendingCategory?.observe(this, {
            categoryAdapter.notifyDataSetChanged()

        })
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * The three pending collections are cleared in place, which posts no new LiveData value, so
     * the adapters are refreshed by hand. Only pendingCategory gets a new value, null. The cleared
     * selection is then applied before dismissing, so clear also resets the active search.
     */
    private fun onResetClick(view: View) {
        viewModel?.run {
            pendingCategory.value = null
            pendingContent.value?.clear()
            pendingTime.value?.clear()
            pendingAuthor.value?.clear()
            categoryAdapter.notifyDataSetChanged()
            contentAdapter.notifyDataSetChanged()
            timeAdapter.notifyDataSetChanged()
            authorAdapter.notifyDataSetChanged()
            viewModel?.applyPendingSelection()
            dismissAllowingStateLoss()
        }
    }

    /**
     * The view model is held outside the dialog, so applying after dismissal still reaches it.
     */
    private fun onConfirmClick(view: View) {
        dismissAllowingStateLoss()
        viewModel?.applyPendingSelection()
    }


    private fun initData() {
        viewModel?.run {
            resetPendingSelection()
        }
    }

    /**
     * The view model lives only in this field and not in the arguments, so a dialog recreated by
     * the system has none.
     */
    fun setViewModel(viewModel: PaintingSearchViewModel?) {
        this.viewModel = viewModel
    }
}
