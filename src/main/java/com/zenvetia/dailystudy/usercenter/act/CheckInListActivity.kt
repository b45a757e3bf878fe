/*
 * Shows a list of check-in activities and runs the sign-up flow for each row. A tapped row passes
 * a login check and, if it costs gold, a balance lookup, then either enters the activity, starts a
 * paid purchase, or shows an unlock dialog. The list is reloaded through the view model on every
 * resume, and its LiveData observer switches between the recycler and the error page. A purchase
 * registers a broadcast receiver and sets payPending, and the payment result or the pay callback
 * unregisters it. One shared loading dialog is shown before async work and dismissed when a flow
 * ends.
 */
package com.zenvetia.dailystudy.usercenter.act

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import app.checkin.CheckInActBinder
import model.ApiResult as Result
import com.zenvetia.appblogic.databinding.ActivityCheckinListBinding
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.ui.SigninUnlockDialog
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.calligraphy.utils.LoginChecker
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.dailystudy.usercenter.act.bean.CheckInActInfoBean
import com.zenvetia.im.service.GroupChatNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/app/CheckInListActivity")
class CheckInListActivity : BaseActivity() {
    private lateinit var binding: ActivityCheckinListBinding

    private val viewModel: ActPageViewModel by viewModels()

    private var receiver: BroadcastReceiver? = null
    /**
     * Set to true only after registerPayReceiver in purchase, because unregisterPayReceiver clears
     * it. onPayResult acts on a broadcast only while this is true, so a later broadcast only runs
     * cleanup.
     */
    private var payPending = false

    /**
     * Created once on first use and reused by every flow. Because it is not cancelable, the user
     * cannot dismiss it while a request runs.
     */
    private val loadingDialog: DialogFragment by lazy {
        CommonLoadingDialog.newInstance(
            cancelable = false
        )
    }

