/*
 * Runs the instalment confirmation screen from the extras that createIntent sets and from
 * InstalmentConfirmViewModel. onCreate fills the fixed fields, then observes the loan limit, the
 * saved user name and the pay response. Only after that does it start both loads, so each result
 * lands in a view that is already observed. Submitting passes the trimmed name to
 * confirmUserAndPay, and once payResponse posts, the screen hands reqParam to PayManager, whose
 * messages appear as toasts.
 */
package com.zenvetia.mall.order.instalment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.common.ToastUtils
import app.common.UserUtils
import app.res.LayoutIds
import app.res.StringResources
import app.res.ViewIds
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.core.utils.pay.PayListener
import com.zenvetia.core.utils.pay.PayManager
import com.zenvetia.core.utils.pay.PayReqParam
import com.zenvetia.mall.order.instalment.entity.InstalMentEntity

/**
 * Confirms paying an order by instalments: the course, the loan channel, the most it lends for the
 * order, the buyer's phone and name. Submitting checks the name (saving a changed one) and sends
 * the loan payment; the loan channel then takes the payment on.
 */
class InstalmentConfirmActivity : BaseActivity() {
    private lateinit var viewModel: InstalmentConfirmViewModel
    private lateinit var reqParam: PayReqParam

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(LayoutIds.activity_instalment_confirm)
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(StringResources.al_education_staging))
        // The cast fails if the extra is missing, so this activity has to be started through
        // createIntent.
        reqParam = intent.getSerializableExtra("reqParam") as PayReqParam
        // Unlike reqParam, a missing instalment does not stop the screen; only the channel title
        // depends on it.
        val instalment = intent.getParcelableExtra<InstalMentEntity>("instalment")
        findViewById<TextView>(ViewIds.instalment_c_course).text = intent.getStringExtra("orderName")
        findViewById<TextView>(ViewIds.instalment_c_title).text =
            getString(StringResources.instalment_channel_suffix, instalment?.channelName)
        findViewById<TextView>(ViewIds.instalment_c_phone_value).text = UserUtils.getPhoneNum(this)
        val nameView = findViewById<EditText>(ViewIds.instalment_c_name_value)

        viewModel = ViewModelProvider(this)[InstalmentConfirmViewModel::class.java]
        viewModel.maxLoanAmount.observe(this) {
            findViewById<TextView>(ViewIds.instalment_c_money).text = it
        }
        viewModel.userName.observe(this) {
            // The loaded name only fills an empty field, so it never overwrites what the user has
            // already typed.
            if (nameView.text.isNullOrEmpty()) nameView.setText(it)
        }
        viewModel.payResponse.observe(this) {
            // Whatever value payResponse posts, the payment starts with the reqParam from the
            // intent; the posted value itself is not read here.
            PayManager().pay(this, reqParam, object : PayListener() {
                override fun showPayMessage(msg: String) = ToastUtils.showToast(this@InstalmentConfirmActivity, msg)
            })
        }
        findViewById<TextView>(ViewIds.instalment_c_submit).setOnClickListener {
            val name = nameView.text.toString().trim()
            // A blank or whitespace-only name is refused with a toast before any request is made.
            if (name.isEmpty()) {
                ToastUtils.showToast(this, getString(StringResources.instalment_c_input_name))
            } else {
                viewModel.confirmUserAndPay(reqParam, name)
            }
        }
        viewModel.loadUserName(reqParam.userId)
        // A missing order number or coupon code is sent as an empty string.
        viewModel.queryMaxLoan(reqParam.orderNumber ?: "", reqParam.newLoanCouponCode ?: "")
    }

    companion object {
        /**
         * These extra keys must match the ones onCreate reads.
         */
        fun createIntent(context: Context, reqParam: PayReqParam, orderName: String?, instalment: InstalMentEntity): Intent =
            Intent(context, InstalmentConfirmActivity::class.java)
                .putExtra("reqParam", reqParam)
                .putExtra("orderName", orderName)
                .putExtra("instalment", instalment)
    }
}
