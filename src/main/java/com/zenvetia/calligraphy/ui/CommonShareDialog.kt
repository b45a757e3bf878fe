/*
 * Share dialog fragment that reads its texts, link and icon from arguments built by newInstance
 * and shows them as a full-width sheet pinned to the bottom. Each share button runs a caller
 * callback, loads the icon bitmap off the main thread, calls ShareUtils and then dismisses. The
 * callbacks from setCallback are held only in fields of this instance, not in arguments.
 * onViewCreated sets the order: window setup, binding, argument parsing, then the listeners that
 * read the parsed fields.
 */
package com.zenvetia.calligraphy.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.ShareUtils
import com.zenvetia.calligraphy.utils.processUrl
import com.zenvetia.module.core.databinding.CommonShareDialogBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.res.common.DrawableIds
import res.LayoutIds
import app.resources3.StyleRes2

class CommonShareDialog : DialogFragment(LayoutIds.common_share_dialog) {

    companion object Factory {
        fun newInstance(
            title: String,
            content: String,
            pageUrl: String,
            iconId: Int,
            iconUrl: String,
            @StyleRes themeResId: Int
        ): CommonShareDialog {
            return CommonShareDialog().apply {
                // Every key is always written, so initData falls back only on empty strings or -1,
                // not on missing keys.
                arguments = bundleOf(
                    "title" to title,
                    "content" to content,
                    "pageUrl" to pageUrl,
                    "iconId" to iconId,
                    "iconUrl" to iconUrl,
                    "themeResId" to themeResId
                )
            }
        }
    }

    private val themeResId by lazy {
        // The fallback applies only when arguments is null. A bundle that lacks the key makes
        // getInt return 0.
        arguments?.getInt("themeResId") ?: StyleRes2.shareDialogTheme
    }

    private var binding: CommonShareDialogBinding? = null

    /**
     * Throws if it is read before onViewCreated sets binding; only setupListener uses it.
     */
    private val viewBinding get() = binding!!

    private var wxCallback: (() -> Unit)? = null

    private var timelineCallback: (() -> Unit)? = null

    /**
     * Returns this so it can be chained after newInstance. Each callback runs before its matching
     * share starts.
     */
    fun setCallback(wx: () -> Unit, timeline: () -> Unit): CommonShareDialog {
        this.wxCallback = wx
        this.timelineCallback = timeline
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog is built, so that the theme takes effect.
        setStyle(STYLE_NORMAL, themeResId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWindow()
        binding = CommonShareDialogBinding.bind(view)
        // Must come before setupListener, because the listeners send the fields that initData
        // fills.
        initData()
        initView()
        setupListener()
    }

    private var title = ""

    private var content = ""

    private var pageUrl = ""

    private var iconId = -1

    private var iconUrl = ""

    private fun setupWindow() {
        dialog?.window?.let {
            val layoutParams = it.attributes
            it.setGravity(Gravity.BOTTOM)
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
        }
    }

    private fun initData() {

        // An empty or absent title is replaced by a default sentence that embeds the app name.
        title = arguments?.getString("title", "") ?: ""
        if (title.isEmpty()) {
            title = "我正在${AndroidUtils.getAppName(requireContext())}看直播，快来一起看直播吧！"
        }

        content = arguments?.getString("content", "") ?: ""

        pageUrl = arguments?.getString("pageUrl", "") ?: ""
        if (pageUrl.isEmpty()) {
            // The default link carries the app brand key as a query parameter and passes through
            // processUrl.
            pageUrl = "https://share.example/#/app?appId=${AppConfig.instance.getAppBrandKey()}".processUrl()!!
        }

        iconId = arguments?.getInt("iconId", -1) ?: -1

        // -1 marks that no icon was given and is swapped for the default share icon drawable.
        if (iconId == -1) {
            iconId = DrawableIds.share_default_icon
        }

        iconUrl = arguments?.getString("iconUrl", "") ?: ""
    }

    private fun initView() {

    }

    /**
     * Runs on Dispatchers.IO because Glide's submit().get() blocks until the image loads. A
     * non-empty iconUrl is tried first. An empty URL, or any exception while loading, falls back
     * to decoding iconId from resources.
     */
    private suspend fun getBitmap(): Bitmap = withContext(Dispatchers.IO) {
        try {
            if (iconUrl.isNotEmpty()) {
                return@withContext Glide.with(requireContext())
                    .asBitmap().load(iconUrl).submit().get()
            } else {
                return@withContext BitmapFactory.decodeResource(resources, iconId)
            }
        } catch (e: Exception) {
            return@withContext BitmapFactory.decodeResource(resources, iconId)
        }
    }

    private fun setupListener() {

        viewBinding.close.setOnClickListener {
            dismiss()
        }

        viewBinding.shareWx.setOnClickListener {
            // Launched in the fragment's lifecycleScope, so it is cancelled if the fragment is
            // destroyed first. Order: callback, await bitmap, ShareUtils call, dismiss.
            lifecycleScope.launch {
                wxCallback?.invoke()
                ShareUtils.shareToWx(
                    requireContext(),
                    title,
                    content,
                    pageUrl,
                    getBitmap()
                )
                dismiss()
            }
        }

        viewBinding.shareTimeline.setOnClickListener {
            // Same sequence as the other button, using timelineCallback and shareToTimeline.
            lifecycleScope.launch {
                timelineCallback?.invoke()
                ShareUtils.shareToTimeline(
                    requireContext(),
                    title,
                    content,
                    pageUrl,
                    getBitmap()
                )
                dismiss()
            }
        }
    }
}
