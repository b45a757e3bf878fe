/*
 * Shows a course's detail page: a vertical stack of images from a comma-separated URL list, the
 * price, an optional struck-through original price, and a buy button. onCreate reads the launch
 * extras and builds the images. It then registers observers on CourseDetailViewModel and requests
 * the detail for itemNo. The buy button checks login and calls applyCourse. The observers then
 * either open the add-teacher dialog, or create an order and route to the pay screen, or apply
 * directly when the course is free. The screen width, stored in pageId before initView runs, sets
 * each image's display width.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.zenvetia.appblogic.databinding.ActivityBfCourseDetailBinding
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.learn.ui.FreeAddTeacherDialog
import com.zenvetia.dailystudy.usercenter.ui.main.find.viewmodel.CourseDetailViewModel
import app.common.AmountFormatter
import app.common.AppInfoUtils
import app.common.DensityUtils
import app.common.ToastUtils
import app.common.UserUtils
import app.common.showDialog
import app.course.res.DrawableIds
import app.resources3.AppRouter
import app.res.StringResources

class BFCourseDetailActivity : BaseActivity() {
    companion object {
        /**
         * Packs the launch arguments under the same keys initView reads back; absent values fall
         * back there to 0, "0", "" and 0.0.
         */
        fun createIntent(
            context: Context,
            groupId: Int?,
            itemNo: String?,
            imageUrl: String?,
            crossedPrice: Double?
        ): Intent {
            val intent = Intent(context, BFCourseDetailActivity::class.java)
            intent.putExtra("groupId", groupId)
            intent.putExtra("itemNo", itemNo)
            intent.putExtra("imageUrl", imageUrl)
            intent.putExtra("crossedPrice", crossedPrice)
            return intent
        }
    }

    private lateinit var binding: ActivityBfCourseDetailBinding

    /**
     * Created on first access, which happens in observeData; scoped to this activity by
     * ViewModelProvider so it outlives configuration changes.
     */
    private val viewModel: CourseDetailViewModel by lazy { ViewModelProvider(this).get(CourseDetailViewModel::class.java) }

    /**
     * Kept so that a repeated showAddTeacher signal does not stack a second dialog while one is
     * still showing.
     */
    private var teacherDialog: FreeAddTeacherDialog? = null
    private var pageId = 0;
    private var groupId = 0;
    private var itemNo = "0";
    private var imageUrl = "";
    private var crossedPrice: Double = 0.0;

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityBfCourseDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(StringResources.course_detail_title))
        // pageId holds the screen width in pixels. It must be set before initView, because
        // createImageView hands it to each image's load listener as the target width.
        pageId = DensityUtils.getScreenWidth(this@BFCourseDetailActivity)
        initView()
        observeData()
        bindClickListeners()
        StatisticsHelper.recordAction(
            "course_detailpage",
            "course_detailpage",
            itemNo
        )
    }

    /**
     * Builds one full-width image whose height starts as wrap_content and is set by
     * ImageLoadListener once the bitmap's size is known, so the image keeps its aspect ratio; the
     * placeholder shows meanwhile.
     */
    private fun createImageView(url: String): SimpleDraweeView {
        val imageView = SimpleDraweeView(this)
        val uri = Uri.parse(url)
        imageView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val controllerBuilder = Fresco.newDraweeControllerBuilder()
        val controller: AbstractDraweeController<*, *> = controllerBuilder
            .setControllerListener(createImageCallback(imageView, pageId))
            .setUri(uri) // 设置要加载的图片 URI
            .build()
        imageView.controller = controller
        imageView.hierarchy = GenericDraweeHierarchyBuilder(
            resources
        ).setPlaceholderImage(DrawableIds.free_video_course_detail_placeholder).build()
        return imageView
    }

    /**
     * The listener keeps this view's own LayoutParams object, so it must be created after
     * createImageView assigns layoutParams.
     */
    private fun createImageCallback(view: SimpleDraweeView, width: Int): ControllerListener<ImageInfo> {
        val params = view.layoutParams
        return ImageLoadListener(
            params,
            width,
            view
        )
    }

    private fun initView() {
        groupId = intent?.getIntExtra("groupId", 0) ?: 0
        itemNo = intent?.getStringExtra("itemNo") ?: "0"
        imageUrl = intent?.getStringExtra("imageUrl") ?: ""
        crossedPrice = intent?.getDoubleExtra("crossedPrice", 0.0) ?: 0.0
        // For "a.jpg,b.jpg" two views are appended in that order; an empty imageUrl still splits
        // into one empty entry, which also gets a view.
        val images = imageUrl.split(",")
        if (images.isNotEmpty()) {
            images.forEach {
                binding.imageContainer.addView(createImageView(it))
            }
        }
        // Zero, the default when no crossedPrice extra was passed, hides both the label and the
        // value.
        if (crossedPrice == 0.0) {
            binding.tvCrossedPriceLabel.visibility = View.GONE
            binding.tvCrossedPrice.visibility = View.GONE
        } else {
            binding.tvCrossedPrice.text = AmountFormatter.format(crossedPrice)
            // The assignment replaces any existing paint flags with strike-through plus
            // anti-aliasing.
            binding.tvCrossedPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
    }

    private fun observeData() {
        viewModel.courseDetailLiveData.observe(this) {
            // A null detail shows the price formatted from 0.0.
            binding.priceText.text = AmountFormatter.format(it?.price ?: 0.0)
        }
        viewModel.showAddTeacher.observe(this) { isMain ->
            if (isMain == true) {
                val dialog = teacherDialog
                // Ignores the signal while the earlier dialog is still on screen.
                if (dialog != null && CommonUtils.isDialogShowing(dialog)) {
                    return@observe
                }
                teacherDialog = FreeAddTeacherDialog()
                val bundle = Bundle()
                // The dialog receives the current values of the two teacher-data LiveData fields,
                // which may be null if they have not been set yet.
                bundle.putString("bundleData", viewModel.addTeacherData.value)
                bundle.putString("bundleDataExt", viewModel.addTeacherDataExt.value)
                teacherDialog?.arguments = bundle
                teacherDialog?.showDialog(supportFragmentManager)
            } else {
                // Any value other than true, including null or false, creates an order using the
                // user's phone number.
                viewModel.createOrder(
                    groupId,
                    itemNo,
                    UserUtils.getPhoneNum(this),
                    "APP_DAILY_STUDY_ORDER",
                    "APP_DAILY_STUDY_ORDER"
                )
            }
        }
        viewModel.createOrderLiveData.observe(this) {
            val detailBean = viewModel.courseDetailLiveData.value
            // A price of zero or below, or a detail that has not loaded yet, skips payment and
            // applies for the course directly.
            if ((detailBean?.price ?: 0.0) <= 0.0) {
                viewModel.applyCourse(itemNo)
            } else {
                if (it == null || it.orderNumber.isNullOrEmpty()) {
                    var errorMsg = it?.errorMsg
                    // Uses the generic apply-failed text when no order number came back and no
                    // message was given.
                    if (errorMsg == null) {
                        errorMsg = getString(StringResources.al_apply_failed)
                    }
                    ToastUtils.showToast(
                        this@BFCourseDetailActivity,
                        errorMsg
                    )
                } else {
                    // Passes the order number and itemNo to the pay screen by route path.
                    ARouter.getInstance().build("/mall/AppPayActivity")
                        .withString("orderId", it.orderNumber)
                        .withString("itemNo", itemNo)
                        .navigation(this@BFCourseDetailActivity)
                }
            }
        }
        viewModel.errorLiveData.observe(
            this
        ) {
            // Empty or null error text is replaced by the generic apply-failed string.
            ToastUtils.showToast(
                this@BFCourseDetailActivity,
                if (it.isNullOrEmpty()) getString(StringResources.al_apply_failed) else it
            )
        }
        // Issued once per onCreate, after all observers are attached; its result fills priceText
        // and feeds the free-course check above.
        viewModel.loadCourseDetail(itemNo)
    }

    private fun bindClickListeners() {
        binding.buyButton.setOnClickListener {
            AppInfoUtils.trackClick(it)
            // Logged-out users are sent to login, and nothing is recorded or applied.
            if (!UserUtils.isLogin(this)) {
                AppRouter.openLogin(this)
                return@setOnClickListener
            }
            StatisticsHelper.recordAction(
                "click_buy_btn",
                "course_detailpage",
                itemNo
            )
            // This is the same call the free-course path makes after order creation.
            viewModel.applyCourse(itemNo)
        }
    }
}
