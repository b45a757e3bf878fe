/*
 * Runs the portrait chat layer of the free course video page and feeds the host activity's state
 * into its buttons, tips and deposit views. onAttach keeps the host as activity2, and the click
 * handler and most observers reach the activity's view models and dialogs through it. Views are
 * hidden or shown from observers set up in onCreateView and onViewCreated. Messages for the tips
 * text are queued with JalraVik, which is attached in onCreateView and detached in onDestroyView.
 * Goods, promotion and quota data go to a DepositEntranceController, which calls back through the
 * FreeVideoView overrides such as onGoodsSelected and onCourseGoodsLoaded.
 */
package com.zenvetia.bf.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.zenvetia.bf.activity.BFFreeCourseVideoActivity
import com.zenvetia.bf.entity.BFActionInfoEntity
import com.zenvetia.bf.sell.BFVideoAddTeacherDialog
import com.zenvetia.bf.utils.DepositEntranceController
import com.zenvetia.bf.utils.QuotaUtils
import com.zenvetia.bf.view.BFCourseGoodsCardView
import com.zenvetia.bf.vm.BFFragmentVideoViewModel
import com.zenvetia.bf.vm.BFFreeVideoViewModel
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.core.greendao.dao.CourseEntity
import com.zenvetia.course.ui.video.fragvideo.VideoPortraitBottomViewModel
import com.zenvetia.course.ui.video.fragvideo.entity.CourseGoodsEntity
import app.chat.ChatItemView
import app.chat.ChatMessageAdapter
import app.common.DensityUtils
import app.common.StatisticsHelper
import app.common.StatisticsReporter
import app.common.UserUtils
import common.isLiveStatusFour
import freevideo.FreeVideoView
import jalravik.JalraVik
import res.R

class BFFreeVideoPortraitChatFragment : BFVideoPortraitChatFragment(), FreeVideoView {
    /**
     * Set by a safe cast in onAttach, so it is null when the host is any other activity type; then
     * the ?. calls below do nothing and the !! calls throw.
     */
    private var activity2: BFFreeCourseVideoActivity? = null
    private var bottomViewModel: VideoPortraitBottomViewModel? = null
    /**
     * Written by the goods-list, goods-showing and full-screen observers; applyDarkInputStyle
     * reads it to decide whether the shopping cart button is shown.
     */
    private var landscapeMode: Boolean = false
    /**
     * On the JVM the getter is named freeVideoModel instead of the default getter name.
     */
    @get:JvmName("freeVideoModel")
    private val freeVideoViewModel: BFFreeVideoViewModel by lazy {
        ViewModelProvider(requireActivity()).get(BFFreeVideoViewModel::class.java)
    }
    /**
     * Built with this fragment as its callback; the goods, promotion and quota observers hand
     * their data to it.
     */
    private var chatAdapter = DepositEntranceController(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity2 = activity as? BFFreeCourseVideoActivity
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        // Each branch pairs a regular button id with its point-layout variant, so both layouts
        // trigger the same action and report.
        if (view!!.id == R.id.tv_point_shopping_cart || view.id == R.id.tv_shopping_cart) {
            activity2?.showGoodsDialog()

            StatisticsHelper.reportClick(
                "click_goods_pocket_btn",
                activity2?.getPageName(),
                activity2?.getCourseEntity()?.getClassId()
            )
        } else if (view.id == R.id.btn_point_share || view.id == R.id.btn_share) {
            StatisticsHelper.reportClick(
                "click_free_course_btn",
                activity2?.getPageName(),
                activity2?.getCourseEntity()?.getClassId()
            )
            activity2?.shareFreeCourse()
        } else if (view.id == R.id.iv_add_teacher_wx || view.id == R.id.iv_add_teacher_wx_point) {
            // A missing course or number becomes an empty string before it reaches the dialog.
            val number = activity2?.getCourseEntity()?.getTeacherWeChatNumber()
            val dialog =
                BFVideoAddTeacherDialog.newInstance(number ?: "")
            // Shown on the activity's fragment manager, so this branch needs activity2 to be
            // non-null.
            dialog.show(activity2!!.supportFragmentManager, "VideoAddTeacherDialog")
            StatisticsHelper.reportClick(
                "click_add_teacher_wechat_btn",
                activity2?.getPageName() ?: "",
                activity2?.getCourseEntity()?.getClassId()
            )
        } else if (view.id == R.id.iv_coupon) {
            activity2?.showGoodsDialog()
            // When there is no host, the page name falls back to "" and the params to an empty
            // LinkedHashMap, so the report still goes out.
            StatisticsReporter.reportParams(
                "click_get_coupon",
                activity2?.getPublicPageName() ?: "",
                activity2?.buildReportParams() ?: LinkedHashMap()
            )
        } else if (view.id == R.id.iv_view_all_course) {
            activity2?.showViewAllFreeCourseDialog(viewAllCourseImageView)
        } else if (view.id == R.id.btn_learn_clock_in) {
            activity2?.showClockInDialog()
            StatisticsHelper.reportClick(
                "click_clockin_btn",
                activity2?.getPageName(),
                activity2?.getCourseEntity()?.getClassId()
            )
        } else if (view.id == R.id.btn_learn_clock_in_replay) {
            // The replay button uses the same dialog and the same event name as the regular
            // clock-in button.
            activity2?.showClockInDialog()
            StatisticsHelper.reportClick(
                "click_clockin_btn",
                activity2?.getPageName(),
                activity2?.getCourseEntity()?.getClassId()
            )
        }
    }

