/*
 * Handles a selected position, given as a string of seconds, by dismissing the point dialog,
 * selecting any matching short video and seeking playback there.
 */
package com.zenvetia.bf.fragment

import listener.OnPositionSelectListener

class PositionSelectListener(private val fragment: BFVideoControlFragment) : OnPositionSelectListener {
    override fun onPositionSelected(position: String) {
        if (fragment.pointDialog?.isShowing == true) {
            fragment.pointDialog?.dismiss()
        }
        // The fraction is truncated, so "12.7" looks up 12 and seeks to 12000 ms. The seek happens
        // even when no short video matches.
        val product = fragment.actViewModel.findShortVideo(position.toDouble().toInt())
        if (product != null) {
            fragment.actViewModel.currentShortVideo.value = product
        }
        fragment.videoControl.seekTo(position.toDouble().toInt() * 1000)
    }
}
