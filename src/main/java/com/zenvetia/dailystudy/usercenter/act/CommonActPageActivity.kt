/*
 * Shows an activity landing page for the id passed in the intent. It fetches the activity detail,
 * fills a full-width image list, and drives the bottom button according to skipType: join a group,
 * open a post, or sign up. Every click handler reads the latest Success value of actDetailLiveData
 * and does nothing until one has arrived. Sign-up may check the gold balance, open an unlock
 * dialog, or start a WeChat payment through the companion's order helpers. The payPending flag
 * links startPurchase to onReci, so a pay broadcast only triggers sign-up when a purchase started
 * here is waiting for it.
 */
package com.zenvetia.dailystudy.usercenter.act

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import api.StudyApi
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.appblogic.R
import com.zenvetia.appblogic.databinding.CommonActPageBinding
import com.zenvetia.calligraphy.base.BaseBottomDialog
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.base.adapter.FullImageAdapter
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.ui.ShareTarget
import com.zenvetia.calligraphy.ui.SigninUnlockDialog
import com.zenvetia.calligraphy.ui.ZenvetiaShareWrapBean
import com.zenvetia.calligraphy.ui.ZenvetiaWebShareDialog
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailActivity
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.KotlinExt
import com.zenvetia.calligraphy.utils.LoginChecker
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.calligraphy.utils.dismissIfShowing
import com.zenvetia.calligraphy.utils.getLayoutInflate
import com.zenvetia.calligraphy.utils.pay.BasePayActivity
import com.zenvetia.calligraphy.utils.pay.PayHelper
import com.zenvetia.core.utils.WeChatInstallChecker
import com.zenvetia.calligraphy.utils.showDialog
import com.zenvetia.calligraphy.utils.showDialogIfNotShowing
import com.zenvetia.calligraphy.utils.toResult
import com.zenvetia.dailystudy.usercenter.act.bean.FirstTopUpPayBean
import com.zenvetia.dailystudy.usercenter.entity.RecommendActInfoBean
import com.zenvetia.dailystudy.usercenter.web.ZenvetiaWebShare
import com.zenvetia.im.service.GroupChatNavigator
import com.tencent.qcloud.tuikit.tuichat.ui.page.vm.MineViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.ApiResult as Result
import app.network2.ZenvetiaService as RetrofitClient
import org.json.JSONObject
import app.userinfo.AppPreferences
import app.userinfo.UserManager

/**
 * 通用活动落地页
 */
@Route(path = "/app/CommonActPageActivity")
class CommonActPageActivity : BasePayActivity() {

    /**
     * Assigned in onCreate before initView runs; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CommonActPageBinding

    /**
     * Set in initActionbar and null if the action bar layout has no share view; dispatchActInfo
     * only ever makes it visible, for skipType 4.
     */
    var shareButton: View? = null
    /**
     * Cached share payload: doShare fetches it once and reuses it for later shares.
     */
    var shareInfo: JSONObject? = null
    // 标记是否在等待支付回调
    private var payPending = false
    // 详情图片列表
    val imageAdapter = FullImageAdapter()
    val actPageViewModel:ActPageViewModel by viewModels<ActPageViewModel>()
    val mineViewModel:MineViewModel by viewModels<MineViewModel>()
    /**
     * Read lazily from the "bundleData" extra and 0 when the extra is missing; 0 skips the detail
     * fetch in onCreate but is still sent with every statistics record.
     */
    val actId: Int by lazy { intent.getIntExtra("bundleData", 0) }
    /**
     * One non-cancelable instance shared by sign-up, purchase and pay-result paths;
     * showDialogIfNotShowing keeps a second show from stacking it.
     */
    val loadingDialog: DialogFragment by lazy { CommonLoadingDialog.newInstance(cancelable = false) }

