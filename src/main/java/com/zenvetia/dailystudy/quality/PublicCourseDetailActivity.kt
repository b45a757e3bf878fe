/*
 * Shows a course detail screen whose data comes from PublicCourseViewModel and is requested by
 * loadCourse, either by courseId plus entryType or, for advertisement entries, by experience
 * course id or product SKU. onCreate runs initView and setupLists, which wire adapters, click
 * handlers and LiveData observers. The course detail observer fills the banner, images and price,
 * picks the visible bottom buttons, and triggers recommendation loading in QualityCourseViewModel.
 * Button handlers branch on entryType: VIP join, free or paid orders, a pending-order prompt, or
 * teacher WeChat dialogs backed by PaySuccessViewModel and AdvertiseViewModel. onRestart reloads
 * the course.
 */
package com.zenvetia.dailystudy.quality

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.adapter.ComBannerAdapter
import com.zenvetia.calligraphy.base.banner.BannerV
import com.zenvetia.calligraphy.ui.bbs.advertise.AdvertiseAddTeacherWXDialog
import com.zenvetia.calligraphy.ui.bbs.advertise.AdvertiseDataObject
import com.zenvetia.calligraphy.ui.bbs.advertise.AdvertiseViewModel
import com.zenvetia.calligraphy.ui.bbs.advertise.SignExperienceCourseDataObject
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.DensityUtils
import com.zenvetia.calligraphy.utils.PriceFormatter.NumberFormatter
import com.zenvetia.calligraphy.utils.PriceFormatter
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.dailystudy.learn.ui.FreeAddTeacherDialog
import com.zenvetia.dailystudy.learn.vm.PaySuccessViewModel
import com.zenvetia.dailystudy.quality.entity.CommentItemEntity
import com.zenvetia.dailystudy.quality.entity.CourseDetailRecommendEntity
import com.zenvetia.dailystudy.usercenter.ui.order.OrderDetailActivity
import com.zenvetia.dailystudy.usercenter.order.OrderStatusActivity
import com.zenvetia.dailystudy.usercenter.order.entity.OrderExtBean
import com.zenvetia.dailystudy.usercenter.ui.vip.BuyVipActivity
import com.zenvetia.mall.product.MallProductLabelAdapter
import com.zenvetia.module.dailylogic.databinding.ActivityPublicCourseDetailBinding
import kotlinx.coroutines.launch
import viewbinding.ViewBindingDelegate
import org.json.JSONObject
import app.res2.StringIds
import com.zenvetia.calligraphy.base.AppRuntime as CoreApplication
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.dailystudy.usercenter.entity.NewCourseBean
import tab.CourseType
import app.common.AmountFormatter
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.mall.entity.GoodsItemEntity
import router.RouteNavigator

@Route(path = "/dailylogic/PublicCourseDetailActivity")
class PublicCourseDetailActivity : BaseActivity() {
    /**
     * Filled from the "courseType" extra. When it is 0, loadCourse falls back to advertiseData.
     * The values 2, 5, 1001 and 1002 select different tracking, button texts and click handling
     * below.
     */
    @JvmField
    @Autowired
    var entryType = 0

    /**
     * Injected from the "adItem" extra. When present, it relabels the sign buttons and supplies
     * the ids for advertisement loading and for the teacher WeChat requests.
     */
    @JvmField
    @Autowired
    var advertiseData: AdvertiseDataObject? = null

    //标签栏渐显的滚动距离
    private var introOffset = 0f

    /**
     * Non-cancelable loading dialog shown during a VIP join or free order request. The observers
     * close it with dismissAllowingStateLoss, so closing it after state has been saved does not
     * throw.
     */
    val payDialog: DialogFragment by lazy { CommonLoadingDialog.newInstance(cancelable = false) }
    /**
     * One instance is reused for every showing. showAddTeacherDialog replaces its arguments each
     * time, and the tvAction handler checks whether it is already showing before acting.
     */
    private val addTeacherDialog = FreeAddTeacherDialog()

    /**
     * loadCourse uses this for the detail request only when it is non-empty and entryType is
     * non-zero. It is also the id filtered out of the recommendation list.
     */
    @JvmField
    @Autowired
    var courseId = ""

