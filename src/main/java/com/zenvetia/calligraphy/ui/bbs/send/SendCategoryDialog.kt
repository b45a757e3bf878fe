/*
 * Shows a bottom-anchored dialog whose tabbed pager lists SKU categories and pre-selects the SKU
 * passed in the arguments. The list comes from an activity-scoped view model: if it is already
 * loaded it is used directly, otherwise the dialog observes it and asks for a load. The caller
 * supplies callbacks through setCallbacks; the close button runs the dismiss callback and then
 * dismisses.
 */
package com.zenvetia.calligraphy.ui.bbs.send

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.zenvetia.calligraphy.ui.bbs.send.bean.SkuBean
import com.zenvetia.calligraphy.utils.DensityUtils
import com.zenvetia.module.bbs.databinding.FragmentSendCategoryBinding
import app.resources.StyleRes2

class SendCategoryDialog : DialogFragment() {

    /**
     * Scoped to the activity, so the loaded list is shared with other users of that activity
     * rather than reloaded per dialog.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity())[SendSkuCategoryViewModel::class.java]
    }

    //选中回调
    var categorySelectedCallback: ((SkuBean) -> Unit)? = null
        /**
         * Only setCallbacks assigns it; others can only read it.
         */
        private set

    //取消回调
    private var dismissCallback: (() -> Unit)? = null

    /**
     * Falls back to 2 when there are no arguments or the key is absent.
     */
    val initialPosition: Int
        get() = arguments?.getInt("bundleDataExt", 2) ?: 2

    val selectedSku: SkuBean? get() = arguments?.getParcelable("bundleData")

    lateinit var binding: FragmentSendCategoryBinding

    fun setCallbacks(
        categoryCallback: ((SkuBean) -> Unit)?, dismissCallback: (() -> Unit)?
    ) {
        this.categorySelectedCallback = categoryCallback
        this.dismissCallback = dismissCallback
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog window exists by now, so width, height and gravity can be applied to it.
        configureWindow()
    }

    private fun configureWindow() {
        dialog?.window?.let {
            it.setGravity(Gravity.BOTTOM)
            val wlp = it.attributes
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
            wlp.height = DensityUtils.dpToPx(requireContext(), 346f).toInt()
            it.attributes = wlp
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, StyleRes2.BbsBottomDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSendCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.close.setOnClickListener {
            dismissCallback?.invoke()
            dismissAllowingStateLoss()
        }
        // Empty listener so taps on the content area are consumed
        binding.contentLayout.setOnClickListener {

        }

        val categories = viewModel.skuList.value
        categories.let {
            if (it.isNullOrEmpty()) {
                // The observer is registered before the load starts so the result reaches it; a
                // null emission is ignored, but an empty list still builds an empty pager.
                viewModel.skuList.observe(this) { list -> list?.let { handleCategoriesResult(it) } }
                viewModel.loadSkuList(initialPosition)
            } else {
                handleCategoriesResult(it)
            }
        }
    }

    private fun handleCategoriesResult(list: List<SkuBean>) {
        val adapter = SkuCategoryPagerAdapter(childFragmentManager,
            list, selectedSku)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Keeps every category page alive, so switching tabs does not recreate pages.
        binding.viewPager.offscreenPageLimit = list.size
        // An index of -1 means no matching SKU was found, and the pager stays on its first page.
        if (adapter.indexOfSelectedSku() > -1) binding.viewPager.currentItem = adapter.indexOfSelectedSku()
    }
}
