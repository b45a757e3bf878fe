/*
 * Lists one status's mall orders in a RecyclerView built in code. loadOrders posts the status,
 * with page 1 and size 20, to the order list endpoint on the IO dispatcher. It keeps the raw
 * orders, then flattens each one into a head row, one row per product and a tail row for
 * AllOrderAdapter. Pay, cancel and confirm go through OrderViewModel and reload the list when they
 * finish. The cart action rebuilds its products from the kept orders.
 */
package com.zenvetia.dailystudy.usercenter.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network2.ZenvetiaService
import app.userinfo.AppPreferences
import app.userinfo.UserManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.adapter.BaseQuickWithPositionAdapter
import com.zenvetia.dailystudy.learn.entity.CommonStatus
import com.zenvetia.dailystudy.learn.entity.MultiOrderBean
import com.zenvetia.dailystudy.usercenter.order.adapter.AllOrderAdapter
import com.zenvetia.dailystudy.usercenter.order.entity.OrderListBean
import com.zenvetia.dailystudy.usercenter.ui.main.mine.OrderService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import router.RouteNavigator

/**
 * A tab of the mall orders screen: the user's orders of one status ("ALL", "UNPAID",
 * "WAIT_RECEIVING", "REFUND"), each shown as a head, its goods and a tail (AllOrderAdapter's rows
 * 1, 2 and 3). The tail's buttons pay, cancel, confirm receipt or put the goods back in the cart;
 * a tap on a row opens that order's status page.
 */
class OrderFragment : Fragment() {
    companion object {
        /**
         * The status is stored under "status". The lazy status property falls back to "ALL" when
         * the value is missing.
         */
        fun newInstance(status: String) = OrderFragment().apply { arguments = bundleOf("status" to status) }
    }

    /**
     * requireArguments throws when no arguments bundle was set, so build the fragment through
     * newInstance.
     */
    private val status by lazy { requireArguments().getString("status") ?: "ALL" }
    private val orderViewModel by viewModels<OrderViewModel>()
    /**
     * Keeps the last loaded orders so cartProducts can find an order's products by orderNo. Each
     * successful load replaces the whole list.
     */
    private val orders = ArrayList<OrderListBean>()
    lateinit var adapter: AllOrderAdapter
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = AllOrderAdapter(requireContext()).apply {
            setPayListener { orderViewModel.requestPay(requireActivity(), it) { loadOrders() } }
            setCancelListener { orderViewModel.requestCancelOrder(it) { loadOrders() } }
            setConfirmReceiptListener { orderViewModel.requestConfirmReceive(it) { loadOrders() } }
            // Adding to the cart does not reload, because the order list itself does not change.
            setExtraActionListener { orderNo -> orderViewModel.requestAddCart(cartProducts(orderNo)) {} }
            // rowsOf sets orderNo on the head, each product and the tail. A tap on any row of an
            // order's block therefore opens the same status page.
            setOnItemClickListener(BaseQuickWithPositionAdapter.OnItemClickListener2 { _, position ->
                RouteNavigator.getInstance().build("/dailylogic/orderStatus")
                    .withString("orderNo", getItem(position).data.orderNo).navigation(requireContext())
            })
        }
        (view as RecyclerView).adapter = adapter
        loadOrders()
    }

    fun loadOrders() {
        // viewLifecycleOwner throws when there is no view. Returning here makes a call before the
        // view exists, or after it is destroyed, do nothing.
        if (view == null) return
        val body = JsonObject().apply {
            addProperty("userId", UserManager.getInstance().getUserId())
            addProperty("brandId", AppPreferences.getApiMallBrandId().get())
            addProperty("orderStatus", status)
            // Only this first page of 20 is requested; no later page is ever asked for.
            addProperty("pageNum", 1)
            addProperty("pageSize", 20)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // runCatching turns a thrown network or parse error into null. A failed or
            // unsuccessful reply leaves the list as it was shown.
            val resp = withContext(Dispatchers.IO) {
                runCatching { ZenvetiaService.create(OrderService::class.java).getOrderList(body) }.getOrNull()
            }
            if (resp == null || !resp.isSuccess) return@launch
            orders.clear()
            // A successful reply with a null value clears the list.
            orders.addAll(resp.value ?: emptyList())
            // Two orders holding 2 and 1 products give (1+2+1) + (1+1+1) = 7 rows.
            adapter.setData(orders.flatMap(::rowsOf))
        }
    }

    private fun rowsOf(order: OrderListBean): List<MultiOrderBean<out CommonStatus>> {
        val rows = ArrayList<MultiOrderBean<out CommonStatus>>()
        rows.add(MultiOrderBean<CommonStatus>(1).apply {
            data = CommonStatus().apply { orderNo = order.orderNo; status = order.orderStatus }
        })
        // Only the first product is flagged. These flags are written onto the product objects kept
        // in orders.
        order.productList?.forEachIndexed { index, goods ->
            goods.first = index == 0
            goods.orderNo = order.orderNo
            rows.add(MultiOrderBean<CommonStatus>(2).apply { data = goods })
        }
        rows.add(MultiOrderBean<CommonStatus>(3).apply {
            data = MultiOrderBean.OrderTail().apply {
                orderNo = order.orderNo
                status = order.orderStatus
                totalAmount = order.totalAmount
                receivableAmount = order.receivableAmount
                // A missing discount becomes 0.0. The other amounts pass through unchanged, nulls
                // included.
                totalOfferAmount = order.totalOfferAmount ?: 0.0
                expressAmount = order.expressAmount
            }
        })
        return rows
    }

    private fun cartProducts(orderNo: String) = JsonArray().apply {
        // An unknown orderNo or a null product list sends an empty array.
        orders.firstOrNull { it.orderNo == orderNo }?.productList?.forEach {
            add(JsonObject().apply {
                addProperty("brandId", AppPreferences.getApiMallBrandId().get())
                addProperty("userId", UserManager.getInstance().getUserId())
                addProperty("productId", it.productId)
                addProperty("productNum", it.productNum)
                // Every product is sent with the fixed channel codes "APP" and "MY_INFO_PAGE".
                addProperty("channelCode", "APP")
                addProperty("secChannelCode", "MY_INFO_PAGE")
            })
        }
    }
}
