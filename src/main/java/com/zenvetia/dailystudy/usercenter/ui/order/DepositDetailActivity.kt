/*
 * Shows the details of a deposit identified by two integer ids passed as intent extras. onCreate
 * sets up the binding, wires the back and copy buttons, and attaches an observer that binds each
 * deposit value the ViewModel publishes into the layout. Only after that does it ask the ViewModel
 * to load, and only when both ids are non-zero. The copy button puts the current deposit number on
 * the clipboard.
 */
package com.zenvetia.dailystudy.usercenter.ui.order

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.res2.LayoutRes
import app.res2.StringIds
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.module.dailylogic.databinding.ActivityDepositDetailBinding
import viewbinding.ActivityViewBindingDelegate

/**
 * 定金详情
 */
class DepositDetailActivity : BaseActivity() {
    private val bundleId: Int by lazy {
        // 0 stands for a missing extra, and any 0 id stops loadDeposit from requesting anything.
        intent.getIntExtra("bundleData", 0)
    }

    private val bundleIdExt: Int by lazy {
        intent.getIntExtra("bundleDataExt", 0)
    }

    val binding: ActivityDepositDetailBinding by ActivityViewBindingDelegate(this, LayoutRes.activity_deposit_detail)

    private val viewModel: DepositDetailViewModel by lazy {
        ViewModelProvider(this).get(DepositDetailViewModel::class.java)
    }

    companion object {
        /**
         * A null id reads back as 0 in the lazy properties, so no load happens for it.
         */
        fun newIntent(context: Context, bundleId: Int?, bundleIdExt: Int?): Intent {
            return Intent().apply {
                setClass(context, DepositDetailActivity::class.java)
                putExtra("bundleData", bundleId)
                putExtra("bundleDataExt", bundleIdExt)
            }
        }
    }

    private fun loadDeposit() {
        // Both ids must be non-zero; otherwise nothing is requested and the layout keeps its
        // initial content.
        if (bundleId != 0 && bundleIdExt != 0) {
            viewModel.loadDeposit(bundleId, bundleIdExt)
        }
    }

    private fun bindListeners() {
        binding.toolbar.backButton.setOnClickListener {
            finish()
        }
        binding.orderInfo.copyButton.setOnClickListener {
            ToastUtils.show(this, getString(StringIds.daily_copy_sucess))
            val clipboardManager =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val label = getString(StringIds.daily_order_no)
            // The deposit number is taken from the latest loaded value, so before any data arrives
            // this is null.
            val text: String? = viewModel.deposit().value?.depositNo
            val clipData = ClipData.newPlainText(label, text)
            clipboardManager.setPrimaryClip(clipData)
        }

        // Observing with the activity as owner limits updates to while the activity is active and
        // removes the observer when it is destroyed.
        viewModel.deposit().observe(this) {
            binding.bindEntity(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Touch the binding so the layout is set up before the base class runs.
        binding
        super.onCreate(savedInstanceState)
        bindListeners()
        // The load starts after the observer is attached in bindListeners.
        loadDeposit()
    }

    override fun onStart() {
        super.onStart()
        // This is recorded on every onStart, so coming back to the activity from another screen
        // records it again.
        StatisticsHelper.recordAction("order_detailpage", "paidorder_detailpage")
    }
}
