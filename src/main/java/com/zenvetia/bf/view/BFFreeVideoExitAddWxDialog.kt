/*
 * Shows a centred, non-cancelable dialog that offers the viewer a teacher's WeChat ID when leaving
 * a free course video. newInstance stores the ID in the fragment arguments, and onCreateView reads
 * it back. onActivityCreated then sizes the window, resolves the host activity, fills the tip text
 * and binds the two buttons, in that order. Each button reports an event through the host's report
 * parameters. Closing also finishes the host, while a successful add only dismisses the dialog.
 */
package com.zenvetia.bf.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.common.StatisticsReporter
import app.common.ToastUtils
import app.common.UserUtils
import app.common.WeChatHelper
import app.common.isLiveStatusFour
import app.course.res.StringIds
import app.resources3.StyleRes2
import cn.finalteam.galleryfinal.utils.DeviceUtils
import com.zenvetia.bf.activity.BFFreeCourseVideoActivity
import com.zenvetia.bf.databinding.BfDialogFreeVideoExitAddWxBinding
import com.zenvetia.bf.sell.BFActionInfoViewModel

class BFFreeVideoExitAddWxDialog : DialogFragment() {
    /**
     * Holds the ID read from the arguments, or an empty string when none was passed; while it is
     * empty, the add button does nothing beyond reporting and uploading the action.
     */
    private var teacherWechat = ""

    lateinit var mViewBinding: BfDialogFreeVideoExitAddWxBinding

    /**
     * Stays null until initData runs, and stays null if the host is another activity; every
     * activity?. call in this class is then skipped, including reports and closing the host.
     */
    private var activity: BFFreeCourseVideoActivity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleRes2.commonDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = BfDialogFreeVideoExitAddWxBinding.inflate(LayoutInflater.from(context), container, false)
        loadTeacherWechat()
        return mViewBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setWindowLayout()
        // initData must run before any report, because it assigns the activity that reportActivity
        // reads; without it the show event would be dropped.
        initData()
        bindListeners()
    }

    private fun loadTeacherWechat() {
        arguments?.apply {
            // Falls back to an empty string when the key is missing.
            teacherWechat = getString(KEY_TEACHER_WECHAT, "")
        }
    }

    private fun setWindowLayout() {
        // setCancelable here resolves to the fragment's own method, because Window has none, so
        // the back key and outside taps cannot dismiss the dialog and only the buttons can.
        dialog?.window?.apply {
            setGravity(Gravity.CENTER)
            val param = attributes
            param.width = WindowManager.LayoutParams.WRAP_CONTENT
            param.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = param
            //不可点击屏幕取消对话框
            setCancelable(false)
        }
    }

    private fun reportActivity(key: String) {
        activity?.buildReportParams()?.let {
            // Every event from this dialog is tagged with type "3" in the host's parameter map.
            it["type"] = "3"
            StatisticsReporter.reportParams(key,
                "public_livepage_addwechat_restrain", it)
        }
    }

    private fun bindListeners() {
        mViewBinding.btnClose.setOnClickListener { onCloseClicked(it) }
        mViewBinding.btnAddWechat.setOnClickListener { onAddWechatClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        reportActivity("addwechat_popup_close")
        UserUtils.markWechatPromptShown(context, activity?.courseEntity?.classId)
        dismissAllowingStateLoss()
        // The dialog is dismissed first and the video activity is then finished, so closing leaves
        // the page entirely.
        activity?.closeActivity()
    }

    private fun onAddWechatClicked(view: View) {
        reportActivity("click_addwechat")
        val context = requireContext()
        // The ID is picked by live status: with isLiveStatusFour true, playWebcastId is sent;
        // otherwise courseOnShowId is sent. A null host, entity or field yields "0".
        val playWebcastId = if (activity?.courseEntity?.isLiveStatusFour == true) {
            activity?.courseEntity?.playWebcastId ?: "0"
        } else {
            activity?.courseEntity?.courseOnShowId ?: "0"
        }
        BFActionInfoViewModel.uploadUserAction(context, 5, playWebcastId)
        // With an empty ID nothing happens after the upload, and the dialog stays open.
        if(teacherWechat.isNotEmpty()){
            if(WeChatHelper.isWeChatInstalled(context)){
                DeviceUtils.copyToClipBoard(context,teacherWechat)
                ToastUtils.showToast(context,getString(StringIds.video_add_teacher_copy_wechat))
                WeChatHelper.openWeChat(context)
                UserUtils.markWechatPromptShown(context, activity?.courseEntity?.classId)
                // Unlike close, a successful add leaves the host activity running.
                dismissAllowingStateLoss()
            }else{
                // Without WeChat installed, only a toast is shown; the dialog stays open and the
                // prompt is not marked as shown.
                ToastUtils.showToast(context,getString(StringIds.wx_app_not_installed_tips))
            }
        }
    }

    private fun initData() {
        activity = getActivity() as? BFFreeCourseVideoActivity
        // Appends the raw ID to the localized prefix; with no ID, only the prefix shows.
        mViewBinding.tvWechatTips.text = getString(StringIds.video_add_teacher_wechat) + teacherWechat
        reportActivity("addwechat_popup_show")
    }

    companion object {
        private const val KEY_TEACHER_WECHAT = "teacherWechat"

        fun newInstance(teacherWechat: String): BFFreeVideoExitAddWxDialog{
            val fragment = BFFreeVideoExitAddWxDialog()
            // Passing the ID through arguments, not a field, lets the fragment framework restore
            // it when the dialog is recreated.
            fragment.arguments = bundleOf(KEY_TEACHER_WECHAT to teacherWechat)
            return fragment
        }
    }
}
