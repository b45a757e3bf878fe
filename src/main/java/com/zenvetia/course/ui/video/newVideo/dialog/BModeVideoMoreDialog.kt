/*
 * Extends VideoMoreDialog with a newInstance that packs its parameters into the arguments bundle,
 * and routes a click on the test layout to the listener's onTestClick.
 */
package com.zenvetia.course.ui.video.newVideo.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf

class BModeVideoMoreDialog: VideoMoreDialog() {
    companion object {
        fun newInstance(
            teachUnitId: Long,
            showQuestions: Boolean,
            isRecordPoint: Boolean,
            isMultiVideo: Boolean,
            contentId: String,
            isQuestions: Boolean,
            showB: Int,
        ): BModeVideoMoreDialog {
            val dialog = BModeVideoMoreDialog()
            // Parameter and key names differ: showQuestions is stored as "isPoint", isRecordPoint
            // as "isMissedPoint", contentId as "outQuizzesGroupId", isQuestions as
            // "isVideoSucceedOpen" and showB as "speedNum".
            val bundle = bundleOf(
                "teachUnitId" to teachUnitId,
                "isPoint" to showQuestions,
                "isMissedPoint" to isRecordPoint,
                "isSplitFragment" to isMultiVideo,
                "outQuizzesGroupId" to contentId,
                "isVideoSucceedOpen" to isQuestions,
                "speedNum" to showB,
            )
            dialog.arguments = bundle
            return dialog
        }
    }

    private fun onPrimaryClick(view: View) {
        // Does nothing when no listener has been set.
        getListener()?.onTestClick()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialog =  super.onCreateView(inflater, container, savedInstanceState)
        // Runs after the superclass has built the view; a null test layout simply gets no click
        // handler.
        getTestLayout()?.setOnClickListener { onPrimaryClick(it) }
        return dialog
    }

}