    private val binding: ActivityPublicCourseDetailBinding by ViewBindingDelegate(
        ActivityPublicCourseDetailBinding::class.java,
        this
    )
    private val courseViewModel: com.zenvetia.dailystudy.quality.PublicCourseViewModel by viewModels()
    private val paySuccessViewModel: PaySuccessViewModel by viewModels()
    private val qualityViewModel: QualityCourseViewModel by viewModels()
    private val advertiseViewModel: AdvertiseViewModel by viewModels()
    /**
     * Holds at most the first 10 evaluations from the comment response, as filled by the comment
     * observer.
     */
    private val commentList = ArrayList<CommentItemEntity>()
    /**
     * The prefix of commentList currently on screen. It grows from 3 to 8 to all as the more
     * button is tapped.
     */
    private val commentShownList = ArrayList<CommentItemEntity>()
    override fun onCreate(savedInstanceState: Bundle?) {
        // 在 super.onCreate 之前初始化视图绑定
        binding
        super.onCreate(savedInstanceState)
        // For example, at 3x density this is 360px, so scrollY 180 sets the tab bar alpha to 0.5
        // in the scroll listener.
        introOffset = DensityUtils.dpToPx(this,120f)
        initView()
        loadCourse()
        // Only entryType 2 records the first event pair and only 5 records the second; other entry
        // types record nothing.
        trackPageEvent("BFcourse_detail_page_view", "opencourse_detail_page_view","BFcourse_detail_page","opencourse_detail_page", "-1")
    }

    override fun onRestart() {
        super.onRestart()
        // Reloading here lets order and unlock state reflect changes made while another screen,
        // such as payment or order status, was on top.
        loadCourse()
    }

    /**
     * entryType 2 records signEvent under signEventName and 5 records openEvent under
     * openEventName. exclusionValue is passed as the third argument; page views use "-1" and tab
     * clicks use "1" to "3".
     */
    private fun trackPageEvent(signEvent:String = "",openEvent: String = "",signEventName:String = "BFcourse_detail_page",openEventName:String = "opencourse_detail_page",exclusionValue:String = "-1"){
        when (entryType) {
            2 -> {
                StatisticsHelper.recordAction(signEvent,signEventName,exclusionValue)
            }
            5 -> {
                StatisticsHelper.recordAction(openEvent,openEventName,exclusionValue)
            }

        }
    }


    private fun showVipHint(hint: String, showUnLock: Boolean = false) {
        // Shows the VIP bar, with buy-VIP and join visible and action and sign-now hidden. Every
        // caller here passes showUnLock false, so buyVipDesc stays hidden.
        binding.tvVipHint.text = hint
        binding.buyVipDesc.isVisible = showUnLock
        binding.tvBuyVip.isVisible = true
        binding.tvJoin.isVisible = true
        binding.tvAction.isVisible = false
        binding.tvSignNow.isVisible = false
    }

    /**
     * 修改tab样式
     */
    private fun updateTabStyle(group: RadioGroup, checkId: Int) {
        // The checked RadioButton gets #222222 at 18sp and every other RadioButton gets #666666 at
        // 16sp. Children that are not RadioButtons are left unchanged.
        val childCount = group.childCount
        for (i in 0 until childCount) {
            val child = group.getChildAt(i)
            if (child is RadioButton) {
                child.setTextColor(Color.parseColor(if (checkId == group.getChildAt(i).id) "#222222" else "#666666"))
                child.textSize =
                    if (checkId == group.getChildAt(i).id) 18f else 16f
            }
        }
    }

