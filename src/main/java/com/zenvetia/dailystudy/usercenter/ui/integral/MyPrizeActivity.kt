/*
 * Hosts a coupon list fragment declared in the layout and watches that fragment's view model. A
 * null or empty coupon list swaps the container for an empty-state layout, and each true loading
 * value records a statistics action.
 */
package com.zenvetia.dailystudy.usercenter.ui.integral

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.res.StringResources
import com.zenvetia.appblogic.databinding.ActivityMyPrizeBinding
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.mall.coupon.MallCouponFragment

class MyPrizeActivity : BaseActivity() {

    private lateinit var binding: ActivityMyPrizeBinding
    private val viewModel: IntegralViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyPrizeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupStatusBar()
        setupToolbar()
        setToolbarTitle(getString(StringResources.my_prize))
        // 没有奖品时显示空布局
        val fragment = supportFragmentManager.findFragmentById(binding.fragmentContainer.id) as MallCouponFragment
        fragment.viewModel.getCoupons().observe(this) {
            // A non-empty list leaves visibility as it is, and nothing here shows the list again
            // once it has been hidden.
            if (!it.isNullOrEmpty()) {
                return@observe
            } else {
                binding.fragmentContainer.visibility = View.GONE
                binding.layoutEmpty.visibility = View.VISIBLE
            }
        }
        fragment.viewModel.getLoading().observe(this) {
            if (it) {
                StatisticsHelper.recordAction("awardPage_useXuefen_click", "awardpage")
            }
        }
    }
}
