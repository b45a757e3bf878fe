/*
 * Shows one order's status page and lets the user act on it according to that status. The route
 * fills orderNo, orderType and extBean. onCreate asks statusViewModel to load the detail. Every
 * emission from its LiveData rebuilds the adapter rows (bindData) and redraws the header and
 * bottom buttons (updateStatus). Button handlers send requests through orderViewModel and usually
 * reload the detail in their callback, which brings control back to that observer. Payment results
 * arrive separately as EventBus events, and a single CountDownTimer drives the unpaid-order
 * countdown.
 */
package com.zenvetia.dailystudy.usercenter.order

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.user.PayResult
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.DensityUtils2
import com.zenvetia.calligraphy.utils.LoginChecker
import com.zenvetia.calligraphy.utils.ShapeDrawableUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.calligraphy.utils.dp
import com.zenvetia.calligraphy.utils.showDialog
import com.zenvetia.dailystudy.learn.entity.CommonStatus
import com.zenvetia.dailystudy.learn.entity.MultiOrderBean
import com.zenvetia.dailystudy.usercenter.order.adapter.OrderStatusAdapter
import com.zenvetia.dailystudy.usercenter.order.entity.OrderExtBean
import com.zenvetia.dailystudy.usercenter.order.entity.OrderStatusBean
import com.zenvetia.mall.dialog.CustomerInfoDialog
import com.zenvetia.module.dailylogic.databinding.ActivityOrderStatusBinding
import app.res2.DrawableIds
import app.res2.LayoutRes
import app.res2.StringIds
import app.res2.ViewIds
import app.userinfo.AppPreferences
import app.userinfo.UserManager
import router.RouteNavigator
import viewbinding.ViewBindingDelegate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import pricing.PriceFormatter

/**
 * 订单状态
 */
@Route(path = "/dailylogic/orderStatus")
class OrderStatusActivity : BaseActivity() {
    /**
     * Filled by the router from the "orderNo" extra. Every detail reload and every confirm, cancel
     * and pay request uses it as the order key.
     */
    @Autowired
    @JvmField
    var orderNo: String = ""

    /**
     * The value 0 adds a type-8 row and, after a successful payment, routes to the course pay
     * success page. The value 1 hides the cancel and refund buttons and, for closed orders, the
     * whole bottom bar. Any non-zero value reloads the detail after payment.
     */
    @Autowired
    @JvmField
    var orderType: Int = 0

    /**
     * Read only when a payment succeeds with orderType 0. Its courseType picks pageType, and its
     * courseId is sent under the "orderNo" key.
     */
    @Autowired
    @JvmField
    var extBean: OrderExtBean? = null

    val statusViewModel by viewModels<OrderStatusViewModel>()
    /**
     * Sends the order actions (pay, cancel, confirm receipt, add to cart) and reports back through
     * callbacks.
     */
    private val orderViewModel by viewModels<OrderViewModel>()

    val binding by ViewBindingDelegate(ActivityOrderStatusBinding::class.java, this)
    /**
     * Kept so that a new status update, a cancel, the countdown end and onDestroy can all stop the
     * running timer. Only startCountdown assigns it.
     */
    var countDownTimer: CountDownTimer? = null
        private set

    /**
     * Created on first access in initView, so it takes the orderType in force at that moment. The
     * listener shows a fresh CustomerInfoDialog only when LoginChecker.checkLoginAndPrompt returns
     * false.
     */
    val adapter: OrderStatusAdapter by lazy {
        OrderStatusAdapter(this, orderType).apply {
            setClickListener {
                if (!LoginChecker.checkLoginAndPrompt(this@OrderStatusActivity)) {
                    CustomerInfoDialog.create().show(supportFragmentManager, "CustomerInfoDialog")
                }
            }
        }
    }

