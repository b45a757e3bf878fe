/*
 * Shows a dialog of four playback speed options, loading a portrait or landscape layout and
 * marking the option passed in at creation as selected. newInstance stores that option's index in
 * the arguments, and onCreateView reads it into selectedIndex before setupSpeedViews uses it. One
 * click listener serves all four options. A click reports the option's index (0 to 3, in view
 * order) to the listener from getListener(), dismisses the dialog and then sends a statistics
 * event carrying the same index.
 */
package com.zenvetia.course.ui.video.newVideo.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.StatisticsReporter
import app.course.res.LayoutIds
import app.course.res.ViewIds

class VideoSpeedPlayNewDialog : VideoBaseDialog() {

    companion object SpeedDialogFactory {
        /**
         * initPosition is the index of the speed shown as selected, 0 to 3; any other value leaves
         * no option selected.
         */
        fun newInstance(initPosition: Int): VideoSpeedPlayNewDialog {
            val dialog = VideoSpeedPlayNewDialog()
            val args = Bundle()
            args.putInt("initPosition", initPosition)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Stays -1, selecting nothing, when the dialog has no arguments.
     */
    private var selectedIndex = -1

    /**
     * The id decides the index: the first view gives 0, the second 1, the third 2 and the fourth
     * 3; any other id does nothing.
     */
    private val speedClickListener: View.OnClickListener = View.OnClickListener { v ->
        when (v?.id) {
            ViewIds.v_dialog_speed_one -> {
                getListener()?.onSpeedSelected(0)
                // dismissAllowingStateLoss does not throw if the host's state is already saved.
                dismissAllowingStateLoss()
                trackSpeedChoice(0)
            }
            ViewIds.v_dialog_speed_two -> {
                getListener()?.onSpeedSelected(1)
                dismissAllowingStateLoss()
                trackSpeedChoice(1)
            }
            ViewIds.v_dialog_speed_three -> {
                getListener()?.onSpeedSelected(2)
                dismissAllowingStateLoss()
                trackSpeedChoice(2)
            }
            ViewIds.v_dialog_speed_four -> {
                getListener()?.onSpeedSelected(3)
                dismissAllowingStateLoss()
                trackSpeedChoice(3)
            }
        }
    }

    private fun setupSpeedViews(rootView: View) {
        val speedViews = listOf(
            rootView.findViewById<TextView>(ViewIds.v_dialog_speed_one),
            rootView.findViewById<TextView>(ViewIds.v_dialog_speed_two),
            rootView.findViewById<TextView>(ViewIds.v_dialog_speed_three),
            rootView.findViewById<TextView>(ViewIds.v_dialog_speed_four)
        )

        // 设置当前选中的速度选项
        if (selectedIndex in speedViews.indices) {
            speedViews[selectedIndex].isSelected = true
        }

        // 设置点击监听器
        for (view: TextView in speedViews) {
            view.setOnClickListener(speedClickListener)
        }
    }

    fun trackSpeedChoice(type: Int) {
        // 上报统计数据
        StatisticsReporter.reportWithExtras(
            "choose_beisu",
            "short_replay_page",
            "id",
            type.toString()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 获取参数
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent, so arguments without initPosition
            // select the first option.
            selectedIndex = it.getInt("initPosition")
        }

        // 加载布局
        val layoutResId = if (isPortrait()) LayoutIds.video_speed_p_dialog else LayoutIds.video_speed_l_dialog
        val rootView = inflater.inflate(layoutResId, container, false)

        // 设置速度选项
        setupSpeedViews(rootView)

        return rootView
    }

}