    private fun initView() {
        // 标题栏
        setTitleText(getString(StringIds.daily_course_detail))
        // Course labels flow as chips; FlexWrap.WRAP lets them break onto several lines.
        val itemAdapter = MallProductLabelAdapter(this).also {
            binding.rvLabel.adapter = it
        }
        binding.rvLabel.layoutManager = FlexboxLayoutManager(this).also {
            it.flexWrap = FlexWrap.WRAP
        }
        // Builds the tab, comment and recommendation lists and their observers. For entryType 2 it
        // also requests comments with the injected courseId, so injection must already have
        // happened.
        setupLists()

        // Advertisement entries give both sign buttons the sign-now text before any detail
        // arrives.
        if (advertiseData != null) {
            binding.tvSignNow.text = getString(StringIds.daily_sign_now)
            binding.tvJoin.text = getString(StringIds.daily_sign_now)
        }
        val adapter = ComBannerAdapter()
        binding.banner.setAdapter(adapter)
        binding.banner.addPageChangeListener(object :
            BannerV.OnBannerPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Shows a 1-based index, so position 2 shows "3" next to "/" plus the adapter's
                // realCount.
                binding.tvBannerIndex.text = (position + 1).toString()
                binding.tvBannerTotal.text = "/" + adapter.realCount
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.tvBuyVip.setOnClickListener {
            // Requires both courseId and skuId from the loaded detail. vipStatus 1 joins directly
            // behind payDialog, and joinResultLiveData reports the outcome. Any other status opens
            // BuyVipActivity for the skuId.
            val data = courseViewModel.courseDetailLiveData.value ?: return@setOnClickListener
            if (data.courseId == null || data.skuId == null) return@setOnClickListener
            AndroidUtils.AndroidUtilsHelper.onViewClicked(it)
            if (data.vipStatus == 1) {
                CommonUtils.showDialog(payDialog, supportFragmentManager)
                courseViewModel.joinVipCourse(data.courseId!!, data.skuId!!)
            } else {
                startActivity(BuyVipActivity.createIntent(this, data.skuId!!))
            }
        }
        binding.tvAction.setOnClickListener {
            AndroidUtils.AndroidUtilsHelper.onViewClicked(it)
            // For entryType 2, the first tap loads the teacher QR for the order number and the
            // qrCode observer then opens the dialog; later taps reuse the cached QR. entryType 5
            // switches HomeActivity to the learn tab. entryType 1002 signs the advertisement
            // course.
            when(entryType){
                2 -> {
                    // Repeated taps while the dialog is open are ignored, so it is not shown
                    // twice.
                    if (CommonUtils.isDialogShowing(addTeacherDialog)) return@setOnClickListener
                    if (paySuccessViewModel.qrCodeLiveData.value == null) {
                        courseViewModel.courseDetailLiveData.value?.orderNumber?.let {
                            paySuccessViewModel.loadTeacherQrInfo(
                                it
                            )
                        }
                    } else {
                        showAddTeacherDialog()
                    }
                }
                5 -> {
                    //跳转课程页
                    RouteNavigator.getInstance().build("/app/HomeActivity")
                        .withBoolean("isSwitchTab", true)
                        .withInt("targetIndex", CourseType.LEARN.ordinal)
                        .withInt("learnType", 3).navigation(this)
                }
                1002 -> {
                    handleAddTeacher()
                }

            }

        }

        // 加入学习 立即报名
        binding.tvJoin.setOnClickListener {
            AndroidUtils.AndroidUtilsHelper.onViewClicked(it)
            onPrimaryAction()
        }
        // tvJoin and tvSignNow share onPrimaryAction; only their visibility, set by the detail
        // observer, differs.
        binding.tvSignNow.setOnClickListener {
            AndroidUtils.AndroidUtilsHelper.onViewClicked(it)
            onPrimaryAction()
        }
        //预创建订单成功
        courseViewModel.preOrderLiveData.observe(this) {
            // Any emission closes the loading dialog and hands off to checkOrder, which opens the
            // success page.
            payDialog.dismissAllowingStateLoss()
            checkOrder()
        }
        //课程详情
        courseViewModel.courseDetailLiveData.observe(this) {
            // Null emissions leave the screen unchanged.
            if (it == null) return@observe
            // 拉取精品课底下推荐
            qualityViewModel.loadAllQualityCourseData(it.skuId)
            binding.layoutBottom.isVisible = true
            // Non-null labels replace the chip list; null labels keep the previous chips.
            it.label?.let(itemAdapter::setList)
            // banner
            it.coverPic?.run {
                // coverPic is a comma-separated URL list, so "a.jpg,b.jpg" gives two pages and
                // "/2". The index is reset to "1" together with resetToStart.
                val bannerList = split(",")
               adapter.setImageUrls(bannerList)
                adapter.notifyDataSetChanged()
                binding.banner.startAutoScroll()
                binding.banner.resetToStart()
                binding.tvBannerIndex.text = "1"
                binding.tvBannerTotal.text = "/" + bannerList.size
            }
            // 图文详情
            val detailList = it.itemPic?.split(",")
            // Kotlin's split returns at least one element, so the placeholder shows only when
            // itemPic is null or empty.
            if (it.itemPic.isNullOrEmpty() || detailList.isNullOrEmpty()) {
                binding.llPics.isVisible = false
                binding.introPlaceholder.isVisible = true
            } else {
                binding.llPics.isVisible = true
                binding.introPlaceholder.isVisible = false
                // Old image views are removed so a reload, for example from onRestart, does not
                // append duplicates.
                if (binding.llPics.childCount > 0) {
                    binding.llPics.removeAllViews()
                }
                for (it in detailList) {
                    binding.llPics.addView(createPicView(it))
                }
            }
            //商品名称
            binding.tvCourseName.text = it.itemName
            //报名价格
            if (0.00 == (it.payPrice ?: 0.00)) {
                //免费公开课价格
                binding.layoutFree.isVisible = true
                // Reached when payPrice is null or exactly 0.0. Only this case shows the free
                // layout with the signup count; any non-zero price uses the priced layout.
                binding.layoutPrice.isVisible = false
                binding.tvFreeSignUpNum.text = getString(
                    StringIds.daily_sign_up_num,
                    PriceFormatter.formatCount(it.signUpCount)
                )
            } else {
                // 售价
                binding.layoutPrice.isVisible = true
                binding.layoutFree.isVisible = false
                binding.tvPrice.text = NumberFormatter.formatPrice(it.payPrice)
                //抵扣价
                if (it.creditDeductionSwitch == 1 && (it.creditPrice ?: 0.00) > 0.001) {
                    binding.tvCreditPrice.isVisible = true
                    binding.tvCreditPrice.text = AmountFormatter.formatTwoDecimalsOptional(it.creditPrice ?: 0.0)
                } else {
                    binding.tvCreditPrice.isVisible = false

                }
                //已报名人数
                binding.tvSignUpNum.text = getString(
                    StringIds.daily_sign_up_num,
                    PriceFormatter.formatCount(it.signUpCount)
                )

            }
            binding.layoutBottom.isVisible = true
            // A PAID order shows the action button. Otherwise, a memberFreeFlag other than 1
            // leaves only sign-now. With memberFreeFlag 1, vipStatus 0 and 2 show different VIP
            // hints, and 1 shows a hint until unlockStatus is 1, then the action button. Any other
            // vipStatus leaves the buttons as they were.
            if (it.orderStatus == "PAID") {
                showActionButton()
            } else {
                if (it.memberFreeFlag != 1) {
                    showFreeLayout()
                } else {
                    //会员状态
                    when (it.vipStatus) {
                        0 -> {
                            val hint =
                                getString(StringIds.daily_free_of_members2, it.skuName)
                            showVipHint(hint, false)
                        }
                        2 -> {
                            val hint =
                                getString(StringIds.daily_free_of_members1, it.skuName)
                            showVipHint(hint, false)
                        }
                        1 -> {
                            if (it.unlockStatus != 1) {
                                val hint = getString(StringIds.daily_free_of_members, it.skuName)
                                showVipHint(hint, false)
                            } else {
                                showActionButton()
                            }
                        }
                    }
                }
            }
        }
        courseViewModel.joinResultLiveData.observe(this) {
            payDialog.dismissAllowingStateLoss()
            // A null or empty result counts as a failure and shows a toast. Otherwise the returned
            // string goes to the success page as TYPE_TEACHER data.
            if (it.isNullOrEmpty()) {
                ToastUtils.showToast(this, getString(StringIds.daily_purchase_failed))
            } else {
                PublicCoursePaySuccessActivity.startActivity(
                    this,
                    PublicCoursePaySuccessActivity.TYPE_TEACHER,
                    it
                )
            }
        }
        //拿到加群二维码
        paySuccessViewModel.qrCodeLiveData.observe(this) {
            // Null QR values are ignored, so the dialog opens only after loadTeacherQrInfo has
            // stored a QR.
            if (it != null) {
                showAddTeacherDialog()
            }
        }
    }

    fun loadCourse() {
        // With a courseId and non-zero entryType, the course loads by those. Otherwise an
        // advertisement with a non-zero experienceCourseId loads as type 2, and failing that, by
        // its productSkuId. Without an advertisement nothing is requested.
        if (!courseId.isNullOrEmpty() && entryType != 0) {
            courseViewModel.getCourseDetail(courseId, entryType)
        } else {
            // 广告课程
            if (advertiseData?.experienceCourseId != null && advertiseData!!.experienceCourseId != 0) {
                courseViewModel.getCourseDetail(
                    advertiseData?.experienceCourseId.toString(),
                    2
                )
                return
            }
            advertiseData?.productSkuId?.let(courseViewModel::getCourseDetailBySkuId)
        }
    }

    /**
     * 加入学习按钮点击事件
     */
    fun onPrimaryAction() {
        // 1001 and 1002 both need advertiseData and do nothing without it. Other entry types go
        // through the order flow, which checks for a pending order first.
        when (entryType) {
            1001 -> {
                advertiseData?.let { advertise ->
                    lifecycleScope.launch {
                        // The request runs in lifecycleScope, so it is cancelled with the
                        // activity. A failed response shows no dialog and no message.
                        val response = courseViewModel.getAdTeacherQrCode(
                            advertise
                        )
                        if (response.isSuccessDataNotNull) {
                            val data = response.data
                            // The !! relies on the isSuccessDataNotNull check just above.
                            val url = data!!.groupUserQrCode
                            val wxCode = data.groupUserWx
                            AdvertiseAddTeacherWXDialog.showDialog(
                                supportFragmentManager,
                                SignExperienceCourseDataObject(
                                    wxChatCode = url,
                                    wxChatId = wxCode
                                )
                            )
                        }
                    }
                }
            }
            1002 -> {
                handleAddTeacher()
            }
            else -> {
                // Returns silently until the detail has loaded with both itemNo and payPrice,
                // because navigateToOrder dereferences both with !!.
                if (courseViewModel.courseDetailLiveData.value?.itemNo == null || courseViewModel.courseDetailLiveData.value?.payPrice == null) {
                     return
                }

              // An unpaid order prompts the user. View opens OrderStatusActivity with this
              // course's id and entry type. Cancel goes through cancelOrder, which reloads the
              // course afterwards.
              if(courseViewModel.courseDetailLiveData.value?.orderStatus=="UNPAID"){
                  val dialog= MaterialDialog(this)
                  dialog.message(
                      text = getString(StringIds.daily_has_waiting_pay_order)
                  )
                  dialog.positiveButton(text = getString(StringIds.daily_view_txt)){
                      val orderNumber = courseViewModel.courseDetailLiveData.value?.orderNumber?:""
                      OrderStatusActivity.launch(this,orderNumber,1,
                          OrderExtBean(courseId=courseId, courseType = entryType))
                  }

                  dialog.negativeButton(text = getString(StringIds.daily_cancel_waiting_pay_order)){
                      cancelOrder()
                  }
                  dialog.show()

              }else{
                  navigateToOrder()
              }
            }
        }
    }

    /**
     * 初始化tab
     */
    private fun setupLists() {
        val group = binding.radioGroup
        // The introduce tab starts styled as checked, matching the initial scroll position.
        updateTabStyle(group, binding.rbIntroduce.id)

        // 评价标签列表
        binding.rvCommentTag.layoutManager = FlexboxLayoutManager(this)
        // Starts empty and is filled by the comment observer below.
        val commentTagAdapter = CommentTagAdapter(emptyList()).also {
            binding.rvCommentTag.adapter = it
        }

        // 评论详情列表
        binding.rvComment.layoutManager = LinearLayoutManager(this)
        val commentAdapter = CommentItemAdapter(emptyList()).apply {
            binding.rvComment.adapter = this
        }

        // 推荐课程列表
        binding.rvRecommend.layoutManager = LinearLayoutManager(this)
        // An item with courseType 0 reopens this screen with entry type 2, and 1 with entry type
        // 5. Any other value opens the mall course page with type "3".
        val recommendCourseAdapter =
            RecommendCourseItemAdapter(emptyList(), onItemClick = {
                when (it.courseType) {
                    0 -> {
                        RouteNavigator.getInstance()
                                .build("/dailylogic/PublicCourseDetailActivity")
                                .withString("courseId", it.courseId).withInt("courseType",2).navigation(this)
                    }
                    //公开课
                    1 -> {
                        RouteNavigator.getInstance()
                            .build("/dailylogic/PublicCourseDetailActivity")
                            .withString("courseId", it.courseId).withInt("courseType",5).navigation(this)
                    }
                    //商城课
                    else -> {
                        RouteNavigator.getInstance()
                            .build("/mall/NewCourseDetailActivity")
                            .withString("courseId", it.courseId).withString("type","3")
                            .navigation(this)
                    }
                }
            })
        binding.rvRecommend.adapter = recommendCourseAdapter


        // TabLayout 切换
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            updateTabStyle(group, checkedId)
        }
        // Tab 点击滚动
        binding.rbIntroduce.setOnClickListener {
            // The last argument tells the tabs apart: "1" introduction, "2" comments, "3"
            // recommendations.
            trackPageEvent("BFcourse_detail_page_Tab_click", "opencourse_detail_page_Tab_click","BFcourse_detail_page","opencourse_detail_page", "1")
            scrollToView(binding.layoutIntroduce)
        }
        binding.rbComment.setOnClickListener {
            trackPageEvent("BFcourse_detail_page_Tab_click", "opencourse_detail_page_Tab_click","BFcourse_detail_page","opencourse_detail_page", "2")
            scrollToView(binding.layoutComment)
        }
        binding.rbRecommend.setOnClickListener {
            trackPageEvent("BFcourse_detail_page_Tab_click", "opencourse_detail_page_Tab_click","BFcourse_detail_page","opencourse_detail_page", "3")
            scrollToView(binding.layoutRecommend)
        }

        // 滚动监听 NestedScrollView
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            // TabLayout 透明度变化
            if (scrollY < introOffset) {
                // Alpha grows linearly with scroll, so with introOffset 360px, scrollY 90 gives
                // 0.25. From introOffset onward it stays at 1.
                binding.radioGroup.alpha =
                    scrollY / introOffset// 根据滚动距离调整透明度
            } else {
                binding.radioGroup.alpha = 1f
            }
            // TabLayout 切换
            when {
                // Section bottoms are checked in order, so the first section whose bottom lies
                // below scrollY wins. Setting isChecked fires the checked-change listener, which
                // restyles the tabs.
                scrollY < binding.layoutIntroduce.bottom -> binding.rbIntroduce.isChecked = true
                scrollY < binding.layoutComment.bottom -> binding.rbComment.isChecked = true
                else -> binding.rbRecommend.isChecked = true
            }
        })

        // 展开更多评价
        binding.tvCommentMore.setOnClickListener {
            // Expands in two steps, from 3 to up to 8, then from 8 to all. With 10 comments, taps
            // show 8 and then 10; with 5 comments, the first tap shows all 5. The button hides
            // once both lists have the same size.
            if (commentShownList.size == 3) {
                val end = if (commentList.size > 8) 8 else commentList.size
                commentShownList.addAll(commentList.subList(3, end))
            } else if (commentShownList.size == 8) {
                commentShownList.addAll(commentList.subList(8, commentList.size))
            }
            commentAdapter.setItems(commentShownList)
            binding.tvCommentMore.isVisible = commentList.size != commentShownList.size
        }
        // 监听课程评价
        courseViewModel.commentLiveData.observe(this) {
            // Either a title or an info list is enough to show the comment tab and section;
            // otherwise both are hidden.
            if (it != null && (it.evaluateTitle != null || it.evaluateInfos != null)) {
                binding.rbComment.isVisible = true
                binding.layoutComment.isVisible = true
                // 课程评分
                val starScore = it.evaluateTitle?.run {
                    // A missing starRateAvg is passed as 0, and a missing title gives 0.0
                    // directly.
                    getStarScore(this.starRateAvg ?: 0)
                } ?: 0.0
                binding.tvScore.text = starScore.toString()
                // 评价数量
                binding.tvEvaluateNum.text =
                    getString(
                        StringIds.daily_evaluate_num,
                        it.evaluateTitle?.evaluateCount ?: 0
                    )
                // 评价星级
                binding.starView.setStarSize(18, 16)
                // 满星 5 星级
                if (starScore >= 4.8) {
                    binding.starView.setScore(5, false)
                } else if (starScore >= 4.5) {
                    // 改为4.5星
                    binding.starView.setScore(4, true)
                } else {
                    // Any score below 4.5, including 0.0, displays 4 full stars.
                    binding.starView.setScore(4, false)
                }
                // 评价标签
                val commentTabs = parseTabContentMap(it.evaluateTitle?.tabContentMap)
                // Each tag becomes "key (count)", so {"Good": 12} gives "Good (12)". HashMap
                // iteration order decides the tag order. A null or empty map leaves the tag list
                // as it was.
                if (commentTabs != null && commentTabs.isNotEmpty()) {
                    val dataList = ArrayList<String>()
                    commentTabs.forEach {
                        dataList.add("${it.key} (${it.value})")
                    }
                    commentTagAdapter.setItems(dataList)
                }
                val list = it.evaluateInfos
                // 课程评价明细
                if (list != null && list.isNotEmpty()) {
                    // Keeps the first 10 evaluations, shows the first 3, and offers the more
                    // button only when there are more than 3.
                    commentList.addAll(if (list.size > 10) list.subList(0, 10) else list)
                    binding.tvCommentMore.isVisible = commentList.size > 3
                    commentShownList.addAll(if (commentList.size > 3) commentList.subList(
                        0,
                        3
                    ) else commentList)
                    commentAdapter.setItems(commentShownList)
                }

            } else {
                binding.rbComment.isVisible = false
                binding.layoutComment.isVisible = false
            }
        }
        qualityViewModel.getAllCourseLiveData().observe(this) {
            // 汇总推荐课程数据
            val recommendCourses = mutableListOf<CourseDetailRecommendEntity>()
            // Merges three server lists, tagged courseType 0, 1 and 2, which the click handler
            // routes. Missing ids become "0" and missing numbers become 0.
            it.baseExperienceCourseInfoList?.forEach(action = { entity ->
                recommendCourses.add(
                    CourseDetailRecommendEntity(
                        courseId = entity.id ?: "0",
                        courseName = entity.itemName ?: "",
                        number = entity.signUpCount ?: 0,
                        coverPic = entity.coverPic ?: "",
                        price = entity.payPrice ?: 0.0,
                        courseType = 0
                    )
                )
            })
            it.basePublicCourseInfoList?.forEach(action = { entity ->
                recommendCourses.add(
                    CourseDetailRecommendEntity(
                        courseId = entity.id?.toString() ?: "0",
                        courseName = entity.itemName ?: "",
                        number = entity.saleCount ?: 0,
                        coverPic = entity.headImg ?: "",
                        price = entity.payPrice ?: 0.0,
                        courseType = 1
                    )
                )
            })
            it.baseAdvancedCourseInfoList?.forEach(action = { entity ->
                recommendCourses.add(
                    CourseDetailRecommendEntity(
                        courseId = entity.id ?: "0",
                        courseName = entity.itemName ?: "",
                        number = entity.signUpCount ?: 0,
                        coverPic = entity.realPic ?: "",
                        price = entity.price ?: 0.0,
                        courseType = 2
                    )
                )
            })
            // 过滤当前课程
            val filteredCourses = recommendCourses.filter { course ->
                course.courseId != courseId
            }
            // The current course is removed by id and at most 4 courses are shown. If none remain,
            // the recommendation tab and section are hidden.
            if (filteredCourses.isNotEmpty()) {
                binding.rbRecommend.isVisible = true
                binding.layoutRecommend.isVisible = true
                recommendCourseAdapter.setCourseList(
                    if (filteredCourses.size > 4) filteredCourses.subList(
                        0,
                        4
                    ) else filteredCourses
                )
            } else {
                binding.rbRecommend.isVisible = false
                binding.layoutRecommend.isVisible = false
            }


        }
        // Only entryType 2 requests comments, so other entry types get no comment data from this
        // screen.
        if (entryType == 2) {
            courseViewModel.getCourseComments(courseId)
        }
    }

    private fun scrollToView(targetView: View) {
        // The target is the section's top within its parent, used as the scrollY to reach.
        binding.scrollView.smoothScrollTo(0, targetView.top)
    }

    private fun showAddTeacherDialog() {
        // Reads the cached QR at call time, so it needs qrCodeLiveData to hold a value. The dialog
        // receives wxChatId under "bundleData" and wxChatCode under "bundleDataExt".
        val bundle = Bundle()
        bundle.putString(
            "bundleData",
            paySuccessViewModel.qrCodeLiveData.value?.wxChatId
        )
        bundle.putString(
            "bundleDataExt",
            paySuccessViewModel.qrCodeLiveData.value?.wxChatCode
        )
        addTeacherDialog.arguments = bundle
        CommonUtils.showDialog(addTeacherDialog, supportFragmentManager)
    }

    /**
     * 展示免费逻辑 展示立即报名按钮
     */
    private fun showFreeLayout() {
        // Leaves only tvSignNow, which leads to onPrimaryAction.
        binding.tvBuyVip.isVisible = false
        binding.tvJoin.isVisible = false
        binding.tvAction.isVisible = false
        binding.tvSignNow.isVisible = true
    }

    /**
     * 已获取课程 并展示加群按钮
     */
    private fun showActionButton() {
        binding.tvBuyVip.isVisible = false
        binding.tvJoin.isVisible = false
        // Entry type 2 gets the add-teacher text and 5 gets the go-to-class text. Other types keep
        // the existing text.
        when(entryType){
            2 -> {
                binding.tvAction.text = getString(StringIds.daily_payment_add_teacher_wx)

            }
            5 ->{
                binding.tvAction.text = getString(StringIds.daily_payment_go_to_class)
            }
        }
        binding.tvAction.isVisible = true
        binding.tvSignNow.isVisible = false
    }

    /**
     * 跳转订单页面
     */
    private fun navigateToOrder() {
        // For entry type 2 with a price below 0.001, a free order is created directly and
        // payDialog stays up until preOrderLiveData emits. The !! calls rely on onPrimaryAction
        // having checked itemNo and payPrice.
        if (entryType == 2) {
            //如果是0元公开课
            if (courseViewModel.courseDetailLiveData.value!!.payPrice!! < 0.001) {
                val itemNO =
                    courseViewModel.courseDetailLiveData.value!!.itemNo!!
                courseViewModel.createFreeOrder(courseId, itemNO)
                CommonUtils.showDialog(payDialog, supportFragmentManager)
                return
            }
        }
        val data = courseViewModel.courseDetailLiveData.value ?: return
        // 提交订单
        val skuId = data.itemNo
        if (skuId == null) return
        // Every other case opens OrderDetailActivity with one unit of the item. itemNo is parsed
        // with toInt, and a non-numeric value throws NumberFormatException.
        OrderDetailActivity.start(
            this,
            arrayListOf(GoodsItemEntity(productId = skuId.toInt(), productNum = 1)),
            "COURSE_DETAIL_PAGE",
            extBean = OrderExtBean(
                courseId = courseId,
                courseType = entryType
            )
        )
    }

    private fun handleAddTeacher() {
        // Does nothing without advertiseData. A successful sign passes the response value straight
        // to the WeChat dialog; a failure shows nothing.
        advertiseData?.let { data ->
            lifecycleScope.launch {
                val response = advertiseViewModel.signExperienceCourse(data)
                if (response.isSuccessDataNotNull) {
                    AdvertiseAddTeacherWXDialog.showDialog(
                        supportFragmentManager,
                        response.value!!
                    )
                }
            }
        }
    }

    /**
     * 创建课程详情的图片View
     */
    private fun createPicView(url: String): ImageView {
        return ImageView(this).also {
            // The view is full width and wraps its content. adjustViewBounds makes the height
            // follow the image's aspect ratio once Glide, bound to this activity's lifecycle,
            // loads it.
            it.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            it.adjustViewBounds = true
            Glide.with(this).load(url).into(it)
        }
    }

    /**
     * 课程评价数据解析
     */
    private fun parseTabContentMap(json: JSONObject?): HashMap<String, Int>? {
        // Null JSON gives null and an empty object gives an empty map. optInt turns non-numeric
        // values into 0, so {"Good": "x"} maps Good to 0.
        if (json == null) {
            return null
        }

        val resultMap = HashMap<String, Int>()
        val keys = json.keys()

        while (keys.hasNext()) {
            val key = keys.next()
            val value = json.optInt(key)
            resultMap[key] = value
        }

        return resultMap
    }

    private fun checkOrder() {
        //有订单号时用订单号打开支付成功页，否则（或出错时）用课程id
        lifecycleScope.launch {
            try {
                // Re-fetches course info by courseId and entryType. Every outcome opens the
                // success page as TYPE_OPENED; only the identifier passed differs.
                val bean: RespDataJavaBean<NewCourseBean> = courseViewModel.fetchCourseInfo(courseId, entryType)
                if (bean.isSuccessDataNotNull && !bean.data?.orderNumber.isNullOrEmpty()) {
                    PublicCoursePaySuccessActivity.startActivity(
                        this@PublicCourseDetailActivity,
                        PublicCoursePaySuccessActivity.TYPE_OPENED,
                        bean.data!!.orderNumber!!
                    )
                } else {
                    PublicCoursePaySuccessActivity.startActivity(
                        this@PublicCourseDetailActivity,
                        PublicCoursePaySuccessActivity.TYPE_OPENED,
                        courseId
                    )
                }
            } catch (e: Exception) {
                PublicCoursePaySuccessActivity.startActivity(
                    this@PublicCourseDetailActivity,
                    PublicCoursePaySuccessActivity.TYPE_OPENED,
                    courseId
                )
            }
        }
    }

    private fun cancelOrder() {
        // On failure, shows the server's data text as a toast, or a default message when data is
        // null. loadCourse runs after either outcome so the bottom bar reflects the new status.
        lifecycleScope.launch {
            val bean: RespDataJavaBean<String> = courseViewModel.cancelOrder(
                courseViewModel.courseDetailLiveData.value?.orderNumber.toString()
            )
            if (!bean.isSuccessDataNotNull) {
                ToastUtils.showToast(
                    this@PublicCourseDetailActivity,
                    bean.data ?: CoreApplication.getInstance().context.getString(StringIds.daily_cancel_order_fail)
                )
            }
            //刷新状态
            loadCourse()
        }
    }

    companion object
}
