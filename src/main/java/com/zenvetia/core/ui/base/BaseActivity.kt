package com.zenvetia.core.ui.base

import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat

/**
 * The course and user-centre screens' activity: the toolbar title (under the names its screens
 * call) and the back arrow.
 */
open class BaseActivity : AppCompatActivity() {

    fun setToolbarTitle(title: CharSequence?) {
        setTitle(title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun setTitleText(title: CharSequence?) = setToolbarTitle(title)

    fun setPageTitle(title: CharSequence?) = setToolbarTitle(title)

    fun setActionBarTitle(title: CharSequence?) = setToolbarTitle(title)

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

    override fun onSupportNavigateUp(): Boolean {
        onToolbarBackPressed()
        return true
    }
}