    // 报名
    private fun activitySign() {
        val currentData = actPageViewModel.actDetailLiveData.value
        // With no loaded detail the call returns silently, so an early tap does nothing.
        val info = (currentData as? Result.Success)?.result ?: return
        // signStatus 为 0 时才走报名流程
        val isSignable = info.signStatus == 0
        // Only signStatus 0 sends a sign request; any other status just tries to open the group
        // chat.
        if (isSignable) {
            showDialogIfNotShowing(loadingDialog, supportFragmentManager)
            lifecycleScope.launch {
                val reqSignActResult = actPageViewModel.reqActivitySign(info.id)
                withContext(Dispatchers.Main) {
                    // A success whose value is false or null shows no toast and does not refresh
                    // the detail, but the loading dialog is still dismissed below.
                    if (reqSignActResult.isSuccess() && reqSignActResult.value == true) {
                        //拉取接口刷新活动状态
                        actPageViewModel.fetchActDetail(info.id)
                        // skipParam may be null; the chat opens only when imGroupId is non-empty,
                        // and a null group name becomes "".
                        val skip = info.skipParam
                        if (!skip?.imGroupId.isNullOrEmpty()) {
                            GroupChatNavigator.openGroupChat(skip?.imGroupId.orEmpty(), skip?.imGroupName ?: "")
                        }
                        ToastUtils.showToast("报名成功")
                    }
                    dismissIfShowing(loadingDialog)
                }
            }
        } else {
            // 其他状态：仅尝试加群
            val skip = info.skipParam
            if (!skip?.imGroupId.isNullOrEmpty()) {
                GroupChatNavigator.openGroupChat(skip?.imGroupId.orEmpty(), skip?.imGroupName ?: "")
            }
        }
    }

    /**
     * Created on first use and reused for every share; the listener forwards to ZenvetiaWebShare
     * and records statistics, choosing the first key of each pair for WX_FRIENDS and the second
     * for any other target.
     */
    private val shareDialog: ZenvetiaWebShareDialog by lazy { //重复使用
        ZenvetiaWebShareDialog.newInstance(object : ZenvetiaWebShareDialog.Listener {

            override fun onViewReady() {
            }

            override fun onShare(
                type: ShareTarget, shareItem: ZenvetiaShareWrapBean, dialog: BaseBottomDialog,
            ) {
                ZenvetiaWebShare.sharePage(this@CommonActPageActivity, type, shareItem, dialog)
                val wxFriend = type == ShareTarget.WX_FRIENDS
                StatisticsHelper.recordActions(
                    if (wxFriend) "164" else "165", "huodong", arrayOf(actId.toString())
                )
                StatisticsHelper.recordActionWithId(
                    if (wxFriend) "app122" else "app121", "page1009"
                )
            }

            override fun onCancel() {}

        })
    }

    private fun doShare() {
        lifecycleScope.launch {
            // Only a missing cache triggers the request; a failed or empty result leaves shareInfo
            // null, and the block below then returns without showing the dialog.
            if (shareInfo == null) {
                val shareInfoResult = mineViewModel.reqShareInfo(actId)
                if (shareInfoResult.isSuccessDataNotNull()) {
                    shareInfo = shareInfoResult.value
                }
            }
            withContext(Dispatchers.Main) {
                val shareInfo = shareInfo ?: return@withContext
                val pic = shareInfo.optString("pic")
                val type = 0
                // The nickname is prepended to the title, e.g. nickname "Li" and title " joined"
                // give "Li joined"; optString yields "" for absent keys.
                val title = UserManager.getNickname().get() + shareInfo.optString("title")
                val desc = shareInfo.optString("subTitle")
                val h5Url = shareInfo.optString("h5Url")
                val shareWrapBean =
                    ZenvetiaShareWrapBean(pic, type, title, desc, h5Url)
                shareDialog.show(this@CommonActPageActivity.supportFragmentManager, shareWrapBean)
            }
        }
    }

