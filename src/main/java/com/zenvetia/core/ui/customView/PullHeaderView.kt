/*
 * A SmartRefresh header that inflates layout_pull_header and takes the image's background as its
 * animation when that background is an AnimationDrawable. The animation starts when the layout
 * enters PullDownToRefresh and stops when it returns to None. Other states leave it running or
 * stopped as it was.
 */
package com.zenvetia.core.ui.customView

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.internal.InternalAbstract
import com.zenvetia.core.R

class PullHeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : InternalAbstract(context, attrs, defStyleAttr), RefreshHeader {

    private var animation: AnimationDrawable? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_pull_header, this, true)
        val mPullToRefreshImage = findViewById<ImageView>(R.id.pull_to_refresh_image)
        // A background of any other type, or none, leaves animation null, so every later start and
        // stop call does nothing.
        mPullToRefreshImage.background.let {
            if (it is AnimationDrawable) {
                animation = it
            }
        }
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        val message = "state = $newState"
        when (newState) {
            RefreshState.PullDownToRefresh -> {
                if (animation?.isRunning == true) {
                    return
                }
                animation?.start()
            }
            RefreshState.None -> animation?.stop()
            else -> {
            }
        }
    }

}
