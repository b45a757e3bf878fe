/*
 * Shows a confirmation dialog after a deposit is paid, with a title and a teacher's WeChat number.
 * newInstance packs the title, teacher number, order number and course into the arguments bundle,
 * and onCreateView unpacks them into fields. onStart sizes the window, and onViewCreated reports a
 * show event, fills the views and wires the two buttons. Every report picks its page name from
 * courseEntity?.isLiveStatusFour(), and both click handlers read the fields filled in
 * onCreateView, so those fields must be set before any view code runs.
 */
package com.zenvetia.course.ui.video.newVideo.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import cn.finalteam.galleryfinal.utils.DeviceUtils
import com.zenvetia.core.greendao.dao.CourseEntity
import com.zenvetia.course.databinding.DialogAdvancePaymentSucessBinding
import app.common.isLiveStatusFour
import app.common.DensityUtils
import app.common.StatisticsReporter
import app.common.ToastUtils
import app.common.WeChatHelper
import app.course.res.StringIds
import app.course.res.StyleIds

class AdvancePaymentSucessDialogFragment : DialogFragment() {
    private lateinit var binding: DialogAdvancePaymentSucessBinding
    /**
     * Starts empty but is overwritten in onCreateView whenever arguments exist. Bundle.getString
     * then gives null for a missing key, which is why the view code falls back to an empty string.
     */
    private var teacherNumber: String? = ""
    private var orderNumber: String? = null
    private var courseEntity: CourseEntity? = null
    private var title: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, StyleIds.DialogActivity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        arguments?.let {
            teacherNumber = it.getString("teacherNumber")
            orderNumber = it.getString("orderNumber")
            courseEntity = it.getParcelable("courseEntity")
            // Falls back to the default success string only when the key is absent or null, which
            // is the case for a bundle built by newInstance with a null title.
            title = it.getString("title") ?: getString(StringIds.course_deposit_pay_sucess)
        }
        binding = DialogAdvancePaymentSucessBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        /**
         * All values go into the arguments bundle, so they are restored when the system recreates
         * the fragment, which constructor parameters would not be.
         */
        fun newInstance(title: String?, teacherNumber: String?, orderNumber: String?, courseEntity: CourseEntity?): DialogFragment {
            return AdvancePaymentSucessDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("teacherNumber", teacherNumber)
                    putString("orderNumber", orderNumber)
                    putParcelable("courseEntity", courseEntity)
                    putString("title", title)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        // A transparent window background leaves the inflated layout as the only visible surface.
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        val lp = window?.attributes
        // The window has a fixed size of 280 by 164.5 dp, converted to whole pixels. toInt
        // truncates, so 164.5 dp at density 3 becomes 493 px rather than 493.5.
        lp?.width = DensityUtils.dpToPx(context, 280F).toInt()
        lp?.height = DensityUtils.dpToPx(context, 164.5F).toInt()
        window?.setAttributes(lp)

        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A true result reports against "public_recordpage", while false or a null course both
        // fall to "public_livepage". With no course, classId and videoId are sent as the literal
        // text "null", because toString is called on a null receiver.
        if (courseEntity?.isLiveStatusFour() == true) {
            StatisticsReporter.reportParams(
                "deposit_paid_show", "public_recordpage", mapOf(
                    "classid" to courseEntity?.classId.toString(),
                    "videoid" to courseEntity?.videoId.toString(),
                    "depositid" to orderNumber
                )
            )
        } else {
            StatisticsReporter.reportParams(
                "deposit_paid_show", "public_livepage", mapOf(
                    "classid" to courseEntity?.classId.toString(),
                    "videoid" to courseEntity?.videoId.toString(),
                    "depositid" to orderNumber
                )
            )
        }

        binding.tvTeacherWechatNum.text = teacherNumber ?: ""
        // title is already defaulted in onCreateView, so this fallback only matters when no
        // arguments were set.
        binding.tvTitle.text = title ?: getString(StringIds.course_deposit_pay_sucess)
        binding.closeBtn.setOnClickListener {
            onCloseClicked(it)
        }
        binding.addTeacher.setOnClickListener {
            onAddTeacherClicked(it)
        }
    }

    private fun onCloseClicked(view: View) {
        // Dismissing first does not affect the report below, which reads only this fragment's
        // fields and not its views.
        dismissAllowingStateLoss()
        if (courseEntity?.isLiveStatusFour() == true) {
            StatisticsReporter.reportParams(
                "deposit_paid_close", "public_recordpage", mapOf(
                    "classid" to courseEntity?.classId.toString(),
                    "videoid" to courseEntity?.videoId.toString(),
                    "depositid" to orderNumber
                )
            )
        } else {
            StatisticsReporter.reportParams(
                "deposit_paid_close", "public_livepage", mapOf(
                    "classid" to courseEntity?.classId.toString(),
                    "videoid" to courseEntity?.videoId.toString(),
                    "depositid" to orderNumber
                )
            )
        }
    }

    private fun onAddTeacherClicked(view: View) {
        // Unlike the other events, depositid is always the fixed text "1", and the order number is
        // sent under "type".
        if (courseEntity?.isLiveStatusFour() == true) {
            StatisticsReporter.reportParams(
                "click_addwechat", "public_recordpage", mapOf(
                    "classid" to courseEntity?.classId.toString(),
                    "videoid" to courseEntity?.videoId.toString(),
                    "depositid" to "1",
                    "type" to orderNumber
                )
            )
        } else {
            StatisticsReporter.reportParams(
                "click_addwechat", "public_livepage", mapOf(
                    "classid" to courseEntity?.classId.toString(),
                    "videoid" to courseEntity?.videoId.toString(),
                    "depositid" to "1",
                    "type" to orderNumber
                )
            )
        }

        // The number is copied from the text view rather than the field, so it is an empty string
        // when no teacher number was passed. Without WeChat, only a hint toast is shown and the
        // dialog stays open.
        if (WeChatHelper.isWeChatInstalled(requireContext())) {
            DeviceUtils.copyToClipBoard(context,binding.tvTeacherWechatNum.text.toString())
            ToastUtils.showToast(context, getString(StringIds.video_add_teacher_copy_wechat))
            WeChatHelper.openWeChat(context)
            dismissAllowingStateLoss()
        } else {
            ToastUtils.showToast(context, getString(StringIds.wx_app_not_installed_tips))
        }
    }
}
