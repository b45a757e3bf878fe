package com.zenvetia.calligraphy.base

import android.app.ProgressDialog
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * The community and user screens' activity: the course screens' one (toolbar title and back
 * arrow) with a loading indicator and hiding the soft keyboard.
 */
open class BaseActivity : com.zenvetia.core.ui.base.BaseActivity() {
    private var loading: ProgressDialog? = null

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
