package com.zenvetia.calligraphy.base

import android.app.ProgressDialog
import android.view.View
import app.resources3.LayoutRes
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * The community and user screens' activity: the course screens' one (toolbar title and back
 * arrow) with a loading indicator and hiding the soft keyboard. A screen that names no action bar
 * layout gets the default one (back button and title), which it may style in [initActionBar].
 */
open class BaseActivity : com.zenvetia.core.ui.base.BaseActivity() {
    private var loading: ProgressDialog? = null

    /** True while the screen is resumed (between onResume and onPause). */
    var isForeground = false
        private set

    override fun getActionBarLayout(): Int = super.getActionBarLayout().takeIf { it != 0 } ?: LayoutRes.custom_actionbar_home_common

    override fun initCustomActionBar() {
        super.initCustomActionBar()
        actionBarView?.let { initActionBar(it) }
    }

    /** Styles the action bar's view once it is shown. */
    open fun initActionBar(view: View) {}

    override fun onResume() {
        super.onResume()
        isForeground = true
    }

    override fun onPause() {
        isForeground = false
        super.onPause()
    }

    override fun showLoading() {
        if (isFinishing) return
        (loading ?: ProgressDialog(this).also { loading = it }).show()
    }

    fun dismissLoading() {
        loading?.dismiss()
    }

    override fun hideLoading() = dismissLoading()

    /** The action bar with its back arrow; the screen sets the title. */
    fun initToolbar() = showBackButton()

    fun initStatusBar() = setupStatusBar()

    enum class AppBarState { EXPANDED, COLLAPSED, IDLE }

    /** Tells [onStateChanged] once each time the app bar becomes expanded, collapsed or in between. */
    abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {
        private var current = AppBarState.IDLE

        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            val state = when {
                verticalOffset == 0 -> AppBarState.EXPANDED
                abs(verticalOffset) >= appBarLayout.totalScrollRange -> AppBarState.COLLAPSED
                else -> AppBarState.IDLE
            }
            if (state != current) {
                current = state
                onStateChanged(appBarLayout, state)
            }
        }

        abstract fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarState)
    }

    /** The same as [AppBarStateChangeListener], told through [onAppBarStateChanged]. */
    abstract class OnAppBarOffsetChangedListener : AppBarStateChangeListener() {
        override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarState) = onAppBarStateChanged(appBarLayout, state)

        abstract fun onAppBarStateChanged(appBarLayout: AppBarLayout, state: AppBarState)
    }
}
