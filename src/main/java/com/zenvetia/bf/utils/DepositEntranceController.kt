/*
 * Decides which deposit entrances, purchase dialogs and commodity cards a FreeVideoView shows,
 * based on promotion data, live configuration and remaining quotas. handlePromoteEntity sorts the
 * promotion beans, picks a general deposit and a use-buy deposit, stores the quota deposit, then
 * either opens a deposit dialog or goes straight to updateDepositEntrance. updateDepositEntrance
 * reveals the matching cards and starts or stops their shake animation. handleGoodsList either
 * opens a course purchase dialog, whose callback falls back to the commodity card, or shows the
 * card directly, then pushes the item numbers that still have quota. All views, view models and
 * the context come from the wrapped view on each call.
 */
package com.zenvetia.bf.utils

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import app.common.AmountFormatter
import com.zenvetia.core.utils.CollectionUtils
import app.common.StatisticsReporter
import app.common.ToastUtils
import app.common.isLiveStatusFour
import app.common.showDialog
import app.resources2.StringIds
import promote.PromoteBeanComparator
import com.zenvetia.bf.entity.BFLottieInfoEntity
import com.zenvetia.bf.entity.BFVideoProductRemainBean
import com.zenvetia.bf.fragment.BFDepositDialog
import com.zenvetia.bf.fragment.BFFreeVideoPortraitChatFragment
import com.zenvetia.bf.view.BFBuyProductDialogFragment
import com.zenvetia.course.entity.PromoteEntity
import com.zenvetia.course.entity.PromoteLocateBean
import com.zenvetia.course.ui.video.fragvideo.entity.CourseGoodsEntity
import com.zenvetia.course.ui.video.fragvideo.entity.GoodsType
import freevideo.FreeVideoView
import java.util.Collections

/**
 * Holds no state of its own; every read and write goes through the wrapped view, so results depend
 * on what the view and its view models hold at call time.
 */
class DepositEntranceController(val view: FreeVideoView) {

    private fun updateDepositEntrance(
        depositPrice: Double?,
        useBuyPrice: Double?,
        usePrice: Double?,
    ) {
        StringBuilder().append("deposit: ").append(depositPrice).append(", use: ").append(usePrice)
            .append(", buy: ").append(useBuyPrice)

        // The two cards are independent: a deposit of 50 and use/buy of 100/30 reveal both cards,
        // while a null or non-positive price leaves that card in whatever visibility it already
        // had.
        if (depositPrice != null && depositPrice > 0.0)
            showDepositView(depositPrice)
        if (useBuyPrice != null && useBuyPrice > 0.0 && usePrice != null && usePrice > 0.0)
            showUseBuyView(usePrice, useBuyPrice)

        // 摇起动画
        val lottieInfo = view.fragmentViewModel()?.getLottieInfo()?.value as BFLottieInfoEntity?
        playShakingAnimation(lottieInfo)
    }

    // region 埋点
    /**
     * 增加显示定金入口上报
     */
    private fun reportDepositEntranceShow() {
        // A null course still produces entries, with the literal text "null" as classid and
        // videoid.
        val course = view.course()
        val params = linkedMapOf(
            "classid" to course?.classId.toString(),
            "videoid" to course?.videoId.toString(),
        )
        // Courses with live status four are reported as the record page; everything else,
        // including a null course, counts as the live page.
        val pageName = if (course != null && course.isLiveStatusFour) "public_recordpage" else "public_livepage"
        StatisticsReporter.reportParams("deposit_entrance_show", pageName, params)
    }
    // endregion

