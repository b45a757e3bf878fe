/*
 * Shows the fund list screen. It starts the FundViewModel load, then observes its LiveData to
 * switch between a loading/retry panel, an empty panel and the list, to show the data date and to
 * open a teacher contact dialog. The list appears only after the view model reports success; until
 * then the retry panel stays visible, and tapping it asks the view model to refresh. Each entity
 * update also records a statistics action tagged with the user type.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.fund

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.common.TimeUtils2
import app.common.showDialog
import com.zenvetia.appblogic.databinding.ActivityFundHomeBinding
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.learn.ui.FreeAddTeacherDialog
import viewbinding.ViewBindingDelegate

class FundHomeActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            Intent(context, FundHomeActivity::class.java).run {
                context.startActivity(this)
            }
        }
    }

    private val viewBindingDelegate = ViewBindingDelegate(ActivityFundHomeBinding::class.java, this)
    val mViewBinding: ActivityFundHomeBinding by viewBindingDelegate
    /**
     * The view model is obtained through ViewModelProvider on first access, so the same
     * FundViewModel survives configuration changes of this activity.
     */
    private val viewModelLazy = lazy { ViewModelProvider(this)[FundViewModel::class.java] }
    private val viewModel: FundViewModel by viewModelLazy
    private var teacherDialog: FreeAddTeacherDialog? = null

    private fun showTeacherDialog() {
        // This guard keeps a second dialog from stacking when teacher info is emitted again while
        // one is still open.
        if (teacherDialog != null && CommonUtils.isDialogShowing(teacherDialog!!)) {
            return
        }

        teacherDialog = FreeAddTeacherDialog()
        val bundle = Bundle()
        // These read the LiveData's current value, not the observer argument. If no value has
        // arrived yet, both arguments are null.
        bundle.putString("bundleData", viewModel.teacherInfoLiveData().value?.teacherWechat)
        bundle.putString("bundleDataExt", viewModel.teacherInfoLiveData().value?.teacherQrCode)
        teacherDialog?.arguments = bundle
        teacherDialog?.showDialog(supportFragmentManager)

    }


    private fun loadData() {
        viewModel.fetch()
    }


    private fun initView() {
        mViewBinding.fundRv.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        mViewBinding.fundRv.adapter = adapter
        mViewBinding.backBtn.setOnClickListener { onBackClick(it) }
        viewModel.fundEntityLiveData().observe(this) { onFundEntityChanged(it) }
        viewModel.fundListLiveData().observe(this) { onListChanged(it) }
        mViewBinding.notPayLayout.setOnClickListener { onRefreshClick(it) }

        viewModel.teacherInfoLiveData().observe(this) { onTeacherInfoChanged(it) }

    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onFundEntityChanged(fundEntity: FundEntity?) {
        StatisticsHelper.recordAction(
            "fund_temperature_page",
            "fund_temperature_page",
            fundEntity?.userType
        )
        // Falls back to the current time when the entity, its fundData or its activeTime is
        // missing.
        var data = fundEntity?.fundData?.activeTime ?: System.currentTimeMillis()
        mViewBinding.tvData.setText(TimeUtils2.formatTime(data))
    }

    private fun onListChanged(list: List<FundList>?) {
        // The success flag is checked before the list, so even a non-empty list leaves the retry
        // panel showing while the flag is false or unset.
        if (viewModel.isSuccessLiveData().value != true) {
            showLoading()
            return
        } else if (list.isNullOrEmpty()) {
            showEmpty()
            return
        } else {
            showContent()
        }
        adapter.submitList(list)

    }


    private fun showContent() {
        mViewBinding.notPayLayout.visibility = View.GONE
        mViewBinding.emptyLayout.visibility = View.GONE
        mViewBinding.fundRv.visibility = View.VISIBLE
    }

    private fun showEmpty() {
        mViewBinding.emptyLayout.visibility = View.VISIBLE
        mViewBinding.fundRv.visibility = View.GONE
        mViewBinding.notPayLayout.visibility = View.GONE

    }

    /**
     * The loading state reuses notPayLayout, which also carries the refresh click.
     */
    override fun showLoading() {
        mViewBinding.notPayLayout.visibility = View.VISIBLE
        mViewBinding.fundRv.visibility = View.GONE
        mViewBinding.emptyLayout.visibility = View.GONE
    }

    private fun onRefreshClick(view: View) {
        viewModel.refresh()

    }

    private fun onTeacherInfoChanged(teacherInfo: TeacherInfo?) {
        showTeacherDialog()


    }

    val adapter = FundAdapter()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding //force init binding.
        // Fetching before the observers are attached still works, because LiveData delivers its
        // latest value to an observer once it becomes active.
        loadData()
        initView()


    }


}
