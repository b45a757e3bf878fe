/*
 * Builds a screen from a view-binding layout and sets up its action bar. onCreate inflates the
 * binding, makes its root the content view, then shows the action bar, turns on its up arrow and
 * sets the title from a string resource.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.mine

import android.os.Bundle
import app.res.StringResources
import com.zenvetia.appblogic.databinding.ActivityIntegralMallBinding
import com.zenvetia.core.ui.base.BaseActivity

/**
 * @desc 积分商城
 *
 */

public class IntegralMallActivity : BaseActivity(){

    /**
     * Assigned in onCreate before anything else reads it.
     */
    private lateinit var binding: ActivityIntegralMallBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntegralMallBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        initToolbar()
        initBackButton()
        setToolbarTitle(getString(StringResources.al_integral_mall))

    }

    /** Shows the toolbar (the theme's action bar). */
    private fun initToolbar() {
        // With a safe call, a theme without an action bar makes both helpers do nothing.
        supportActionBar?.show()
    }

    /** Shows the toolbar's back arrow. */
    private fun initBackButton() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