    // region 动画
    /**
     * 开启订金入口的抖动动画
     */
    private fun playShakingAnimation(lottieEntity: BFLottieInfoEntity?) {
        // Anything other than an explicit true, including a null entity, stops any running
        // animation instead.
        if (lottieEntity?.isShaking == true) {
            val shakingNo = lottieEntity.shakingNo
            StringBuilder().append("===开启动画====").append(shakingNo)
            // The portrait chat fragment registers its views through the portrait setters; any
            // other view type uses the landscape setters.
            if (view is BFFreeVideoPortraitChatFragment) {
                val depositVisibility = view.depositCardView().visibility
                if (depositVisibility == View.VISIBLE) {
                    LottieAnimManager.setPortraitDepositAnimView(view.depositAnimView())
                }
                if (view.useBuyCardView().visibility == View.VISIBLE) {
                    LottieAnimManager.setPortraitUseBuyAnimView(view.useBuyAnimView())
                }
            } else {
                val depositVisibility = view.depositCardView().visibility
                if (depositVisibility == View.VISIBLE) {
                    LottieAnimManager.setLandDepositAnimView(view.depositAnimView())
                }
                if (view.useBuyCardView().visibility == View.VISIBLE) {
                    LottieAnimManager.setLandUseBuyAnimView(view.useBuyAnimView())
                }
            }
            // The timer starts only after the visible animation views are registered, and it
            // receives the entity's shake time and shake count.
            LottieAnimManager.startTimer(0, lottieEntity.shakingTime, lottieEntity.shakingNo)
        } else {
            LottieAnimManager.stop()
        }
    }
    // endregion

    // region 通用订金
    /**
     * 余量是否为0
     */
    private fun isQuotaExhausted(): Boolean {
        // Returns true only when the overall quota count is positive and the first remain entry is
        // missing or has quota 0; for example count 5 with first quota 0 gives true, while count 0
        // always gives false, so payment proceeds.
        val quota = view.freeVideoViewModel()?.getQuotaCount()?.value ?: 0
        return if (quota > 0) {
            view.freeVideoViewModel()?.getProductRemainList()?.value?.firstOrNull()?.quota ?: 0 == 0
        } else false
    }

    /**
     * 立即支付
     */
    private fun handleDepositClick(depositPrice: Double) {
        // Exhausted quota shows the zero-quota toast and skips payment.
        if (isQuotaExhausted())
            ToastUtils.showToast(view.getContext(), view.getContext()?.resources?.getString(StringIds.live_quota_0))
        else
            view.getContext()?.payDeposit(depositPrice)
    }

    /**
     * 通用订金弹窗
     */
    private fun showDepositDialog(depositPrice: Double, depositCallback: () -> Unit, useBuyCallback: () -> Unit) {
        val depositDialog = BFDepositDialog()
        // Without a context nothing is shown and neither callback can fire.
        if (view.getContext() != null) {
            val bundle = Bundle()
            // The price is passed to the dialog as text, such as "99.0" for 99.0.
            bundle.putString("bundleData", depositPrice.toString())
            depositDialog.arguments = bundle
            // The first callback is the pay action and the second is wired by callers to refresh
            // the entrance cards.
            depositDialog.setCallbacks(depositCallback, useBuyCallback)
            showDialog(depositDialog, view.getContext()!!.supportFragmentManager, "dialog")
        }
    }

    /**
     * 展示通用订金
     */
    private fun showDepositView(price: Double) {
        StringBuilder().append("=== 通用订金 === deposit: ").append(price)
        reportDepositEntranceShow()
        // Each call also reports an entrance show, so revealing both cards sends two reports.
        view.depositCardView().visibility = View.VISIBLE
        view.depositTextView().text = view.getContext()?.resources?.getString(StringIds.live_goods_deposit1, AmountFormatter.formatCompact(price))
        // The tag carries the price to the click handlers, which read it back as a Double and fall
        // back to 0.0 if it is anything else.
        view.depositTextView().tag = price
        // Both the text and the whole card lead to the same quota check and payment.
        view.depositTextView().setOnClickListener { clickView -> onDepositTextClick(clickView) }
        view.depositCardView().setOnClickListener { clickView -> onDepositCardClick(clickView) }
    }

    private fun onDepositTextClick(clickView: View) {
        handleDepositClick(view.depositTextView().tag as? Double ?: 0.0)
    }

    private fun onDepositCardClick(clickView: View) {
        handleDepositClick(view.depositTextView().tag as? Double ?: 0.0)
    }

