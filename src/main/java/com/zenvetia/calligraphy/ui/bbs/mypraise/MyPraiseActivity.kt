package com.zenvetia.calligraphy.ui.bbs.mypraise

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.ui.bbs.mypraise.receive.MyPraiseMeFragment
import com.zenvetia.module.bbs.R

/**
 * The user's praise: two tabs, the posts the user praised (first) and the praise the user
 * received, each a list fragment shown in the page below the tabs.
 */
class MyPraiseActivity : BaseActivity() {

    private val tabs by lazy {
        listOf(
            Triple(R.id.layout_mypraise, R.id.tv_mypraise, R.id.line_mypraise),
            Triple(R.id.layout_praiseme, R.id.tv_praiseme, R.id.line_praiseme)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mypraise)
        tabs.forEachIndexed { index, tab -> findViewById<View>(tab.first).setOnClickListener { select(index) } }
        select(0)
    }

    private fun select(index: Int) {
        tabs.forEachIndexed { i, tab ->
            findViewById<TextView>(tab.second).isSelected = i == index
            findViewById<View>(tab.third).visibility = if (i == index) View.VISIBLE else View.INVISIBLE
        }
        val fragment: Fragment = if (index == 0) MyPraiseFragment(PraiseMode.MINE) else MyPraiseMeFragment()
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }
}
