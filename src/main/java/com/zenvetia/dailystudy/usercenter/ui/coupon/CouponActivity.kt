/*
 * Shows the user's coupon list. It creates the view model, subscribes to the view model's coupon
 * LiveData in initView, and only then asks it to load coupons, so the observer is in place before
 * any result is posted. Each emission either swaps in the empty view or rebuilds the list adapter.
 */
package com.zenvetia.dailystudy.usercenter.ui.coupon

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.DensityUtils
import com.zenvetia.module.dailylogic.databinding.ActivityCouponBinding
import viewbinding.ViewBindingDelegate

class CouponActivity: BaseActivity() {
    private val binding by ViewBindingDelegate(ActivityCouponBinding::class.java, this)
    private val viewModel by lazy { ViewModelProvider(this).get(CouponViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Touch the binding before the base class sets up the screen
        binding
        super.onCreate(savedInstanceState)
        setTitleText(getString(com.zenvetia.app.R.string.daily_my_coupon))

        initView()
        viewModel.loadCoupons()
    }

    private fun initView() {
        // Each emission builds a fresh CouponAdapter holding the whole list. A null or empty list
        // hides the list and shows the empty view instead.
        viewModel.getCoupons().observe(this, {
            if (it.isNullOrEmpty()) {
                binding.recyclerView.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
            } else {
                binding.recyclerView.adapter = CouponAdapter().apply {
                    setList(it)
                }
                // The observer can fire more than once, so the spacing decoration is added only
                // when none exists yet. Without this check, every reload would stack another
                // transparent 16dp gap.
                if (binding.recyclerView.itemDecorationCount == 0) binding.recyclerView.addItemDecoration(
                    SimpleItemDecoration.Builder()
                        .setColor(AndroidUtils.getColor(this, com.zenvetia.app.R.color.transparent))
                        .setIncludeEdge(true)
                        .setSize(DensityUtils.dp2px(this, 16f).toInt())
                        .build()
                )
            }
        })
    }
}
