/*
 * Drives the pay and selling side of a free course video screen on top of the landscape video
 * activity it extends. Taps on goods cards or goods details go through one shared click throttle
 * into the suspend pay routine. That routine either starts a deposit request or an order request
 * on the pay view model, and returns any order number the request yields. Pay results come back as
 * a broadcast, which this activity's receiver turns into a failure toast or a success dialog.
 * observePayEvents registers that receiver and onDestroy unregisters it, so the two must stay
 * paired.
 */
package com.zenvetia.course.ui.video.fragvideo.sell

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.JsonObject
import com.zenvetia.core.ui.ClickIntervalChecker
import com.zenvetia.core.utils.AccountUtils
import com.zenvetia.core.utils.CourseTypeUtils
import com.zenvetia.core.utils.TrackUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.course.CourseStrings
import com.zenvetia.course.ui.video.fragvideo.FragmentVideoLandActivity
import com.zenvetia.course.ui.video.fragvideo.entity.CourseGoodsDetailEntity
import com.zenvetia.course.ui.video.fragvideo.entity.CourseGoodsEntity
import com.zenvetia.course.ui.video.fragvideo.view.VideoPayViewModel
import com.zenvetia.course.ui.video.newVideo.dialog.AdvancePaymentDialogFragment
import com.zenvetia.course.ui.video.newVideo.dialog.AdvancePaymentSucessDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The route path lets the router library open this screen by string, so renaming the path breaks
 * every caller that uses the old string.
 */
@Route(path = "/course/FreeCourseVideoActivity")
class FreeCourseVideoActivity : FragmentVideoLandActivity() {

    /**
     * Both view models are created lazily through ViewModelProvider with this activity as owner,
     * so they live as long as the activity and survive a rotation.
     */
    val payViewModel: VideoPayViewModel by lazy { ViewModelProvider(this).get(VideoPayViewModel::class.java) }

    val freeVideoViewModel: FreeVideoViewModel by lazy { ViewModelProvider(this).get(FreeVideoViewModel::class.java) }

    /**
     * Both cardPay and detailPay share this one checker, so a tap on a card and then a quick tap
     * on a detail are throttled together.
     */
    private val clickLimiter = ClickIntervalChecker(1000)//限制支付点击频率

    /**
     * Stays null until observePayEvents registers the receiver, which lets unregisterPayReceiver
     * skip the call when nothing was registered.
     */
    private var payReceiver: ResultOfPayReceiver? = null

