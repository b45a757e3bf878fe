/*
 * Runs the checkout screen for one order, taking orderId, source, itemNo and isFromVideoPage from
 * the launching intent and asking PaymentPresenter for checkout data on every onStart. The
 * presenter answers through the PaymentView callbacks; showPaymentInfo either leaves for the
 * cancel or success screens, or fills the amounts, countdown and method list in NewPaymentAdapter.
 * An instalment row is added either by InstalmentListViewModel's LiveData or from a loan entry
 * already in the list. The pay button hands the selected method to PayManager, and a pay-result
 * broadcast triggers a reload three seconds later.
 */
package com.zenvetia.mall.order

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.JsonObject
import com.zenvetia.appblogic.databinding.ActivityAppPayBinding
import com.zenvetia.appblogic.databinding.DialogConfirmCancelPayBinding
import com.zenvetia.core.bean.PayBankEntity
import com.zenvetia.core.bean.PaymentEntity
import com.zenvetia.core.rn.EventWrap
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.core.utils.pay.PayListener
import com.zenvetia.core.utils.pay.PayManager
import com.zenvetia.core.utils.pay.PayReqParam
import com.zenvetia.mall.adapter.NewPaymentAdapter
import com.zenvetia.mall.order.instalment.InstalmentListActivity
import com.zenvetia.mall.order.instalment.InstalmentListViewModel
import com.zenvetia.mall.order.instalment.entity.InstalMentEntity
import com.zenvetia.mall.order.instalment.entity.InstalmentParam
import com.zenvetia.mall.order.success.PaySuccessActivity
import app.resources3.LayoutRes
import app.resources3.ViewIdRes
import bridge.RnBridge
import comparator.PayBankComparator
import dialog.LoadingDialog
import app.payment.PaymentPresenter
import app.payment.PaymentPresenterImpl
import app.payment.PaymentView
import app.res.StringResources
import app.res.StyleIds
import app.common.AmountFormatter
import app.common.DensityUtils
import app.common.EventTracker
import app.common.TimeUtils2
import app.common.ToastUtils
import app.common.UserUtils
import widget.CancelPayDialog
import widget.CountDownTextTimer
import widget.CountDownUtils
import java.util.Collections

@Route(path = "/mall/AppPayActivity")
class AppPayActivity : BaseActivity(), PaymentView, NewPaymentAdapter.OnInstalmentClickListener {


    /**
     * When this equals defaultSource, the leave button sends a gotoRNPage event and finishes; any
     * other value, including null, opens the cancel or failed page through the presenter.
     */
    private var source: String? = null
    private var isFromVideoPage: Boolean = false
    /**
     * Created and registered in initView, and unregistered in onDestroy; it stays null until
     * initView runs.
     */
    private var payResultReceiver: ResultOfPayReceiver? = null
    /**
     * Holds the delayed reload posted by ResultOfPayReceiver; onDestroy clears its messages so
     * that reload cannot run on a destroyed activity.
     */
    private val payResultHandler = Handler()
    lateinit var viewModel: InstalmentListViewModel
    private var defaultSource: String = "buyQuestionOrder"
    private lateinit var paymentAdapter: NewPaymentAdapter
    private var itemNo: String? = null
    lateinit var viewBinding: ActivityAppPayBinding

