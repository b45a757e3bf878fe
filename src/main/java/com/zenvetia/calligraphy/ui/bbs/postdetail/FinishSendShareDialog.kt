/*
 * Bottom dialog with two share buttons. Each button calls the matching ShareActionListener method
 * and then dismisses itself. The listener is kept only in a field set through newInstance or
 * setShareActionListener. When the system rebuilds the dialog the listener is null, and the
 * buttons just close the dialog.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvetia.calligraphy.base.BaseBottomDialog
import com.zenvetia.module.bbs.databinding.DialogFinishSendShareBinding

class FinishSendShareDialog : BaseBottomDialog() {

    /**
     * The listener is optional: when it is null, the buttons only dismiss the dialog.
     */
    private var listener: ShareActionListener? = null
    /**
     * Set in onCreateView. Reading it before then throws, since it is lateinit.
     */
    lateinit var binding: DialogFinishSendShareBinding

    private fun onFriendsButtonClick(v: View) {
        // The listener is called before dismissing, while the dialog is still attached.
        listener?.onFriendsShare()
        // dismissAllowingStateLoss lets the dialog close after its state has been saved, without
        // throwing.
        dismissAllowingStateLoss()
    }

    private fun onMomentsButtonClick(v: View) {
        listener?.onMomentsShare()
        dismissAllowingStateLoss()
    }

    private fun initView() {
        binding.shareWxchat.setOnClickListener {
            onFriendsButtonClick(it)
        }
        binding.shareWxtimeline.setOnClickListener {
            onMomentsButtonClick(it)
        }
    }

    fun setShareActionListener(listener: ShareActionListener?) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DialogFinishSendShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    companion object {
        fun newInstance(listener: ShareActionListener): FinishSendShareDialog {
            return FinishSendShareDialog().apply {
                setShareActionListener(listener)
            }
        }
    }

    /**
     * Callbacks for the two share targets. At most one of them fires per dialog, because each
     * button dismisses the dialog.
     */
    interface ShareActionListener {
        fun onFriendsShare()
        fun onMomentsShare()
    }
}
