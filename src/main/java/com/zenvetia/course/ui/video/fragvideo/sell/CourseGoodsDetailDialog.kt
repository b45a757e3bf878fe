/*
 * Shows one course product in a dialog pinned to the bottom of the screen: cover image, name,
 * price, an optional struck-through original price, a stack of intro images, and deposit and pay
 * buttons chosen by sale type. On activity creation it sizes the window, reads the product once
 * from the host activity's view model, binds the views, then attaches click handlers. Images load
 * through Fresco with a listener that sets each view to a fixed width and scales its height to the
 * image's aspect ratio. Deposit and pay clicks write the chosen saleType into the product and hand
 * it to the host activity, and each show, click or close sends a tracking event carrying the item
 * number.
 */
package com.zenvetia.course.ui.video.fragvideo.sell

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.zenvetia.core.utils.DisplayUtils
import com.zenvetia.core.utils.PriceUtils
import com.zenvetia.core.utils.StatisticsManager
import com.zenvetia.course.R
import com.zenvetia.course.ui.video.fragvideo.entity.CourseGoodsDetailEntity

class CourseGoodsDetailDialog : DialogFragment() {
    /**
     * Set in loadGoodsDetail before any image view is built; intro images use screenWidth minus
     * spacingPx as their target width.
     */
    private var screenWidth = 0
    private var spacingPx = 0
    /**
     * Null when the host is not a FreeCourseVideoActivity; then nothing is bound, the deposit and
     * pay clicks return early, and no events are sent.
     */
    private var activity: FreeCourseVideoActivity? = null
    /**
     * Same object as the view model's current value, so writes to saleType are seen by anyone else
     * holding that value; stays null when the view model has no value.
     */
    private var goodsEntity: CourseGoodsDetailEntity? = null

    /**
     * The listener keeps the view's current LayoutParams object and changes it later, so the view
     * must already have its params when this is called.
     */
    private fun createResizeListener(view: SimpleDraweeView, width: Int): ControllerListener<ImageInfo> {
        return ImageResizeListener(view.layoutParams, width, view)
    }

    /**
     * Starts as match_parent by wrap_content with a placeholder, and gets an exact height once the
     * image arrives; e.g. screen 1080 px and 50 dp at density 3 (150 px) give a target width of
     * 930.
     */
    private fun createImageView(url: String): SimpleDraweeView {
        val simpleDraweeView = SimpleDraweeView(requireContext())
        val uri = Uri.parse(url)

        // 创建布局参数，设置宽度为match_parent
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        simpleDraweeView.layoutParams = layoutParams

        val builder = Fresco.newDraweeControllerBuilder()

        // 使用屏幕宽度进行缩放调整
        builder.setControllerListener(createResizeListener(simpleDraweeView, screenWidth - spacingPx))
        val controller = builder
            .setUri(uri)
            .build()

        simpleDraweeView.setController(controller)


        // 层次化管理
        val imgHierarchyBuilder = GenericDraweeHierarchyBuilder(resources)
        imgHierarchyBuilder.setPlaceholderImage(R.drawable.free_video_course_detail_placeholder)
        val imgHierarchy = imgHierarchyBuilder.build()
        simpleDraweeView.hierarchy = imgHierarchy

        return simpleDraweeView
    }

    private fun loadGoodsDetail() {
        // Both values are needed before bindGoodsDetail runs, because createImageView reads them
        // while binding.
        screenWidth = DisplayUtils.getScreenWidth(requireContext())
        spacingPx = DisplayUtils.dp2px(context, 50f).toInt()
        activity = getActivity() as? FreeCourseVideoActivity
        // When the view model holds no value, nothing is bound and the layout keeps its defaults.
        activity?.freeVideoViewModel?.goodsDetail?.value?.let {
            goodsEntity = it
            bindGoodsDetail(it)
        }
    }