    /**
     * Returns the host activity, and null before onAttach.
     */
    override fun getContext(): BFFreeCourseVideoActivity? {
        return activity2
    }

    override fun getCourseEntity(): CourseEntity? {
        return activity2?.getCourseEntity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class inflates the layout and binds the views that every step below touches.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        giftButton?.visibility = View.GONE
        val teacherWeChatNumber = activity2?.getCourseEntity()?.getTeacherWeChatNumber()
        // The button is chosen only when a teacher number exists and the class type is 1: a sound
        // value of false shows the point button, and true or null shows the regular one.
        if (!teacherWeChatNumber.isNullOrEmpty()) {
            val classType = activity2?.getCourseEntity()?.getClassType()
            if (classType == 1) {
                val sound = activity2?.getViewModel()?.getIsSoundOnLiveData()?.value
                if (sound == false) {
                    addTeacherWxPointButton?.visibility = View.VISIBLE
                    addTeacherWxButton?.visibility = View.GONE
                } else {
                    addTeacherWxButton?.visibility = View.VISIBLE
                    addTeacherWxPointButton?.visibility = View.GONE
                }
            }
        }
        // The tips text is attached first, then one entry is queued with the user's nickname, type
        // 4 and the enter-room string.
        JalraVik.attach(activity2, tipsTextView)
        JalraVik.enqueue(
            mutableListOf(
                BFActionInfoEntity(
                    UserUtils.getNickName(activity2),
                    4,
                    getString(R.string.bf_enter_live_room)
                )
            )
        )
        // Show other users' actions only, the own ones are skipped
        activity2?.actionInfoViewModel?.getActionInfoLiveData()
            ?.observe(viewLifecycleOwner, Observer { list ->
                val newList = mutableListOf<BFActionInfoEntity>()
                for (entity in list) {
                    // Entries are compared by nickname string, so any entry whose nikeName equals
                    // the current user's nickname is dropped.
                    if (entity.nikeName != UserUtils.getNickName(activity2)) {
                        newList.add(entity)
                    }
                }
                JalraVik.enqueue(newList)
            })
        alignAddTeacherWxTip()
        // A null or empty list clears landscapeMode. Otherwise the controller gets the list with a
        // flag that is true only when the full-screen value is exactly false, so a null value
        // gives false.
        activity2?.freeVideoViewModel?.getGoodsListLiveData()
            ?.observe(viewLifecycleOwner, Observer { list ->
                if (list == null || list.isEmpty()) {
                    landscapeMode = false
                } else {
                    val isLandscape =
                        getLandViewModel()?.getIsFullScreenLiveData()?.value == false
                    chatAdapter.handleGoodsList(list, isLandscape)
                }
            })
        // Any emission shows the coupon image, whatever the list holds.
        activity2?.freeVideoViewModel?.getCouponLiveData()
            ?.observe(viewLifecycleOwner, Observer { list ->
                couponImageView?.visibility = View.VISIBLE
            })
        // landscapeMode follows the goods-showing flag. On false, the cart control that matches
        // the sound mode is hidden, the tips are realigned, and coupon, deposit, goods card and
        // quota views are hidden, with QuotaUtils reset first.
        activity2?.freeVideoViewModel?.getGoodsShowingLiveData()
            ?.observe(viewLifecycleOwner, Observer<Boolean> { isPlay ->
                landscapeMode = isPlay
                if (!isPlay) {
                    val isSoundOn =
                        activity2!!.getViewModel().getIsSoundOnLiveData().value
                    if (isSoundOn == true) {
                        shoppingCartTextView?.visibility = View.GONE
                    } else {
                        shoppingCartButton?.visibility = View.GONE
                    }
                    alignShareTip()
                    alignAddTeacherWxTip()
                    couponImageView?.visibility = View.GONE
                    depositLayout?.visibility = View.GONE
                    buyDepositLayout?.visibility = View.GONE
                    goodsCardView?.visibility = View.GONE
                    QuotaUtils.reset()
                    quotaTextView?.visibility = View.GONE
                }
            })
        // Only entering full screen runs this teardown, which also realigns the clock-in tip;
        // leaving full screen restores nothing here.
        activity2?.getViewModel()?.fullScreenState()
            ?.observe(viewLifecycleOwner, Observer<Boolean> { fullScreen ->
                if (fullScreen) {
                    // Inside this branch fullScreen is true, so landscapeMode always becomes
                    // false.
                    landscapeMode = !fullScreen
                    val isSoundOn =
                        activity2!!.getViewModel().getIsSoundOnLiveData().value
                    if (isSoundOn == true) {
                        shoppingCartTextView?.visibility = View.GONE
                    } else {
                        shoppingCartButton?.visibility = View.GONE
                    }
                    alignShareTip()
                    alignAddTeacherWxTip()
                    alignLearnClockTip()
                    couponImageView?.visibility = View.GONE
                    depositLayout?.visibility = View.GONE
                    buyDepositLayout?.visibility = View.GONE
                    goodsCardView?.visibility = View.GONE
                    QuotaUtils.reset()
                    quotaTextView?.visibility = View.GONE
                }
            })
        return view
    }

