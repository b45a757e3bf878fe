/*
 * A bottom-anchored dialog that shows a teacher's WeChat ID. Tapping its button reports the
 * action, copies the ID and opens WeChat. The lifecycle sets the order: onCreate applies the
 * style, onCreateView inflates the binding and reads the ID argument, and onActivityCreated sizes
 * the window and then runs initView and initListener. Those last two need the binding and
 * teacherWechat already set. Upload and statistics use the host BFFreeCourseVideoActivity for
 * course ids and report parameters, and fall back or skip when hosted elsewhere.
 */
package com.zenvetia.bf.sell

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.common.StatisticsReporter
import app.common.ToastUtils
import app.common.WeChatHelper
import app.common.isLiveStatusFour
import app.course.res.StringIds
import app.resources.StyleIds
import cn.finalteam.galleryfinal.utils.DeviceUtils
import com.zenvetia.bf.activity.BFFreeCourseVideoActivity
import com.zenvetia.bf.databinding.BfDialogVideoAddTeacherBinding

open class BFVideoAddTeacherDialog : DialogFragment() {

    lateinit var mViewBinding: BfDialogVideoAddTeacherBinding

    private var videoActivity: BFFreeCourseVideoActivity? = null
    private var teacherWechat = ""

    companion object {
        /**
         * The bundle key must match the one read in getTeacherData.
         */
        fun newInstance(teacherWechat: String): BFVideoAddTeacherDialog {
            val dialog = BFVideoAddTeacherDialog()
            dialog.arguments = bundleOf(
                "teacherWechat" to teacherWechat
            )
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, StyleIds.videoDialogPortraitTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = BfDialogVideoAddTeacherBinding.inflate(LayoutInflater.from(context), container, false)
        // Read here so teacherWechat is ready before initView runs in onActivityCreated.
        getTeacherData()
        return mViewBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog window may be null, in which case the size and gravity changes are skipped.
        setAttributes()
        initView()
        initListener()
    }

    private fun getTeacherData() {
        teacherWechat = arguments?.getString("teacherWechat", "") ?: ""
    }

    private fun setAttributes() {
        dialog?.window?.run {
            setGravity(Gravity.BOTTOM)
            // The attributes are changed and then assigned back, because the window applies them
            // only on assignment.
            val attributes = attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            this.attributes = attributes
        }
    }

    open fun initView() {
        // Stays null under any other host, so the button's id falls back to "0".
        videoActivity = activity as? BFFreeCourseVideoActivity
        // An empty ID leaves the layout's default text in place.
        if (teacherWechat.isNotEmpty()) {
            val wechatPrefix = getString(StringIds.video_add_teacher_wechat)
            val spannableString = SpannableStringBuilder().apply {
                append(wechatPrefix)
                append(teacherWechat)
                // The span runs from the end of the prefix to the end of the text, so only the ID
                // is colored; e.g. a 5-character prefix and an 8-character ID color indices 5 to
                // 13.
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF7767")),
                    wechatPrefix.length,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            mViewBinding.tvTeacherWechat.text = spannableString
        }
    }

    private fun initListener() {
        mViewBinding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
            statistics("addwechat_popup_close")
        }
        mViewBinding.btnAddWechat.setOnClickListener {
            val activity = videoActivity
            // Uses playWebcastId when isLiveStatusFour() is true and courseOnShowId otherwise. A
            // missing activity, entity or id gives "0".
            val id = if (activity?.getCourseEntity()?.isLiveStatusFour() == true) {
                activity.getCourseEntity()?.playWebcastId ?: "0"
            } else {
                activity?.getCourseEntity()?.courseOnShowId ?: "0"
            }
            // Sent before the ID and install checks, so the tap is uploaded even when nothing can
            // be copied or opened.
            BFActionInfoViewModel.uploadUserAction(
                requireContext(),
                5,
                id
            )
            // Copying and opening WeChat happen only with a non-empty ID and with WeChat
            // installed. Otherwise the user sees a toast, or nothing if the ID is empty.
            if (teacherWechat.isNotEmpty()) {
                if (WeChatHelper.isWeChatInstalled(requireContext())) {
                    DeviceUtils.copyToClipBoard(context, teacherWechat)
                    ToastUtils.show(context, getString(StringIds.video_add_teacher_copy_wechat))
                    WeChatHelper.instance.openWeChat(context)
                } else {
                    ToastUtils.show(context, getString(StringIds.wx_app_not_installed_tips))
                }
            }
            // Reported on every tap, whatever the branches above did.
            statistics("click_addwechat")
        }
    }

    private fun statistics(msg: String) {
        val activity = requireActivity()
        // Hosts of any other type send no statistics.
        if (activity is BFFreeCourseVideoActivity) {
            val params = activity.buildReportParams()
            // With null params nothing is reported; otherwise "type" is set to "2" in the
            // activity's map before sending.
            if (params != null) {
                params["type"] = "2"
                StatisticsReporter.instance.reportParams(msg, activity.getAddWechatPage(), params)
            }
        }
    }
}
