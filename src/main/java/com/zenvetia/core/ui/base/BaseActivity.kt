package com.zenvetia.core.ui.base

import androidx.appcompat.app.AppCompatActivity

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

    /** The toolbar's back arrow; closes the screen unless a screen does more. */
    open fun onToolbarBackPressed() {
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        onToolbarBackPressed()
        return true
    }
}
