/*
 * Shows the user's coupons as two swipeable tabs. MyCouponTabAdapter supplies one fragment per
 * page to a ViewPager2, and a TabLayoutMediator labels each tab with the adapter's title for that
 * position. A page-change callback logs a statistics event for whichever tab type becomes
 * selected. onCreate must inflate and set the binding before initView runs, because initView reads
 * mViewBinding.
 */
package com.zenvetia.mall.coupon

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.dailylogic.databinding.ActivityMyCouponBinding
import app.res2.StringIds

class MyCouponActivity : BaseActivity() {

    /**
     * Assigned in onCreate; reading it earlier throws because it is lateinit.
     */
    private lateinit var mViewBinding: ActivityMyCouponBinding

    /**
     * Called by the mediator once for each tab position while it builds the tabs.
     */
    private fun bindTabTitle(dateAdapter: MyCouponTabAdapter, it: TabLayout.Tab, position: Int) {
        it.text = dateAdapter.getTabTitle(position)
    }

    private fun initView() {
        val adapter = MyCouponTabAdapter(this)
        mViewBinding.viewPager.adapter = adapter
        // The pager's adapter must already be set here, because TabLayoutMediator.attach reads it
        // to create the tabs.
        TabLayoutMediator(mViewBinding.tabLayout, mViewBinding.viewPager) { tab, position ->
            bindTabTitle(adapter, tab, position)
        }.attach()

        mViewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The position is mapped through the adapter, so each event follows the tab's
                // type, not its index.
                when (adapter.getTypeAt(position)) {
                    MyCouponType.COUPON -> {
                        StatisticsHelper.recordEvent("coupon_tab_click", "mycouponpage")
                    }

                    MyCouponType.CLASSCOUPON -> {
                        StatisticsHelper.recordEvent("bigclass_tab_click", "mycouponpage")
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivityMyCouponBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        setupStatusBar()
        setupToolbar()
        setToolbarTitle(getString(StringIds.daily_my_coupon))

        initView()
        // Logged on every onCreate, so recreating the activity logs it again.
        StatisticsHelper.recordEvent("show", "mycouponpage")
    }
}
