/*
 * Plays a free course video and sells its goods. On top of the base landscape video page, it
 * routes room promote lists, action-info flags and sale-type changes into the view models. Pay
 * requests go through a single quick-click guard and the pay view model. The outcome returns via
 * LiveData observers set up in initView and via a pay-result broadcast receiver that is registered
 * in initView and unregistered in onDestroy. On back press it walks a chain of retention checks:
 * full screen, unpaid orders, then watch time and class membership. Only when that chain falls
 * through does it close the page.
 */
package com.zenvetia.bf.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.os.SystemClock
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.JsonObject
import com.zenvetia.bf.entity.BFUnpayWrapBean
import com.zenvetia.bf.sell.BFActionInfoViewModel
import com.zenvetia.bf.view.BFAdvancePaymentDialogFragment
import com.zenvetia.bf.view.BFCourseAndCouponListDialog
import com.zenvetia.bf.view.BFCourseGoodsDetailDialog
import com.zenvetia.bf.view.BFFreeVideoExitAddWxDialog
import com.zenvetia.bf.view.BFFreeVideoExitDialog
import com.zenvetia.bf.view.BFKeepUserDialogFragment
import com.zenvetia.bf.view.BFLeranClockInDialog
import com.zenvetia.bf.view.BFShareCourseCreateImgDialog
import com.zenvetia.bf.view.BFShareCourseDialog
import com.zenvetia.bf.vm.BFFreeVideoViewModel
import com.zenvetia.bf.vm.BFVideoPayViewModel
import com.zenvetia.bf.utils.CommodityCardHelper
import com.zenvetia.bf.utils.LottieAnimManager
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.KotlinExt
import com.zenvetia.core.bean.PaymentEntity
import com.zenvetia.core.ui.QuickClickGuard
import com.zenvetia.course.ui.video.fragvideo.entity.CourseGoodsDetailEntity
import com.zenvetia.course.ui.video.fragvideo.entity.CourseGoodsEntity
import com.zenvetia.course.ui.video.newVideo.dialog.AdvancePaymentSucessDialogFragment
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Promote
import bfresources.StringIds
import app.course.res.StringIds as CourseStringIds
import app.common.StatisticsHelper
import app.common.StatisticsReporter
import app.common.ToastUtils
import app.common.DensityUtils
import app.common.UserUtils
import common.isLiveStatusFour
import app.resources3.AppRouter
import router.RouteNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

@Route(path = "/bf/BFFreeCourseVideoActivity")
open class BFFreeCourseVideoActivity : BFFragmentVideoLandActivity() {

    /**
     * Created and registered by registerPayResultReceiver; kept so onDestroy can unregister the
     * same instance.
     */
    private var resultOfPayReceiver: ResultOfPayReceiver? = null
    private var landscapeFlag = false
    private var payProcessing = false

    /**
     * Built lazily with ViewModelProvider(this), so every access gets the one instance scoped to
     * this activity, which survives configuration changes.
     */
    val payViewModel: BFVideoPayViewModel by lazy {
        ViewModelProvider(this).get(BFVideoPayViewModel::class.java)
    }

    val freeVideoViewModel: BFFreeVideoViewModel by lazy {
        ViewModelProvider(this).get(BFFreeVideoViewModel::class.java)
    }

    /** The sales model as the landscape control names it. */
    val freeCourseViewModel: BFFreeVideoViewModel get() = freeVideoViewModel

    /**
     * Fetched at the start of observeLiveData and re-fetched or its timer cancelled as the action
     * flags change.
     */
    val actionInfoViewModel: BFActionInfoViewModel by lazy {
        ViewModelProvider(this).get(BFActionInfoViewModel::class.java)
    }

    /**
     * One guard instance is checked by payDeposit, cardPay, detailPay and
     * produceDialogDespositPay, so all four share its quick-click state.
     */
    private val quickClickGuard = QuickClickGuard(1000)