    /**
     * One instance is reused across pay taps, and payOrder checks whether it is already showing
     * before showing it again.
     */
    private val loadingDialog by lazy { CommonLoadingDialog.newInstance() }
    /**
     * Shared by the return and refund buttons, so both show the same dialog instance under the
     * same tag.
     */
    private val customerDialog by lazy { CustomerInfoDialog.create() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Initialise the view binding before the base activity is created
        binding
        super.onCreate(savedInstanceState)
        initView()
        EventBus.getDefault().register(this)
        // Starts the first load. The observer registered next still gets the result, because
        // LiveData hands its latest value to an observer once it is active.
        statusViewModel.loadOrderDetail(orderNo)
        // Every emission, from the first load or from any reload after an action, rebuilds the
        // list first and then the header and bottom bar.
        statusViewModel.orderStatusLiveData.observe(this) {
            bindData(it)
            updateStatus(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the timer keeps its ticks and its onFinish reload from running after the screen
        // is gone. The unregister pairs with the register in onCreate.
        countDownTimer?.cancel()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Receives payment results posted on the EventBus and delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payResult(code: PayResult?) {
        // A null event, a false result or a destroyed activity all fall through to the failure
        // toast.
        if (code != null && code.result && !isDestroyed) {
            if (orderType == 0) {
                // A courseType of 2 gives pageType 2, and any other or missing type gives 3. The
                // course id, or "" when absent, travels under the "orderNo" key.
                RouteNavigator.getInstance().build("/dailylogic/PublicCoursePaySuccessActivity").withInt(
                    "pageType",
                    if (extBean?.courseType == 2) 2 else 3
                ).withString("orderNo", extBean?.courseId ?: "").navigation(this)
            } else {
                // Re-fetching lets the observer redraw the page with the status after payment.
                statusViewModel.loadOrderDetail(orderNo)
            }
        } else {
            ToastUtils.show(AppContextHolder.getAppContext(),getString(StringIds.daily_pay_fail))
        }
    }

    private fun initView() {
        binding?.recyclerView?.adapter = adapter
    }

    /**
     * Builds the rows in display order: address or phone, express info, one row per split product,
     * amounts, order head, then a type-8 row with no data when orderType is 0. The integers are
     * the adapter's view types, and addToCart relies on type 4 holding SplitProductListBean.
     */
    private fun bindData(statusBean: OrderStatusBean) {
        val list = ArrayList<MultiOrderBean<out CommonStatus>>()
        // "ALL" shows the whole address, or an empty AddressBean when none came back. "PHONE"
        // shows a new AddressBean carrying only the phone number. Any other rule adds no address
        // row.
        if (statusBean.addressCheckRule == "ALL") {
            list.add(MultiOrderBean<CommonStatus>(2).apply {
                data = statusBean.address ?: OrderStatusBean.AddressBean()
            })
        } else if (statusBean.addressCheckRule == "PHONE") {
            list.add(MultiOrderBean<CommonStatus>(7).apply {
                data = OrderStatusBean.AddressBean().apply {
                    this@apply.telNumber = statusBean.address?.telNumber
                }
            })
        }
        // A null or empty express list adds no row.
        if (!statusBean.expressList.isNullOrEmpty()) {
            list.add(MultiOrderBean<CommonStatus>(5).apply {
                data = OrderStatusBean.ExpressList().apply {
                    expressList = statusBean.expressList
                }
            })
        }
        statusBean.splitProductList?.forEach {
            list.add(MultiOrderBean<CommonStatus>(4).apply {
                data = it
            })
        }
        // Null amounts show as 0.0, while expressAmount is passed through unchanged.
        list.add(MultiOrderBean<CommonStatus>(3).apply {
            data = MultiOrderBean.OrderTail().apply {
                expressAmount = statusBean.expressAmount
                productAmount = statusBean.productAmount ?: 0.0
                totalAmount = statusBean.totalAmount ?: 0.0
                totalOfferAmount = statusBean.totalOfferAmount ?: 0.0
                receivableAmount = statusBean.receivableAmount ?: 0.0
                creditDeductionAmount = statusBean.creditDeductionAmount ?: 0.0
                offerAmount = statusBean.offerAmount ?: 0.0
            }
        })
        list.add(MultiOrderBean<CommonStatus>(6).apply {
            data = MultiOrderBean.OrderHead().apply {
                orderNo = statusBean.orderNo
                createTime = statusBean.createTime
                paidTime = statusBean.paidTime
            }
        })
        if (orderType == 0) {
            list.add(MultiOrderBean<CommonStatus>(8))
        }
        adapter.setData(list)
    }

    /**
     * Redraws the status header and bottom action bar for the current orderStatus. It cancels any
     * timer from the previous status and empties the bottom bar first, so reloads never stack
     * buttons or leave two timers ticking. A status not listed here leaves the bar empty.
     */
    private fun updateStatus(statusBean: OrderStatusBean) {
        countDownTimer?.cancel()
        binding?.bottomLayout?.removeAllViews()
        var bottomView: View? = null
        when (statusBean.orderStatus) {
            "CLOSED" -> {
                var title = getString(StringIds.daily_order_close)
                setTitleText(title)
                binding?.ivStatus?.setBackgroundResource(DrawableIds.iv_order_closed)
                binding?.tvStatus?.text = title
                binding?.tvStatusTip?.visibility = View.GONE
                binding?.ivStatus?.layoutParams?.also {
                    it.width = 81.dp.toInt()
                    it.height = 60.dp.toInt()
                }
                (binding?.tvStatus?.layoutParams as ConstraintLayout.LayoutParams).topMargin = 10.dp.toInt()

                // Inflating with the container as root attaches the layout and returns the
                // container, so the later findViewById calls search the whole bar.
                bottomView = layoutInflater.inflate(LayoutRes.layout_bottom_other, binding?.bottomLayout)
                bottomView.findViewById<TextView>(ViewIds.tv_cancel)?.visibility = View.GONE
                bottomView.findViewById<TextView>(ViewIds.tv_commit)?.let {
                    it.text = getString(StringIds.daily_add_shopping_cart)
                    it.setOnClickListener { view ->
                        addToCart(view)
                    }
                }
                // Closed orders offer adding their products to the cart again, except for
                // orderType 1, where the bar is hidden.
                if (orderType == 1) binding?.bottomLayout?.visibility = View.GONE
            }
            "UNPAID" -> {
                var title = getString(StringIds.daily_waiting_pay)
                setTitleText(title)
                binding?.ivStatus?.setBackgroundResource(DrawableIds.iv_order_wait_pay)
                binding?.tvStatus?.text = title
                binding?.tvStatusTip?.visibility = View.VISIBLE
                // Remaining time is the expiry minus the server's current time, each taken as 0
                // when missing and used as milliseconds. For example, 1,000,000 and 400,000 give
                // 600,000, shown as "00:10:00". A negative gap is clamped to 0, and then no timer
                // starts.
                var exp = (statusBean.expiredTime ?: 0).toLong() - (statusBean.currentTime
                    ?: 0).toLong()
                if (exp < 0) {
                    exp = 0
                }
                if (exp > 0) startCountdown(exp)
                // Sets the initial text at once, since the timer only rewrites it on its ticks.
                binding?.tvStatusTip?.text = getString(StringIds.daily_order_close_time, formatRemaining(exp))
                (binding?.tvStatus?.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = 15.dp.toInt()
                bottomView = layoutInflater.inflate(LayoutRes.layout_bottom_wait_pay, binding?.bottomLayout)
                bottomView.findViewById<View>(ViewIds.tv_commit)?.setOnClickListener {
                    payOrder(it)
                }
                bottomView.findViewById<View>(ViewIds.tv_cancel)?.setOnClickListener {
                    cancelOrder(it)
                }
                // Without a receivable amount, the price text is set to null.
                bottomView.findViewById<TextView>(ViewIds.tv_money)?.text =
                    statusBean.receivableAmount?.let { PriceFormatter.format(it) } ?: null
                if (orderType == 1) bottomView.findViewById<View>(ViewIds.tv_cancel).visibility =
                    View.GONE
            }
            "WAIT_DELIVER", "PAID" -> {
                // Paid orders waiting for delivery offer only a refund request, and even that is
                // hidden for orderType 1.
                var title = getString(StringIds.daily_waiting_for_delivery)
                setTitleText(title)
                binding?.ivStatus?.setBackgroundResource(DrawableIds.iv_order_wait_delivery)
                binding?.tvStatus?.text = title
                binding?.tvStatusTip?.visibility = View.VISIBLE
                binding?.tvStatusTip?.text = getString(StringIds.daily_waiting_delivery)
                binding?.tvStatusTip?.visibility = View.VISIBLE
                (binding?.tvStatus?.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = 15.dp.toInt()
                binding?.ivStatus?.layoutParams?.also {
                    it.width = 72.dp.toInt()
                    it.height = 60.dp.toInt()
                }

                bottomView = layoutInflater.inflate(LayoutRes.layout_bottom_other, binding?.bottomLayout)
                bottomView.findViewById<TextView>(ViewIds.tv_cancel)?.let {
                    it.text = getString(StringIds.daily_apply_for_refund)
                    it.setOnClickListener { view ->
                        applyRefund(view)
                    }
                }
                bottomView.findViewById<TextView>(ViewIds.tv_commit).visibility = View.GONE
                if (orderType == 1) bottomView.findViewById<View>(ViewIds.tv_cancel).visibility =
                    View.GONE
            }
            "DELIVERED", "WAIT_RECEIVING" -> {
                // Delivered orders get a return request on the cancel button and a confirm-receipt
                // action on the commit button.
                var title = getString(StringIds.daily_wait_buyer_recevice)
                setTitleText(title)
                binding?.ivStatus?.setBackgroundResource(DrawableIds.iv_order_delivery)
                binding?.tvStatus?.text = title
                binding?.tvStatusTip?.visibility = View.GONE
                binding?.ivStatus?.layoutParams?.also {
                    it.width = 72.dp.toInt()
                    it.height = 60.dp.toInt()
                }
                (binding?.tvStatus?.layoutParams as ConstraintLayout.LayoutParams).topMargin = 10.dp.toInt()
                bottomView = layoutInflater.inflate(LayoutRes.layout_bottom_other, binding?.bottomLayout)
                bottomView.findViewById<TextView>(ViewIds.tv_cancel)?.let {
                    it.text = getString(StringIds.daily_apply_refund)
                    it.setOnClickListener { view ->
                        applyReturn(view)
                    }
                }
                bottomView.findViewById<TextView>(ViewIds.tv_commit)?.let {
                    it.text = getString(StringIds.daily_make_sure_goods)
                    it.setOnClickListener { view ->
                        confirmReceive(view)
                    }
                }
            }
            "COMPLETE" -> {
                // Completed orders keep only the return request, and the commit button is hidden.
                var title = getString(StringIds.daily_the_deal)
                setTitleText(title)
                binding?.ivStatus?.setBackgroundResource(DrawableIds.iv_order_success)
                binding?.tvStatus?.text = title
                binding?.tvStatusTip?.visibility = View.GONE
                binding?.ivStatus?.layoutParams?.also {
                    it.width = 81.dp.toInt()
                    it.height = 60.dp.toInt()
                }
                (binding?.tvStatus?.layoutParams as ConstraintLayout.LayoutParams).topMargin = 10.dp.toInt()
                bottomView = layoutInflater.inflate(LayoutRes.layout_bottom_other, binding?.bottomLayout)
                bottomView.findViewById<TextView>(ViewIds.tv_cancel)?.let {
                    it.text = getString(StringIds.daily_apply_refund)
                    it.setOnClickListener { view ->
                        applyReturn(view)
                    }
                }
                bottomView.findViewById<TextView>(ViewIds.tv_commit).visibility = View.GONE
            }
            "REFUND" -> {
                // Refunded orders inflate no buttons and hide the bar, so the commit styling after
                // the when is skipped.
                var title = getString(StringIds.daily_refund_sucess)
                setTitleText(title)
                binding?.ivStatus?.setBackgroundResource(DrawableIds.iv_order_refund)
                binding?.tvStatus?.text = title
                binding?.tvStatusTip?.visibility = View.GONE
                binding?.ivStatus?.layoutParams?.also {
                    it.width = 81.dp.toInt()
                    it.height = 60.dp.toInt()
                }
                (binding?.tvStatus?.layoutParams as ConstraintLayout.LayoutParams).topMargin = 10.dp.toInt()
                binding?.bottomLayout?.visibility = View.GONE
            }
        }
        (bottomView?.findViewById<View>(ViewIds.tv_commit))
            ?.setBackground(ShapeDrawableUtils.createRoundDrawable(Color.parseColor("#FF3145"), 21.dp))
    }

    /**
     * Confirms receipt, then reloads the detail in the callback unless the activity is gone, so
     * the page moves on to the next status.
     */
    private fun confirmReceive(view: View) {
        // Every button handler calls AndroidUtils.onViewClick on the tapped view first.
        AndroidUtils.onViewClick(view)
        orderViewModel.requestConfirmReceive(orderNo) {
            if (!isDestroyed) statusViewModel.loadOrderDetail(orderNo)
        }
        StatisticsHelper.recordAction("click_receive", "orderdetailpage")
    }

    /**
     * Return and refund both only open the shared customer dialog and log an event. They differ
     * only in event name and order of steps.
     */
    private fun applyReturn(view: View) {
        AndroidUtils.onViewClick(view)
        customerDialog.show(supportFragmentManager, "CustomerInfoDialog")
        StatisticsHelper.recordAction("click_return", "orderdetailpage")
    }

    private fun applyRefund(view: View) {
        AndroidUtils.onViewClick(view)
        StatisticsHelper.recordAction("click_refund", "orderdetailpage")
        customerDialog.show(supportFragmentManager, "CustomerInfoDialog")
    }

    /**
     * Waits for the confirmation dialog inside a coroutine on the main dispatcher, and only a true
     * result sends the cancel request.
     */
    private fun cancelOrder(view: View) {
        AndroidUtils.onViewClick(view)
        CoroutineScope(Dispatchers.Main).launch {
            if (DensityUtils2.showConfirmDialog(
                    this@OrderStatusActivity,
                    getString(StringIds.daily_confirm_cancel),
                    getString(StringIds.daily_no_cancel),
                    getString(StringIds.daily_can_you_cancel_order1)
                )
            ) {
                orderViewModel.requestCancelOrder(orderNo) {
                    // On success the reload shows the new status and the countdown stops.
                    if (!isDestroyed) {
                        statusViewModel.loadOrderDetail(orderNo)
                        countDownTimer?.cancel()
                    }
                }
                // Logged as soon as the request is sent, before its callback runs.
                StatisticsHelper.recordAction("click_cancel_orderdetail", "orderdetailpage")

            }
        }
    }

    /**
     * Shows the loading dialog, starts payment and dismisses the dialog from the request callback.
     * The final outcome comes back separately through payResult.
     */
    private fun payOrder(view: View) {
        AndroidUtils.onViewClick(view)
        if (loadingDialog.dialog?.isShowing != true) {
            loadingDialog.showDialog(supportFragmentManager)
        }
        orderViewModel.requestPay(this, orderNo) {
            // The isAdded check avoids dismissing a fragment that is not attached, and the
            // state-loss variant does not fail after state is saved.
            if (loadingDialog.isAdded) loadingDialog.dismissAllowingStateLoss()
        }
        StatisticsHelper.recordAction("click_pay_orderdetail", "orderdetailpage")
    }

    /**
     * Collects every product from all type-4 rows into one JSON array, with one object per product
     * holding brand, user, product id, quantity and fixed channel codes. It sends the array in a
     * single add-cart request. With no product rows the array stays empty and is still sent.
     */
    private fun addToCart(view: View) {
        AndroidUtils.onViewClick(view)
        val jsonArray = JsonArray()
        adapter.data.filter { it.type == 4 }.flatMap {
            (it.data as? OrderStatusBean.SplitProductListBean)?.productInfoList.orEmpty()
        }.forEach {
            jsonArray.add(JsonObject().apply {
                addProperty(
                    "brandId",
                    AppPreferences.getApiMallBrandId().get()
                )
                addProperty("userId", UserManager.getInstance().getUserId())
                addProperty("productId", it.productId)
                addProperty("productNum", it.productNum)
                addProperty("channelCode", "APP")
                addProperty("secChannelCode", "MY_INFO_PAGE")
            })
        }
        orderViewModel.requestAddCart(jsonArray) {
            ToastUtils.show(this,getString(StringIds.daily_add_sucesss))
        }
        StatisticsHelper.recordAction("click_addtocart_orderdetail", "orderdetailpage")

    }

    /**
     * Counts down from timeLong milliseconds in 1000 ms steps and rewrites the tip text on each
     * tick.
     */
    private fun startCountdown(timeLong: Long) {
        countDownTimer = object : CountDownTimer(timeLong, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding?.tvStatusTip?.text =
                    getString(StringIds.daily_order_close1, formatRemaining(millisUntilFinished))
            }

            override fun onFinish() {
                // At expiry it reloads the detail, and the server's new status then drives
                // updateStatus.
                statusViewModel.loadOrderDetail(orderNo)
                countDownTimer?.cancel()
            }
        }.start()
    }

    /**
     * 毫秒转时间文字
     */
    private fun formatRemaining(timeLong: Long): String {
        // 计算差多少天
        val day = timeLong / (24 * 60 * 60 * 1000)
        // 计算差多少小时
        val hour = (timeLong - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000)
        // 计算差多少分钟
        val min = ((timeLong - day * (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) / (60 * 1000)
        // 计算差多少秒
        val s =
            (timeLong - day * (24 * 60 * 60 * 1000) % (60 * 60 * 1000)) % (60 * 1000) / 1000
        // Whole days are subtracted first, so hour stays within 0–23 and only hh:mm:ss is shown.
        // Because day times 86,400,000 is a multiple of 3,600,000, s works out to timeLong %
        // 60,000 / 1000. For example, 3,723,000 gives "01:02:03", and 90,000,000 gives "01:00:00".
        return (if (hour < 10) "0" else "") + hour + ":" + (if (min < 10) "0" else "") + min + ":" + if (s < 10) "0$s" else s.toString()
    }

    /**
     * Sets the order-detail background with a white title and a white back icon.
     */
    override fun initActionBar(view: View) {
        view.setBackgroundResource(DrawableIds.bg_order_detail)
        view.findViewById<TextView>(ViewIds.actionbarTitle).setTextColor(Color.parseColor("#ffffff"))
        view.findViewById<ImageView>(ViewIds.actionbarButtonBack).setImageResource(DrawableIds.actionbar_button_back_white)
    }

    companion object {
        fun launch(
            context: Context,
            orderNo: String,
            orderType: Int = 0,
            extBean: OrderExtBean? = null
        ) {
            // The route and extra keys match @Route and the @Autowired field names, which is how
            // those fields get filled. The defaults give orderType 0 and no extBean.
            RouteNavigator.getInstance().build("/dailylogic/orderStatus")
                .withString("orderNo", orderNo).withInt("orderType", orderType)
                .withParcelable("extBean", extBean).navigation(context)
        }
    }

}
