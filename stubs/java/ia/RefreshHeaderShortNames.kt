// Stand-in for the one-letter names under which the app implements SmartRefreshLayout 2.0.5's header
// (the app was shrunk together with the library, so its classes name the library's types and callbacks by
// short names the served library does not have). d_2 is RefreshHeader with each callback handed on to its
// short name; e_2 and f_2 are RefreshKernel and RefreshLayout.
package ia

import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

typealias e_2 = RefreshKernel
typealias f_2 = RefreshLayout

interface d_2 : RefreshHeader {
    /** onFinish */
    fun a(refreshLayout: f_2, success: Boolean): Int

    /** onReleased */
    fun g(refreshLayout: f_2, height: Int, maxDragHeight: Int)

    /** onStartAnimator */
    fun f(refreshLayout: f_2, height: Int, maxDragHeight: Int)

    /** onHorizontalDrag */
    fun l(percent: Float, offset: Int, height: Int)

    /** isSupportHorizontalDrag */
    fun m(): Boolean

    /** onMoving */
    fun p(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int)

    /** onStateChanged */
    fun n(refreshLayout: f_2, oldState: RefreshState, newState: RefreshState)

    /** onInitialized */
    fun k(kernel: e_2, height: Int, maxDragHeight: Int)

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int = a(refreshLayout, success)
    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) = g(refreshLayout, height, maxDragHeight)
    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) = f(refreshLayout, height, maxDragHeight)
    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) = l(percentX, offsetX, offsetMax)
    override fun isSupportHorizontalDrag(): Boolean = m()
    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) =
        p(isDragging, percent, offset, height, maxDragHeight)
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) =
        n(refreshLayout, oldState, newState)
    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) = k(kernel, height, maxDragHeight)
}