    /**
     * Set by the injector class from the "instalmentParam" parcelable extra.
     */
    @JvmField
    @Autowired
    var instalmentParam: InstalmentParam? = null
    private lateinit var presenter: PaymentPresenter
    /**
     * Holds the latest checkout result that was neither cancelled nor paid; the instalment
     * observer and onInstalmentClick read its bank list and item fields.
     */
    private var paymentEntity: PaymentEntity? = null
    private var orderId: String? = null
    private var loadingDialog: LoadingDialog? = null
    private var cancelDialog: CancelPayDialog? = null
    private var countDownTimer: CountDownTextTimer? = null
    /**
     * Refilled in showPaymentInfo with at most one entry, taken from the first loan method, and
     * handed to the instalment screen by onInstalmentClick.
     */
    private val instalments = ArrayList<InstalMentEntity>()
    /**
     * The receiver, the intent extras, the presenter and the adapter are all set up here, before
     * onStart calls refreshPayment, which needs orderId and presenter.
     */
    private fun initView() {
        val title = this.getString(StringResources.al_checkout_counter)
        setActionBarTitle(title)
        loadingDialog = LoadingDialog(this)
        val dialogViewBinding = DialogConfirmCancelPayBinding.inflate(layoutInflater)
        val dialogView = dialogViewBinding.root
        cancelDialog = CancelPayDialog(this, dialogView, StyleIds.ConfirmCancelPayDialogStyle)

        dialogViewBinding.leaveButton.setOnClickListener {

            // A source that matches hands the order to the RN page with orderId and source as
            // JSON, then closes the cashier.
            if (source == defaultSource) {
                val params = JsonObject()
                params.addProperty("orderId", orderId)
                params.addProperty("source", defaultSource)
                RnBridge.sendEvent(event = EventWrap("gotoRNPage", params.toString()))
                finish()
            } else {
                cancelDialog?.dismiss()
                // A null orderId is sent as an empty string, and this branch only dismisses the
                // dialog without finishing.
                presenter.loadCancelOrFailedH5Page(orderId ?: "")
            }
            EventTracker.track(this, "click_leave", "cashier_page")
        }

        dialogViewBinding.continueButton.setOnClickListener {
            cancelDialog?.dismiss()
            EventTracker.track(this, "click_continuepay", "cashier_page")
        }
        registerPayResultReceiver()

        orderId = intent?.getStringExtra("orderId")
        source = intent?.getStringExtra("source")
        itemNo = intent?.getStringExtra("itemNo")
        isFromVideoPage = intent.getBooleanExtra("isFromVideoPage", false)
        presenter = PaymentPresenterImpl(this)
        viewModel = ViewModelProvider(this)[InstalmentListViewModel::class.java]
        viewBinding.paymentList.layoutManager = LinearLayoutManager(this)
        paymentAdapter = NewPaymentAdapter(this)
        viewBinding.paymentList.adapter = paymentAdapter
        paymentAdapter.setOnInstalmentClickListener(this)
        // Pull-to-retry on the error view runs the same load as refreshPayment.
        viewBinding.errorLayout.setOnRefreshListener {
            loadingDialog?.show()
            presenter.loadCheckout(orderId ?: "")
        }
        // Only a non-empty list changes the adapter. It copies the current bank list and appends
        // one loan row carrying the plan count; for example, 3 banks and 4 plans give 4 rows, with
        // mInstallmentListSize 4 on the last one.
        viewModel.instalmentList.observe(this) { instalments1 ->
            if (instalments1 != null && instalments1.isNotEmpty()) {
                // extra entry that opens the instalment plans
                val pay = PayBankEntity(
                    isLoan = 1,
                    mInstallmentListSize = instalments1.size,
                    mInstallments = "SELECTED_INSTALLMENT"
                )
                val payBankList = ArrayList<PayBankEntity>()
                paymentEntity?.payBankList?.let {
                    payBankList.addAll(it)
                }
                payBankList.add(pay)
                paymentAdapter.setData(payBankList)
            }
        }
    }

    override fun getActionBarLayoutId(): Int = LayoutRes.custom_actionbar_home_common

