/*
 * Specializes the portrait chat fragment for the free-course video screen. It hides or shows the
 * gift, share and cart controls for each style, and sends cart, coupon, deposit, share and
 * add-teacher-WeChat clicks to the hosting FreeCourseVideoActivity along with tracking events.
 * onCreateView captures the host activity and observes its goods, coupons, promote flag and
 * video-visibility LiveData to toggle commerce views and attach or release GoodsCardManager.
 * onViewCreated then gets an activity-scoped VideoPortraitBottomViewModel and uses its top-promote
 * data to fill the deposit views, storing each amount in the view's tag for the click handler.
 * courseActivity must be set in onCreateView before onViewCreated, which dereferences it with !!.
 */
package com.zenvetia.course.ui.video.fragvideo.sell

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.common.AmountFormatter
import com.zenvetia.core.utils.CollectionUtils
import com.zenvetia.core.utils.TrackUtils
import com.zenvetia.course.CourseIds
import com.zenvetia.course.CourseStrings
import com.zenvetia.course.ui.video.ChatAdapter
import com.zenvetia.course.ui.video.VideoPortraitChatFragment
import com.zenvetia.course.ui.video.fragvideo.PromoteComparator
import com.zenvetia.course.ui.video.fragvideo.VideoPortraitBottomViewModel
import java.util.Collections

class FreeVideoPortraitChatFragment : VideoPortraitChatFragment() {

    /**
     * Set in onCreateView by a safe cast of the host activity. If the host is another activity
     * type it stays null: the ?. calls then do nothing, but the !! uses throw.
     */
    private var courseActivity: FreeCourseVideoActivity? = null
    private var bottomViewModel: VideoPortraitBottomViewModel? = null
    /**
     * Written by the hasPromoteData and videoVisible observers and read only by applyDarkStyle, so
     * switching to dark style after promotions are withdrawn keeps the cart hidden.
     */
    private var pointShoppingEnabled: Boolean = false
    /**
     * Holds the last deposit or buy amount chosen in the promote pass. The click handlers pay from
     * the view tags instead.
     */
    private var depositAmount: Double = 0.0

    override fun applyLightStyle() {
        super.applyLightStyle()
        // Light style hides the cart and both share buttons regardless of promote state.
        shoppingCartView?.visibility = View.GONE
        shareButton?.visibility = View.GONE
        sharePointButton?.visibility = View.GONE
    }

    override fun applyDarkStyle() {
        super.applyDarkStyle()
        shoppingCartView?.visibility = if (pointShoppingEnabled) View.VISIBLE else View.GONE
        giftButton?.visibility = View.GONE
        // When showShareCourseButton is false, the share button keeps whatever visibility the base
        // style gave it.
        if(showShareCourseButton){
            shareButton?.visibility = View.VISIBLE
        }

    }

    override fun createChatAdapter(): ChatAdapter {
        return FreeChatAdapter(requireContext())
    }