    /**
     * Needs the dialog's window, which exists by onActivityCreated; the window spans the full
     * width with a fixed 456 dp height.
     */
    private fun setupWindow() {
        dialog?.window?.apply {
            // 这里调整弹窗的高度
            setGravity(Gravity.BOTTOM)
            val lp: WindowManager.LayoutParams = attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = DisplayUtils.dp2px(this@CourseGoodsDetailDialog.context, 456f).toInt()
            attributes = lp
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindGoodsDetail(entity: CourseGoodsDetailEntity) {
        // 商品封面图
        val coverUrl = entity.mainPicUrlList?.firstOrNull()
        val builder = Fresco.newDraweeControllerBuilder()
        // The cover uses the full screen width with no side spacing, unlike the intro images.
        builder.setControllerListener(createResizeListener(requireView().findViewById(R.id.iv_header), screenWidth))
        val controller = builder
            .setUri(Uri.parse(coverUrl ?: ""))
            .build()
        requireView().findViewById<SimpleDraweeView>(R.id.iv_header).controller = controller

        requireView()
            .findViewById<TextView>(R.id.tv_course_name)
            .text = entity.itemName

        requireView().findViewById<TextView>(R.id.tv_price).text =
            "¥" + PriceUtils.formatPrice(entity.price)

        // 商品原价
        if (entity.linePrice == 0.0) {
            requireView()
                .findViewById<TextView>(R.id.tv_old_price).visibility = View.GONE
        } else {
            requireView()
                .findViewById<TextView>(R.id.tv_old_price).visibility = View.VISIBLE
            requireView()
                .findViewById<TextView>(R.id.tv_old_price).text =
                PriceUtils.formatPrice(entity.linePrice)

            // Assigning flags replaces the paint's existing flags with just these two.
            requireView()
                .findViewById<TextView>(R.id.tv_old_price)
                .paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }

        // 课程介绍图
        if (entity.mobilePicUrlList?.isNotEmpty() == true) {
            for (url in entity.mobilePicUrlList!!) {
                requireView().findViewById<LinearLayout>(R.id.ll_course).addView(createImageView(url ?: ""))
            }
        }

        // 1 shows deposit only, 2 shows pay only, 3 shows both with paired backgrounds; any other
        // value leaves both buttons as the layout defines them.
        when (entity.saleType) {
            1 -> {
                requireView().findViewById<TextView>(R.id.tv_deposit).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_deposit).text = getString(R.string.course_detail_deposit, PriceUtils.formatPrice(entity.deposit))
                requireView().findViewById<TextView>(R.id.tv_deposit).setBackgroundResource(R.drawable.course_goods_detail_deposit_single_bg)
                requireView().findViewById<TextView>(R.id.tv_pay).visibility = View.GONE
                // itemno is put into the activity's own trackParams before sending, so it stays
                // there for later events.
                activity?.trackParams?.apply {
                    put("itemno", entity.itemNo)
                    StatisticsManager.trackEvent(
                        "course_detail_deposit_show",
                        activity?.commodityListPageName ?: "",
                        this
                    )
                }
            }
            2 -> {
                requireView().findViewById<TextView>(R.id.tv_deposit).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_pay).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_pay).setBackgroundResource(R.drawable.course_goods_detail_pay_single_bg)
                activity?.trackParams?.apply {
                    put("itemno", entity.itemNo)
                    StatisticsManager.trackEvent(
                        "course_detail_pay_show",
                        activity?.commodityListPageName ?: "",
                        this
                    )
                }
            }

            3 -> {
                requireView().findViewById<TextView>(R.id.tv_deposit).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_deposit).text = getString(R.string.course_detail_deposit, PriceUtils.formatPrice(entity.deposit))
                requireView().findViewById<TextView>(R.id.tv_deposit).setBackgroundResource(R.drawable.course_goods_detail_deposit_bg)
                requireView().findViewById<TextView>(R.id.tv_pay).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_pay).setBackgroundResource(R.drawable.course_goods_detail_pay_bg)
                // Case 3 sends the pay-show event and then the deposit-show event, both with the
                // same params.
                activity?.trackParams?.apply {
                    put("itemno", entity.itemNo)
                    StatisticsManager.trackEvent(
                        "course_detail_pay_show",
                        activity?.commodityListPageName ?: "",
                        this
                    )
                    activity?.trackParams?.apply {
                        put("itemno", entity.itemNo)
                        StatisticsManager.trackEvent(
                            "course_detail_deposit_show",
                            activity?.commodityListPageName ?: "",
                            this
                        )
                    }
                }
            }
        }
    }

    private fun bindClickListeners() {
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            // Dismissing comes before the product check, so close works even with no product; the
            // event is sent only when a product was loaded.
            dismissAllowingStateLoss()
            // 关闭弹窗事件
            goodsEntity ?: return@setOnClickListener
            activity?.trackParams?.let {
                it.put("itemno", goodsEntity!!.itemNo)
                StatisticsManager.trackEvent(
                    "course_detail_close",
                    activity?.commodityListPageName ?: "",
                    it
                )
            }
        }

        requireView().findViewById<TextView>(R.id.tv_deposit).apply {
            setOnClickListener {
                goodsEntity ?: return@setOnClickListener

                // The click decides the mode: saleType is overwritten on the shared entity before
                // detailPay reads it, whatever type the product came with.
                goodsEntity?.saleType = 1
                activity?.detailPay(goodsEntity!!)

                activity?.trackParams?.let {
                    it.put("itemno", goodsEntity!!.itemNo)
                    StatisticsManager.trackEvent(
                        "click_course_detail_deposit",
                        activity?.commodityListPageName ?: "",
                        it
                    )
                }
            }
        }

        requireView().findViewById<TextView>(R.id.tv_pay).apply {
            setOnClickListener {
                goodsEntity ?: return@setOnClickListener

                // Same as deposit, but forces saleType 2 so detailPay treats it as full payment.
                goodsEntity?.saleType = 2
                activity?.detailPay(goodsEntity!!)

                activity?.trackParams?.let {
                    it.put("itemno", goodsEntity!!.itemNo)
                    StatisticsManager.trackEvent(
                        "click_course_detail_pay",
                        activity?.commodityListPageName ?: "",
                        it
                    )
                }
            }
        }
    }

    /**
     * Sets the view to the given width and height = width × imageHeight / imageWidth; e.g. width
     * 930 and a 750×1500 image give 930 × 1500 / 750 = 1860.
     */
    private class ImageResizeListener(
        private val params: ViewGroup.LayoutParams,
        private val width: Int,
        private val view: SimpleDraweeView)
        : BaseControllerListener<ImageInfo>() {
        override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
            // Without image info the size is left as it was, such as wrap_content.
            if (imageInfo == null) {
                return
            }
            val height = imageInfo.height
            val imageWidth = imageInfo.width
            params.width = width
            // The product is taken in Int, then divided as Float and truncated back to Int.
            params.height = (width * height).toFloat().div(imageWidth).toInt()
            // Reassigning the params makes the view request a new layout with the new size.
            view.layoutParams = params
        }

        override fun onIntermediateImageSet(id: String, imageInfo: ImageInfo?) {
        }

        /**
         * On failure the view keeps its placeholder and current size.
         */
        override fun onFailure(id: String, throwable: Throwable) {
            return
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the dialog theme; must be set in onCreate, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.videoDialogPortraitTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_course_detail, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Order matters: window first, then loadGoodsDetail sets the measurements and activity,
        // then click handlers are attached.
        setupWindow()
        loadGoodsDetail()
        bindClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
