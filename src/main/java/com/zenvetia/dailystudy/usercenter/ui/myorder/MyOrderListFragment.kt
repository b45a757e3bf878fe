/*
 * Shows one list of orders, unpaid or paid depending on the MyOrderType argument, using data from
 * a view model shared with the host activity. Setup waits for the first onResume that has an
 * argument. It then builds the adapter and starts observing getOrderList, choosing unPaidList or
 * paidList from the result. Taps on paid rows open a detail screen. The cancel button opens a
 * confirm dialog, and confirming starts a coroutine that calls the view model's cancel method.
 */
package com.zenvetia.dailystudy.usercenter.ui.myorder

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import res.R
import com.zenvetia.calligraphy.base.BaseFragment
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.base.OnItemClickListener2
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.utils.DensityUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.dailystudy.usercenter.ui.order.DepositDetailActivity
import com.zenvetia.dailystudy.usercenter.ui.order.OrderDetailActivity
import com.zenvetia.module.dailylogic.databinding.FragmentMyOrderListBinding
import kotlinx.coroutines.launch
import viewbinding.FragmentBindingDelegate

class MyOrderListFragment : BaseFragment(R.layout.fragment_my_order_list) {
    private val binding by FragmentBindingDelegate(FragmentMyOrderListBinding::class.java, this)
    private lateinit var adapter: MyOrderListAdapter
    private val viewModel by lazy {
        // Scoped to the activity, so every fragment in it gets the same view model instance and
        // the same order data.
        ViewModelProvider(requireActivity())[MyOrderListViewModel::class.java]
    }

    private val orderType by lazy {
        // Null when the argument is missing, and in that case initView never runs.
        arguments?.getParcelable<MyOrderType>("bundleData")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume. Any type other than NEDDPAY, including null, is logged with the
        // paid event names.
        StatisticsHelper.recordAction(if (orderType == MyOrderType.NEDDPAY) "unpaid_listpage_show" else "paid_listpage_show",
            if (orderType == MyOrderType.NEDDPAY) "unpaid_listpage" else "mycourseorder_yzf")
        // onResume runs many times, so the isInitialized check makes the view setup and observer
        // registration happen only once.
        if (orderType != null && !::adapter.isInitialized) {
            initView()
        }
    }

    private fun initView() {
        adapter = MyOrderListAdapter().apply {
            setListener(object : OnItemClickListener2 {
                override fun onItemClick(view: View, position: Int) {
                    val clickData = getItem(position)
                    // Tapping an unpaid order does nothing. orderType 1 opens the order detail by
                    // orderNumber, 2 opens the deposit detail by classId and liveId, and any other
                    // value is ignored.
                    if (clickData.orderStatus != "UNPAID") {
                        if (clickData.orderType == 1) {
                            startActivity(OrderDetailActivity.Launcher.createIntent(requireContext(), clickData.orderNumber))
                        } else if (clickData.orderType == 2) {
                            startActivity(
                                DepositDetailActivity.newIntent(
                                    requireContext(),clickData.classId, clickData.liveId)
                            )
                        }
                    }
                }

                override fun onItemLongClick(view: View, position: Int): Boolean {
                    StatisticsHelper.recordAction("click_cancelorder", "unpaid_listpage")
                    CommonDialog2.Builder(requireContext())
                        .setTitle(getString(R.string.daily_tips))
                        .setMessage(getString(R.string.daily_can_you_cancel_order))
                        .setGravity(Gravity.CENTER)
                        .setConfirmText(getString(R.string.daily_confirm_cancel))
                        .setOnConfirmListener {
                            // The item is read by position when the user confirms, not when the
                            // dialog opens.
                            cancelOrderOrDeposit(getItem(position))
                        }
                        .setCancelText(getString(R.string.daily_no_cancel))
                        .build()
                        .show()
                    return true
                }
            })
        }
        binding.recyclerView.setHasFixedSize(true)
        (requireActivity() as? MyOrderListActivity)?.let {
            // Uses the activity's shared view pool, so row holders can be reused across the
            // fragments that share that pool.
            binding.recyclerView.setRecycledViewPool(it.recycledViewPool)
        }
        val layoutManager = LinearLayoutManager(requireContext()).apply {
            // Sends child views back to the shared pool when this RecyclerView detaches, so other
            // lists can reuse them.
            recycleChildrenOnDetach = true
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(
            SimpleItemDecoration.Builder()
            .setSpace(DensityUtils.dp2px(requireContext(), 10f).toInt())
            .setColor(Color.parseColor("#F6F7F9"))
            .build())
        binding.recyclerView.adapter = adapter

        viewModel.getOrderList().observe(viewLifecycleOwner) { data ->
            val list = if (orderType == MyOrderType.NEDDPAY) data?.unPaidList else data?.paidList
            if (!list.isNullOrEmpty()) {
                binding.emptyView.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                adapter.setList(list)
                // Redraws the whole list after every update.
                adapter.notifyDataSetChanged()
            } else {
                binding.emptyView.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
                if (orderType == MyOrderType.NEDDPAY) {
                    binding.emptyView.setNoDataText(getString(R.string.daily_no_wait_pay_order))
                } else {
                    binding.emptyView.setNoDataText(getString(R.string.daily_no_pay_order))
                }
            }
        }
    }

    fun cancelOrderOrDeposit(item: MyOrderBean) {
        lifecycleScope.launch {
            // orderType 1 cancels an order. Any other value, including 2, cancels a deposit. Both
            // calls use orderNumber.
            if (item.orderType == 1) {
                viewModel.cancelOrder(requireActivity(), item.orderNumber)
            } else {
                viewModel.cancelDeposit(requireActivity(), item.orderNumber)
            }
        }
    }
}