    /**
     * The page name is public_livepage unless a course entity exists and is a recorded course,
     * which gives public_recordpage. With no entity, both ids are sent as the text "null", because
     * toString on a null receiver returns that.
     */
    fun trackDepositEntranceShow() {
        if (courseActivity?.courseEntity == null || !com.zenvetia.core.utils.CourseTypeUtils.isRecordedCourse(courseActivity?.courseEntity)) {
            val paramsMap = mutableMapOf<String, String>().apply {
                put("classid", courseActivity?.courseEntity?.classId.toString())
                put("videoid", courseActivity?.courseEntity?.videoId.toString())
            }
            com.zenvetia.core.utils.TrackUtils.trackEvent(
                "deposit_entrance_show",
                "public_livepage",
                paramsMap
            )
        } else {
            val paramsMap = mutableMapOf<String, String>().apply {
                put("classid", courseActivity?.courseEntity?.classId.toString())
                put("videoid", courseActivity?.courseEntity?.videoId.toString())
            }
            com.zenvetia.core.utils.TrackUtils.trackEvent(
                "deposit_entrance_show",
                "public_recordpage",
                paramsMap
            )
        }
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        // Throws if onClick is called with a null view. The base onClick has already run for the
        // same view.
        when (view!!.id) {
            com.zenvetia.course.CourseIds.tv_point_shopping_cart, com.zenvetia.course.CourseIds.tv_shopping_cart -> {
                courseActivity?.showCouponListDialog()
                com.zenvetia.core.utils.TrackUtils.trackEvent(
                    "click_commodity_entrance",
                    courseActivity?.pageName ?: "",
                    courseActivity?.trackParams ?: mutableMapOf<String, String>()
                )
            }
            com.zenvetia.course.CourseIds.btn_point_share, com.zenvetia.course.CourseIds.btn_share -> {
                // The replay flag picks both the page name and the id sent: playWebcastId for
                // replay, courseOnShowId otherwise.
                if (courseActivity!!.fragmentVideoViewModel.isReplayData.value == true)
                    com.zenvetia.core.utils.TrackUtils.trackAction("shareClassAction", "replaypage", courseActivity?.courseEntity?.playWebcastId)
                else
                    com.zenvetia.core.utils.TrackUtils.trackAction("shareClassAction", "livepage", courseActivity?.courseEntity?.courseOnShowId)
                courseActivity?.showShareDialog()
            }
            com.zenvetia.course.CourseIds.tv_deposit -> {
                // The tag holds the Double stored by the promote pass. If the tag is unset or has
                // another type, the payment starts with 0.0.
                val amount = depositView?.tag as? Double ?: 0.0
                courseActivity?.startDepositPay(amount)
            }
            com.zenvetia.course.CourseIds.tv_buy_deposit -> {
                val amount = buyDepositView?.tag as? Double ?: 0.0
                courseActivity?.startDepositPay(amount)
            }
            com.zenvetia.course.CourseIds.iv_add_teacher_wx -> {
                VideoAddTeacherDialog.newInstance(courseActivity?.courseEntity?.teacherWeChatNumber ?: "")
                        .show(courseActivity!!.supportFragmentManager, "VideoAddTeacherDialog")
                TrackUtils.trackEvent("click_livepage_addwechat", courseActivity?.addWechatPageName ?: "", courseActivity?.trackParams ?: mutableMapOf<String, String>())
                // trackParams is changed in place, so type=2 stays in the activity's map for every
                // later event that reuses it.
                courseActivity?.trackParams?.let { params ->
                    params.put("type", "2")
                    TrackUtils.trackEvent("addwechat_popup_show", courseActivity?.addWechatPageName ?: "", params)
                }
            }
            com.zenvetia.course.CourseIds.iv_coupon->{
                courseActivity?.showCouponListDialog()
                com.zenvetia.core.utils.TrackUtils.trackEvent(
                    "click_get_coupon",
                    courseActivity?.pageName ?: "",
                    courseActivity?.trackParams ?: mutableMapOf<String, String>()
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        giftButton?.visibility = View.GONE

        courseActivity = activity as? FreeCourseVideoActivity
        //老师微信号不为空时才展示添加老师微信图标
        if (courseActivity?.fragmentVideoViewModel?.videoVisible?.value == true
                && !courseActivity?.courseEntity?.teacherWeChatNumber.isNullOrEmpty()) {
            addTeacherWxView?.visibility = View.VISIBLE
        }
        // Each goods emission shows the count on the point cart in replay or the normal cart
        // otherwise. The goods card is attached only while payingFlag is false, and payingFlag!!
        // throws if courseActivity is null.
        courseActivity?.freeVideoViewModel?.goods?.observe(viewLifecycleOwner, Observer {
            if (courseActivity!!.fragmentVideoViewModel.isReplayData.value == true) {
                pointShoppingCartView?.visibility = View.VISIBLE
                pointShoppingCartView?.text = it.size.toString()
            } else {
                shoppingCartView?.visibility = View.VISIBLE
                shoppingCartView?.text = it.size.toString()
            }
            // Called after every cart visibility change so the emoji arrow follows the cart's
            // position.
            alignEmojiArrow()

            if(!courseActivity?.payingFlag!!) {
                goodsCardView?.visibility = View.VISIBLE
                GoodsCardManager.attach(courseActivity!!, goodsCardView)
                GoodsCardManager.setGoods(it)
            }
            TrackUtils.trackEvent("commodity_entrance_show", courseActivity?.pageName
                    ?: "", courseActivity?.trackParams ?: mutableMapOf<String, String>())
        })

        courseActivity?.freeVideoViewModel?.coupons?.observe(viewLifecycleOwner, Observer {
            couponView?.visibility = View.VISIBLE
        })

        // A true value only records the flag and reveals nothing; a false value hides the cart and
        // all commerce views and releases the goods card.
        courseActivity?.freeVideoViewModel?.hasPromoteData?.observe(viewLifecycleOwner, Observer {
            pointShoppingEnabled = it
            if (!pointShoppingEnabled) {
                if (courseActivity!!.fragmentVideoViewModel.isReplayData.value == true) {
                    pointShoppingCartView?.visibility = View.GONE
                } else {
                    shoppingCartView?.visibility = View.GONE
                }
                alignEmojiArrow()
            }
            if (!it) {
                couponView?.visibility = View.GONE
                depositView?.visibility = View.GONE
                buyDepositView?.visibility = View.GONE
                goodsCardView?.visibility = View.GONE

                GoodsCardManager.release()
            }
        })

        // Only the video becoming visible has an effect: promotions are disabled and the same
        // views are hidden as for a false promote flag. A false value leaves everything as it is.
        courseActivity?.fragmentVideoViewModel?.videoVisible?.observe(viewLifecycleOwner, Observer {
            if (it) {
                pointShoppingEnabled = !it
                if (courseActivity!!.fragmentVideoViewModel.isReplayData.value == true) {
                    pointShoppingCartView?.visibility = View.GONE
                } else {
                    shoppingCartView?.visibility = View.GONE
                }
                alignEmojiArrow()
                couponView?.visibility = View.GONE
                depositView?.visibility = View.GONE
                buyDepositView?.visibility = View.GONE
                goodsCardView?.visibility = View.GONE

                GoodsCardManager.release()
            }
        })
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A custom factory is needed because the view model takes the application and the
        // activity's control. Scoping it to the activity lets fragments of the same activity share
        // one instance; the factory runs only when none exists yet.
        bottomViewModel = ViewModelProviders.of(courseActivity!!, object : ViewModelProvider.Factory{
            override
            fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return VideoPortraitBottomViewModel(requireActivity().application, courseActivity!!.control) as T
            }

        }).get(VideoPortraitBottomViewModel::class.java)
        bottomViewModel?.getTopPromote()?.observe(viewLifecycleOwner, Observer {
            // A null or empty promote list is ignored, so the deposit views keep their previous
            // state.
            if (it == null || CollectionUtils.isEmpty(it.promoteBeans)) {
                return@Observer
            }

            // Both deposit views are reset first so that each emission rebuilds them from scratch.
            depositView?.visibility = View.GONE
            buyDepositView?.visibility = View.GONE
            val depositDesc = "总共" + it.promoteBeans.size + " 条优惠信息"
            // Sorts the list in place. Order matters because the first qualifying item in
            // comparator order claims depositView.
            Collections.sort(it.promoteBeans, PromoteComparator())
            for (item in it.promoteBeans) {
                // A promote bean with no detail is skipped, and the pass continues with the next
                // item.
                val detail = item.component5() ?: continue
                // The detail fields are read by position through componentN: title, deposit, buy
                // amount and use amount.
                val title = detail.component2()
                val deposit = detail.component3()
                val buy = detail.component4()
                val use = detail.component5()
                // Only items with an empty title take part in the deposit display.
                if (TextUtils.isEmpty(title)) {
                    // While depositView is still hidden, a positive plain deposit wins over a
                    // buy/use pair. Example: a first item with deposit=50 shows the deposit1 text
                    // for 50 and tags the view with 50.0, and a later item with buy=10 and use=30
                    // can then only reach buyDepositView.
                    if (depositView?.visibility == View.GONE) {
                        if (deposit != null && deposit > 0) {
                            val depositLog = "=== 通用订金 === deposit: $deposit"
                            trackDepositEntranceShow()
                            depositView?.visibility = View.VISIBLE
                            depositView?.text = resources.getString(CourseStrings.live_goods_deposit1, AmountFormatter.format(deposit))
                            depositAmount = deposit
                            depositView?.tag = deposit
                        } else if (buy != null && buy > 0.0 && use != null && use > 0.0) {
                            val depositLog = "=== 抵用订金 === buy: $buy==== use: $use"
                            trackDepositEntranceShow()
                            depositView?.visibility = View.VISIBLE
                            depositView?.text = resources.getString(CourseStrings.live_goods_deposit, AmountFormatter.format(buy), AmountFormatter.format(use))
                            depositAmount = buy
                            depositView?.tag = buy
                        }
                    } else if (!(depositView?.text ?: "").contains("抵") && buy != null) {
                        if (buy > 0.0 && use != null && use > 0.0) {
                            val depositLog = "=== 抵用订金 === buy: $buy==== use: $use"
                            trackDepositEntranceShow()
                            buyDepositView?.visibility = View.VISIBLE
                            buyDepositView?.text = resources.getString(CourseStrings.live_goods_deposit, AmountFormatter.format(buy), AmountFormatter.format(use))
                            depositAmount = buy
                            buyDepositView?.tag = buy

                        }

                    }
                }
            }
        })

        //分享课程提示，3秒后自动隐藏
        if(showShareCourseButton){
            // The tip is shown and then hidden after 3000 ms. The view is looked up again when the
            // delay ends, so if the fragment's view is gone by then, nothing happens.
            this.view?.findViewById<ImageView>(CourseIds.share_course_to_friend_tip)?.visibility = View.VISIBLE
            this.view?.findViewById<ImageView>(CourseIds.share_course_to_friend_tip)?.postDelayed({
                this.view?.findViewById<ImageView>(CourseIds.share_course_to_friend_tip)?.visibility = View.GONE
            }, 3000)
        }else{
            this.view?.findViewById<ImageView>(CourseIds.share_course_to_friend_tip)?.visibility = View.GONE
        }
    }
}
