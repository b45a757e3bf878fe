/*
 * Single callback receiving an ImageCropTab together with an ImageCropFeature.
 */
package com.zenvetia.calligraphy.ui.bbs.painting.frame

interface FrameEventListener {
    fun onEvent(tab: ImageCropTab, feature: ImageCropFeature)
}
