/*
 * Shows a full-screen dialog with the current user's avatar and nickname over a blurred copy of a
 * cached bitmap, and lists five send types the user can pick. Each tap runs its own check: reading
 * the user's sku ids, fetching a sku list through the view model, or starting an activity. It then
 * calls the matching callback set by the host and closes. The host should assign the nullable
 * callbacks before the user taps, since an unset callback does nothing. The TOPIC branch runs in a
 * coroutine, so its result and the dismissal can arrive after the fragment's state has been saved.
 */
package com.zenvetia.calligraphy.ui.bbs.send

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import blur.Blur
import cache.CacheFactory
import com.bumptech.glide.Glide
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.calligraphy.ui.bbs.send.SendTypeBean.ASK
import com.zenvetia.calligraphy.ui.bbs.send.SendTypeBean.INFO
import com.zenvetia.calligraphy.ui.bbs.send.SendTypeBean.NORMAL_CLASS
import com.zenvetia.calligraphy.ui.bbs.send.SendTypeBean.TOPIC
import com.zenvetia.calligraphy.ui.bbs.send.SendTypeBean.TRIAL_CLASS
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.module.bbs.databinding.DialogChooseSendTypeBinding
import app.res.common.DrawableIds
import kotlinx.coroutines.launch
import app.resources.StringResourceIds
import app.resources.StyleRes2
import app.userinfo.UserManager

class ChooseSendTypeDialog : DialogFragment() {

    /**
     * The lazy value reads the cache once; the safe cast yields null when the key is missing or
     * holds something other than a Bitmap, and then no blur is drawn.
     */
    private val cachedBitmapLazy: Bitmap? by lazy {
        CacheFactory.getInstance().get("back_pic_key") as? Bitmap
    }
    var infoCallback: (() -> Unit)? = null
    var normalClassCallback: (() -> Unit)? = null
    /**
     * This is consulted only for TRIAL_CLASS; when it is unset, the comparison with true fails and
     * the "no work to submit" toast is shown.
     */
    var canSubmitCheck: (() -> Boolean)? = null
    var topicCallback: (() -> Unit)? = null
    private val viewModelLazy: SendSkuCategoryViewModel by viewModels { ViewModelFactories.create(this) }

    /**
     * This is assigned in onCreateView, so reading it any earlier throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogChooseSendTypeBinding

    private fun applyBlurBackground() {
        val bitmap = cachedBitmapLazy
        bitmap?.let {
            // Blurs with radius 10 straight into the background ImageView; nothing happens when
            // there is no cached bitmap.
            Blur.with(requireContext())
                .radius(10)
                .from(it).into(binding.ivBackground)
        }
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built, for STYLE_NO_TITLE and the
        // custom theme to take effect.
        setStyle(STYLE_NO_TITLE, StyleRes2.DialogChooseSendType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogChooseSendTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, and setting both dimensions to MATCH_PARENT makes
        // the dialog fill the screen; if there is no dialog, the safe calls leave it unchanged.
        val window = dialog?.window
        val lp = window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = lp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting defers the blur until after the view has been attached and laid out.
        binding.ivBackground.post { applyBlurBackground() }
        Glide.with(binding.ivAvatar)
            .load(UserManager.avatar().get())
            .placeholder(DrawableIds.icon_placeholder)
            .circleCrop()
            .into(binding.ivAvatar)
        binding.tvNickname.text = UserManager.nickname().get()

        binding.ivClose.setOnClickListener { dismissOnClick(it) }
        val adapter = ChooseSendTypeAdapter()
        // The order of this list is the order in which the rows appear.
        adapter.setList(listOf(TRIAL_CLASS, NORMAL_CLASS, ASK, INFO, TOPIC))
        binding.rvSendType.adapter = adapter
        binding.rvSendType.addItemDecoration(
            SimpleItemDecoration.Builder()
                .space((DisplayUtils.getOneSpPx() * 20).toInt())
                .edgeSpace(0)
                .includeEdge(false)
                .build()
        )

        adapter.setListener(object : SendTypeListener {

            override fun onSendTypeClick(type: SendTypeBean) {
                when(type) {
                    TRIAL_CLASS -> {
                        // When getOrNull returns null, the contains check is not true, so the user
                        // gets the same toast as when id 2 is absent.
                        val skuIds = UserManager.skuIds().getOrNull()
                        if (skuIds?.contains(2) == true) {
                            // When both checks pass, the dialog only closes, because no callback
                            // is tied to this type.
                            if (canSubmitCheck?.invoke() == true) {
                                dismiss()
                            } else {
                                ToastUtils.showShort(requireContext(), StringResourceIds.ChooseSendTypeDialog_string_you_have_no_work_to_submit)
                            }
                        } else {
                            ToastUtils.showShort(requireContext(), StringResourceIds.ChooseSendTypeDialog_string_you_have_no_work_to_submit)
                        }
                    }
                    NORMAL_CLASS -> {
                        val skuIds = UserManager.skuIds().getOrNull()
                        if (skuIds?.contains(1) == true) {
                            normalClassCallback?.invoke()
                            dismiss()
                        } else {
                            ToastUtils.showShort(requireContext(), StringResourceIds.ChooseSendTypeDialog_string_you_have_no_work_to_submit)
                        }
                    }
                    ASK -> {
                        StatisticsHelper.trackEvent("homepage_tiwen_click", "homepage")
                        // Opens the ask screen directly instead of going through a host callback,
                        // and records the click event first.
                        startActivity(SendTopicActivity.newAskIntent(
                            requireContext(),
                            null,
                            0,
                            null
                        ))
                        dismiss()
                    }
                    INFO -> {
                        infoCallback?.invoke()
                        dismiss()
                    }
                    TOPIC -> {
                        lifecycleScope.launch {
                            // This suspends until the view model returns; a failure or a null
                            // value leads to the network-error toast.
                            val bean = viewModelLazy.requestSkuList(3)
                            if (bean.isSuccessDataNotNull()) {
                                var list = bean.value
                                // keep only the configured sku type when one is set
                                if (AppConfig.getOnlyShowSku() > 0) {
                                    // For example, if getOnlyShowSku returns 2, only entries whose
                                    // skuType is the string "2" are kept.
                                    list =
                                        list?.filter { it.skuType == AppConfig.getOnlyShowSku().toString() }
                                }
                                // Flattens each entry's nested list, treating a null inner list as
                                // empty; a null outer list also gives false, so the user sees the
                                // "no topic" toast.
                                val hasTopic = list?.flatMap { it.list ?: emptyList() }
                                    .orEmpty().isNotEmpty()
                                if (hasTopic) {
                                    topicCallback?.invoke()
                                } else {
                                    ToastUtils.showShort(
                                        requireContext(),
                                        StringResourceIds.ChooseSendTypeDialog_string_you_have_no_topic_to_send
                                    )
                                }
                            } else {
                                ToastUtils.showShort(
                                    requireContext(),
                                    StringResourceIds.ChooseSendTypeDialog_string_network_error_try_later
                                )
                            }
                            // This runs after every outcome. Allowing state loss avoids an
                            // exception when the coroutine resumes after the fragment's state has
                            // been saved.
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }
        })
    }
}