    private fun registerPayReceiver() {
        payReceiver = ResultOfPayReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.zenvetia.app.ACTION_PAY_RESULT")
        // RECEIVER_NOT_EXPORTED keeps the receiver closed to broadcasts from other apps, so the
        // pay result must be sent from inside this app.
        ContextCompat.registerReceiver(this, payReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    private fun unregisterPayReceiver() {
        payReceiver?.let {
            unregisterReceiver(payReceiver)
        }
    }

    /**
     * Returns before launching when the throttle trips. Otherwise pay runs in lifecycleScope, so
     * it is cancelled if the activity is destroyed.
     */
    fun cardPay(entity: CourseGoodsEntity) {
        if (clickLimiter.isTooFrequent()) {
            ToastUtils.showToast(this, getString(CourseStrings.course_goods_pay_quick_click_tips))
            return
        }
        lifecycleScope.launch {
            val result = pay(entity.itemNo, entity.orderNumber, entity.orderStatus, entity.deposit, entity.saleType)
            // Only a non-empty result replaces the stored order number. For example, "A1" becomes
            // the new order number, while null or "" keeps the old one, so a later tap reuses it.
            if (result.isNullOrEmpty().not()) {
                entity.orderNumber = result//及时更新订单号
            }
        }
    }

    /**
     * Same flow as cardPay, but for the detail entity, so the order number returned by pay is
     * written back to the object the detail view holds.
     */
    fun detailPay(entity: CourseGoodsDetailEntity) {
        if (clickLimiter.isTooFrequent()) {
            ToastUtils.showToast(this, getString(CourseStrings.course_goods_pay_quick_click_tips))
            return
        }
        lifecycleScope.launch {
            val result = pay(entity.itemNo, entity.orderNumber, entity.orderStatus, entity.deposit, entity.saleType)
            if (result.isNullOrEmpty().not()) {
                entity.orderNumber = result//及时更新订单号
            }
        }
    }

    /**
     * The page names for the record page and the live page are picked by course type on each read,
     * so they follow courseEntity if it changes.
     */
    val addWechatPageName: String
        get() = if (CourseTypeUtils.isPointVideo(courseEntity)) "public_recordpage_addwechat"
        else "public_livepage_addwechat"

    val commodityListPageName: String
        get() = if (CourseTypeUtils.isPointVideo(courseEntity)) "recordpage_commodity_list"
        else "livepage_commodity_list"

    /**
     * A new map is built on every read, so the "itemno" key added in the goods detail observer
     * never leaks into later tracking calls.
     */
    val trackParams: LinkedHashMap<String, String>
        get() = LinkedHashMap<String, String>().apply {
            put("classid", courseEntity.classId)
            put("videoid", courseEntity.videoId.toString())
        }

    override fun initOrientation() {
        // isFirstLoad is true only when the screen starts in landscape.
        fragmentVideoViewModel.isFirstLoad.value = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * Left empty so the parent's automatic switch to landscape does not happen here.
     */
    override fun autoLandIfNeeded() {
        //do nothing for this child activity

    }

    /**
     * For a free course that is not replay data, the first back press while firstLoad is true only
     * switches the screen to portrait. Any other case leaves as normal.
     */
    override fun onBackPressed() {
        if (fragmentVideoViewModel.firstLoad.value == true && courseEntity.isFree && fragmentVideoViewModel.isReplayData.value == false) {
            setLandOrPort(false)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The holder is released after super.onDestroy, and the receiver is then unregistered so
        // no result arrives after the activity is gone.
        SellDataHolder.release()
        unregisterPayReceiver()
    }

    override fun observePromotes() {
        super.observePromotes()
        control.videoPlayer.promoteList.observe(
            this,
            Observer {
                // The id passed is playWebcastId for point videos and courseOnShowId for
                // everything else. pay instead chooses by isReplayData.
                freeVideoViewModel.applyPromotes(it, AccountUtils.getUserId(this), if (CourseTypeUtils.isPointVideo(courseEntity)) courseEntity.playWebcastId else courseEntity.courseOnShowId, courseEntity.classId)
            }
        )
    }

    override fun observePayEvents() {
        super.observePayEvents()
        // The receiver is registered here instead of in onCreate, so pay results are only heard
        // once the parent calls observePayEvents.
        registerPayReceiver()
        payViewModel.getPaymentLiveData().observe(this, Observer {
            AdvancePaymentDialogFragment.newInstance(it, courseEntity).show(supportFragmentManager, "")
        })
        payViewModel.getDepositFailLiveData().observe(this, Observer {
            ToastUtils.showFailToast(this, "订金支付失败")
        })
        // A null detail means the request failed. A non-null detail opens the detail dialog and
        // tracks its item number on the commodity list page.
        freeVideoViewModel.goodsDetail.observe(this, Observer {
            if (it != null) {
                CourseGoodsDetailDialog().show(supportFragmentManager, "CourseGoodsDetailDialog")
                val params = trackParams
                params["itemno"] = it.itemNo
                TrackUtils.StatisticsManager.trackEventWithParams(
                    "course_detail_show",
                    commodityListPageName,
                    params
                )
            } else {
                ToastUtils.showToast(this, getString(CourseStrings.get_course_detail_failed))
            }
        })

    }

    inner class ResultOfPayReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context == null || isFinishing)
                return
            // A missing "bundleData" extra defaults to false and is treated as a failed payment.
            if (intent?.getBooleanExtra("bundleData", false) == false) {
                ToastUtils.showToast(this@FreeCourseVideoActivity, "支付失败")
            } else {
                // The success dialog reads the current order-number and deposit-number values from
                // the pay view model when the broadcast arrives.
                val f = AdvancePaymentSucessDialogFragment.newInstance(payViewModel.getOrderNoLiveData().value, courseEntity.teacherWeChatNumber,
                        payViewModel.getDepositNoLiveData().value, courseEntity)
                // commitAllowingStateLoss lets the dialog be added even if the broadcast arrives
                // after the activity state was saved, where a plain commit would throw.
                supportFragmentManager.beginTransaction().add(f, "")
                        .commitAllowingStateLoss()
            }

        }
    }

    val pageName: String
        get() = if (CourseTypeUtils.isPointVideo(courseEntity)) "public_recordpage"
        else "public_livepage"

    var payingFlag: Boolean = false

    /**
     * Starts a deposit without any item, so itemNo is sent as an empty string. Unlike pay, it does
     * not show the loading state.
     */
    fun startDepositPay(totalPrice: Double) {
        // A price of zero or less is ignored before any tracking or request.
        if (totalPrice <= 0) {
            return
        }
        if (CourseTypeUtils.isPointVideo(courseEntity)) {
            TrackUtils.StatisticsManager.trackEventWithParams(
                "click_deposit_entrance",
                "public_recordpage",
                "classid",
                courseEntity.classId,
                "videoid",
                courseEntity.videoId.toString()
            )
        } else {
            TrackUtils.StatisticsManager.trackEventWithParams(
                "click_deposit_entrance",
                "public_livepage",
                "classid",
                courseEntity.classId,
                "videoid",
                courseEntity.videoId.toString()
            )
        }

        if (payViewModel.isAnyPayAvailable(this)) {
            // The value is set with .value because this runs on the main thread, while pay uses
            // postValue for the same live data.
            payViewModel.getMutableOrderNo().value = "订金支付成功"
            val liveId = if (fragmentVideoViewModel.isReplayData.value == false) courseEntity.playWebcastId else courseEntity.courseOnShowId
            val json = JsonObject()
            json.addProperty("liveId", liveId)
            json.addProperty("classId", courseEntity.classId)
            json.addProperty("depositAmount", totalPrice)
            // videoType is 2 only when isReplayData is explicitly false. A true or still-null
            // value sends 1, and liveId falls to courseOnShowId the same way.
            json.addProperty("videoType", if (fragmentVideoViewModel.isReplayData.value == false) 2 else 1)
            json.addProperty("itemNo", "")
            payViewModel.queryDepositDetail(courseEntity.classId, liveId, json)
        } else {
            ToastUtils.showToast(this, "请安装微信或支付宝支付")
        }
    }


    /**
     * Runs on the main dispatcher because it touches the UI and live data. It returns an order
     * number only on the saleType 2 path, and null in every other case.
     */
    internal suspend fun pay(
        itemNo: String?,
        orderNumber: String?,
        orderStatus: String?,
        deposit: Double,
        saleType: Int
    ): String? = withContext(Dispatchers.Main) {
        // Each return path below calls hideLoading, so a new exit must hide it too or the loading
        // view stays on screen.
        showLoading()
        val liveId = if (fragmentVideoViewModel.isReplayData.value == false) courseEntity.playWebcastId else courseEntity.courseOnShowId
        // saleType 1 only sends the deposit request and falls through to return null. saleType 2
        // buys the course, and any other saleType does nothing.
        if (saleType == 1) {
            if (payViewModel.isAnyPayAvailable(this@FreeCourseVideoActivity)) {
                payViewModel.getMutableOrderNo().postValue("订金支付成功")
                val json = JsonObject()
                json.addProperty("liveId", liveId)
                json.addProperty("classId", courseEntity.classId)
                json.addProperty("depositAmount", deposit)
                json.addProperty("videoType", if (fragmentVideoViewModel.isReplayData.value == false) 2 else 1)
                json.addProperty("itemNo", itemNo)
                payViewModel.queryDepositDetail(courseEntity.classId, liveId, json)
            } else {
                ToastUtils.showToast(this@FreeCourseVideoActivity, "请安装微信或支付宝支付")
            }

        } else if (saleType == 2) {
            // An order already marked "PAID" is not paid again. The user gets a toast and null
            // comes back, so the caller keeps the old order number.
            if (orderStatus == "PAID") {
                hideLoading()
                ToastUtils.showToast(this@FreeCourseVideoActivity, getString(CourseStrings.course_detail_pay_again))
                return@withContext null
            }
            payViewModel.getMutableOrderNo().postValue("课程购买成功")
            val json = JsonObject()
            json.addProperty("liveId", liveId)
            json.addProperty("classId", courseEntity.classId)
            json.addProperty("itemNo", itemNo)
            json.addProperty("orderType", "NORMAL")
            json.addProperty("videoType", if (fragmentVideoViewModel.isReplayData.value == false) 2 else 1)
            // The current order number goes with the request, and whatever comes back is returned
            // to cardPay or detailPay to store.
            val orderNum = payViewModel.queryOrderDetail(orderNumber, json)
            hideLoading()
            return@withContext orderNum
        }
        hideLoading()
        null
    }

    /**
     * The amount is passed through unchanged, together with the user id, the phone number and the
     * same id chosen by course type as in observePromotes.
     */
    fun loadCourseCoupons(amount: Int) {
        freeVideoViewModel.drawCoupon(AccountUtils.getUserId(this), if (CourseTypeUtils.isPointVideo(courseEntity)) courseEntity.playWebcastId else courseEntity.courseOnShowId, courseEntity.classId, amount, AccountUtils.getPhoneNum(this))
    }

    /**
     * Opening the list sends two events, list shown and coupon list shown, each with a fresh copy
     * of trackParams.
     */
    fun showCouponListDialog() {
        val courseAndCouponListDialog = CourseAndCouponListDialog()
        courseAndCouponListDialog.show(supportFragmentManager, "CourseAndCouponListDialog")
        TrackUtils.StatisticsManager.trackEventWithParams(
            "listpage_show",
            commodityListPageName,
            trackParams
        )
        TrackUtils.StatisticsManager.trackEventWithParams(
            "listpage_coupon_show",
            commodityListPageName,
            trackParams
        )
    }

    /**
     * The reply is delivered through goodsDetail, which the observer in observePayEvents turns
     * into the detail dialog or a failure toast.
     */
    fun queryGoodsOrder(courseGoodsEntity: CourseGoodsEntity) {
        freeVideoViewModel.requestGoodsDetail(
            AccountUtils.getUserId(this),
            if (CourseTypeUtils.isPointVideo(courseEntity)) courseEntity.playWebcastId else courseEntity.courseOnShowId,
            courseEntity.classId,
            courseGoodsEntity
        )
    }

    fun showShareImgDialog(shareQrcode: String) {
        ShareCourseCreateImgDialog(shareQrcode).show(supportFragmentManager, "ShareCourseCreateImgDialog")
    }

    fun showShareDialog() {
        val courseDialog = ShareCourseDialog()
        courseDialog.show(supportFragmentManager, "ShareCourseDialog")
    }

}
