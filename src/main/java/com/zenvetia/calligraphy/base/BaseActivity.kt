package com.zenvetia.calligraphy.base

import android.app.ProgressDialog
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity

/**
 * The community and user screens' activity: the toolbar title and back arrow, a loading
 * indicator and hiding the soft keyboard.
 */
open class BaseActivity : AppCompatActivity() {
    private var loading: ProgressDialog? = null

    fun setToolbarTitle(title: CharSequence?) {
        setTitle(title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /** The toolbar's back arrow; closes the screen unless a screen does more. */
    open fun onToolbarBackPressed() {
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        onToolbarBackPressed()
        return true
    }

    fun showLoading() {
        if (isFinishing) return
        (loading ?: ProgressDialog(this).also { loading = it }).show()
    }

    fun dismissLoading() {
        loading?.dismiss()
    }

    fun hideSoftKeyboard() {
        val view = currentFocus ?: window.decorView
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