    override fun onDestroyView() {
        // The tips singleton lets go of this page's view and activity.
        JalraVik.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory passes the application and the activity's player control. Because the
        // provider is keyed to activity2, the factory runs only when that activity has no such
        // model yet, and later calls reuse it.
        bottomViewModel = ViewModelProvider(activity2!!, object :
            ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return VideoPortraitBottomViewModel(requireActivity().application, activity2!!.getPlayerControl()) as T
            }
        })[VideoPortraitBottomViewModel::class.java]
        // Only a true value acts and hides the goods card; false leaves it as it is.
        bottomViewModel!!.getVisibleFlag().observe(viewLifecycleOwner,
            Observer { visible ->
                if (visible) {
                    goodsCardView.visibility = View.GONE
                }
            })
        // Runs the layout step once from the current value; the observer below repeats it on each
        // change and also updates the tip images.
        val isShown = activity2?.getViewModel()?.getIsPopupShownLiveData()?.value
        updateLayoutForDeposit(isShown)
        activity2?.getViewModel()?.getIsPopupShownLiveData()
            ?.observe(viewLifecycleOwner, Observer { isPopupShown ->
                updateLayoutForDeposit(isPopupShown)
                updateImagesVisibility(isPopupShown)
            })
        // A promotion is passed on unless AppConfig.isZhouyiApp() is true and the course has a
        // GxVideoBean; the landscape flag has the same meaning as in the goods observer.
        bottomViewModel!!.getTopPromote().observe(viewLifecycleOwner, Observer { promote ->
            if (!AppConfig.isZhouyiApp() || getCourseEntity()?.getGxVideoBean() == null) {
                val isLandscape = getLandViewModel()?.getIsFullScreenLiveData()?.value == false
                chatAdapter.handlePromoteEntity(promote, isLandscape)
            }
        })
        // Remaining-quota data always goes to the controller. The first entry's quota is announced
        // only when the tip type is 1; for example, a list with quota 3 queues "3", and an empty
        // list gives 0, which showRemainingAmount ignores.
        getFreeViewModel().getProductRemainLiveData().observe(viewLifecycleOwner, Observer { data ->
            chatAdapter.showRemainingQuota(data)
            val examPosition = getFreeViewModel().getRemainTipTypeLiveData()?.value
            if (examPosition == 1) {
                val quota = data?.getOrNull(0)?.quota ?: 0
                showRemainingAmount(quota)
            }
        })
        getFreeViewModel().getProductRemainUpdateLiveData().observe(viewLifecycleOwner, Observer { data ->
            val examPosition = getFreeViewModel().getRemainTipTypeLiveData().value
            // The update stream announces only when the tip type is 2, so each tip type is driven
            // by a single stream.
            if (examPosition == 2) {
                val quota = data?.getOrNull(0)?.quota ?: 0
                showRemainingAmount(quota)
            }
        })
    }

    /**
     * Gives the activity's view model, not this fragment's, and returns null before attach.
     */
    override fun getLandViewModel(): BFFragmentVideoViewModel? {
        return activity2?.getViewModel()
    }

    /**
     * Returns the activity-scoped free video model in place of the base type.
     */
    override fun getViewModel(): BFFreeVideoViewModel {
        return getFreeViewModel()
    }

    fun getFreeViewModel(): BFFreeVideoViewModel {
        return freeVideoViewModel
    }

    override fun createChatAdapter(): ChatMessageAdapter {
        return ChatItemView(requireContext())
    }

    /**
     * Prices are forwarded only when the course has a course-on-show id and the list is non-empty.
     */
    override fun onPriceListChanged(prices: List<Double>?) {
        val classId = activity2?.getCourseEntity()?.getCourseOnShowId()
        if (classId != null && !prices.isNullOrEmpty()) {
            getFreeViewModel().submitPrices(classId, prices)
        }
    }

    override fun onGoodsIdsChanged(ids: List<String>?) {
        if (ids.isNullOrEmpty()) {
            return
        }
        val courseOnShowId = activity2?.getCourseEntity()?.getCourseOnShowId()
        if (courseOnShowId != null && !ids.isNullOrEmpty()) {
            getFreeViewModel().submitGoodsIds(courseOnShowId, ids)
        }
    }

    override fun onStatusChanged(status: Int) {
        // This uses setValue, which LiveData allows only on the main thread.
        getFreeViewModel().getStatusLiveData().value = status
    }

    /**
     * These getters expose the base class's deposit, card and quota views to the controller.
     */
    override fun getBuyDepositLayout(): View {
        return buyDepositLayout
    }

    override fun getBuyDepositLottie(): LottieAnimationView {
        return buyDepositAnimation
    }

    override fun getBuyDepositTextView(): TextView {
        return buyDepositTextView
    }

    override fun getDepositLayout(): View {
        return depositLayout
    }

    override fun getDepositLottie(): LottieAnimationView {
        return depositAnimation
    }

    override fun getDepositTextView(): TextView {
        return depositTextView
    }

    override fun getCardView(): BFCourseGoodsCardView {
        return goodsCardView
    }

    /**
     * Hands the selected goods to the activity's deposit payment dialog.
     */
    override fun onGoodsSelected(goods: CourseGoodsEntity) {
        activity2?.produceDialogDespositPay(goods)
    }

    /**
     * The goods list is not inspected. With sound on the cart text is shown; with sound off or
     * null the cart button is shown, the reverse of the controls the observers hide.
     */
    override fun onCourseGoodsLoaded(goods: List<CourseGoodsEntity>?) {
        val isSoundOn = activity2!!.getViewModel().getIsSoundOnLiveData().value
        if (isSoundOn == true) {
            shoppingCartTextView?.visibility = View.VISIBLE
        } else {
            shoppingCartButton?.visibility = View.VISIBLE
        }
    }

    override fun onSpeedChanged(speed: Double) {
        // Passes the speed value straight to the activity's payDeposit.
        activity2?.payDeposit(speed)
    }

    /**
     * While the popup shows, the tip images are hidden, the view-all image is shown and the action
     * area shrinks to 0x0. Otherwise the view-all image is hidden and the area returns to
     * wrap_content width and a height of 46dp.
     */
    private fun updateLayoutForDeposit(isShown: Boolean?) {
        if (isShown == true) {
            addTeacherWxTipImageView?.visibility = View.GONE
            learnClockInTipImageView?.visibility = View.GONE
            shareCourseTipImageView?.visibility = View.GONE
            viewAllCourseImageView?.visibility = View.VISIBLE
            // Collapse the action button area while the popup is shown
            val isLiveStatusFour = activity2?.getCourseEntity()?.isLiveStatusFour() ?: false
            if (isLiveStatusFour) {
                val actionLayoutParams =
                    actionBtnAreaPoint.layoutParams as ConstraintLayout.LayoutParams
                actionLayoutParams.width = 0
                actionLayoutParams.height = 0
                actionBtnAreaPoint.layoutParams = actionLayoutParams
            } else {
                val actionLayoutParams =
                    actionBtnArea.layoutParams as ConstraintLayout.LayoutParams
                actionLayoutParams.width = 0
                actionLayoutParams.height = 0
                actionBtnArea.layoutParams = actionLayoutParams
            }
        } else {
            viewAllCourseImageView?.visibility = View.GONE
            // Restore the action button area to its normal size
            val isLiveStatusFour = activity2?.getCourseEntity()?.isLiveStatusFour() ?: false
            if (isLiveStatusFour) {
                val actionLayoutParams =
                    actionBtnAreaPoint?.layoutParams as ConstraintLayout.LayoutParams
                actionLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                actionLayoutParams.height =
                    DensityUtils.dp2px(activity2, 46f).toInt()
                actionBtnAreaPoint?.layoutParams = actionLayoutParams
            } else {
                val actionLayoutParams =
                    actionBtnArea?.layoutParams as ConstraintLayout.LayoutParams
                actionLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                actionLayoutParams.height =
                    DensityUtils.dp2px(activity2, 46f).toInt()
                actionBtnArea?.layoutParams = actionLayoutParams
            }
        }
    }

    /**
     * When the popup hides and both share flags are set, the share tip shows at 0 ms and hides at
     * 5000 ms, and the add-teacher tip follows at 6000 ms and hides at 11000 ms. Otherwise the
     * add-teacher tip shows at once, and the clock-in tip always shows at once.
     */
    private fun updateImagesVisibility(isShown: Boolean?) {
        if (isShown == true) {
            addTeacherWxTipImageView?.visibility = View.GONE
            learnClockInTipImageView?.visibility = View.GONE
            shareCourseTipImageView?.visibility = View.GONE
        } else {
            if (showShareCourseButton && weChatVisible) {
                shareCourseTipImageView?.visibility = View.VISIBLE
                // 展示5秒后隐藏
                shareCourseTipImageView?.postDelayed(Runnable {
                    shareCourseTipImageView?.visibility = View.GONE
                    // Handler() binds to the current thread's looper; this runnable runs on the
                    // view's UI thread, so the delay is posted to the main looper.
                    Handler().postDelayed(Runnable {
                        showAddTeacherWxTip()
                    }, 1000)
                }, 5000)
            } else {
                shareCourseTipImageView?.visibility = View.GONE
                showAddTeacherWxTip()
            }
            alignShareTip()
            alignAddTeacherWxTip()
            alignLearnClockTip()
            showLearnClockInTip()
        }
    }

    fun showRemainingAmount(quota: Int) {
        // A zero or negative quota queues nothing; otherwise a type 6 entry carries the formatted
        // remaining-amount string.
        if(quota <= 0){
            return
        }
        JalraVik.enqueue(mutableListOf(BFActionInfoEntity(
            UserUtils.getNickName(activity2),
            6,
            resources.getString(R.string.live_current_remaining_amount, quota)
        )))
    }

    fun showAddTeacherWxTip() {
        // The tip shows only if one of the two add-teacher buttons is visible at the moment of the
        // call, and it hides itself after 5000 ms.
        val showAddTeacherWxButton =
            addTeacherWxButton != null && addTeacherWxButton.visibility == View.VISIBLE
        val showAddTeacherWxPointButton =
            addTeacherWxPointButton != null && addTeacherWxPointButton.visibility == View.VISIBLE
        if (showAddTeacherWxButton || showAddTeacherWxPointButton) {
            addTeacherWxTipImageView?.visibility = View.VISIBLE
            addTeacherWxTipImageView?.postDelayed(Runnable {
                addTeacherWxTipImageView?.visibility = View.GONE
            }, 5000)
        } else {
            addTeacherWxTipImageView?.visibility = View.GONE
        }
    }

    fun showLearnClockInTip() {
        // Same rule as the add-teacher tip, checked against the two clock-in buttons.
        val showLearnClockInButton =
            learnClockInButton != null && learnClockInButton.visibility == View.VISIBLE
        val showLearnClockInReplayPointButton =
            learnClockInReplayButton != null && learnClockInReplayButton.visibility == View.VISIBLE
        if (showLearnClockInButton || showLearnClockInReplayPointButton) {
            learnClockInTipImageView?.visibility = View.VISIBLE
            learnClockInTipImageView?.postDelayed(Runnable {
                learnClockInTipImageView?.visibility = View.GONE
            }, 5000)
        } else {
            learnClockInTipImageView?.visibility = View.GONE
        }
    }

    override fun getQuotaTextView(): TextView {
        return quotaTextView
    }

    /**
     * The light style hides the cart, share, add-teacher and clock-in buttons after the base
     * styling runs.
     */
    override fun applyLightInputStyle() {
        super.applyLightInputStyle()
        shoppingCartButton?.visibility = View.GONE
        shareButton?.visibility = View.GONE
        pointShareButton?.visibility = View.GONE
        addTeacherWxPointButton.visibility = View.GONE
        addTeacherWxButton?.visibility = View.GONE
        learnClockInButton.visibility = View.GONE
    }

    override fun applyDarkInputStyle() {
        super.applyDarkInputStyle()
        // The cart button's visibility follows landscapeMode, and the gift button is always
        // hidden.
        shoppingCartButton?.visibility = if (landscapeMode) View.VISIBLE else View.GONE
        giftButton?.visibility = View.GONE
        if (showShareCourseButton && weChatVisible) {
            shareButton?.visibility = View.VISIBLE
        }
        val teacherWeChatNumber = activity2?.getCourseEntity()?.getTeacherWeChatNumber()
        if (!teacherWeChatNumber.isNullOrEmpty()) {
            val classType = activity2?.getCourseEntity()?.getClassType()
            if (classType == 1) {
                // Here sound true picks the regular button, and false or null picks the point
                // button; onCreateView sends null to the regular one.
                val isSound = activity2?.getViewModel()?.getIsSoundOnLiveData()?.value
                if (isSound == true) {
                    addTeacherWxButton?.visibility = View.VISIBLE
                } else {
                    addTeacherWxPointButton?.visibility = View.VISIBLE
                }
            }
        }
        val classType = activity2?.getCourseEntity()?.getClassType()
        // The clock-in button is shown only for class types other than 1 and only when sound is
        // exactly false; no branch here hides it.
        if (classType != 1) {
            val isSound = activity2?.getViewModel()?.getIsSoundOnLiveData()?.value
            if (isSound == false) {
                learnClockInButton.visibility = View.VISIBLE
            }
        }
    }

}
