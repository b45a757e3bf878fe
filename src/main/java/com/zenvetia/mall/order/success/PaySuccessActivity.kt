/*
 * Shows the page after a payment. start puts the order number and item number into the intent;
 * onCreate builds the view and presenter, then handleIntent asks the presenter to load the order.
 * The presenter answers through showRefreshView, which offers pull-to-refresh that repeats the
 * load, or showPaySuccess, which fills in course, order number and fee, wires the confirm button
 * and asks the server to invalidate the account cache. Back presses are swallowed with a toast, so
 * the user moves on through the confirm button.
 */
package com.zenvetia.mall.order.success

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import viewbinding.ViewBindingDelegate
import app.common.AmountFormatter
import com.zenvetia.calligraphy.utils.AndroidUtils
import app.common.EventTracker
import app.common.ToastUtils
import app.course.res.StringIds
import app.network.OkHttpUtils
import app.paysuccess.PaySuccessPresenter
import app.paysuccess.PaySuccessPresenterImpl
import app.paysuccess.ShakingAnimator
import app.res.StringResources
import app.resources3.AppRouter
import app.resources3.LayoutRes
import app.resources3.ViewIdRes
import com.zenvetia.appblogic.databinding.ActivityPaySuccessBinding
import com.zenvetia.core.ui.base.BaseActivity

/**
 * 支付状态页面
 */
class PaySuccessActivity : BaseActivity(), ShakingAnimator {
    private val binding: ActivityPaySuccessBinding by ViewBindingDelegate(ActivityPaySuccessBinding::class.java, this)
    /**
     * Nullable so onDestroy can detach and drop it; later calls through presenter?. are then
     * skipped.
     */
    private var presenter: PaySuccessPresenter? = null
    /**
     * onDestroy removes all its pending callbacks and messages and then drops it.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())


    /**
     * Defaults to empty so the comparisons here and in the confirm listener still work when the
     * extra is absent.
     */
    private var itemNo = ""

    private fun handleIntent() {
        val orderNumber = intent.getStringExtra("orderNumber")
        itemNo = intent.getStringExtra("itemNo") ?: ""
        // Without an order number no load starts, so neither presenter callback follows from this
        // call.
        orderNumber?.let {
            presenter?.loadOrderInfo(it)
        }
        // This one item number switches the confirm label to the course text; the same number is
        // checked again when confirm is clicked.
        if ("053200927000101" == itemNo) {
            binding.paySuccessConfirm.text = getString(StringIds.course_confirm)
        } else {
            binding.paySuccessConfirm.text = getString(StringResources.mall_confirm_agreement)
        }
    }

    /**
     * @desc 清除账户缓存
     */
    private fun clearAccountCache() {
        // The request is built against the application context and execute receives null; no
        // result of it is used here.
        OkHttpUtils.newRequest()
            .path("login/account/invalidCache")
            .context(applicationContext)
            .build()
            .execute(null)
    }

    /**
     * @desc 初始化视图
     */
    private fun initView() {
        val titleText: String = getString(StringResources.al_pay_success_title, AndroidUtils.getAppName(this))
        setActionBarTitle(titleText)
        val metas =
            arrayOf(getString(StringResources.al_pay_success_mine), getString(StringResources.al_pay_success_my_order))
        val content = getString(
            StringResources.al_pay_success_explain,
            getString(StringResources.al_pay_success_mine),
            getString(StringResources.al_pay_success_my_order)
        )
        val metaColor = Color.parseColor("#3A3A3A")
        val sb1 = SpannableString(content)
        for (meta in metas) {
            // Each phrase is found by its first occurrence; e.g. for content "Go to Mine" and meta
            // "Mine", start is 6 and the span covers 6 up to 10.
            val start = content.indexOf(meta)
            sb1.setSpan(
                ForegroundColorSpan(metaColor),
                start,
                start + meta.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        binding.paySuccessExplain.text = sb1


        //重要提醒
        val titles = arrayOf(getString(StringResources.al_pay_success_important_tips))
        // The tips title is inserted into the tips text and then coloured like the phrases above,
        // again at its first occurrence.
        val text1 = getString(
            StringResources.al_pay_success_important_tips_content,
            getString(StringResources.al_pay_success_important_tips),
            AndroidUtils.getAppName(this)
        )
        val sb = SpannableString(text1)
        for (title in titles) {

            val i = text1.indexOf(title)
            sb.setSpan(
                ForegroundColorSpan(metaColor),
                i,
                i + title.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        binding.paySuccessTips.text = sb


        // The back button is hidden, matching onKeyDown, which also blocks the hardware back key.
        customActionBar.findViewById<View>(ViewIdRes.actionbarButtonBack).visibility = View.GONE

    }

    override fun getActionBarLayoutId(): Int = LayoutRes.custom_actionbar_home_common

    override fun showRefreshView() {
        binding.paySuccessRefresh.visibility = View.VISIBLE
        binding.paySuccessContent.visibility = View.GONE
        binding.paySuccessConfirm.visibility = View.GONE
        // Every refresh reruns handleIntent, which re-reads the extras and reloads the order.
        binding.paySuccessRefresh.setOnRefreshListener {
            handleIntent()
        }

    }

    override fun showPaySuccess(courseName: String, orderNumber: String, payFee: Double) {
        binding.paySuccessRefresh.visibility = View.GONE
        binding.paySuccessContent.visibility = View.VISIBLE
        binding.paySuccessConfirm.visibility = View.VISIBLE
        binding.paySuccessCourse.text = courseName
        binding.paySuccessOrderNumber.text = orderNumber
        binding.paySuccessFee.text = AmountFormatter.formatTwoDecimalsOptional(payFee)
        // Going home needs both the item number and the course name to match; any other case is
        // tracked as a click and opens the protocol screen with true.
        binding.paySuccessConfirm.setOnClickListener {
            if ("053200927000101" == itemNo && getString(StringResources.al_easy_question_bank_unlock) == courseName) {
                AppRouter.openHomeCleared(this)

            } else {
                EventTracker.trackClick(
                    applicationContext,
                    "click_confirm",
                    "paysuccess_pay",
                )
                AppRouter.openProtocol(true)
            }
        }
        // Runs on every successful load, including one reached again after a refresh.
        clearAccountCache()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // the binding is created before super.onCreate
        binding
        super.onCreate(savedInstanceState)
        // Must be set before handleIntent, whose presenter?.loadOrderInfo would otherwise silently
        // skip loading.
        presenter = PaySuccessPresenterImpl(this)
        initView()
        handleIntent()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching and nulling the presenter happens after super.onDestroy; callbacks arriving
        // later find no presenter to call.
        presenter?.detach()
        presenter = null
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed and a toast shown; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ToastUtils.show(
                this,
                getString(StringResources.al_confirm_argeement_start_learning)
            )
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * app start pay success
         *
         * @param activity
         * @param orderNumber
         * @param itemNo
         */
        fun start(activity: Activity, orderNumber: String, itemNo: String) {
            // The extra keys must match those read in handleIntent.
            val intent = Intent(activity, PaySuccessActivity::class.java).apply {
                putExtra("orderNumber", orderNumber)
                putExtra("itemNo",itemNo)
            }
            activity.startActivity(intent)
        }
    }
}
