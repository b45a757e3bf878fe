/*
 * Supplies a SmartRefreshLayout header that plays a frame animation while the user pulls down and
 * stops it once the refresh state returns to None. The init block inflates the header layout into
 * this view and keeps the image's background only if it is an AnimationDrawable. Otherwise every
 * start and stop call is skipped by the null-safe calls.
 */
package com.zenvetia.core.ui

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

/**
 * 下拉刷新头部
 */
class PullHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : InternalAbstract(context, attrs, defStyleAttr), RefreshHeader {

    private var animationDrawable: AnimationDrawable?=null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_pull_header, this, true)
        val imageView = findViewById<ImageView>(R.id.pull_to_refresh_image)
        val background = imageView.background
        if (background is AnimationDrawable) {
            animationDrawable = background
        }
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        if (newState == RefreshState.PullDownToRefresh) {
            // Returns early when the animation is already running, so start is only called on a
            // stopped animation.
            if (animationDrawable?.isRunning?:false) {
                return
            }
            animationDrawable?.start()
        } else if (newState == RefreshState.None) {
            animationDrawable?.stop()

        }
    }
}
