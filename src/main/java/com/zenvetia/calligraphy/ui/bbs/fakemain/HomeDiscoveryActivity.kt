/*
 * Hosts HomeDiscoveryFragment, passing on the page type from its launch intent and always enabling
 * the back button. newIntent stores the type under bundleDataExt, the same key onCreate reads it
 * back from.
 */
package com.zenvetia.calligraphy.ui.bbs.fakemain

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.ui.bbs.home.HomeDiscoveryFragment
import com.zenvetia.module.bbs.R
import app.page.prime.PrimePageType

class HomeDiscoveryActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_home_discovery)
        super.onCreate(savedInstanceState)
        // The cast requires the extra to be a PrimePageType, so a missing extra makes it throw.
        val showPage = intent.getSerializableExtra("bundleDataExt") as PrimePageType
        // Adding the fragment only when savedInstanceState is null keeps a recreated activity from
        // stacking a second fragment over the restored one.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(
            R.id.main,
            HomeDiscoveryFragment.newInstance(showPage, true),
            ""
        ).commit()
    }

    companion object Launcher {
        fun newIntent(context: Context, showPage: PrimePageType): Intent =
            Intent().apply {
                putExtra("bundleDataExt", showPage)
                setClass(context, HomeDiscoveryActivity::class.java)
            }
    }
}