    /**
     * Any earlier receiver is removed first, so only one receiver is live, bound to the latest
     * item. RECEIVER_NOT_EXPORTED limits it to broadcasts sent from inside this app.
     */
    private fun registerPayReceiver(item: CheckInActInfoBean) {
        unregisterPayReceiver()
        val payReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                onPayResult(item, context, intent)
            }
        }
        receiver = payReceiver
        ContextCompat.registerReceiver(
            this,
            payReceiver,
            IntentFilter("com.zenvetia.app.ACTION_PAY_RESULT"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * The null check and the reset to null stop a second unregisterReceiver call, which Android
     * rejects with IllegalArgumentException. This lets onPayResult, the pay callback and onDestroy
     * all call it.
     */
    private fun unregisterPayReceiver() {
        receiver?.let {
            payPending = false
            unregisterReceiver(it)
        }
        receiver = null
    }

    /**
     * With status 0, reqActivitySign runs first. Only a successful result whose value is true
     * opens the group chat, shows a toast and reloads the list. Any other status skips the request
     * and opens the chat directly when imGroupId is non-empty.
     */
    private fun enterActivity(
        item: CheckInActInfoBean,
    ) {
        if (item.status == 0) {
            CommonUtils.showDialog(loadingDialog, supportFragmentManager)
            lifecycleScope.launch {
                val result = viewModel.reqActivitySign(item.activityId)
                withContext(Dispatchers.Main) {
                    if (result.isSuccess && result.value == true) {
                        item.imGroupId?.let {
                            if (it.isNotEmpty()) {
                                GroupChatNavigator.openGroupChat(
                                    it,
                                    item.imGroupName ?: ""
                                )
                            }
                        }
                        ToastUtils.showToast("报名成功")
                        refreshList()
                    }
                    // Dismissed whether or not sign-up succeeded, so a failed request leaves no
                    // spinner.
                    CommonUtils.dismissIfShowing(loadingDialog)
                }
            }
        } else item.imGroupId?.let {
            if (it.isNotEmpty()) {
                GroupChatNavigator.openGroupChat(
                    it,
                    item.imGroupName ?: ""
                )
            }
        }
    }

    private lateinit var checkInAdapter: MultiTypeAdapter

    /**
     * Passed to the row binder as the click callback. It stops early when LoginChecker sends the
     * user to log in.
     */
    private fun handleSignUpLogic(
        position: Int,
        item: CheckInActInfoBean,
    ) {
        if (LoginChecker.navigateToLogin(this)) return

        if (item.status == 1) {
            enterActivity(item)
        } else {
            lifecycleScope.launch {
                // Gold is fetched only when price is above 0, otherwise myGold is 0. Example:
                // goldNum null gives price 0 and myGold 0, so price <= myGold holds.
                var price = item.goldNum ?: 0
                val myGold = if (price > 0) {
                    val result = SigninUnlockDialog.getGoldInfo()
                    if (result == null) {
                        ToastUtils.showToast("网络请求异常")
                        return@launch
                    }
                    result
                } else 0
                // Records event "1005" for a sellType 1 row the user can afford and "1007" when
                // they cannot. sellType 2 records "1006", and any other value records nothing.
                when (item.sellType) {
                    1 -> {
                        StatisticsHelper.recordActions(
                            if (price <= myGold) "1005" else "1007",
                            "701",
                            arrayOf("${item.activityId}")
                        )
                    }
                    2 -> {
                        StatisticsHelper.recordActions(
                            "1006",
                            "701",
                            arrayOf("${item.activityId}")
                        )
                    }
                }
                val sell = item.sellType ?: 0
                val pay = item.payPrice ?: 0f
                when {
                    // && binds tighter than ||, so this reads (price <= myGold && sell == 1) ||
                    // sell == 0. Example: goldNum 50, balance 30, sellType 1 fails both branches
                    // and opens the unlock dialog with requiredGold 50 and ownedGold 30. A null
                    // sellType becomes 0 and enters directly.
                    price <= myGold && sell == 1 || sell == 0 -> {
                        enterActivity(item)
                    }
                    sell == 2 -> {
                        CommonUtils.showDialog(loadingDialog, supportFragmentManager)
                        purchase(item)
                    }
                    else -> {
                        // From the dialog, onAction starts a paid purchase. onCoinResult enters
                        // the activity on true and otherwise only hides the loading dialog.
                        val dialog = SigninUnlockDialog.newInstance(
                            requiredGold = price,
                            ownedGold = myGold,
                            dialogType = sell,
                            price = pay,
                            onShown = {
                            },
                            onConfirm = {
                                CommonUtils.dismissIfShowing(loadingDialog)
                            },
                            onAction = {
                                CommonUtils.showDialog(loadingDialog, supportFragmentManager)
                                purchase(item)
                            },
                            onCoinResult = {
                                CommonUtils.showDialog(loadingDialog, supportFragmentManager)
                                if (it) {
                                    enterActivity(item)
                                } else {
                                    CommonUtils.dismissIfShowing(loadingDialog)
                                }
                            }
                        )
                        CommonUtils.showTaggedDialog(dialog, supportFragmentManager, "unlockGold")
                    }
                }

            }
        }
    }

    private fun setupRecycler() {
        // The binder receives a reference to handleSignUpLogic, so row clicks come back into this
        // activity.
        checkInAdapter = MultiTypeAdapter().apply {
            register(CheckInActInfoBean::class.java, CheckInActBinder(::handleSignUpLogic))
        }

        binding.recycler.run {
            layoutManager = LinearLayoutManager(this@CheckInListActivity)
            adapter = checkInAdapter
            addItemDecoration(
                SimpleItemDecoration.Builder()
                    .setSpace((DisplayUtils.density() * 10).toInt())
                    .setStart(0)
                    .build()
            )
            // With no item animator, notifyDataSetChanged redraws rows without animation.
            itemAnimator = null
        }
    }

    fun purchase(item: CheckInActInfoBean) {
        // With a SKU present, the receiver is registered before payment starts, so the result
        // broadcast cannot be missed. The handlePayLogic callback removes the receiver and hides
        // the loading dialog.
        item.productSkuId?.toInt()?.let { skuId ->
            registerPayReceiver(item)
            payPending = true
            CommonActPageActivity.handlePayLogic(lifecycleScope, this, skuId) {
                unregisterPayReceiver()
                CommonUtils.dismissIfShowing(loadingDialog)
            }
        }
        // Without a SKU no payment starts, so the loading dialog shown by the caller is hidden
        // here.
        if (item.productSkuId == null) CommonUtils.dismissIfShowing(loadingDialog)
    }

    fun onPayResult(item: CheckInActInfoBean, context: Context?, intent: Intent?) {
        // The boolean extra "bundleData" reports payment success and is false when missing.
        val flag = intent?.getBooleanExtra("bundleData", false) ?: false
        if (payPending) {
            payPending = false
            if (flag) {
                enterActivity(item)
            } else {
                ToastUtils.showToast("支付失败")
            }
        }
        // Runs in every case, so the receiver handles at most one broadcast.
        unregisterPayReceiver()
        CommonUtils.dismissIfShowing(loadingDialog)
    }

    private fun refreshList() {
        viewModel.fetchActivityList()
    }

    private fun initView() {
        // Empty, Failure and a successful empty list all show the error page. Only a non-empty
        // success shows the recycler and replaces the adapter items.
        viewModel.checkInListLiveData.observe(this) { response ->
            when (response) {
                is Result.Empty -> {
                    binding.recycler.visibility = View.GONE
                    binding.errorPage.visibility = View.VISIBLE
                }

                is Result.Failure -> {
                    binding.recycler.visibility = View.GONE
                    binding.errorPage.visibility = View.VISIBLE
                    ToastUtils.showError(response.errorText)
                }
                is Result.Success -> {
                    response.result.let {
                        if (it.isNotEmpty()) {
                            binding.recycler.visibility = View.VISIBLE
                            binding.errorPage.visibility = View.GONE
                            checkInAdapter.run {
                                items = it
                                notifyDataSetChanged()
                            }
                        } else {
                            binding.recycler.visibility = View.GONE
                            binding.errorPage.visibility = View.VISIBLE
                        }
                    }

                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must exist before setupRecycler and initView, and checkInAdapter must be set
        // before the observer can reach its Success branch.
        binding = ActivityCheckinListBinding.inflate(LayoutInflaterUtils.getInflater(this))
        setContentView(binding.root)
        setToolbarTitle("打卡有奖")
        setupRecycler()
        initView()
        StatisticsHelper.recordAction("1000", "701")
        StatisticsHelper.recordAction("app104", "page1005")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes a receiver left behind by a payment that never reported back.
        unregisterPayReceiver()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume updates row states after returning from the group chat or a
        // payment screen.
        refreshList()
    }

    companion object Launcher {
        private val TAG = CheckInListActivity::class.java.simpleName
        /**
         * Builds an explicit intent. The Route path also lets the router open this screen.
         */
        fun createIntent(context: Context) = Intent(context, CheckInListActivity::class.java)
    }
}
