package com.zenvetia.calligraphy.ui.bbs.mycomment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.ui.bbs.mycomment.receive.MyCommentMeFragment
import com.zenvetia.module.bbs.R

/**
 * The user's comments: two tabs, the comments the user wrote (first) and the comments the user
 * received, each a list fragment shown in the page below the tabs.
 */
class MyCommentActivity : BaseActivity() {

    private val tabs by lazy {
        listOf(
            Triple(R.id.layout_mycomment, R.id.tv_mycomment, R.id.line_mycomment),
            Triple(R.id.layout_commentme, R.id.tv_commentme, R.id.line_commentme)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mycomment)
        tabs.forEachIndexed { index, tab -> findViewById<View>(tab.first).setOnClickListener { select(index) } }
        select(0)
    }

    private fun select(index: Int) {
        tabs.forEachIndexed { i, tab ->
            findViewById<TextView>(tab.second).isSelected = i == index
            findViewById<View>(tab.third).visibility = if (i == index) View.VISIBLE else View.INVISIBLE
        }
        val fragment: Fragment = if (index == 0) MyCommentFragment(LoadMode.MINE) else MyCommentMeFragment()
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }
}
