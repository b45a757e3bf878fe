/*
 * Bottom-sheet dialog offering share destinations for a ZenvetiaShareWrapBean. show stores the
 * bean in the fragment arguments before displaying. onViewCreated reads it back to build the
 * target list and route item taps to Listener.onShare. The cancel button calls Listener.onCancel
 * and closes the dialog. The listener is a plain field set through newInstance.
 */
package com.zenvetia.calligraphy.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.zenvetia.calligraphy.base.BaseBottomDialog
import com.zenvetia.calligraphy.utils.showDialogIfNotShowing
import com.zenvetia.module.core.databinding.DialogZenvetiaWebShareBinding

/**
 * 网页分享底部对话框：微信好友、朋友圈，可选站内好友/群
 */
class ZenvetiaWebShareDialog : BaseBottomDialog() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogZenvetiaWebShareBinding

    /**
     * 对话框事件的回调
     */
    var listener: Listener? = null

    private fun onCancelClicked(view: View) {
        listener?.onCancel()
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the host has
        // saved its state.
        dismissAllowingStateLoss()
    }

    private fun putBeanArgument(bean: ZenvetiaShareWrapBean) {
        val bundle = Bundle().apply {
            // The key must match the one read back in initView.
            putParcelable("bundleData", bean)
        }
        arguments = bundle
    }

    private fun initView() {
        // Null when the dialog was shown without going through show(), for example after
        // newInstance alone.
        val bundleBean = arguments?.getParcelable<ZenvetiaShareWrapBean>("bundleData")

        binding.btnCancel.setOnClickListener { onCancelClicked(it) }
        val dataSource = ShareMoreAdapter()
        val list = arrayListOf(
            ShareTarget.WX_FRIENDS,
            ShareTarget.WX_TIMELINE
        )
        // FORWARD is appended only when showForward is true, so the list holds two or three
        // entries, and a missing bean gives two.
        if (bundleBean?.showForward == true) {
            list.add(ShareTarget.FORWARD)
        }
        dataSource.setList(list)
        binding.rvShareTargets.adapter = dataSource

        // With no bean the targets are still listed, but no item-click handler is registered here.
        if (bundleBean == null) {
            return
        }

        dataSource.addItemListener {
            setOnItemClickListener { _, position: Int ->
                val item = dataSource.getItem(position)
                listener?.onShare(item, bundleBean, this@ZenvetiaWebShareDialog)
            }
        }
    }

    fun show(fragManger: FragmentManager, item: ZenvetiaShareWrapBean) {
        // Arguments are set before showing so that initView finds the bean when the view is
        // created.
        putBeanArgument(item)
        showDialogIfNotShowing(fragManger, "zenvetiaWebShare")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogZenvetiaWebShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // onViewReady fires after initView has filled the list, so the listener sees a populated
        // view.
        listener?.onViewReady()
    }

    interface Listener {
        fun onViewReady()
        fun onCancel()
        fun onShare(item: ShareTarget, bean: ZenvetiaShareWrapBean, dialog: BaseBottomDialog)
    }

    companion object {
        /**
         * @param listener view初始化数据就绪的回调接口
         */
        fun newInstance(listener: Listener?): ZenvetiaWebShareDialog {
            return ZenvetiaWebShareDialog().apply {
                this.listener = listener
            }
        }
    }

}
