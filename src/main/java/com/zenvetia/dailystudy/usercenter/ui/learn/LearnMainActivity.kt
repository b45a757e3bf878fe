/*
 * Shows the course screen inside a toolbar page whose content is a LearnFragment placed in the
 * layout. It hands the two int extras from the launching intent to that fragment's selectTab,
 * using -1 for any extra that is absent.
 */
package com.zenvetia.dailystudy.usercenter.ui.learn

import android.os.Bundle
import com.zenvetia.appblogic.R
import com.zenvetia.appblogic.databinding.ActivityLearnMainBinding
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.dailystudy.learn.ui.LearnFragment

class LearnMainActivity : BaseActivity() {

    val bundleData: Int by lazy { intent.getIntExtra("bundleData", -1) }

    val bundleDataExt: Int by lazy { intent.getIntExtra("bundleDataExt", -1) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootBinding = ActivityLearnMainBinding.inflate(layoutInflater)
        setContentView(rootBinding.root)
        initStatusBar()
        initToolbar()
        setToolbarTitle(getString(R.string.al_my_course))
        // The layout must hold a LearnFragment under main_learn_fragment, or the cast below
        // throws.
        val fragment = supportFragmentManager.findFragmentById(R.id.main_learn_fragment)
        (fragment as LearnFragment).selectTab(bundleData, bundleDataExt)
    }

    companion object
}
