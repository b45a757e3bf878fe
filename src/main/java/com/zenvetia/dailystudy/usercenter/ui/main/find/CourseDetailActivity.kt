/*
 * Shows one course's detail page and lets a logged-in user buy it. onCreate reads the item number
 * from the intent, measures sizes, then observeViewModel subscribes to the view model's course,
 * order and error streams and starts the course load, so each result lands in the bound views or a
 * toast. The buy button opens the existing order for a paid course, or else asks the view model to
 * create an order, whose result routes to the payment screen or shows a failure toast. Images load
 * through Fresco, and once an image arrives its view is resized to a target width while keeping
 * the image's aspect ratio.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider
import app.common.AmountFormatter
import app.common.AppInfoUtils
import app.common.DensityUtils
import app.common.ToastUtils
import app.common.UserUtils
import app.course.res.DrawableIds
import app.res.StringResources
import app.resources3.AppRouter
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.zenvetia.appblogic.databinding.ActivityCourseDetailBinding
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.usercenter.entity.CourseDetailEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.viewmodel.CourseDetailViewModel
import com.zenvetia.dailystudy.usercenter.ui.order.OrderDetailActivity

/**
 * 课程详情
 */
class CourseDetailActivity : BaseActivity() {

    companion object IntentFactory {
        /**
         * The item number travels in the "itemNo" extra that onCreate reads back; a null value
         * makes onCreate fall back to "0".
         */
        fun createIntent(context: Context, itemNo: String?): Intent {
            val intent = Intent(context, CourseDetailActivity::class.java)
            intent.putExtra("itemNo", itemNo)
            return intent
        }
    }

    private val viewModel: CourseDetailViewModel by lazy {
        ViewModelProvider(this).get(CourseDetailViewModel::class.java)
    }

    private lateinit var binding: ActivityCourseDetailBinding

    private var screenWidth = 0

    private var margin = 0

    /**
     * Holds the last value delivered by courseDetailLiveData, including null; buy clicks do
     * nothing while it is null.
     */
    private var courseDetail: CourseDetailEntity? = null

