/*
 * Shows a live-class reminder pinned to the top of the screen for the CourseWarnBean passed to
 * newInstance, which is read lazily from the arguments. Once the view exists, the window is
 * configured, the binding attaches to the layout inflated from the constructor's layout id, course
 * details and two looping ring animations are set up, and a display event is recorded. Tapping the
 * watch area turns the bean into a live-room entry, opens the live room, dismisses the dialog and
 * records an event, while the close icon dismisses and records its own event.
 */
package com.zenvetia.dailystudy.learn.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import androidx.fragment.app.DialogFragment
import app.res.LayoutIds
import app.res.StyleIds
import com.zenvetia.appblogic.databinding.LiveRemindDialogBinding
import com.zenvetia.calligraphy.base.bean.CourseWarnBean
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.dailystudy.usercenter.entity.CourseTipEntry
import com.zenvetia.dailystudy.usercenter.utils.JumpLiveRoom

class LiveRemindDialog : DialogFragment(LayoutIds.live_remind_dialog) {

    companion object Factory {

        fun newInstance(info: CourseWarnBean): LiveRemindDialog {
            val dialog = LiveRemindDialog()
            val args = Bundle()
            // The bean is stored as a Parcelable so it is restored along with the fragment's
            // arguments.
            args.putParcelable("info", info)
            dialog.arguments = args
            return dialog
        }
    }

    private var _binding: LiveRemindDialogBinding? = null
    /**
     * Throws if used before onViewCreated binds the view or after onDestroy clears it.
     */
    private val binding get() = _binding!!
    private var onConfirm: (() -> Unit)? = null
    /**
     * Read once on first access; it is null when the fragment was created without newInstance.
     */
    private val warnBeanLazy = lazy {
        arguments?.getParcelable<CourseWarnBean>("info")
    }
    private val warnBean get() = warnBeanLazy.value


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleIds.topDialogTheme)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun configureWindow() {
        dialog?.window?.let { window ->

            dialog?.setCanceledOnTouchOutside(false)

            val params = window.attributes
            window.setGravity(Gravity.TOP)
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Plain assignment replaces the window's existing flags with only this one, so touches
            // outside the dialog reach the window behind it while the dialog stays open.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            window.attributes = params
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureWindow()
        _binding = LiveRemindDialogBinding.bind(view)
        initView()
        bindClicks()
        // Missing values become the text "null"; with roundId 12 and id 34 the extra array is
        // ["12", "34"].
        StatisticsHelper.recordActions("3", "app", arrayOf("${warnBean?.roundId}", "${warnBean?.id}"))
    }


    private fun bindClicks() {
        binding.ivClose.setOnClickListener(::onDismissClick)
        binding.layoutWatch.setOnClickListener(::onWatchClick)
    }


    private fun onDismissClick(it: View) {
        dismissAllowingStateLoss()
        StatisticsHelper.recordAction("5", "app")
    }

    private fun onWatchClick(it: View) {
        // Without a bean nothing happens: no callback, no jump and no dismissal.
        val warnBean = warnBean ?: return
        onConfirm?.invoke()
        AndroidUtils.hideSoftInput(it)

        // Copies the reminder into the entry type that the live-room jump takes; msgSubType is
        // always "PAID", courseId and id both take the bean's id, and a null videoSourcePro
        // becomes 0.
        val bean = CourseTipEntry.ListBean().also {
            it.liveId = warnBean.liveId
            it.liveType = warnBean.liveType
            it.roundId = warnBean.roundId
            it.courseName = warnBean.courseName
            it.brandId = warnBean.brandId
            it.msgSubType = "PAID"
            it.courseStartDate = warnBean.startTimeStamp
            it.courseId = warnBean.id
            it.id = warnBean.id
            it.platformType = warnBean.platformType
            it.videoSourcePro = warnBean.videoSourcePro ?: 0
        }

        JumpLiveRoom.jumpToLiveRoom(bean)
        dismissAllowingStateLoss()
        StatisticsHelper.recordActions("4", "app", arrayOf("${warnBean.roundId}", "${warnBean.id}"))
    }


    private fun startPulseAnimation() {
        // The inner ring grows from 1x to 1.25x about its centre while fading from full to 0.4
        // alpha, and the set's 800 ms duration applies to both children.
        val animationSet = AnimationSet(true)
        // 放大动画
        val scaleUp = ScaleAnimation(
            1f, 1.25f, 1f, 1.25f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 800
            repeatCount = Animation.INFINITE
        }
        // 透明度变化
        val alphaAnimation = AlphaAnimation(1.0f, 0.4f).apply {
            repeatCount = Animation.INFINITE
        }
        animationSet.apply {
            duration = 800
            addAnimation(scaleUp)
            addAnimation(alphaAnimation)
        }
        binding.vPulseInner.startAnimation(animationSet)
    }

    private fun startGlowAnimation() {
        // The outer ring starts where the inner one ends, at 1.25x and 0.4 alpha, and grows to
        // 1.5x while fading to 0.1, giving a glow beyond the pulse.
        val animationSet = AnimationSet(true)
        // 放大动画
        val scaleUp = ScaleAnimation(
            1.25f, 1.5f, 1.25f, 1.5f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 800
            repeatCount = Animation.INFINITE
        }
        // 透明度变化
        val alphaAnimation = AlphaAnimation(0.4f, 0.1f).apply {
            repeatCount = Animation.INFINITE
        }
        animationSet.apply {
            duration = 800
            addAnimation(scaleUp)
            addAnimation(alphaAnimation)
        }
        binding.vPulseOuter.startAnimation(animationSet)
    }


    private fun initView() {
        binding.ivPhoto.setImageURI(warnBean?.photoUrl ?: "")
        binding.tvCourseName.text = warnBean?.courseName

        // A cardType of 1 shows the live marker with the watch-now text; any other value,
        // including a missing bean, shows the starting-soon text and hides the marker.
        when (warnBean?.cardType) {
            1 -> {
                binding.tvStatus.text = "立即观看"
                binding.vLiving.visibility = View.VISIBLE
            }

            else -> {
                binding.tvStatus.text = "即将开始"
                binding.vLiving.visibility = View.GONE
            }
        }

        startPulseAnimation()
        startGlowAnimation()
    }

}
