package listener

import com.zenvetia.course.ui.video.newVideo.anchor.PointVideoPositionContact

/**
 * The point (chapter) dialog's listener as the bf video control implements it: only the chosen
 * point matters there; the control shows its points in landscape.
 */
interface OnPositionSelectListener : PointVideoPositionContact {
    override fun isLandscape(): Boolean = true

    override fun onShow() {}

    override fun onDismiss() {}
}
