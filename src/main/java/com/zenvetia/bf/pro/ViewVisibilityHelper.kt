package com.zenvetia.bf.pro

import android.view.View

/** Shows a view of the pro live page, or takes it away (gone) or hides it in place (invisible). */
object ViewVisibilityHelper {
    fun showOrGone(view: View, show: Boolean) {
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showOrInvisible(view: View, show: Boolean) {
        view.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }
}