    private fun handleSignUp() {
        // 仅允许登录用户 拉起dialog
        if (LoginChecker.checkLoginAndPrompt(this)) return
        val currentData = actPageViewModel.actDetailLiveData.value
        val infoBean = (currentData as? Result.Success)?.result ?: return

        // 已签到：直接触发报名逻辑
        if (infoBean.signStatus == 1) {
            activitySign()
            return
        }
        handleSignUpLogic(infoBean)
    }

    private fun handleSignUpLogic(infoBean: RecommendActInfoBean) {
        // 处理点击唤起dialog逻辑
        lifecycleScope.launch {
            // A null goldNum counts as 0, and the balance is fetched only when gold is actually
            // required; a null balance aborts with a warning toast.
            val requiredGold = infoBean.goldNum ?: 0
            val ownedGold = if (requiredGold > 0) {
                val reqGoldResult = SigninUnlockDialog.reqGold()
                if (reqGoldResult == null) {
                    ToastUtils.showWarnToast("网络请求异常")
                    return@launch
                }
                reqGoldResult
            } else {
                0
            }
            val sellType = infoBean.sellType ?: 0
            val payPrice = infoBean.payPrice?.toFloat() ?: 0f
            // sellType 0 gives "1013", 1 gives "1010" with enough gold and "1012" without, 2 gives
            // "1011"; other values record nothing.
            val statistricKey = when (sellType) {
                0 -> "1013"
                1 -> if (requiredGold <= ownedGold) "1010" else "1012"
                2 -> "1011"
                else -> null
            }
            statistricKey?.let {
                StatisticsHelper.recordActions(
                    it,
                    "huodong",
                    arrayOf(actId.toString()),
                )
            }
            // && binds tighter than ||, so this reads (enough gold and sellType 1) or sellType 0;
            // e.g. sellType 1 with 10 required and 5 owned, or sellType 3, falls through to the
            // unlock dialog.
            if (requiredGold <= ownedGold && sellType == 1 || sellType == 0) {
                // 直接报名
                activitySign()
            } else if (sellType == 2) { // 购买
                // The loading dialog stays up until startPurchase finds no SKU, the order fails,
                // or onReci receives the pay result.
                showDialogIfNotShowing(loadingDialog, supportFragmentManager)
                startPurchase()
            } else { // 弹出解锁弹窗
                // Four callbacks are passed in order: the second dismisses loading, the third
                // starts a purchase, and the fourth takes a flag where true signs up and false
                // dismisses loading and routes to "/app/SignInActivity".
                val unlockDialog =
                    SigninUnlockDialog.create(requiredGold, ownedGold, sellType, payPrice,  // dialog 参数
                        {
                        },
                        {
                            dismissIfShowing(loadingDialog)
                        },
                        {
                            showDialogIfNotShowing(loadingDialog, supportFragmentManager)
                            startPurchase()
                        },
                        { success ->
                            showDialogIfNotShowing(loadingDialog, supportFragmentManager)
                            if (success) {
                                activitySign()
                            } else {
                                dismissIfShowing(loadingDialog)
                                ARouter.getInstance().build("/app/SignInActivity").navigation()
                            }
                        })
                unlockDialog.showDialog(supportFragmentManager, "unlockGold")
            }
        }
    }

    /**
     * 底部按钮点击：加群、跳转话题详情或报名
     */
    private fun onActionButtonClick(view: View) {
        if (LoginChecker.checkLogin(this)) return
        val currentData = actPageViewModel.actDetailLiveData.value
        val infoBean = (currentData as? Result.Success)?.result ?: return
        // skipType 1 joins bfGroupId and the outcome returns through joinGroupLiveData; 2 opens
        // the post only when taskId is present; 4 runs sign-up; other values are ignored.
        when (infoBean.skipType) {
            1 -> { // 加群
                val bfGroupId = infoBean.bfGroupId
                if (bfGroupId.isNullOrEmpty()) return
                actPageViewModel.joinGroup(bfGroupId)
                StatisticsHelper.recordActions(
                    "162",
                    "huodong",
                    arrayOf(actId.toString())
                )
            }

            2 -> {// 话题详情
                val taskId = infoBean.skipParam?.taskId
                if (taskId != null) {
                    view.context.startActivity(
                        PostDetailActivity.buildIntent(
                            view.context,
                            taskId
                        )
                    )
                }
            }

            4 -> handleSignUp() // 唤起弹窗报名参加
        }
    }

