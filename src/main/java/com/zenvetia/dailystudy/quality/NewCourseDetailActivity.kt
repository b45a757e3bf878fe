/*
 * Shows one course's detail page and lets the user register for it or buy it. Autowired courseId
 * and type go into a detail request, and the NewCourseDetailModel LiveData drives the screen: one
 * auto-sized image per picture URL plus the price. The buy button reads the loaded course, kept in
 * selectedCourse, to pick a path: claim a free course, create a paid order and open the pay page,
 * fetch a teacher WeChat code for a paid order, or follow buyWay. Both order paths share one
 * lazily created loading dialog, shown before createOrder and dismissed in its callback.
 */
package com.zenvetia.dailystudy.quality

import android.content.Context
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.google.gson.JsonObject
import com.zenvetia.appblogic.databinding.ActivityBfCourseDetailBinding
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.ui.bbs.advertise.AdvertiseAddTeacherWXDialog
import com.zenvetia.calligraphy.ui.bbs.advertise.SignExperienceCourseDataObject
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.isDialogShowing
import com.zenvetia.calligraphy.utils.showDialogIfNotShowing
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.learn.ui.FreeAddTeacherDialog
import com.zenvetia.dailystudy.usercenter.entity.NewCourseBean
import com.zenvetia.dailystudy.usercenter.ui.main.find.viewmodel.NewCourseDetailModel
import app.common.AmountFormatter
import app.common.AppInfoUtils
import app.common.DensityUtils
import app.common.ToastUtils
import app.common.UserUtils
import app.course.res.DrawableIds
import app.res.StringResources
import app.resources3.AppRouter
import app.userinfo.UserManager
import viewbinding.ViewBindingDelegate

/**
 * ARouter registers this page under this path, the same string start() builds, so both ways of
 * opening it reach this activity.
 */
@Route(
    group = "mall",
    path = "/mall/NewCourseDetailActivity"
)
class NewCourseDetailActivity : BaseActivity() {

    /**
     * The binding is built by the delegate and its root becomes the content view in onCreate, so
     * views are reachable from then on.
     */
    private val binding by ViewBindingDelegate(ActivityBfCourseDetailBinding::class.java, this)
    private val viewModel: NewCourseDetailModel by viewModels()

    // 保存当前加载的课程，用于创建订单
    private var selectedCourse: NewCourseBean? = null

    /**
     * Filled in onCreate before loadCourseDetail, because images built in the observer use
     * screenWidth and horizontalMargin to compute their target width.
     */
    private var screenWidth = 0
    private var horizontalMargin = 0

    /**
     * A single dialog instance is reused; showTeacherQrDialog replaces its arguments before each
     * show.
     */
    private val teacherDialog = FreeAddTeacherDialog()

    /**
     * One shared instance, created on first use, for both createOrder call sites.
     */
    private val loadingDialog: DialogFragment by lazy {
        CommonLoadingDialog.newInstance()
    }

    /**
     * Filled from the "type" extra when ARouter injection runs, and stays empty otherwise; "2" and
     * "3" select which tracking events fire.
     */
    @Autowired
    @JvmField
    var type: String = ""

    /**
     * Filled from the "courseId" extra and sent as-is in the detail request body.
     */
    @Autowired
    @JvmField
    var courseId: String = ""

    companion object {
        /**
         * The extra keys must match the Autowired field names, courseId and type, for injection to
         * fill them.
         */
        fun start(context: Context, courseId: String?, type: String) {
            ARouter.getInstance()
                .build("/mall/NewCourseDetailActivity")
                .withString("courseId", courseId)
                .withString("type", type)
                .navigation(context)
        }
    }

