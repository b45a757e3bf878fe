/*
 * Shows the user's orders as tabbed pages, each an OrderFragment created for one order status key.
 * The tab set depends on AppConfig.isSiteApp. Site builds get only the all and unpaid tabs, while
 * other builds also get waiting for receipt and after sale.
 */
package com.zenvetia.dailystudy.usercenter.order

import android.os.Bundle
import androidx.activity.viewModels
import viewbinding.ViewBindingDelegate
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.dailystudy.usercenter.order.adapter.TabAdapter
import com.zenvetia.module.dailylogic.R
import com.zenvetia.module.dailylogic.databinding.ActiityMyOrderBinding

class MyOrderActivity : BaseActivity() {
    val binding: ActiityMyOrderBinding by ViewBindingDelegate(ActiityMyOrderBinding::class.java, this)

    private val viewModelDelegate: OrderViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // 在 super.onCreate 之前先创建 binding
        binding
        super.onCreate(savedInstanceState)
        initView()
        setToolbarTitle(getString(R.string.daily_my_order))
    }

    private fun initView() {
        // The TabLayout is linked before the adapter exists, and it builds its tabs from the page
        // titles once the adapter below is set.
        binding.tlOrder.setupWithViewPager(binding.vpOrder)
        // A limit of 4 keeps up to four pages on each side of the current one alive, so with at
        // most four tabs every page stays loaded while swiping.
        binding.vpOrder.offscreenPageLimit = 4
        binding.vpOrder.run {
            adapter = TabAdapter(supportFragmentManager).apply {
                addFragment(OrderFragment.newInstance("ALL"), getString(R.string.daily_all_txt))
                addFragment(
                    OrderFragment.newInstance("UNPAID"),
                    getString(R.string.daily_for_the_payment)
                )
                if (!AppConfig.isSiteApp) {
                    addFragment(
                        OrderFragment.newInstance("WAIT_RECEIVING"),
                        getString(R.string.daily_for_the_goods)
                    )
                    addFragment(
                        OrderFragment.newInstance("REFUND"),
                        getString(R.string.daily_after_sale)
                    )
                }
            }
        }
    }
}
