/*
 * When the showControls flag is seen as true and the host is FragmentVideoLandActivity,
 * QuestionDialog.checkQuestion picks the next step: a pending question pauses playback and opens
 * its dialog, otherwise the controls are hidden and the next short video starts.
 */
package com.zenvetia.course.ui.video.fragvideo

import androidx.databinding.Observable
import com.zenvetia.course.ui.video.fragvideo.question.QuestionDialog

internal class ControlVisibilityCallback(private val fragment: VideoControlFragment) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        if (!fragment.activityViewModel.showControls.get()) {
            return
        }
        val vm = (fragment.activity as? FragmentVideoLandActivity)?.viewModel ?: return
        QuestionDialog.checkQuestion(vm) { hasQ, q ->
            if (hasQ && q != null) {
                fragment.control.pause()
                QuestionDialog(fragment.requireContext(), q).show()
            } else {
                fragment.activityViewModel.showControls.set(false)
                vm.nextShortVideo()
            }
        }
    }

}