    /**
     * Seeds the landscape state from the current configuration, so observers see the real
     * orientation before any rotation event.
     */
    override fun initOrientationState() {
        viewModel.landscapeState().value = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * Calls super first, then adds this page's observers. It also fetches action info once with
     * the webcast id chosen below.
     */
    override fun observeLiveData() {
        super.observeLiveData()
        playerControl.roomModel().webcastPromotes().observe(this) { promotes ->
            onWebcastPromotesChanged(promotes)
        }
        viewModel.promotePublishState().observe(this) { isPromotePublish ->
            onPromoteFlagChanged(isPromotePublish)
        }
        playerControl.roomModel().promoteUpdates().observe(this) { promotes ->
            onPromoteListUpdated(promotes)
        }
        playerControl.roomModel().gxVideoReady().observe(this) {
            onGxVideoReady()
        }
        freeVideoViewModel.actionInfoEnabled().observe(this) { action ->
            onActionInfoFlagChanged(action)
        }
        playerControl.roomModel().actionActive().observe(this) {
            onActionFlagChanged(it)
        }
        // The same id choice recurs across the file: playWebcastId when the course has live status
        // four, otherwise courseOnShowId.
        val webcastId = if (courseEntity.isLiveStatusFour()) {
            courseEntity.playWebcastId
        } else {
            courseEntity.courseOnShowId
        }
        actionInfoViewModel.fetchActionInfo(webcastId)
        // A new sale type is handed to the pay model first, then goods for that type are reloaded
        // with the same webcast id choice.
        viewModel.saleTypeChanged().observe(this) { saleType ->
            payViewModel.updateSaleType(saleType)
            viewModel.loadGoodsBySaleType(saleType, if (courseEntity.isLiveStatusFour()) courseEntity.playWebcastId else courseEntity.courseOnShowId)
        }
    }

    private fun onWebcastPromotesChanged(promotes: List<Promote>?) {
        // In the Zhouyi app, a course with a gx video bean ignores webcast promotes entirely.
        if (AppConfig.isZhouyiApp() && courseEntity.gxVideoBean != null) return
        freeVideoViewModel.handlePromotes(promotes, UserUtils.getUserId(this), if (courseEntity.isLiveStatusFour()) courseEntity.playWebcastId else courseEntity.courseOnShowId, courseEntity.classId)
    }

    private fun onPromoteFlagChanged(isPromotePublish: Boolean?) {
        // When the publish flag is anything but true (false or null), the cached promotes are
        // replayed into the display list. An empty or null cache is never posted.
        if (isPromotePublish != true && !playerControl.roomModel().cachedPromotes().value.isNullOrEmpty()) {
            playerControl.roomModel().displayPromotes().postValue(playerControl.roomModel().cachedPromotes().value)
        }
    }

    private fun onPromoteListUpdated(promotes: List<Promote>?) {
        // A fresh promote list is shown only while publishing is not active and the list has at
        // least one element. postValue delivers it asynchronously on the main thread.
        if (viewModel.promotePublishState().value != true && promotes?.isNotEmpty() == true) {
            playerControl.roomModel().displayPromotes().postValue(promotes)
        }
    }

    /**
     * Fires on each gx-video-ready signal, but does work only for courses with a gx video bean.
     */
    private fun onGxVideoReady() {
        if (courseEntity.gxVideoBean != null) {
            lifecycleScope.launch(KotlinExt.defaultContext()) {
                // The 3000 ms wait runs inside lifecycleScope, so it is cancelled with the page
                // and setData then never runs.
                delay(3000)
                viewBinding.unlockVideoView.setData(courseEntity.gxVideoBean!!)
            }
        }
    }

    private fun onActionInfoFlagChanged(action: Boolean?) {
        // Only an explicit false cancels the timer. True or null both trigger a fresh fetch.
        if (action == false) {
            actionInfoViewModel.cancelTimer()
        } else {
            val webcastId = if (courseEntity.isLiveStatusFour()) {
                courseEntity.playWebcastId
            } else {
                courseEntity.courseOnShowId
            }
            actionInfoViewModel.fetchActionInfo(webcastId)
        }
    }

    private fun onActionFlagChanged(action: Boolean?) {
        // The reverse of the flag above: here true cancels the timer, while false or null leave it
        // running.
        if (action == true) {
            actionInfoViewModel.cancelTimer()
        }
    }

    /**
     * Expects a non-null payment entity: the !! throws on a null value.
     */
    private fun onDepositPaymentReady(entity: PaymentEntity?) {
        hideLoading()
        val fragment = BFAdvancePaymentDialogFragment.newInstance(entity!!, courseEntity)
        fragment.show(supportFragmentManager, "")
    }

    /**
     * Any posted value, false included, shows the deposit error toast.
     */
    private fun onDepositPayFailed(error: Boolean?) {
        hideLoading()
        ToastUtils.showError(this, getString(StringIds.bf_deposit_pay_error))
    }

    /**
     * Only dismisses the loading view, whatever value arrives.
     */
    private fun onPayCompleted(completed: Boolean?) {
        hideLoading()
    }

    fun setLandscapeFlag(landscape: Boolean) {
        landscapeFlag = landscape
    }

    /**
     * Deposit-only purchase without an item number. The quick-click guard is checked before the
     * amount, and a deposit of 0 or below silently does nothing.
     */
    fun payDeposit(deposit: Double) {
        if (quickClickGuard.isQuickClick()) {
            ToastUtils.show(this, getString(CourseStringIds.course_goods_pay_quick_click_tips))
            return
        }
        if (deposit <= 0) return
        // Analytics page name: replay_page for live status four, liveplay_page otherwise.
        val triggerPage = if (courseEntity.isLiveStatusFour()) "replay_page" else "liveplay_page"
        StatisticsHelper.reportMulti("click_deposit_logo", triggerPage, courseEntity.classId)
        if (payViewModel.isWxInstalled(this)) {
            showLoading()
            // Uses setValue, so this must run on the main thread. pay() posts the title instead.
            payViewModel.pendingPayTitle().value = getString(StringIds.bf_deposit_pay_sucess)
            // Unlike the observers above, the pay paths pick the id by the playback flag rather
            // than by live status.
            val webcastId = if (viewModel.isPlayback().value == true) {
                courseEntity.playWebcastId
            } else {
                courseEntity.courseOnShowId
            }
            val json = JsonObject()
            json.addProperty("liveId", webcastId)
            json.addProperty("classId", courseEntity.classId)
            json.addProperty("depositAmount", deposit)
            // videoType is 2 for playback and 1 otherwise.
            json.addProperty("videoType", if (viewModel.isPlayback().value == true) 2 else 1)
            json.addProperty("itemNo", "")
            json.addProperty("firstChannel", "APP")
            // Only classType 0 and 1 map to a secondChannel. Any other type sends the request
            // without that property.
            when (courseEntity.classType) {
                0 -> json.addProperty("secondChannel", "NORMAL_ROOM")
                1 -> json.addProperty("secondChannel", "BF_ROOM")
            }
            payViewModel.createDepositOrder(courseEntity, webcastId, json)
        } else {
            ToastUtils.show(this, getString(StringIds.bf_install_wx_tips))
        }
    }

    /**
     * Runs pay() in lifecycleScope. A non-empty returned order number is written back into the
     * bean, so a later tap passes that number to payOrder.
     */
    fun cardPay(orderBean: CourseGoodsEntity) {
        if (quickClickGuard.isQuickClick()) {
            ToastUtils.show(this, getString(CourseStringIds.course_goods_pay_quick_click_tips))
            return
        }
        lifecycleScope.launch {
            val orderNum = pay(
                orderBean.itemNo,
                orderBean.orderNumber,
                orderBean.orderStatus,
                orderBean.deposit,
                orderBean.saleType
            )
            if (!orderNum.isNullOrEmpty()) {
                "卡片支付返回值 : $orderNum"
                orderBean.orderNumber = orderNum
            }
        }
    }

    /**
     * Same flow as cardPay, but for a goods-detail bean.
     */
    fun detailPay(orderBean: CourseGoodsDetailEntity) {
        if (quickClickGuard.isQuickClick()) {
            ToastUtils.show(this, getString(CourseStringIds.course_goods_pay_quick_click_tips))
            return
        }
        lifecycleScope.launch {
            val orderNum = pay(
                orderBean.itemNo,
                orderBean.orderNumber,
                orderBean.orderStatus,
                orderBean.deposit,
                orderBean.saleType
            )
            if (!orderNum.isNullOrEmpty()) {
                "卡片支付返回值 : $orderNum"
                orderBean.orderNumber = orderNum
            }
        }
    }

    /**
     * Runs on Main and shows loading, then branches on saleType. With 1, it creates a deposit
     * order, which returns no order number here. With 2, it pays a full order unless it is already
     * PAID. Any other value only shows and hides loading and yields null.
     */
    private suspend fun pay(
        itemNo: String,
        orderNumber: String,
        orderStatus: String,
        deposit: Double,
        saleType: Int
    ): String? {
        return withContext(Dispatchers.Main) {
            showLoading()
            val webcastId = if (viewModel.isPlayback().value == true) {
                courseEntity.playWebcastId
            } else {
                courseEntity.courseOnShowId
            }
            var orderNum: String? = null
            when (saleType) {
                1 -> {
                    // Without WeChat installed the deposit branch only shows a toast, and loading
                    // is still hidden at the end.
                    if (payViewModel.isWxInstalled(this@BFFreeCourseVideoActivity)) {
                        payViewModel.pendingPayTitle().postValue(getString(StringIds.bf_deposit_pay_sucess))
                        val json = JsonObject()
                        json.addProperty("liveId", webcastId)
                        json.addProperty("classId", courseEntity.classId)
                        json.addProperty("depositAmount", deposit)
                        json.addProperty("videoType", if (viewModel.isPlayback().value == true) 2 else 1)
                        json.addProperty("itemNo", itemNo)
                        json.addProperty("firstChannel", "APP")
                        when (courseEntity.classType) {
                            0 -> json.addProperty("secondChannel", "NORMAL_ROOM")
                            1 -> json.addProperty("secondChannel", "BF_ROOM")
                        }
                        payViewModel.createDepositOrder(courseEntity, webcastId, json)
                    } else {
                        ToastUtils.show(this@BFFreeCourseVideoActivity, getString(StringIds.bf_install_wx_tips))
                    }
                }
                2 -> {
                    // An item already PAID hides loading, shows a toast and returns null at once,
                    // skipping the shared hideLoading below.
                    if (orderStatus == "PAID") {
                        hideLoading()
                        ToastUtils.show(this@BFFreeCourseVideoActivity, getString(CourseStringIds.course_detail_pay_again))
                        return@withContext null
                    } else {
                        payViewModel.pendingPayTitle().postValue(getString(StringIds.bf_course_pay_sucess))
                        val json = JsonObject()
                        json.addProperty("liveId", webcastId)
                        json.addProperty("classId", courseEntity.classId)
                        json.addProperty("itemNo", itemNo)
                        // Full orders send orderType NORMAL instead of a deposit amount.
                        json.addProperty("orderType", "NORMAL")
                        json.addProperty("videoType", if (viewModel.isPlayback().value == true) 2 else 1)
                        json.addProperty("firstChannel", "APP")
                        when (courseEntity.classType) {
                            0 -> json.addProperty("secondChannel", "NORMAL_ROOM")
                            1 -> json.addProperty("secondChannel", "BF_ROOM")
                        }
                        // The existing order number goes in, and whatever payOrder returns becomes
                        // this function's result.
                        orderNum = payViewModel.payOrder(this@BFFreeCourseVideoActivity, orderNumber, json)
                    }
                }
            }
            // Reached by every path except the PAID early return.
            hideLoading()
            orderNum
        }
    }

    /**
     * Listens for the pay-result action. RECEIVER_NOT_EXPORTED keeps other apps from delivering to
     * it.
     */
    private fun registerPayResultReceiver() {
        resultOfPayReceiver = ResultOfPayReceiver()
        val filter = IntentFilter()
        filter.addAction("com.zenvetia.app.ACTION_PAY_RESULT")
        ContextCompat.registerReceiver(this, resultOfPayReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    private fun unregisterPayResultReceiver() {
        // Null-safe in case initView never registered a receiver. The field is not cleared
        // afterwards.
        resultOfPayReceiver?.let {
            unregisterReceiver(it)
        }
    }

    /**
     * True when either the deposit list or the order list is non-empty. A null value, or one that
     * is not a BFUnpayWrapBean, counts as no unpaid orders.
     */
    private fun hasUnpaidOrders(): Boolean {
        val bean = freeVideoViewModel.unpaidOrders().value as? BFUnpayWrapBean
        return ((bean?.depositList?.size ?: 0) > 0) || ((bean?.orderList?.size ?: 0) > 0)
    }

    /**
     * Unpaid orders take priority over deposits. Only the first entry of the chosen list is
     * offered. The first callback resumes payment, and the second dismisses the dialog and closes
     * the page.
     */
    private fun showUnpayKeepDialog() {
        val bean = freeVideoViewModel.unpaidOrders().value as? BFUnpayWrapBean
        val fragment = BFKeepUserDialogFragment()
        val bundle = Bundle()
        if ((bean?.orderList?.size ?: 0) > 0) {
            bean?.orderList?.getOrNull(0)?.let {
                bundle.putParcelable("bundleData", it)
                fragment.setCallbacks({
                    // An unpaid order is paid on the mall pay page, keyed by its order number and
                    // flagged as coming from the video page.
                    RouteNavigator.getInstance().build("/mall/AppPayActivity")
                        .withString("orderId", it.orderNo)
                        .withBoolean("isFromVideoPage", true)
                        .navigation(this)
                }, {
                    fragment.dismissAllowingStateLoss()
                    closeActivity()
                })
                fragment.arguments = bundle
                CommonUtils.showDialog(fragment, supportFragmentManager, "keep")
            }
        } else {
            bean?.depositList?.getOrNull(0)?.let {
                bundle.putParcelable("bundleDataExt", it)
                fragment.setCallbacks({
                    // An unpaid deposit is paid in place through the pay model by its deposit
                    // number.
                    payViewModel.payUnpaidDeposit(it.depositNo)
                }, {
                    fragment.dismissAllowingStateLoss()
                    closeActivity()
                })
                fragment.arguments = bundle
                CommonUtils.showDialog(fragment, supportFragmentManager, "keep")
            }
        }
    }

    /**
     * Same guarded pay flow and order-number write-back as cardPay, used from a dialog.
     */
    fun produceDialogDespositPay(orderBean: CourseGoodsEntity) {
        if (quickClickGuard.isQuickClick()) {
            ToastUtils.show(this, getString(CourseStringIds.course_goods_pay_quick_click_tips))
            return
        }
        lifecycleScope.launch {
            val orderNum = pay(
                orderBean.itemNo,
                orderBean.orderNumber,
                orderBean.orderStatus,
                orderBean.deposit,
                orderBean.saleType
            )
            if (!orderNum.isNullOrEmpty()) {
                "卡片支付返回值 : $orderNum"
                orderBean.orderNumber = orderNum
            }
        }
    }

    fun navigateToMallProduct(orderBean: CourseGoodsEntity) {
        // Clears the pending pay title before leaving for the product page, which receives the
        // bean's spu as bundleDataExt.
        payViewModel.pendingPayTitle().value = ""
        RouteNavigator.getInstance().build("/dailylogic/MallProductDetailActivity")
            .withInt("bundleDataExt", orderBean.spu)
            .navigation(this)
    }

    fun openSkuPage(orderBean: CourseGoodsEntity) {
        // Clears the pending pay title, then opens the order detail for the bean's sku from the
        // LIVE_ROOM source.
        payViewModel.pendingPayTitle().value = ""
        AppRouter.openOrderDetail(this, orderBean.sku, 1, "LIVE_ROOM")
    }

    fun isCardShowing(): Boolean = CommodityCardHelper.isShowing()

    fun setGoodsEntryVisible(visible: Boolean) = freeVideoViewModel.setGoodsShowing(visible)

    /** The portrait chat's names for the page's dialogs. */
    fun showGoodsDialog() = showCourseAndCouponDialog()

    fun shareFreeCourse() = showShareCourseDialog()

    fun showClockInDialog() = showLearnClockInDialog()

    /**
     * Returns the flag as stored.
     */
    fun isPayProcessing(): Boolean {
        return payProcessing
    }

    /**
     * Sends user id, webcast id, class id, the caller's type and phone number to the watch-record
     * save.
     */
    fun requestWatchRecord(type: Int) {
        val classId = courseEntity.classId
        freeVideoViewModel.saveWatchRecord(
            UserUtils.getUserId(this), if (courseEntity.isLiveStatusFour()) courseEntity.playWebcastId else courseEntity.courseOnShowId, classId, type, UserUtils.getPhoneNum(this)
        )
    }

    /**
     * Opens the list dialog at the given coupon tab (0 by default). It reports list and coupon
     * impressions with the same page and parameters.
     */
    fun showCourseAndCouponDialog(defaultCouponIndex: Int = 0) {
        BFCourseAndCouponListDialog(defaultCouponIndex).show(supportFragmentManager, "CourseAndCouponListDialog")
        StatisticsReporter.reportParams("listpage_show", getCommodityListPage(), buildReportParams())
        StatisticsReporter.reportParams("listpage_coupon_show", getCommodityListPage(), buildReportParams())
    }

    /**
     * Only starts the load. The dialog is opened by the courseGoodsDetail observer in initView
     * once data arrives, and isWithCoupon is sent as 1 or 0.
     */
    fun showCourseGoodsDetailDialog(orderItem: CourseGoodsEntity, isWithCoupon: Boolean = false) {
        freeVideoViewModel.loadCourseGoodsDetail(UserUtils.getUserId(this), if (courseEntity.isLiveStatusFour()) courseEntity.playWebcastId else courseEntity.courseOnShowId, courseEntity.classId, orderItem, if (isWithCoupon) 1 else 0)
    }

    private fun showShareCourseImageDialog(bitmap: String) {
        BFShareCourseCreateImgDialog(bitmap).show(supportFragmentManager, "ShareCourseCreateImgDialog")
    }

    fun showShareCourseDialog() {
        // The flag is true unless playback is explicitly true, so a null playback state counts as
        // live. A null bitmap string reaches the image dialog as empty.
        BFShareCourseDialog.newInstance(courseEntity, !(viewModel.isPlayback().value ?: false), pageName()) { bitmap ->
            showShareCourseImageDialog(bitmap.orEmpty())
        }.show(supportFragmentManager, "ShareCourseDialog")
    }

    fun showLearnClockInDialog(clockSource: Int = 0) {
        // The screen is captured once, when the dialog is created, not when the user shares.
        val dialog = BFLeranClockInDialog(clockSource, courseEntity, captureBitmap())
        dialog.show(supportFragmentManager, "LeranClockInDialog")
        dialog.bindShareCallBack {
            onClockInFinished()
        }
    }

    override fun initView() {
        // Held weakly, so the animation manager does not keep a finished activity alive.
        LottieAnimManager.activityRef = WeakReference(this)
        super.initView()
        val webcastId = if (courseEntity.isLiveStatusFour()) courseEntity.playWebcastId else courseEntity.courseOnShowId
        // Uploads user action code 4 with the same webcast id choice as observeLiveData.
        BFActionInfoViewModel.uploadUserAction(this, 4, webcastId)
        registerPayResultReceiver()
        payViewModel.paymentEntity().observe(this) { payEntity ->
            onDepositPaymentReady(payEntity)
        }
        payViewModel.payError().observe(this) { error ->
            onDepositPayFailed(error)
        }
        payViewModel.payFinished().observe(this) { completed ->
            onPayCompleted(completed)
        }
        freeVideoViewModel.courseGoodsDetail().observe(this) { detailEntity ->
            if (detailEntity != null) {
                // The dialog opens in screen mode 1 when the page is landscape and 0 otherwise,
                // including a null state. A null detail means the load failed and shows a toast
                // instead.
                detailEntity.videoScreenMode = if (viewModel.landscapeState().value == true) 1 else 0
                BFCourseGoodsDetailDialog(detailEntity.videoScreenMode).show(supportFragmentManager, "CourseGoodsDetailDialog")
                val reportParams = buildReportParams()
                // Adds the item number to the common report parameters for the detail impression.
                reportParams["itemno"] = detailEntity.itemNo
                StatisticsReporter.reportParams("course_detail_show", getCommodityListPage(), reportParams)
            } else {
                ToastUtils.show(this, getString(CourseStringIds.get_course_detail_failed))
            }
        }
        freeVideoViewModel.loadLiveConfig(courseEntity.classId)
        // Only two config combinations set a popup type. liveAutoPopup 0 with depositAutoPopupFlag
        // 1 gives 1, and 1 with 0 gives 2. Other pairs, or a null config, leave the type
        // unchanged.
        freeVideoViewModel.liveConfig().observe(this) { config ->
            if (config?.liveAutoPopup == 0 && config.depositAutoPopupFlag == 1) {
                freeVideoViewModel.autoPopupType().value = 1
            } else if (config?.liveAutoPopup == 1 && config.depositAutoPopupFlag == 0) {
                freeVideoViewModel.autoPopupType().value = 2
            }
        }
    }

    /**
     * Never calls super. Every branch either shows a dialog, leaves full screen or calls
     * closeActivity.
     */
    override fun onBackPressed() {
        val portrait = isCourseEntityInitialized()
        // A full-screen page whose course entity is initialized first returns to portrait instead
        // of leaving.
        if (portrait && viewModel.fullScreenState().value == true) {
            initLandOrPortView(false)
        } else if (hasUnpaidOrders()) {
            showUnpayKeepDialog()
        } else {
            // Example: a page started 12 units ago (in convertDuration's unit) passes the 5
            // threshold. A startTime of 0 or less skips every exit dialog.
            val viewTime = DensityUtils.convertDuration(SystemClock.elapsedRealtime() - startTime)
            if (startTime > 0 && viewTime >= 5) {
                // Joined members with a teacher WeChat number get the add-WeChat dialog.
                // Non-members get the exit dialog with the viewed time, unless an action is
                // active.
                if (UserUtils.hasJoinedClass(this, courseEntity.classId) && !courseEntity.teacherWeChatNumber.isNullOrEmpty()) {
                    BFFreeVideoExitAddWxDialog.newInstance(courseEntity.teacherWeChatNumber).show(supportFragmentManager, "FreeVideoExitAddWxDialog")
                } else if (!UserUtils.hasJoinedClass(this, courseEntity.classId) && playerControl.roomModel().actionActive().value != true) {
                    BFFreeVideoExitDialog.newInstance(viewTime.toInt()).show(supportFragmentManager, "FreeVideoExitDialog")
                } else {
                    closeActivity()
                }
            } else {
                closeActivity()
            }
        }
    }

    override fun onDestroy() {
        // Super runs first, then the card helper is released and the pay receiver unregistered.
        super.onDestroy()
        CommodityCardHelper.release()
        unregisterPayResultReceiver()
    }

    /**
     * Left empty with no super call, so this page does no automatic landscape switch for points.
     */
    override fun autoLandscapeForPoint() {
    }

    /**
     * Reloads unpaid orders on every start, so a back press sees a current list. Courses with live
     * status four skip the load.
     */
    override fun onStart() {
        super.onStart()
        if (!courseEntity.isLiveStatusFour()) {
            val courseId = courseEntity.courseOnShowId
            // The class id is converted to Int and passed as the liveId argument.
            val liveId = courseEntity.classId.toInt()
            freeVideoViewModel.loadUnpaidOrders(courseId, liveId)
        }
    }

    /**
     * Inner so it can reach the activity's view models, fragment manager and finishing state.
     */
    inner class ResultOfPayReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            // Acts only when there is a context, the page is not finishing and a success title is
            // set. `isNullOrEmpty() != true` just means non-empty.
            if (context != null && !this@BFFreeCourseVideoActivity.isFinishing && payViewModel.paySuccessTitle().value.isNullOrEmpty() != true) {
                // A missing extra reads as false, so it is reported as a failed payment.
                val status = intent?.getBooleanExtra("bundleData", false)
                if (status == false) {
                    ToastUtils.show(this@BFFreeCourseVideoActivity, getString(StringIds.bf_pay_fail))
                } else {
                    val dialog = AdvancePaymentSucessDialogFragment.newInstance(payViewModel.paySuccessTitle().value, courseEntity.teacherWeChatNumber, payViewModel.paySuccessDesc().value, courseEntity)
                    // commitAllowingStateLoss lets the dialog be added even after the activity
                    // state was saved, where a plain commit would throw.
                    supportFragmentManager.beginTransaction().add(dialog, "").commitAllowingStateLoss()
                    LottieAnimManager.stop()
                }
            }
        }
    }

}