    /**
     * Screen metrics are read before loadCourseDetail, so the observer never sizes images with a
     * width of zero.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(StringResources.course_detail_title))
        screenWidth = DensityUtils.getScreenWidth(this)
        horizontalMargin = DensityUtils.dpToPx(this, 15F).toInt()
        // Registers the observer first and then sends the request, so the response always reaches
        // a live observer.
        loadCourseDetail()
        bindClickListeners()
        // Page-view tracking happens only for types "2" and "3"; any other type records nothing,
        // and itemNo is passed null-safely from whatever value the LiveData holds at this moment.
        if (type == "2") {
            val item = viewModel.courseDetail.value as NewCourseBean?
            StatisticsHelper.recordAction(
                "BFcourse_detail_page",
                "BFcourse_detail_page",
                item?.itemNo
            )
        } else if (type == "3") {
            val item = viewModel.courseDetail.value as NewCourseBean?
            StatisticsHelper.recordAction("formal_course_detail_page", "formal_course_detail_page", item?.itemNo)
        }

    }

    /**
     * 加载课程详情
     */
    private fun loadCourseDetail() {
        val data = viewModel.courseDetail
        // Each emission stores the bean for the buy button and appends one image view per URL to
        // imageContainer; the container is not cleared first.
        data.observe(this) { bean ->
            selectedCourse = bean
            //添加图片
            val pics = bean.itemPicList
            // A null or empty picture list adds no views, and the price and placeholder updates
            // below still run.
            if (pics != null && pics.isNotEmpty()) {
                for (url in pics) {
                    binding.imageContainer.addView(createImageView(url))
                }
            }

            // A null payPrice is formatted as 0.0.
            binding.priceText.text = AmountFormatter.formatCompact(bean.payPrice ?: 0.0).toString()
            // The placeholder stays visible until the first detail arrives.
            binding.placeholderView.visibility = View.GONE
        }

        // The request body carries courseId, type and the current userId.
        val json = JsonObject()
        json.addProperty("courseId", courseId)
        json.addProperty("type", type)
        json.addProperty("userId", UserManager.getInstance().userId)
        viewModel.requestCourseDetail(json)
    }

    /**
     * Builds one full-width Fresco view whose height is set later from the loaded image's aspect
     * ratio.
     */
    private fun createImageView(url: String?): SimpleDraweeView {
        val draweeView = SimpleDraweeView(this)
        val uri = Uri.parse(url)

        // The height starts as WRAP_CONTENT and is replaced once the final image is known.
        val layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER
        // Layout params must be assigned before createImageSizeController runs, because the
        // listener captures and later mutates this same object.
        draweeView.layoutParams = layoutParams
        // FIT_XY stretches the image to the view bounds, and the listener gives those bounds the
        // image's own ratio, so the image keeps its proportions.
        draweeView.scaleType = ImageView.ScaleType.FIT_XY

        // The target width is the screen width minus a 15dp margin on each side. For example, a
        // 1080px screen with a 45px margin gives 1080 - 90 = 990.
        val controller: AbstractDraweeController<*, *> = Fresco
            .newDraweeControllerBuilder()
            .setControllerListener(
                createImageSizeController(
                    draweeView,
                    screenWidth - horizontalMargin * 2
                )
            )
            .setUri(uri)
            .build()
        draweeView.controller = controller

        // The placeholder drawable shows until the image loads, and it stays if loading fails.
        val hierarchy: GenericDraweeHierarchy = GenericDraweeHierarchyBuilder(resources)
            .setPlaceholderImage(DrawableIds.free_video_course_detail_placeholder)
            .build()
        draweeView.hierarchy = hierarchy

        return draweeView
    }

