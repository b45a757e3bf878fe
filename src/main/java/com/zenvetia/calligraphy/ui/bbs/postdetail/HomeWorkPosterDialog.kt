/*
 * Builds a shareable poster of a homework post inside a full-screen dialog, then shares a snapshot
 * of it as an image. onViewCreated takes the post screen's PostDetailViewModel. initViews fills in
 * the name, date, avatar, cover and sku-dependent artwork from its post. bindEvents wires the
 * buttons and turns each share-path result into a QR-code image. Three flags, set from Glide
 * callbacks, record which images have arrived. onShareClick goes ahead only when all three are
 * set; it then swaps the editable caption for static text and captures layoutContent on a later
 * main-thread message.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.res.common.DrawableIds
import app.resources.DrawableRes2
import app.resources.StringResourceIds
import app.resources.StyleRes2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.utils.ShareUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.bbs.databinding.DialogHomeworkPosterBinding

class HomeWorkPosterDialog : DialogFragment() {

    /**
     * Stays null until create or onViewCreated supplies it; every use goes through safe calls, so
     * a null model quietly turns off loading and sharing.
     */
    private var viewModel: PostDetailViewModel? = null
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogHomeworkPosterBinding
    /**
     * Set in the avatar target's onResourceReady, right before the bitmap is put into ivAvatar.
     */
    private var avatarLoaded = false
    /**
     * Set by PosterImageTarget once the QR-code bitmap is shown in ivQrcode.
     */
    private var posterLoaded = false
    /**
     * Set only by applyBitmapToPoster after the cover picture is sized and shown; if the post has
     * no pictures, it stays false.
     */
    private var bottomImageLoaded = false

    companion object {
        /**
         * Sets viewModel. An instance the system rebuilds takes the post screen's in
         * onViewCreated; one built any other way keeps it null, so initViews returns early and
         * nothing is loaded.
         */
        fun create(viewModel: PostDetailViewModel): HomeWorkPosterDialog {
            val dialog = HomeWorkPosterDialog()
            dialog.viewModel = viewModel
            return dialog
        }
    }

    /**
     * Snapshots layoutContent at its current laid-out size. createBitmap copies the cache, so the
     * copy stays valid after caching is turned off.
     */
    private fun captureBitmap(): Bitmap? {
        val root = binding.layoutContent
        root.isDrawingCacheEnabled = true   //开启
        //获取截图
        val bitmap = Bitmap.createBitmap(root.drawingCache)
        root.isDrawingCacheEnabled = false  //关闭
        return bitmap
    }

    /**
     * Must run after onCreateView, because the observer is bound to viewLifecycleOwner and stops
     * with the dialog's view. Each emitted share path loads its qrCode into a fresh
     * PosterImageTarget and prefers RGB_565, which uses 2 bytes per pixel instead of 4.
     */
    private fun bindEvents() {
        binding.ivClose.setOnClickListener { onCloseClick(it) }
        binding.btnShare.setOnClickListener { onShareClick(it) }
        viewModel?.sharePathLiveData?.observe(viewLifecycleOwner,
            androidx.lifecycle.Observer { pagePath ->
                Glide.with(binding.ivQrcode)
                    .asBitmap()
                    .load(pagePath.qrCode)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .into(PosterImageTarget(this))
            })
    }

    private fun onCloseClick(view: View) {
        // Allowing state loss keeps a close tap that arrives after onSaveInstanceState from
        // throwing.
        dismissAllowingStateLoss()
    }

    private fun onShareClick(view: View) {
        // Nothing happens until a share path has arrived, because the poster's QR code comes from
        // it.
        if (viewModel?.sharePathLiveData?.value == null) {
            return
        }
        val skuType = viewModel?.postLiveData?.value?.skuType
        // Taps while any of the three images is still loading are ignored without feedback.
        if (posterLoaded && avatarLoaded && bottomImageLoaded) {
            // An empty caption is replaced by a preset line chosen by skuType: "10" and "15" each
            // have their own, and anything else, including null, gets the default.
            if (binding.etInput.text.isNullOrEmpty()) {
                binding.tvInput.text = when (skuType) {
                    "10" -> AppContextHolder.appContext.getString(StringResourceIds.HomeWorkPosterDialog_string_today_achievement_painting)
                    "15" -> AppContextHolder.appContext.getString(StringResourceIds.HomeWorkPosterDialog_string_today_achievement_chinese_painting)
                    else -> AppContextHolder.appContext.getString(StringResourceIds.HomeWorkPosterDialog_string_today_achievement_chinese_charactar)
                }
            } else {
                binding.tvInput.text = binding.etInput.text
            }
            // Hiding the EditText and showing the TextView makes the snapshot carry plain text
            // rather than the input field.
            binding.etInput.visibility = View.GONE
            binding.tvInput.visibility = View.VISIBLE
            // Posting defers the capture until this click handler returns, giving the caption and
            // visibility changes a chance to be laid out and drawn first.
            binding.root.post { saveCapturedPoster() }
            // The statistics event is recorded only on this path, that is, once all three images
            // are ready.
            StatisticsHelper.recordAction(
                "shequ_detail_fenpyq_click",
                "shequ_detail",
                skuType
            )
        }
    }

    private fun saveCapturedPoster() {
        // requireContext throws if the dialog has been detached by the time the posted runnable
        // runs.
        captureBitmap()?.let { bitmap ->
            ShareUtils.shareImage(requireContext(), bitmap)
        }
    }

    /**
     * Scales the cover view's height to keep the bitmap's aspect ratio at the view's current
     * width. Example: a view width of 600 and a 1200x900 bitmap give 900*600/1200 = 450.
     * Multiplying before dividing keeps integer precision; dividing first would give
     * 900*(600/1200) = 0.
     */
    private fun applyBitmapToPoster(bitmap: Bitmap) {
        val imageWidth = binding.ivCover.width
        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height
        val imageHeight = bitmapHeight * imageWidth / bitmapWidth
        val params = binding.ivCover.layoutParams
        params.height = imageHeight
        binding.ivCover.layoutParams = params
        binding.ivCover.setImageBitmap(bitmap)
        bottomImageLoaded = true
    }

    private fun initViews() {
        // Returns without binding anything if there is no model or no post yet; nothing re-runs
        // this method when the post arrives later.
        val post: PostDetailViewObject = viewModel?.postLiveData?.value ?: return
        binding.tvNickname.text = post.senderUserName
        binding.tvTime.text = post.senderTimeYYYYMMDD
        // SimpleTarget receives the bitmap directly, so the view is set by hand in
        // onResourceReady.
        Glide.with(binding.ivAvatar)
            .asBitmap()
            .load(post.senderAvatar)
            .apply(RequestOptions.circleCropTransform().placeholder(DrawableIds.icon_placeholder))
            .format(DecodeFormat.PREFER_RGB_565)
            .thumbnail(
                // Circle-cropped placeholder shown while the avatar loads
                Glide.with(binding.ivAvatar)
                    .asBitmap()
                    .load(DrawableIds.icon_placeholder)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .apply(RequestOptions().circleCrop())
            )
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    avatarLoaded = true
                    binding.ivAvatar.setImageBitmap(resource)
                }
            })
        // Only the first picture becomes the cover; a post without pictures makes no cover
        // request.
        if (post.postPics.isNotEmpty()) {
            Glide.with(binding.ivCover)
                .asBitmap()
                .load(post.postPics[0])
                .format(DecodeFormat.PREFER_RGB_565)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        applyBitmapToPoster(resource)
                    }
                })
        }

        // The notice artwork follows the same "10" / "15" / other split as the caption, while the
        // bottom and content backgrounds below split only on "10".
        val adImageRes = when (post.skuType) {
            "10" -> DrawableRes2.dialog_homework_poster_icon_notice_yuanhua
            "15" -> DrawableRes2.dialog_homework_poster_icon_notice_painting
            else -> DrawableRes2.dialog_homework_poster_icon_notice_shufa
        }
        binding.ivAd.setImageResource(adImageRes)

        val bottomImageRes = if (post.skuType == "10") {
            DrawableRes2.dialog_homework_poster_bcg_bottom_yuanhua
        } else {
            DrawableRes2.dialog_homework_poster_bcg_bottom
        }
        binding.ivBcgBottom.setImageResource(bottomImageRes)

        val contentBgRes = if (post.skuType == "10") {
            DrawableRes2.dialog_homework_poster_bcg_content_yuanhua
        } else {
            DrawableRes2.dialog_homework_poster_bcg_content
        }
        binding.layoutContent.setBackgroundResource(contentBgRes)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, StyleRes2.PaintingDetailInfoDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because DialogFragment adds the returned root to the dialog
        // itself.
        binding = DialogHomeworkPosterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then; the full-screen size
        // overrides the theme's default dialog size.
        dialog?.window?.let { window ->
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.CENTER
            window.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps a model passed through create. Otherwise, as when the system recreates the
        // fragment, it falls back to the hosting PostDetailActivity's model, or to null under any
        // other host.
        viewModel = viewModel ?: (activity as? PostDetailActivity)?.viewModel
        // The order matters: views are filled from the post first, the observer is registered
        // next, and then the QR code is requested, so the observer can turn the result into the
        // poster's QR image.
        initViews()
        bindEvents()
        viewModel?.getShareQrcode()
    }

    /**
     * Nested rather than inner, so it holds the dialog explicitly; Kotlin still lets it set the
     * outer class's private flag and read its binding.
     */
    class PosterImageTarget(private val dialog: HomeWorkPosterDialog) : SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            dialog.posterLoaded = true
            dialog.binding.ivQrcode.setImageBitmap(resource)
        }
    }
}