    /**
     * 展示购买商品弹窗
     */
    private fun showBuyProductDialog(goodsList: List<CourseGoodsEntity>?, callback: (() -> Unit)?): BFBuyProductDialogFragment {
        val buyProductDialog = BFBuyProductDialogFragment()
        // Only COURSE goods qualify for this dialog; SKU goods in the list are ignored here.
        val courseGoodsList = goodsList?.filter { it.goodsType == GoodsType.COURSE }
        // With no context or no course goods the callback runs immediately, so the caller's
        // fallback, such as the commodity card, still appears.
        if (view.getContext() != null && !courseGoodsList.isNullOrEmpty()) {
            val bundle = Bundle()
            bundle.putParcelableArrayList("bundleData", ArrayList(courseGoodsList))
            bundle.putParcelable("bundleDataExt1", view.course())
            buyProductDialog.arguments = bundle
            buyProductDialog.setCallbacks(
                callback,
                { goods -> view.purchaseGoods(goods) { view.onGoodsSelected(goods) } }
            )
            showDialog(buyProductDialog, view.getContext()!!.supportFragmentManager, "ViewAllFreeCourseDialogFragment")
        } else {
            callback?.invoke()
        }
        // The new instance is returned even when it was never shown.
        return buyProductDialog
    }
    // endregion

    // region 抵用订金
    /**
     * 展示抵用订金
     */
    private fun showUseBuyView(use: Double, buy: Double) {
        StringBuilder().append("=== 抵用订金 === buy: ").append(buy).append("==== use: ").append(use)
        reportDepositEntranceShow()
        view.useBuyCardView().visibility = View.VISIBLE
        // The text is filled with the buy amount and then the use amount, each formatted
        // compactly.
        view.useBuyTextView().text = view.getContext()?.resources?.getString(
            StringIds.live_goods_deposit,
            AmountFormatter.formatCompact(buy),
            AmountFormatter.formatCompact(use)
        )
        // Only the buy amount is stored, so clicking pays the buy amount through the same
        // quota-checked deposit flow.
        view.useBuyTextView().tag = buy
        view.useBuyTextView().setOnClickListener { clickView -> onUseBuyTextClick(clickView) }
        view.useBuyCardView().setOnClickListener { clickView -> onUseBuyCardClick(clickView) }
    }

    private fun onUseBuyTextClick(clickView: View) {
        handleDepositClick(view.useBuyTextView().tag as? Double ?: 0.0)
    }

    private fun onUseBuyCardClick(clickView: View) {
        handleDepositClick(view.useBuyTextView().tag as? Double ?: 0.0)
    }
    // endregion

    // region 商品
    private fun showCommodityCard(goodsList: List<CourseGoodsEntity>?) {
        // A null or empty list leaves the card untouched and sends no report.
        if (goodsList.isNullOrEmpty())
            return

        view.setGoodsList(goodsList)
        view.getCardView().visibility = View.VISIBLE
        // The attach mode follows the view type, matching the portrait and landscape split of the
        // shake animation.
        if (view is BFFreeVideoPortraitChatFragment) {
            CommodityCardHelper.attachPortrait(view.getCardView())
        } else {
            CommodityCardHelper.attachLandscape(view.getCardView())
        }
        CommodityCardHelper.setListener(object : CommodityCardHelper.ItemActionListener {
            override fun onPrimaryAction(item: CourseGoodsEntity) {
                // COURSE items pay directly and SKU items open their SKU page; other goods types
                // do nothing on the primary action.
                if (item.goodsType == GoodsType.COURSE) {
                    view.getContext()?.cardPay(item)
                } else if (item.goodsType == GoodsType.SKU) {
                    view.getContext()?.openSkuPage(item)
                }
            }

            override fun onSecondaryAction(item: CourseGoodsEntity) {
                // Any goods type other than COURSE opens the mall product page.
                if (item.goodsType == GoodsType.COURSE) {
                    view.getContext()?.showCourseGoodsDetailDialog(item)
                } else {
                    view.getContext()?.navigateToMallProduct(item)
                }
            }
        })
        // Goods are bound after the listener is set, so the bound items use this listener.
        CommodityCardHelper.bindGoods(goodsList)
        val pageName = view.getContext()?.getPublicPageName() ?: ""
        val params = view.getContext()?.buildReportParams() ?: linkedMapOf()
        StatisticsReporter.reportParams("commodity_entrance_show", pageName, params)
    }
    // endregion

