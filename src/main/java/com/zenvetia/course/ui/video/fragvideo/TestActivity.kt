/*
 * Hosts a VideoControlFragment in the container view of the video_test layout, adding it with a
 * single replace transaction when the activity is created.
 */
package com.zenvetia.course.ui.video.fragvideo

import android.os.Bundle
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.course.R

class TestActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.video_test)

        val fragmentManager = supportFragmentManager
        val fragment = VideoControlFragment()
        fragmentManager.beginTransaction().replace(R.id.container, fragment, "").commit()
    }
}
