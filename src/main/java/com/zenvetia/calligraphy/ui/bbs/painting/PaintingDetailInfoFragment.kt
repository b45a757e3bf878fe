/*
 * Shows a painting's detail data in a data-bound layout and turns taps on its author, era and
 * category fields into searches in PaintingSearchActivity. Each search reads the current value of
 * the same detail LiveData that the observer renders, so a tap before data arrives passes null
 * values. The study button asks users who are not logged in to log in. For logged-in users it
 * either expands the full description, when the VIP data allows it, or opens a credit-payment
 * dialog whose callback expands it.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvetia.calligraphy.base.BaseNeedLoginFragment
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.bbs.databinding.FragmentPaintingDetailInfoBinding
import app.res.common.CoreStringRes
import com.alibaba.android.arouter.launcher.ARouter
import app.userinfo.AppPreferences

class PaintingDetailInfoFragment : BaseNeedLoginFragment() {
    /**
     * The host sets this publicly. setupListeners reads it once in onViewCreated, so it must be
     * assigned before then or no observer is registered.
     */
    var viewModel: PaintingVipBalanceViewModelInterface? = null
    private lateinit var binding: FragmentPaintingDetailInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaintingDetailInfoBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        viewModel?.detailData()?.observe(
            getViewLifecycleOwner()
        ) { bean: PaintingDetailDataObject ->
            binding.setData(bean)
            // Short descriptions are shown in full without the study button
            if ((bean.opusDetails?.length ?: 0) <= 88) {
                // A null description counts as length 0. A 60-character text passes the check and
                // gets unlimited lines with no study button. A text of 89 or more characters keeps
                // the layout's line limit and the button.
                binding.tvDetails.maxLines = Int.MAX_VALUE
                binding.btnStudy.visibility=View.GONE
            }
        }

        // 作者信息点击事件
        binding.tvAuthor.setOnClickListener { v: View? ->
            this.onAuthorClick(
                v
            )
        }

        // 朝代信息点击事件
        binding.tvTime.setOnClickListener { v: View? ->
            this.onCategoryTimeClick(
                v
            )
        }

        // 画种
        binding.tvCategory.setOnClickListener { v: View? ->
            this.onCategoryClick(
                v
            )
        }

        //去临摹
        binding.btnStudy.setOnClickListener{ v: View? ->
            this.onStudyClick(v)
        }
    }

    /**
     * The tap view is ignored. A null view model or unloaded data sends a null author to the
     * search.
     */
    private fun onAuthorClick(view: View?) {
        startActivity(
            PaintingSearchActivity.createIntentWithParams(
                this.requireContext(),
                author = viewModel?.detailData()?.value?.opusAuthor
            )
        )
        StatisticsHelper.recordClick("click_field_detail", "pic_detail_page")
    }

    /**
     * Searches by the category keyword narrowed by the era, both read from the current detail
     * value.
     */
    private fun onCategoryTimeClick(view: View?) {
        startActivity(
            PaintingSearchActivity.createIntentWithParams(
                this.requireContext(),
                searchKeyword = viewModel?.detailData()?.value?.opusCategory,
                time = viewModel?.detailData()?.value?.opusTime
            )
        )
        StatisticsHelper.recordClick("click_field_detail", "pic_detail_page")
    }

    private fun onCategoryClick(view: View?) {
        startActivity(
            PaintingSearchActivity.createIntentWithParams(
                requireContext(),
                searchKeyword = viewModel?.detailData()?.value?.opusCategory
            )
        )
        StatisticsHelper.recordClick("click_field_detail", "pic_detail_page")
    }

    /**
     * Users who are not logged in get a prompt and return early, so the study statistic at the end
     * is recorded only for logged-in users.
     */
    private fun onStudyClick(view: View?) {
        if (!AppPreferences.getLoginStatus().isLoggedIn) {
            val context=requireContext()
            // Skips the dialog when the host activity is already finishing, so no dialog is
            // attached to a closing window.
            if (context is Activity) {
                if(context.isFinishing) return
            }
            val builder = CommonDialog2.Builder(context)
                .setTitle(CoreStringRes.core_warm_prompt)
                .setMessage(CoreStringRes.core_no_permission_prompt)
                .setNegativeButton(CoreStringRes.recent_watch_right_cancel)
                .setPositiveButton(CoreStringRes.core_login)
                .setPositiveListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        AppPreferences.getCanLoginFast()
                        // Takes the one-click login route when getCanLoginFast reports true and
                        // the other login route otherwise, passing transmit_action as 0 either
                        // way.
                        ARouter.getInstance()
                            .build(if (AppPreferences.getCanLoginFast().value) "/dailylogic/OneClickLoginActivity" else "/dailylogic/freeloginactivity")
                            .withInt("transmit_action", 0)
                            .navigation(context)
                    }
                })
                .build()
            builder.show()
            return
        }
        viewModel?.let { viewModel->
            val vipData=viewModel.vipData()?.value ?: return@let
            // Either flag being true unlocks the text directly; a null flag counts as not true.
            if(vipData.isVip==true ||vipData.isSee==true){
                binding.tvDetails.maxLines = Int.MAX_VALUE
                binding.btnStudy.visibility=View.GONE
            }else{
                PaintingVipBalanceDialog.newInstance(viewModel){
                    // The callback runs from the payment dialog. The expansion is posted 500 ms
                    // later, and the credit statistic falls back to 0 when no view model or amount
                    // is available.
                    binding.btnStudy.postDelayed({
                        binding.tvDetails.maxLines = Int.MAX_VALUE
                        binding.btnStudy.visibility=View.GONE}, 500)
                    StatisticsHelper.recordClick(
                        "click_credit_study",
                        "pic_detail_page",(this@PaintingDetailInfoFragment.viewModel?.creditAmount() ?: 0).toString())
                }.show(childFragmentManager,"PaintingVipBalanceDialog")
            }
        }
        StatisticsHelper.recordClick(
            "click_detail_study",
            "pic_detail_page")
    }
}
