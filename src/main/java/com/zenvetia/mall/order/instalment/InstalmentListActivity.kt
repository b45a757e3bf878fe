/*
 * Shows the instalment options for one order and hands the chosen one to the confirm screen. When
 * the incoming InstalmentParam already carries a list, that list is shown as given. Otherwise
 * InstalmentListViewModel fetches and sorts options for the item number and the user's phone, and
 * the observer fills the adapter. Tapping an option either shows a not-open dialog or builds a
 * PayReqParam from the order number and the option's loan code and starts
 * InstalmentConfirmActivity.
 */
package com.zenvetia.mall.order.instalment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.zenvetia.calligraphy.base.CommonDialog2 as CommonDialog
import app.common.EventTracker
import app.common.UserUtils
import app.res.StringResources
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvetia.appblogic.databinding.ActivityInstalmentListBinding
import com.zenvetia.core.ui.ItemClickListener
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.core.utils.pay.PayReqParam
import com.zenvetia.mall.order.instalment.entity.InstalMentEntity
import com.zenvetia.mall.order.instalment.entity.InstalmentParam
import helper.CommodityCardHelper

@Route(path = "/mall/InstalmentListActivity")
class InstalmentListActivity : BaseActivity(), ItemClickListener {

    lateinit var binding: ActivityInstalmentListBinding

    @JvmField
    @Autowired
    var instalmentParam: InstalmentParam? = null

    lateinit var viewModel: InstalmentListViewModel

    lateinit var adapter: InstalmentListAdapter

    companion object {
        fun createIntent(context: Context, instalmentParam: InstalmentParam): Intent {
            val intent = Intent(context, InstalmentListActivity::class.java)
            val bundle = Bundle()
            // The key must stay "instalmentParam", the name the injector reads back.
            bundle.putParcelable("instalmentParam", instalmentParam)
            intent.putExtras(bundle)
            return intent
        }
    }

    private fun loadInstalments() {
        viewModel = ViewModelProvider(this)[InstalmentListViewModel::class.java]
        viewModel.instalmentList.observe(this) {
            updateList(it)
        }
        // Without an item number this returns before any request is made, though the observer
        // above is already registered, so the list stays empty.
        viewModel.loadLoansByItemNo(
            instalmentParam?.itemNo ?: return,
            UserUtils.getPhoneNum(this)
        )
    }


    private fun updateList(list: List<InstalMentEntity>?) {
        // A null or empty result leaves whatever the adapter already holds.
        if (!list.isNullOrEmpty()) {
            adapter.setList(list)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The view is unused; the button only records the acknowledgement event.
     */
    private fun onIknowClick(view: View) {
        EventTracker.trackEvent(this, "click_loan_iknow", "loan_select_page")
    }

    private fun initView() {
        setToolbarTitle(getString(StringResources.al_education_staging))
        adapter = InstalmentListAdapter(this)
        binding.recyclerView.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityInstalmentListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        initView()

        // A preset list is shown in its given order; the view model's sorting applies only to
        // fetched lists.
        if (instalmentParam?.instalmentList.isNullOrEmpty()) {
            loadInstalments()
        } else {
            instalmentParam?.instalmentList?.let {
                adapter.setList(it)
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onItemClick(view: View, position: Int) {

        val data = adapter.getItem(position)
        // An option whose channel is not open only gets a dialog marked not cancelable, and no
        // payment parameters are built.
        if (!CommodityCardHelper.isChannelOpen(data)) {
            CommonDialog
                .Builder(this)
                .setTitleText(getString(StringResources.al_notify))
                .setMessageText(getString(StringResources.al_staging_no_open_tips))
                .setPositiveText(getString(StringResources.integral_receive_dialog_button_text))
                .setPositiveListener {
                    onIknowClick(it)
                }
                .setCancelable(false)
                .build()
                .show()
        } else {
            // An option without a channel code is ignored silently, before the click is tracked.
            val channelCode = data.channelCode ?: return
            EventTracker.trackEventWithValue(this, "click_loan_apply", "loan_select_page", channelCode)
            val reqParam = PayReqParam.create(this, channelCode).apply {
                orderNumber = instalmentParam?.orderNo
                // The option's loanCode is stored as newLoanCouponCode in the payment parameters
                // passed to the confirm screen.
                newLoanCouponCode = data.loanCode
            }
            val intent = InstalmentConfirmActivity.createIntent(
                this,
                reqParam,
                instalmentParam?.orderName,
                data
            )
            startActivity(intent)
        }

    }

    override fun onItemLongClick(view: View, position: Int): Boolean {

        return true
    }
}