    /**
     * 图片加载完成后按目标宽度等比调整高度
     */
    private fun createImageSizeController(
        draweeView: SimpleDraweeView,
        targetWidth: Int
    ): ControllerListener<ImageInfo> {
        // This is the object set at createImageView; it is edited and re-assigned so the view
        // re-lays out.
        val lp = draweeView.layoutParams
        return object : BaseControllerListener<ImageInfo>() {
            /**
             * Only the final image resizes the view. For example, with targetWidth 990 and a
             * 750x1500 image, the height is (990*1500)/750 = 1980.
             */
            override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
                if (imageInfo != null) {
                    val intrinsicWidth = imageInfo.width
                    val intrinsicHeight = imageInfo.height
                    lp.width = targetWidth
                    // The product is computed in Int, then divided as Float, and the result is
                    // truncated toward zero.
                    lp.height = ((targetWidth * intrinsicHeight).toFloat() / intrinsicWidth).toInt()
                    draweeView.layoutParams = lp
                }
            }

            /**
             * Intermediate images and failures leave the WRAP_CONTENT height and the placeholder
             * as they are.
             */
            override fun onIntermediateImageSet(id: String, imageInfo: ImageInfo?) {
            }

            override fun onFailure(id: String, throwable: Throwable) {
            }
        }
    }


    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        // The click handler checks login, tracks the click, then branches on the loaded course.
        binding.buyButton.setOnClickListener {
            AppInfoUtils.ClickTracker.onViewClicked(it)

            // Logged-out users go to login, and no tracking or order work happens.
            if (!UserUtils.isLogin(this)) {
                AppRouter.openLogin(this)
                return@setOnClickListener
            }

            // Click tracking mirrors the page-view tracking: type "2" logs a registration click,
            // type "3" logs a buy click.
            if (type == "2") {
                val item = viewModel.courseDetail.value as NewCourseBean?
                StatisticsHelper.recordAction(
                    "click_registration_btn",
                    "BFcourse_detail_page",
                    item?.itemNo
                )
            } else if (type == "3") {
                val item = viewModel.courseDetail.value as NewCourseBean?
                StatisticsHelper.recordAction(
                    "click_buy_btn",
                    "formal_course_detail_page",
                    item?.itemNo
                )
            }

            // Clicks before the detail has loaded do nothing.
            val course = selectedCourse ?: return@setOnClickListener

            // For product type 1 there are three cases: unpaid and free claims the course, unpaid
            // and priced creates an order, and paid fetches the teacher code. Every other product
            // type falls through to buyWay.
            if (course.discoveryProductType == 1) {
                if (course.orderStatus != "PAID") {
                    // A null payPrice is not equal to 0.0, so it takes the paid-order path below.
                    if (course.payPrice == 0.0) {
                        val status = course.itemStatus
                        // Any itemStatus other than 1 only shows the take-down toast.
                        if (status != 1) {
                            ToastUtils.showToast(this, getString(StringResources.al_product_take_down_tips))
                        } else {
                            // The free-claim body reuses the course's own orderType fields and
                            // uses snake_case channel keys, unlike the order bodies.
                            val json = JsonObject()
                            json.addProperty("userId", UserManager.getInstance().userId)
                            json.addProperty("itemNo", course.itemNo)
                            json.addProperty("targetGroupId", course.targetGroupId)
                            json.addProperty("sourceGroupId", course.sourceGroupId)
                            json.addProperty("orderType", course.orderType)
                            json.addProperty("orderTypeString", course.orderTypeString)
                            json.addProperty("discoveryCourseId", course.discoveryCourseId)
                            json.addProperty("discoveryCourseType", course.discoveryCourseType)
                            json.addProperty("createOrderChannel", 6)
                            json.addProperty("channel_id", 3)
                            json.addProperty(
                                "channel_code",
                                "sunalnds_app_android"
                            )
                            // On success, the add-teacher dialog shows the returned order number,
                            // user name and WeChat code.
                            viewModel.receiveFreeCourse(json) {
                                AdvertiseAddTeacherWXDialog.showDialog(
                                    supportFragmentManager,
                                    SignExperienceCourseDataObject(
                                        it.orderNo,
                                        it.userName,
                                        it.wxChatCode,
                                        it.wxChatId
                                    ), ""
                                )
                            }
                        }
                    } else {
                        // The item must be on sale (itemStatus 1) before an order is created.
                        val status = course.itemStatus
                        if (status != 1) {
                            ToastUtils.showToast(this, getString(StringResources.al_product_take_down_tips))
                        } else {
                            // This body matches the one built in createDirectOrder, with orderType
                            // fixed to "DISCOVERY".
                            val json = JsonObject()
                            json.addProperty("userId", UserManager.getInstance().userId)
                            json.addProperty("liveId", -1)
                            json.addProperty("classId", -1)
                            json.addProperty("itemNo", course.itemNo)
                            json.addProperty("orderType", "DISCOVERY")
                            json.addProperty("orderTypeString", "DISCOVERY")
                            json.addProperty("targetGroupId", course.targetGroupId)
                            json.addProperty("sourceGroupId", course.sourceGroupId)
                            json.addProperty("channelId", 3)
                            json.addProperty(
                                "channelCode",
                                "sunalnds_app_android"
                            )
                            json.addProperty("createOrderChannel", 6)
                            json.addProperty("discoveryProductId", course.discoveryProductId)
                            json.addProperty("discoveryProductType", course.discoveryProductType)
                            json.addProperty("discoveryCourseId", course.discoveryCourseId)
                            json.addProperty("discoveryCourseType", course.discoveryCourseType)

                            // The dialog is shown only when it has no dialog yet or that dialog is
                            // not showing, which avoids stacking it on repeat clicks.
                            if (loadingDialog.dialog == null || loadingDialog.dialog?.isShowing != true) {
                                loadingDialog.showDialogIfNotShowing(supportFragmentManager)
                            }

                            // The callback returns early if the activity is destroyed, then
                            // dismisses the loading dialog. An empty orderNumber only dismisses
                            // it; otherwise the pay page opens with the order id and itemNo.
                            viewModel.createOrder(json) { order ->
                                if (isDestroyed) return@createOrder
                                if (loadingDialog.isAdded) {
                                    loadingDialog.dismissAllowingStateLoss()
                                }
                                if (order.orderNumber.isNotEmpty()) {
                                    val item = viewModel.courseDetail.value as NewCourseBean?
                                    ARouter.getInstance()
                                        .build("/mall/AppPayActivity")
                                        .withString("orderId", order.orderNumber)
                                        .withString("itemNo", item?.itemNo)
                                        .navigation(this)
                                }
                            }
                        }
                    }
                } else {
                    // For an already paid order, the WeChat code is looked up by the course's
                    // stored orderNumber. The dialog's first field gets itemNo here, where the
                    // free path passes orderNo.
                    val json = JsonObject()
                    json.addProperty("orderNumber", course.orderNumber)
                    viewModel.fetchWxCode(json) {
                        val item = viewModel.courseDetail.value as NewCourseBean?
                        AdvertiseAddTeacherWXDialog.showDialog(
                            supportFragmentManager,
                            SignExperienceCourseDataObject(
                                item?.itemNo,
                                "",
                                it.wxChatCode,
                                it.wxChatId
                            ), ""
                        )
                    }
                }

            } else {

                // Only "LinkTeacher" and "DirectBuy" act; any other or null buyWay ignores the
                // click.
                when (viewModel.courseDetail.value?.buyWay) {
                    "LinkTeacher" -> showTeacherQrDialog()
                    "DirectBuy" -> createDirectOrder(course)
                }
            }
        }
    }


    /**
     * 显示老师二维码弹窗
     */
    private fun showTeacherQrDialog() {
        // A second click while the dialog is up does nothing.
        if (teacherDialog.isDialogShowing()) {
            return
        }
        // Nothing is shown until the view model holds a teacher QR code.
        if (viewModel.teacherQrCode.value != null) {
            // Fresh arguments hand the dialog the WeChat id as bundleData and the code as
            // bundleDataExt.
            teacherDialog.arguments = Bundle()
                .apply {
                    putString(
                        "bundleData",
                        viewModel.teacherQrCode.value?.wxChatId
                    )
                    putString(
                        "bundleDataExt",
                        viewModel.teacherQrCode.value?.wxChatCode
                    )
                }
            teacherDialog.showDialogIfNotShowing(supportFragmentManager)
        }
    }

    /**
     * 调用接口创建直接购买订单
     */
    private fun createDirectOrder(bean: NewCourseBean) {
        // Same on-sale check as the product-type-1 paid path; other statuses only toast.
        val status = bean.itemStatus
        if (status != 1) {
            ToastUtils.showToast(this, getString(StringResources.al_product_take_down_tips))
        } else {
            val json = JsonObject()
            json.addProperty("userId", UserManager.getInstance().userId)
            json.addProperty("liveId", -1)
            json.addProperty("classId", -1)
            json.addProperty("itemNo", bean.itemNo)
            json.addProperty("orderType", "DISCOVERY")
            json.addProperty("orderTypeString", "DISCOVERY")
            json.addProperty("targetGroupId", bean.targetGroupId)
            json.addProperty("sourceGroupId", bean.sourceGroupId)
            json.addProperty("channelId", 3)
            json.addProperty("channelCode", "sunalnds_app_android")
            json.addProperty("createOrderChannel", 6)
            json.addProperty("discoveryProductId", bean.discoveryProductId)
            json.addProperty("discoveryProductType", bean.discoveryProductType)
            json.addProperty("discoveryCourseId", bean.discoveryCourseId)
            json.addProperty("discoveryCourseType", bean.discoveryCourseType)

            if (loadingDialog.dialog == null || loadingDialog.dialog?.isShowing != true) {
                loadingDialog.showDialogIfNotShowing(supportFragmentManager)
            }

            // Same callback flow as the buy button's paid path: guard against a destroyed
            // activity, dismiss the loader, and open the pay page only for a non-empty
            // orderNumber.
            viewModel.createOrder(json) { order ->
                if (isDestroyed) return@createOrder
                if (loadingDialog.isAdded) {
                    loadingDialog.dismissAllowingStateLoss()
                }
                if (order.orderNumber.isNotEmpty()) {
                    val item = viewModel.courseDetail.value as NewCourseBean?
                    ARouter.getInstance()
                        .build("/mall/AppPayActivity")
                        .withString("orderId", order.orderNumber)
                        .withString("itemNo", item?.itemNo)
                        .navigation(this)
                }
            }
        }
    }
}
