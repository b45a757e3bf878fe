/*
 * Shows one page of category chips for a SkuBean and reports the chosen category to whichever
 * dialog hosts it. newInstance packs the SkuBean, an optional preselected SkuBean and a flag into
 * arguments, which are read lazily on first use. When the view is created, the CategoryAdapter is
 * given a wrapping flex layout, the preselection and then the list. A tap is forwarded to the
 * parent: SendCategoryDialog gets its callback and dismisses, and ImageShareTopicCateDialog
 * receives the selection through setSelectedSku. When the flag is true, every onResume clears the
 * selection and pushes the null result to an ImageShareTopicCateDialog parent.
 */
package com.zenvetia.calligraphy.ui.bbs.send

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.zenvetia.calligraphy.base.OnItemClickListener2
import com.zenvetia.calligraphy.ui.bbs.painting.frame.ImageShareTopicCateDialog
import com.zenvetia.calligraphy.ui.bbs.send.bean.SkuBean
import com.zenvetia.calligraphy.utils.KotlinExt
import com.zenvetia.module.bbs.databinding.ItemFragmentSendCategoryBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CategoryItemFragment : Fragment() {

    companion object {
        fun newInstance(skuBean: SkuBean, skuBeanExt: SkuBean?, extFlag: Boolean): CategoryItemFragment {
            return CategoryItemFragment().let {
                val bundle = Bundle()
                bundle.putParcelable("bundleData", skuBean)
                bundle.putParcelable("bundleDataExt", skuBeanExt)
                bundle.putBoolean("bundleDataExt1", extFlag)
                it.arguments = bundle
                it
            }
        }
    }


    /**
     * These keys must match the ones written in newInstance.
     */
    private val skuArg: SkuBean? by lazy { arguments?.getParcelable("bundleData") }
    private val skuExtArg: SkuBean? by lazy { arguments?.getParcelable("bundleDataExt") }
    /**
     * Missing arguments read as false, so the clear-on-resume path is skipped.
     */
    private val flagArg: Boolean by lazy { arguments?.getBoolean("bundleDataExt1") ?: false }
    lateinit var mViewBinding: ItemFragmentSendCategoryBinding
    private val categoryAdapter = CategoryAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = ItemFragmentSendCategoryBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Without a SkuBean the list gets no layout manager and no adapter, so nothing is shown.
        if (skuArg == null) {
            return
        }

        mViewBinding.categoryList.layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }

        // The preselection is stored before the list is handed over, so it is already in place
        // when the rows are bound.
        categoryAdapter.setSelectedSku(skuExtArg)
        categoryAdapter.setSkuBean(skuArg!!)
        categoryAdapter.setListener(object : OnItemClickListener2 {
            override fun onItemLongClick(view: View, position: Int): Boolean {
                return false
            }

            override fun onItemClick(view: View, position: Int) {
                // The report runs 200 ms after the tap inside lifecycleScope, so it is cancelled
                // if the fragment's lifecycle is destroyed first.
                lifecycleScope.launch(KotlinExt.launchContext()) {
                    delay(200)
                    // 回调给dialog
                    (requireParentFragment() as? SendCategoryDialog)?.apply {
                        // After any tap the selection is non-null: either the adapter just built
                        // one, or it already matched the tapped item. That is why !! holds here.
                        this.categorySelectedCallback
                            ?.invoke(categoryAdapter.getSelectedSku()!!)
                        this.dismissAllowingStateLoss()
                    }

                    // 回调给ImageShareTopicCateDialog
                    (requireParentFragment() as? ImageShareTopicCateDialog)?.setSelectedSku(categoryAdapter.getSelectedSku())
                }
            }
        })
        mViewBinding.categoryList.adapter = categoryAdapter
    }

    override fun onResume() {
        super.onResume()
        // This also runs on the first resume, so when the flag is set the preselection from
        // initView is cleared right away.
        if (flagArg) {
            // 清空当前选中
            categoryAdapter.clearSelectedSku(null)
            // A full refresh is needed to remove the highlight from every row.
            categoryAdapter.notifyDataSetChanged()
            // 手动更新下外层选中的数据
            (requireParentFragment() as? ImageShareTopicCateDialog)?.setSelectedSku(categoryAdapter.getSelectedSku())
        }
    }

    /**
     * Exposes the adapter so that the hosting code can read or change the selection directly.
     */
    fun getCategoryAdapter(): CategoryAdapter {
        return categoryAdapter
    }

}
