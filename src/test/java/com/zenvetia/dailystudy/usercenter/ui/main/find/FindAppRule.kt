package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.userinfo.AppPreferences
import com.zenvetia.AppRule

/** The find screens' set-up: the app's (AppRule) and a logged-in user. */
class FindAppRule : AppRule() {
    override fun before() {
        super.before()
        AppPreferences.loginStatus.set(true)
    }

    /** The rows a list shows once laid out on a phone-sized screen. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
