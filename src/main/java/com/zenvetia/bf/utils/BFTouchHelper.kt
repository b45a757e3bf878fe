package com.zenvetia.bf.utils

import com.zenvetia.bf.vm.BFVideoControlViewModel

/** What the video control layer does on a tap: one tap shows or hides the controls, two play or pause. */
class BFTouchHelper(private val viewModel: BFVideoControlViewModel) {
    fun onSingleTap() {
        if (viewModel.controlsVisible.get()) viewModel.controlsVisible.set(false) else viewModel.showControls()
    }

    fun onDoubleTap() = viewModel.togglePlay()
}
