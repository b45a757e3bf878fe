/*
 * Shows the trial's add-teacher-WeChat dialog, with a running banner and two buttons whose actions
 * the host supplies through setCallbacks. Back presses and outside taps cannot dismiss it, so it
 * closes only through the close button or through the host. The close button dismisses the dialog
 * and then runs the dismiss callback. The open-WeChat button runs its callback and leaves the
 * dialog showing.
 */
package com.zenvetia.bf.trial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import base.R as BaseR
import com.zenvetia.bf.databinding.BfTrialAddwxDialogBinding

/**
 * 加访学老师微信弹窗
 */
class TrialAddWxDialog : DialogFragment() {

    private lateinit var binding: BfTrialAddwxDialogBinding

    // 保存由外部传递进来的回调
    private var onOpenWechatCallback: (() -> Unit)? = null
    private var onDismissCallback: (() -> Unit)? = null

    private val teacherWechat: String? by lazy {
        arguments?.getString("bundleData")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, BaseR.style.DialogActivity)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BfTrialAddwxDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.bfTrialClose.setOnClickListener { onDismissClick(it) }
        binding.bfTrialOpenWx.setOnClickListener { onOpenWechatClick(it) }

        binding.bfTrialBanner.bindIndicator(binding.bfTrialIndicator)
        binding.bfTrialBanner.setAdapter(TrialBannerAdapter())
        binding.bfTrialBanner.start()
    }

    /* ========= 事件回调 ========= */
    /** 点击关闭按钮 */

    private fun onDismissClick(view: View) {
        // Dismissing first means the host callback, which in the trial activity closes the
        // activity, runs after the dialog is already gone.
        dismissAllowingStateLoss()
        onDismissCallback?.invoke()
    }

    /** 点击打开微信按钮 */
    private fun onOpenWechatClick(view: View) {
        onOpenWechatCallback?.invoke()
    }

    /**
     * 供外部传递回调的设置方法
     */
    fun setCallbacks(
        onOpenWechat: (() -> Unit)?,
        onDismiss: (() -> Unit)?
    ) {
        // Callbacks are held only in fields, so they must be set before a click. A null callback
        // leaves its button doing nothing beyond its own click handling.
        onOpenWechatCallback = onOpenWechat
        onDismissCallback = onDismiss
    }
}
