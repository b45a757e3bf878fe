/*
 * Shows a dialog pinned to the bottom with the user's avatar, name, total learning time and gold;
 * the two totals come from the fragment arguments "totalTime" and "totalGold". onCreateView
 * inflates the binding. onViewCreated then reads the arguments before filling the views, since
 * initView formats the totals that initData stores. onStart makes the window transparent,
 * undimmed, full width and anchored to the bottom.
 */
package com.zenvetia.course.ui.video.fragvideo

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.common.UserUtils
import app.course.res.StringIds
import app.resources3.StyleRes2
import com.zenvetia.course.databinding.DialogUserInfoBinding
import com.zenvetia.calligraphy.utils.NumberFormatter

class UserInfoDialog : DialogFragment() {

    /**
     * This stays 0.0 when there are no arguments or the key is missing.
     */
    private var totalTime: Double = 0.0

    private var totalGold: Double = 0.0

    /**
     * It is assigned in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewBinding: DialogUserInfoBinding

    private fun initData() {
        totalTime = arguments?.getDouble("totalTime", 0.0) ?: 0.0
        totalGold = arguments?.getDouble("totalGold", 0.0) ?: 0.0
        "初始 mTotalTime =  $totalTime"
        "初始 mTotalGold =  $totalGold"
    }

    private fun initView() {
        mViewBinding.userIcon.setImageURI(UserUtils.getAvatarUrl(UserUtils.getUser(context)))
        mViewBinding.userName.text = UserUtils.getUserName(activity) ?: ""
        mViewBinding.userTotalTime.text = resources.getString(
            StringIds.user_info_learn_total_time,
            NumberFormatter.format((totalTime.toInt() * 60))
        )
        // Gold is truncated too: 15.7 is formatted as 15.
        mViewBinding.userTotalGold.text = NumberFormatter.format(totalGold.toInt()).toString()
        mViewBinding.close.setOnClickListener {
            dismiss()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the theme applies to it.
        setStyle(STYLE_NORMAL, StyleRes2.videoGiftTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = DialogUserInfoBinding.inflate(LayoutInflater.from(context), container, false)
        return mViewBinding.root
    }

    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val attrs = window?.attributes
        // A dimAmount of 0 leaves the screen behind the dialog undimmed.
        if (attrs != null) {
            // 背景透明度
            attrs.dimAmount = 0.0f
        }
        attrs?.gravity = Gravity.BOTTOM
        attrs?.width = WindowManager.LayoutParams.MATCH_PARENT
        attrs?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // The changed attributes have to be assigned back to the window to take effect.
        window?.attributes = attrs
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
    }

}