    /**
     * Observers are tied to this activity's lifecycle, so they stop delivering after destruction;
     * binding must already be set.
     */
    private fun initView() {
        //adapter
        binding.recyclerInfo.adapter = imageAdapter
        //bind data
        binding.submitBtn.setOnClickListener(this::onActionButtonClick)
        actPageViewModel.actDetailLiveData.observe(this) { dispatchActInfo(it) }
        //join group
        actPageViewModel.joinGroupLiveData.observe(this) {
            dispatchGroupResult(it)
        }
    }

    private fun dispatchActInfo(it: Result<RecommendActInfoBean>) {
        when (it) {
            is Result.Empty -> {}
            is Result.Success -> {
                val infoBean = it.result
                // detailPic is comma-separated, e.g. "a.jpg,b.jpg" becomes two items; a null value
                // passes null to setList.
                imageAdapter.setList(infoBean.detailPic?.split(","))
                imageAdapter.notifyDataSetChanged()
                binding.submitBtn.text = infoBean.tabWord //文案修改
                if (infoBean.skipType == 4) {// 报名类活动显示分享按钮
                    shareButton?.visibility = View.VISIBLE
                }
            }

            is Result.Failure -> ToastUtils.showToast(it.errorText)
        }
    }

    private fun dispatchGroupResult(it: Result<String>) {
        when (it) {
            is Result.Empty -> {
                ToastUtils.showToast("加群成功")
                // 加群成功：打开群聊
                val infoBean = (actPageViewModel.actDetailLiveData.value as? Result.Success<RecommendActInfoBean>)?.result
                if (!infoBean?.imGroupId.isNullOrEmpty()) {
                    GroupChatNavigator.openGroupChat(infoBean?.imGroupId.orEmpty(), infoBean?.imGroupName ?: "")
                }
            }
            is Result.Success -> ToastUtils.showToast("加群成功")
            is Result.Failure -> ToastUtils.showToast(it.errorText)
        }
    }

    override fun initActionbar() {
        super.initActionbar()
        // Looked up in the layout from getActionBarLayoutId; if the id is absent, shareButton
        // stays null and the later visibility change is skipped.
        shareButton = findViewById<View>(R.id.toolbar_share_button)?.apply {
            setOnClickListener { view: View ->
                AndroidUtils.jugeFastClick(view)
                // Statistics are recorded before the login check, so taps by logged-out users are
                // counted too.
                StatisticsHelper.recordActions(
                    "163",
                    "huodong",
                    arrayOf(actId.toString())
                )
                StatisticsHelper.recordActionWithId(
                    "app123",
                    "page1009"
                )
                if (LoginChecker.checkLoginAndPrompt(this@CommonActPageActivity)) return@setOnClickListener
                doShare()
            }
        }
    }

    override fun getActionBarLayoutId(): Int {
        // This layout is expected to contain toolbar_share_button, which initActionbar wires up.
        return R.layout.custom_actionbar_share_common
    }

    override fun handlerAction() {
        // Same RESULT_OK that onBackPressed sets, so the caller sees OK on either exit.
        this.setResult(RESULT_OK)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommonActPageBinding.inflate(getLayoutInflate())
        setContentView(binding.root)
        setToolbarTitle("活动详情")
        initView()
        // A zero or negative id leaves actDetailLiveData unset, so every click handler returns
        // early.
        if (actId > 0) {
            actPageViewModel.fetchActDetail(actId)
        }
        StatisticsHelper.recordActions(
            "161",
            "huodong",
            arrayOf(actId.toString())
        )
    }

