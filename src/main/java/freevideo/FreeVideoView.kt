package freevideo

import android.view.View
import android.widget.TextView
import app.common.UserUtils
import app.resources3.AppRouter
import com.airbnb.lottie.LottieAnimationView
import com.zenvetia.bf.activity.BFFreeCourseVideoActivity
import com.zenvetia.bf.view.BFCourseGoodsCardView
import com.zenvetia.bf.vm.BFFragmentVideoViewModel
import com.zenvetia.bf.vm.BFFreeVideoViewModel
import com.zenvetia.core.greendao.dao.CourseEntity
import com.zenvetia.course.ui.video.fragvideo.entity.CourseGoodsEntity

/**
 * A part of the free lesson page that shows its sales entrances (the deposit, the deposit that buys,
 * the goods card, the places left), as DepositEntranceController drives them. The landscape
 * control and the portrait chat implement it, each under its own names; the controller's names
 * hand on to theirs.
 */
interface FreeVideoView {
    fun getContext(): BFFreeCourseVideoActivity?

    fun getCourseEntity(): CourseEntity?

    fun course(): CourseEntity? = getCourseEntity()

    fun getCardView(): BFCourseGoodsCardView

    fun getDepositLayout(): View

    fun getDepositTextView(): TextView

    fun getDepositLottie(): LottieAnimationView

    fun getBuyDepositLayout(): View

    fun getBuyDepositTextView(): TextView

    fun getBuyDepositLottie(): LottieAnimationView

    fun getQuotaTextView(): TextView

    fun depositCardView(): View = getDepositLayout()

    fun depositTextView(): TextView = getDepositTextView()

    fun depositAnimView(): LottieAnimationView = getDepositLottie()

    fun useBuyCardView(): View = getBuyDepositLayout()

    fun useBuyTextView(): TextView = getBuyDepositTextView()

    fun useBuyAnimView(): LottieAnimationView = getBuyDepositLottie()

    fun quotaTextView(): TextView = getQuotaTextView()

    /** The page's video model: the control names it getVideoViewModel, the chat getLandViewModel. */
    fun getVideoViewModel(): BFFragmentVideoViewModel? = getLandViewModel()

    fun getLandViewModel(): BFFragmentVideoViewModel? = getVideoViewModel()

    fun fragmentViewModel(): BFFragmentVideoViewModel? = getVideoViewModel()

    /** The page's sales model: getFreeVideoViewModel in the control, getViewModel in the chat. */
    fun getFreeVideoViewModel(): BFFreeVideoViewModel = getViewModel()

    fun getViewModel(): BFFreeVideoViewModel = getFreeVideoViewModel()

    fun freeVideoViewModel(): BFFreeVideoViewModel = getFreeVideoViewModel()

    /** The deposit prices whose places left are to be asked. */
    fun uploadPrices(element: List<Double>?): Unit = onPriceListChanged(element)

    fun onPriceListChanged(prices: List<Double>?): Unit = uploadPrices(prices)

    fun setQuotaDeposits(prices: List<Double>?): Unit = uploadPrices(prices)

    /** The goods shown, whose places left are to be asked. */
    fun reportGoodsShow(param: List<String>?): Unit = onGoodsIdsChanged(param)

    fun onGoodsIdsChanged(ids: List<String>?): Unit = reportGoodsShow(ids)

    fun sendItemNos(itemNos: List<String>?): Unit = reportGoodsShow(itemNos)

    /** The goods of the lesson, loaded. */
    fun onGoodsLoaded(course: List<CourseGoodsEntity>?): Unit = onCourseGoodsLoaded(course)

    fun onCourseGoodsLoaded(goods: List<CourseGoodsEntity>?): Unit = onGoodsLoaded(goods)

    fun setGoodsList(goodsList: List<CourseGoodsEntity>?): Unit = onGoodsLoaded(goodsList)

    /** The places left of the deposit shown. */
    fun updateStatus(status: Int): Unit = onStatusChanged(status)

    fun onStatusChanged(status: Int): Unit = updateStatus(status)

    fun setRemainingQuota(quota: Int): Unit = updateStatus(quota)

    /** Pays a deposit of [value]: the control names it updateDeposit, the chat onSpeedChanged. */
    fun updateDeposit(value: Double): Unit = onSpeedChanged(value)

    fun onSpeedChanged(speed: Double): Unit = updateDeposit(speed)

    fun payDeposit(deposit: Double): Unit = updateDeposit(deposit)

    /** Shows a goods' detail. */
    fun showGoodsCard(card: CourseGoodsEntity) {
        getContext()?.showCourseGoodsDetailDialog(card)
    }

    /** Pays for goods chosen in the buy dialog. */
    fun onGoodsSelected(goods: CourseGoodsEntity) {
        getContext()?.produceDialogDespositPay(goods)
    }

    fun purchaseGoods(goods: CourseGoodsEntity, onPurchase: () -> Unit) = requireLogin(onPurchase)

    /** Runs [action] for a logged-in user; else opens the login page. */
    fun requireLogin(action: () -> Unit) {
        val activity = getContext() ?: return
        if (UserUtils.isLogin(activity)) action() else AppRouter.launchLogin(activity)
    }
}
