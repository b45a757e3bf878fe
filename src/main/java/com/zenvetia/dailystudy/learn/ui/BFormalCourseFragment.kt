/*
 * Keeps FormalCourseFragment's screen unchanged, except that the package layout's change button is
 * hidden once the view exists.
 */
package com.zenvetia.dailystudy.learn.ui

import android.os.Bundle
import android.view.View

class BFormalCourseFragment: FormalCourseFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.packageLayout.changeBtn.visibility = View.GONE
    }
}
