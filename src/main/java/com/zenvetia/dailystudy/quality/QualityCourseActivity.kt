/*
 * Shows a QualityCourseFragment declared in the layout under a toolbar with a back button and
 * title, and hides the fragment's own title so only the toolbar's title appears.
 */
package com.zenvetia.dailystudy.quality

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvetia.appblogic.R
import com.zenvetia.appblogic.databinding.ActivityQualityCourseBinding
import com.zenvetia.calligraphy.base.BaseActivity

@Route(path = "/app/QualityCourseActivity")
class QualityCourseActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityQualityCourseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        showBackButton()
        setToolbarTitle(getString(R.string.al_jingpin_course))

        // The cast throws unless the layout puts a QualityCourseFragment at show_fragment.
        val fragment = supportFragmentManager.findFragmentById(R.id.show_fragment) as QualityCourseFragment
        fragment.hidenTitle()
    }
}
