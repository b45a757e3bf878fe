/*
 * Shows a panel that slides in at the right edge without dimming the screen behind it or taking
 * focus from it. onViewCreated starts the entry animation and wires two buttons. Close plays a
 * reverse slide and dismisses when it ends, while the travel button dismisses at once and then
 * notifies the DismissListener. updateWindowLayout positions the window on every start and every
 * configuration change, using the orientation and the isPoint argument read in onCreate.
 */
package com.zenvetia.course.ui.video.newVideo.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.common.DensityUtils
import app.course.res.StyleIds
import com.zenvetia.course.databinding.DialogInvitationFinishTestBinding

class InvitationFinishTestDialog: DialogFragment() {

    interface DismissListener {
        fun onDismiss()
    }

    private lateinit var binding: DialogInvitationFinishTestBinding

    /**
     * Drives the entry animation; the exit animation uses its own set.
     */
    private val animatorSet = AnimatorSet()
    private var dismissListener: DismissListener? = null
    /**
     * Read once in onCreate from the "isPoint" argument; when true, the panel is centred
     * vertically even in portrait.
     */
    private var isPoint = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, StyleIds.InvitationDialog)
        isPoint = arguments?.getBoolean("isPoint", false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogInvitationFinishTestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        updateWindowLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        animateIn(view)
        binding.btnClose.setOnClickListener { onCloseButtonClick(view, it)  }
        binding.travelTo.setOnClickListener { onTravelToClick(it) }
    }

    /**
     * Any exception from super.show, such as committing after the host has saved its state, is
     * printed and swallowed, so the caller carries on with no dialog shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateWindowLayout()
    }

    fun setDismissListener(listener: DismissListener) {
        dismissListener = listener
    }

    private fun animateIn(container: View) {
        // The root view slides in from 250 dp to the right over 300 ms. The four children fade in
        // starting at 250 ms, so the close button, which fades over 400 ms, finishes at 650 ms.
        val animateContainerOut = ObjectAnimator.ofFloat(container, "translationX", DensityUtils.dpToPx(context, 250F), 0F)
        animateContainerOut.duration = 300L

        val titleOut = ObjectAnimator.ofFloat(binding.titleBar, "alpha", 0F, 1F)
        titleOut.duration = 250L

        val lineOut = ObjectAnimator.ofFloat(binding.line, "alpha", 0F, 1F)
        lineOut.duration = 250L

        val travelToOut = ObjectAnimator.ofFloat(binding.travelTo, "alpha", 0F, 1F)
        travelToOut.duration = 250L

        val closeBtnOut = ObjectAnimator.ofFloat(binding.btnClose, "alpha", 0F, 1F)
        closeBtnOut.duration = 400L

        animatorSet.play(animateContainerOut)
        // after(250L) delays this group from the start of the set, not from the end of the
        // container slide.
        animatorSet.play(titleOut).with(lineOut).with(travelToOut).with(closeBtnOut).after(250L)
        animatorSet.start()
    }

    private fun animateOut(anchor: View) {
        val animateContainerOut = ObjectAnimator.ofFloat(anchor, "translationX", 0F, DensityUtils.dpToPx(context, 250F))
        animateContainerOut.duration = 500L

        val titleOut = ObjectAnimator.ofFloat(binding.titleBar, "alpha", 1F, 0F)
        titleOut.duration = 100L

        val lineOut = ObjectAnimator.ofFloat(binding.line, "alpha", 1F, 0F)
        lineOut.duration = 100L

        val travelToOut = ObjectAnimator.ofFloat(binding.travelTo, "alpha", 1F, 0F)
        travelToOut.duration = 100L

        val closeBtnOut = ObjectAnimator.ofFloat(binding.btnClose, "alpha", 1F, 0F)
        closeBtnOut.duration = 100L

        // The exit takes 500 ms: the slide runs the whole time, and the fades start at 400 ms and
        // last 100 ms, so everything ends together.
        val exitSet = AnimatorSet()
        exitSet.play(animateContainerOut)
        exitSet.play(titleOut).with(lineOut).with(travelToOut).with(closeBtnOut).after(400L)
        exitSet.start()
        // Adding the listener after start still works, because the end callback comes only after
        // the 500 ms run. Dismissal therefore waits for the animation to finish.
        exitSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                try {
                    dismissAllowingStateLoss()
                } catch (e: Exception) {

                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
    }

    private fun updateWindowLayout() {
        // Returns quietly when called before the dialog or its window exists.
        val window = dialog?.window ?: return
        // FLAG_NOT_FOCUSABLE also makes the window non-touch-modal, so touches outside the panel
        // reach the screen behind it, and a dimAmount of 0 leaves that screen undimmed.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        val lp = window.attributes
        lp.dimAmount = 0f
        // In landscape or point mode, the panel is centred on the right edge. Otherwise it sits at
        // the top right, pushed down 70 dp, which is 210 px at density 3.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE || isPoint) {
            lp.gravity = Gravity.CENTER_VERTICAL or Gravity.END
        } else {
            lp.gravity = Gravity.TOP or Gravity.END
            lp.y = DensityUtils.dpToPx(context, 70F).toInt()
        }
        window.attributes = lp
    }

    /**
     * anchor is unused; the root view passed from onViewCreated is the one animated out.
     */
    private fun onCloseButtonClick(container: View, anchor: View) {
        try {
            animateOut(container)
        } catch (e: Exception) {

        }
    }

    /**
     * Skips the exit animation, and the listener is called even if dismissal throws.
     */
    private fun onTravelToClick(anchor: View) {
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {

        }
        dismissListener?.onDismiss()
    }
}