    private var itemNo = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityCourseDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(StringResources.course_detail_title))
        itemNo = intent?.getStringExtra("itemNo") ?: "0"
        screenWidth = DensityUtils.getScreenWidth(this)
        // Margin is 15dp in pixels and is taken off both sides of each detail image, e.g. a 1080px
        // screen at density 3 gives 45px margins and 990px-wide images.
        margin = DensityUtils.dp2px(this, 15f).toInt()
        // observeViewModel also triggers loadCourseDetail, so it has to run after itemNo,
        // screenWidth and margin are set.
        observeViewModel()
        setupClickListeners()
        StatisticsHelper.recordAction(
            "course_detailpage",
            "course_detailpage",
            itemNo
        )
    }

    private fun observeViewModel() {
        viewModel.apply {
            courseDetailLiveData.observe(this@CourseDetailActivity) { course ->
                courseDetail = course
                // courseDetail is assigned before this check, so a null result also clears the
                // stored course and disables the buy action.
                if (course == null) return@observe

                val imageUrlList = course.mainPicUrlList
                // Only the first main picture is shown, sized to the full screen width; with no
                // pictures the header is hidden.
                if (imageUrlList.isNullOrEmpty()) {
                    binding.ivHeader.isGone = true
                } else {
                    binding.ivHeader.controller = Fresco.newDraweeControllerBuilder()
                        .setControllerListener(createSizeCallback(binding.ivHeader, screenWidth))
                        .setUri(Uri.parse(imageUrlList.first()))
                        .build()
                }
                binding.tvCourseName.text = course.itemName
                // The top price gets a ¥ prefix, while the bottom bar shows the bare formatted
                // amount.
                binding.tvPrice.text = "¥${AmountFormatter.formatCompact(course.price)}"
                binding.tvBottomPrice.text = AmountFormatter.formatCompact(course.price)
                binding.tvIntroduce.isGone = course.introduce.isNullOrEmpty()
                binding.tvIntroduce.text = course.introduce
                // Each detail image gets its own view appended to llDetailImages in list order.
                course.mobilePicUrlList.takeIf { !it.isNullOrEmpty() }?.forEach {
                    binding.llDetailImages.addView(createImageView(it))
                }
            }

            createOrderLiveData.observe(this@CourseDetailActivity) {
                // A non-empty order number means the order was created, so the payment screen
                // opens with the order and item numbers.
                if (!it?.orderNumber.isNullOrEmpty()) {
                    ARouter.getInstance()
                        .build("/mall/AppPayActivity")
                        .withString("orderId", it?.orderNumber)
                        .withString("itemNo", itemNo)
                        .navigation(this@CourseDetailActivity)
                } else {
                    // Uses the server's message when present, otherwise the default buy-failed
                    // text.
                    val errorMsg = it?.errorMsg
                        ?: getString(StringResources.al_course_detai_buy_failed_tips)
                    ToastUtils.showToast(this@CourseDetailActivity, errorMsg)
                }
            }

            // A null or empty error message falls back to the same buy-failed text.
            errorLiveData.observe(this@CourseDetailActivity) {
                ToastUtils.showToast(
                    this@CourseDetailActivity, if (it.isNullOrEmpty())
                        getString(StringResources.al_course_detai_buy_failed_tips) else it
                )
            }
            loadCourseDetail(itemNo)
        }

    }

    private fun setupClickListeners() {
        binding.btnBuy.setOnClickListener {
            AppInfoUtils.ClickTracker.trackViewClick(it)
            // A logged-out user is sent to login, and neither the click statistic nor an order is
            // recorded.
            if (!UserUtils.isLogin(this)) {
                AppRouter.openLogin(this)
                return@setOnClickListener
            }

            StatisticsHelper.recordAction(
                "click_buy_btn",
                "course_detailpage",
                itemNo
            )

            courseDetail?.let {
                // Only the exact status "PAID" opens the existing order; any other status,
                // including null, creates a NORMAL order for itemNo using the user's phone number.
                if ("PAID" == it.orderStatus) {
                    val orderNumber = it.orderNumber.orEmpty()
                    startActivity(
                        OrderDetailActivity.Launcher.createIntent(
                            this,
                            orderNumber
                        )
                    )
                } else {
                    viewModel.createOrder(
                        itemId = itemNo,
                        mobile = UserUtils.getPhoneNum(this),
                        orderType = "NORMAL",
                        orderStyle = "NORMAL"
                    )
                }
            }
        }
    }

    private fun createImageView(url: String?): SimpleDraweeView {
        val draweeView = SimpleDraweeView(this)
        val uri = Uri.parse(url)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Layout params must be set before the controller is built, because createSizeCallback
        // captures them when it is created.
        draweeView.layoutParams = layoutParams

        // The target width is the screen width minus the margin on both sides.
        val controller = Fresco.newDraweeControllerBuilder()
            .setControllerListener(createSizeCallback(draweeView, screenWidth - margin * 2))
            .setUri(uri).build()
        draweeView.controller = controller
        // The placeholder shows until the image loads; the view's height stays wrap content until
        // the callback sets it.
        draweeView.hierarchy = GenericDraweeHierarchyBuilder(resources)
            .setPlaceholderImage(DrawableIds.free_video_course_detail_placeholder)
            .build()
        return draweeView
    }

    /**
     * Resizes the view to the given width once the image is loaded, keeping the image's aspect ratio.
     */
    private fun createSizeCallback(
        simpleDraweeView: SimpleDraweeView,
        initWidth: Int
    ): ControllerListener<ImageInfo> {
        // Captured once and mutated later, so the view must already have layout params; ivHeader
        // gets them from its layout and createImageView sets them first.
        val lp = simpleDraweeView.layoutParams

        return object : BaseControllerListener<ImageInfo>() {
            /**
             * A failed load leaves the view's size unchanged.
             */
            override fun onFailure(id: String, throwable: Throwable) {

                }

                override fun onFinalImageSet(
                    id: String,
                    imageInfo: ImageInfo?,
                    animatable: Animatable?
                ) {
                    if (imageInfo == null) {
                        return
                    }

                    val initHeight = imageInfo.height

                    val imageWidth = imageInfo.width

                    lp.width = initWidth
                    // Height is width times image height over image width, e.g. width 990 with a
                    // 600x400 image gives 990*400/600 = 660.
                    lp.height = ((initWidth * initHeight).toFloat() / imageWidth).toInt()
                    simpleDraweeView.layoutParams = lp
                }

                /**
                 * Intermediate images do not resize the view; only the final image does.
                 */
                override fun onIntermediateImageSet(id: String, imageInfo: ImageInfo?) {}
            }
    }
}
