package com.zenvetia.core.ui.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.res2.ViewIds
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

    /** The bar above the content: the screen's custom action bar, else the plain one. */
    protected val titleBar: View
        get() = actionBarView ?: findViewById(androidx.appcompat.R.id.action_bar_container)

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
            initActionbarView(bar.customView)
            setActionBarListener()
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

    /** The same hook under the name the homework detail screen overrides. */
    protected open fun initActionBar() {}

    /** Shows the title in the custom bar and lets its back button go back, then hands on to initActionBarViews. */
    protected open fun initCustomActionBar() {
        actionBarView?.findViewById<TextView>(ViewIds.actionbarTitle)?.text = title
        actionBarView?.findViewById<View>(ViewIds.actionbarButtonBack)?.setOnClickListener { onToolbarBackPressed() }
        initActionBarViews()
        initActionBar()
    }

    /** The custom action bar's view, under the name the pay screens read. */
    protected val customActionBarView: View?
        get() = actionBarView

    /** Sets the custom action bar's own click listeners; onCreate calls it once the bar is shown. */
    protected open fun setActionBarListener() {}

    /** True while onPostCreate announces the title again: the bar already shows it, or the text the screen wrote there. */
    private var announcingTitle = false

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        if (!announcingTitle) actionBarView?.findViewById<TextView>(ViewIds.actionbarTitle)?.text = title
    }

    /** Styles the shown action bar view (its background, title and back icon). */
    protected open fun initActionbarView(view: View) {}

    fun isNetworkConnected(): Boolean = app.common.DensityUtils.isNetworkAvailable(this)

    fun checkNetworkAvailable(): Boolean = isNetworkConnected()

    fun setToolbarTitle(title: CharSequence?) {
        setTitle(title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun setTitleText(title: CharSequence?) = setToolbarTitle(title)

    fun setPageTitle(title: CharSequence?) = setToolbarTitle(title)

    fun setActionBarTitle(title: CharSequence?) = setToolbarTitle(title)

    fun setActionbarTitle(title: CharSequence?) = setToolbarTitle(title)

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

    /** True until this screen's introduction (IntroDialog, keyed by the screen's class name) has been shown. */
    fun shouldShowGuide(): Boolean =
        !getSharedPreferences("intro_dialog", MODE_PRIVATE).getBoolean(javaClass.simpleName, false)

    /** False once the screen is closing, when a dialog may no longer be shown. */
    fun canShowDialog(): Boolean = !isFinishing && !isDestroyed

    /** Closes the soft keyboard (of the view in focus, else of the window). */
    fun hideSoftKeyboard() {
        val view = currentFocus ?: window.decorView
        (getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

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
        announcingTitle = true
        super.onPostCreate(savedInstanceState)
        announcingTitle = false
        if (!::customActionBar.isInitialized) {
            findViewById<View>(androidx.appcompat.R.id.action_bar_container)?.let { customActionBar = it }
        }
        setupCustomActionBar(headerView)
        initHeaderRightText(headerView)
        initActionbarListeners()
        initHeaderListener()
    }

    /** Fills the header (headerView: its title, its right-hand text); onPostCreate calls these once the screen is made. */
    protected open fun setupCustomActionBar(view: View?) {}

    protected open fun initHeaderRightText(textView: View?) {}

    /** Sets the header's click listeners, after the screen's onCreate. */
    protected open fun initActionbarListeners() {}

    protected open fun initHeaderListener() {}

    override fun onSupportNavigateUp(): Boolean {
        onToolbarBackPressed()
        return true
    }
}