    // region 自动弹窗
    /**
     * 展示商品剩余名额
     */
    fun showRemainingQuota(remainList: List<BFVideoProductRemainBean>?) {
        // Only the first entry counts; a null list, an empty list or a null quota is treated as 0.
        val quota = remainList?.firstOrNull()?.quota ?: 0
        val quotaTextView = view.quotaTextView()
        quotaTextView.visibility = View.VISIBLE
        StringBuilder().append("1:=============").append(quota)
        val layoutParams = quotaTextView.layoutParams as LinearLayout.LayoutParams
        // Zero or negative quota shows the zero-quota text; a quota of 3 fills the remaining-count
        // string with 3.
        quotaTextView.text = if (quota <= 0) {
            view.getContext()?.resources?.getString(StringIds.live_quota_0)
        } else {
            view.getContext()?.resources?.getString(StringIds.buy_deposit_number, quota)
        }
    }

    fun showAutoPopupDeposit(isPopupQuotaDeposit: Boolean, depositQuotaEntity: PromoteLocateBean?, useBuyDepositEntity: PromoteLocateBean?) {
        val depositPrice = depositQuotaEntity?.deposit
        val depositQuotaCount = depositQuotaEntity?.quota
        // The general deposit wins when it has a positive price and positive quota; only otherwise
        // is the use-buy deposit tried.
        if (depositPrice != null && depositPrice.compareTo(0) > 0 && depositQuotaCount != null && depositQuotaCount > 0) {
            view.setQuotaDeposits(listOf(depositPrice))
            view.setRemainingQuota(depositQuotaCount)
            StringBuilder().append("==== 轮循通用订金剩余名额，解析剩余总数 -> ").append(depositQuotaCount)
        } else {
            val useBuyPrice = useBuyDepositEntity?.buy
            val usePrice = useBuyDepositEntity?.use
            val useBuyQuota = useBuyDepositEntity?.quota
            if (useBuyPrice != null && useBuyPrice.compareTo(0) > 0 &&
                usePrice != null && usePrice.compareTo(0) > 0 &&
                useBuyQuota != null && useBuyQuota > 0
            ) {
                // For use-buy the buy price is stored as the single quota deposit. If neither
                // entity qualifies, the stored deposits and quota stay as they were.
                view.setQuotaDeposits(listOf(useBuyPrice))
                view.setRemainingQuota(useBuyQuota)
                StringBuilder().append("==== 轮循抵用订金剩余名额，解析剩余总数 -> ").append(useBuyQuota)
            }
        }
    }

    fun pushAvailableItemNos() {
        val remainList = view.freeVideoViewModel()?.getGoodsList()?.value
        // Entries with a null quota count as 0 and are dropped; a null goods list sends null.
        val itemNos = remainList?.filter { (it.quota ?: 0) > 0 }?.map { it.itemNo }
        StringBuilder().append("=== 轮循商品剩余名额 -> 商品剩余名额总数大于0的 -> ").append(itemNos?.size)
        view.sendItemNos(itemNos)
    }

    /**
     * 处理商品列表
     */
    fun handleGoodsList(goodsList: List<CourseGoodsEntity>?, allowAutoPopup: Boolean) {
        // Requires liveAutoPopup 1 and depositAutoPopupFlag 0, the opposite of the deposit popup
        // condition in handlePromoteEntity, so one configuration never enables both automatic
        // popups.
        val canAutoPopup = view.freeVideoViewModel()?.getLiveConfig()?.value?.liveAutoPopup == 1 &&
                view.freeVideoViewModel()?.getLiveConfig()?.value?.depositAutoPopupFlag == 0
        val course = view.course()
        // The popup also needs the caller's permission, a course that is not in live status four,
        // and classType 1.
        if (canAutoPopup && allowAutoPopup && !(course != null && course.isLiveStatusFour) && course?.classType == 1) {
            showBuyProductDialog(goodsList) {
                showCommodityCard(goodsList)
            }
        } else {
            showCommodityCard(goodsList)
        }
        // Runs on both branches, so quota item numbers are pushed whether or not a dialog opened.
        pushAvailableItemNos()
    }

