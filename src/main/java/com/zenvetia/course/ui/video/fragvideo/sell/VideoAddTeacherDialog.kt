/*
 * Shows a dialog at the bottom of the screen with a teacher's WeChat ID, and copies that ID to the
 * clipboard on tap when WeChat is installed. The ID travels through the arguments bundle from
 * newInstance and is read back in onCreateView. onActivityCreated then sizes the window, colours
 * the ID text and wires the two buttons. Each button tap also sends a tracking event through the
 * host activity, but only when that activity is a FreeCourseVideoActivity.
 */
package com.zenvetia.course.ui.video.fragvideo.sell

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import cn.finalteam.galleryfinal.utils.DeviceUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.core.utils.TrackUtils
import com.zenvetia.core.utils.WeChatInstallChecker
import com.zenvetia.course.R

class VideoAddTeacherDialog : DialogFragment() {

    //老师微信号
    private var teacherWechat: String = ""


    companion object Factory {
        /**
         * Keeps the ID in the arguments bundle rather than only a field, so it is still there when
         * the system recreates the fragment.
         */
        fun newInstance(teacherWechat: String): VideoAddTeacherDialog {
            return VideoAddTeacherDialog().apply {
                arguments = bundleOf("teacherWechat" to teacherWechat)
            }
        }
    }

    private fun readArguments() {
        // Falls back to an empty string when the arguments or the key are missing. An empty ID
        // leaves the text view unchanged and turns the add button into a tracking-only tap.
        teacherWechat = arguments?.getString("teacherWechat", "") ?: ""
    }

    @Suppress("DEPRECATION")
    private fun configureWindow() {
        // Runs once the dialog exists and pins it to the bottom of the screen at full width and
        // content height.
        dialog?.window?.run {
            setGravity(Gravity.BOTTOM)
            this.attributes = this.attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    private fun showWechat() {
        if (teacherWechat.isEmpty()) return
        val string = getString(R.string.video_add_teacher_wechat)
        val builder = SpannableStringBuilder()
        builder.append(string)
        builder.append(teacherWechat)
        // Colours only the appended ID. With a 6-character prefix and an 8-character ID, the span
        // covers indices 6 to 14.
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF7767")),
            string.length,
            builder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        requireView().findViewById<TextView>(R.id.tv_teacher_wechat).text = builder
    }

    private fun reportEvent(event: String) {
        (requireActivity() as? FreeCourseVideoActivity)?.run {
            // Puts type=2 into the activity's own trackParams map before sending, so that entry
            // stays in the map afterwards. Nothing is sent if the activity is another type or
            // trackParams is null.
            trackParams?.let { params ->
                params.put("type", "2")
                TrackUtils.StatisticsManager.trackEvent(
                    event,
                    addWechatPageName,
                    params
                )
            }
        }
    }

    private fun setListeners() {
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismissAllowingStateLoss()
            reportEvent("addwechat_popup_close")
        }
        requireView().findViewById<TextView>(R.id.tv_add_teacher).setOnClickListener {
            if (teacherWechat.isNotEmpty()) {
                if (WeChatInstallChecker.isWeChatInstalled(requireContext())) {
                    DeviceUtils.copyToClipBoard(context, teacherWechat)
                    ToastUtils.showToast(context, getString(R.string.video_add_teacher_copy_wechat))
                    WeChatInstallChecker.reporter.reportCopy(context)
                } else {
                    ToastUtils.showToast(context, getString(R.string.wx_app_not_installed_tips))
                }
            }
            // Reported on every tap, even when the ID is empty or WeChat is missing.
            reportEvent("click_addwechat")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.videoDialogPortraitTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_video_add_teacher, container, false)
        readArguments()
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        configureWindow()
        showWechat()
        showWechat()
        setListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
