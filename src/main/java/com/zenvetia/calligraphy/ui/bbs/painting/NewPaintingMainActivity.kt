/*
 * Shows the painting main screen, reached through its router path or either companion factory,
 * with a back button that acts like the system back key.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.module.bbs.databinding.ActivityNewPaintingMainBinding

@Route(path = "/newbbs/NewPaintingMainActivity")
class NewPaintingMainActivity: BaseActivity() {
    private lateinit var binding: ActivityNewPaintingMainBinding

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before setContentView because its root becomes the content view.
        binding = ActivityNewPaintingMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener(this::onBackClicked)
    }

    companion object {
        /**
         * Builds an explicit intent with no extras; newIntent delegates here.
         */
        fun createIntent(context: Context): Intent {
            return Intent().apply {
                setClass(context, NewPaintingMainActivity::class.java)
            }
        }

        fun newIntent(context: Context): Intent = createIntent(context)
    }

}
