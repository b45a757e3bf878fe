/*
 * Hosts the painting appreciation screen by inflating its layout and setting up a toolbar that has
 * a back button and the screen title.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.os.Bundle
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.module.bbs.databinding.ActivityPaintingMainBinding

/**
 * 名家画作赏析 activity
 */
class PaintingMainActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityPaintingMainBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        // The toolbar is initialised before its back button and title are set.
        initToolbar()
        showBackButton()
        setTitleText("名家画作赏析")
    }

    companion object
}
