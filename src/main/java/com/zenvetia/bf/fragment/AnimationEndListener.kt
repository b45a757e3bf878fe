/*
 * When an animation ends, hides the fragment's animation view, and shows the control bar only if
 * the view model's control state is exactly false; a null or true state leaves the bar unchanged.
 */
package com.zenvetia.bf.fragment

import android.animation.Animator
import android.view.View

class AnimationEndListener(private val fragment: BFVideoControlFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        fragment.binding.animView.visibility = View.GONE
        if (fragment.vmodel.controlState().value == false) {
            fragment.binding.controlLayout.controlBar.visibility = View.VISIBLE
        }
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
