/*
 * Hosts the order list screen: a ViewPager of order pages, one per entry in orderTypes, linked to
 * a tab strip, with a shared ViewModel that starts loading in initView.
 */
package com.zenvetia.dailystudy.usercenter.ui.myorder

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.module.dailylogic.databinding.ActivityMyOrderListBinding
import app.res2.StringIds
import viewbinding.ViewBindingDelegate

class MyOrderListActivity : BaseActivity() {

    /**
     * The binding is created on first access, which onCreate forces before super.onCreate runs.
     */
    private val mViewBinding by ViewBindingDelegate(ActivityMyOrderListBinding::class.java, this)

    private val viewModel: MyOrderListViewModel by lazy {
        ViewModelProvider(this)[MyOrderListViewModel::class.java]
    }

    /**
     * The tab order follows this list: unpaid orders first, then paid ones.
     */
    private val orderTypes = arrayListOf(MyOrderType.NEDDPAY, MyOrderType.ALPAY)

    override fun onCreate(savedInstanceState: Bundle?) {
        // 先创建视图绑定，再调用 super.onCreate
        mViewBinding
        super.onCreate(savedInstanceState)

        setToolbarTitle(getString(StringIds.daily_my_order))

        initView()
    }

    private fun initView() {
        // Links the tabs to the pager, so the tab set follows whatever adapter is installed below.
        mViewBinding.tabsActivityAllOrder.setupWithViewPager(mViewBinding.vpgActivityAllOrder)

        val pagerAdapter = MyOrderAdapter(supportFragmentManager, orderTypes)

        mViewBinding.vpgActivityAllOrder.adapter = pagerAdapter

        // Loading starts once per onCreate, after the pager adapter is in place.
        viewModel.loadData()
    }

    /**
     * A single pool for this activity instance, created on first access and exposed publicly so
     * other code holding the activity can share it.
     */
    val recycledViewPool: RecyclerView.RecycledViewPool by lazy {
        RecyclerView.RecycledViewPool()
    }
}
