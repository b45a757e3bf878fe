package com.zenvetia.course.ui.video.newVideo.dialog

/**
 * What a video page hears from its option dialogs: the speed dialog's choice (index 0..3 for
 * 1.0x, 1.25x, 1.5x, 2.0x), and the more-dialog's quiz, test, quality and feedback entries. A
 * chosen speed reaches onSpeedChanged too, which is where the live player takes it.
 */
abstract class SpeedChangeListener {

    open fun onSpeedSelected(index: Int) {
        onSpeedChanged(index)
    }

    open fun onSpeedChanged(speedLevel: Int) {}

    open fun onQuizzClick() {}

    open fun onTestClick() {}

    open fun onQualityChanged(level: Int) {}

    open fun onFeedbackClick() {}
}