    override fun setActionBarListener() {
        (customActionBarView)?.apply {
            findViewById<View>(ViewIdRes.actionbarButtonBack)?.setOnClickListener {
                DensityUtils.hideSoftKeyboard(this@AppPayActivity, it)
                // Asks for confirmation only when money is still owed and the error view is
                // hidden; otherwise, including after a failed load, the screen closes at once.
                if (presenter.getWaitPaidAmount() > 0.0 && viewBinding.errorLayout.visibility == View.GONE) {
                    cancelDialog?.show()
                    EventTracker.track(this@AppPayActivity, "click_back", "cashier_page")
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * item number and title come from the latest paymentEntity and are null before any checkout
     * loads; instalments holds whatever the last showPaymentInfo put there.
     */
    override fun onInstalmentClick(payBankEntity: PayBankEntity?) {
        val instalmentParam =
            InstalmentParam(
                orderId,
                paymentEntity?.itemNo,
                paymentEntity?.itemTitle,
                instalments
            )
        startActivity(InstalmentListActivity.createIntent(this, instalmentParam))
        EventTracker.track(this, "click_loan", "cashier_page")
    }

    private fun registerPayResultReceiver() {
        payResultReceiver = ResultOfPayReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.zenvetia.app.ACTION_PAY_RESULT")
        registerReceiver(payResultReceiver, intentFilter)
    }

    private fun unregisterPayResultReceiver() {
        payResultReceiver?.let {
            unregisterReceiver(it)
        }
    }

    override fun showLoadError() {
        // Reuses showLoading to hide the content and the pay button, then shows only the error
        // view.
        showLoading()
        loadingDialog?.dismiss()
        viewBinding.errorLayout.visibility = View.VISIBLE
    }

    override fun showLoading() {
        viewBinding.contentLayout.visibility = View.GONE
        viewBinding.payButton.visibility = View.GONE
        viewBinding.errorLayout.visibility = View.GONE
    }

    override fun hideLoading() {
        viewBinding.contentLayout.visibility = View.VISIBLE
        viewBinding.payButton.visibility = View.VISIBLE
        viewBinding.errorLayout.visibility = View.GONE
        if (loadingDialog != null) {
            loadingDialog?.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated before super.onCreate and initView, because initView and the
        // action bar listener read viewBinding.
        viewBinding = ActivityAppPayBinding.inflate(layoutInflater)
        val view = viewBinding.root
        setContentView(view)
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the running countdown so its finish callback cannot load the cancel page after the
        // screen is gone.
        if (null != countDownTimer) {
            countDownTimer?.cancel()
        }
        payResultHandler.removeCallbacksAndMessages(null)
        unregisterPayResultReceiver()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Same rule as the action bar back button; returning false without calling super keeps
            // the activity open while the dialog shows.
            if (presenter.getWaitPaidAmount() > 0.0 && viewBinding.errorLayout.visibility == View.GONE) {
                cancelDialog?.show()
                EventTracker.track(this, "click_back", "cashier_page")
                return false
            }
            return super.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only the fields change, not getIntent(); the next refreshPayment loads with the new
        // orderId.
        orderId = intent?.getStringExtra("orderId")
        source = intent?.getStringExtra("source")
        itemNo = intent?.getStringExtra("itemNo")
        isFromVideoPage = intent?.getBooleanExtra("isFromVideoPage", false) ?: false
    }

    override fun onStart() {
        super.onStart()
        // Reloads on every start, so returning from a payment app or the instalment screen shows
        // the current status.
        refreshPayment()
    }

    private fun refreshPayment() {
        loadingDialog?.show()
        presenter.loadCheckout(orderId ?: "")
    }

    override fun showPaymentInfo(viewEntity: PaymentEntity) {
        // Terminal statuses leave the cashier, and paymentEntity and the views are not updated for
        // them.
        if (viewEntity.paymentStatus == "CANCELLED") {
            presenter.loadCancelOrFailedH5Page(orderId ?: "")
            finish()
            return
        } else if (viewEntity.paymentStatus == "PAYMENT_SUCCESS") {
            PaySuccessActivity.start(this, orderId ?: "", itemNo ?: "")
            finish()
            return
        }
        paymentEntity = viewEntity
        // An empty expiry hides the countdown. Otherwise the same value, read as a Long, feeds
        // both the format check and the timer.
        if (TextUtils.isEmpty(viewEntity.expiredDate)) {
            viewBinding.countdownLayout.visibility = View.GONE
        } else {
            val strTime = TimeUtils2.formatDate((viewEntity.expiredDate?.toLong() ?: 0L))
            // The countdown shows only when the formatted date is exactly ten characters long; any
            // other length hides it.
            if (strTime.length == 10) {
                viewBinding.countdownLayout.visibility = View.VISIBLE
                // Cancels the previous timer first, so repeated loads never leave two timers
                // writing the same text view.
                if (null != countDownTimer) {
                    countDownTimer?.cancel()
                }
                val countDownTimer =
                    CountDownTextTimer(this, viewEntity.expiredDate?.toLong() ?: 0L, 1L, viewBinding.countdownText)
                countDownTimer.setOnCountDownListener(object : CountDownTextTimer.OnCountDownListener {
                    override fun onFinish() {
                        CountDownUtils.notifyFinish(this)
                        presenter.loadCancelOrFailedH5Page(orderId ?: "")
                    }
                })
                countDownTimer.start()
                // Stored in the field so that the next load or onDestroy can cancel it.
                countDownTimer.also { this.countDownTimer = it }
            } else {
                viewBinding.countdownLayout.visibility = View.GONE
            }
        }
        viewBinding.orderNumberText.text = viewEntity.orderNumber ?: ""
        viewBinding.totalAmountText.text =
            this.getString(StringResources.total_amount, AmountFormatter.formatTwoDecimalsOptional(presenter.getTotalAmount()))
        viewBinding.paidAmountText.text =
            this.getString(StringResources.amount_paid_value, AmountFormatter.formatTwoDecimalsOptional(presenter.getPaidUpAmount()))
        viewBinding.payButton.text = this.getString(StringResources.to_pay, AmountFormatter.formatTwoDecimalsOptional(presenter.getWaitPaidAmount()))
        if (viewEntity.payBankList != null) {
            // Sorting comes before the loop, so the index i matches the adapter position once
            // setData is called.
            Collections.sort(viewEntity.payBankList, PayBankComparator())
            var i = 0
            for (payBankEntity in viewEntity.payBankList!!) {
                // Every "FM_WEIXIN" entry gets flag 1 and the last one ends up selected; if none
                // matches, setSelectedPosition is not called.
                if (payBankEntity.payMethodCode == "FM_WEIXIN") {
                    payBankEntity.defaultCheckFlag = 1
                    paymentAdapter.setSelectedPosition(i)
                } else {
                    payBankEntity.defaultCheckFlag = 0
                }
                i++
            }
        }
        paymentAdapter.setData((viewEntity.payBankList))

        // A switchable order with no loan fetches plans by item number for the observer; otherwise
        // the first loan method already in the list becomes the only instalment.
        if (viewEntity.canChangeLoan == 1 && viewEntity.isContainLoan == 0) {
            viewEntity.itemNo?.let { viewModel.loadLoansByItemNo(it, UserUtils.getPhoneNum(this@AppPayActivity)) }
        } else if (viewEntity.payBankList != null) {
            for (payBankEntity in viewEntity.payBankList!!) {
                if (payBankEntity.isLoan == 1) {
                    val installment =
                        InstalMentEntity(
                            payBankEntity.payMethodCode,
                            payBankEntity.payMethodName,
                            payBankEntity.tradeAmount?.toFloat(),
                            "",
                            TimeUtils2.formatDateTime(System.currentTimeMillis() + 2 * 24 * 60 * 60 * 1000 ),
                            TimeUtils2.formatDateTime(System.currentTimeMillis() - 1 * 1000 ) )

                    // A succeeded loan row is marked fixed. Any other status becomes selectable
                    // with a single plan whose loanAmount is payMaxLimitAmount instead of
                    // tradeAmount.
                    if (payBankEntity.tradeStatus == "success") {
                        payBankEntity.mInstallments = "FIXED_INSTALLMENT"

                    } else {
                        payBankEntity.mInstallmentListSize = 1
                        payBankEntity.mInstallments = "SELECTED_INSTALLMENT"
                        installment.loanAmount = payBankEntity.payMaxLimitAmount?.toFloat()
                    }
                    // Clearing first keeps exactly one entry, and break stops at the first loan
                    // method.
                    instalments.clear()
                    instalments.add(installment)
                    break
                }
            }
            paymentAdapter.setData((viewEntity.payBankList))
        }

        // The listener is replaced on each load and captures this viewEntity, so it pays that
        // load's amount.
        viewBinding.payButton.setOnClickListener {
            val curPayBankEntity = paymentAdapter.getSelectedPayBank()
            // A selected bank with no method code is paid as "FM_WEIXIN".
            val payParam = PayReqParam.create(this, curPayBankEntity.payMethodCode ?: "FM_WEIXIN")
            // 订单号
            payParam.orderNumber = orderId ?: ""
            // The amount is the entity's waitPaidAmount in string form, while the button label
            // uses presenter.getWaitPaidAmount().
            payParam.payAmountInput = viewEntity.waitPaidAmount.toString()
            PayManager()
                .pay(this, payParam, PayCallback(this))
            EventTracker.track(this, "click_gopay", "cashier_page")
        }
    }

    inner class ResultOfPayReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Ignored once the activity is finishing, so a late broadcast posts no reload.
            if (null != context && !this@AppPayActivity.isFinishing) {
                loadingDialog?.show()
                showLoading()
                // Waits 3 * 1000 = 3,000 ms before reloading, with the content hidden in the
                // meantime.
                payResultHandler.postDelayed({
                    loadingDialog?.dismiss()
                    refreshPayment()
                }, 3 * 1000L)
                // Only when the "bundleData" extra is true is the RN side sent a payResult event
                // with orderId.
                if (intent?.getBooleanExtra("bundleData", false) == true) {
                    val params = JsonObject()
                    params.addProperty("orderId", orderId)
                    RnBridge.sendEvent(event = EventWrap("payResult", params.toString()))
                }

            }
        }

    }

    /**
     * Turns each non-empty pay message into a toast on the activity it holds; onPayCancelled does
     * nothing, so the screen stays as it was.
     */
    class PayCallback(private val activity: AppPayActivity) : PayListener() {

        override fun showPayMessage(msg: String) {
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showToast(activity, msg)
            }
        }

        override fun onPayCancelled() {

        }
    }

    override fun getContext(): Context {
        return this
    }

    companion object Launcher {
        /**
         * createIntent
         * @param orderId 订单ID
         */
        fun createIntent(context: Context, orderId: String): Intent {
            // Only orderId is set, so source and itemNo read as null and isFromVideoPage as false.
            val intent = Intent(context, AppPayActivity::class.java)
            intent.putExtra("orderId", orderId)
            return intent
        }
    }

}
