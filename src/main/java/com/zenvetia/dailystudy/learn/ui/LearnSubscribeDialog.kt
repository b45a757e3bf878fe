/*
 * Shows a subscribe prompt with an auto-running banner and page indicator, and reports the user's
 * choice through callbacks held in fields set by setCallbacks. The close icon, back press and a
 * touch outside all lead to the cancel callback, while the subscribe button only fires the confirm
 * callback.
 */
package com.zenvetia.dailystudy.learn.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.course.res.StyleIds
import com.zenvetia.appblogic.databinding.LearnSubscribeDialogBinding

class LearnSubscribeDialog : DialogFragment() {

    private lateinit var binding: LearnSubscribeDialogBinding

    private var onConfirm: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null

    /**
     * Must be called before the user interacts: until then, confirm does nothing and closing only
     * dismisses.
     */
    fun setCallbacks(onConfirm: () -> Unit, onCancel: (() -> Unit)? = null) {
        this.onConfirm = onConfirm
        this.onCancel = onCancel
    }


    private fun onCloseClick(it: View?) {
        // Dismissing does not go through onCancel, so on this path the cancel callback runs
        // exactly once.
        dismissAllowingStateLoss()
        this.onCancel?.invoke()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        this.onCancel?.invoke()
    }

    private fun onConfirmClick(it: View?) {
        // The dialog stays open here, so the caller must dismiss it if that is wanted.
        onConfirm?.invoke()
    }

    private fun initView() {
        binding.ivClose.setOnClickListener { onCloseClick(it) }
        binding.btnSubscribe.setOnClickListener { onConfirmClick(it) }
        binding.subscribeBanner.bindIndicator(binding.subscribeIndicator)
        binding.subscribeBanner.setAdapter(LearnSubscribeAdapter())
        binding.subscribeBanner.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built.
        setStyle(STYLE_NO_TITLE, StyleIds.DialogActivity)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LearnSubscribeDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        dialog?.setCanceledOnTouchOutside(true)
    }
}
