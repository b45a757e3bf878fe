/*
 * Runs the category step of sharing a post: it builds a tabbed pager from the activity-scoped SKU
 * list, and the submit button stays disabled until setSelectedSku receives a non-null SKU.
 * Submitting passes the draft text, read from the "bundleData" argument, together with the chosen
 * SKU to shareListener.onShare. The view models are scoped to the activity, so a list that is
 * already loaded is reused; otherwise the dialog observes the list and asks the view model to load
 * it. When the post view model emits a task id, the dialog closes itself and shows a success
 * toast.
 */
package com.zenvetia.calligraphy.ui.bbs.painting.frame

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.zenvetia.calligraphy.base.BaseBottomDialog
import com.zenvetia.calligraphy.ui.bbs.send.SendPostViewModel
import com.zenvetia.calligraphy.ui.bbs.send.SendSkuCategoryViewModel
import com.zenvetia.calligraphy.ui.bbs.send.SkuCategoryPagerAdapter
import com.zenvetia.calligraphy.ui.bbs.send.bean.SkuBean
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.module.bbs.databinding.DialogImageSharetopicCateBinding
import app.resources.StringResourceIds

class ImageShareTopicCateDialog : BaseBottomDialog() {
    lateinit var binding: DialogImageSharetopicCateBinding
    private val skuCategoryViewModel: SendSkuCategoryViewModel by activityViewModels()

    val postViewModel: SendPostViewModel by activityViewModels()

    private fun getBundleData(): String? {
        return arguments?.getString("bundleData")
    }

    private var selectedSku: SkuBean? = null

    private fun setupPager(it:List<SkuBean>){
        val adapter = SkuCategoryPagerAdapter(childFragmentManager, it,null, true)

        binding.categoryViewpager.adapter = adapter
        binding.categoryTab.setupWithViewPager(binding.categoryViewpager)
        // Keeping as many offscreen pages as there are categories leaves every category page alive
        // while the user switches tabs.
        binding.categoryViewpager.offscreenPageLimit = it.size
        // A negative index means the adapter has no preselected SKU, so the pager stays on its
        // first page.
        if (adapter.indexOfSelectedSku() > -1) {
            binding.categoryViewpager.currentItem = adapter.indexOfSelectedSku()
        }
    }

    private fun initView() {
        binding.shareworkClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The button starts disabled and only setSelectedSku turns it on, so it cannot be pressed
        // before a category is picked.
        binding.shareworkSubmit.isEnabled = false
        binding.shareworkSubmit.setOnClickListener { view ->
            AndroidUtils.hideKeyboard(view)
            StatisticsHelper.recordClick("click_share_community_button","share_community_page")
            // Submitting does nothing unless both a SKU and a listener are set; a missing draft is
            // sent as an empty string.
            if (selectedSku != null && shareListener != null) {
                shareListener!!.onShare(getBundleData()?: "",selectedSku!!)
            }
        }

        // The dialog is dismissed first, and the listener's onCancel is called afterwards.
        binding.shareworkPre.setOnClickListener {
            dismissAllowingStateLoss()
        
            shareListener?.onCancel()
        }
        // The pager is built at once only when the cached list is non-empty; a null or empty list
        // falls through to observing and loading.
        if(skuCategoryViewModel.skuList.value != null && skuCategoryViewModel.skuList.value!!.isNotEmpty()) {
            setupPager(skuCategoryViewModel.skuList.value!!)
        }else{
            skuCategoryViewModel.skuList.observe(this){
                it?.let { list -> setupPager(list) }
            }
            skuCategoryViewModel.loadSkuList(3)
        }

        // Any emission from the post view model counts as a finished share, so the dialog closes
        // and the toast appears.
        postViewModel.getTaskIdLiveData().observe(this){
            CommonUtils.dismissIfShowing(this)
            ToastUtils.showToast(requireContext(),  StringResourceIds.ImageShareTopicCateDialog_string_share_success)
        }
    }

    fun setSelectedSku(selectedSku: SkuBean?) {
        // This reads binding, so it must only be called after onCreateView; an earlier call fails
        // on the uninitialized lateinit property.
        binding.shareworkSubmit.isEnabled = selectedSku != null
        this.selectedSku = selectedSku
    }
    var shareListener:ShareDialogListener? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogImageSharetopicCateBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
