/*
 * Builds a shareable poster in a dialog and saves it as an image. onViewCreated finds the
 * PostDetailViewModel, fills the nickname and date from its post, and starts Glide loads for the
 * avatar and the cover. It then watches sharePathLiveData for the QR code image. Each load marks
 * one of three flags when its bitmap arrives. The share button refuses to run until all three are
 * set. It then swaps the editable caption for a plain text view and saves a snapshot of
 * layoutContent through ShareUtils.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import app.res.common.DrawableIds
import app.resources.StringResourceIds
import app.resources.StyleRes2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.ui.bbs.page.PagePathDataObject
import com.zenvetia.calligraphy.utils.ShareUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.module.bbs.databinding.DialogDubPosterBinding

/**
 * Shows a poster of the post and saves a snapshot of it when the share button is pressed. The
 * viewModel is set through newInstance, or taken from the post screen when the system rebuilds
 * the dialog.
 */
class DubWorkPosterDialog : DialogFragment() {
    /**
     * Stays null unless newInstance set it or the hosting PostDetailActivity supplies one in
     * onViewCreated. When it is null the views stay empty, and share only shows the failure toast.
     */
    private var viewModel: PostDetailViewModel? = null
    private lateinit var binding: DialogDubPosterBinding
    /**
     * These flags are set only inside onResourceReady callbacks. onShareClick checks them so the
     * snapshot is never taken while an image is missing.
     */
    private var avatarLoaded = false
    /**
     * Set when the QR code bitmap from sharePathLiveData arrives, not when the cover arrives.
     */
    private var posterLoaded = false
    private var backgroundLoaded = false

    /**
     * Snapshots layoutContent through the drawing cache. The copy made by createBitmap stays
     * usable after the cache is turned off again.
     */
    private fun createPosterBitmap(): Bitmap? {
        binding.layoutContent.isDrawingCacheEnabled = true
        val bitmap = Bitmap.createBitmap(binding.layoutContent.drawingCache)
        binding.layoutContent.isDrawingCacheEnabled = false
        return bitmap
    }

    private fun bindEvents(){
        binding.ivClose.setOnClickListener {
            onCloseClick(it)
        }
        binding.btnShare.setOnClickListener {
            onShareClick(it)
        }
        // Bound to viewLifecycleOwner, so the observer stops when the dialog's view is destroyed.
        // Each emitted PagePathDataObject starts a new QR code load. PREFER_RGB_565 uses two bytes
        // per pixel instead of four.
        viewModel?.sharePathLiveData?.observe(viewLifecycleOwner, Observer<PagePathDataObject> {
            Glide.with(binding.ivQrcode)
                .asBitmap()
                .load(it.qrCode)
                .format(DecodeFormat.PREFER_RGB_565)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        posterLoaded = true
                        binding.ivQrcode.setImageBitmap(resource)
                    }
                    // Left empty, so a cleared request does not remove the bitmap already set on
                    // the ImageView.
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })
        })

    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onShareClick(view: View) {
        // A missing view model and a share path that has not arrived yet both end here with the
        // failure toast.
        val posterPathDataObject = (viewModel?.sharePathLiveData?.value ?: null)?: run {
            ToastUtils.show(requireContext(), StringResourceIds.DubWorkPosterDialog_string_load_image_failed)
            return
        }
        if (!posterLoaded || !avatarLoaded || !backgroundLoaded)  {
            ToastUtils.show(requireContext(), StringResourceIds.DubWorkPosterDialog_string_load_image_failed)
            return
        }
        // An empty caption is replaced by a default string, so the poster never shows a blank
        // line.
        if (binding.etInput.text.isNullOrEmpty()) {
            binding.tvInput.text = AppContextHolder.get().getString(StringResourceIds.DubWorkPosterDialog_string_today_achievement_dub)
        } else {
            binding.tvInput.text = binding.etInput.text
        }
        // Shows the static tvInput in place of the EditText, so the snapshot has the caption text
        // without the edit field.
        binding.etInput.visibility = View.GONE
        binding.tvInput.visibility = View.VISIBLE
        // Posting moves the snapshot to a later main-thread message. This gives the visibility
        // change a chance to be laid out before layoutContent is captured.
        binding.root.post {
            saveBitmap()
        }
        // skuType may be null here when there is no post value. It is passed on to recordAction as
        // it is.
        val skuType = ((viewModel?.postLiveData?.value ?: null) as PostDetailViewObject?)?.skuType

        StatisticsHelper.recordAction("shequ_detail_fenpyq_click", "shequ_detail", skuType)
    }

    private fun saveBitmap() {
        // Nothing is saved when no bitmap is returned.
        createPosterBitmap()?.let {
            ShareUtils.saveBitmap(requireContext(), it)
        }
    }

    private fun initViews() {
        // If postLiveData has no value, no text is filled and no image loads start, so the load
        // flags stay false.
        val postViewObject = (viewModel?.postLiveData?.value ?: null) as PostDetailViewObject?
        postViewObject?.let {
            binding.tvNickname.text = it.senderUserName
            binding.tvTime.text = it.senderTimeYYYYMMDD

            val iconPlaceHolder = DrawableIds.icon_placeholder
            // This request has a placeholder and a circle crop but no source. It is used only as
            // the thumbnail of the avatar load below.
            val circleCrop =
                Glide.with(binding.ivAvatar)
                    .asBitmap()
                    .placeholder(iconPlaceHolder)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .apply(RequestOptions().circleCrop())
            Glide.with(binding.ivAvatar)
                .asBitmap()
                .load(it.senderAvatar)
                .apply(RequestOptions.circleCropTransform().placeholder(iconPlaceHolder))
                .format(DecodeFormat.PREFER_RGB_565)
                .thumbnail(circleCrop)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        avatarLoaded = true
                        binding.ivAvatar.setImageBitmap(resource)
                    }
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
            // The cover load starts only for a non-empty URL.
            if (it.coverPageUrl.isNotEmpty()) {
                Glide.with(binding.ivCover)
                    .asBitmap()
                    .load(it.coverPageUrl)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            backgroundLoaded = true
                            binding.ivCover.setImageBitmap(resource)
                        }
                        override fun onLoadCleared(placeholder: Drawable?) {

                        }
                    })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleRes2.PaintingDetailInfoDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DialogDubPosterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Done in onStart, when the dialog's window exists. It makes the window full width, sizes
        // its height to the content, and centers it.
        dialog?.window?.run {
            val params = attributes
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params?.gravity = Gravity.CENTER
            attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the instance passed to newInstance. After the system rebuilds the dialog that
        // field is null, so the instance is taken from PostDetailActivity. Any other host leaves
        // it null.
        viewModel = viewModel ?: (activity as? PostDetailActivity)?.viewModel
        // The views and observers are set up before the QR code is requested.
        initViews()
        bindEvents()
        viewModel?.getShareQrcode()
    }

    companion object {
        fun newInstance(viewModel: PostDetailViewModel): DubWorkPosterDialog {
            return DubWorkPosterDialog().apply {
                // The view model is held only in a field and not in the arguments, so it is lost
                // when the dialog is rebuilt.
                this.viewModel = viewModel
            }
        }
    }
}
