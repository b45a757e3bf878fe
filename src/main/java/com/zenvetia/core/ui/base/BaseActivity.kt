package com.zenvetia.core.ui.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat
import com.alibaba.android.arouter.facade.template.ISyringe
import com.zenvetia.core.ui.customView.LoadingDialog

/**
 * The course and user-centre screens' activity: the toolbar title (under the names its screens
 * call), the back arrow, and the action bar layout a screen names: onCreate shows it as the action
 * bar's custom view (actionBarView) and hands it to initCustomActionBar. customActionBar is the
 * bar a screen fades or styles: that custom view. Before anything else, onCreate hands the route's
 * extras to the screen's @Autowired fields. headerView (HeaderViewActivity) is that custom view, or
 * the screen's content when it names no bar.
 */
open class BaseActivity : HeaderViewActivity() {
    @JvmField
    protected var actionBarView: View? = null

    protected lateinit var customActionBar: View

    override fun onCreate(savedInstanceState: Bundle?) {
        autowire()
        super.onCreate(savedInstanceState)
        val layoutId = getActionBarLayout()
        val bar = supportActionBar
        if (layoutId != 0 && bar != null) {
            bar.setDisplayShowCustomEnabled(true)
            bar.setDisplayShowTitleEnabled(false)
            bar.setCustomView(layoutId)
            actionBarView = bar.customView
            customActionBar = bar.customView
            headerView = bar.customView
            initCustomActionBar()
        }
    }

    /** Hands the route's extras to the screen's syringe (ARouter's generated Screen$$ARouter$$Autowired), as ARouter's inject does. */
    private fun autowire() {
        val syringe = try {
            Class.forName(javaClass.name + "\$\$ARouter\$\$Autowired")
        } catch (e: ClassNotFoundException) {
            return
        }
        (syringe.getDeclaredConstructor().newInstance() as ISyringe).inject(this)
    }

    /** The action bar's layout; 0 keeps the plain title bar. */
    protected open fun getActionBarLayoutId(): Int = 0

    protected open fun getActionBarLayout(): Int = getActionBarLayoutId()

    /** Finds the action bar's views once actionBarView is shown. */
    protected open fun initActionBarViews() {}

    protected open fun initCustomActionBar() = initActionBarViews()

    fun isNetworkConnected(): Boolean = app.common.DensityUtils.isNetworkAvailable(this)

    fun setToolbarTitle(title: CharSequence?) {
        setTitle(title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun setTitleText(title: CharSequence?) = setToolbarTitle(title)

    fun setPageTitle(title: CharSequence?) = setToolbarTitle(title)

    fun setActionBarTitle(title: CharSequence?) = setToolbarTitle(title)

    fun setToolBarTitle(title: CharSequence?) = setToolbarTitle(title)

    private var loading: LoadingDialog? = null

    /** A spinner over the screen while it loads; none on a closing screen. */
    open fun showLoading() {
        if (isFinishing) return
        (loading ?: LoadingDialog(this).also { loading = it }).show()
    }

    open fun hideLoading() {
        loading?.dismiss()
    }

    /** False once the screen is closing, when a dialog may no longer be shown. */
    fun canShowDialog(): Boolean = !isFinishing && !isDestroyed

    /** The toolbar's back arrow, under the names the screens call. */
    fun showBackButton() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun setupToolbar() = showBackButton()

    /** A white status bar with dark icons. */
    fun setupStatusBar() {
        window.statusBarColor = Color.WHITE
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
    }

    /** The toolbar's back arrow; closes the screen unless a screen does more. */
    open fun onToolbarBackPressed() {
        finish()
    }

    /** headerView of a screen without a custom bar: its content, which holds its own header. */
    override fun onContentChanged() {
        super.onContentChanged()
        if (actionBarView == null) headerView = findViewById(android.R.id.content)
    }

    /** customActionBar of a screen without a custom bar: the plain bar, looked up once its content is set. */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (!::customActionBar.isInitialized) {
            findViewById<View>(androidx.appcompat.R.id.action_bar_container)?.let { customActionBar = it }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onToolbarBackPressed()
        return true
    }
}
