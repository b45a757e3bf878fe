/*
 * Fills one check-in activity row with a banner, up to three participant avatars, the participant
 * count, the date range, the prize pool and an action button whose label depends on status and
 * sellType. A tap on the banner goes to itemClick and a tap on the action area goes to
 * signupClick. Both first throttle fast clicks and record statistics, then stop if
 * LoginChecker.navigateToLogin returns true. Past that check, itemClick opens the activity page,
 * or the group chat when status is 1. signupClick hands the row's adapter position and item to the
 * constructor's handleSignUpLogic.
 */
package app.checkin

import android.view.View
import com.zenvetia.appblogic.databinding.AdapterCheckinActivityBinding
import com.zenvetia.calligraphy.base.adapter.ViewBindingBinder
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.LoginChecker
import com.zenvetia.calligraphy.utils.NumberFormatter
import com.zenvetia.calligraphy.utils.PriceFormatter
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.dailystudy.usercenter.act.bean.CheckInActInfoBean
import com.zenvetia.im.service.GroupChatNavigator
import router.RouteNavigator

/**
 * handleSignUpLogic receives the row's adapter position and its item, and signupClick calls it
 * only after the login check passes.
 */
class CheckInActBinder(
    private val handleSignUpLogic: (Int, CheckInActInfoBean) -> Unit
) : ViewBindingBinder<CheckInActInfoBean, AdapterCheckinActivityBinding>() {
    override fun bind(holder: ViewBindingHolder<AdapterCheckinActivityBinding>, data: CheckInActInfoBean) {
        holder.binding.apply {
            bannerPic.setImageURI(data.picUrl)
            // userAvatar holds comma-separated URLs, so "a,b,c,d" shows only a, b and c, each
            // sized to 20 sp converted to pixels.
            data.userAvatar
                ?.split(",")
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    avatarOverlay.showAvatars(
                        it.take(3),
                        showMore = false,
                        avatarSize = (DisplayUtils.getOneSpPx() * 20).toInt(),
                    )
                }
            // A null signNum counts as 0, and the whole count layout is hidden when the count is
            // 0.
            signupNum.text = "${CommonUtils.formatCount(data.signNum ?: 0)}人参与"
            signupNumLayout.visibility = if ((data.signNum ?: 0) > 0) View.VISIBLE else View.GONE
            time.text = "${data.startTime} 至 ${data.endTime}"
            // The prize pool label is shown only for an amount above zero, and a null amount
            // counts as 0.0.
            prizeAmount.visibility =
                if ((data.prizeAmount?.toDouble() ?: 0.0) > 0.0) View.VISIBLE else View.GONE
            prizeAmount.text = "奖池:${data.prizeAmount?.let { NumberFormatter.format(it) }}元"
            // Status 1 always shows "去打卡" whatever the sellType, while any other status picks its
            // label from sellType.
            when (data.status) {
                1 -> {
                    submitGoldLayout.visibility = View.GONE
                    priceNum.visibility = View.VISIBLE
                    priceNum.text = "去打卡"
                }
                else -> {
                    when (data.sellType) {
                        0 -> {
                            submitGoldLayout.visibility = View.GONE
                            priceNum.visibility = View.VISIBLE
                            priceNum.text = "立即报名"
                        }
                        // Only sellType 1 uses the gold layout, with a compact gold count; every
                        // other branch hides it and writes to priceNum instead.
                        1 -> {
                            submitGoldLayout.visibility = View.VISIBLE
                            priceNum.visibility = View.GONE
                            goldNum.text = "${CommonUtils.formatCountCompact(data.goldNum ?: 0, compact = true)} 立即报名"
                        }
                        // sellType 2 prefixes the formatted payPrice, and a null payPrice is
                        // formatted as 0f.
                        2 -> {
                            submitGoldLayout.visibility = View.GONE
                            priceNum.visibility = View.VISIBLE
                            priceNum.text = "￥${PriceFormatter.format(data.payPrice ?: 0f)} 立即报名"
                        }
                        else -> {
                            submitGoldLayout.visibility = View.GONE
                            priceNum.visibility = View.VISIBLE
                            priceNum.text = "立即报名"
                        }
                    }
                }
            }
            // Listeners are set again on every bind so that recycled views capture the current
            // item rather than a stale one.
            bannerPic.setOnClickListener {
                itemClick(data, this, it)
            }
            // The binder itself is passed in so signupClick can reach the private constructor
            // callback.
            actionLayout.setOnClickListener {
                signupClick(
                    data,
                    this,
                    this@CheckInActBinder,
                    holder,
                    it
                )
            }
        }

    }
    private fun itemClick(data: CheckInActInfoBean, binding: AdapterCheckinActivityBinding, view: View) {
        AndroidUtils.preventFastClick(view)
        // This statistic is recorded only for sellType 0, and before the login check, so it is
        // counted even when login interrupts the click.
        if (data.sellType == 0) {
            StatisticsHelper.recordActions(
                if (data.status == 1) "1004" else "1001",
                "701",
                arrayOf(data.activityId.toString())
            )
        }
        if (LoginChecker.navigateToLogin(binding.root.context)) return
        // Any status other than 1 opens the activity page, with the activity id passed as
        // "bundleData".
        if (data.status != 1) {
            StatisticsHelper.recordAction("app105", "page1005")
            RouteNavigator.getInstance().build("/app/CommonActPageActivity")
                .withInt("bundleData", data.activityId)
                .navigation(binding.root.context)
        } else {
            StatisticsHelper.recordAction("app108", "page1005")
            // A chat is opened only for a non-empty group id, and a missing group name becomes "".
            if (!data.imGroupId.isNullOrEmpty()) {
                GroupChatNavigator.openGroupChat(data.imGroupId, data.imGroupName ?: "")
            }
        }
    }

    private fun signupClick(
        data: CheckInActInfoBean,
        binding: AdapterCheckinActivityBinding,
        checkInActAdapter:  CheckInActBinder,
        holder: ViewBindingHolder<AdapterCheckinActivityBinding>,
        view: View
    ) {
        AndroidUtils.preventFastClick(view)
        // The status picks which action code is recorded, whatever the sellType.
        if (data.status != 1) {
            StatisticsHelper.recordAction("app107", "page1005")
        } else {
            StatisticsHelper.recordAction("app106", "page1005")
        }
        if (data.sellType == 0) {
            StatisticsHelper.recordActions(
                if (data.status == 1) "1002" else "1003",
                "701",
                arrayOf(data.activityId.toString())
            )
        }
        if (LoginChecker.navigateToLogin(binding.root.context)) return
        // The position is read when the click happens, so it reflects where the row sits at that
        // moment, not where it sat at bind time.
        checkInActAdapter.handleSignUpLogic(holder.bindingAdapterPosition, data)
    }
}