    /**
     * 处理订金信息
     */
    fun handlePromoteEntity(promoteEntity: PromoteEntity?, allowAutoPopup: Boolean) {
        // Null or empty promotion data returns before the cards are touched, so earlier entrance
        // state stays on screen.
        if (promoteEntity == null || CollectionUtils.isEmpty(promoteEntity.promoteBeans)) {
            return
        }
        // Both cards are hidden first so that only the entrances qualifying in this update end up
        // visible.
        view.depositCardView().visibility = View.GONE
        view.useBuyCardView().visibility = View.GONE
        // Sorts the caller's list in place; the firstOrNull picks below depend on this order.
        Collections.sort(promoteEntity.promoteBeans, PromoteBeanComparator())

        // 通用订金
        val depositQuotaEntity = promoteEntity.promoteBeans
            .filter { it.locateBean?.item.isNullOrEmpty() && (it.locateBean?.deposit?.compareTo(0) ?: 0) > 0 }
            .map { it.locateBean }
            .firstOrNull()
        StringBuilder().append("1: 通用订金 -> ").append(depositQuotaEntity)
        // 抵用订金
        val useBuyDepositEntity = promoteEntity.promoteBeans
            .filter {
                // Use-buy deposit: the first sorted bean with no item and both use and buy
                // positive; a bean can qualify both here and as the general deposit.
                it.locateBean?.item.isNullOrEmpty() &&
                        (it.locateBean?.use?.compareTo(0) ?: 0) > 0 &&
                        (it.locateBean?.buy?.compareTo(0) ?: 0) > 0
            }
            .map { it.locateBean }
            .firstOrNull()
        StringBuilder().append("2: 抵用订金 -> ").append(useBuyDepositEntity)
        // Beans with an item refer to specific goods and are only walked here, not used for the
        // entrances.
        promoteEntity.promoteBeans
            .filter { it.locateBean?.item.isNullOrEmpty().not() }
            .map { it.locateBean }
            .forEach { bean ->
                val quota = bean?.quota
                val item = bean?.item
                StringBuilder().append("3: 商品信息 -> 商品剩余名额： ").append(quota).append(" && 商品编号 ：").append(item)
            }

        // The deposit popup needs liveAutoPopup 0 and depositAutoPopupFlag 1.
        val isPopupQuotaDeposit = view.freeVideoViewModel()?.getLiveConfig()?.value?.liveAutoPopup == 0 &&
                view.freeVideoViewModel()?.getLiveConfig()?.value?.depositAutoPopupFlag == 1

        // 轮循订金剩余名额
        showAutoPopupDeposit(isPopupQuotaDeposit, depositQuotaEntity, useBuyDepositEntity)

        // 通用和抵用订金弹窗
        if (isPopupQuotaDeposit && allowAutoPopup
            && (view.freeVideoViewModel()?.getProductRemainList()?.value?.firstOrNull()?.quota ?: 0) >= 0
            && view.course().let { !(it != null && it.isLiveStatusFour) } && view.course()?.classType == 1
        ) {
            // The general deposit takes precedence over the use-buy deposit for the popup.
            val deposit = depositQuotaEntity?.deposit
            if (deposit != null && deposit.compareTo(0) > 0) {
                showDepositDialog(deposit, {
                    // Paying requires login first; the amount is read again from the entity
                    // captured when the dialog was built.
                    view.requireLogin { view.payDeposit(depositQuotaEntity!!.deposit!!) }
                }, {
                    // The second dialog callback reveals the entrance cards, the same way as the
                    // branch without a popup.
                    updateDepositEntrance(depositQuotaEntity?.deposit, useBuyDepositEntity?.buy, useBuyDepositEntity?.use)
                })
            } else {
                val buy = useBuyDepositEntity?.buy
                val use = useBuyDepositEntity?.use
                // When neither price qualifies, no dialog opens and updateDepositEntrance is not
                // called, so both cards stay hidden.
                if (buy != null && buy.compareTo(0) > 0 && use != null && use.compareTo(0) > 0) {
                    showDepositDialog(buy, {
                        view.requireLogin { view.payDeposit(useBuyDepositEntity!!.buy!!) }
                    }, {
                        updateDepositEntrance(depositQuotaEntity?.deposit, useBuyDepositEntity?.buy, useBuyDepositEntity?.use)
                    })
                }
            }
        } else {
            // Without a popup the entrances are updated right away with whatever prices were
            // found, null ones included.
            updateDepositEntrance(depositQuotaEntity?.deposit, useBuyDepositEntity?.buy, useBuyDepositEntity?.use)
        }
    }
    // endregion
}