    override fun onBackPressed() {
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    /**
     * With no loaded detail or no productSkuId, loading is dismissed and no order is made.
     */
    fun startPurchase() {
        val currentData = actPageViewModel.actDetailLiveData.value
        val actBean = (currentData as? Result.Success)?.result
        val productSkuId = actBean?.productSkuId
        if (productSkuId == null) {
            dismissIfShowing(loadingDialog)
            return
        }
        // Set before the order starts so onReci can tell this purchase's broadcast apart; the
        // failure callback clears it again.
        payPending = true
        handlePayLogic(lifecycleScope, this, productSkuId.toInt()) {
            payPending = false
            dismissIfShowing(loadingDialog)
        }
    }

    override fun onReci(
        context: Context,
        intent: Intent?
    ) {
        // A missing intent or extra counts as failure; the loading dialog is dismissed whether or
        // not a payment was pending.
        val paySuccess = intent?.getBooleanExtra("bundleData", false) == true
        if (payPending) {
            payPending = false
            if (paySuccess) {
                // 支付成功后自动触发报名
                activitySign()
            } else {
                ToastUtils.showWarnToast("支付失败")
            }
        }
        dismissIfShowing(loadingDialog)
    }

    companion object{
        /**
         * onFailure runs when the login check stops the call or the order returns Failure; a
         * Success result is handed to PayHelper only when WeChat is installed.
         */
        fun handlePayLogic(scope: CoroutineScope, context: Context, productSkuId: Int, onFailure: () -> Unit = {}) {
            if (LoginChecker.checkLoginAndPrompt(context)) return onFailure()
            scope.launch(KotlinExt.exceptionHandler()) {
                val payBeanResult = createOrder(productSkuId)
                if (payBeanResult is Result.Failure) {
                    ToastUtils.showWarnToast(payBeanResult.errorText)
                    onFailure()
                    return@launch
                }
                if (payBeanResult is Result.Success) {
                    if (WeChatInstallChecker.isWeChatInstalled(context)){
                        val payBean = payBeanResult.result
                        PayHelper.pay(
                            context,
                            payBean.partnerId,
                            payBean.prepayId,
                            payBean.packageValue,
                            payBean.nonceStr,
                            payBean.timeStamp,
                            payBean.sign)
                    }  else {
                        ToastUtils.showToastWithContext(context, "未安装微信，无法完成支付")
                    }
                }
            }
        }

        /**
         * Builds the order body, e.g. mkId 42 gives productReqVoList
         * [{"productId":42,"productNum":1}], with distributeSubBrandId fixed at -1.
         */
        suspend fun createOrder(mkId: Int): Result<FirstTopUpPayBean>{
            val firstOrderData = JsonObject()
            firstOrderData.addProperty("userId", UserManager.getUserId().get())
            firstOrderData.addProperty("subBrandId", AppPreferences.getJointMallBrandId().get())
            firstOrderData.addProperty("distributeSubBrandId", -1)
            firstOrderData.addProperty("openId", "")
            val array = JsonArray()
            val obj = JsonObject()
            obj.addProperty("productId", mkId)
            obj.addProperty("productNum", 1)
            array.add(obj)
            firstOrderData.add("productReqVoList", array)
            // 发起请求
            val firstOrderResult = createOrderReq(firstOrderData)
            return firstOrderResult.toResult()
        }

        private suspend fun createOrderReq(params: JsonObject): RespDataJavaBean<FirstTopUpPayBean> {
            // Runs on IO and turns any Exception into a RespDataJavaBeanError carrying a network
            // error message, so createOrder receives a response object rather than an exception.
            return withContext(Dispatchers.IO) {
                try {
                    RetrofitClient.create(StudyApi::class.java).createMKBuy(params)
                } catch (e: Exception) {
                    e.printStackTrace()
                    RespDataJavaBeanError("网络请求异常", e)
                }
            }
        }
    }
}
